package app.cards;

import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Counts hits and misses for the current category; setCategory and reset set both counts to zero.
 * saveScore writes a summary string under "score<i>" and records i in "last_score_idx", and
 * loadHistory reads back down from that index. getInstance lazily creates one shared tracker, but
 * the constructor is public, so other instances can exist.
 */
public class ScoreTracker {
    private static ScoreTracker instance;
    private int misses;
    private int hits;
    private String category;

    public ScoreTracker() {
        hits = 0;
        misses = 0;
    }

    public static ScoreTracker getInstance() {
        if(instance == null) {
            instance = new ScoreTracker();
        }
        return instance;
    }

    public void reset() {
        hits = 0;
        misses = 0;
    }

    public int getMisses() {
        return misses;
    }

    public int getHits() {
        return hits;
    }

    // newest scores first, at most 8 of them
    public ArrayList loadHistory(SharedPreferences score) {
        ArrayList history = new ArrayList();
        // -1 means nothing has been saved yet, which gives an empty list.
        int i = score.getInt("last_score_idx", -1);
        if(i < 0)
            return history;

        int c = 8;
        // Walks down from the last index; c counts every index read, kept or not. For example,
        // with a last index of 10 it reads score10 through score3.
        for(i = i; i >= 0;) {
            String token = score.getString("score" + i, "N/A");
            if(token != "N/A")
                history.add(token);

            if(--c == 0)
                break;
            i--;
        }
        return history;
    }

    public void recordMiss() {
        misses++;
    }

    public void recordHit() {
        hits++;
    }

    public void saveScore(SharedPreferences score, SharedPreferences.Editor editor) {
        // first unused index
        int i;
        // Example: if score0 to score2 exist, i ends at 3.
        for(i = 0; score.contains("score" + i); i++) {}
        String catStr = "GERAL";

        // Category codes map to display names; any unknown code keeps "GERAL". Because equals is
        // called on category, setCategory must have run before saveScore.
        if (this.category.equals("CA")) {
            catStr = "CARDIOLOGIA";
        } else if (this.category.equals("LP")) {
            catStr = "LESÃO POR PRESSÃO";
        } else if (this.category.equals("HA")) {
            catStr = "HIPERTENSÃO";
        } else if (this.category.equals("ECG")) {
            catStr = "ECG";
        } else if (this.category.equals("SMO")) {
            catStr = "SEMIOLOGIA";
        } else if (this.category.equals("IMU")) {
            catStr = "IMUNOLOGIA";
        } else if (this.category.equals("APH")) {
            catStr = "APH";
        }

        // Example: "CA" with 7 hits and 3 misses gives "CARDIOLOGIA: 7/10".
        String score_str = catStr + ": " + hits + "/" + (hits + misses);
        editor.putString("score" + i, score_str);
        editor.putInt("last_score_idx", i);
        // commit writes synchronously, so a loadHistory call right after this one sees the new
        // entry.
        editor.commit();
    }

    public void setCategory(String category) {
        this.category = category;
        this.hits = 0;
        this.misses = 0;
    }
}

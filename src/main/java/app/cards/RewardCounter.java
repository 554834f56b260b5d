/*
 * Static helpers that keep one reward counter under "Reward" in the private "RewardCount"
 * preferences. A missing value reads as 10.
 */
package app.cards;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class RewardCounter {
    public static void addReward(Context context, int amount) {
        SharedPreferences sp = context.getSharedPreferences("RewardCount", Context.MODE_PRIVATE);

        // Example: a stored 7 plus 5 gives 12, which the cap below brings down to 10.
        int reward = sp.getInt("Reward", 10);
        reward += amount;
        // never more than 10
        reward = Math.min(reward, 10);

        sp.edit().putInt("Reward", reward).apply();
    }

    public static void subtractReward(Context context, int amount) {
        SharedPreferences sp = context.getSharedPreferences("RewardCount", Context.MODE_PRIVATE);

        int reward = sp.getInt("Reward", 10);
        // When the current value is 0 or less, the counter is left unchanged.
        if(reward <= 0) return;
        reward -= amount;

        sp.edit().putInt("Reward", reward).apply();
    }

    public static int getReward(Context context) {
        return context.getSharedPreferences("RewardCount", Context.MODE_PRIVATE).getInt("Reward", 10);
    }
}

/*
 * Decides when to ask the user to rate the app and builds that prompt in code. showRaterIfDue
 * counts calls in the "apprater" preferences and records the time of the first call. Once both
 * thresholds are met, it passes its own editor to showRatingDialog. The dialog's two visible
 * buttons write "dontshowagain" through that same editor, and later calls return before counting
 * or prompting.
 */
package com.draranex.usuario.aplicativo1.Menu;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.R;

public class AppRater extends AppCompatActivity {
    /**
     * Meant to be called once per launch. Example: the first call stores launch_count 1 and the
     * current time. A later call that reaches launch_count 2 shows the dialog only if at least 10
     * × 60 × 60 × 1000 = 36,000,000 ms (10 hours) have passed since that stored time; otherwise it
     * just keeps counting.
     */
    public static void showRaterIfDue(final Context context){
        final SharedPreferences prefs = context.getSharedPreferences("apprater", MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain",false)){return;}
        final SharedPreferences.Editor editor = prefs.edit();
        long launch = prefs.getLong("launch_count",0) + 1;
        editor.putLong("launch_count",launch);
        long date_firstLaunch = prefs.getLong("date_firstlaunch",0);
        // Zero is the getLong default, so it marks that no first-launch time has been stored yet.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch",date_firstLaunch);
        }
        if(launch >= 2){
            if (System.currentTimeMillis() >= date_firstLaunch + (10 * 60 * 60 * 1000 )){
                showRatingDialog(context,editor);
            }
        }
        // Runs as soon as showRatingDialog returns, which is before the user answers, so the new
        // count and first-launch time are saved whether or not the prompt was shown.
        editor.apply();
    }

    public static void showRatingDialog(final Context context, final SharedPreferences.Editor editor){

        final Dialog    dialog        = new Dialog(context);
        dialog.setTitle("Avalie Enfermeiro de Bolso");
        // Taps outside do not close the prompt. The back key can still cancel it, and then
        // dontshowagain stays unset, so the prompt can return on a later call.
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout    layout        = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams    lp            = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
        lp.setMargins(50, 50, 50, 50);
        LinearLayout.LayoutParams    buttons_lp    = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );
        buttons_lp.setMargins(10, 10, 10, 10);
        layout.setBackgroundResource(R.drawable.shape_branco_1);

        TextView    message    = new TextView(context);
        message.setText("Gostou do Aplicativo?\nQue tal nos avaliar na PlayStore?\n");
        message.setTextSize(17.f);
        message.setPadding(0, 0, 0, 5);
        message.setTypeface(null, Typeface.BOLD);
        message.setGravity(Gravity.CENTER);
        layout.addView(message, buttons_lp);

        Button  rateNow        = new Button(context);
        rateNow.setText("Avaliar Agora");
        rateNow.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.draranex.usuario.aplicativo1"));
                                           // Starting the store intent fails when no app handles
                                           // market links; the catch lets the flag write and
                                           // dismiss below still run.
                                           try {
                                               context.startActivity(marketIntent);
                                           } catch (ActivityNotFoundException e) {
                                               // No store app is installed; the prompt is still closed.
                                           }
                                           // commit() writes synchronously, so the flag is stored
                                           // before the dialog closes.
                                           editor.putBoolean("dontshowagain",true);
                                           editor.commit();
                                           dialog.dismiss();

                                       }
                                   }

        );
        rateNow.setBackgroundResource(R.drawable.gnt_shape_rosa);
        rateNow.setTextColor(Color.parseColor("#ffffff"));
        layout.addView(rateNow, buttons_lp);

        Button    remindMeLater        = new Button(context);
        remindMeLater.setText("Lembre-me Depois");
        remindMeLater.setVisibility(View.GONE);


        Button    noThanks        = new Button(context);
        noThanks.setText("Não, Obrigado");
        noThanks.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The null check lets a caller pass no editor; the
                                            // dialog then closes without storing the flag.
                                            if (editor != null) {
                                                editor.putBoolean("dontshowagain", true);
                                                editor.commit();
                                            }
                                            dialog.dismiss();
                                        }
                                    }

        );
        noThanks.setTextColor(Color.parseColor("#ffffff"));
        noThanks.setBackgroundResource(R.drawable.gnt_shape_rosa);
        layout.addView(noThanks, buttons_lp);
        // lp gives the vertical layout a 50-pixel margin on every side inside the dialog window.
        dialog.setContentView(layout, lp);
        dialog.show();
    }

}

/*
 * Splash screen that hides the system bars, waits three seconds, then moves to menu_App. If the
 * Application is MyApplication, the move waits until showAdIfAvailable runs goToMenu as its
 * callback; otherwise it happens at once. The countdown is cancelled in onDestroy.
 */
package com.draranex.usuario.aplicativo1.Menu;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.TesteAd.MyApplication;

public class tela_Abertura extends AppCompatActivity
{
    private long secondsLeft;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_abertura);
        View decodeView = findViewById(R.id.tela);
        // Sticky immersive mode: a swipe from the screen edge shows the bars only briefly before
        // they hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decodeView.setSystemUiVisibility(uiOptions);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        startCountdown(3);


    }

    /**
     * The duration is betweenSeconds × 1000 ms, with a tick every second; 3 gives 3000 ms.
     */
    private void startCountdown(long betweenSeconds) {
        countDownTimer =
                new CountDownTimer(betweenSeconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds up to whole seconds: 2998 ms left gives 2 + 1 = 3, and 1995 ms
                        // gives 1 + 1 = 2.
                        secondsLeft = (millisUntilFinished / 1000) + 1;
                    }

                    @Override
                    public void onFinish() {
                        secondsLeft = 0;
                        Application application = getApplication();

                        // Se não estiver usando `MyApplication`, não será exibido nenhum anuncio, então continua para a próxima tela.
                        if (!(application instanceof MyApplication)) {
                            goToMenu();
                            return;
                        }

                        // Exibe o anuncio e vai para o menu App quando ele estiver fechado.
                        ((MyApplication) application).showAdIfAvailable(
                                tela_Abertura.this,
                                tela_Abertura.this::goToMenu);
                    }
                };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy()
    {
        if (countDownTimer != null) {
            // Stops a pending countdown so onFinish cannot start the menu after the splash is
            // gone.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    // Método utilitário para ir para a próxima tela.
    private void goToMenu()
    {
        Intent intent = new Intent(getBaseContext(), menu_App.class);
        startActivity(intent);
        // No enter animation and a fade-out on exit; finish() then removes the splash so back does
        // not return to it.
        overridePendingTransition(0, R.anim.fade_out);
        finish();
    }

}

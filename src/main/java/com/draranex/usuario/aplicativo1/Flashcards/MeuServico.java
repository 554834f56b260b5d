package com.draranex.usuario.aplicativo1.Flashcards;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

/**
 * Started service that adds back one play per 10-minute tick, up to 10.
 */
public class MeuServico extends Service {

    private Handler handler = new Handler();
    private Runnable rechargeTask;

    @Override
    public IBinder onBind(Intent intent) {
        // Retorne null, pois não estamos vinculando este serviço
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crie a tarefa Runnable que será executada periodicamente
        rechargeTask = new Runnable() {
            @Override
            public void run() {
                // Realize a verificação e recarregamento aqui
                rechargeReward();

                // Agende o próximo recarregamento após 10 minutos
                handler.postDelayed(this, 600000); // 600000 ms = 10 minutos
            }
        };

        // Agende a primeira execução
        handler.postDelayed(rechargeTask, 600000); // 600000 ms = 10 minutos
    }
    /**
     * Adds one play only when the count is 0 to 9 and at least 10 minutes have passed since
     * "ultima_recarga". A missing count reads as 10, so nothing is added until a count has been
     * stored. Negative counts are never raised. Each recharge stores its time, which starts the
     * next 10-minute wait.
     */
    private void rechargeReward() {
        SharedPreferences sharedPreferences = getSharedPreferences("RewardCount", Context.MODE_PRIVATE);
        int reward = sharedPreferences.getInt("Reward", 10); // 10 é o valor padrão inicial
        long ultimaRecarga = sharedPreferences.getLong("ultima_recarga", 0);
        long agora = System.currentTimeMillis();

        // Verifica se a contagem está entre 0 e 9 e se já passaram 10 minutos desde a última recarga
        if (agora - ultimaRecarga >= 600000 && reward >= 0 && reward < 10) { // 600000 ms = 10 minutos
            // Adiciona uma jogada à contagem
            reward++;

            // Atualiza as SharedPreferences com os novos valores
            sharedPreferences.edit().putInt("Reward", reward).putLong("ultima_recarga", agora).apply();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Retorne START_STICKY para garantir que o serviço será reiniciado se for encerrado pelo sistema
        return START_STICKY;
    }
}

/*
 * Drives the play refill service under Robolectric. The first test checks that the menu asks for
 * MeuServico and that its start returns START_STICKY. It then spends plays through RewardCounter
 * and advances the main looper in minute steps, so the count climbs by one every ten minutes and
 * stops at 10. The second test builds the service alone and writes the "RewardCount" preferences
 * directly, to cover the ticks that add nothing: no keys stored, a negative count, and a last
 * refill stamped in the future.
 */
package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.draranex.usuario.aplicativo1.Flashcards.MeuServico;
import com.draranex.usuario.aplicativo1.Menu.menu_App;

import app.cards.RewardCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;

import java.util.concurrent.TimeUnit;

/**
 * The play refill service. MeuServico reads the wall clock; instrumenting its package lets
 * that clock follow the looper's, so its 10-minute ticks and its 10-minute rule move together.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.draranex.usuario.aplicativo1.Flashcards")
public class MeuServicoTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences plays() {
        return app().getSharedPreferences("RewardCount", Context.MODE_PRIVATE);
    }

    /**
     * Runs every main-looper task due within the given minutes. The instrumented service's clock
     * moves with it, so one call of 10 lets exactly one ten-minute tick fire and also ages the
     * last refill by ten minutes.
     */
    private static void idleMinutes(long minutes) {
        ShadowLooper.idleMainLooper(minutes, TimeUnit.MINUTES);
    }

    @Test
    public void menuStartsTheServiceWhichAddsOnePlayEveryTenMinutesUpToTen() {
        AppHost.start();
        menu_App menu = Robolectric.buildActivity(menu_App.class).setup().get();
        Intent start = shadowOf(menu).getNextStartedService();
        assertEquals(MeuServico.class.getName(), start.getComponent().getClassName());
        ServiceController<MeuServico> service = Robolectric.buildService(MeuServico.class, start).create();
        assertEquals(Service.START_STICKY, service.get().onStartCommand(start, 0, 1));

        // Two subtractions from a full count leave 8, so the later asserts show that a full count
        // is 10 and that there is room for exactly two refills before the cap.
        RewardCounter.subtractReward(app(), 1);
        RewardCounter.subtractReward(app(), 1);
        assertEquals(8, RewardCounter.getReward(app()));
        // At 9 minutes no tick has fired yet. The tenth minute brings the first refill, the next
        // ten bring the second, and a further ten leave the count at the cap of 10.
        idleMinutes(9);
        assertEquals(8, RewardCounter.getReward(app()));
        idleMinutes(1);
        assertEquals(9, RewardCounter.getReward(app()));
        idleMinutes(10);
        assertEquals(10, RewardCounter.getReward(app()));
        idleMinutes(10);
        assertEquals(10, RewardCounter.getReward(app()));
    }

    @Test
    public void noPlayIsAddedWhenPlaysAreFullOrBelowZeroOrTheLastRefillIsUnderTenMinutesOld() {
        AppHost.start();
        Robolectric.buildService(MeuServico.class).create();

        // With no Reward key stored, a tick writes nothing, neither the count nor the refill time.
        idleMinutes(10);
        assertFalse(plays().contains("Reward"));
        assertFalse(plays().contains("ultima_recarga"));

        plays().edit().putInt("Reward", -1).commit();
        idleMinutes(10);
        assertEquals(-1, RewardCounter.getReward(app()));

        // The refill time is set five minutes after now. The tick ten minutes later finds it only
        // five minutes old and skips. The following tick, fifteen minutes past that time, adds one
        // play.
        plays().edit().putInt("Reward", 5).putLong("ultima_recarga", ShadowSystem.currentTimeMillis() + 5 * 60000).commit();
        idleMinutes(10);
        assertEquals(5, RewardCounter.getReward(app()));
        idleMinutes(10);
        assertEquals(6, RewardCounter.getReward(app()));
    }
}

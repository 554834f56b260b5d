/*
 * Tests the glossary: the terms list reached from the menu bar, the eleven letter-range screens
 * driven row by row from the SCREENS table, and the detail screen of a single term. Each test
 * calls AppHost.start, builds activities with Robolectric, idles the main looper after actions so
 * that posted UI work runs, and reads started intents through shadows. The class-wide shadow turns
 * startActivityIfNeeded into a recorded start, so those reads also see it. The card helpers are
 * shared with QuizTest.
 */
package com.draranex.usuario.aplicativo1;

import static com.draranex.usuario.aplicativo1.QuizTest.card;
import static com.draranex.usuario.aplicativo1.QuizTest.lockedCardsShowPro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.Termos.Termos_A_B;
import com.draranex.usuario.aplicativo1.Termos.Termos_C_D;
import com.draranex.usuario.aplicativo1.Termos.Termos_E_F;
import com.draranex.usuario.aplicativo1.Termos.Termos_G_H;
import com.draranex.usuario.aplicativo1.Termos.Termos_I_J;
import com.draranex.usuario.aplicativo1.Termos.Termos_L_M;
import com.draranex.usuario.aplicativo1.Termos.Termos_N_O;
import com.draranex.usuario.aplicativo1.Termos.Termos_P_Q;
import com.draranex.usuario.aplicativo1.Termos.Termos_R_S;
import com.draranex.usuario.aplicativo1.Termos.Termos_T_U;
import com.draranex.usuario.aplicativo1.Termos.Termos_V_X_Z;
import com.draranex.usuario.aplicativo1.Termos.View_Termo;
import com.draranex.usuario.aplicativo1.Termos.lista_Termos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TermsTest.StartIfNeededShadow.class)
public class TermsTest {

    /**
     * Robolectric's activity task manager answers startActivityIfNeeded without recording it; this
     * passes it on as a plain start, so the intent can be read like any other.
     */
    @Implements(Activity.class)
    public static class StartIfNeededShadow extends ShadowActivity {
        @RealObject private Activity real;

        @Implementation
        protected boolean startActivityIfNeeded(Intent intent, int requestCode) {
            // Routing the call through startActivity lets ShadowActivity record the intent for
            // getNextStartedActivity.
            real.startActivity(intent);
            // Always reports success, so a caller's branch for a false result is never taken under
            // this shadow.
            return true;
        }
    }

    /**
     * The nine card labels that the list is expected to answer with the pro offer rather than by
     * opening a screen; passed to lockedCardsShowPro.
     */
    private static final String[] LOCKED = {"E e F", "G e H", "I e J", "L e M", "N e O", "P e Q",
            "R e S", "T e U", "V a Z"};

    /** Screen, its number of terms, its first and last title string, and whether it filters on submit only. */
    private static final Object[][] SCREENS = {
            {Termos_A_B.class, 73, R.string.termot, R.string.termotb23, false},
            {Termos_C_D.class, 71, R.string.termotc01, R.string.termotd32, false},
            {Termos_E_F.class, 69, R.string.termote01, R.string.termotf13, false},
            {Termos_G_H.class, 64, R.string.termotg01, R.string.termoth49, true},
            {Termos_I_J.class, 20, R.string.termoti01, R.string.termotj05, true},
            {Termos_L_M.class, 54, R.string.termotl01, R.string.termotm32, true},
            {Termos_N_O.class, 39, R.string.termotn01, R.string.termoto21, true},
            {Termos_P_Q.class, 41, R.string.termotp01, R.string.termotq04, false},
            {Termos_R_S.class, 37, R.string.termotr01, R.string.termots23, false},
            {Termos_T_U.class, 42, R.string.termott01, R.string.termotu11, false},
            {Termos_V_X_Z.class, 18, R.string.termotv01, R.string.termotz01, false},
    };

    private static SearchView search(Activity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The search box is the action view of the toolbar's menu item, so the menu must already
        // be inflated by setup, and the cast needs that view to be an androidx SearchView.
        return (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** The title on the row the list shows at this position. */
    private static String row(Activity screen, int position) {
        RecyclerView rv = list(screen);
        // findViewHolderForAdapterPosition returns a holder only for bound rows, so callers read
        // position 0, which is always on screen.
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.tituItem)).getText().toString();
    }

    private static void query(SearchView sv, String q, boolean submit) {
        // With submit true, SearchView reports both the text change and a submit; with false, only
        // the change.
        sv.setQuery(q, submit);
        // Filter results may be posted, so idling lets the adapter update before its count is
        // read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void menuBarTermsOpensListWhoseABAndCDCardsOpenTheirScreensAndTheRestShowPro() {
        AppHost.start();
        menu_App menu = Robolectric.buildActivity(menu_App.class).setup().get();
        menu.findViewById(R.id.barra_botao_sobre).performClick();
        lista_Termos list = AppHost.follow(menu, lista_Termos.class);
        // Lets the list bind its cards before they are looked up by label.
        ShadowLooper.idleMainLooper();

        card(list, "A e B").performClick();
        AppHost.follow(list, Termos_A_B.class);
        card(list, "C e D").performClick();
        AppHost.follow(list, Termos_C_D.class);

        // The remaining nine cards open no screen of their own.
        lockedCardsShowPro(list, LOCKED);
    }

    /** Each screen lists its terms, searches as it sets (typing or submit), restores on an empty query and goes back. */
    @Test
    public void everyTermScreenListsSearchesRestoresAndGoesBack() {
        AppHost.start();
        for (Object[] s : SCREENS) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) s[0];
            String name = cls.getSimpleName();
            int count = (Integer) s[1];
            boolean onSubmit = (Boolean) s[4];
            Activity screen = Robolectric.buildActivity(cls).setup().get();
            // Lets the RecyclerView lay out its rows, so that row 0 has a holder.
            ShadowLooper.idleMainLooper();

            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            assertNotNull(name + " up arrow", toolbar.getNavigationIcon());
            assertEquals(name + " up leads to", lista_Termos.class.getName(),
                    ((AppCompatActivity) screen).getSupportParentActivityIntent().getComponent().getClassName());
            assertEquals(name, count, list(screen).getAdapter().getItemCount());
            assertEquals(name, screen.getString((Integer) s[2]), row(screen, 0));

            String last = screen.getString((Integer) s[3]);
            SearchView sv = search(screen);
            // Typed in lowercase, so matching must ignore case. Termos_A_B already narrows to 1
            // row while typing; Termos_G_H still shows all 64 until submit.
            query(sv, last.toLowerCase(), false);
            assertEquals(name + " while typing", onSubmit ? count : 1, list(screen).getAdapter().getItemCount());
            query(sv, last.toLowerCase(), true);
            // After submit, every screen shows one row, and that row is the last title.
            assertEquals(name + " on submit", 1, list(screen).getAdapter().getItemCount());
            assertEquals(name, last, row(screen, 0));
            // Sent as a change without submit, yet submit-only screens must also return to their
            // full count.
            query(sv, "", false);
            assertEquals(name + " empty query", count, list(screen).getAdapter().getItemCount());

            screen.findViewById(R.id.voltar).performClick();
            Intent back = shadowOf(screen).getNextStartedActivity();
            assertEquals(name, lista_Termos.class.getName(), back.getComponent().getClassName());
            // Compared with assertEquals, so REORDER_TO_FRONT must be the only flag on the intent.
            assertEquals(name, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, back.getFlags());
            assertTrue(name, screen.isFinishing());
            // The system back key must also start lista_Termos.
            screen.onBackPressed();
            back = shadowOf(screen).getNextStartedActivity();
            assertEquals(name, lista_Termos.class.getName(), back.getComponent().getClassName());
        }
    }

    /** A tap on a shown row opens that term, also when the list is filtered; its back button closes it. */
    @Test
    public void tapOnTermOpensItAndBackClosesIt() {
        AppHost.start();
        Termos_A_B screen = Robolectric.buildActivity(Termos_A_B.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Taps the card background of row 0, which in the unfiltered A-B list is the first term.
        list(screen).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fundoCardLista).performClick();
        View_Termo term = AppHost.follow(screen, View_Termo.class);
        assertEquals(screen.getString(R.string.termot), ((TextView) term.findViewById(R.id.termotNameTV)).getText().toString());
        assertEquals(screen.getString(R.string.detail), ((TextView) term.findViewById(R.id.termotDetailTV)).getText().toString());
        // The detail screen's button finishes it rather than starting another activity.
        term.findViewById(R.id.button).performClick();
        assertTrue(term.isFinishing());

        // Filtering to the last A-B term puts it at position 0, so the same tap now opens
        // termotb23 and its detailb23 text: the opened term follows the filtered row, not the
        // original index.
        query(search(screen), screen.getString(R.string.termotb23), false);
        list(screen).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fundoCardLista).performClick();
        term = AppHost.follow(screen, View_Termo.class);
        assertEquals(screen.getString(R.string.termotb23), ((TextView) term.findViewById(R.id.termotNameTV)).getText().toString());
        assertEquals(screen.getString(R.string.detailb23), ((TextView) term.findViewById(R.id.termotDetailTV)).getText().toString());
    }
}

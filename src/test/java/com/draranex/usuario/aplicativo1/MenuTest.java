/*
 * Checks the main menu activity under Robolectric. It covers the three fragment pages and their
 * tabs, the twelve page buttons, the timed banner carousel, the dark-mode toggle, the terms,
 * version and Pro dialogs, the back-key prompt, the bottom bar and the rating prompt. open()
 * builds and resumes a fresh menu and drains the main looper. page() finds a page's view through
 * the fragment manager, and button() searches a dialog's window for a button by its text, which
 * ratingPrompts() uses to count rating dialogs. Taps go through click(), and started intents and
 * dialogs are read from the shadows.
 */
package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draranex.usuario.aplicativo1.Flashcards.listaCards;
import com.draranex.usuario.aplicativo1.Lista.Lista_At_Basic;
import com.draranex.usuario.aplicativo1.Lista.Lista_Calc;
import com.draranex.usuario.aplicativo1.Lista.Lista_Especi;
import com.draranex.usuario.aplicativo1.Lista.Lista_Exame;
import com.draranex.usuario.aplicativo1.Lista.Lista_Medic;
import com.draranex.usuario.aplicativo1.Lista.Lista_Pato;
import com.draranex.usuario.aplicativo1.Lista.Lista_Proced;
import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.Quiz.lista_Quiz;
import com.draranex.usuario.aplicativo1.Termos.lista_Termos;
import com.draranex.usuario.aplicativo1.cursos.menu_cursos;
import com.draranex.usuario.aplicativo1.escalas.listaescalas;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import app.menu.BasicMenuFragment;
import app.menu.CalcMenuFragment;
import app.menu.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Jobs 3 to 8: the main menu's pages, banner carousel, dark mode, dialogs, bottom bar and rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Expected target of the Pro dialog's buy button.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.enfbolso.enfbolsopro";

    /**
     * Each call builds a new activity. The controller is returned so a test can recreate it or
     * take the menu with get().
     */
    private static ActivityController<menu_App> open() {
        ActivityController<menu_App> run = Robolectric.buildActivity(menu_App.class).setup();
        ShadowLooper.idleMainLooper();
        return run;
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns the view of the first fragment that is an instance of type. requireView throws if
     * that fragment has no view yet, and a missing page fails with an AssertionError.
     */
    private static View page(menu_App menu, Class<? extends Fragment> type) {
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        throw new AssertionError(type.getSimpleName() + " is not a page of the menu");
    }

    private static void click(View v) {
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void assertOpensLink(Activity from, String address) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no link was opened", intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    private static Button button(Dialog dialog, String text) {
        // Searching from the decor view covers the whole window, including an AlertDialog's own
        // buttons.
        return findButton(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that returns the first Button whose text equals text exactly;
     * contentEquals compares the characters of any CharSequence, including styled text.
     */
    private static Button findButton(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** The rating prompts shown so far. */
    private static int ratingPrompts() {
        int n = 0;
        // getShownDialogs keeps dialogs after they are dismissed, so the count is cumulative
        // within a test: a prompt that was shown and closed still counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (button(d, "Avaliar Agora") != null) n++;
        return n;
    }

    private static int icon(menu_App menu) {
        // getCreatedFromResId gives the resource the icon was loaded from, so it can be compared
        // with R.drawable ids.
        return shadowOf(((ImageView) menu.findViewById(R.id.modo_escuro)).getDrawable()).getCreatedFromResId();
    }

    // Three pages, the middle one first; tabs and pager in step both ways.
    @Test
    public void menuOpensOnTheMiddleOfThreePagesAndTabsAndPagerFollowEachOther() {
        AppHost.start();
        menu_App menu = open().get();
        ViewPager pager = menu.findViewById(R.id.container);
        TabLayout tabs = menu.findViewById(R.id.tabs);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, tabs.getTabCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());

        // Selecting tab 0 must move the pager.
        tabs.getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());

        // Moving the pager to 2 must select tab 2.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    // Each of the twelve buttons opens its screen (no interstitial loads, so at once).
    @Test
    public void everyMenuButtonOpensItsScreen() {
        AppHost.start();
        menu_App menu = open().get();
        // The four button ids repeat on every page, so each lookup is scoped to the page's view.
        int[] buttons = {R.id.botaoMenu1, R.id.botaoMenu2, R.id.botaoMenu3, R.id.botaoMenu4};
        // Each row holds the page's fragment class, then the screens its four buttons open, in
        // button order.
        Object[][] pages = {
                {BasicMenuFragment.class, Lista_At_Basic.class, Lista_Especi.class, listaGuia.class, Lista_Medic.class},
                {MenuFragment.class, Lista_Proced.class, Lista_Pato.class, listaCards.class, menu_cursos.class},
                {CalcMenuFragment.class, Lista_Calc.class, listaescalas.class, Lista_Exame.class, listaSocial.class},
        };
        for (Object[] p : pages) {
            @SuppressWarnings("unchecked")
            View page = page(menu, (Class<? extends Fragment>) p[0]);
            for (int i = 0; i < 4; i++) {
                click(page.findViewById(buttons[i]));
                @SuppressWarnings("unchecked")
                Class<? extends Activity> target = (Class<? extends Activity>) p[i + 1];
                // Called after every tap, so each start is handled before the next button.
                AppHost.follow(menu, target);
            }
        }
    }

    /**
     * Opens the menu once its carousel's java.util.Timer (real time: a tick at 0 s, then every
     * 7 s) has run its first tick, so that only the 7-second ticks move the banners after this.
     */
    private static menu_App openCarousel() throws InterruptedException {
        // Timer threads that existed before this menu, so the new one can be told apart.
        Set<Thread> before = AppHost.timerThreads();
        menu_App menu = open().get();
        AppHost.newTimerAfterFirstTick(before);
        // Two seconds of looper time run what the first tick posted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return menu;
    }

    private static RecyclerView showBanner(menu_App menu, int position) {
        RecyclerView banners = menu.findViewById(R.id.recycler_view);
        // scrollToPosition jumps without animation. The idle then lays it out, and the position
        // must become the last fully visible one.
        banners.scrollToPosition(position);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(position, shown(banners));
        return banners;
    }

    private static int shown(RecyclerView banners) {
        // The last completely visible item is taken as the banner shown.
        return ((LinearLayoutManager) banners.getLayoutManager()).findLastCompletelyVisibleItemPosition();
    }

    /**
     * This test waits for one real tick of the carousel's timer: one menu shows the last
     * banner (the tick wraps it to the first), another the third (the tick moves it to the fourth).
     */
    @Test
    public void bannersAdvanceEverySevenSecondsAndWrapAround() throws InterruptedException {
        AppHost.start();
        // Wall-clock start, taken before either menu's carousel timer is created.
        long created = System.currentTimeMillis();
        menu_App atLast = openCarousel();
        menu_App atThird = openCarousel();
        // Six banners, positions 0 to 5: one menu sits on the last, the other on the third (index
        // 2).
        RecyclerView last = showBanner(atLast, 5);
        RecyclerView third = showBanner(atThird, 2);

        // Polls every half second of real time until both carousels have moved.
        while (shown(last) == 5 || shown(third) == 2) {
            // Gives up after 15 seconds of wall time.
            assertTrue("no tick within 15 s", System.currentTimeMillis() - created < 15000);
            Thread.sleep(500);
            // A tick hands its step to the main thread: no scroll begins before the looper runs it.
            assertFalse(last.getLayoutManager().isSmoothScrolling() || third.getLayoutManager().isSmoothScrolling());
            // Runs the step the tick posted, which starts and finishes the scroll.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        // The move cannot come sooner than 7 seconds after creation, since the first tick was
        // spent in openCarousel.
        assertTrue(System.currentTimeMillis() - created >= 7000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Position 5 wraps to 0, and position 2 advances to 3.
        assertEquals(0, shown(last));
        assertEquals(3, shown(third));
    }

    // A menu recreated (as the dark-mode toggle does) stops its old carousel's timer.
    @Test
    public void recreatedMenuRunsOneCarouselTimer() throws InterruptedException {
        AppHost.start();
        // Threads that existed before, removed below so only this menu's timers are counted.
        Set<Thread> before = AppHost.timerThreads();
        ActivityController<menu_App> menu = open();
        Set<Thread> first = AppHost.timerThreads();
        // first now holds only the timer threads the first menu started.
        first.removeAll(before);
        menu.recreate();
        // Waits up to 5 seconds for each old timer thread to end.
        for (Thread t : first) t.join(5000);
        Set<Thread> running = AppHost.timerThreads();
        running.removeAll(before);
        // Exactly one new timer thread is running, and it is not one of the first menu's.
        assertEquals(1, running.size());
        assertFalse(running.containsAll(first));
    }

    // The banner in front opens its link; the other five as the code sets them.
    @Test
    public void bannerTapsOpenTheirLinkOrTheVersionDialogAndTheAdShowsOnlyOnTheThird() throws InterruptedException {
        AppHost.start();
        menu_App menu = openCarousel();
        // Baseline of dialogs already shown, so only dialogs from banner taps are counted.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Expected link for each banner position; null means the tap must start nothing.
        String[] links = {"https://docs.example/file/view", "https://social.example/profile/", null, null, null,
                "https://store.example/apps/details?id=com.example.proapp"};
        for (int position = 0; position < 6; position++) {
            View banner = showBanner(menu, position).findViewHolderForAdapterPosition(position).itemView;
            AdView ad = banner.findViewById(R.id.adView);
            // Only banner 2 shows its AdView; the others hide it with GONE.
            assertEquals(position == 2 ? View.VISIBLE : View.GONE, ad.getVisibility());
            click(banner.findViewById(R.id.imagebanner));
            if (links[position] != null) {
                assertOpensLink(menu, links[position]);
            } else {
                assertNull(shadowOf(menu).getNextStartedActivity());
            }
            // The count rises by one at banner 3 and stays there for 4 and 5, so only banner 3
            // adds a newly shown dialog.
            assertEquals(position >= 3 ? dialogs + 1 : dialogs, ShadowDialog.getShownDialogs().size());
        }
        // The version dialog opened by banner 3 is still the latest one and still showing.
        Dialog version = ShadowDialog.getLatestDialog();
        assertTrue(version.isShowing());
        click(version.findViewById(R.id.imageButton));
        assertFalse(version.isShowing());
    }

    // The toggle stores the choice, swaps the icon and the night mode; the choice holds.
    @Test
    public void darkModeToggleStoresTheChoiceSwapsTheIconAndHoldsWhenTheMenuOpensAgain() {
        AppHost.start();
        ActivityController<menu_App> run = open();
        // The menu starts in light mode with the vetor_lua icon.
        assertEquals(R.drawable.vetor_lua, icon(run.get()));

        click(run.get().findViewById(R.id.alertabotao));
        // One tap stores true under MODE/darkMode, sets MODE_NIGHT_YES and swaps in vetor_sol.
        assertTrue(prefs("MODE").getBoolean("darkMode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.drawable.vetor_sol, icon(run.get()));

        // A new menu reads the stored choice and keeps night mode and the sun icon.
        ActivityController<menu_App> again = open();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.drawable.vetor_sol, icon(again.get()));

        click(again.get().findViewById(R.id.alertabotao));
        // The default is true, so this passes only if false was actually stored.
        assertFalse(prefs("MODE").getBoolean("darkMode", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.drawable.vetor_lua, icon(again.get()));
    }

    // The terms dialog on the first run only.
    @Test
    public void termsDialogShowsOnTheFirstRunOnly() {
        AppHost.start();
        menu_App menu = open().get();
        // Exactly one dialog, the terms, on the first open.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        click(terms.findViewById(R.id.imageButton));
        assertFalse(terms.isShowing());

        // A second menu adds no dialog, so the terms are shown once; no screen is started either.
        open();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    // The version dialog, and the Pro dialog behind both "Notas" controls with its store link.
    @Test
    public void versionDialogAndTheProDialogBehindBothNotasControls() {
        AppHost.start();
        menu_App menu = open().get();

        click(menu.findViewById(R.id.versao));
        Dialog version = ShadowDialog.getLatestDialog();
        assertTrue(version.isShowing());
        // The version dialog has no buy button, which tells it apart from the Pro dialog.
        assertNull(version.findViewById(R.id.btCompre));
        click(version.findViewById(R.id.imageButton));
        assertFalse(version.isShowing());

        // The Notas button and its label each open the Pro dialog instead of a screen.
        for (int control : new int[] {R.id.barra_botao_notas, R.id.barra_texto_notas}) {
            click(menu.findViewById(control));
            Dialog pro = ShadowDialog.getLatestDialog();
            assertTrue(pro.isShowing());
            assertNull(shadowOf(menu).getNextStartedActivity());
            click(pro.findViewById(R.id.btCompre));
            assertOpensLink(menu, STORE);
            click(pro.findViewById(R.id.imageButton));
            assertFalse(pro.isShowing());
        }
    }

    private static AlertDialog pressBack(menu_App menu) {
        // The key is sent as a down and an up event, as a real press would be.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        // The latest dialog must be an androidx AlertDialog, showing after the key press.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        return ask;
    }

    // Back asks first; "Não" stays, "Sim" leaves for the home screen.
    @Test
    public void backKeyAsksFirstNaoStaysAndSimLeavesForTheHomeScreen() {
        AppHost.start();
        menu_App menu = open().get();

        AlertDialog ask = pressBack(menu);
        // The negative button ("Não") closes the prompt and keeps the menu with nothing started.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(ask.isShowing());
        assertFalse(menu.isFinishing());
        assertNull(shadowOf(menu).getNextStartedActivity());

        ask = pressBack(menu);
        // The positive button ("Sim") finishes the menu and starts the home screen through
        // ACTION_MAIN with CATEGORY_HOME.
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(menu.isFinishing());
        Intent home = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    // The bottom bar's Quiz and "Sobre" (Termos), button and label alike.
    @Test
    public void bottomBarOpensQuizAndTermsFromButtonAndLabel() {
        AppHost.start();
        menu_App menu = open().get();
        // The button and the label of each item are checked apart; follow handles each start
        // before the next tap.
        click(menu.findViewById(R.id.barra_botao_quiz));
        AppHost.follow(menu, lista_Quiz.class);
        click(menu.findViewById(R.id.barra_texto_quiz));
        AppHost.follow(menu, lista_Quiz.class);
        click(menu.findViewById(R.id.barra_botao_sobre));
        AppHost.follow(menu, lista_Termos.class);
        click(menu.findViewById(R.id.barra_texto_sobre));
        AppHost.follow(menu, lista_Termos.class);
    }

    /*
     * AppRater reads the wall clock; instrumenting its package lets that clock follow the
     * looper's, so ten hours can pass in the test.
     */
    @Test
    @Config(instrumentedPackages = "com.draranex.usuario.aplicativo1.Menu")
    public void ratingPromptComesOnTheSecondLaunchTenHoursOnAndAvaliarOpensTheStore() {
        AppHost.start();
        // The first launch shows no prompt; ten hours of looper time then pass.
        open();
        assertEquals(0, ratingPrompts());
        ShadowLooper.idleMainLooper(10, TimeUnit.HOURS);

        // The second launch, ten hours after the first, shows the prompt.
        menu_App menu = open().get();
        assertEquals(1, ratingPrompts());
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(button(prompt, "Avaliar Agora"));
        // "Avaliar Agora" opens the store's market address for this package and closes the prompt.
        assertOpensLink(menu, "market://details?id=com.draranex.usuario.aplicativo1");
        assertFalse(prompt.isShowing());

        ShadowLooper.idleMainLooper(10, TimeUnit.HOURS);
        // A later launch, another ten hours on, shows no further prompt.
        open();
        assertEquals(1, ratingPrompts());
    }

    @Test
    @Config(instrumentedPackages = "com.draranex.usuario.aplicativo1.Menu")
    public void avaliarWithNoStoreAppClosesThePromptForGood() {
        AppHost.start();
        open();
        ShadowLooper.idleMainLooper(10, TimeUnit.HOURS);
        open();
        // With checkActivities(true), an intent that no activity resolves fails, so the market
        // link has no app to open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(button(prompt, "Avaliar Agora"));
        assertFalse(prompt.isShowing());
        // Even then the prompt closes and stores dontshowagain; the default false means the flag
        // must be written.
        assertTrue(prefs("apprater").getBoolean("dontshowagain", false));
    }

    @Test
    @Config(instrumentedPackages = "com.draranex.usuario.aplicativo1.Menu")
    public void ratingPromptWaitsTenHoursFromTheFirstLaunchAndNaoObrigadoStopsItForGood() {
        AppHost.start();
        open();
        // Nine hours after the first launch, the second launch shows no prompt.
        ShadowLooper.idleMainLooper(9, TimeUnit.HOURS);
        open();
        assertEquals(0, ratingPrompts());
        // One more hour brings the total to ten.
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);

        open();
        assertEquals(1, ratingPrompts());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // "Não, Obrigado" closes the prompt.
        click(button(prompt, "Não, Obrigado"));
        assertFalse(prompt.isShowing());

        ShadowLooper.idleMainLooper(10, TimeUnit.HOURS);
        open();
        assertEquals(1, ratingPrompts());
        // Four menus were opened but the stored count is three, so the launch after "Não,
        // Obrigado" is not counted.
        assertEquals(3, prefs("apprater").getLong("launch_count", 0));
    }
}

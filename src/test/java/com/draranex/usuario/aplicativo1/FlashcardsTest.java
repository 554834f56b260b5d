/*
 * Robolectric tests of the flashcard flow, from the menu's Flashcards button to the deck list
 * (listaCards), the study screen (CardsActivity) and the result screen (FinishedPlayingActivity).
 * Each test starts AppHost and a local DeckServer whose address goes into the "deck.url" system
 * property, from which the study screen loads its cards. The helpers chain in order: openDeckList
 * reaches the list, tapRow captures the for-result intent a row sends, study opens CardsActivity
 * with it and waits for the deck, and answer flips and answers one card. The screens share state
 * through SharedPreferences: "listaN" per deck, "RewardCount" for remaining plays and "scores" for
 * round history.
 */
package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draranex.usuario.aplicativo1.Flashcards.CardsActivity;
import com.draranex.usuario.aplicativo1.Flashcards.FinishedPlayingActivity;
import com.draranex.usuario.aplicativo1.Flashcards.listaCards;
import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.yuyakaido.android.cardstackview.CardStackView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cards.CardItem;
import app.cards.ScoreTracker;
import app.menu.MenuFragment;
import deckhost.DeckServer;

@RunWith(RobolectricTestRunner.class)
public class FlashcardsTest {

    // criar_aba children of the deck rows (0 is the plays counter, 5 the native ad), in list order
    private static final int[] ROWS = {1, 2, 3, 4, 6, 7, 8, 9};
    /**
     * Deck titles indexed like ROWS, so index i is the i-th deck in list order.
     */
    private static final String[] TITLES = {"Aleatório", "Lesões por Pressão", "Cardiologia",
            "Hipertensão Arterial", "Eletrocardiografia (ECG)", "Semiologia Geral", "Imunologia",
            "Atendimento Pré-Hospitalar (APH)"};
    /**
     * The "selection" extra each row passes to CardsActivity, indexed like ROWS; index 3 sends
     * "HA", which the study round filters on.
     */
    private static final String[] SELECTIONS = {"GERAL", "LP", "CA", "HA", "ECG", "SMO", "IMU", "APH"};
    /**
     * Deck sizes shown as "N Cards" and used as the progress maximum while no "tamanhoMaximo" is
     * stored; for example, row 3 shows "2 / 62" after a two-card round.
     */
    private static final int[] SIZES = {321, 62, 66, 62, 42, 54, 40, 36};

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server address here; a test may override the property afterwards,
        // as the load-failure test does.
        AppHost.start();
        System.setProperty("deck.url", DeckServer.start());
    }

    private static SharedPreferences prefs(String name) {
        // The deck stores are named "lista" plus the one-based row index, so row 3 (Hipertensão)
        // reads "lista4".
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Menu, its "Flashcards" button (MenuFragment, third button), then the deck list. */
    private listaCards openDeckList() {
        menu_App menu = AppHost.open(menu_App.class);
        // Lets the menu attach its fragments before they are searched for the button.
        ShadowLooper.idleMainLooper();
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof MenuFragment) {
                f.requireView().findViewById(R.id.botaoMenu3).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        // AppHost.follow returns the activity the menu started, which is the deck list.
        return AppHost.follow(menu, listaCards.class);
    }

    private static View row(listaCards list, int i) {
        // Turns a list index into a child index that skips the counter at 0 and the ad at 5; for
        // example, index 4 maps to child 6.
        return ((LinearLayout) list.findViewById(R.id.criar_aba)).getChildAt(ROWS[i]);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps a deck row and returns the request the list made for CardsActivity. */
    private static ShadowActivity.IntentForResult tapRow(listaCards list, int i) {
        row(list, i).findViewById(R.id.fundoCardLista).performClick();
        // The list starts CardsActivity for a result, so the returned intent can later be handed
        // back through receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(CardsActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** Starts the study screen and lets the main looper run until Volley has delivered the deck. */
    private CardsActivity study(Intent intent) throws InterruptedException {
        CardsActivity cards = AppHost.open(CardsActivity.class, intent);
        View shown = cards.findViewById(R.id.cardsConstraintLayout);
        // Volley delivers off the main thread and posts back to it, so this loop idles and sleeps
        // up to 250 times at 20 ms (about 5 s) until the card layout becomes visible, which marks
        // a loaded deck.
        for (int i = 0; i < 250 && shown.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, shown.getVisibility());
        // One more idle lets the card stack lay out its holders before topCard looks them up.
        ShadowLooper.idleMainLooper();
        return cards;
    }

    private static View topCard(CardsActivity cards, int position) {
        // The holder is null until the stack has laid out that position, hence the assertion that
        // follows.
        RecyclerView.ViewHolder holder = ((CardStackView) cards.findViewById(R.id.cardStackView))
                .findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** Taps the card to flip it, then presses "Sim" or "Não" on its answer face. */
    private static void answer(CardsActivity cards, int position, int button) {
        View card = topCard(cards, position);
        EasyFlipView flip = card.findViewById(R.id.easyFlipView);
        // Child 0 of the flip view is the question face and child 1 the answer face; the click
        // must swap their visibility before the answer buttons can be pressed.
        assertEquals(View.VISIBLE, flip.getChildAt(0).getVisibility());
        flip.performClick();
        assertEquals(View.GONE, flip.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, flip.getChildAt(1).getVisibility());
        assertEquals(button == R.id.btnYes ? "Sim" : "Não", text(card, button));
        card.findViewById(button).performClick();
        // Idling lets the click's posted work update the counters and bar that callers check next.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void flashcardsButtonOpensDeckListWithPlaysStoredProgressAndRowSelection() {
        // Row 2 stores progress equal to its size (66 of 66), so it is the only row expected to
        // show the check icon.
        prefs("lista3").edit().putInt("progresso", 66).putInt("tamanhoMaximo", 66).commit();
        prefs("lista5").edit().putInt("progresso", 7).commit();
        prefs("lista1").edit().putInt("progresso", 150).commit();
        listaCards list = openDeckList();

        // "RewardCount" is unset, so the list shows 10 plays, and with plays left the store button
        // stays hidden.
        assertEquals("10", text(list, R.id.numJogadas));
        assertEquals(View.GONE, list.findViewById(R.id.btn_pro_cards).getVisibility());
        for (int i = 0; i < 8; i++) {
            View row = row(list, i);
            assertEquals(TITLES[i], text(row, R.id.tituItem));
            // Rows 0, 2 and 4 take the progress written above (lista1, lista3, lista5); every
            // other row has nothing stored and shows 0.
            int progress = i == 0 ? 150 : i == 2 ? 66 : i == 4 ? 7 : 0;
            assertEquals(SIZES[i] + " Cards", text(row, R.id.descItem));
            assertEquals(progress + " / " + SIZES[i], text(row, R.id.txtProgresso));
            LinearProgressIndicator bar = row.findViewById(R.id.barra);
            assertEquals(progress, bar.getProgress());
            assertEquals(SIZES[i], bar.getMax());
            ImageView check = row.findViewById(R.id.imgConcl);
            if (i == 2) {
                assertEquals(R.drawable.vetor_check_on, shadowOf(check.getDrawable()).getCreatedFromResId());
            } else {
                assertNull(check.getDrawable());
            }
        }
        for (int i = 0; i < 8; i++) {
            // Every row is tapped in turn, and each tap must request CardsActivity with its own
            // selection code.
            assertEquals(SELECTIONS[i], tapRow(list, i).intent.getStringExtra("selection"));
        }
    }

    @Test
    public void studyRoundFiltersFlipsCountsAndReturnsProgressToList() throws Exception {
        listaCards list = openDeckList();
        ShadowActivity.IntentForResult started = tapRow(list, 3); // Hipertensão, selection HA
        CardsActivity cards = study(started.intent);

        RecyclerView stack = cards.findViewById(R.id.cardStackView);
        // The sample deck holds three "Hipertensao" cards, so the HA filter leaves 3 and the bar's
        // maximum follows that count.
        assertEquals(3, stack.getAdapter().getItemCount());
        for (int p = 0; p < 3; p++) {
            assertEquals("Hipertensao", text(topCard(cards, p), R.id.txtCatCard));
            assertTrue(text(topCard(cards, p), R.id.frontText).startsWith("Cartão HA"));
            assertEquals("Fonte: Deck de exemplo", text(topCard(cards, p), R.id.ref));
        }
        LinearProgressIndicator bar = cards.findViewById(R.id.barra);
        assertEquals(3, bar.getMax());

        // Each answer moves the bar by one and raises either the correct or the wrong counter.
        answer(cards, 0, R.id.btnYes);
        assertEquals("1", text(cards, R.id.txtCorrect));
        assertEquals("0", text(cards, R.id.txtWrong));
        assertEquals(1, bar.getProgress());
        answer(cards, 1, R.id.btnNo);
        assertEquals("1", text(cards, R.id.txtCorrect));
        assertEquals("1", text(cards, R.id.txtWrong));
        assertEquals(2, bar.getProgress());

        // btn_teste ends the round after two of three cards; the play count drops from 10 to 9 and
        // the result screen opens.
        cards.findViewById(R.id.btn_teste).performClick();
        assertTrue(cards.isFinishing());
        assertEquals(9, prefs("RewardCount").getInt("Reward", -1));
        FinishedPlayingActivity finished = AppHost.follow(cards, FinishedPlayingActivity.class);
        assertEquals("HIPERTENSÃO", text(finished, R.id.txtGameSelection));
        // The score is correct over answered (1/2), and "NONE" shows because no earlier round was
        // saved.
        assertEquals("1/2", text(finished, R.id.currentScore));
        assertEquals("NONE", text(finished, R.id.dispScore));
        finished.findViewById(R.id.voltar).performClick();
        assertTrue(finished.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        // Hands the study screen's result to the list as the system would, so the list stores and
        // shows progress 2.
        shadowOf(list).receiveResult(started.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("2 / 62", text(row(list, 3), R.id.txtProgresso));
        assertEquals(2, ((LinearProgressIndicator) row(list, 3).findViewById(R.id.barra)).getProgress());
        assertEquals(2, prefs("lista4").getInt("progresso", -1));
        // Only progress is stored from this result; the size stays the row's default of 62.
        assertFalse(prefs("lista4").contains("tamanhoMaximo"));
    }

    @Test
    public void selectionShufflesAndFiltersAndNoMatchGivesPlaceholderDeck() {
        // filterCards is called directly here; no deck is loaded, and only its return value and
        // the bar's maximum are checked.
        CardsActivity cards = AppHost.open(CardsActivity.class);
        LinearProgressIndicator bar = cards.findViewById(R.id.barra);
        List<CardItem> deck = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // 12 cards: card 0 is Cardiologia and the other 11 are ECG.
            deck.add(new CardItem("" + i, i == 0 ? "Cardiologia" : "ECG", "f", "b", "r"));
        }

        ArrayList<CardItem> ecg = cards.filterCards(new ArrayList<>(deck), "ECG");
        assertEquals(11, ecg.size());
        assertFalse(ecg.contains(deck.get(0)));
        // The filtered 11 must come back in a different order from the input, which shows the
        // selection is shuffled.
        assertNotEquals(deck.subList(1, 12), ecg);
        assertEquals(11, bar.getMax());

        ArrayList<CardItem> none = cards.filterCards(new ArrayList<>(deck), "APH");
        // A selection with no match yields 5 "Dummy" placeholder cards while the bar's maximum is
        // set to 0.
        assertEquals(5, none.size());
        for (CardItem c : none) {
            assertEquals("Dummy", c.getCategory());
        }
        assertEquals(0, bar.getMax());

        // "GERAL" keeps every card, so the size and the bar's maximum are both 12.
        assertEquals(12, cards.filterCards(new ArrayList<>(deck), "GERAL").size());
        assertEquals(12, bar.getMax());
    }

    @Test
    public void scoreHistoryShowsNewestAndSevenOlderAndBackCloses() {
        SharedPreferences scores = prefs("scores");
        ScoreTracker tracker = ScoreTracker.getInstance();
        String[] codes = {"CA", "LP", "HA", "ECG", "SMO", "IMU", "APH", "GERAL", "CA"};
        // Round i records i hits and one miss, so it scores i/(i+1); the last round (CA) scores
        // 8/9.
        for (int i = 0; i < codes.length; i++) {
            tracker.setCategory(codes[i]);
            for (int h = 0; h < i; h++) tracker.recordHit();
            tracker.recordMiss();
            tracker.saveScore(scores, scores.edit());
        }
        FinishedPlayingActivity finished = AppHost.open(FinishedPlayingActivity.class);
        assertEquals("CARDIOLOGIA", text(finished, R.id.txtGameSelection));
        assertEquals("8/9", text(finished, R.id.currentScore));
        // The seven earlier rounds are listed newest first with full uppercase names, and the very
        // first round (CA, 0/1) is not shown.
        assertEquals("GERAL: 7/8\n\nAPH: 6/7\n\nIMUNOLOGIA: 5/6\n\nSEMIOLOGIA: 4/5\n\nECG: 3/4\n\n"
                + "HIPERTENSÃO: 2/3\n\nLESÃO POR PRESSÃO: 1/2\n\n", text(finished, R.id.dispScore));
        finished.onBackPressed();
        assertTrue(finished.isFinishing());
    }

    @Test
    public void atZeroPlaysListOffersStoreAndStudyDialogFindsNoAdAndLeaves() throws Exception {
        // With 0 plays stored, the counter reads "0" and the store button shows, opening a view
        // intent for the store page.
        prefs("RewardCount").edit().putInt("Reward", 0).commit();
        listaCards list = openDeckList();
        assertEquals("0", text(list, R.id.numJogadas));
        View store = list.findViewById(R.id.btn_pro_cards);
        assertEquals(View.VISIBLE, store.getVisibility());
        store.performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.enfbolso.enfbolsopro", view.getDataString());

        CardsActivity cards = study(tapRow(list, 0).intent);
        Dialog before = ShadowDialog.getLatestDialog();
        // The out-of-plays dialog appears about a second after the deck loads, so the looper is
        // advanced by one second and the dialog must differ from the one seen before.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        assertTrue(dialog.isShowing());
        // Back must not dismiss this dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        TextView watch = dialog.findViewById(R.id.textDeleteNote);
        assertEquals("ASSISTIR ANÚNCIO", watch.getText().toString());
        watch.performClick();
        // No ad has loaded, so watching shows a toast and the screen stays open.
        assertEquals("Anúncio Indisponível no Momento", ShadowToast.getTextOfLatestToast());
        assertFalse(cards.isFinishing());

        TextView leave = dialog.findViewById(R.id.textCancel);
        assertEquals("Sair", leave.getText().toString());
        leave.performClick();
        assertTrue(cards.isFinishing());
        // Leaving finishes the screen without taking a play, so the count stays 0.
        assertEquals(0, prefs("RewardCount").getInt("Reward", -1));
    }

    @Test
    public void aDeckThatCannotBeLoadedClosesTheStudyScreenWithAMessage() throws Exception {
        // Port 1 on localhost accepts no connection, so the deck request fails.
        System.setProperty("deck.url", "http://localhost:1/deck.json");
        CardsActivity cards = AppHost.open(CardsActivity.class, tapRow(openDeckList(), 1).intent);
        // Polls the same way study does, up to about 5 s, until the failed load finishes the
        // screen.
        for (int i = 0; i < 250 && !cards.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(cards.isFinishing());
        assertEquals("Não foi possível carregar as cartas", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backCostsOnePlayOnlyWhenConfirmed() {
        CardsActivity cards = AppHost.open(CardsActivity.class);
        cards.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog; no play is spent and nothing is written, so
        // the default of 10 comes back.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(cards.isFinishing());
        assertEquals(10, prefs("RewardCount").getInt("Reward", 10));

        cards.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Seu progresso não será salvo! Deseja mesmo voltar?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming finishes the screen and stores 9 plays, one less than the default 10.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(cards.isFinishing());
        assertEquals(9, prefs("RewardCount").getInt("Reward", -1));
    }

    @Test
    public void eachRowComparesResultsWithStoredValuesAndShowsWhatIsStored() {
        listaCards list = openDeckList();
        for (int i = 0; i < 8; i++) {
            View row = row(list, i);
            SharedPreferences stored = prefs("lista" + (i + 1));
            int bigger = SIZES[i] + 10;

            // progress grows from a smaller deck: the text keeps the stored size
            shadowOf(list).receiveResult(tapRow(list, i).intent, Activity.RESULT_OK,
                    new Intent().putExtra("progresso", 5).putExtra("tamanhoMaximo", 3));
            assertEquals(TITLES[i], "5 / " + SIZES[i], text(row, R.id.txtProgresso));

            // a later, lower progress with a bigger deck: the stored 5 stays and is shown
            shadowOf(list).receiveResult(tapRow(list, i).intent, Activity.RESULT_OK,
                    new Intent().putExtra("progresso", 2).putExtra("tamanhoMaximo", bigger));
            assertEquals(TITLES[i], 5, stored.getInt("progresso", -1));
            assertEquals(TITLES[i], bigger, stored.getInt("tamanhoMaximo", -1));
            assertEquals(TITLES[i], "5 / " + bigger, text(row, R.id.txtProgresso));
            assertEquals(bigger + " Cards", text(row, R.id.descItem));
            LinearProgressIndicator bar = row.findViewById(R.id.barra);
            assertEquals(5, bar.getProgress());
            assertEquals(bigger, bar.getMax());

            // the back key of the study screen (RESULT_CANCELED) changes nothing
            shadowOf(list).receiveResult(tapRow(list, i).intent, Activity.RESULT_CANCELED, null);
            assertEquals(TITLES[i], "5 / " + bigger, text(row, R.id.txtProgresso));
        }
    }
}

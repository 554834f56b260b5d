/*
 * Walks the clinical scales from their entry points to their result screens. Most questionnaires
 * share one step pattern, which the helpers encode. There is an intro, then a name step whose Next
 * waits for Enter, then single-choice checkbox questions whose Next waits for a tick, until the
 * result activity is asked for. Result screens are checked both by following a real answer path
 * and by starting them directly with NAME_PACIENT and numbered RIGHT_ANSWER_COUNT extras to probe
 * the verdict bands. Glasgow and Framingham instead use one screen of free checkboxes that button2
 * sums, and tickOnly resets and drives that screen.
 */
package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.cursos.C_LPP_04;
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadoCardioGlobal;
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadoEscalaDepre;
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadoEscalaLawton;
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadoSaudeMental;
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadocovid;
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadoescala;
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadoescalaBraden;
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadoescalaZarit;
import com.draranex.usuario.aplicativo1.escalas.escalaBraden;
import com.draranex.usuario.aplicativo1.escalas.escalaCardioGlobal;
import com.draranex.usuario.aplicativo1.escalas.escalaCovid;
import com.draranex.usuario.aplicativo1.escalas.escalaDeDepre;
import com.draranex.usuario.aplicativo1.escalas.escalaDeLawton;
import com.draranex.usuario.aplicativo1.escalas.escalaGlasgow;
import com.draranex.usuario.aplicativo1.escalas.escalaSaudeMen;
import com.draranex.usuario.aplicativo1.escalas.escoreFraming;
import com.draranex.usuario.aplicativo1.escalas.glasgow;
import com.draranex.usuario.aplicativo1.escalas.indiceKatz;
import com.draranex.usuario.aplicativo1.escalas.indiceZarit;
import com.draranex.usuario.aplicativo1.escalas.listaescalas;
import com.draranex.usuario.aplicativo1.escalas.risccardio;
import com.draranex.usuario.aplicativo1.escalas.risccardioM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.menu.CalcMenuFragment;

/** The clinical scales, from listaescalas through each questionnaire to its result screen. */
@RunWith(RobolectricTestRunner.class)
public class ScalesTest {

    /**
     * Patient name typed on every name step. Result screens must echo it after "Paciente: ".
     */
    private static final String NAME = "Maria";

    @Before
    public void startHost() {
        // Runs before each test, so every test starts with AppHost started.
        AppHost.start();
    }

    // ---------------------------------------------------------------- helpers

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started intent, so each call consumes one. A second call sees the following
     * start, or fails if there is none.
     */
    private static String started(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing was started from " + a.getClass().getSimpleName(), intent);
        return intent.getComponent().getClassName();
    }

    /** The scale cards of listaescalas in screen order (the ad slots have none). */
    private static List<CardView> cards(listaescalas list) {
        // Children of criar_aba without a fundoCardLista are skipped, so an index passed to
        // fromList counts only scale cards.
        LinearLayout aba = list.findViewById(R.id.criar_aba);
        List<CardView> out = new ArrayList<>();
        for (int i = 0; i < aba.getChildCount(); i++) {
            View card = aba.getChildAt(i).findViewById(R.id.fundoCardLista);
            if (card != null) out.add((CardView) card);
        }
        return out;
    }

    /** Clicks card {@code index} of listaescalas and starts the screen it asks for. */
    private static <T extends Activity> T fromList(int index, Class<T> expected) {
        // A fresh list is built on each call, so starts left on earlier list instances cannot be
        // followed by mistake.
        listaescalas list = Robolectric.buildActivity(listaescalas.class).setup().get();
        ShadowLooper.idleMainLooper();
        cards(list).get(index).performClick();
        return AppHost.follow(list, expected);
    }

    /** Intro, then the name step: Next is disabled there until Enter is pressed in the field. */
    private static void passIntroAndName(Activity a) {
        Button next = a.findViewById(R.id.proximo);
        EditText name = a.findViewById(R.id.nomepaciente);
        // The intro step is recognised by its heading prefix, and its Next is enabled without any
        // input.
        assertTrue(text(a, R.id.etapa).startsWith("Sobre o Instrumento"));
        assertTrue(next.isEnabled());
        next.performClick();
        assertEquals("Nome do Paciente:", text(a, R.id.etapa));
        assertEquals(View.VISIBLE, name.getVisibility());
        name.setText(NAME);
        // Typing alone must not enable Next. Only the Enter key, sent as a full down-up pair,
        // does.
        assertFalse("Next before Enter", next.isEnabled());
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue("Next after Enter", next.isEnabled());
        next.performClick();
        // After the name step the field is hidden for the rest of the questionnaire.
        assertEquals(View.GONE, name.getVisibility());
    }

    private static final int[] BOXES = {R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5};

    /**
     * One question: Next is disabled until a box is ticked; another visible box is ticked first
     * and the chosen one then replaces it (single choice); then Next is pressed.
     */
    private static void answer(Activity a, int boxId) {
        Button next = a.findViewById(R.id.proximo);
        CheckBox box = a.findViewById(boxId);
        // Next starts disabled on every question, not only the first, so each question needs its
        // own tick.
        assertFalse("Next before a tick at: " + text(a, R.id.etapa), next.isEnabled());
        assertEquals(View.VISIBLE, box.getVisibility());
        // Ticks the first other visible box, so choosing boxId must also clear an earlier tick.
        // Boxes this layout lacks, or hides, are passed over.
        for (int other : BOXES) {
            View v = a.findViewById(other);
            if (other != boxId && v != null && v.getVisibility() == View.VISIBLE) {
                v.performClick(); // the layout's onClick="onCheckBoxClick"
                break;
            }
        }
        box.performClick();
        // Afterwards only boxId is checked among the boxes present on the layout.
        for (int other : BOXES) {
            CheckBox v = a.findViewById(other);
            if (v != null) assertEquals(other == boxId, v.isChecked());
        }
        assertTrue(next.isEnabled());
        next.performClick();
        // Idles so work posted by Next, such as starting the result, runs before resultAsked
        // looks.
        ShadowLooper.idleMainLooper();
    }

    private static boolean resultAsked(Activity a) {
        // Peeks without consuming, so a later follow or started call can still take the same
        // intent.
        return shadowOf(a).peekNextStartedActivity() != null;
    }

    /** Answers the given boxes in turn; the last one must open the result. */
    private static void answers(Activity a, int... boxIds) {
        // The result must not open before the last given answer. With six answers, the five peeks
        // before the last answer must all find nothing.
        for (int i = 0; i < boxIds.length; i++) {
            assertFalse("result opened early, before answer " + (i + 1), resultAsked(a));
            answer(a, boxIds[i]);
        }
        assertTrue("no result after the last answer", resultAsked(a));
    }

    /** Answers every question with the same box until the result is asked for; the count. */
    private static int answerAll(Activity a, int boxId) {
        int n = 0;
        while (!resultAsked(a)) {
            // Caps the loop so a questionnaire that never finishes fails instead of running
            // forever.
            assertTrue("no result after 60 questions", n < 60);
            answer(a, boxId);
            n++;
        }
        return n;
    }

    /** The result's menu button and the back key both start the menu. */
    private static void assertLeavesToMenu(Activity result) {
        result.findViewById(R.id.botaoMenu).performClick();
        assertEquals(menu_App.class.getName(), started(result));
        // started consumes each intent, so the second assertion checks the back key's own start
        // and not the button's.
        result.onBackPressed();
        assertEquals(menu_App.class.getName(), started(result));
    }

    /** A result screen started with the extras its questionnaire sends. */
    private static <T extends Activity> T result(Class<T> type, int... counts) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("NAME_PACIENT", NAME);
        // Counts go in as RIGHT_ANSWER_COUNT1, RIGHT_ANSWER_COUNT2 and so on, numbered from 1 in
        // the order given.
        for (int i = 0; i < counts.length; i++) intent.putExtra("RIGHT_ANSWER_COUNT" + (i + 1), counts[i]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String verdict(Class<? extends Activity> type, int... counts) {
        return text(result(type, counts), R.id.resultEscTotal);
    }

    /** Ticks exactly the given boxes of a glasgow/risccardio screen and presses its button. */
    private static void tickOnly(Activity a, int... ids) {
        // Clicks every checked box to untick it, so the score comes only from ids and not from the
        // previous call's ticks. Then it ticks the given ids and presses button2 to compute.
        for (View v : allViews(a.findViewById(android.R.id.content))) {
            if (v instanceof CheckBox && ((CheckBox) v).isChecked()) v.performClick();
        }
        for (int id : ids) a.findViewById(id).performClick();
        a.findViewById(R.id.button2).performClick();
    }

    /**
     * Collects the view and all its descendants depth-first, with the view itself first.
     */
    private static List<View> allViews(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(allViews(g.getChildAt(i)));
        }
        return out;
    }

    // ---------------------------------------------------------------- 1. the list

    @Test
    public void menuThirdPageOpensListWhoseNineCardsOpenTheirScales() {
        menu_App menu = Robolectric.buildActivity(menu_App.class).setup().get();
        ViewPager pager = menu.findViewById(R.id.container);
        // The third pager page holds CalcMenuFragment. Idling lets the pager create it before the
        // fragment list is searched.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        View page = null;
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof CalcMenuFragment) page = f.getView();
        }
        assertNotNull(page);
        page.findViewById(R.id.botaoMenu2).performClick();
        listaescalas list = AppHost.follow(menu, listaescalas.class);
        ShadowLooper.idleMainLooper();

        assertEquals("Escalas de Avaliação Clínica", text(list, R.id.tituLista));
        String[] titles = {"Indice de Katz", "Escala de Lawton", "Esc. de Depressão Geriátrica",
                "Estr. de Risco Cardiovascular", "Estr. de Risco em Saúde Mental", "Escala de Zarit",
                "Escala de Braden", "Escala de Coma de Glasgow", "Escore de Framingham"};
        Class<?>[] opens = {indiceKatz.class, escalaDeLawton.class, escalaDeDepre.class,
                escalaCardioGlobal.class, escalaSaudeMen.class, indiceZarit.class, escalaBraden.class,
                escalaGlasgow.class, escoreFraming.class};
        List<CardView> cards = cards(list);
        assertEquals(9, cards.size());
        // Each card click is matched to the next started intent, so the list's start queue is
        // drained one card at a time.
        for (int i = 0; i < 9; i++) {
            assertEquals(titles[i], ((TextView) cards.get(i).findViewById(R.id.tituItem)).getText().toString());
            cards.get(i).performClick();
            assertEquals(opens[i].getName(), started(list));
        }

        list.findViewById(R.id.voltar).performClick();
        assertEquals(menu_App.class.getName(), started(list));
        // The list's back arrow both starts the menu and finishes the list.
        assertTrue(list.isFinishing());
    }

    /** The back arrow of each questionnaire opens the menu and closes the questionnaire. */
    @Test
    public void questionnaireBackArrowOpensTheMenuAndClosesTheScreen() {
        for (Class<? extends Activity> type : List.of(escalaSaudeMen.class, indiceZarit.class, escalaGlasgow.class,
                escalaDeLawton.class, indiceKatz.class, escalaCovid.class, escalaCardioGlobal.class,
                escalaDeDepre.class, escoreFraming.class)) {
            Activity a = Robolectric.buildActivity(type).setup().get();
            a.findViewById(R.id.voltar).performClick();
            assertEquals(type.getSimpleName(), menu_App.class.getName(), started(a));
            assertTrue(type.getSimpleName(), a.isFinishing());
        }
    }

    // ---------------------------------------------------------------- 2. questionnaires

    @Test
    public void katzAlternatingAnswersGivePartialIndependence() {
        // Index 0 is Katz, matching the card order checked in the list test.
        indiceKatz katz = fromList(0, indiceKatz.class);
        assertEquals("Escala de Katz", text(katz, R.id.tituloEscala));
        passIntroAndName(katz);
        assertTrue(text(katz, R.id.etapa).startsWith("Banho:"));
        // Six items, with box1 scoring 1 and box2 scoring 0. Alternating gives 1, 0, 1, 0, 1, 0, a
        // total of 3, which falls in the partial band.
        answers(katz, R.id.box1, R.id.box2, R.id.box1, R.id.box2, R.id.box1, R.id.box2);

        resultadoescala r = AppHost.follow(katz, resultadoescala.class);
        assertEquals("Paciente: " + NAME, text(r, R.id.nomePaciente));
        assertEquals("Banho.................1", text(r, R.id.resultEsc1));
        assertEquals("Vestir-se...........0", text(r, R.id.resultEsc2));
        assertEquals("Higiene Pessoal.....1", text(r, R.id.resultEsc3));
        assertEquals("Transferência........0", text(r, R.id.resultEsc4));
        assertEquals("Continência........1", text(r, R.id.resultEsc5));
        assertEquals("Alimentação........0", text(r, R.id.resultEsc6));
        assertEquals("Total................3", text(r, R.id.resultEsc10));
        assertEquals("Independência Parcial", text(r, R.id.resultEscTotal));
        assertLeavesToMenu(r);
    }

    @Test
    public void katzVerdictBands() {
        // Totals of 5, 4, 2 and 0 map to Independência, Independência Parcial, and Dependência
        // Importante twice. The band therefore moves between 5 and 4 and again somewhere between 4
        // and 2.
        assertEquals("Independência", verdict(resultadoescala.class, 1, 1, 1, 1, 1, 0));
        assertEquals("Independência Parcial", verdict(resultadoescala.class, 1, 1, 1, 1, 0, 0));
        assertEquals("Dependência Importante", verdict(resultadoescala.class, 1, 0, 0, 0, 0, 1));
        assertEquals("Dependência Importante", verdict(resultadoescala.class, 0, 0, 0, 0, 0, 0));
    }

    @Test
    public void lawtonScoresEachItemThreeTwoOne() {
        escalaDeLawton lawton = fromList(1, escalaDeLawton.class);
        passIntroAndName(lawton);
        // Nine items answered box1, box2, box3 in turn score 3, 2 and 1 each. The total is 3 × (3
        // + 2 + 1) = 18, and the verdict line stays empty.
        answers(lawton, R.id.box1, R.id.box2, R.id.box3, R.id.box1, R.id.box2, R.id.box3,
                R.id.box1, R.id.box2, R.id.box3);

        resultadoEscalaLawton r = AppHost.follow(lawton, resultadoEscalaLawton.class);
        assertEquals("Paciente: " + NAME, text(r, R.id.nomePaciente));
        assertEquals("Telefonar...............3", text(r, R.id.resultEsc1));
        assertEquals("Trasnporte.............2", text(r, R.id.resultEsc2));
        assertEquals("Compras................1", text(r, R.id.resultEsc3));
        assertEquals("Cozinhar...............3", text(r, R.id.resultEsc4));
        assertEquals("Arrumar Casa...........2", text(r, R.id.resultEsc5));
        assertEquals("Trabalhos domésticos...1", text(r, R.id.resultEsc6));
        assertEquals("Lavar Roupas...........3", text(r, R.id.resultEsc7));
        assertEquals("Tomar Remédios.........2", text(r, R.id.resultEsc8));
        assertEquals("Finanças...............1", text(r, R.id.resultEsc9));
        assertEquals("Total...................18", text(r, R.id.resultEsc10));
        assertEquals("", text(r, R.id.resultEscTotal));
        assertLeavesToMenu(r);
    }

    @Test
    public void depressionAllYesIsSuspicion() {
        escalaDeDepre depre = fromList(2, escalaDeDepre.class);
        passIntroAndName(depre);
        // Answering box1 on every step reaches the result after exactly 15 questions.
        assertEquals(15, answerAll(depre, R.id.box1));

        resultadoEscalaDepre r = AppHost.follow(depre, resultadoEscalaDepre.class);
        assertEquals("Paciente: " + NAME, text(r, R.id.nomePaciente));
        assertEquals("GDS-5..................4", text(r, R.id.resultEsc1));
        assertEquals("GDS-15...............10", text(r, R.id.resultEsc2));
        assertEquals("Total...................10", text(r, R.id.resultEsc10));
        assertEquals("Suspeita de Depressão", text(r, R.id.resultEscTotal));
        assertLeavesToMenu(r);
    }

    /** Slip: the GDS-15 row and the verdict used the 10-item subtotal, not the 15-item total. */
    @Test
    public void depressionTotalOfSixWithGdsFiveBelowTwoIsSuspicion() {
        escalaDeDepre depre = fromList(2, escalaDeDepre.class);
        passIntroAndName(depre);
        // All "Não" (GDS-5 1, others 4) except the sixth asked (medo de que algum mal), "Sim" +1.
        answers(depre, R.id.box2, R.id.box2, R.id.box2, R.id.box2, R.id.box2, R.id.box1,
                R.id.box2, R.id.box2, R.id.box2, R.id.box2, R.id.box2, R.id.box2, R.id.box2,
                R.id.box2, R.id.box2);

        resultadoEscalaDepre r = AppHost.follow(depre, resultadoEscalaDepre.class);
        // Even with GDS-5 at only 1, a GDS-15 row of 6 still gives suspicion.
        assertEquals("GDS-5..................1", text(r, R.id.resultEsc1));
        assertEquals("GDS-15...............6", text(r, R.id.resultEsc2));
        assertEquals("Suspeita de Depressão", text(r, R.id.resultEscTotal));
    }

    @Test
    public void depressionVerdictBands() {
        // Counts are GDS-5 first, then the second count. 1 and 4 is Normal, while 2 and 0 is
        // suspicion, so here a GDS-5 of 2 decides the verdict even with 0 in the second count.
        assertEquals("Normal", verdict(resultadoEscalaDepre.class, 1, 4));
        assertEquals("Suspeita de Depressão", verdict(resultadoEscalaDepre.class, 2, 0));
    }

    @Test
    public void cardioGlobalWomanWithOnlyStageOnePressureIsLowRisk() {
        // Index 3 opens the global cardiovascular scale. box2 answers every step, and the
        // questionnaire ends after ten steps.
        escalaCardioGlobal cardio = fromList(3, escalaCardioGlobal.class);
        passIntroAndName(cardio);
        // PA option 2 (+1), then "Não"/Feminino/<65 on every later step.
        assertEquals(10, answerAll(cardio, R.id.box2));

        resultadoCardioGlobal r = AppHost.follow(cardio, resultadoCardioGlobal.class);
        assertEquals("Paciente: " + NAME, text(r, R.id.nomePaciente));
        assertEquals("BAIXO RISCO", text(r, R.id.resultEscTotal));
        assertTrue(text(r, R.id.resultEsc1).startsWith("A terapia não farmacológica"));
        assertLeavesToMenu(r);
    }

    @Test
    public void cardioGlobalEndsAsSoonAsTheScoreReachesThree() {
        escalaCardioGlobal cardio = fromList(3, escalaCardioGlobal.class);
        passIntroAndName(cardio);
        // PA option 3 (+2), no organ damage, no disease, Masculino (+1): result at the sex step.
        answers(cardio, R.id.box3, R.id.box2, R.id.box2, R.id.box1);
        resultadoCardioGlobal r = AppHost.follow(cardio, resultadoCardioGlobal.class);
        assertEquals("ALTO RISCO", text(r, R.id.resultEscTotal));
        assertTrue(text(r, R.id.resultEsc1).startsWith("Deve-se iniciar de imediato"));

        // PA option 4 (+10) ends at the first question.
        escalaCardioGlobal severe = fromList(3, escalaCardioGlobal.class);
        passIntroAndName(severe);
        answers(severe, R.id.box4);
        assertEquals("ALTO RISCO", text(AppHost.follow(severe, resultadoCardioGlobal.class), R.id.resultEscTotal));

        // Started directly with a score of 2, the result is medium risk. That lies between the low
        // case above and the 3 that ends the questionnaire early.
        assertEquals("MEDIO RISCO", verdict(resultadoCardioGlobal.class, 2));
    }

    @Test
    public void mentalHealthAllYesSumsEveryGroupToHighRisk() {
        escalaSaudeMen saude = fromList(4, escalaSaudeMen.class);
        passIntroAndName(saude);
        // All-yes takes 47 questions. The group rows 29 + 77 + 28 + 15 + 12 + 75 add up to the 236
        // total.
        assertEquals(47, answerAll(saude, R.id.box1));

        resultadoSaudeMental r = AppHost.follow(saude, resultadoSaudeMental.class);
        assertEquals("Paciente: " + NAME, text(r, R.id.nomePaciente));
        assertEquals("GrupoI...................29", text(r, R.id.resultEsc1));
        assertEquals("GrupoII..................77", text(r, R.id.resultEsc2));
        assertEquals("GrupoIII.................28", text(r, R.id.resultEsc3));
        assertEquals("GrupoIV..................15", text(r, R.id.resultEsc4));
        assertEquals("GrupoV...................12", text(r, R.id.resultEsc5));
        assertEquals("GrupoVI..................75", text(r, R.id.resultEsc6));
        assertEquals("Total.................236", text(r, R.id.resultEsc10));
        assertEquals("Alto Risco", text(r, R.id.resultEscTotal));
        assertLeavesToMenu(r);
    }

    @Test
    public void mentalHealthVerdictBands() {
        // Each pair gives the first two group counts. The cases step the second count by one
        // across each band edge: 10 to 11 with 20 first, and 21 to 22 with 29 first.
        assertEquals("Baixo Risco", verdict(resultadoSaudeMental.class, 0));
        assertEquals("Baixo Risco", verdict(resultadoSaudeMental.class, 20, 10));
        assertEquals("Médio Risco", verdict(resultadoSaudeMental.class, 20, 11));
        assertEquals("Médio Risco", verdict(resultadoSaudeMental.class, 29, 21));
        assertEquals("Alto Risco", verdict(resultadoSaudeMental.class, 29, 22));
    }

    @Test
    public void zaritScoresOneToFivePerAnswer() {
        indiceZarit zarit = fromList(5, indiceZarit.class);
        passIntroAndName(zarit);
        // Seven answers each scoring their box number: 1 + 2 + 3 + 4 + 5 + 3 + 2 = 20. That is
        // inside the moderate band, which zaritVerdictBands shows runs from 15 to 21.
        answers(zarit, R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5, R.id.box3, R.id.box2);

        resultadoescalaZarit r = AppHost.follow(zarit, resultadoescalaZarit.class);
        assertEquals("Paciente: " + NAME, text(r, R.id.nomePaciente));
        assertEquals("Total.................20pts", text(r, R.id.resultEsc1));
        assertEquals("Sobrecarga Moderada", text(r, R.id.resultEscTotal));
        assertLeavesToMenu(r);
    }

    @Test
    public void zaritVerdictBands() {
        // Edge cases: 14 is light, 15 and 21 are moderate, 22 is severe.
        assertEquals("Sobrecarga Leve", verdict(resultadoescalaZarit.class, 14));
        assertEquals("Sobrecarga Moderada", verdict(resultadoescalaZarit.class, 15));
        assertEquals("Sobrecarga Moderada", verdict(resultadoescalaZarit.class, 21));
        assertEquals("Sobrecarga Grave", verdict(resultadoescalaZarit.class, 22));
    }

    @Test
    public void bradenFromLessonScoresFourToOneAndFrictionThreeToOne() {
        // Braden is reached from a lesson page, not from the list. The link is found among the
        // lesson's media views by its tituArtigo text.
        C_LPP_04 lesson = Robolectric.buildActivity(C_LPP_04.class).setup().get();
        View bradenLink = null;
        // If several links matched, the last one found would be kept.
        for (View v : allViews(lesson.findViewById(R.id.midia_aula))) {
            if (v.getId() == R.id.link_artigo
                    && "Escala de Braden".contentEquals(((TextView) v.findViewById(R.id.tituArtigo)).getText())) {
                bradenLink = v.findViewById(R.id.btnLink);
            }
        }
        assertNotNull(bradenLink);
        bradenLink.performClick();
        escalaBraden braden = AppHost.follow(lesson, escalaBraden.class);

        passIntroAndName(braden);
        // box1 to box4 score 4 to 1 on the first five items, giving 4 + 3 + 2 + 1 + 2 = 12. The
        // friction item scores box2 as 2, for the 14 total.
        answers(braden, R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box3, R.id.box2);

        resultadoescalaBraden r = AppHost.follow(braden, resultadoescalaBraden.class);
        assertEquals("Paciente: " + NAME, text(r, R.id.nomePaciente));
        assertEquals("Total.................14pts", text(r, R.id.resultEsc1));
        assertEquals("Risco Moderado", text(r, R.id.resultEscTotal));
        assertTrue(text(r, R.id.resultEsc2).contains("posicionamento a 30°"));
        assertLeavesToMenu(r);
    }

    @Test
    public void bradenVerdictBands() {
        // Edge cases: 15 is low, 13 moderate, 12 and 10 high, 9 very high.
        assertEquals("Risco Baixo", verdict(resultadoescalaBraden.class, 15));
        assertEquals("Risco Moderado", verdict(resultadoescalaBraden.class, 13));
        assertEquals("Risco Alto", verdict(resultadoescalaBraden.class, 12));
        assertEquals("Risco Alto", verdict(resultadoescalaBraden.class, 10));
        assertEquals("Risco Muito Alto", verdict(resultadoescalaBraden.class, 9));
    }

    @Test
    public void covidFeverCoughAndContactIsSuspectCase() {
        // The COVID screening is built directly rather than opened from the list.
        escalaCovid covid = Robolectric.buildActivity(escalaCovid.class).setup().get();
        assertEquals("Triagem COVID-19", text(covid, R.id.tituloEscala));
        passIntroAndName(covid);
        // Febre Sim, sinal respiratório Sim, Tosse, "Não se enquadra", contato com caso suspeito.
        answers(covid, R.id.box1, R.id.box1, R.id.box1, R.id.box4, R.id.box2);

        resultadocovid r = AppHost.follow(covid, resultadocovid.class);
        assertEquals("Paciente: " + NAME, text(r, R.id.nomePaciente));
        assertEquals("Caso Suspeito", text(r, R.id.resultEscTotal));
        assertTrue(text(r, R.id.resultEsc1).startsWith("O caso se enquadra como suspeita"));
        assertLeavesToMenu(r);
    }

    @Test
    public void covidWithoutFeverOrSignSkipsTheSymptomStepAndIsNotSuspect() {
        escalaCovid covid = Robolectric.buildActivity(escalaCovid.class).setup().get();
        passIntroAndName(covid);
        // Febre Não, sinal Não (no symptom question), "Não se enquadra" twice.
        answers(covid, R.id.box2, R.id.box2, R.id.box4, R.id.box4);

        resultadocovid r = AppHost.follow(covid, resultadocovid.class);
        assertEquals("Não Suspeito", text(r, R.id.resultEscTotal));
        assertTrue(text(r, R.id.resultEsc1).contains("não atinge os critérios"));
    }

    // ---------------------------------------------------------------- 3. Glasgow

    @Test
    public void glasgowTicksGiveScoreAndBand() {
        // Index 7 opens only the Glasgow intro, and its Next starts the glasgow screen, which
        // holds the checkboxes.
        escalaGlasgow intro = fromList(7, escalaGlasgow.class);
        assertTrue(text(intro, R.id.etapa).startsWith("Sobre o Instrumento"));
        intro.findViewById(R.id.proximo).performClick();
        glasgow g = AppHost.follow(intro, glasgow.class);

        ((EditText) g.findViewById(R.id.nome)).setText(NAME);
        // From the sums in glasgowBands, caixa1, caixa5 and caixa10 give 4 + 5 + 6 = 15, the
        // maximum text, so caixa16 adds nothing to the score.
        tickOnly(g, R.id.caixa1, R.id.caixa5, R.id.caixa10, R.id.caixa16);
        assertEquals("Escore: 15", text(g, R.id.total));
        assertEquals(g.getString(R.string.valormaximo), text(g, R.id.total2));
        assertEquals("Escala de coma de Glasgow\n\nPaciente: " + NAME, text(g, R.id.outnome));

        g.findViewById(R.id.voltar).performClick();
        assertEquals(menu_App.class.getName(), started(g));
        assertTrue(g.isFinishing());
        // The back key goes to the list, while the arrow goes to the menu.
        g.onBackPressed();
        assertEquals(listaescalas.class.getName(), started(g));
    }

    @Test
    public void glasgowBands() {
        glasgow g = Robolectric.buildActivity(glasgow.class).setup().get();
        tickOnly(g, R.id.caixa4, R.id.caixa9, R.id.caixa15);                 // 1+1+1
        assertEquals("Escore: 3", text(g, R.id.total));
        assertEquals(g.getString(R.string.valorminimo), text(g, R.id.total2));
        tickOnly(g, R.id.caixa2, R.id.caixa8, R.id.caixa13);                 // 3+2+3
        assertEquals("Escore: 8", text(g, R.id.total));
        assertEquals(g.getString(R.string.intu), text(g, R.id.total2));
        tickOnly(g, R.id.caixa2, R.id.caixa7, R.id.caixa13);                 // 3+3+3
        // This sum is 9. In these cases 8 gives intu, and both 9 and 14 give neutro.
        assertEquals(g.getString(R.string.neutro), text(g, R.id.total2));
        tickOnly(g, R.id.caixa1, R.id.caixa5, R.id.caixa11);                 // 4+5+5
        assertEquals("Escore: 14", text(g, R.id.total));
        assertEquals(g.getString(R.string.neutro), text(g, R.id.total2));
        // caixa4 adds 1 to the 15 set, making 16. A sum above 15 shows the invalid text.
        tickOnly(g, R.id.caixa1, R.id.caixa5, R.id.caixa10, R.id.caixa4);    // 16
        assertEquals(g.getString(R.string.invalido), text(g, R.id.total2));
    }

    // ---------------------------------------------------------------- 4. Framingham

    @Test
    public void framinghamSexPicksMenOrWomenTable() {
        escoreFraming framing = fromList(8, escoreFraming.class);
        // Framingham has no name step: the intro leads straight to the sex question.
        Button next = framing.findViewById(R.id.proximo);
        assertTrue(text(framing, R.id.etapa).startsWith("Sobre o Instrumento"));
        next.performClick();
        assertEquals("Sexo:", text(framing, R.id.etapa));
        assertEquals("Masculino", text(framing, R.id.box1Txt));
        assertEquals("Feminino", text(framing, R.id.box2Txt));
        assertFalse(next.isEnabled());
        framing.findViewById(R.id.box1).performClick();
        assertTrue(next.isEnabled());
        next.performClick();
        // Masculino starts risccardio. Next is disabled again afterwards, and then Feminino starts
        // risccardioM, so each press follows the box ticked at that moment.
        assertEquals(risccardio.class.getName(), started(framing));
        assertFalse(next.isEnabled());
        framing.findViewById(R.id.box2).performClick();
        next.performClick();
        assertEquals(risccardioM.class.getName(), started(framing));
    }

    @Test
    public void framinghamMenScoreAndRisk() {
        risccardio men = Robolectric.buildActivity(risccardio.class).setup().get();
        ((EditText) men.findViewById(R.id.nome)).setText(NAME);
        tickOnly(men, R.id.caixa4, R.id.caixa26);                               // 2+4
        assertEquals("Escore: 6", text(men, R.id.total));
        assertEquals(men.getString(R.string.risc10), text(men, R.id.total2));
        assertEquals("Escore de Framingham\n\nPaciente: " + NAME, text(men, R.id.outnome));
        // With no box ticked the score is 0, which falls in the risc4 band.
        tickOnly(men);
        assertEquals("Escore: 0", text(men, R.id.total));
        assertEquals(men.getString(R.string.risc4), text(men, R.id.total2));
        tickOnly(men, R.id.caixa21, R.id.caixa30, R.id.caixa39);                // -1-3-1
        assertEquals("Escore: -5", text(men, R.id.total));
        assertEquals(men.getString(R.string.risc1), text(men, R.id.total2));
        tickOnly(men, R.id.caixa29, R.id.caixa4_5, R.id.caixa33, R.id.caixa40); // 7+3+1+2
        assertEquals("Escore: 13", text(men, R.id.total));
        assertEquals(men.getString(R.string.risc17), text(men, R.id.total2));

        men.findViewById(R.id.voltar).performClick();
        assertEquals(menu_App.class.getName(), started(men));
        assertTrue(men.isFinishing());
        men.onBackPressed();
        assertEquals(listaescalas.class.getName(), started(men));
    }

    @Test
    public void framinghamWomenScoreAndRisk() {
        risccardioM women = Robolectric.buildActivity(risccardioM.class).setup().get();
        ((EditText) women.findViewById(R.id.nome)).setText(NAME);
        tickOnly(women, R.id.caixa8, R.id.caixa25);                              // 2+6
        assertEquals("Escore: 8", text(women, R.id.total));
        assertEquals(women.getString(R.string.riscM11), text(women, R.id.total2));
        assertEquals("Escore de Framingham\n\nPaciente: " + NAME, text(women, R.id.outnome));
        // caixa1 alone scores −3. Only the band text is checked here.
        tickOnly(women, R.id.caixa1);                                            // -3
        assertEquals(women.getString(R.string.riscM1), text(women, R.id.total2));
        tickOnly(women, R.id.caixa30, R.id.caixa37);                             // -2+1
        assertEquals("Escore: -1", text(women, R.id.total));
        assertEquals(women.getString(R.string.riscM2), text(women, R.id.total2));
        tickOnly(women, R.id.caixa26, R.id.caixa35, R.id.caixa40);               // 7+5+4
        assertEquals("Escore: 16", text(women, R.id.total));
        assertEquals(women.getString(R.string.riscM19), text(women, R.id.total2));
        // caixa37 adds 1, as the −2 + 1 case shows, taking 16 to 17, which falls in the next band,
        // riscM20.
        tickOnly(women, R.id.caixa26, R.id.caixa35, R.id.caixa40, R.id.caixa37); // 17
        assertEquals(women.getString(R.string.riscM20), text(women, R.id.total2));

        women.findViewById(R.id.voltar).performClick();
        assertEquals(menu_App.class.getName(), started(women));
        assertTrue(women.isFinishing());
        women.onBackPressed();
        assertEquals(listaescalas.class.getName(), started(women));
    }
}

/*
 * Exercises the quiz area screen by screen. The menu bar opens lista_Quiz, whose general card
 * starts quiz and whose other cards show a Pro dialog instead. Each quiz class then plays a full
 * five-question round through to resultadoquiz. The quiz classes name their question bank and
 * current-answer fields differently, so the QUIZZES table carries those names and the tests read
 * the fields by reflection. Result screens are also started directly with the two answer-count
 * extras to check each score band. Drawables are compared through the resource id Robolectric
 * records when a background is created.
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
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.Quiz.lista_Quiz;
import com.draranex.usuario.aplicativo1.Quiz.quiz;
import com.draranex.usuario.aplicativo1.Quiz.quizBios;
import com.draranex.usuario.aplicativo1.Quiz.quizEnfCli;
import com.draranex.usuario.aplicativo1.Quiz.quizLegi;
import com.draranex.usuario.aplicativo1.Quiz.quizPato;
import com.draranex.usuario.aplicativo1.Quiz.quizSUS;
import com.draranex.usuario.aplicativo1.Quiz.quizUE;
import com.draranex.usuario.aplicativo1.Quiz.quizVac;
import com.draranex.usuario.aplicativo1.Quiz.resultadoquiz;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The five answer buttons in screen order. Each round scans them to find the right answer,
     * pick the button to tap, and check the colours after the answer.
     */
    private static final int[] OPTIONS = {R.id.respostaBtn1, R.id.respostaBtn2, R.id.respostaBtn3,
            R.id.respostaBtn4, R.id.respostaBtn5};

    /**
     * Card titles on lista_Quiz that must open the Pro dialog rather than start a quiz.
     */
    private static final String[] LOCKED = {"Urgência e Emergência", "Atenção Básica",
            "Enfermagem Clínica", "Patologias", "Legislações", "Cardiologia", "Saude do Trabalhador",
            "Anatomia", "Biossegurança"};

    /** Each quiz class, its bank field and the field that holds the current right answer. */
    private static final Object[][] QUIZZES = {
            {quiz.class, "questionData", "correctAnswer"},
            {quizVac.class, "questionData", "correctAnswer"},
            {quizPato.class, "questionBank", "correctAnswer"},
            {quizBios.class, "questionData", "rightAnswer"},
            {quizSUS.class, "questionBank", "correctAnswer"},
            {quizEnfCli.class, "questionData", "correctAnswer"},
            {quizUE.class, "questionBank", "correctAnswer"},
            {quizLegi.class, "questionData", "correctAnswer"},
    };

    /**
     * Finds a list card by the text of its tituItem and returns that child's fundoCardLista, the
     * view that takes the click. Children without a title are skipped, and a title that no card
     * carries fails the test at once.
     */
    static View card(Activity list, String title) {
        ViewGroup cards = list.findViewById(R.id.criar_aba);
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView t = cards.getChildAt(i).findViewById(R.id.tituItem);
            if (t != null && title.contentEquals(t.getText())) {
                return cards.getChildAt(i).findViewById(R.id.fundoCardLista);
            }
        }
        throw new AssertionError("no card " + title);
    }

    /** Taps each locked card: the Pro dialog shows and nothing starts; its close button shuts it. */
    static void lockedCardsShowPro(Activity list, String[] titles) {
        for (String title : titles) {
            card(list, title).performClick();
            // Idles the main looper so work posted by the click runs before the latest dialog is
            // read.
            ShadowLooper.idleMainLooper();
            Dialog pro = ShadowDialog.getLatestDialog();
            assertTrue(title, pro.isShowing());
            assertNotNull(title, pro.findViewById(R.id.btCompre));
            // A null next intent means the tap started no screen.
            assertNull(title, shadowOf(list).getNextStartedActivity());
            pro.findViewById(R.id.imageButton).performClick();
            assertFalse(title, pro.isShowing());
        }
    }

    /**
     * Returns the drawable resource a view's background was created from, so colours are compared
     * by resource id rather than by pixels.
     */
    private static int resId(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /**
     * Looks the field up only among those declared by the object's own class. A field declared
     * only in a superclass throws NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void menuBarQuizOpensListWhoseGeneralCardStartsQuizAndLockedCardsShowPro() {
        AppHost.start();
        menu_App menu = Robolectric.buildActivity(menu_App.class).setup().get();
        menu.findViewById(R.id.barra_botao_quiz).performClick();
        lista_Quiz list = AppHost.follow(menu, lista_Quiz.class);
        ShadowLooper.idleMainLooper();

        card(list, "Questões Gerais").performClick();
        AppHost.follow(list, quiz.class);

        lockedCardsShowPro(list, LOCKED);
    }

    /** Plays a round on each quiz: right, wrong, right, wrong, right; then the result screen. */
    @Test
    public void everyQuizPlaysFiveDistinctQuestionsToTheResult() throws Exception {
        AppHost.start();
        // Counts, across all eight quizzes, the questions whose right answer is not on the first
        // button. It is checked once, after every round.
        int answersNotOnFirstButton = 0;
        for (Object[] row : QUIZZES) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) row[0];
            String name = cls.getSimpleName();
            Activity q = Robolectric.buildActivity(cls).setup().get();
            ShadowLooper.idleMainLooper();
            Set<String> asked = new HashSet<>();
            for (int n = 1; n <= 5; n++) {
                String where = name + " q" + n;
                assertEquals(where, "Questão " + n,
                        ((TextView) q.findViewById(R.id.contatorQuestaoQuiz)).getText().toString());
                // Set.add returns false for a text already asked in this round, so a repeated
                // question fails the test.
                assertTrue(where + " repeated", asked.add(
                        ((TextView) q.findViewById(R.id.questaoQuiz)).getText().toString()));
                // The activity's current right answer, read under the field name given in the
                // table row.
                String right = (String) field(q, (String) row[2]);
                // Odd questions are answered right and even ones wrong: questions 1, 3 and 5
                // right, 2 and 4 wrong. That gives the 3 right and 2 wrong the result screen must
                // show.
                boolean answerRight = n % 2 == 1;
                Button tap = null;
                Button green = null;
                for (int id : OPTIONS) {
                    Button b = q.findViewById(id);
                    assertTrue(where, b.isEnabled());
                    // green keeps the first button whose text equals the right answer. tap keeps
                    // the first button whose rightness matches the wanted outcome for this
                    // question.
                    boolean isRight = right.contentEquals(b.getText());
                    if (isRight && green == null) green = b;
                    if (tap == null && isRight == answerRight) tap = b;
                }
                assertNotNull(where + " right answer on no button", green);
                if (green != q.findViewById(R.id.respostaBtn1)) answersNotOnFirstButton++;

                // Called by reflection because cls is only known as an Activity. Each quiz class
                // must declare a public checkanswer(View).
                q.getClass().getMethod("checkanswer", View.class).invoke(q, tap);
                ShadowLooper.idleMainLooper();

                for (int id : OPTIONS) {
                    Button b = q.findViewById(id);
                    assertFalse(where, b.isEnabled());
                    // After any answer every button is disabled. Only the right one is green and
                    // all the others are red, whichever was tapped.
                    assertEquals(where, b == green ? R.drawable.shape_verde : R.drawable.shape_vermelho, resId(b));
                }
                Dialog d = ShadowDialog.getLatestDialog();
                assertTrue(where, d.isShowing());
                assertEquals(where, answerRight ? "Correto!" : "Errado!", text(d, R.id.respDialog));
                assertEquals(where, "Resposta: " + right, text(d, R.id.tituDialog));
                int icon = resId(d.findViewById(R.id.imageAlert));
                // The icon is vetor_correto exactly when the answer was right.
                assertEquals(where, answerRight, icon == R.drawable.vetor_correto);
                d.findViewById(R.id.proxq).performClick();
                ShadowLooper.idleMainLooper();
                assertFalse(where, d.isShowing());
                // Before the fifth question, closing the dialog must not leave the quiz. After the
                // fifth it must start the result.
                if (n < 5) assertNull(where, shadowOf(q).getNextStartedActivity());
            }
            resultadoquiz result = AppHost.follow(q, resultadoquiz.class);
            assertEquals(name, "3", ((TextView) result.findViewById(R.id.resultAcertos)).getText().toString());
            assertEquals(name, "2", ((TextView) result.findViewById(R.id.resultErros)).getText().toString());
            assertEquals(name, "Muito Bem!", ((TextView) result.findViewById(R.id.resultEscTotal)).getText().toString());
        }
        // The options are shuffled: over 40 questions the right one cannot always be the first.
        assertTrue(answersNotOnFirstButton > 0);
    }

    /** The draw takes five rows without repeats, so no question may stand twice in a bank. */
    @Test
    public void everyBankHasSixStringRowsAndNoRepeatedQuestion() throws Exception {
        AppHost.start();
        for (Object[] row : QUIZZES) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) row[0];
            Activity q = Robolectric.buildActivity(cls).create().get();
            String[][] bank = (String[][]) field(q, (String) row[1]);
            // At least five rows are needed so a round can draw five distinct questions.
            assertTrue(cls.getSimpleName(), bank.length >= 5);
            Set<String> questions = new HashSet<>();
            for (String[] r : bank) {
                // Each row holds six strings. r[0] is taken as the question text for the repeat
                // check.
                assertEquals(cls.getSimpleName() + ": " + r[0], 6, r.length);
                assertTrue(cls.getSimpleName() + " repeats: " + r[0], questions.add(r[0]));
            }
        }
    }

    @Test
    public void resultBandsFollowTheRightCountAndMenuGoesBackToList() {
        AppHost.start();
        // Pairs of right and wrong counts, with the expected band for each in texts. 5 right gives
        // Parabéns, 3 or 4 give Muito Bem, and 2 or fewer give Estude mais.
        int[][] cases = {{5, 0}, {4, 1}, {3, 2}, {2, 3}, {0, 5}};
        String[] texts = {"Parabéns!", "Muito Bem!", "Muito Bem!", "Estude mais...", "Estude mais..."};
        for (int i = 0; i < cases.length; i++) {
            Intent in = new Intent().putExtra("RIGHT_ANSWER_COUNT", cases[i][0])
                    .putExtra("WRONG_ANSWER_COUNT", cases[i][1]);
            resultadoquiz r = Robolectric.buildActivity(resultadoquiz.class, in).setup().get();
            String where = "right=" + cases[i][0];
            assertEquals(where, "" + cases[i][0], ((TextView) r.findViewById(R.id.resultAcertos)).getText().toString());
            assertEquals(where, "" + cases[i][1], ((TextView) r.findViewById(R.id.resultErros)).getText().toString());
            assertEquals(where, texts[i], ((TextView) r.findViewById(R.id.resultEscTotal)).getText().toString());
            ImageView icon = r.findViewById(R.id.iconequiz);
            // The trophy icon shows only for three right answers or more.
            assertEquals(where, cases[i][0] >= 3, resId(icon) == R.drawable.icone_trofeu);
            assertEquals(where, View.GONE, r.findViewById(R.id.botaoGravar).getVisibility());
        }
    }

    @Test
    public void resultMenuButtonReturnsToQuizListWhenNoAdLoaded() {
        AppHost.start();
        Intent in = new Intent().putExtra("RIGHT_ANSWER_COUNT", 4).putExtra("WRONG_ANSWER_COUNT", 1);
        resultadoquiz r = Robolectric.buildActivity(resultadoquiz.class, in).setup().get();
        ShadowLooper.idleMainLooper();
        // With no ad loaded, the menu button goes straight to lista_Quiz.
        r.findViewById(R.id.botaoMenu).performClick();
        AppHost.follow(r, lista_Quiz.class);
    }

    /** quiz and quizBios go through BannerAdHelper, the others load inline; no-fill leaves each quiz playable. */
    @Test
    public void bannerLoadsThroughStandInWithoutStoppingTheQuiz() {
        AppHost.start();
        // Covers both banner paths named above: quiz and quizBios, plus quizVac as one inline
        // case.
        for (Class<? extends Activity> cls : new Class[]{quiz.class, quizBios.class, quizVac.class}) {
            Activity q = Robolectric.buildActivity(cls).setup().get();
            ShadowLooper.idleMainLooper();
            AdView banner = q.findViewById(R.id.adView);
            // The banner stays visible, and the quiz still stands at question 1 with every option
            // enabled.
            assertEquals(cls.getSimpleName(), View.VISIBLE, banner.getVisibility());
            assertFalse(cls.getSimpleName(), q.isFinishing());
            assertEquals("Questão 1", ((TextView) q.findViewById(R.id.contatorQuestaoQuiz)).getText().toString());
            for (int id : OPTIONS) assertTrue(q.findViewById(id).isEnabled());
        }
    }

    /** quiz alone follows the darkMode preference when it restores the buttons for the next question. */
    @Test
    public void quizRestoresButtonsByDarkMode() throws Exception {
        AppHost.start();
        for (boolean dark : new boolean[]{false, true}) {
            // The flag is written before each build, so the quiz built in each pass sees that
            // pass's value.
            org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("MODE", 0)
                    .edit().putBoolean("darkMode", dark).commit();
            quiz q = Robolectric.buildActivity(quiz.class).setup().get();
            // Any answer followed by Next resets the buttons. The reset background and text colour
            // must follow darkMode, and every button must be enabled again.
            q.checkanswer(q.findViewById(R.id.respostaBtn1));
            ShadowDialog.getLatestDialog().findViewById(R.id.proxq).performClick();
            for (int id : OPTIONS) {
                Button b = q.findViewById(id);
                assertEquals(dark ? R.drawable.shape_branco_1_dark : R.drawable.shape_branco_1, resId(b));
                assertEquals(q.getResources().getColor(dark ? R.color.white : R.color.colorTextHint),
                        b.getCurrentTextColor());
                assertTrue(b.isEnabled());
            }
        }
    }
}

/*
 * Robolectric tests that drive the calculator screens the way a user does: they open a screen
 * directly or through a list, type into the frag_calc rows, flip the frag_calc_switch toggles,
 * then press the calculate button or Enter and read txtResult and the extra line of the result
 * card. The static helpers do the user's part. Each helper that clicks then idles the main looper,
 * so posted work such as screen starts and dialogs has run before the next assertion. The ALL
 * table runs the same input, result-card and back-button checks on every calculator. The other
 * tests each cover one calculator's formula, its bands or branches, the toggles, the explanation
 * screens, or recreation.
 */
package com.draranex.usuario.aplicativo1;

import static com.draranex.usuario.aplicativo1.AppHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.draranex.usuario.aplicativo1.Calculadoras.Explicaue7uf5es.exAU;
import com.draranex.usuario.aplicativo1.Calculadoras.Explicaue7uf5es.exITB;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_AU;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_Alt_Est;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_DPP;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_Dilu_Med;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_Got_Macro;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_Got_Micro;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_Hep;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_IG;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_IMC;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_LDL;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_Peni;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_Resu_Vol;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_Sup_Corp;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_TFGC;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_TFGE;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_iTB;
import com.draranex.usuario.aplicativo1.Lista.Lista_Calc;
import com.draranex.usuario.aplicativo1.Lista.Lista_Especi;
import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.Mulher.PreNatalRH.listaPNRH;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * The JVM default locale from before the test, kept so tearDown can put it back.
     */
    private Locale saved;

    @Before
    public void setUp() {
        saved = Locale.getDefault();
        // The expected results are written with a decimal point, as in "17.3", so formatting is
        // pinned to Locale.US for each test.
        Locale.setDefault(Locale.US);
        AppHost.start();
    }

    @After
    public void tearDown() {
        // Restores the saved locale so the forced US default does not leak into later tests in the
        // same JVM.
        Locale.setDefault(saved);
    }

    // ---- helpers: the user's part on a calculator screen ----

    /** Clicks row {@code row} of the calculator list and follows to the screen it opens. */
    static <T extends Activity> T fromCalcList(int row, Class<T> cls) {
        // Goes through Lista_Calc so the calculator is reached with the same intent a real tap
        // sends, not opened directly.
        Lista_Calc list = open(Lista_Calc.class);
        clickRow(list.findViewById(R.id.list), row);
        // AppHost.follow is given the list screen and the expected class, and its result is
        // returned as that class.
        return AppHost.follow(list, cls);
    }

    static void clickRow(ListView lv, int row) {
        // The row view is built fresh from the adapter, so the click does not depend on the
        // ListView having laid out its children; row doubles as the item id.
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        ShadowLooper.idleMainLooper();
    }

    /** The EditTexts of the frag_calc rows, in screen order. */
    static List<EditText> fields(Activity a) {
        ViewGroup rows = a.findViewById(R.id.inputValores);
        List<EditText> out = new ArrayList<>();
        // Each child of inputValores is one input row, so the list order is the on-screen order; a
        // child without editTxtCalc adds null.
        for (int i = 0; i < rows.getChildCount(); i++) out.add(rows.getChildAt(i).findViewById(R.id.editTxtCalc));
        return out;
    }

    static void type(Activity a, String... values) {
        List<EditText> f = fields(a);
        // Values fill the fields from the top; extra values throw IndexOutOfBoundsException, and
        // fields past the last value keep their text.
        for (int i = 0; i < values.length; i++) f.get(i).setText(values[i]);
    }

    /** The frag_calc_switch rows' groups, in screen order. */
    static RadioGroup toggle(Activity a, int n) {
        ViewGroup rows = a.findViewById(R.id.toggleButtons);
        // n counts the toggle rows from the top, starting at 0.
        return rows.getChildAt(n).findViewById(R.id.radioGroup);
    }

    static void tick(Activity a, int n, int side) {
        ((RadioButton) toggle(a, n).findViewById(side)).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void press(Activity a) {
        a.findViewById(R.id.btnCalc).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void enter(EditText field) {
        // Sends both the key-down and the key-up of Enter, so a key listener on either action sees
        // the key.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    static String result(Activity a) {
        return ((TextView) a.findViewById(R.id.txtResult)).getText().toString();
    }

    /** The line the code adds to the result card below txtResult. */
    static TextView extra(Activity a) {
        // Child 0 of fundoResultado is txtResult; child 1 is the line the screen adds under it,
        // such as the weight class or the renal band.
        return (TextView) ((LinearLayout) a.findViewById(R.id.fundoResultado)).getChildAt(1);
    }

    static boolean cardShown(Activity a) {
        return a.findViewById(R.id.cardResult).getVisibility() == View.VISIBLE;
    }

    /** Picks a date in the DatePickerDialog that a tap on {@code field} opens (month 1-based). */
    static void pickDate(EditText field, int year, int month, int day) {
        field.performClick();
        ShadowLooper.idleMainLooper();
        // The tap on the field is expected to have shown a DatePickerDialog, which is the latest
        // dialog once the looper has idled.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run from 0, so the 1-based month is lowered by one.
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Types, presses the calculate button and returns the text, so each one-line check reads as
     * inputs followed by the expected result.
     */
    static String calc(Activity a, String... values) {
        type(a, values);
        press(a);
        return result(a);
    }

    // ---- every calculator: empty field, lone dot, Enter, result card, back ----

    private static final String FILL = "Preencha os Valores Corretamente";

    /** class, inputs, shown result, back goes to Lista_Calc (else finishes). */
    private static final Object[][] ALL = {
            {calc_IMC.class, new String[]{"50", "170"}, "17.3", true},
            {calc_Got_Macro.class, new String[]{"1000", "24"}, "13.9 gts/min", true},
            {calc_Got_Micro.class, new String[]{"1000", "12"}, "83.3 gts/min", true},
            {calc_TFGC.class, new String[]{"80", "2.0", "60"}, "25.0 mL/min", true},
            {calc_TFGE.class, new String[]{"1.8", "50"}, "42.9 ml/min/1.73m²", true},
            {calc_Hep.class, new String[]{"10000", "25000", "5"}, "Ministrar: 2.0 mL", true},
            {calc_Peni.class, new String[]{"600000", "5000000", "10"}, "Ministrar: 1.2 mL", true},
            {calc_Dilu_Med.class, new String[]{"1000", "250", "5"}, "Ministrar: 1.2 mL", true},
            {calc_Sup_Corp.class, new String[]{"180", "90"}, "2.1 m²", true},
            {calc_Resu_Vol.class, new String[]{"80", "30"},
                    "Gotej. nas primeiras 8h:\n200.0 gts/min\n\nGotej. nas 16h seguintes:\n100.0 gts/min", true},
            {calc_LDL.class, new String[]{"240", "45", "200"}, "155.0 mg/dL", true},
            {calc_Alt_Est.class, new String[]{"52", "70"}, "166.7 cm", true},
            {calc_iTB.class, new String[]{"140", "100"}, "1.4", true},
            {calc_AU.class, new String[]{"30", "31"}, "P90", false},
            {Calc_Molde_2switch.class, new String[]{"1", "2", "3"}, "6.0", true},
            {calc_IG.class, null, "0 Semanas", false},
            {calc_DPP.class, null, null, false},
    };

    /**
     * Per row: the card starts hidden, an empty or lone-dot last field shows FILL, Enter in the
     * last field computes, then the back button either starts Lista_Calc and finishes or only
     * finishes.
     */
    @Test
    public void everyCalculatorChecksInputShowsCardAndGoesBack() {
        for (Object[] row : ALL) {
            // row[0] is always an Activity subclass in ALL, so the unchecked cast holds.
            @SuppressWarnings("unchecked") Class<? extends Activity> cls = (Class<? extends Activity>) row[0];
            String[] in = (String[]) row[1];
            String name = cls.getSimpleName();
            Activity a = open(cls);
            assertFalse(name + " card hidden at start", cardShown(a));
            // A null input list marks the date calculators, whose fields are filled by a date
            // picker rather than typed.
            if (in != null) {
                List<EditText> f = fields(a);
                assertEquals(name, in.length, f.size());
                type(a, in);
                EditText last = f.get(f.size() - 1);
                // Only the last field is emptied, so the FILL message must come from that one
                // field and not from the others.
                last.setText("");
                press(a);
                assertTrue(name + " card shown", cardShown(a));
                assertEquals(name + " empty field", FILL, result(a));
                // A lone "." is not a number, so the screen is expected to show FILL rather than
                // fail on parsing.
                last.setText(".");
                press(a);
                assertEquals(name + " lone dot keeps the text", FILL, result(a));
                last.setText(in[in.length - 1]);
                if (cls == Calc_Molde_2switch.class) press(a); // the template has no Enter handler
                else enter(last);
                // For example, calc_IMC with 50 and 170 gives 50 / 1.70² = 17.30, shown as "17.3".
                assertEquals(name + " Enter in the last field", row[2], result(a));
                // A lone dot after a good result must replace that result with FILL, not leave the
                // old number on the card.
                last.setText(".");
                press(a);
                assertEquals(name + " lone dot after a result", FILL, result(a));
            } else {
                press(a);
                assertTrue(name + " card shown", cardShown(a));
                // A null expected text skips the text check and keeps only the card check.
                if (row[2] != null) assertEquals(name, row[2], result(a));
            }
            a.findViewById(R.id.voltar).performClick();
            ShadowLooper.idleMainLooper();
            // row[3] tells whether back goes to Lista_Calc; every calculator must finish either
            // way.
            if ((Boolean) row[3]) {
                assertEquals(name + " back", Lista_Calc.class.getName(),
                        shadowOf(a).getNextStartedActivity().getComponent().getClassName());
                assertTrue(name + " back finishes", a.isFinishing());
            } else {
                assertTrue(name + " back finishes", a.isFinishing());
            }
        }
    }

    /**
     * Each toggle must start checked on the side the calculation uses when nobody touches it.
     */
    @Test
    public void togglesStartOnTheChoiceTheDefaultButtonComputes() {
        // TFGC: the default computes Homem.
        calc_TFGC tfgc = open(calc_TFGC.class);
        assertEquals(R.id.btnLeft, toggle(tfgc, 0).getCheckedRadioButtonId());
        assertEquals("Homem", ((TextView) toggle(tfgc, 0).findViewById(R.id.btnLeft)).getText().toString());
        // TFGE: the default computes Homem / Não-Negro.
        calc_TFGE tfge = open(calc_TFGE.class);
        assertEquals(R.id.btnLeft, toggle(tfge, 0).getCheckedRadioButtonId());
        assertEquals(R.id.btnLeft, toggle(tfge, 1).getCheckedRadioButtonId());
        assertEquals("Não-Negro", ((TextView) toggle(tfge, 1).findViewById(R.id.btnLeft)).getText().toString());
        // With the defaults on, choosing only Mulher switches the formula.
        tick(tfge, 0, R.id.btnRight);
        // Only the sex toggle is changed, so the race toggle stays on its default left side.
        assertEquals("114.4 ml/min/1.73m²", calc(tfge, "0.6", "40"));
        // Alt_Est: the default computes Homem (formula one).
        calc_Alt_Est alt = open(calc_Alt_Est.class);
        assertEquals(R.id.btnLeft, toggle(alt, 0).getCheckedRadioButtonId());
        assertEquals("Homem", ((TextView) toggle(alt, 0).findViewById(R.id.btnLeft)).getText().toString());
        // The two-toggle template: the default sums, the same side in both groups.
        Calc_Molde_2switch molde = open(Calc_Molde_2switch.class);
        assertEquals(R.id.btnLeft, toggle(molde, 0).getCheckedRadioButtonId());
        assertEquals(R.id.btnLeft, toggle(molde, 1).getCheckedRadioButtonId());
    }

    // ---- one computing test per calculator, reached as a user reaches it ----

    @Test
    public void imcFromList() {
        // 70 / 1.75² = 22.86, rounded to "22.9", which falls in the "Peso Adequado" band.
        calc_IMC a = fromCalcList(0, calc_IMC.class);
        assertEquals("22.9", calc(a, "70", "175"));
        assertEquals("Peso Adequado", extra(a).getText().toString());
    }

    @Test
    public void macroDropsFromList() {
        // 500 mL over 8 h at three macro drops per minute per mL/h: 500 / (8 × 3) = 20.83, shown
        // as "20.8".
        assertEquals("20.8 gts/min", calc(fromCalcList(1, calc_Got_Macro.class), "500", "8"));
    }

    @Test
    public void microDropsFromList() {
        // For micro drops the rate is mL per hour: 500 / 8 = 62.5.
        assertEquals("62.5 gts/min", calc(fromCalcList(2, calc_Got_Micro.class), "500", "8"));
    }

    @Test
    public void cockcroftGaultFromList() {
        calc_TFGC a = fromCalcList(3, calc_TFGC.class);
        // The fields are age, creatinine and weight: (140 − 60) × 72 / (72 × 1.0) = 80.0, in the
        // "IR Leve" band.
        assertEquals("80.0 mL/min", calc(a, "60", "1.0", "72"));
        assertEquals("IR Leve", extra(a).getText().toString());
    }

    @Test
    public void ckdEpiFromList() {
        calc_TFGE a = fromCalcList(4, calc_TFGE.class);
        // Both toggles are moved to their right side before calculating, so neither default
        // applies.
        tick(a, 0, R.id.btnRight);
        tick(a, 1, R.id.btnRight);
        assertEquals("131.9 ml/min/1.73m²", calc(a, "0.6", "40"));
    }

    @Test
    public void heparinFromList() {
        // The fields are prescribed dose, vial strength and vial volume: 5000 × 5 / 25000 = 1.0
        // mL.
        assertEquals("Ministrar: 1.0 mL", calc(fromCalcList(5, calc_Hep.class), "5000", "25000", "5"));
    }

    @Test
    public void penicillinFromList() {
        // 1200000 × 8 / 5000000 = 1.92, shown as "1.9".
        assertEquals("Ministrar: 1.9 mL", calc(fromCalcList(6, calc_Peni.class), "1200000", "5000000", "8"));
    }

    @Test
    public void dilutionFromList() {
        // Here the first field is the available amount: 150 × 10 / 500 = 3.0 mL.
        assertEquals("Ministrar: 3.0 mL", calc(fromCalcList(7, calc_Dilu_Med.class), "500", "150", "10"));
    }

    @Test
    public void proRowsOpenOnlyTheProDialog() {
        Lista_Calc list = open(Lista_Calc.class);
        ListView lv = list.findViewById(R.id.list);
        // List rows 8 to 12 are expected to show a dialog holding btCompre instead of opening a
        // calculator.
        for (int row = 8; row <= 12; row++) {
            clickRow(lv, row);
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue("row " + row, d.isShowing());
            assertTrue("row " + row, d.findViewById(R.id.btCompre) != null);
            // No activity may have started; the dialog is the only effect of the tap.
            assertNull("row " + row, shadowOf(list).getNextStartedActivity());
            // imageButton closes the dialog, so the next row's dialog is the latest one.
            d.findViewById(R.id.imageButton).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void bodySurface() {
        // Consistent with √(170 × 70 / 3600) = 1.82, shown as "1.8".
        assertEquals("1.8 m²", calc(open(calc_Sup_Corp.class), "170", "70"));
    }

    @Test
    public void parkland() {
        calc_Resu_Vol a = open(calc_Resu_Vol.class);
        // 4 × 70 kg × 20 % = 5600 mL; half over 8 h gives 2800 / (8 × 3) = 116.7 and the other
        // half over 16 h gives 58.3 drops per minute.
        assertEquals("Gotej. nas primeiras 8h:\n116.7 gts/min\n\nGotej. nas 16h seguintes:\n58.3 gts/min",
                calc(a, "70", "20"));
        assertEquals("\nCristalóide total em 24h: 5600 mL", extra(a).getText().toString());
    }

    @Test
    public void ldl() {
        // 200 − 50 − 150 / 5 = 120.0.
        assertEquals("120.0 mg/dL", calc(open(calc_LDL.class), "200", "50", "150"));
    }

    @Test
    public void estimatedHeight() {
        assertEquals("168.0 cm", calc(open(calc_Alt_Est.class), "52", "60"));
    }

    @Test
    public void ankleBrachialIndex() {
        calc_iTB a = open(calc_iTB.class);
        // 120 / 100 = 1.2, which falls in the "Normal" band.
        assertEquals("1.2", calc(a, "120", "100"));
        assertEquals("Normal", extra(a).getText().toString());
    }

    @Test
    public void gestationalAgeFromList() {
        calc_IG a = fromCalcList(13, calc_IG.class);
        List<EditText> f = fields(a);
        // The two picked dates are 19 days apart, so whole weeks give "2 Semanas".
        pickDate(f.get(0), 2024, 1, 1);
        pickDate(f.get(1), 2024, 1, 20);
        assertEquals("01/01/24", f.get(0).getText().toString());
        assertEquals("20/01/24", f.get(1).getText().toString());
        press(a);
        assertEquals("2 Semanas", result(a));
    }

    @Test
    public void dueDateFromList() {
        calc_DPP a = fromCalcList(14, calc_DPP.class);
        pickDate(fields(a).get(0), 2024, 1, 1);
        assertEquals("01/01/24", fields(a).get(0).getText().toString());
        press(a);
        assertEquals("Data Provável do Parto:\n\n07/10/24", result(a));
    }

    @Test
    public void uterineHeightFromList() {
        calc_AU a = fromCalcList(15, calc_AU.class);
        assertEquals("P50", calc(a, "20", "18"));
        assertEquals("Entre as curvas inferiores e superiores.", extra(a).getText().toString());
    }

    @Test
    public void otherListsOpenTheirCalculators() {
        Lista_Especi especi = open(Lista_Especi.class);
        ListView women = especi.findViewById(R.id.list);
        // Rows 3 and 4 of the specialty list must reach the due-date and gestational-age
        // calculators.
        clickRow(women, 3);
        AppHost.follow(especi, calc_DPP.class);
        clickRow(women, 4);
        AppHost.follow(especi, calc_IG.class);

        listaPNRH pnrh = open(listaPNRH.class);
        ViewGroup rows = pnrh.findViewById(R.id.criar_aba);
        View au = null;
        // The AU card is found by its title, so the test does not depend on where it sits in
        // criar_aba.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.tituItem);
            if (t != null && t.getText().toString().equals("Percentis da Medida da AU")) au = rows.getChildAt(i);
        }
        au.findViewById(R.id.fundoCardLista).performClick();
        ShadowLooper.idleMainLooper();
        AppHost.follow(pnrh, calc_AU.class);
    }

    @Test
    public void templateSumsByDefault() {
        // 1.5 + 2 + 0.04 = 3.54, shown as "3.5".
        assertEquals("3.5", calc(open(Calc_Molde_2switch.class), "1.5", "2", "0.04"));
    }

    @Test
    public void explanationScreensLeadToTheirCalculators() {
        exAU au = open(exAU.class);
        TextView step = au.findViewById(R.id.etapa);
        assertTrue(step.getText().toString().startsWith("Sobre o Cálculo"));
        // The first "proximo" moves from "Sobre o Cálculo" to "Conduta"; the second leaves the
        // steps and opens the calculator.
        au.findViewById(R.id.proximo).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(step.getText().toString().startsWith("Conduta"));
        au.findViewById(R.id.proximo).performClick();
        ShadowLooper.idleMainLooper();
        AppHost.follow(au, calc_AU.class);
        au.findViewById(R.id.voltar).performClick();
        AppHost.follow(au, listaPNRH.class);
        assertTrue(au.isFinishing());

        exITB itb = open(exITB.class);
        step = itb.findViewById(R.id.etapa);
        // For exITB one "proximo" reaches "Descrição do Procedimento", and the next opens
        // calc_iTB.
        itb.findViewById(R.id.proximo).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(step.getText().toString().startsWith("Descrição do Procedimento"));
        itb.findViewById(R.id.proximo).performClick();
        ShadowLooper.idleMainLooper();
        AppHost.follow(itb, calc_iTB.class);
        itb.findViewById(R.id.voltar).performClick();
        AppHost.follow(itb, menu_App.class);
        assertTrue(itb.isFinishing());
    }

    @Test
    public void explanationNextOpensTheCalculatorAgainAfterComingBack() {
        // The controller gives manual lifecycle control, so the explanation can be sent to the
        // background and brought back.
        ActivityController<exAU> c = Robolectric.buildActivity(exAU.class).setup();
        exAU au = c.get();
        au.findViewById(R.id.proximo).performClick();
        au.findViewById(R.id.proximo).performClick();
        ShadowLooper.idleMainLooper();
        calc_AU calc = AppHost.follow(au, calc_AU.class);
        // The explanation is paused and stopped as if covered by the calculator, then the
        // calculator is closed with back.
        c.pause().stop();
        calc.onBackPressed();
        assertTrue(calc.isFinishing());
        // After restart and resume, one more "proximo" must open the calculator again instead of
        // doing nothing.
        c.restart().resume();
        au.findViewById(R.id.proximo).performClick();
        ShadowLooper.idleMainLooper();
        AppHost.follow(au, calc_AU.class);
        c.pause().stop().destroy();
    }

    @Test
    public void inputsDoNotTakeAnotherFieldsTextWhenTheScreenIsRecreated() {
        ActivityController<Calc_Molde_2switch> molde = Robolectric.buildActivity(Calc_Molde_2switch.class).setup();
        type(molde.get(), "1", "2", "3");
        // Recreation must give each field its own saved text back, not another field's text.
        molde.recreate();
        List<EditText> f = fields(molde.get());
        assertEquals("1", f.get(0).getText().toString());
        assertEquals("2", f.get(1).getText().toString());
        assertEquals("3", f.get(2).getText().toString());
        ActivityController<calc_IMC> imc = Robolectric.buildActivity(calc_IMC.class).setup();
        type(imc.get(), "80", "170");
        imc.recreate();
        // calc_IMC is expected to come back with an empty first field after recreation.
        assertEquals("", fields(imc.get()).get(0).getText().toString());
        molde.pause().stop().destroy();
        imc.pause().stop().destroy();
    }

    // ---- the rules and branches the results rest on ----

    @Test
    public void imcWeightClasses() {
        calc_IMC a = open(calc_IMC.class);
        // Each row is weight, height, expected result and expected class; 114 / 1.70² = 39.4 shows
        // the upper end of Obesidade II.
        String[][] cases = {
                {"40", "170", "13.8", "Muito Baixo Peso"},
                {"50", "170", "17.3", "Baixo Peso"},
                {"80", "170", "27.7", "Sobrepeso"},
                {"95", "170", "32.9", "Obesidade I"},
                {"110", "170", "38.1", "Obesidade II"},
                {"114", "170", "39.4", "Obesidade II"},
                {"130", "170", "45.0", "Obesidade III"},
        };
        for (String[] c : cases) {
            assertEquals(c[0], c[2], calc(a, c[0], c[1]));
            assertEquals(c[0], c[3], extra(a).getText().toString());
        }
        // ≤ bounds are inclusive: exactly 25 is still "Peso Adequado".
        calc(a, "25", "100");
        assertEquals("Peso Adequado", extra(a).getText().toString());
        // An empty weight must hide the extra line, not leave the previous class shown.
        calc(a, "", "170");
        assertEquals(View.GONE, extra(a).getVisibility());
    }

    @Test
    public void cockcroftGaultSexAndRenalBands() {
        calc_TFGC a = open(calc_TFGC.class);
        // With Mulher checked the male result is scaled by 0.85: 80 × 0.85 = 68.0.
        tick(a, 0, R.id.btnRight);
        assertEquals("68.0 mL/min", calc(a, "60", "1.0", "72"));
        tick(a, 0, R.id.btnLeft);
        // The rows give 100, 80, 30, 25 and about 10.4 mL/min; for example (140 − 90) × 60 / (72 ×
        // 4.0) = 10.4 is "IR Terminal".
        String[][] cases = {
                {"40", "1.0", "72", "Função Renal Normal"},
                {"60", "1.0", "72", "IR Leve"},
                {"80", "2.0", "72", "IR Moderada"},
                {"80", "2.0", "60", "IR Severa"},
                {"90", "4.0", "60", "IR Terminal"},
        };
        for (String[] c : cases) {
            calc(a, c[0], c[1], c[2]);
            assertEquals(c[0] + "/" + c[1], c[3], extra(a).getText().toString());
        }
    }

    @Test
    public void ckdEpiSexAndRaceToggles() {
        calc_TFGE a = open(calc_TFGE.class);
        // The values are typed once and reused, so only the race toggle changes between the first
        // two results.
        type(a, "1.8", "50");
        tick(a, 1, R.id.btnRight); // Homem / Negro
        press(a);
        assertEquals("49.6 ml/min/1.73m²", result(a));
        tick(a, 0, R.id.btnRight); // Mulher / Negro
        assertEquals("131.9 ml/min/1.73m²", calc(a, "0.6", "40"));
        tick(a, 1, R.id.btnLeft); // Mulher / Não-Negro
        assertEquals("114.4 ml/min/1.73m²", calc(a, "0.6", "40"));
        tick(a, 0, R.id.btnLeft); // Homem / Não-Negro
        assertEquals("42.9 ml/min/1.73m²", calc(a, "1.8", "50"));
    }

    @Test
    public void estimatedHeightSexAndAgeBranches() {
        calc_Alt_Est a = open(calc_Alt_Est.class);
        // Left (Homem) is the default and is checked first; after Mulher, two ages are tried
        // before going back to Homem.
        assertEquals("166.7 cm", calc(a, "52", "70"));
        tick(a, 0, R.id.btnRight);
        assertEquals("156.7 cm", calc(a, "48", "60"));
        assertEquals("159.6 cm", calc(a, "50", "70"));
        tick(a, 0, R.id.btnLeft);
        assertEquals("168.0 cm", calc(a, "52", "60"));
    }

    @Test
    public void ankleBrachialClasses() {
        calc_iTB a = open(calc_iTB.class);
        // The ratios are 0.8, 0.6, 0.3 and 1.4, one row for each class.
        String[][] cases = {
                {"80", "100", "Síndrome Isquêmica Leve"},
                {"60", "100", "Síndrome Isquêmica Moderada"},
                {"30", "100", "Síndrome Isquêmica Grave"},
                {"140", "100", "Artérias Não Compressíveis"},
        };
        for (String[] c : cases) {
            calc(a, c[0], c[1]);
            assertEquals(c[0], c[2], extra(a).getText().toString());
        }
        calc(a, "", "100");
        assertEquals(View.GONE, extra(a).getVisibility());
    }

    @Test
    public void uterineHeightBandsAndWeekErrors() {
        calc_AU a = open(calc_AU.class);
        // Each row is week, height, expected percentile and line; weeks below 13, week 40 and the
        // non-whole week 20.5 all give the gestational-age error.
        String[][] cases = {
                {"13", "7.5", "P10", "Abaixo da curva inferior."},
                {"13", "9", "P25", "Próximo da curva inferior"},
                {"13", "11", "P50", "Entre as curvas inferiores e superiores."},
                {"13", "12", "P75", "Próximo da curva superior."},
                {"13", "13", "P90", "Acima da curva superior."},
                {"39", "32.5", "P10", "Abaixo da curva inferior."},
                {"12", "10", "Erro na Idade Gestacional", "O cálculo só é realizado\na partir da 13° semana"},
                {"40", "35", "Erro na Idade Gestacional", "Possível Caso de Pós-Datismo"},
                {"20.5", "18", "Erro na Idade Gestacional", "Possível Caso de Pós-Datismo"},
        };
        for (String[] c : cases) {
            assertEquals(c[0] + "/" + c[1], c[2], calc(a, c[0], c[1]));
            assertEquals(c[0] + "/" + c[1], c[3], extra(a).getText().toString());
        }
        // An empty height must hide the extra line.
        calc(a, "20", "");
        assertEquals(View.GONE, extra(a).getVisibility());
    }

    @Test
    public void gestationalAgeSingularWeek() {
        calc_IG a = open(calc_IG.class);
        List<EditText> f = fields(a);
        pickDate(f.get(0), 2024, 1, 1);
        // Seven days apart is exactly one week, which must use the singular "Semana".
        pickDate(f.get(1), 2024, 1, 8);
        press(a);
        assertEquals("1 Semana", result(a));
    }

    @Test
    public void parklandTotalLineHiddenOnEmpty() {
        calc_Resu_Vol a = open(calc_Resu_Vol.class);
        calc(a, "80", "30");
        // 4 × 80 × 30 = 9600 mL.
        assertEquals("\nCristalóide total em 24h: 9600 mL", extra(a).getText().toString());
        calc(a, "80", "");
        assertEquals(View.GONE, extra(a).getVisibility());
    }

    @Test
    public void templateTogglesPickSumOrDifference() {
        Calc_Molde_2switch a = open(Calc_Molde_2switch.class);
        // Values 10, 2.5 and 1: the difference is 10 − 2.5 − 1 = 6.5 and the sum is 13.5.
        type(a, "10", "2.5", "1");
        tick(a, 1, R.id.btnRight); // different sides: difference
        press(a);
        assertEquals("6.5", result(a));
        tick(a, 0, R.id.btnRight); // same sides: sum
        press(a);
        assertEquals("13.5", result(a));
        tick(a, 1, R.id.btnLeft); // different sides again
        press(a);
        assertEquals("6.5", result(a));
    }
}

/*
 * Opens each calculator screen under Robolectric and enters inputs through the CalculatorsTest
 * helpers. Each test checks the text the screen shows. The default locale is switched to US before
 * each test and put back after it, so the expected strings can use a dot as the decimal mark.
 */
package com.draranex.usuario.aplicativo1;

import static com.draranex.usuario.aplicativo1.AppHost.open;
import static com.draranex.usuario.aplicativo1.CalculatorsTest.calc;
import static com.draranex.usuario.aplicativo1.CalculatorsTest.enter;
import static com.draranex.usuario.aplicativo1.CalculatorsTest.extra;
import static com.draranex.usuario.aplicativo1.CalculatorsTest.fields;
import static com.draranex.usuario.aplicativo1.CalculatorsTest.result;
import static com.draranex.usuario.aplicativo1.CalculatorsTest.tick;
import static com.draranex.usuario.aplicativo1.CalculatorsTest.type;
import static org.junit.Assert.assertEquals;

import com.draranex.usuario.aplicativo1.Calculadoras.calc_AU;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_Alt_Est;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_TFGC;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_TFGE;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_iTB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** Calculator slips that gave wrong results, each mended in place. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorSlipsTest {

    /**
     * The default locale the JVM had before the test; tearDown restores it so later tests aren't
     * affected.
     */
    private Locale saved;

    @Before
    public void setUp() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        // Sets up the startup provider that Robolectric doesn't create on its own, before any
        // screen is opened.
        AppHost.start();
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    @Test
    public void ankleBrachialRatiosOnABandLimit() {
        calc_iTB a = open(calc_iTB.class);
        // 90 over 100 gives 0.9, a value on a band limit, and the extra text must read Normal. The
        // 40 over 100 case checks 0.4, the lower limit.
        assertEquals("0.9", calc(a, "90", "100"));
        assertEquals("Normal", extra(a).getText().toString());
        assertEquals("0.4", calc(a, "40", "100"));
        assertEquals("Síndrome Isquêmica Grave", extra(a).getText().toString());
    }

    @Test
    public void uterineHeightOnATableLimit() {
        calc_AU a = open(calc_AU.class);
        assertEquals("P10", calc(a, "13", "7.9"));
        assertEquals("P75", calc(a, "22", "22.9"));
    }

    @Test
    public void cockcroftGaultClearanceInMlPerMinute() {
        // The three inputs must give 80.0 with one decimal and the mL/min unit.
        assertEquals("80.0 mL/min", calc(open(calc_TFGC.class), "60", "1.0", "72"));
    }

    @Test
    public void enterComputesWhatTheTogglesShow() {
        calc_TFGE e = open(calc_TFGE.class);
        // Both toggles are switched to their right-hand option before the values are typed.
        tick(e, 0, R.id.btnRight);
        tick(e, 1, R.id.btnRight);
        type(e, "0.6", "40");
        // Pressing enter on the second field, not the button, must trigger the calculation and use
        // the toggle states now shown.
        enter(fields(e).get(1));
        assertEquals("131.9 ml/min/1.73m²", result(e));

        calc_Alt_Est h = open(calc_Alt_Est.class);
        tick(h, 0, R.id.btnRight);
        type(h, "48", "60");
        enter(fields(h).get(1));
        assertEquals("156.7 cm", result(h));
    }
}

/*
 * Drives each list screen under Robolectric and checks where every tap leads. Expected targets are
 * written as space-separated strings, and rows() splits them into one array per ListView. check()
 * opens a screen, collects its ListViews through blocks(), taps each row with clickRow() and
 * checks the started intent with assertOpened(); a PRO entry instead expects the Pro dialog and
 * its store button. checkCards() reaches a card screen by tapping a row on its parent list, then
 * taps each card the same way. Both end with assertBackStarts(), which expects the named screen to
 * start and the current one to finish.
 */
package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row or card of the list screens opens what the code names (an own screen,
 * an external link, or the Pro dialog), and back starts the screen the code names.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Prepended to every target that is not an address, so targets are written relative to the app
     * package; "Lista.Lista_Calc" becomes P plus that text for Class.forName and for the component
     * check.
     */
    private static final String P = "com.draranex.usuario.aplicativo1.";
    /**
     * Marks a row that must open the Pro dialog and start nothing. Both check() and the tint test
     * compare a whole token with PRO.equals, so the marker must stand alone between spaces.
     */
    private static final String PRO = "PRO";
    /**
     * The address the Pro dialog's buy button must open on the calculator list; the specialties
     * and exam lists expect STORE_EXAMPLE instead.
     */
    private static final String STORE_PRO = "https://play.google.com/store/apps/details?id=com.enfbolso.enfbolsopro";
    private static final String STORE_EXAMPLE = "https://play.google.com/store/apps/details?id=com.example.proversion";
    /**
     * Prefix of the legal texts opened by the last card of each network screen; each checkCards
     * call appends a year folder and page name.
     */
    private static final String PORTARIA = "http://bvsms.saude.gov.br/bvs/saudelegis/gm/";

    /** Each ListView of the screen, in display order: the target of each row (class, address or the Pro dialog). */
    private static String[][] rows(String... lists) {
        // Each argument becomes one row array. Splitting on a single space means a double space
        // would add an empty target, which would break the row-count check against the adapter.
        String[][] r = new String[lists.length][];
        for (int i = 0; i < lists.length; i++) r[i] = lists[i].split(" ");
        return r;
    }

    /** The three lists with Pro rows. */
    private static final String[][] ESPECI = rows(
            "Mulher.Cancer.listaCA Mulher.PreNatalRH.listaPNRH Mulher.PreNatalAR.listaPNAR Calculadoras.calc_DPP Calculadoras.calc_IG",
            "Pediatria.PedNecessBasic PRO PRO PRO Pediatria.PedAleiMat Pediatria.PedTecAlei");
    /**
     * Package prefixes for calculator and exam targets; each concatenated piece ends in one space
     * so the next prefix starts a new token.
     */
    private static final String CA = "Calculadoras.", EX = "Exames.";
    /**
     * One ListView of sixteen rows: eight calculators, five PRO rows at positions 8 to 12, then
     * IG, DPP and AU at 13 to 15.
     */
    private static final String[][] CALC = rows(
            CA + "calc_IMC " + CA + "calc_Got_Macro " + CA + "calc_Got_Micro " + CA + "calc_TFGC " + CA + "calc_TFGE "
                    + CA + "calc_Hep " + CA + "calc_Peni " + CA + "calc_Dilu_Med PRO PRO PRO PRO PRO "
                    + CA + "calc_IG " + CA + "calc_DPP " + CA + "calc_AU");
    /**
     * One ListView of twenty-three rows, nine of them PRO; for example position 4 (after ExMB)
     * must open the Pro dialog and position 5 opens ExFerrit.
     */
    private static final String[][] EXAME = rows(
            EX + "ExPlaquet " + EX + "ExCreatinina " + EX + "ExCPK " + EX + "ExMB PRO " + EX + "ExFerrit " + EX + "ExGlicoS PRO "
                    + EX + "ExEritro " + EX + "ExLeuco " + EX + "ExLipase PRO " + EX + "ExPot PRO PRO PRO "
                    + EX + "ExTGO " + EX + "ExTGP PRO " + EX + "ExTrop PRO PRO PRO");

    /**
     * AppHost.start() runs before every test method, ahead of any screen being built.
     */
    @Before
    public void setUp() {
        AppHost.start();
    }

    /**
     * Seven list screens, one check() each. The second argument is the address the Pro dialog's
     * buy button must open; it is null where the screen has no PRO row, because check() reads it
     * only for PRO rows.
     */
    @Test
    public void listViewScreensOpenEveryRowAndGoBackToMenu() throws Exception {
        // Two ListViews: six vaccine screens, then five network screens.
        check("Lista.Lista_At_Basic", null, rows(
                "Vacinas.vacinacrianca Vacinas.vacinaadolescente Vacinas.vacinaadulto Vacinas.vacinaidoso Vacinas.vacinagestante Vacinas.vacinaCovid",
                "Paginas.Redes.ceg Paginas.Redes.rue Paginas.Redes.raps Paginas.Redes.rapdef Paginas.Redes.racc"));
        // The specialties screen's second list has PRO rows at positions 1 to 3.
        check("Lista.Lista_Especi", STORE_EXAMPLE, ESPECI);
        // The second list starts with an address, so assertOpened expects an ACTION_VIEW of it
        // there rather than a class name.
        check("Lista.Lista_Medic", null, rows(
                "Paginas.procedimentos.medicamento.paginamedcerto Paginas.procedimentos.medicamento.paginamediv"
                        + " Paginas.procedimentos.medicamento.paginamedim Paginas.procedimentos.medicamento.paginamedsc"
                        + " Paginas.procedimentos.medicamento.paginamedid",
                "https://www.conass.org.br/wp-content/uploads/2022/01/RENAME-2022.pdf Paginas.Medicamentos.med_Analg_Op"
                        + " Paginas.Medicamentos.med_AINES Paginas.Medicamentos.med_AIEs Paginas.Medicamentos.med_Anti_Aler"
                        + " Paginas.Medicamentos.lista_Anti Paginas.Medicamentos.med_Analg Paginas.Medicamentos.med_Neuro_Convul"));
        // Local prefixes keep each row one token after concatenation.
        String ef = "Paginas.procedimentos.Exame_Fisico.", tc = "Paginas.procedimentos.Tecnicas.";
        check("Lista.Lista_Proced", null, rows(
                ef + "paginaexfisicneuro " + ef + "paginaexfisiccabec " + ef + "paginaexfisiccardio " + ef + "paginaexfisicresp "
                        + ef + "paginaexfisicabd " + ef + "paginaexfisicgenito " + ef + "paginaexfisicloc " + ef + "paginaexfisicteg",
                tc + "paginaTecPa " + tc + "paginaTecSinaisVit " + tc + "paginaTecLavarMao " + tc + "paginaTecCurativo "
                        + tc + "paginaTecAcesso " + tc + "paginaTecTrasSangue " + tc + "paginaTecLuvaEst " + tc + "paginaTecAsp "
                        + tc + "paginaTecSNGeSNE " + tc + "paginaTecDreno " + tc + "paginaTecSondaInter " + tc + "paginaexfisicsvd "
                        + tc + "paginaTecBolsaOst"));
        String pt = "Paginas.PatologiasHtml.";
        // Six strings for six ListViews. The number of lists found is asserted against the number
        // of strings, so a new group on the screen needs a new string here.
        check("Lista.Lista_Pato", null, rows(
                pt + "cardio_icc " + pt + "cardio_iam " + pt + "cardio_ivc " + pt + "cardio_has",
                pt + "endocri_dm",
                pt + "pneumo_sdra " + pt + "pneumo_embp " + pt + "pneumo_dpoc " + pt + "pneumo_pnm " + pt + "pneumo_tub",
                pt + "nefro_ira " + pt + "nefro_irc " + pt + "nefro_itu " + pt + "nefro_litiase",
                pt + "gastro_gastri " + pt + "gastro_ulpep " + pt + "gastro_sii " + pt + "gastro_peri " + pt + "hepato_hepviral",
                pt + "neuro_ave " + pt + "neuro_hans " + pt + "neuro_tce"));
        // Only this screen expects STORE_PRO from the buy button.
        check("Lista.Lista_Calc", STORE_PRO, CALC);
        check("Lista.Lista_Exame", STORE_EXAMPLE, EXAME);
    }

    /** The Pro rows stand out: pinkclaro, or black in dark mode; the other rows keep their own background. */
    @Test
    public void proRowsAreTintedInLightAndDarkMode() throws Exception {
        // The whole check runs once in light mode and once in dark mode.
        for (boolean dark : new boolean[]{false, true}) {
            // The preference is written with commit(), so it is stored before open() builds the
            // screen that reads it. Mode 0 is MODE_PRIVATE.
            RuntimeEnvironment.getApplication().getSharedPreferences("MODE", 0).edit().putBoolean("darkMode", dark).commit();
            String[] names = {"Lista.Lista_Especi", "Lista.Lista_Calc", "Lista.Lista_Exame"};
            String[][][] tables = {ESPECI, CALC, EXAME};
            for (int t = 0; t < names.length; t++) {
                Activity a = open(screen(names[t]));
                // Expected tint: R.color.black in dark mode, pinkclaro otherwise, resolved through
                // the activity's own resources.
                int tint = a.getResources().getColor(dark ? R.color.black : R.color.pinkclaro);
                // The ListViews in display order, matched to the table by index l.
                List<View> lists = blocks(a, R.id.list);
                for (int l = 0; l < tables[t].length; l++) {
                    ListView lv = (ListView) lists.get(l);
                    for (int r = 0; r < tables[t][l].length; r++) {
                        // getChildAt(r) indexes laid-out children, so this assumes every row is on
                        // screen from position 0; a row beyond the visible area would give null
                        // here.
                        Drawable bg = lv.getChildAt(r).getBackground();
                        // A row counts as tinted only when its background is a ColorDrawable of
                        // exactly that color; any other drawable, or another color, counts as
                        // untinted.
                        boolean tinted = bg instanceof ColorDrawable && ((ColorDrawable) bg).getColor() == tint;
                        // The check holds both ways: in CALC, row 8 (PRO) must be tinted and row 7
                        // must not be.
                        assertEquals(names[t] + " dark=" + dark + " list " + l + " row " + r, PRO.equals(tables[t][l][r]), tinted);
                    }
                }
            }
        }
    }

    @Test
    public void cardListsOpenEveryCardAndGoBackToTheirList() throws Exception {
        // Each checkCards call names the parent screen, the ListView and row on it that lead to
        // the card screen, the card screen itself, and its cards' targets in display order.
        String vc = "Paginas.vacinas.", at = "Lista.Lista_At_Basic";
        // The children's vaccine screen has sixteen cards, each opening one vaccine page.
        checkCards(at, 0, 0, "Vacinas.vacinacrianca", vc + "vac_BCG " + vc + "hepatiteb " + vc + "dtppenta " + vc + "dtpref "
                + vc + "poliovip " + vc + "pneumo10 " + vc + "meningoc " + vc + "poliovop " + vc + "febrea " + vc + "rotav "
                + vc + "hepatitea " + vc + "tripviral " + vc + "tetraviral " + vc + "varicela " + vc + "influe " + vc + "hpv");
        checkCards(at, 0, 1, "Vacinas.vacinaadolescente", vc + "tripviral " + vc + "hepatiteb " + vc + "dupladt " + vc + "febrea "
                + vc + "meningoc " + vc + "tetraviral " + vc + "hpv " + vc + "meningoacwy");
        checkCards(at, 0, 2, "Vacinas.vacinaadulto", vc + "tripviral " + vc + "hepatiteb " + vc + "dupladt " + vc + "febrea "
                + vc + "tetraviral " + vc + "influe");
        checkCards(at, 0, 3, "Vacinas.vacinaidoso", vc + "hepatiteb " + vc + "dupladt " + vc + "febrea " + vc + "pneumo23 " + vc + "influe");
        checkCards(at, 0, 4, "Vacinas.vacinagestante", vc + "hepatiteb " + vc + "dtpagest " + vc + "influe");
        checkCards(at, 0, 5, "Vacinas.vacinaCovid", vc + "VacCovidBut " + vc + "VacCovidFio " + vc + "VacCovidPfizer " + vc + "VacCovidJJ");
        String rd = "Paginas.Redes.";
        // Three own pages, then two legal texts. A target starting with http makes assertOpened
        // expect an ACTION_VIEW of that address.
        checkCards(at, 1, 0, rd + "ceg", rd + "cegcompo " + rd + "cegdiret " + rd + "cegtrab "
                + PORTARIA + "2013/prt1020_29_05_2013.html " + PORTARIA + "2011/prt1459_24_06_2011.html");
        checkCards(at, 1, 1, rd + "rue", rd + "ruepromo " + rd + "ruebasic " + rd + "ruesamu " + rd + "rueestabi " + rd + "rueupa "
                + rd + "ruehosp " + PORTARIA + "2011/prt1600_07_07_2011.html");
        checkCards(at, 1, 2, rd + "raps", rd + "rapsubs " + rd + "rapscaps " + rd + "rapresidencia " + rd + "rapshosp " + rd + "rapscasa "
                + PORTARIA + "2011/prt3088_23_12_2011_rep.html");
        // The fourth card ("Reabilitação Psicossocial") opens rapdreab as the second does: a slip left as the code has it.
        checkCards(at, 1, 3, rd + "rapdef", rd + "rapdbasic " + rd + "rapdreab " + rd + "rapdhosp " + rd + "rapdreab " + rd + "rapdpts "
                + PORTARIA + "2012/prt0793_24_04_2012.html");
        checkCards(at, 1, 4, rd + "racc", rd + "raccbasic " + rd + "raccmacc " + rd + "racchosp " + PORTARIA + "2014/prt0483_01_04_2014.html");
        String md = "Paginas.Medicamentos.";
        // Row 5 of the medication screen's second list leads to the antibiotic list and its ten
        // class pages.
        checkCards("Lista.Lista_Medic", 1, 5, md + "lista_Anti", md + "med_Anti_Peni " + md + "med_Anti_Cefa " + md + "med_Anti_Carba "
                + md + "med_Anti_Amino " + md + "med_Anti_Sulfo " + md + "med_Anti_Macro " + md + "med_Anti_Fluor "
                + md + "med_Anti_Glico " + md + "med_Anti_Linco " + md + "med_Anti_Imida");
        String es = "Lista.Lista_Especi", mc = "Mulher.Cancer.", rh = "Mulher.PreNatalRH.", ar = "Mulher.PreNatalAR.";
        checkCards(es, 0, 0, mc + "listaCA", mc + "mulherCAU " + mc + "mulherPrev " + mc + "mulherResultN " + mc + "mulherResultA "
                + mc + "mulherMama " + mc + "mulherECM");
        // The ninth card opens Calculadoras.calc_AU, so a card's target can lie outside the card
        // screen's own package.
        checkCards(es, 0, 1, rh + "listaPNRH", rh + "mulherDiagGrav " + rh + "mulherClassRisc " + rh + "mulherConsultaPN "
                + rh + "mulherAnamPN " + rh + "mulherExFisicG " + rh + "mulherExFisicEsp " + rh + "mulherExame " + rh + "mulherCondutas "
                + "Calculadoras.calc_AU " + rh + "mulherCesaria");
        checkCards(es, 0, 2, ar + "listaPNAR", ar + "mulherGemelar " + ar + "mulherDPP " + ar + "mulherPoli " + ar + "mulherOligo "
                + ar + "mulherSinHiper " + ar + "mulherTPP " + ar + "mulherGestP " + ar + "mulherDMG " + ar + "mulherCIUR "
                + ar + "mulherAborto");
    }

    // ---- helpers ----

    private static Activity open(Class<? extends Activity> c) {
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs posted work, such as list layout, before callers read views.
        Activity a = Robolectric.buildActivity(c).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static Class<? extends Activity> screen(String name) throws ClassNotFoundException {
        // Throws ClassNotFoundException for a misspelled name, and ClassCastException from
        // asSubclass if the class is not an Activity.
        return Class.forName(P + name).asSubclass(Activity.class);
    }

    /** The views with {@code id} among the blocks the screen appended to criar_aba, in display order. */
    private static List<View> blocks(Activity a, int id) {
        // Each direct child of criar_aba is one block that the screen appended.
        ViewGroup container = a.findViewById(R.id.criar_aba);
        List<View> found = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            // findViewById also matches the child itself and returns the first match, so each
            // block adds at most one view; blocks without the id are skipped, and the order stays
            // the display order.
            View v = container.getChildAt(i).findViewById(id);
            if (v != null) found.add(v);
        }
        return found;
    }

    private static void clickRow(ListView list, int position) {
        // Children are counted from the first visible row, so the position minus
        // getFirstVisiblePosition gives the child index; a row scrolled out yields null and fails
        // with its position.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position + " is not on screen", row);
        // performItemClick returns true only when an item click listener is set, so this also
        // proves the list has one. The id comes from the adapter.
        assertTrue(list.performItemClick(row, position, list.getItemIdAtPosition(position)));
        // Runs anything the listener posted before the started intent is read.
        ShadowLooper.idleMainLooper();
    }

    /** Checks what the last tap started: the class, or an ACTION_VIEW of the address. */
    private static void assertOpened(Activity from, String target, String where) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(where + ": nothing was started", next);
        // Targets starting with http are addresses; all others are class names relative to P.
        if (target.startsWith("http")) {
            assertEquals(where, Intent.ACTION_VIEW, next.getAction());
            assertEquals(where, target, next.getDataString());
        } else {
            assertEquals(where, P + target, next.getComponent().getClassName());
        }
        // Once the expected intent is consumed the queue must be empty, so one tap starts exactly
        // one screen.
        assertNull(where + ": more than one screen started", shadowOf(from).getNextStartedActivity());
    }

    private static void assertBackStarts(Activity a, String parent) {
        a.findViewById(R.id.voltar).performClick();
        ShadowLooper.idleMainLooper();
        // Labels failures with the screen's simple class name plus "back".
        assertOpened(a, parent, a.getClass().getSimpleName() + " back");
        // Back must also finish the current screen rather than leave it under the new one.
        assertTrue(a.isFinishing());
    }

    private static void check(String list, String store, String[][] targets) throws Exception {
        Activity a = open(screen(list));
        List<View> lists = blocks(a, R.id.list);
        // The number of ListViews must equal the number of row arrays; the next check does the
        // same for rows against the adapter count.
        assertEquals(list + " lists", targets.length, lists.size());
        for (int l = 0; l < targets.length; l++) {
            ListView lv = (ListView) lists.get(l);
            assertEquals(list + " list " + l + " rows", targets[l].length, lv.getAdapter().getCount());
            for (int r = 0; r < targets[l].length; r++) {
                String where = list + " list " + l + " row " + r;
                // Recorded before the tap so a new Pro dialog can be told apart from the one left
                // by an earlier PRO row.
                Dialog before = ShadowDialog.getLatestDialog();
                clickRow(lv, r);
                // A non-PRO row's intent is checked and consumed, leaving the queue empty for the
                // next row.
                if (!PRO.equals(targets[l][r])) {
                    assertOpened(a, targets[l][r], where);
                    continue;
                }
                // The gate: the row opens the Pro dialog and nothing else.
                assertNull(where + " started a screen", shadowOf(a).getNextStartedActivity());
                Dialog pro = ShadowDialog.getLatestDialog();
                // Compared by identity: each PRO tap must show a new dialog instance, or this
                // fails.
                assertNotSame(where + ": no Pro dialog", before, pro);
                assertTrue(where, pro.isShowing());
                // The buy button must start exactly one ACTION_VIEW of the screen's store address.
                pro.findViewById(R.id.btCompre).performClick();
                assertOpened(a, store, where + " buy");
                // The close button must dismiss the dialog. Idling lets the dismissal run before
                // isShowing is read, so the next row is tapped with no dialog open.
                pro.findViewById(R.id.imageButton).performClick();
                ShadowLooper.idleMainLooper();
                assertFalse(where + " close", pro.isShowing());
            }
        }
        // Every list screen's back control returns to menu_App.
        assertBackStarts(a, "Menu.menu_App");
    }

    private static void checkCards(String parent, int parentList, int parentRow, String list, String targets) throws Exception {
        Activity from = open(screen(parent));
        // Picks the parentList-th ListView and taps row parentRow; the parent then starts the card
        // screen.
        clickRow((ListView) blocks(from, R.id.list).get(parentList), parentRow);
        // AppHost.follow is given the parent and the expected class, and its result is the card
        // screen inspected below.
        Activity a = AppHost.follow(from, screen(list));
        ShadowLooper.idleMainLooper();
        // Split on single spaces, as in rows().
        String[] cards = targets.split(" ");
        // One card per block, found by its fundoCardLista view, in display order.
        List<View> found = blocks(a, R.id.fundoCardLista);
        assertEquals(list + " cards", cards.length, found.size());
        for (int i = 0; i < cards.length; i++) {
            // performClick returns true only when the card has a click listener.
            assertTrue(found.get(i).performClick());
            ShadowLooper.idleMainLooper();
            assertOpened(a, cards[i], list + " card " + i);
        }
        // A card screen's back leads to its parent list, not to the menu.
        assertBackStarts(a, parent);
    }
}

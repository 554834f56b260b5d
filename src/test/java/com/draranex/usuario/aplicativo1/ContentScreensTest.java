/*
 * Drives the app's content screens under Robolectric and checks each one the same way. The five
 * header texts must be filled, the expected number of section blocks must appear with their string
 * text, each section's toggle must open and close its frame, and the back button must finish the
 * screen and start the right list, or nothing. The SCREENS table feeds checkScreen one row at a
 * time, and sections() finds the section blocks for both checkScreen and the recreate test. Two
 * more tests cover the flip toggle: its icon with and without the dark-mode preference, the
 * orientation it requests, and that an open section does not spread to another across recreation.
 */
package com.draranex.usuario.aplicativo1;

import static com.draranex.usuario.aplicativo1.AppHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.draranex.usuario.aplicativo1.Exames.ExCPK;
import com.draranex.usuario.aplicativo1.Paginas.Medicamentos.med_AIEs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.dupladt;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Content screens (pattern P1): header, collapsible sections, flip toggle, back. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    /**
     * Prepended to each table name, so "Exames.ExCPK" loads
     * com.draranex.usuario.aplicativo1.Exames.ExCPK. The back check also compares the started
     * list's full class name against this prefix plus the list column.
     */
    private static final String PKG = "com.draranex.usuario.aplicativo1.";

    /**
     * All 166 content screens, from the Appendix of shared/reference/content-pages.md: class, the
     * prefix of its section strings, the number of sections, and where back goes ("finish",
     * "super:" + list for super.onBackPressed then the list, or the list it starts).
     */
    private static final String[][] SCREENS = {
            {"Exames.ExCPK", "CK", "2", "Lista.Lista_Exame"}, {"Exames.ExCreatinina", "CS", "2", "Lista.Lista_Exame"},
            {"Exames.ExEritro", "EG", "4", "Lista.Lista_Exame"}, {"Exames.ExFerrit", "FR", "2", "Lista.Lista_Exame"},
            {"Exames.ExFezes", "EF", "2", "Lista.Lista_Exame"}, {"Exames.ExGlicoS", "GS", "2", "Lista.Lista_Exame"},
            {"Exames.ExHemoGlic", "HG", "2", "Lista.Lista_Exame"}, {"Exames.ExLeuco", "LG", "4", "Lista.Lista_Exame"},
            {"Exames.ExLipase", "LP", "2", "Lista.Lista_Exame"}, {"Exames.ExMag", "MG", "2", "Lista.Lista_Exame"},
            {"Exames.ExMB", "MB", "2", "Lista.Lista_Exame"}, {"Exames.ExPCR", "PC", "2", "Lista.Lista_Exame"},
            {"Exames.ExPlaquet", "CP", "2", "Lista.Lista_Exame"}, {"Exames.ExPot", "KK", "2", "Lista.Lista_Exame"},
            {"Exames.ExT3", "T3", "2", "Lista.Lista_Exame"}, {"Exames.ExT4", "T4", "2", "Lista.Lista_Exame"},
            {"Exames.ExTGG", "TGG", "2", "Lista.Lista_Exame"}, {"Exames.ExTGO", "TGO", "2", "Lista.Lista_Exame"},
            {"Exames.ExTGP", "TGP", "2", "Lista.Lista_Exame"}, {"Exames.ExTrigl", "PL", "3", "Lista.Lista_Exame"},
            {"Exames.ExTrop", "TR", "2", "Lista.Lista_Exame"}, {"Exames.ExTSH", "HT", "2", "Lista.Lista_Exame"},
            {"Exames.ExUreiaS", "US", "2", "Lista.Lista_Exame"}, {"Mulher.Cancer.mulherCAU", "CAU", "6", "Mulher.Cancer.listaCA"},
            {"Mulher.Cancer.mulherECM", "ECM", "6", "Mulher.Cancer.listaCA"}, {"Mulher.Cancer.mulherMama", "CAM", "5", "Mulher.Cancer.listaCA"},
            {"Mulher.Cancer.mulherPrev", "ECP", "6", "Mulher.Cancer.listaCA"}, {"Mulher.Cancer.mulherResultA", "ECA", "3", "Mulher.Cancer.listaCA"},
            {"Mulher.Cancer.mulherResultN", "ECN", "6", "Mulher.Cancer.listaCA"}, {"Mulher.PreNatalAR.mulherAborto", "MAB", "6", "Mulher.PreNatalAR.listaPNAR"},
            {"Mulher.PreNatalAR.mulherCIUR", "MCI", "4", "super:Mulher.PreNatalAR.listaPNAR"}, {"Mulher.PreNatalAR.mulherDMG", "MDM", "6", "Mulher.PreNatalAR.listaPNAR"},
            {"Mulher.PreNatalAR.mulherDPP", "MSH", "4", "Mulher.PreNatalAR.listaPNAR"}, {"Mulher.PreNatalAR.mulherGemelar", "MGM", "5", "Mulher.PreNatalAR.listaPNAR"},
            {"Mulher.PreNatalAR.mulherGestP", "MGP", "3", "Mulher.PreNatalAR.listaPNAR"}, {"Mulher.PreNatalAR.mulherOligo", "MOL", "4", "Mulher.PreNatalAR.listaPNAR"},
            {"Mulher.PreNatalAR.mulherPoli", "MPO", "5", "Mulher.PreNatalAR.listaPNAR"}, {"Mulher.PreNatalAR.mulherSinHiper", "MHI", "6", "Mulher.PreNatalAR.listaPNAR"},
            {"Mulher.PreNatalAR.mulherTPP", "MTP", "4", "Mulher.PreNatalAR.listaPNAR"}, {"Mulher.PreNatalRH.mulherAnamPN", "MAN", "6", "Mulher.PreNatalRH.listaPNRH"},
            {"Mulher.PreNatalRH.mulherCesaria", "MCE", "4", "Mulher.PreNatalRH.listaPNRH"}, {"Mulher.PreNatalRH.mulherClassRisc", "MCR", "4", "Mulher.PreNatalRH.listaPNRH"},
            {"Mulher.PreNatalRH.mulherCondutas", "MCO", "6", "Mulher.PreNatalRH.listaPNRH"}, {"Mulher.PreNatalRH.mulherConsultaPN", "MCP", "5", "Mulher.PreNatalRH.listaPNRH"},
            {"Mulher.PreNatalRH.mulherDiagGrav", "MDG", "5", "Mulher.PreNatalRH.listaPNRH"}, {"Mulher.PreNatalRH.mulherExame", "MEC", "6", "Mulher.PreNatalRH.listaPNRH"},
            {"Mulher.PreNatalRH.mulherExFisicEsp", "MEE", "5", "Mulher.PreNatalRH.listaPNRH"}, {"Mulher.PreNatalRH.mulherExFisicG", "MEG", "6", "Mulher.PreNatalRH.listaPNRH"},
            {"Paginas.Medicamentos.med_AIEs", "RAI", "6", "Lista.Lista_Medic"}, {"Paginas.Medicamentos.med_AINES", "RAN", "4", "Lista.Lista_Medic"},
            {"Paginas.Medicamentos.med_Analg", "RNO", "4", "Lista.Lista_Medic"}, {"Paginas.Medicamentos.med_Analg_Op", "ROP", "5", "Lista.Lista_Medic"},
            {"Paginas.Medicamentos.med_Anti_Aler", "RAA", "5", "Lista.Lista_Medic"}, {"Paginas.Medicamentos.med_Anti_Amino", "ATA", "4", "Paginas.Medicamentos.lista_Anti"},
            {"Paginas.Medicamentos.med_Anti_Carba", "ATC", "1", "Paginas.Medicamentos.lista_Anti"}, {"Paginas.Medicamentos.med_Anti_Cefa", "ATE", "6", "Paginas.Medicamentos.lista_Anti"},
            {"Paginas.Medicamentos.med_Anti_Fluor", "ATF", "2", "Paginas.Medicamentos.lista_Anti"}, {"Paginas.Medicamentos.med_Anti_Glico", "ATG", "1", "Paginas.Medicamentos.lista_Anti"},
            {"Paginas.Medicamentos.med_Anti_Imida", "ATI", "1", "Paginas.Medicamentos.lista_Anti"}, {"Paginas.Medicamentos.med_Anti_Linco", "ATL", "2", "Paginas.Medicamentos.lista_Anti"},
            {"Paginas.Medicamentos.med_Anti_Macro", "ATM", "4", "Paginas.Medicamentos.lista_Anti"}, {"Paginas.Medicamentos.med_Anti_Peni", "ATP", "5", "Paginas.Medicamentos.lista_Anti"},
            {"Paginas.Medicamentos.med_Anti_Sulfo", "ATS", "4", "Paginas.Medicamentos.lista_Anti"}, {"Paginas.Medicamentos.med_Neuro_Convul", "RAC", "6", "Lista.Lista_Medic"},
            {"Paginas.PatologiasHtml.cardio_has", "HAS", "6", "finish"}, {"Paginas.PatologiasHtml.cardio_iam", "IAM", "5", "Lista.Lista_Pato"},
            {"Paginas.PatologiasHtml.cardio_icc", "ICC", "6", "super:Lista.Lista_Pato"}, {"Paginas.PatologiasHtml.cardio_ivc", "IVC", "6", "Lista.Lista_Pato"},
            {"Paginas.PatologiasHtml.endocri_dm", "DME", "5", "Lista.Lista_Pato"}, {"Paginas.PatologiasHtml.gastro_gastri", "GAS", "5", "Lista.Lista_Pato"},
            {"Paginas.PatologiasHtml.gastro_peri", "PRI", "5", "Lista.Lista_Pato"}, {"Paginas.PatologiasHtml.gastro_sii", "SII", "5", "Lista.Lista_Pato"},
            {"Paginas.PatologiasHtml.gastro_ulpep", "UPE", "5", "Lista.Lista_Pato"}, {"Paginas.PatologiasHtml.hepato_hepviral", "HEP", "6", "Lista.Lista_Pato"},
            {"Paginas.PatologiasHtml.nefro_ira", "IRA", "6", "Lista.Lista_Pato"}, {"Paginas.PatologiasHtml.nefro_irc", "IRC", "6", "Lista.Lista_Pato"},
            {"Paginas.PatologiasHtml.nefro_itu", "ITU", "6", "Lista.Lista_Pato"}, {"Paginas.PatologiasHtml.nefro_litiase", "ULI", "6", "Lista.Lista_Pato"},
            {"Paginas.PatologiasHtml.neuro_ave", "AVE", "6", "Lista.Lista_Pato"}, {"Paginas.PatologiasHtml.neuro_hans", "HAN", "6", "Lista.Lista_Pato"},
            {"Paginas.PatologiasHtml.neuro_tce", "TCE", "7", "Lista.Lista_Pato"}, {"Paginas.PatologiasHtml.pneumo_dpoc", "DPO", "6", "Lista.Lista_Pato"},
            {"Paginas.PatologiasHtml.pneumo_embp", "EMP", "6", "Lista.Lista_Pato"}, {"Paginas.PatologiasHtml.pneumo_pnm", "PNM", "6", "Lista.Lista_Pato"},
            {"Paginas.PatologiasHtml.pneumo_sdra", "SDR", "6", "Lista.Lista_Pato"}, {"Paginas.PatologiasHtml.pneumo_tub", "TUB", "6", "Lista.Lista_Pato"},
            {"Paginas.procedimentos.Exame_Fisico.paginaexfisic", "EAB", "3", "Lista.Lista_Proced"}, {"Paginas.procedimentos.Exame_Fisico.paginaexfisicabd", "EAB", "3", "Lista.Lista_Proced"},
            {"Paginas.procedimentos.Exame_Fisico.paginaexfisiccabec", "EFC", "3", "Lista.Lista_Proced"}, {"Paginas.procedimentos.Exame_Fisico.paginaexfisiccardio", "ECV", "3", "super:Lista.Lista_Proced"},
            {"Paginas.procedimentos.Exame_Fisico.paginaexfisicgenito", "EGU", "3", "Lista.Lista_Proced"}, {"Paginas.procedimentos.Exame_Fisico.paginaexfisicloc", "EFL", "3", "Lista.Lista_Proced"},
            {"Paginas.procedimentos.Exame_Fisico.paginaexfisicneuro", "ENL", "3", "Lista.Lista_Proced"}, {"Paginas.procedimentos.Exame_Fisico.paginaexfisicresp", "EFR", "3", "Lista.Lista_Proced"},
            {"Paginas.procedimentos.Exame_Fisico.paginaexfisicteg", "EFT", "2", "finish"}, {"Paginas.procedimentos.Exame_Fisico.teste_ex", "EFT", "2", "Lista.Lista_Proced"},
            {"Paginas.procedimentos.medicamento.paginamedcerto", "", "0", "Lista.Lista_Medic"}, {"Paginas.procedimentos.medicamento.paginamedid", "PAM", "2", "Lista.Lista_Medic"},
            {"Paginas.procedimentos.medicamento.paginamedim", "PIM", "3", "Lista.Lista_Medic"}, {"Paginas.procedimentos.medicamento.paginamediv", "PIV", "2", "Lista.Lista_Medic"},
            {"Paginas.procedimentos.medicamento.paginamedsc", "PSC", "3", "Lista.Lista_Medic"}, {"Paginas.procedimentos.Tecnicas.paginaexfisicsvd", "PSV", "2", "Lista.Lista_Proced"},
            {"Paginas.procedimentos.Tecnicas.paginaTecAcesso", "PSP", "3", "Lista.Lista_Proced"}, {"Paginas.procedimentos.Tecnicas.paginaTecAsp", "PSA", "3", "Lista.Lista_Proced"},
            {"Paginas.procedimentos.Tecnicas.paginaTecBolsaOst", "PST", "2", "Lista.Lista_Proced"}, {"Paginas.procedimentos.Tecnicas.paginaTecCurativo", "PSU", "3", "Lista.Lista_Proced"},
            {"Paginas.procedimentos.Tecnicas.paginaTecDreno", "PSD", "2", "Lista.Lista_Proced"}, {"Paginas.procedimentos.Tecnicas.paginaTecGlicemia", "PSG", "2", "Lista.Lista_Proced"},
            {"Paginas.procedimentos.Tecnicas.paginaTecLavarMao", "PSM", "2", "Lista.Lista_Proced"}, {"Paginas.procedimentos.Tecnicas.paginaTecLuvaEst", "PSE", "1", "Lista.Lista_Proced"},
            {"Paginas.procedimentos.Tecnicas.paginaTecPa", "PSH", "3", "Lista.Lista_Proced"}, {"Paginas.procedimentos.Tecnicas.paginaTecSinaisVit", "PSS", "3", "Lista.Lista_Proced"},
            {"Paginas.procedimentos.Tecnicas.paginaTecSNGeSNE", "PSN", "3", "Lista.Lista_Proced"}, {"Paginas.procedimentos.Tecnicas.paginaTecSondaInter", "PSI", "2", "Lista.Lista_Proced"},
            {"Paginas.procedimentos.Tecnicas.paginaTecTrasSangue", "PSR", "2", "Lista.Lista_Proced"}, {"Paginas.Redes.cegcompo", "RCC", "4", "Paginas.Redes.ceg"},
            {"Paginas.Redes.cegdiret", "RCO", "2", "Paginas.Redes.ceg"}, {"Paginas.Redes.cegtrab", "RCP", "3", "Paginas.Redes.ceg"},
            {"Paginas.Redes.raccbasic", "RDA", "2", "Paginas.Redes.racc"}, {"Paginas.Redes.racchosp", "RDH", "2", "Paginas.Redes.racc"},
            {"Paginas.Redes.raccmacc", "RDM", "6", "Paginas.Redes.racc"}, {"Paginas.Redes.rapdbasic", "RPD", "2", "Paginas.Redes.rapdef"},
            {"Paginas.Redes.rapdhosp", "RPH", "1", "Paginas.Redes.rapdef"}, {"Paginas.Redes.rapdpts", "RPC", "4", "Paginas.Redes.rapdef"},
            {"Paginas.Redes.rapdreab", "RPR", "3", "Paginas.Redes.rapdef"}, {"Paginas.Redes.rapresidencia", "RAR", "2", "Paginas.Redes.raps"},
            {"Paginas.Redes.rapscaps", "RAP", "6", "Paginas.Redes.raps"}, {"Paginas.Redes.rapscasa", "RAD", "2", "Paginas.Redes.raps"},
            {"Paginas.Redes.rapshosp", "RAH", "2", "Paginas.Redes.raps"}, {"Paginas.Redes.rapsubs", "RAB", "4", "Paginas.Redes.raps"},
            {"Paginas.Redes.ruebasic", "RUA", "2", "Paginas.Redes.rue"}, {"Paginas.Redes.rueestabi", "RUE", "2", "Paginas.Redes.rue"},
            {"Paginas.Redes.ruehosp", "RUH", "3", "Paginas.Redes.rue"}, {"Paginas.Redes.ruepromo", "RUP", "3", "Paginas.Redes.rue"},
            {"Paginas.Redes.ruesamu", "RUS", "3", "Paginas.Redes.rue"}, {"Paginas.Redes.rueupa", "RUU", "4", "Paginas.Redes.rue"},
            {"Paginas.vacinas.dtpagest", "VDT", "6", "Vacinas.vacinagestante"}, {"Paginas.vacinas.dtppenta", "VPE", "6", "finish"},
            {"Paginas.vacinas.dtpref", "VTB", "6", "finish"}, {"Paginas.vacinas.dupladt", "VDA", "6", "finish"},
            {"Paginas.vacinas.febrea", "VFA", "6", "finish"}, {"Paginas.vacinas.hepatitea", "VHA", "6", "Vacinas.vacinacrianca"},
            {"Paginas.vacinas.hepatiteb", "VHB", "6", "finish"}, {"Paginas.vacinas.hpv", "VHP", "6", "finish"},
            {"Paginas.vacinas.influe", "VIG", "6", "finish"}, {"Paginas.vacinas.meningoacwy", "VWY", "6", "finish"},
            {"Paginas.vacinas.meningoc", "VMC", "6", "finish"}, {"Paginas.vacinas.pneumo10", "VPC", "6", "Vacinas.vacinacrianca"},
            {"Paginas.vacinas.pneumo23", "VPN", "6", "Vacinas.vacinaidoso"}, {"Paginas.vacinas.poliovip", "VIP", "6", "Vacinas.vacinacrianca"},
            {"Paginas.vacinas.poliovop", "VOP", "6", "Vacinas.vacinacrianca"}, {"Paginas.vacinas.rotav", "VRV", "6", "Vacinas.vacinacrianca"},
            {"Paginas.vacinas.tetraviral", "VSR", "6", "finish"}, {"Paginas.vacinas.tripviral", "VSV", "6", "finish"},
            {"Paginas.vacinas.vac_BCG", "VBC", "6", "Vacinas.vacinacrianca"}, {"Paginas.vacinas.VacCovidBut", "VCC", "6", "finish"},
            {"Paginas.vacinas.VacCovidFio", "VCO", "6", "finish"}, {"Paginas.vacinas.VacCovidJJ", "VCJ", "6", "finish"},
            {"Paginas.vacinas.VacCovidPfizer", "VCP", "6", "finish"}, {"Paginas.vacinas.varicela", "VVZ", "6", "Vacinas.vacinacrianca"},
            {"Pediatria.PedAleiMat", "AM", "4", "Lista.Lista_Especi"}, {"Pediatria.PedDesenCri", "DN", "4", "Lista.Lista_Especi"},
            {"Pediatria.PedDistDesen", "DD", "4", "Lista.Lista_Especi"}, {"Pediatria.PedNecessBasic", "NB", "6", "Lista.Lista_Especi"},
            {"Pediatria.PedSinVit", "SV", "4", "Lista.Lista_Especi"}, {"Pediatria.PedTecAlei", "TA", "4", "Lista.Lista_Especi"}
    };

    @Before
    public void setUp() {
        // Runs before each test, ahead of any open call the test makes.
        AppHost.start();
    }

    /**
     * All rows run inside one test, so the first failing screen stops the loop. Each assertion
     * message starts with the class name to show which row failed.
     */
    @Test
    public void everyContentScreenShowsItsSectionsAndGoesBack() throws Exception {
        for (String[] row : SCREENS) {
            // Column three is parsed as an int. Rows may share a prefix, as paginaexfisic and
            // paginaexfisicabd both use EAB; such screens are then checked against the same
            // strings.
            checkScreen(row[0], row[1], Integer.parseInt(row[2]), row[3]);
        }
    }

    @Test
    public void flipTurnsScreenAndFollowsDarkMode() {
        // Opened before dark mode is switched on in this test, so this screen is expected to show
        // the light flip icon.
        ExCPK light = open(ExCPK.class);
        assertEquals(R.drawable.vetor_flip, iconOf(light.findViewById(R.id.flip)));
        // Written before the second open so that screen is created with dark mode set; the light
        // screen already open is not checked again.
        darkMode(true);
        ExCPK dark = open(ExCPK.class);
        ToggleButton flip = dark.findViewById(R.id.flip);
        // The same toggle now has to carry the dark icon as its background.
        assertEquals(R.drawable.vetor_flip_dark, iconOf(flip));
        // The dark screen must turn to landscape and then back to portrait.
        flipsBothWays(dark, flip);
        // One of the 15 Medicamentos pages that never read the dark-mode setting: the flip still turns.
        med_AIEs med = open(med_AIEs.class);
        // The dark-mode preference written above is still set here; the turn is checked the same
        // way.
        flipsBothWays(med, med.findViewById(R.id.flip));
    }

    @Test
    public void flipKeepsSectionsApartWhenTheScreenIsRecreated() {
        // setup() takes the screen through create, start and resume. The controller is kept so the
        // same screen can be recreated later.
        ActivityController<dupladt> c = Robolectric.buildActivity(dupladt.class).setup();
        List<View> before = sections(c.get());
        // Opens only the last section (dupladt has six) before flipping. The assertion after
        // recreation then checks that this open state did not land on the first section.
        before.get(before.size() - 1).findViewById(R.id.botao_aba).performClick();
        ((ToggleButton) c.get().findViewById(R.id.flip)).performClick();
        // recreate() destroys and rebuilds the activity as a configuration change would. The
        // sections must be looked up again on the new instance returned by c.get().
        c.recreate();
        // Runs work posted to the main thread, so any state restored after creation is applied
        // before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, sections(c.get()).get(0).findViewById(R.id.frame_aba).getVisibility());
        // Takes the controller down in order, so the recreated activity does not stay live after
        // the test.
        c.pause().stop().destroy();
    }

    /**
     * Assumes the screen starts with a portrait request: one click must ask for landscape and the
     * next for portrait again. The looper is idled after each click so work the click posts has
     * run before getRequestedOrientation is read.
     */
    private static void flipsBothWays(Activity a, ToggleButton flip) {
        flip.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        flip.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
    }

    private static int iconOf(View v) {
        // Reads the resource id that the view's background drawable was created from, through
        // Robolectric's drawable shadow. Drawables are therefore compared by resource, not by
        // pixels.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private static void darkMode(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before the next call to open.
        app.getSharedPreferences("MODE", Context.MODE_PRIVATE).edit().putBoolean("darkMode", on).commit();
    }

    /**
     * Checks one SCREENS row. The class is loaded by name, so a misspelled row fails with
     * ClassNotFoundException instead of an assertion. The cast is unchecked because the type is
     * only known at run time.
     */
    @SuppressWarnings("unchecked")
    private void checkScreen(String name, String prefix, int count, String back) throws Exception {
        Activity a = open((Class<? extends Activity>) Class.forName(PKG + name));
        // Lets work the screen posts during creation run before the header and sections are read.
        ShadowLooper.idleMainLooper();
        for (int id : new int[] {R.id.titulo, R.id.autor, R.id.data, R.id.citacao, R.id.bibliografia}) {
            // All five header fields must hold non-empty text. The failure message names the field
            // by its resource entry name, such as titulo.
            assertTrue(name + " header " + a.getResources().getResourceEntryName(id),
                    ((TextView) a.findViewById(id)).getText().length() > 0);
        }
        List<View> sections = sections(a);
        // For paginamedcerto the count is zero, so the list must be empty and the loop below does
        // nothing; its empty prefix is never used.
        assertEquals(name + " sections", count, sections.size());
        for (int k = 0; k < count; k++) {
            String where = name + " section " + (k + 1);
            View s = sections.get(k);
            // Section strings are looked up by name: prefix, underscore, one-based index. For
            // ExCPK section 2 that is CK_2. If no such string exists, getIdentifier returns 0 and
            // getString then throws Resources.NotFoundException.
            int str = a.getResources().getIdentifier(prefix + "_" + (k + 1), "string", a.getPackageName());
            String text = ((TextView) s.findViewById(R.id.texto_html)).getText().toString();
            // Uses contains rather than equals, so the shown text may hold more than the string
            // itself. The message includes the actual text for diagnosis.
            assertTrue(where + ": " + text, text.contains(a.getString(str)));
            ToggleButton toggle = s.findViewById(R.id.botao_aba);
            View frame = s.findViewById(R.id.frame_aba);
            // Each section must start closed. The three clicks then check open, close and reopen,
            // so the final tap on the frame starts from an open section.
            assertEquals(where + " starts closed", View.GONE, frame.getVisibility());
            toggle.performClick();
            assertEquals(where + " opens", View.VISIBLE, frame.getVisibility());
            toggle.performClick();
            assertEquals(where + " closes", View.GONE, frame.getVisibility());
            toggle.performClick();
            // Tapping the opened text must close it and also uncheck the toggle, keeping the
            // button state and the frame visibility in step.
            frame.performClick();
            assertFalse(where + " tap on text", toggle.isChecked());
            assertEquals(where + " tap on text closes", View.GONE, frame.getVisibility());
        }
        // Back is pressed through the on-screen voltar view, not the system back key.
        a.findViewById(R.id.voltar).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity takes the next recorded start intent, or null when the screen
        // started none.
        Intent started = shadowOf(a).getNextStartedActivity();
        if (back.equals("finish")) {
            // A finish row expects the screen to close without launching anything.
            assertTrue(name + " finishes", a.isFinishing());
            assertNull(name + " starts nothing", started);
        } else {
            // A super: row only changes how the name is read. The six-character marker is dropped,
            // so super:Lista.Lista_Pato expects Lista.Lista_Pato, and the same checks follow.
            String list = back.startsWith("super:") ? back.substring(6) : back;
            assertTrue(name + " finishes", a.isFinishing());
            assertNotNull(name + " starts its list", started);
            // The started intent must target the list class by its full name, for example
            // com.draranex.usuario.aplicativo1.Lista.Lista_Medic.
            assertEquals(name, PKG + list, started.getComponent().getClassName());
        }
    }

    /** The section blocks in criar_aba, in display order. */
    private static List<View> sections(Activity a) {
        // Section blocks are found under this container; a screen with no sections yields an empty
        // list.
        ViewGroup holder = a.findViewById(R.id.criar_aba);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < holder.getChildCount(); i++) {
            View child = holder.getChildAt(i);
            // findViewById on a child also matches the child itself and its descendants. Any
            // direct child holding a texto_html view therefore counts as one section, and other
            // children are skipped.
            if (child.findViewById(R.id.texto_html) != null) out.add(child);
        }
        return out;
    }
}

/*
 * Robolectric tests for the checklist block at the top of each procedure screen. The test opens
 * each listed screen and checks that the block starts closed and opens on botao_aba. It then
 * checks that the list holds and shows the listed number of items, that a click on every row ticks
 * it in both the ListView and the row's CheckedTextView, and that a second click on the first row
 * unticks it.
 */
package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Checklist screens: the material list shows every item, and the user ticks and unticks them. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistTest {
    /**
     * Prefix joined with each CHECKLISTS class name to load the screen by reflection.
     */
    private static final String PKG = "com.draranex.usuario.aplicativo1.";

    /** The 29 screens with a checklist block, and the number of items each one's code lists. */
    private static final String[][] CHECKLISTS = {
            {"Paginas.procedimentos.Exame_Fisico.paginaexfisic", "9"}, {"Paginas.procedimentos.Exame_Fisico.paginaexfisicabd", "9"}, {"Paginas.procedimentos.Exame_Fisico.paginaexfisiccabec", "10"},
            {"Paginas.procedimentos.Exame_Fisico.paginaexfisiccardio", "9"}, {"Paginas.procedimentos.Exame_Fisico.paginaexfisicgenito", "7"}, {"Paginas.procedimentos.Exame_Fisico.paginaexfisicloc", "6"},
            {"Paginas.procedimentos.Exame_Fisico.paginaexfisicneuro", "9"}, {"Paginas.procedimentos.Exame_Fisico.paginaexfisicresp", "8"}, {"Paginas.procedimentos.Exame_Fisico.paginaexfisicteg", "8"},
            {"Paginas.procedimentos.Exame_Fisico.teste_ex", "8"}, {"Paginas.procedimentos.Tecnicas.paginaTecAcesso", "13"}, {"Paginas.procedimentos.Tecnicas.paginaTecAsp", "9"},
            {"Paginas.procedimentos.Tecnicas.paginaTecBolsaOst", "15"}, {"Paginas.procedimentos.Tecnicas.paginaTecCurativo", "15"}, {"Paginas.procedimentos.Tecnicas.paginaTecDreno", "15"},
            {"Paginas.procedimentos.Tecnicas.paginaTecGlicemia", "7"}, {"Paginas.procedimentos.Tecnicas.paginaTecLavarMao", "4"}, {"Paginas.procedimentos.Tecnicas.paginaTecLuvaEst", "1"},
            {"Paginas.procedimentos.Tecnicas.paginaTecPa", "8"}, {"Paginas.procedimentos.Tecnicas.paginaTecSNGeSNE", "17"}, {"Paginas.procedimentos.Tecnicas.paginaTecSinaisVit", "8"},
            {"Paginas.procedimentos.Tecnicas.paginaTecSondaInter", "13"}, {"Paginas.procedimentos.Tecnicas.paginaTecTrasSangue", "14"}, {"Paginas.procedimentos.Tecnicas.paginaexfisicsvd", "16"},
            {"Paginas.procedimentos.medicamento.paginamedcerto", "9"}, {"Paginas.procedimentos.medicamento.paginamedid", "10"}, {"Paginas.procedimentos.medicamento.paginamedim", "10"},
            {"Paginas.procedimentos.medicamento.paginamediv", "14"}, {"Paginas.procedimentos.medicamento.paginamedsc", "10"}
    };

    @Before
    public void setUp() {
        AppHost.start();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyChecklistShowsAllItemsAndTicks() throws Exception {
        for (String[] row : CHECKLISTS) {
            // Screens are loaded by name, so a renamed or moved class fails at Class.forName.
            Activity a = AppHost.open((Class<? extends Activity>) Class.forName(PKG + row[0]));
            checkList(row[0], a, Integer.parseInt(row[1]));
        }
    }

    private static void checkList(String name, Activity a, int count) {
        // The checklist block is expected to be the first child of criar_aba.
        ViewGroup block = (ViewGroup) ((ViewGroup) a.findViewById(R.id.criar_aba)).getChildAt(0);
        ListView list = block.findViewById(R.id.list_check);
        View frame = block.findViewById(R.id.frame_aba);
        assertEquals(name + " starts closed", View.GONE, frame.getVisibility());
        block.findViewById(R.id.botao_aba).performClick();
        // Idling 100 ms of looper time lets delayed work from the open click run before visibility
        // is checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(name + " opens", View.VISIBLE, frame.getVisibility());
        assertEquals(name + " items", count, list.getAdapter().getCount());
        // The child count must equal the item count, so every item has a row on screen and
        // getChildAt(i) is valid in the loops.
        assertEquals(name + " rows shown", count, list.getChildCount());
        for (int i = 0; i < count; i++) {
            // Rows are clicked with the adapter's id for each position.
            list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < count; i++) {
            assertTrue(name + " item " + i + " ticked", list.isItemChecked(i));
            // The check state must also reach the row view, not only the ListView's checked
            // positions.
            assertTrue(name + " row " + i + " shows the tick", ((CheckedTextView) list.getChildAt(i)).isChecked());
        }
        // A second click on the same item must clear its check.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertFalse(name + " item 0 unticked", list.isItemChecked(0));
    }
}

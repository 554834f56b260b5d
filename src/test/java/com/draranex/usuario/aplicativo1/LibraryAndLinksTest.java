/*
 * Robolectric tests of the library and contact screens. The library guide (listaGuia) opens nine
 * book lists built on one 16-row template; each visible row must open an address containing a
 * given fragment, checked by CoursesTest.assertOpensAddress, and each back button must lead to the
 * screen before it. Further tests check the social screen's four address cards, that mail rows
 * with no mail app leave the screen open, and the back button of the workp screen. Row views are
 * found by the fundoCardLista id, which skips ad rows between them.
 */
package com.draranex.usuario.aplicativo1;

import static com.draranex.usuario.aplicativo1.AppHost.open;
import static com.draranex.usuario.aplicativo1.CoursesTest.assertOpensAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draranex.usuario.aplicativo1.Biblio.biblioLivros;
import com.draranex.usuario.aplicativo1.Biblio.listaFolder;
import com.draranex.usuario.aplicativo1.Biblio.referencias;
import com.draranex.usuario.aplicativo1.Livros.livroLeis;
import com.draranex.usuario.aplicativo1.Livros.livrobasic1;
import com.draranex.usuario.aplicativo1.Livros.livrobasic2;
import com.draranex.usuario.aplicativo1.Livros.livrodiretriz;
import com.draranex.usuario.aplicativo1.Livros.livroguiapr;
import com.draranex.usuario.aplicativo1.Livros.livroguiasp;
import com.draranex.usuario.aplicativo1.Livros.livroprotc;
import com.draranex.usuario.aplicativo1.Menu.menu_App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryAndLinksTest {

    /** A book list on the 16-row template: its header and, per row, a part of the address it opens (null: hidden). */
    private static final class Screen {
        /**
         * rows holds one entry per template row; null means that row must be hidden (GONE).
         */
        final Class<? extends Activity> type; final String title; final String subtitle; final String[] rows;
        Screen(Class<? extends Activity> type, String title, String subtitle, String[] rows) {
            this.type = type; this.title = title; this.subtitle = subtitle; this.rows = rows;
        }
    }

    /** In listaGuia's row order. */
    private static final Screen[] LIBRARY = {
        new Screen(biblioLivros.class, "Livros", "Obras gratuitas para estudo", new String[]{
                "drive.google.com/file/d/FILE_ID", "Feridas-complexas-e-estomias-aspectos-preventivos-e-manejo-cl%C3%ADnico.pdf",
                "protocolo-de-enfermagem-na-atencao-primaria-a-saude-modulo-1-saude-da-mulher.pdf",
                "Protocolo-web.pdf", "Codigo-de-etica.pdf",
                "Manual-de-Simula%C3%A7%C3%A3o-Cl%C3%ADnica-para-Profissionais-de-Enfermagem.pdf",
                "livro-sepse-2020-web.pdf", "guia-de-enfermagem-na-assistencia-a-covid-19-aspectos-relevantes.pdf",
                null, null, null, null, null, null, null, "mailto:contato@livros.example"}),
        new Screen(livrobasic1.class, "Cadernos da Atenção Básica", "N°19 - N°25", new String[]{
                "abcad12.pdf", "cab13.pdf", "abcad14.pdf", "abcad15.pdf", "abcad17.pdf", "abcad18.pdf",
                "abcad19.pdf", "abcad20.pdf", "abcad21.pdf", "abcad22.pdf",
                "saude_crianca_aleitamento_materno_cab23.pdf", "abcad25.pdf", null, null, null, null}),
        new Screen(livrobasic2.class, "Cadernos da Atenção Básica", "N°26 - N°41", new String[]{
                "abcad26.pdf", "abcad27.pdf", "miolo_CAP_28.pdf", "abcad29.pdf", "abcad30.pdf", "miolo_CAP_31.pdf",
                "caderno_32.pdf", "caderno_33.pdf", "caderno_34.pdf", "caderno_35.pdf", "caderno_36.pdf",
                "caderno_37.pdf", "caderno_38.pdf", "caderno_39.pdf", "caderno_40.pdf",
                "cadernoab_saude_do_trabalhador.pdf"}),
        new Screen(livroprotc.class, "Protocolos e Manuais", "Ministério da Saúde", new String[]{
                "protocolo_saude_mulher.pdf", "cartilha_agente_comunitario_saude_tuberculose.pdf",
                "alimentacao_cardioprotetora_orien_pro_saude_ab.pdf", "guiadebolso2018.pdf",
                "manual_do_pe_diabetico.pdf", "manual_cuidado_populalcao_rua.pdf",
                "dengue_diagnostico_manejo_clinico_adulto.pdf", "manual_procedimentos_vacinacao.pdf",
                "manual_rede_frio4ed.pdf", "guia_pratico_hanseniase.pdf", "indicadores.pdf",
                null, null, null, null, null}),
        new Screen(livrodiretriz.class, "Diretrizes", "Referências para o Cuidado", new String[]{
                "0066-782X-abc-116-03-0516.x55156.pdf", "diretrizes-sbd-2017-2018.pdf",
                "diretrizes_clinicas_cuidado_paciente_renal.pdf", "pocketbook-ic.pdf",
                "02_DIRETRIZ_DE_DISLIPIDEMIAS.pdf", "manual_cuidado_populalcao_rua.pdf",
                "diretrizes-eliminacao-hanseniase-4fev16-web.pdf",
                "diretrizes_deteccao_precoce_cancer_mama_brasil.pdf", null, null, null, null, null, null, null, null}),
        new Screen(livroguiasp.class, "Guias e Protocolos", "SESA - São Paulo", new String[]{
                "manual_acompanhamento_crianca_linha_cuidado.pdf", "manual_de_neonatologia_linha_cuidado.pdf",
                "manual_do_gestor_linha_cuidado.pdf", "manual_de_consulta_rapida_gestante.pdf",
                "manual_tecnico_gestante.pdf", "manual_linha_de_cuidado_do_gestor_gestante.pdf",
                "manual_de_manejo_na_unidade_de_saude_hipertensao_arterial.pdf",
                "manual_de_orientacao_clinica_hipertensao_arterial.pdf",
                "manejo_unidade_saude_diabetes_mellitus.pdf", "manual_de_orientacao_clinica_diabetes_mellitus.pdf",
                null, null, null, null, null, null}),
        new Screen(livroguiapr.class, "Guias e Protocolos", "SESA - Paraná", new String[]{
                "mae_paranaense_linha_guia.pdf", "db5be589f90e.pdf", "a0893e874d6b.pdf",
                "linhaguiasaudeidoso_2018_atualiz.pdf", "ab78847c-2473-489a-bd52-b45dcf9368c2",
                "sgsites-huner-20180205-103120.pdf", "avaliacaomultiddoidoso_2018_atualiz.pdf",
                "linhaguiaagrotoxicos.pdf", "pdf6.pdf", "pdf5.pdf", null, "protocolo_apsvs_ultimaversao.pdf",
                null, null, null, "Protocolo_AvaliacaoIntoxicacaoAgrotoxicos.pdf"}),
        new Screen(livroLeis.class, "Leis e Portarias", "Governo do Brasil", new String[]{
                "leg_sus.pdf", "L8080.htm", "L8142.htm", "prt2203_05_11_1996.html", "portaria1886_18_12_97.pdf",
                "prt3916_30_10_1998.html", "prt3925_13_11_1998_rep.html", "prt0095_26_01_2001.html",
                "prt0373_27_02_2002.html", "L5905.htm", "L7498.htm", "MANUAL_PRATICO.pdf",
                "resolucao-cofen-no-5642017_59145.html", null, null, null}),
        new Screen(referencias.class, "Bibliografia", "Material usado no app", new String[]{
                "/dp/8535287019", "/dp/858271503X", "/dp/8582712774", "/dp/8535250379", "/dp/8599130064",
                "/dp/8527716356", "/dp/8527731533", "/dp/8527728184", "/dp/8581160808", "/dp/8520445993",
                null, null, null, null, null, null}),
    };

    /**
     * Only AppHost is started; these screens load nothing from DeckServer.
     */
    @Before
    public void setUp() {
        AppHost.start();
    }

    private static void click(View v) {
        // performClick returns false when the view has no click listener, so this also proves the
        // view responds.
        assertTrue("not clickable: " + v, v.performClick());
        // Idling runs work the click posted, such as starting the next activity, before the caller
        // checks it.
        ShadowLooper.idleMainLooper();
    }

    private static void assertRegistered(Class<?> type) {
        // resolveActivity returns null for an activity missing from the manifest; this checks
        // screens the flow does not otherwise open, such as listaFolder and workp.
        assertNotNull(type.getSimpleName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(RuntimeEnvironment.getApplication(), type), 0));
    }

    /** The list's own rows (frag_itemlista), skipping the ad rows between them. */
    private static List<View> cards(Activity list) {
        LinearLayout container = list.findViewById(R.id.criar_aba);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            // findViewById also matches the child itself, so it finds a row whether the child is
            // the card or contains it; ad children give null and are skipped.
            View card = container.getChildAt(i).findViewById(R.id.fundoCardLista);
            if (card != null) cards.add(card);
        }
        return cards;
    }

    @Test
    public void libraryRowsOpenEachBookListWhichOpensItsRowsAndGoesBack() {
        listaGuia guide = open(listaGuia.class);
        List<View> rows = cards(guide);
        // The guide must show exactly one row per LIBRARY entry, in the same order.
        assertEquals(LIBRARY.length, rows.size());
        for (int r = 0; r < LIBRARY.length; r++) {
            Screen s = LIBRARY[r];
            String name = s.type.getSimpleName();
            click(rows.get(r));
            // AppHost.follow returns the book list the guide row just started.
            Activity books = AppHost.follow(guide, s.type);
            assertEquals(name, s.title, ((TextView) books.findViewById(R.id.tituloListaDet)).getText().toString());
            assertEquals(name, s.subtitle, ((TextView) books.findViewById(R.id.subTituloListaDet)).getText().toString());
            for (int i = 0; i < 16; i++) {
                // The template's rows are item1 to item16, so each id is looked up by name.
                View row = books.findViewById(books.getResources().getIdentifier("item" + (i + 1), "id", books.getPackageName()));
                assertEquals(name + " row " + (i + 1), s.rows[i] == null ? View.GONE : View.VISIBLE, row.getVisibility());
                if (s.rows[i] == null) continue;
                click(row);
                // Only a fragment of the address is checked, so the entries need not repeat full
                // addresses.
                assertOpensAddress(books, s.rows[i]);
            }
            click(books.findViewById(R.id.voltar));
            // The back button starts the guide again and finishes the book list.
            assertEquals(name, listaGuia.class.getName(), AppHost.started(books).getComponent().getClassName());
            assertTrue(name, books.isFinishing());
        }
        click(guide.findViewById(R.id.voltar));
        // The guide's own back button returns to the menu.
        assertEquals(menu_App.class.getName(), AppHost.started(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertRegistered(listaFolder.class);
    }

    @Test
    public void socialCardsOpenTheirAddresses() {
        listaSocial social = open(listaSocial.class);
        // The four cards, in order, open these exact addresses with ACTION_VIEW; the second is a
        // mailto address.
        String[] addresses = {"https://www.instagram.com/example.profile/", "mailto:developer@mail.example",
                "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link",
                "http://buscatextual.cnpq.br/buscatextual/visualizacv.do?id=LATTES_ID"};
        List<View> cards = cards(social);
        assertEquals(addresses.length, cards.size());
        for (int i = 0; i < addresses.length; i++) {
            click(cards.get(i));
            Intent intent = AppHost.started(social);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(addresses[i], intent.getDataString());
        }
        click(social.findViewById(R.id.voltar));
        // The social screen's back button starts the menu.
        assertEquals(menu_App.class.getName(), AppHost.started(social).getComponent().getClassName());
    }

    @Test
    public void mailCardsWithNoMailAppOpenNothingAndTheScreenStays() {
        // With activity checking on, Robolectric throws when no activity can handle a started
        // intent, as on a device with no mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        listaSocial social = open(listaSocial.class);
        // Card 1 is the mailto card; the screen must stay open after the click.
        click(cards(social).get(1));
        assertFalse(social.isFinishing());
        biblioLivros books = open(biblioLivros.class);
        // item16 is the mail row of biblioLivros; the same rule applies and the book list stays
        // open.
        click(books.findViewById(R.id.item16));
        assertFalse(books.isFinishing());
    }

    @Test
    public void underConstructionBackButtonOpensTheMenu() {
        assertRegistered(workp.class);
        workp screen = open(workp.class);
        // The under-construction screen's only way out is this button, which starts the menu and
        // finishes the screen.
        click(screen.findViewById(R.id.voltar));
        assertEquals(menu_App.class.getName(), AppHost.started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}

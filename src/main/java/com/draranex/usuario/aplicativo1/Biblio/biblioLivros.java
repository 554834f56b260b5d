/*
 * Shows a fixed, portrait-only list of free study books built on a generic item layout. onCreate
 * fills the title, publisher, year and action label of rows 1 to 8 and row 16, hides rows 9 to 15,
 * and attaches a click handler to each visible row. Each row handler forwards to a public open
 * method. Rows 1 to 8 fire an ACTION_VIEW intent on a web document so the system picks a browser
 * or viewer. Row 16 opens a mail composer instead. Both the system back button and the on-screen
 * arrow go through onBackPressed, which relaunches listaGuia with a slide animation and closes
 * this screen.
 */
package com.draranex.usuario.aplicativo1.Biblio;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.listaGuia;

public class biblioLivros extends AppCompatActivity {

    /**
     * Replaces the default back behaviour. Rather than popping the back stack, it starts listaGuia
     * explicitly, so that screen is shown through a fresh launch instead of being resumed.
     */
    @Override
    public void onBackPressed() {
        Intent voltar = new Intent(this, listaGuia.class);
        startActivity(voltar);
        // The transition override is called right after startActivity so it applies to this
        // launch. Sliding in from the left and out to the right reads as moving backwards.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        // Finishing here keeps this screen off the stack, so pressing back on listaGuia does not
        // come back to it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is a shared template whose ids, such as vacina and idade, are reused here for
        // each book's title and action label. Rows item1 to item16 are referenced below, so the
        // layout must declare all of them.
        setContentView(R.layout.tela_livros_padrao);
        // Locks this screen to portrait whatever the device rotation.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ((TextView) findViewById(R.id.tituloListaDet)).setText("Livros");
        ((TextView) findViewById(R.id.subTituloListaDet)).setText("Obras gratuitas para estudo");
        ((TextView) findViewById(R.id.subTituloItem1)).setText("Guia Prático");
        ((TextView) findViewById(R.id.tituloItem1)).setText("Saúde do Idoso");
        ((TextView) findViewById(R.id.numero1)).setText("2020");
        ((TextView) findViewById(R.id.acaoItem1)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina2)).setText("COFEN");
        ((TextView) findViewById(R.id.vacina2)).setText("Feridas Complexas e\nOstomias");
        ((TextView) findViewById(R.id.numero2)).setText("2016");
        ((TextView) findViewById(R.id.idade2)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina3)).setText("COREN SP");
        ((TextView) findViewById(R.id.vacina3)).setText("Protocolo de Enfermagem na APS:\nSaúde da Mulher");
        ((TextView) findViewById(R.id.numero3)).setText("2019");
        ((TextView) findViewById(R.id.idade3)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina4)).setText("COREN SP");
        ((TextView) findViewById(R.id.vacina4)).setText("Guia para construção\nde protocolos de enfermagem");
        ((TextView) findViewById(R.id.numero4)).setText("2015");
        ((TextView) findViewById(R.id.idade4)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina5)).setText("COREN SP");
        ((TextView) findViewById(R.id.vacina5)).setText("Código de Ética e Principais\nLegislações para Enfermagem");
        ((TextView) findViewById(R.id.numero5)).setText("2018");
        ((TextView) findViewById(R.id.idade5)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina6)).setText("COREN SP");
        ((TextView) findViewById(R.id.vacina6)).setText("Manual de Simulação Clínica\npara Profissionais de Enfermagem");
        ((TextView) findViewById(R.id.numero6)).setText("2020");
        ((TextView) findViewById(R.id.idade6)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina7)).setText("COREN SP");
        ((TextView) findViewById(R.id.vacina7)).setText("Sepse: Um Problema de Saúde Pública");
        ((TextView) findViewById(R.id.numero7)).setText("2020");
        ((TextView) findViewById(R.id.idade7)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina8)).setText("COREN SP");
        ((TextView) findViewById(R.id.vacina8)).setText("Guia de enfermagem\nna assistência à covid-19");
        ((TextView) findViewById(R.id.numero8)).setText("2021");
        ((TextView) findViewById(R.id.idade8)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina16)).setText("Atenção");
        ((TextView) findViewById(R.id.vacina16)).setText("Divulgue seu Livro no App");
        ((TextView) findViewById(R.id.numero16)).setText("•");
        ((TextView) findViewById(R.id.idade16)).setText("Ir");

        //Fazendo a Lista ser específica e ocultando os itens desnecessários//
        ((findViewById(R.id.item9))).setVisibility(View.GONE);
        ((findViewById(R.id.item10))).setVisibility(View.GONE);
        ((findViewById(R.id.item11))).setVisibility(View.GONE);
        ((findViewById(R.id.item12))).setVisibility(View.GONE);
        ((findViewById(R.id.item13))).setVisibility(View.GONE);
        ((findViewById(R.id.item14))).setVisibility(View.GONE);
        ((findViewById(R.id.item15))).setVisibility(View.GONE);

        // The generic findViewById infers ConstraintLayout from the assignment, so a row declared
        // as another view type would throw ClassCastException here. Rows 9 to 15 are hidden above
        // and get no listener.
        ConstraintLayout item1 = findViewById(R.id.item1);
        item1.setOnClickListener(this::onItem1Click);

        ConstraintLayout item2 = findViewById(R.id.item2);
        item2.setOnClickListener(this::onItem2Click);

        ConstraintLayout item3 = findViewById(R.id.item3);
        item3.setOnClickListener(this::onItem3Click);

        ConstraintLayout item4 = findViewById(R.id.item4);
        item4.setOnClickListener(this::onItem4Click);

        ConstraintLayout item5 = findViewById(R.id.item5);
        item5.setOnClickListener(this::onItem5Click);

        ConstraintLayout item6 = findViewById(R.id.item6);
        item6.setOnClickListener(this::onItem6Click);

        ConstraintLayout item7 = findViewById(R.id.item7);
        item7.setOnClickListener(this::onItem7Click);

        ConstraintLayout item8 = findViewById(R.id.item8);
        item8.setOnClickListener(this::onItem8Click);

        // Row 16 is the call for authors and opens email instead of a document.
        ConstraintLayout item16= findViewById(R.id.item16);
        item16.setOnClickListener(this::onItem16Click);

        // The on-screen arrow reuses onBackPressed so both back paths share the same navigation
        // and animation.
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onVoltarClick);
    }

    /**
     * The row handlers take a View only to match View.OnClickListener for the method references in
     * onCreate. They ignore it and forward to a public open method, which can also be called
     * without a view.
     */
    private void onItem16Click(View view) {
        openEmail();
    }

    private void onVoltarClick(View view) {
        onBackPressed();
    }

    /**
     * Row 1, the elderly health guide.
     */
    private void onItem1Click(View view) {
        openElderlyHealthGuide();
    }

    private void onItem2Click(View view) {
        openFerida();
    }

    private void onItem3Click(View view) {
        openProtocolWomen();
    }

    private void onItem4Click(View view) {
        openProtocolWeb();
    }

    private void onItem5Click(View view) {
        openEthicsCode();
    }

    private void onItem6Click(View view) {
        openSimulationManual();
    }

    private void onItem7Click(View view) {
        openSepsisBook();
    }

    private void onItem8Click(View view) {
        openCovidGuide();
    }

    /**
     * ACTION_VIEW on an https URI lets Android choose which installed app displays the document.
     */
    public void openElderlyHealthGuide() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://drive.google.com/file/d/FILE_ID/view?usp=sharing"));
        startActivity(intent);
    }

    /**
     * A mailto URI with ACTION_VIEW asks the system for an app that can compose a message to the
     * given address.
     */
    public void openEmail() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mailto:contato@livros.example"));
        // If no installed app handles mailto, startActivity throws ActivityNotFoundException. It
        // is caught, so the tap does nothing instead of crashing the screen.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app is installed; nothing opens.
        }
    }

    /**
     * Opened by row 2, the wounds and ostomies book.
     */
    public void openFerida() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://biblioteca.cofen.gov.br/wp-content/uploads/2019/07/Feridas-complexas-e-estomias-aspectos-preventivos-e-manejo-cl%C3%ADnico.pdf"));
        startActivity(intent);
    }

    /**
     * Opened by row 3, the primary-care protocol on women's health.
     */
    public void openProtocolWomen() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://portal.coren-sp.gov.br/wp-content/uploads/2022/05/protocolo-de-enfermagem-na-atencao-primaria-a-saude-modulo-1-saude-da-mulher.pdf"));
        startActivity(intent);
    }

    /**
     * Opened by row 4, the guide for building nursing protocols.
     */
    public void openProtocolWeb() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://portal.coren-sp.gov.br/wp-content/uploads/2010/01/Protocolo-web.pdf"));
        startActivity(intent);
    }

    /**
     * Opened by row 5, the ethics code and main legislation.
     */
    public void openEthicsCode() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://portal.coren-sp.gov.br/wp-content/uploads/2022/10/Codigo-de-etica.pdf"));
        startActivity(intent);
    }

    /**
     * Opened by row 6. The accented characters in the path are already percent-encoded, because
     * Uri.parse expects an encoded string and does not encode it.
     */
    public void openSimulationManual() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://portal.coren-sp.gov.br/wp-content/uploads/2020/12/Manual-de-Simula%C3%A7%C3%A3o-Cl%C3%ADnica-para-Profissionais-de-Enfermagem.pdf"));
        startActivity(intent);
    }

    /**
     * Opened by row 7, the sepsis book.
     */
    public void openSepsisBook() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://portal.coren-sp.gov.br/wp-content/uploads/2021/03/livro-sepse-2020-web.pdf"));
        startActivity(intent);
    }

    /**
     * Opened by row 8, the covid-19 nursing guide.
     */
    public void openCovidGuide() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://portal.coren-sp.gov.br/wp-content/uploads/2021/09/guia-de-enfermagem-na-assistencia-a-covid-19-aspectos-relevantes.pdf"));
        startActivity(intent);
    }
}

/*
 * Shows eight guideline documents in the same shared list layout used by livrobasic2, and opens
 * each one's fixed web address in another app when its row is tapped. onCreate first sets
 * subtitles and titles. It then wires rows item1 to item8 through private onItemNClick handlers to
 * the public open methods, and finally hides rows item9 to item16. The back key and the voltar
 * button both go to listaGuia and finish this screen. No fields hold state; everything is set up
 * again whenever onCreate runs.
 */
package com.draranex.usuario.aplicativo1.Livros;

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

public class livrodiretriz extends AppCompatActivity {
    /**
     * Takes a View so the signature matches View.OnClickListener.onClick, which lets onCreate pass
     * it as a method reference. The View argument is ignored. Rows 2 to 8 have matching handlers.
     */
    private void onItem1Click(View v) {
        openHypertensionGuideline();
    }

    private void onItem2Click(View v) {
        openDiabetesGuideline();
    }

    private void onItem3Click(View v) {
        openRenalGuideline();
    }

    private void onItem4Click(View v) {
        openHeartFailureGuideline();
    }

    private void onItem5Click(View v) {
        openDyslipidemiaGuideline();
    }

    private void onItem6Click(View v) {
        openStreetPopulationGuideline();
    }

    private void onItem7Click(View v) {
        openLeprosyGuideline();
    }

    private void onItem8Click(View v) {
        openBreastCancerGuideline();
    }


    /**
     * Builds a VIEW intent for a fixed https URI and starts it; Android picks the app that shows
     * it, and this activity stays below it in the back stack. Each open method below works the
     * same way with its own address.
     */
    public void openHypertensionGuideline() {
        Intent openDiretrizes1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://abccardiol.org/wp-content/uploads/articles_xml/0066-782X-abc-116-03-0516/0066-782X-abc-116-03-0516.x55156.pdf"));
        startActivity(openDiretrizes1);
    }

    public void openDiabetesGuideline(){
        Intent openDiretrizes2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.diabetes.org.br/profissionais/images/2017/diretrizes/diretrizes-sbd-2017-2018.pdf"));
        startActivity(openDiretrizes2);
    }

    public void openRenalGuideline() {
        Intent openDiretrizes3 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bvsms.saude.gov.br/bvs/publicacoes/diretrizes_clinicas_cuidado_paciente_renal.pdf"));
        startActivity(openDiretrizes3);
    }

    public void openHeartFailureGuideline() {
        Intent openDiretrizes4= new Intent(Intent.ACTION_VIEW, Uri.parse("http://publicacoes.cardiol.br/2014/img/pockets/pocketbook-ic.pdf"));
        startActivity(openDiretrizes4);
    }

    public void openDyslipidemiaGuideline() {
        Intent openDiretrizes5= new Intent(Intent.ACTION_VIEW, Uri.parse("http://publicacoes.cardiol.br/2014/diretrizes/2017/02_DIRETRIZ_DE_DISLIPIDEMIAS.pdf"));
        startActivity(openDiretrizes5);
    }

    public void openStreetPopulationGuideline() {
        Intent openDiretrizes6= new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/geral/manual_cuidado_populalcao_rua.pdf"));
        startActivity(openDiretrizes6);
    }

    public void openLeprosyGuideline() {
        Intent openDiretrizes7= new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.credesh.ufu.br/sites/credesh.hc.ufu.br/arquivos/diretrizes-eliminacao-hanseniase-4fev16-web.pdf"));
        startActivity(openDiretrizes7);
    }

    public void openBreastCancerGuideline() {
        Intent openDiretrizes8= new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.inca.gov.br/sites/ufu.sti.inca.local/files//media/document//diretrizes_deteccao_precoce_cancer_mama_brasil.pdf"));
        startActivity(openDiretrizes8);
    }

    /**
     * Back starts a fresh listaGuia instead of calling super, and then this activity is finished
     * rather than left on the back stack. The voltar button routes here too.
     */
    @Override
    public void onBackPressed() {
        // Starts a new listaGuia instead of returning to whatever was below, so it does not depend
        // on how this screen was reached.
        startActivity(new Intent(livrodiretriz.this, listaGuia.class));
        // Has to follow startActivity so the custom slide replaces the default animation for this
        // switch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Closing this screen after the start keeps it off the back stack beneath the new list.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as livrobasic2, so the ids below name shared slots. setContentView has to
        // run before any findViewById.
        setContentView(R.layout.tela_livros_padrao);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //SUBTITULOS
        TextView item1 = findViewById(R.id.subTituloItem1);
        // Only the subtitle slots of rows 1 to 8 receive the Diretriz label; rows 9 to 16 keep
        // whatever the layout defines.
        item1.setText("Diretriz");
        TextView item2 = findViewById(R.id.subvacina2);
        item2.setText("Diretriz");
        TextView item3 = findViewById(R.id.subvacina3);
        item3.setText("Diretriz");
        TextView item4 = findViewById(R.id.subvacina4);
        item4.setText("Diretriz");
        TextView item5 = findViewById(R.id.subvacina5);
        item5.setText("Diretriz");
        TextView item6 = findViewById(R.id.subvacina6);
        item6.setText("Diretriz");
        TextView item7 = findViewById(R.id.subvacina7);
        item7.setText("Diretriz");
        TextView item8 = findViewById(R.id.subvacina8);
        item8.setText("Diretriz");

        //TITULO
        TextView tituloItem1 = findViewById(R.id.tituloItem1);
        tituloItem1.setText("Diretrizes Bra. de\nHipertenção Arterial - SBC");
        TextView vacina1 = findViewById(R.id.numero1);
        // The numero slot, which holds a booklet number in the other list, shows a plain text
        // label here.
        vacina1.setText("2020");
        TextView tituloItem2 = findViewById(R.id.vacina2);
        tituloItem2.setText("Diretrizes da Sociedade\nBrasileira de Diabetes");
        TextView vacina2 = findViewById(R.id.numero2);
        vacina2.setText("2018");
        TextView tituloItem3 = findViewById(R.id.vacina3);
        tituloItem3.setText("Diretrizes Clínicas de Cuidado\ncom a Doença Renal Crônica");
        TextView vacina3 = findViewById(R.id.numero3);
        vacina3.setText("2014");
        TextView tituloItem4 = findViewById(R.id.vacina4);
        tituloItem4.setText("Diretriz Bra. de Insuficiência\nCardíaca Crônica e Aguda");
        TextView vacina4 = findViewById(R.id.numero4);
        vacina4.setText("2019");
        TextView tituloItem5 = findViewById(R.id.vacina5);
        tituloItem5.setText("Diretriz Bra. de Dislipidemias");
        TextView vacina5 = findViewById(R.id.numero5);
        vacina5.setText("2017");
        TextView tituloItem6 = findViewById(R.id.vacina6);
        tituloItem6.setText("Cuidado à Saúde Junto a\nPopulação em Situação de Rua");
        TextView vacina6 = findViewById(R.id.numero6);
        vacina6.setText("2012");
        TextView tituloItem7 = findViewById(R.id.vacina7);
        tituloItem7.setText("Vigilância, Atenção e\nEliminação da Hanseníase");
        TextView vacina7 = findViewById(R.id.numero7);
        vacina7.setText("2016");
        TextView tituloItem8 = findViewById(R.id.vacina8);
        tituloItem8.setText("Detecção Precoce do\nCâncer de Mama no Brasil");
        TextView vacina8 = findViewById(R.id.numero8);
        vacina8.setText("2015");
        TextView tituloItem9 = findViewById(R.id.vacina9);
        // Rows 9 to 16 get titles and numbers here, but the GONE calls at the end of onCreate hide
        // them. Editing these texts has no visible effect unless those calls change too.
        tituloItem9.setText("Saúde Mental");
        TextView vacina9 = findViewById(R.id.numero9);
        vacina9.setText("N° 34");
        TextView tituloItem10 = findViewById(R.id.vacina10);
        tituloItem10.setText("Cuidado da Pessoa\ncom Doença Crônica");
        TextView vacina10 = findViewById(R.id.numero10);
        vacina10.setText("N° 35");
        TextView tituloItem11 = findViewById(R.id.vacina11);
        tituloItem11.setText("Diabetes Mellitus");
        TextView vacina11 = findViewById(R.id.numero11);
        vacina11.setText("N° 36");
        TextView tituloItem12 = findViewById(R.id.vacina12);
        tituloItem12.setText("Hipertenção Arterial");
        TextView vacina12 = findViewById(R.id.numero12);
        vacina12.setText("N° 37");
        TextView tituloItem13 = findViewById(R.id.vacina13);
        tituloItem13.setText("Obesidade");
        TextView vacina13 = findViewById(R.id.numero13);
        vacina13.setText("N° 38");
        TextView tituloItem14 = findViewById(R.id.vacina14);
        tituloItem14.setText("NASF - Ferramentas Para\na Gestação do Trabalho");
        TextView vacina14 = findViewById(R.id.numero14);
        vacina14.setText("N° 39");
        TextView tituloItem15 = findViewById(R.id.vacina15);
        tituloItem15.setText("Cuidado da Pessoa\nTabagista");
        TextView vacina15 = findViewById(R.id.numero15);
        vacina15.setText("N° 40");
        TextView tituloItem16 = findViewById(R.id.vacina16);
        tituloItem16.setText("Saúde do Trabalhador e\nda Trabalhadora");
        TextView vacina16 = findViewById(R.id.numero16);
        vacina16.setText("N° 41");

        TextView titulo = findViewById(R.id.tituloListaDet);
        titulo.setText("Diretrizes");
        TextView Subtitulo = findViewById(R.id.subTituloListaDet);
        Subtitulo.setText("Referências para o Cuidado");

        /*OPEN DIRETRIZ1*/
        ConstraintLayout openDiretriz1 = findViewById(R.id.item1);
        // A method reference stands in for an anonymous listener. Row item1 opens the hypertension
        // guideline, and rows item2 to item8 follow the same one-to-one pattern in order.
        openDiretriz1.setOnClickListener(this::onItem1Click);

        /*OPEN DIRETRIZ2*/
        ConstraintLayout openDiretriz2 = findViewById(R.id.item2);
        openDiretriz2.setOnClickListener(this::onItem2Click);

        /*OPEN DIRETRIZ3*/
        ConstraintLayout openDiretriz3 = findViewById(R.id.item3);
        openDiretriz3.setOnClickListener(this::onItem3Click);

        /*OPEN DIRETRIZ4*/
        ConstraintLayout openDiretriz4 = findViewById(R.id.item4);
        openDiretriz4.setOnClickListener(this::onItem4Click);

        /*OPEN DIRETRIZ5*/
        ConstraintLayout openDiretriz5 = findViewById(R.id.item5);
        openDiretriz5.setOnClickListener(this::onItem5Click);

        /*OPEN DIRETRIZ6*/
        ConstraintLayout openDiretriz6 = findViewById(R.id.item6);
        openDiretriz6.setOnClickListener(this::onItem6Click);

        /*OPEN DIRETRIZ7*/
        ConstraintLayout openDiretriz7 = findViewById(R.id.item7);
        openDiretriz7.setOnClickListener(this::onItem7Click);

        /*OPEN DIRETRIZ8*/
        ConstraintLayout openDiretriz8 = findViewById(R.id.item8);
        openDiretriz8.setOnClickListener(this::onItem8Click);

        /*OPEN GUIA*/
        ImageButton openGuia = findViewById(R.id.voltar);
        // Kept as an anonymous class, unlike the row handlers, but it behaves the same way: it
        // routes the tap into the overridden back handling.
        openGuia.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                onBackPressed();
            }
        });

        //removendo os itens
        View item9 = findViewById(R.id.item9);
        // GONE rather than INVISIBLE, so rows 9 to 16 take no space and the list ends after row 8.
        // None of these rows gets a click listener, so hiding them removes no tap action.
        item9.setVisibility(View.GONE);
        View item10 = findViewById(R.id.item10);
        item10.setVisibility(View.GONE);
        View item11 = findViewById(R.id.item11);
        item11.setVisibility(View.GONE);
        View item12 = findViewById(R.id.item12);
        item12.setVisibility(View.GONE);
        View item13 = findViewById(R.id.item13);
        item13.setVisibility(View.GONE);
        View item14 = findViewById(R.id.item14);
        item14.setVisibility(View.GONE);
        View item15 = findViewById(R.id.item15);
        item15.setVisibility(View.GONE);
        View item16 = findViewById(R.id.item16);
        item16.setVisibility(View.GONE);
    }
}

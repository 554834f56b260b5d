/*
 * Shows a fixed list of Brazilian laws, ordinances and nursing documents, and opens each document
 * in another app when its row is tapped. onCreate fills the header and the subtitle, title and
 * number views of sixteen rows of a shared list layout. It then binds each row's click listener to
 * one open* method, which builds an ACTION_VIEW intent for a fixed web address and starts it. Rows
 * 14 to 16 are filled and wired but then hidden, so 13 rows show. The hardware back key and the
 * on-screen back button both go through onBackPressed.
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

/**
 * Has no instance fields. Every view reference is a local in onCreate, and the open* methods touch
 * nothing but startActivity, so they can be called in any order and any number of times.
 */
public class livroLeis extends AppCompatActivity {
    /**
     * Opened by row 1. The intent is implicit: the system picks an installed app that can show the
     * parsed address, such as a browser. If no app can handle it, startActivity throws
     * ActivityNotFoundException.
     */
    public void openLegislacaoSus (){
        Intent openLegislacaoSus = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bvsms.saude.gov.br/bvs/publicacoes/progestores/leg_sus.pdf"));
        startActivity(openLegislacaoSus);
    }

    /**
     * Opened by row 10, not row 2. Method order here does not follow row order; the listeners in
     * onCreate are the only place that maps a row to a method.
     */
    public void openLeiConselhosEnfermagem () {
        Intent openLeiConselhosEnfermagem = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.planalto.gov.br/ccivil_03/LEIS/L5905.htm"));
        startActivity(openLeiConselhosEnfermagem);
    }

    /**
     * Opened by row 11.
     */
    public void openLeiExercicioEnfermagem () {
        Intent openLeiExercicioEnfermagem = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.planalto.gov.br/ccivil_03/LEIS/L7498.htm"));
        startActivity(openLeiExercicioEnfermagem);
    }

    /**
     * Opened by row 12. The whole string, including everything after the path, goes to Uri.parse
     * unchanged.
     */
    public void openManualDimensionamento(){
        Intent openManualDimensionamento = new Intent(Intent.ACTION_VIEW, Uri.parse("http://edimensionamento.cofen.gov.br/anexos/MANUAL_PRATICO.pdf;jsessionid=FDB2286B85AAB1C0D357F37EF41CD04D?cid=1250"));
        startActivity(openManualDimensionamento);
    }

    /**
     * Opened by row 13.
     */
    public void openCodigoEticaEnfermagem(){
        Intent openCodigoEticaEnfermagem = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cofen.gov.br/resolucao-cofen-no-5642017_59145.html/print/"));
        startActivity(openCodigoEticaEnfermagem);
    }

    /**
     * Opened by row 14. That row is set to GONE at the end of onCreate, so nothing on screen
     * reaches this method.
     */
    public void openManualNasf (){
        Intent openManualNasf = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_39.pdf"));
        startActivity(openManualNasf);
    }

    /**
     * Opened by row 15, which is hidden like row 14.
     */
    public void openManualTabagista(){
        Intent openManualTabagista = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_40.pdf"));
        startActivity(openManualTabagista);
    }

    /**
     * Opened by row 16, which is also hidden.
     */
    public void openManualSaudeTrabalhador() {
        Intent openManualSaudeTrabalhador = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/cadernoab_saude_do_trabalhador.pdf"));
        startActivity(openManualSaudeTrabalhador);
    }

    /**
     * Opened by row 2, whose subtitle is "Lei Nº 8.080".
     */
    public void openLeiOrganicaSaude(){
        Intent openLeiOrganicaSaude = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.planalto.gov.br/ccivil_03/leis/L8080.htm"));
        startActivity(openLeiOrganicaSaude);
    }

    /**
     * Opened by row 3.
     */
    public void openLeiGestaoSus(){
        Intent openLeiGestaoSus = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.planalto.gov.br/ccivil_03/leis/L8142.htm"));
        startActivity(openLeiGestaoSus);
    }

    /**
     * Opened by row 4.
     */
    public void openNobPortaria(){
        Intent openNobPortaria = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bvsms.saude.gov.br/bvs/saudelegis/gm/1996/prt2203_05_11_1996.html"));
        startActivity(openNobPortaria);
    }

    /**
     * Opened by row 5.
     */
    public void openPortariaPsf(){
        Intent openPortariaPsf = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/legislacao/portaria1886_18_12_97.pdf"));
        startActivity(openPortariaPsf);
    }

    /**
     * Opened by row 6.
     */
    public void openPortariaPoliticaMedicamentos(){
        Intent openPortariaPoliticaMedicamentos = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bvsms.saude.gov.br/bvs/saudelegis/gm/1998/prt3916_30_10_1998.html"));
        startActivity(openPortariaPoliticaMedicamentos);
    }

    /**
     * Opened by row 7, whose title is the basic care organisation manual.
     */
    public void openManualAtencaoBasica(){
        Intent openManualAtencaoBasica = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bvsms.saude.gov.br/bvs/saudelegis/gm/1998/prt3925_13_11_1998_rep.html"));
        startActivity(openManualAtencaoBasica);
    }

    /**
     * Opened by row 8. Rows 8 and 9 show the same title, so the subtitle and year are what tell
     * this one apart from openNoasPortaria373.
     */
    public void openNoasPortaria95(){
        Intent openNoasPortaria95 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bvsms.saude.gov.br/bvs/saudelegis/gm/2001/prt0095_26_01_2001.html"));
        startActivity(openNoasPortaria95);
    }

    /**
     * Opened by row 9. This is the only address in this class that uses https.
     */
    public void openNoasPortaria373(){
        Intent openNoasPortaria373 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bvsms.saude.gov.br/bvs/saudelegis/gm/2002/prt0373_27_02_2002.html"));
        startActivity(openNoasPortaria373);
    }

    /**
     * Back finishes this screen. It first starts listaGuia as a new activity, and
     * super.onBackPressed is not called. The back button on the screen reaches this same code
     * through goBack.
     */
    @Override
    public void onBackPressed(){
        // Explicit intent naming listaGuia, with no flags set. Going back therefore starts that
        // screen again rather than popping it from the back stack.
        Intent intent = new Intent(livroLeis.this, listaGuia.class);
        startActivity(intent);
        // Called right after startActivity so the slide animations replace the default transition
        // for this switch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Removes this screen, so listaGuia is what the user sees. Without finish, each back press
        // would leave another copy of this list under the new screen.
        finish();
    }

    /**
     * The View parameter makes the signature match View.OnClickListener.onClick, so onCreate can
     * pass this::goBack. The argument is ignored.
     */
    private void goBack (View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and every findViewById call below.
        super.onCreate(savedInstanceState);
        // Also used by livrobasic1. Every id looked up below must exist in this layout; otherwise
        // findViewById returns null and the following setText or setOnClickListener throws.
        setContentView(R.layout.tela_livros_padrao);

        //Desabilitar rotação
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Incluir título para a lista
        TextView mTitulo = findViewById(R.id.tituloListaDet);
        // The header title and subtitle are plain literals set on every create, so they are not
        // restored from savedInstanceState.
        mTitulo.setText("Leis e Portarias");

        TextView mSubtitulo = findViewById(R.id.subTituloListaDet);
        mSubtitulo.setText("Governo do Brasil");

        // Definir conteúdo para o tópico 1
        TextView mSvalor1 = findViewById(R.id.subTituloItem1);
        // Row 1 uses the ids subTituloItem1 and tituloItem1, while rows 2 to 16 use subvacinaN and
        // vacinaN. Each row has three texts: a subtitle, a title and a short label in numeroN.
        mSvalor1.setText("CONASS");

        TextView mTitulo1 = findViewById(R.id.tituloItem1);
        mTitulo1.setText("Legislação do SUS");

        TextView mNumero1 = findViewById(R.id.numero1);
        // numeroN holds a year for rows 1 to 13. Rows 14 to 16 put a manual number such as "N° 39"
        // there instead.
        mNumero1.setText("2003");

        // Definir conteúdo para o tópico 2
        TextView mSubTitulo2 = findViewById(R.id.subvacina2);
        mSubTitulo2.setText("Lei Nº 8.080, de 19/09");

        TextView mTitulo2 = findViewById(R.id.vacina2);
        mTitulo2.setText("Lei Orgânica da Saúde");

        TextView mNumero2 = findViewById(R.id.numero2);
        mNumero2.setText("1990");

        // Definir conteúdo para o tópico 3
        TextView mSubTitulo3 = findViewById(R.id.subvacina3);
        mSubTitulo3.setText("Lei Nº 8.142, de 28/12");

        TextView mTitulo3 = findViewById(R.id.vacina3);
        mTitulo3.setText("Gestão do SUS");

        TextView mNumero3 = findViewById(R.id.numero3);
        mNumero3.setText("1990");

        // Definir conteúdo para o tópico 4
        TextView mSubTitulo4 = findViewById(R.id.subvacina4);
        mSubTitulo4.setText("Portaria GM/MS Nº 2.203, de 05/11");

        TextView mTitulo4 = findViewById(R.id.vacina4);
        // The \n splits the title over two lines in the TextView. The longer titles below do the
        // same to fit the row.
        mTitulo4.setText("Norma Operacional Básica\nNOB 1/96");

        TextView mNumero4 = findViewById(R.id.numero4);
        mNumero4.setText("1996");

        // Definir conteúdo para o tópico 5
        TextView mSubTitulo5 = findViewById(R.id.subvacina5);
        mSubTitulo5.setText("Portaria GM/MS Nº 1.886, de 18/12");

        TextView mTitulo5 = findViewById(R.id.vacina5);
        mTitulo5.setText("Normas e Diretrizes do PSF");

        TextView mNumero5 = findViewById(R.id.numero5);
        mNumero5.setText("1997");

        // Definir conteúdo para o tópico 6
        TextView mSubTitulo6 = findViewById(R.id.subvacina6);
        mSubTitulo6.setText("Portaria GM/MS Nº 3.916, de 30/10");

        TextView mTitulo6 = findViewById(R.id.vacina6);
        mTitulo6.setText("Política Nacional de\nMedicamentos");

        TextView mNumero6 = findViewById(R.id.numero6);
        mNumero6.setText("1998");

        // Definir conteúdo para o tópico 7
        TextView mSubTitulo7 = findViewById(R.id.subvacina7);
        mSubTitulo7.setText("Portaria GM/MS Nº 3.925, de 13/11");

        TextView mTitulo7 = findViewById(R.id.vacina7);
        mTitulo7.setText("Manual para a Organização\nda Atenção Básica");

        TextView mNumero7 = findViewById(R.id.numero7);
        mNumero7.setText("1998");

        // Definir conteúdo para o tópico 8
        TextView mSubTitulo8 = findViewById(R.id.subvacina8);
        mSubTitulo8.setText("Portaria GM/MS Nº 95, de 26/01");

        TextView mTitulo8 = findViewById(R.id.vacina8);
        mTitulo8.setText("Norma Operacional da\nAssistência à Saúde - NOAS");

        TextView mNumero8 = findViewById(R.id.numero8);
        mNumero8.setText("2001");

        // Definir conteúdo para o tópico 9
        TextView mSubTitulo9 = findViewById(R.id.subvacina9);
        mSubTitulo9.setText("Portaria GM/MS Nº 373, de 27/02");

        TextView mTitulo9 = findViewById(R.id.vacina9);
        // Same title as row 8. The two rows differ only in subtitle and year.
        mTitulo9.setText("Norma Operacional da\nAssistência à Saúde - NOAS");

        TextView mNumero9 = findViewById(R.id.numero9);
        mNumero9.setText("2002");

        // Definir conteúdo para o tópico 10
        TextView mSubTitulo10 = findViewById(R.id.subvacina10);
        mSubTitulo10.setText("Lei Nº 5.905, de 12/07");

        TextView mTitulo10 = findViewById(R.id.vacina10);
        mTitulo10.setText("Conselhos Federais e\nRegionais de Enfermagem");

        TextView mNumero10 = findViewById(R.id.numero10);
        mNumero10.setText("1973");

        // Definir conteúdo para o tópico 11
        TextView mSubTitulo11 = findViewById(R.id.subvacina11);
        mSubTitulo11.setText("Lei Nº 7.498, de 25/06");

        TextView mTitulo11 = findViewById(R.id.vacina11);
        mTitulo11.setText("Regulamentação do\nExercício da Enfermagem");

        TextView mNumero11 = findViewById(R.id.numero11);
        mNumero11.setText("1986");

        // Definir conteúdo para o tópico 12
        TextView mSubTitulo12 = findViewById(R.id.subvacina12);
        mSubTitulo12.setText("RES/COFEN Nº 543, de 12/05");

        TextView mTitulo12 = findViewById(R.id.vacina12);
        mTitulo12.setText("Dimensionamento do Quadro\nde Profissionais de Enf.");

        TextView mNumero12 = findViewById(R.id.numero12);
        // Rows 12 and 13 share the year 2017 and are told apart by their subtitle and title.
        mNumero12.setText("2017");

        // Definir conteúdo para o tópico 13
        TextView mSubTitulo13 = findViewById(R.id.subvacina13);
        mSubTitulo13.setText("RES/COFEN Nº 564, de 06/12");

        TextView mTitulo13 = findViewById(R.id.vacina13);
        mTitulo13.setText("Código de Ética dos\nProfissionais de Enfermagem");

        TextView mNumero13 = findViewById(R.id.numero13);
        mNumero13.setText("2017");

        // Definir conteúdo para o tópico 14
        TextView mSubTitulo14 = findViewById(R.id.subvacina14);
        mSubTitulo14.setText("Manual");

        TextView mTitulo14 = findViewById(R.id.vacina14);
        mTitulo14.setText("NASF - Ferramentas Para\na Gestação do Trabalho");

        TextView mNumero14 = findViewById(R.id.numero14);
        // Rows 14 to 16 are given text here even though onCreate hides them at the end.
        mNumero14.setText("N° 39");

        // Definir conteúdo para o tópico 15
        TextView mSubTitulo15 = findViewById(R.id.subvacina15);
        mSubTitulo15.setText("Manual");

        TextView mTitulo15 = findViewById(R.id.vacina15);
        mTitulo15.setText("Cuidado da Pessoa\nTabagista");

        TextView mNumero15 = findViewById(R.id.numero15);
        mNumero15.setText("N° 40");

        // Definir conteúdo para o tópico 16
        TextView mSubTitulo16 = findViewById(R.id.subvacina16);
        mSubTitulo16.setText("Manual");

        TextView mTitulo16 = findViewById(R.id.vacina16);
        mTitulo16.setText("Saúde do Trabalhador e\nda Trabalhadora");

        TextView mNumero16 = findViewById(R.id.numero16);
        mNumero16.setText("N° 41");

        //Método para capturar o evento de click no item 1
        ConstraintLayout mitem1 = findViewById(R.id.item1);
        // The whole ConstraintLayout row is the click target, so a tap anywhere on the row opens
        // its document. Each listener only delegates to one open* method.
        mitem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLegislacaoSus();
            }
        });

        //Método para capturar o evento de click no item 2
        ConstraintLayout mitem2 = findViewById(R.id.item2);
        mitem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row 2 opens openLeiOrganicaSaude, which matches its subtitle "Lei Nº 8.080". Any
                // change to row texts must keep each listener pointing at the matching method.
                openLeiOrganicaSaude();
            }
        });

        //Método para capturar o evento de click no item 3
        ConstraintLayout mitem3 = findViewById(R.id.item3);
        mitem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLeiGestaoSus();
            }
        });

        //Método para capturar o evento de click no item 4
        ConstraintLayout mitem4 = findViewById(R.id.item4);
        mitem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNobPortaria();
            }
        });

        //Método para capturar o evento de click no item 5
        ConstraintLayout mitem5 = findViewById(R.id.item5);
        mitem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPortariaPsf();
            }
        });

        //Método para capturar o evento de click no item 6
        ConstraintLayout mitem6 = findViewById(R.id.item6);
        mitem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPortariaPoliticaMedicamentos();
            }
        });

        //Método para capturar o evento de click no item 7
        ConstraintLayout mitem7 = findViewById(R.id.item7);
        mitem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openManualAtencaoBasica();
            }
        });

        //Método para capturar o evento de click no item 8
        ConstraintLayout mitem8 = findViewById(R.id.item8);
        mitem8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNoasPortaria95();
            }
        });

        //Método para capturar o evento de click no item 9
        ConstraintLayout mitem9 = findViewById(R.id.item9);
        mitem9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNoasPortaria373();
            }
        });

        //Método para capturar o evento de click no item 10
        ConstraintLayout mitem10 = findViewById(R.id.item10);
        mitem10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row 10's text is the nursing councils law, and it opens the method declared
                // second in the class.
                openLeiConselhosEnfermagem();
            }
        });

        //Método para capturar o evento de click no item 11
        ConstraintLayout mitem11 = findViewById(R.id.item11);
        mitem11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLeiExercicioEnfermagem();
            }
        });

        //Método para capturar o evento de click no item 12
        ConstraintLayout mitem12 = findViewById(R.id.item12);
        mitem12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openManualDimensionamento();
            }
        });

        //Método para capturar o evento de click no item 13
        ConstraintLayout mitem13 = findViewById(R.id.item13);
        mitem13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCodigoEticaEnfermagem();
            }
        });

        //Método para capturar o evento de click no item 14
        ConstraintLayout mitem14 = findViewById(R.id.item14);
        mitem14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows 14 to 16 also get listeners, but a GONE view takes no touches. These three
                // only act if the hide lines at the end are removed.
                openManualNasf();
            }
        });

        //Método para capturar o evento de click no item 15
        ConstraintLayout mitem15 = findViewById(R.id.item15);
        mitem15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openManualTabagista();
            }
        });

        //Método para capturar o evento de click no item 16
        ConstraintLayout mitem16 = findViewById(R.id.item16);
        mitem16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openManualSaudeTrabalhador();
            }
        });

        // Método para capturar cliques no botão voltar
        ImageButton mVoltar = findViewById(R.id.voltar);
        // Method reference to the private goBack, allowed because it is created inside this class.
        // It sends the button through the same onBackPressed as the system back key.
        mVoltar.setOnClickListener(this::goBack);

        //Para ocultar os itens que não estão sendo utilizados
        findViewById(R.id.item14).setVisibility(View.GONE);
        findViewById(R.id.item15).setVisibility(View.GONE);
        findViewById(R.id.item16).setVisibility(View.GONE);


    }


}

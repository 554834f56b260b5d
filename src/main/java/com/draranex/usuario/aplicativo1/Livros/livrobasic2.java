/*
 * Shows a fixed list of sixteen numbered booklets, N° 26 to N° 41, in the shared
 * tela_livros_padrao layout, and opens the matching document in another app when a row is tapped.
 * onCreate fills the title and number slots, then wires row itemN to the open method for booklet
 * 25+N. That method builds an ACTION_VIEW intent for a hard-coded web address and starts it. The
 * back key and the voltar button both leave for listaGuia and finish this screen. No fields hold
 * state, so all setup is redone whenever onCreate runs.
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
 * Declares no fields; every view reference is a local in onCreate, so nothing outlives setup, and
 * a recreated activity simply repeats it.
 */
public class livrobasic2 extends AppCompatActivity {

    /**
     * Builds a VIEW intent for a fixed http URI and starts it, leaving Android to resolve which
     * installed app shows it. This activity stays underneath, so returning from the viewer lands
     * back on this list. Row item1 is the only caller set up in onCreate.
     */
    public void openCaderno26(){
        Intent openCaderno26 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/abcad26.pdf"));
        startActivity(openCaderno26);
    }

    /**
     * Declared out of numeric order among the open methods, but only the wiring in onCreate
     * decides which row reaches it: row item10, labelled N° 35, calls this.
     */
    public void openCaderno35(){
        Intent openCaderno35 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_35.pdf"));
        startActivity(openCaderno35);
    }

    public void openCaderno36(){
        Intent openCaderno36 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_36.pdf"));
        startActivity(openCaderno36);
    }

    public void openCaderno37(){
        Intent openCaderno37 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_37.pdf"));
        startActivity(openCaderno37);
    }

    public void openCaderno38(){
        Intent openCaderno38 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_38.pdf"));
        startActivity(openCaderno38);
    }

    public void openCaderno39(){
        Intent openCaderno39 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_39.pdf"));
        startActivity(openCaderno39);
    }

    public void openCaderno40(){
        Intent openCaderno40 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_40.pdf"));
        startActivity(openCaderno40);
    }

    /**
     * Reached from row item16, the last row, labelled N° 41; it works like the other open methods,
     * with one fixed URI and no arguments.
     */
    public void openCaderno41(){
        Intent openCaderno41 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/cadernoab_saude_do_trabalhador.pdf"));
        startActivity(openCaderno41);
    }


    /**
     * The ascending sequence starts again here: openCaderno27 to openCaderno34 serve rows item2 to
     * item9 in order.
     */
    public void openCaderno27(){
        Intent openCaderno27 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/abcad27.pdf"));
        startActivity(openCaderno27);

    }

    public void openCaderno28(){
        Intent openCaderno28 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/geral/miolo_CAP_28.pdf"));
        startActivity(openCaderno28);
    }

    public void openCaderno29(){
        Intent openCaderno29 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/abcad29.pdf"));
        startActivity(openCaderno29);
    }

    public void openCaderno30(){
        Intent openCaderno30 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/abcad30.pdf"));
        startActivity(openCaderno30);
    }

    public void openCaderno31(){
        Intent openCaderno31 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/geral/miolo_CAP_31.pdf"));
        startActivity(openCaderno31);
    }

    public void openCaderno32(){
        Intent openCaderno32 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_32.pdf"));
        startActivity(openCaderno32);
    }

    public void openCaderno33(){
        Intent openCaderno33 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/caderno_33.pdf"));
        startActivity(openCaderno33);
    }

    public void openCaderno34(){
        Intent openCaderno34 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_34.pdf"));
        startActivity(openCaderno34);
    }


    /**
     * Back starts a fresh listaGuia instead of calling super, and then this activity is finished
     * rather than staying on the back stack below the new one. The voltar button also calls this
     * method, so both exits lead to the same screen.
     */
    @Override
    public void onBackPressed() {
        // listaGuia is started before finish so the new screen is already launched when this one
        // closes, and the task is not left without a visible activity in between.
        startActivity(new Intent(livrobasic2.this, listaGuia.class));
        // Placed right after startActivity so the slide pair replaces the default transition for
        // this switch; entering from the left and leaving to the right reads as moving back.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Without this call the old list would remain on the back stack beneath the newly started
        // listaGuia.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first so AppCompat sets up its delegate and restores any saved state before the
        // layout is inflated.
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, or they would return null. The layout is
        // shared with livrodiretriz, so ids such as vacinaN and numeroN are generic slots that
        // this activity fills with its own text.
        setContentView(R.layout.tela_livros_padrao);
        // Locking portrait after the layout is set can make Android recreate the activity when the
        // device is held sideways, which runs this whole setup a second time.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //titulos
        TextView tituloItem1 = findViewById(R.id.tituloItem1);
        // Row 1 uses the id tituloItem1 for its title, while rows 2 to 16 use vacinaN for titles
        // and numeroN for the booklet number.
        tituloItem1.setText("Saúde Sexual e\nReprodutiva");
        TextView vacina1 = findViewById(R.id.numero1);
        // Number labels climb by one per row, from N° 26 on row 1 to N° 41 on row 16, matching the
        // open method each row is wired to below.
        vacina1.setText("N° 26");
        TextView tituloItem2 = findViewById(R.id.vacina2);
        tituloItem2.setText("Diretrizes do NASF");
        TextView vacina2 = findViewById(R.id.numero2);
        vacina2.setText("N° 27");
        TextView tituloItem3 = findViewById(R.id.vacina3);
        tituloItem3.setText("Acolhimento à Demanda\nEspontânea");
        TextView vacina3 = findViewById(R.id.numero3);
        vacina3.setText("N° 28");
        TextView tituloItem4 = findViewById(R.id.vacina4);
        tituloItem4.setText("Rastreamento");
        TextView vacina4 = findViewById(R.id.numero4);
        vacina4.setText("N° 29");
        TextView tituloItem5 = findViewById(R.id.vacina5);
        tituloItem5.setText("Procedimentos");
        TextView vacina5 = findViewById(R.id.numero5);
        vacina5.setText("N° 30");
        TextView tituloItem6 = findViewById(R.id.vacina6);
        tituloItem6.setText("Práticas Integrativas\ne Complementares");
        TextView vacina6 = findViewById(R.id.numero6);
        vacina6.setText("N° 31");
        TextView tituloItem7 = findViewById(R.id.vacina7);
        tituloItem7.setText("Atenção ao Pre-Natal\nde Baixo Risco");
        TextView vacina7 = findViewById(R.id.numero7);
        vacina7.setText("N° 32");
        TextView tituloItem8 = findViewById(R.id.vacina8);
        tituloItem8.setText("Saúde da Criança:\nCrescimento e Desenvolvimento");
        TextView vacina8 = findViewById(R.id.numero8);
        vacina8.setText("N° 33");
        TextView tituloItem9 = findViewById(R.id.vacina9);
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
        // Header text for the whole screen, set into the shared layout's heading slots.
        titulo.setText("Cadernos da Atenção Básica");
        TextView Subtitulo = findViewById(R.id.subTituloListaDet);
        // The header range has to be kept in step with the first and last number labels above by
        // hand, since nothing derives it.
        Subtitulo.setText("N°26 - N°41");


        /*OPEN CADERNO26*/
        ConstraintLayout openLivrobasic1 = findViewById(R.id.item1);
        // The anonymous listener keeps an implicit reference to this activity so it can call
        // openCaderno26; rows item2 to item16 follow the same pattern with one listener each.
        openLivrobasic1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openCaderno26();
            };
        });

        /*OPEN CADERNO27*/
        ConstraintLayout openDiretriz1 = findViewById(R.id.item2);
        openDiretriz1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openCaderno27();
            };
        });

        /*OPEN CADERNO28*/
        ConstraintLayout openDiretriz2 = findViewById(R.id.item3);
        openDiretriz2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openCaderno28();
            };
        });

        /*OPEN CADERNO29*/
        ConstraintLayout openDiretriz3 = findViewById(R.id.item4);
        openDiretriz3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openCaderno29();
            };
        });

        /*OPEN CADERNO30*/
        ConstraintLayout openDiretriz4 = findViewById(R.id.item5);
        openDiretriz4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openCaderno30();
            };
        });

        /*OPEN CADERNO31*/
        ConstraintLayout openDiretriz5 = findViewById(R.id.item6);
        openDiretriz5.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openCaderno31();
            };
        });

        /*OPEN CADERNO32*/
        ConstraintLayout openDiretriz6 = findViewById(R.id.item7);
        openDiretriz6.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openCaderno32();
            };
        });

        /*OPEN CADERNO33*/
        ConstraintLayout openDiretriz7 = findViewById(R.id.item8);
        openDiretriz7.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openCaderno33();
            };
        });

        /*OPEN CADERNO34*/
        ConstraintLayout openDiretriz8 = findViewById(R.id.item9);
        openDiretriz8.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openCaderno34();
            };
        });

        /*OPEN CADERNO35*/
        ConstraintLayout openDiretriz9 = findViewById(R.id.item10);
        openDiretriz9.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Worked mapping: row item10 shows N° 35 and calls openCaderno35, so row N opens
                // booklet 25+N.
                openCaderno35();
            };
        });

        /*OPEN CADERNO36*/
        ConstraintLayout openDiretriz10 = findViewById(R.id.item11);
        openDiretriz10.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openCaderno36();
            };
        });

        /*OPEN CADERNO37*/
        ConstraintLayout openDiretriz11= findViewById(R.id.item12);
        openDiretriz11.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openCaderno37();
            };
        });

        /*OPEN CADERNO38*/
        ConstraintLayout openDiretriz12 = findViewById(R.id.item13);
        openDiretriz12.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openCaderno38();
            };
        });

        /*OPEN CADERNO39*/
        ConstraintLayout openDiretriz13 = findViewById(R.id.item14);
        openDiretriz13.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openCaderno39();
            };
        });

        /*OPEN CADERNO40*/
        ConstraintLayout openDiretriz14 = findViewById(R.id.item15);
        openDiretriz14.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openCaderno40();
            };
        });

        /*OPEN CADERNO41*/
        ConstraintLayout openDiretriz15 = findViewById(R.id.item16);
        openDiretriz15.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Last wired row; the list has no item17, so booklet 41 closes the range.
                openCaderno41();
            };
        });

        /*OPEN GUIA*/
        ImageButton openGuia = findViewById(R.id.voltar);
        openGuia.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                onBackPressed();
            }
        });

    }


}

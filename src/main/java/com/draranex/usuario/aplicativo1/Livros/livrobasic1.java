/*
 * Ties twelve rows of the shared list layout to fixed document addresses, opening the matching one
 * in another app when a row is tapped. onCreate sets only the header title and subtitle and wires
 * rows 1 to 12 to the open* methods. It then hides rows 13 to 16 and routes the back button
 * through onBackPressed, which returns to listaGuia. Each open* method builds an implicit
 * ACTION_VIEW intent and starts it, holding no state.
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
 * Unlike livroLeis, this class writes no per-row text. Only the header views are set from code.
 */
public class livrobasic1 extends AppCompatActivity {

    /**
     * Opened by row 1. The system chooses which app handles the address. If no app can,
     * startActivity throws ActivityNotFoundException.
     */
    public void openCadernoAb12() {
        Intent openCadernoAb12 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/abcad12.pdf"));
        startActivity(openCadernoAb12);
    }

    /**
     * Opened by row 10. The methods are not declared in row order; the listeners in onCreate are
     * the only row-to-method map.
     */
    public void openCadernoAb22() {
        Intent openCadernoAb = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/abcad22.pdf"));
        startActivity(openCadernoAb);
    }

    /**
     * Opened by row 11, the only row whose method is not named by a caderno number.
     */
    public void openCadernoAleitamentoMaterno() {
        Intent openCadernoAleitamentoMaterno = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/saude_crianca_aleitamento_materno_cab23.pdf"));
        startActivity(openCadernoAleitamentoMaterno);
    }

    /**
     * Opened by row 12, the last wired row.
     */
    public void openCadernoAb25() {
        Intent openCadernoAb = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/abcad25.pdf"));
        startActivity(openCadernoAb);
    }

    /**
     * Opened by row 2. It uses a different folder path from the cadernos_ab addresses around it.
     */
    public void openCaderno13() {
        Intent openCadernoAb = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/cab13.pdf"));
        startActivity(openCadernoAb);
    }

    public void openCadernoAb14() {
        Intent openCadernoAb = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/abcad14.pdf"));
        startActivity(openCadernoAb);
    }

    /**
     * Opened by row 4.
     */
    public void openCadernoAb15() {
        Intent openCadernoAb15 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/abcad15.pdf"));
        startActivity(openCadernoAb15);
    }

    /**
     * Opened by row 5. No method opens a number 16, so the numbers go from 15 straight to 17
     * between rows 4 and 5.
     */
    public void openCadernoAb17() {
        Intent openCadernoAb17 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/abcad17.pdf"));
        startActivity(openCadernoAb17);
    }

    public void openCadernoAb18() {
        Intent openCadernoAb18 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/abcad18.pdf"));
        startActivity(openCadernoAb18);
    }

    public void openCadernoAb19() {
        Intent openCadernoAb19 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/abcad19.pdf"));
        startActivity(openCadernoAb19);
    }

    public void openCadernoAb20() {
        Intent openCadernoAb20 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/abcad20.pdf"));
        startActivity(openCadernoAb20);
    }

    public void openCadernoAb21() {
        Intent openCadernoAb21 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/publicacoes/cadernos_ab/abcad21.pdf"));
        startActivity(openCadernoAb21);
    }


    /**
     * Back starts listaGuia as a new activity and then finishes this one, without calling
     * super.onBackPressed.
     */
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(livrobasic1.this, listaGuia.class);
        startActivity(intent);
        // Called between startActivity and finish so the slide animations apply to this switch,
        // the same order as in livroLeis.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as livroLeis. Only rows 1 to 12 are used here, and every id looked up must
        // exist in it or the next call throws.
        setContentView(R.layout.tela_livros_padrao);

        //Desabilitar rotação
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Definir título e subtítulo da lista
        TextView mTitulo = findViewById(R.id.tituloListaDet);
        mTitulo.setText("Cadernos da Atenção Básica");

        TextView mSubtitulo = findViewById(R.id.subTituloListaDet);
        mSubtitulo.setText("N°19 - N°25");

        //Método para capturar cliques no item1
        ConstraintLayout mAb1 =findViewById(R.id.item1);
        // The whole row container is the click target. The listener only forwards to the open*
        // method for that row.
        mAb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCadernoAb12();
            }
        });

        //Método para capturar cliques no item2
        ConstraintLayout mAb2 =findViewById(R.id.item2);
        mAb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCaderno13();
            }
        });

        //Método para capturar cliques no item3
        ConstraintLayout mAb3 = findViewById(R.id.item3);
        mAb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCadernoAb14();
            }
        });

        //Método para capturar cliques no item4
        ConstraintLayout mAb4 = findViewById(R.id.item4);
        mAb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCadernoAb15();
            }
        });

        //Método para capturar cliques no item5
        ConstraintLayout mAb5 = findViewById(R.id.item5);
        mAb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCadernoAb17();
            }
        });

        //Método para capturar cliques no item6
        ConstraintLayout mAb6 = findViewById(R.id.item6);
        mAb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCadernoAb18();
            }
        });

        //Método para capturar cliques no item7
        ConstraintLayout mAb7 = findViewById(R.id.item7);
        mAb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCadernoAb19();
            }
        });

        //Método para capturar cliques no item8
        ConstraintLayout mAb8 = findViewById(R.id.item8);
        mAb8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCadernoAb20();
            }
        });

        //Método para capturar cliques no item9
        ConstraintLayout mAb9 = findViewById(R.id.item9);
        mAb9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCadernoAb21();
            }
        });

        //Método para capturar cliques no item10
        ConstraintLayout mAb10 = findViewById(R.id.item10);
        mAb10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row 10 opens caderno 22, after rows 5 to 9 open 17 to 21.
                openCadernoAb22();
            }
        });

        //Método para capturar cliques no item11
        ConstraintLayout mAb11 = findViewById(R.id.item11);
        mAb11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCadernoAleitamentoMaterno();
            }
        });

        //Método para capturar cliques no item12
        ConstraintLayout mAb12 = findViewById(R.id.item12);
        mAb12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCadernoAb25();
            }
        });

        //Ocultar itens que não estão sendo utilizados
        findViewById(R.id.item13).setVisibility(View.GONE);
        findViewById(R.id.item14).setVisibility(View.GONE);
        findViewById(R.id.item15).setVisibility(View.GONE);
        findViewById(R.id.item16).setVisibility(View.GONE);

        //Método para capturar cliques no botão voltar
        ImageButton mVoltar = findViewById(R.id.voltar);
        // Anonymous listener that calls onBackPressed directly. It has the same effect as the
        // goBack method reference in livroLeis.
        mVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }

}

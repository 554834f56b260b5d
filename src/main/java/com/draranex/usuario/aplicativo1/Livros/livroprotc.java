/*
 * Shows a fixed list of sixteen protocol and manual entries and opens the matching PDF outside the
 * app when an entry is tapped. onCreate fills each entry's subtitle, title and year or
 * issue-number labels. It then binds each entry's layout to one of the open methods, which build
 * an ACTION_VIEW intent from a hard-coded address. Entries 12 to 16 get text and listeners but are
 * hidden at the end. Both the system back action and the on-screen back button go through
 * onBackPressed, which returns to listaGuia.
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
 * Holds no fields, so the open methods need no prior setup. Each one builds a fresh intent from
 * its own literal address, and no call depends on an earlier one.
 */
public class livroprotc extends AppCompatActivity {

    // Cada método abre o PDF correspondente num visualizador externo
    public void openSaudeMulherProtocol() {
        // The address is a plain literal. To change the PDF an entry opens, edit this string or
        // the listener that calls this method. The layout holds no address.
        String url = "http://189.28.128.100/dab/docs/portaldab/publicacoes/protocolo_saude_mulher.pdf";
        // Only data is set, with no MIME type or target component. The system therefore picks the
        // handling app from the URI and its scheme alone, and the PDF is fetched by that app, not
        // by this activity.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException. Nothing here catches it, so it reaches the click listener
        // that made the call.
        startActivity(i);
    }

    /**
     * Same steps as the method above; the sixteen open methods differ only in the address string.
     */
    public void openHansenaseGuide() {
        String url = "https://bvsms.saude.gov.br/bvs/publicacoes/guia_pratico_hanseniase.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void openBasicIndicators() {
        String url = "http://tabnet.datasus.gov.br/tabdata/livroidb/2ed/indicadores.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Caderno37 to Caderno40 are bound to entries 12 to 15, which onCreate hides. With the current
     * setup no tap reaches them, and they run only if those rows are shown again or the methods
     * are called directly.
     */
    public void openCaderno37() {
        String url = "http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_37.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void openCaderno38() {
        String url = "http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_38.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void openCaderno39() {
        String url = "http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_39.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void openCaderno40() {
        String url = "http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_40.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Bound to entry 16, which is also hidden at the end of onCreate.
     */
    public void openWorkerHealthBook() {
        String url = "http://189.28.128.100/dab/docs/portaldab/publicacoes/cadernoab_saude_do_trabalhador.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Bound to entry 2. Methods are not declared in display order, so the listener block in
     * onCreate is the only place that defines which entry opens which document.
     */
    public void openTuberculosisPrimer() {
        String url = "http://189.28.128.100/dab/docs/portaldab/publicacoes/cartilha_agente_comunitario_saude_tuberculose.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void openCardioprotectiveDiet() {
        String url = "http://189.28.128.100/dab/docs/portaldab/publicacoes/alimentacao_cardioprotetora_orien_pro_saude_ab.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void openPocketGuide2018() {
        String url = "http://189.28.128.100/dab/docs/portaldab/publicacoes/guiadebolso2018.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void openDiabeticFootManual() {
        String url = "http://189.28.128.100/dab/docs/portaldab/publicacoes/manual_do_pe_diabetico.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void openStreetPopulationCareManual() {
        String url = "http://189.28.128.100/dab/docs/publicacoes/geral/manual_cuidado_populalcao_rua.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void openDengueManual() {
        String url = "https://bvsms.saude.gov.br/bvs/publicacoes/dengue_diagnostico_manejo_clinico_adulto.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void openVaccinationProceduresManual() {
        String url = "http://bvsms.saude.gov.br/bvs/publicacoes/manual_procedimentos_vacinacao.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void openColdChainManual() {
        String url = "https://bvsms.saude.gov.br/bvs/publicacoes/manual_rede_frio4ed.pdf";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. Every back press, including the voltar button, starts
        // listaGuia with no flags and then finishes this activity.
        startActivity(new Intent(livroprotc.this, listaGuia.class));
        // Called right after startActivity so the slide animations replace the default transition
        // for this switch. Placed later, it would not affect this transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing removes this screen from the back stack under the new listaGuia instance.
        // Pressing back from there therefore does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before anything else in this method. AppCompatActivity sets up its delegate in
        // super.onCreate, and skipping the call makes the framework throw SuperNotCalledException.
        super.onCreate(savedInstanceState);

        // Every findViewById below looks up views in this inflated layout. Before this call they
        // return null, and the casts followed by setText or setOnClickListener would throw
        // NullPointerException. The layout must also contain every id used below.
        setContentView(R.layout.tela_livros_padrao);
        // Locks this activity to portrait whatever the device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Configuração dos textos
        ((TextView) findViewById(R.id.tituloListaDet)).setText("Protocolos e Manuais");
        ((TextView) findViewById(R.id.subTituloListaDet)).setText("Ministério da Saúde");

        // Item 1 - Sub-título acima
        ((TextView) findViewById(R.id.subTituloItem1)).setText("Protocolos da Atenção Básica");

        // Item 1 - Título e Data
        ((TextView) findViewById(R.id.tituloItem1)).setText("Saúde das Mulheres");
        ((TextView) findViewById(R.id.numero1)).setText("2015");

        // Item 2
        ((TextView) findViewById(R.id.subvacina2)).setText("Cartilha para o Agente Comunitário");
        ((TextView) findViewById(R.id.vacina2)).setText("Tuberculose");
        ((TextView) findViewById(R.id.numero2)).setText("2017");

        // Item 3
        ((TextView) findViewById(R.id.subvacina3)).setText("Manual");
        ((TextView) findViewById(R.id.vacina3)).setText("Alimentação Cardioprotetora:\nManual de Orientações");
        ((TextView) findViewById(R.id.numero3)).setText("2018");

        // Item 4
        ((TextView) findViewById(R.id.subvacina4)).setText("Manual");
        ((TextView) findViewById(R.id.vacina4)).setText("Guia Alimentar para\na População Brasileira");
        ((TextView) findViewById(R.id.numero4)).setText("2018");

        // Item 5
        ((TextView) findViewById(R.id.subvacina5)).setText("Manual");
        ((TextView) findViewById(R.id.vacina5)).setText("Manual do Pé Diabético\nEstratégias para o Cuidado");
        ((TextView) findViewById(R.id.numero5)).setText("2016");

        // Item 6
        ((TextView) findViewById(R.id.subvacina6)).setText("Manual");
        ((TextView) findViewById(R.id.vacina6)).setText("Cuidado à Saúde Junto a\nPopulação em Situação de Rua");
        ((TextView) findViewById(R.id.numero6)).setText("2012");

        // Item 7
        ((TextView) findViewById(R.id.subvacina7)).setText("Manual");
        ((TextView) findViewById(R.id.vacina7)).setText("Dengue: Diagnóstico e\nManejo Clínico");
        ((TextView) findViewById(R.id.numero7)).setText("2016");

        // Item 8
        ((TextView) findViewById(R.id.subvacina8)).setText("Manual");
        ((TextView) findViewById(R.id.vacina8)).setText("Normas e Procedimentos\npara Vacinação");
        ((TextView) findViewById(R.id.numero8)).setText("2014");

        // Item 9
        ((TextView) findViewById(R.id.subvacina9)).setText("Manual");
        ((TextView) findViewById(R.id.vacina9)).setText("Rede de Frio do PNI");
        ((TextView) findViewById(R.id.numero9)).setText("2017");

        // Item 10
        ((TextView) findViewById(R.id.subvacina10)).setText("Manual");
        ((TextView) findViewById(R.id.vacina10)).setText("Guia Prático de Hanseníase");
        ((TextView) findViewById(R.id.numero10)).setText("2017");

        // Item 11
        ((TextView) findViewById(R.id.subvacina11)).setText("Manual");
        ((TextView) findViewById(R.id.vacina11)).setText("Indicadores Básicos para\na Saúde no Brasil");
        ((TextView) findViewById(R.id.numero11)).setText("2008");

        // Item 12
        ((TextView) findViewById(R.id.subvacina12)).setText("Manual");
        ((TextView) findViewById(R.id.vacina12)).setText("Hipertenção Arterial");
        ((TextView) findViewById(R.id.numero12)).setText("N° 37");

        // Item 13
        ((TextView) findViewById(R.id.subvacina13)).setText("Manual");
        ((TextView) findViewById(R.id.vacina13)).setText("Obesidade");
        ((TextView) findViewById(R.id.numero13)).setText("N° 38");

        // Item 14
        ((TextView) findViewById(R.id.subvacina14)).setText("Manual");
        ((TextView) findViewById(R.id.vacina14)).setText("NASF - Ferramentas Para\na Gestação do Trabalho");
        ((TextView) findViewById(R.id.numero14)).setText("N° 39");

        // Item 15
        ((TextView) findViewById(R.id.subvacina15)).setText("Manual");
        ((TextView) findViewById(R.id.vacina15)).setText("Cuidado da Pessoa\nTabagista");
        ((TextView) findViewById(R.id.numero15)).setText("N° 40");

        // Item 16
        ((TextView) findViewById(R.id.subvacina16)).setText("Manual");
        ((TextView) findViewById(R.id.vacina16)).setText("Saúde do Trabalhador e\nda Trabalhadora");
        ((TextView) findViewById(R.id.numero16)).setText("N° 41");

        // Configuração dos listeners
        ((ConstraintLayout) findViewById(R.id.item1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener is attached to the whole ConstraintLayout of an entry, so a tap
                // anywhere in the row opens the document, not only a tap on its text. Listener
                // bodies only forward to an open method. Entry 1 uses the label ids subTituloItem1
                // and tituloItem1, while entries 2 to 16 use subvacinaN and vacinaN. The text and
                // listener for one entry are therefore matched only by their number.
                openSaudeMulherProtocol();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entry 2 opens the tuberculosis primer, declared well after the women's health
                // method. Trace any entry from its itemN id to the method named here, not by
                // declaration order.
                openTuberculosisPrimer();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCardioprotectiveDiet();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPocketGuide2018();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item5)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDiabeticFootManual();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item6)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetPopulationCareManual();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item7)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDengueManual();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item8)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVaccinationProceduresManual();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item9)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openColdChainManual();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item10)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries 10 and 11 call the two methods declared right after the women's health
                // protocol. This is another case where display number and declaration order
                // differ.
                openHansenaseGuide();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item11)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBasicIndicators();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item12)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners for entries 12 to 16 are still set even though those rows are hidden
                // below. A view with visibility GONE receives no touches, so these fire only if
                // the rows are made visible again.
                openCaderno37();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item13)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCaderno38();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item14)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCaderno39();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item15)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCaderno40();
            }
        });

        ((ConstraintLayout) findViewById(R.id.item16)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWorkerHealthBook();
            }
        });

        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls onBackPressed directly, so the button gets the same listaGuia start, slide
                // animation and finish as the system back action. Changing onBackPressed changes
                // both paths at once.
                onBackPressed();
            }
        });

        // Itens 12 a 16 ficam ocultos
        findViewById(R.id.item12).setVisibility(View.GONE);
        // GONE, unlike INVISIBLE, also removes the rows from layout measurement, so the list ends
        // after entry 11 with no blank space. Texts and listeners stay set on these rows, so
        // showing them again only needs these calls changed to VISIBLE. These calls come after the
        // listeners are attached, but visibility and listeners are independent, so the order of
        // the two blocks does not matter.
        findViewById(R.id.item13).setVisibility(View.GONE);
        findViewById(R.id.item14).setVisibility(View.GONE);
        findViewById(R.id.item15).setVisibility(View.GONE);
        findViewById(R.id.item16).setVisibility(View.GONE);
    }
}

/*
 * Shows a fixed list of state health-department guides and protocols, and opens each entry's PDF
 * in another app when its row is tapped. onCreate fills the title, subtitle and year TextViews of
 * the shared layout tela_livros_padrao, then wires each row's ConstraintLayout to one of the open
 * methods. It also wires the back ImageButton to onBackPressed and hides rows 11, 13, 14 and 15.
 * Each open method sends a VIEW intent with a hard-coded web address, so downloading and display
 * are left to whatever app the system resolves. Going back replaces this screen with listaGuia
 * instead of returning to an earlier screen on the stack.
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
 * Declares no fields: everything shown lives in the layout views and is rebuilt by onCreate on
 * every creation, so nothing has to be saved in the Bundle.
 */
public class livroguiapr extends AppCompatActivity {

    /**
     * Every open method follows this pattern: it parses a fixed address into a Uri and starts an
     * ACTION_VIEW intent with no type or package set, so Android picks a browser or PDF viewer. If
     * no installed app can handle it, startActivity throws ActivityNotFoundException, which
     * nothing here catches.
     */
    public void openRedeMaeParanaenseGuide() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://crianca.mppr.mp.br/arquivos/File/publi/sesa_pr/mae_paranaense_linha_guia.pdf")));
    }

    /**
     * Called from the item10 row, the "Pré-Natal: Alto Risco" entry. Method names do not follow
     * row order, so check the listeners in onCreate before moving a method.
     */
    public void openPreNatalAltoRiscoProtocol() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.saude.pr.gov.br/sites/default/arquivos_restritos/files/documento/2020-07/pdf5.pdf")));
    }

    public void openViolenciaSexualProtocol() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.saude.pr.gov.br/sites/default/arquivos_restritos/files/documento/2020-04/protocolo_apsvs_ultimaversao.pdf")));
    }

    public void openAgrotoxicIntoxicationProtocol() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://renastonline.ensp.fiocruz.br/sites/default/files/arquivos/recursos/Protocolo_AvaliacaoIntoxicacaoAgrotoxicos.pdf")));
    }

    public void openChronicAgrotoxicIntoxicationProtocol() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://renastonline.ensp.fiocruz.br/sites/default/files/arquivos/recursos/Protocolo_AvaliacaoIntoxicacaoAgrotoxicos.pdf")));
    }

    public void openHipertensaoArterialGuide() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www2.maringa.pr.gov.br/sistema/arquivos/db5be589f90e.pdf")));
    }

    public void openDiabetesMellitusGuide() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www2.maringa.pr.gov.br/sistema/arquivos/a0893e874d6b.pdf")));
    }

    public void openSaudeDoIdosoGuide() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.saude.pr.gov.br/sites/default/arquivos_restritos/files/documento/2020-04/linhaguiasaudeidoso_2018_atualiz.pdf")));
    }

    public void openInfartoAgudoGuide() {
        // The query string, including its characters after the uuid key, is kept as written inside
        // the literal; Uri.parse does no encoding, so changes to this address must already be in
        // valid URL form.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.documentador.pr.gov.br/documentador/pub.do?action=d&uuid=@gtf-escriba-sesa@ab78847c-2473-489a-bd52-b45dcf9368c2&emPg=true")));
    }

    public void openSaudeMentalGuide() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.conims.com.br/arquivo_usu/documentos/alterados/sgsites-huner-20180205-103120.pdf")));
    }

    public void openAvaliacaoMultidimensionalIdosoGuide() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.saude.pr.gov.br/sites/default/arquivos_restritos/files/documento/2020-04/avaliacaomultiddoidoso_2018_atualiz.pdf")));
    }

    public void openAgrotoxicosPopulacoesGuide() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.saude.pr.gov.br/sites/default/arquivos_restritos/files/documento/2020-04/linhaguiaagrotoxicos.pdf")));
    }

    /**
     * Wired to row 9 despite being declared last; rows 9 and 10 hold the two prenatal documents.
     */
    public void openPreNatalRiscoHabitualProtocol() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.saude.pr.gov.br/sites/default/arquivos_restritos/files/documento/2020-07/pdf6.pdf")));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called; this activity is finished after listaGuia is
        // started on top of it instead, giving a forward navigation back to the list.
        startActivity(new Intent(this, listaGuia.class));
        // Must come right after startActivity so the system applies these animations to that
        // transition; sliding in from the left makes the forward start look like going back.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Removes this screen from the back stack, so pressing back again on listaGuia does not
        // return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView so the AppCompat window and theme are set up before the
        // layout is inflated.
        super.onCreate(savedInstanceState);
        // The layout is shared with other book screens, which is why row ids such as subvacina2
        // and vacina2 keep generic names. If an id used below is missing from it, findViewById
        // returns null and the chained setText or setOnClickListener throws NullPointerException.
        setContentView(R.layout.tela_livros_padrao);

        // Locks this screen to portrait so the tall list of fixed-height rows keeps one
        // arrangement.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Title
        ((TextView)findViewById(R.id.tituloListaDet)).setText("Guias e Protocolos");
        ((TextView)findViewById(R.id.subTituloListaDet)).setText("SESA - Paraná");

        //Item 1
        ((TextView)findViewById(R.id.subTituloItem1)).setText("Linha Guia");
        ((TextView)findViewById(R.id.tituloItem1)).setText("Rede Mãe Paranaense");
        ((TextView)findViewById(R.id.numero1)).setText("2018");

        //Item 2
        ((TextView)findViewById(R.id.subvacina2)).setText("Linha Guia");
        ((TextView)findViewById(R.id.vacina2)).setText("Hipertensão Arterial");
        ((TextView)findViewById(R.id.numero2)).setText("2018");

        //Item 3
        ((TextView)findViewById(R.id.subvacina3)).setText("Linha Guia");
        ((TextView)findViewById(R.id.vacina3)).setText("Diabetes Mellitus");
        ((TextView)findViewById(R.id.numero3)).setText("2018");

        //Item 4
        ((TextView)findViewById(R.id.subvacina4)).setText("Linha Guia");
        ((TextView)findViewById(R.id.vacina4)).setText("Saúde do Idoso");
        ((TextView)findViewById(R.id.numero4)).setText("2018");

        //Item 5
        ((TextView)findViewById(R.id.subvacina5)).setText("Linha Guia");
        ((TextView)findViewById(R.id.vacina5)).setText("Infarto Agudo do Miocárdio");
        ((TextView)findViewById(R.id.numero5)).setText("2017");


        //Item 6
        ((TextView)findViewById(R.id.subvacina6)).setText("Linha Guia");
        ((TextView)findViewById(R.id.vacina6)).setText("Saúde Mental");
        ((TextView)findViewById(R.id.numero6)).setText("2014");

        //Item 7
        ((TextView)findViewById(R.id.subvacina7)).setText("Linha Guia");
        ((TextView)findViewById(R.id.vacina7)).setText("Avaliação Multidimencional\n do Idoso");
        ((TextView)findViewById(R.id.numero7)).setText("2018");

        //Item 8
        ((TextView)findViewById(R.id.subvacina8)).setText("Linha Guia");
        ((TextView)findViewById(R.id.vacina8)).setText("Atenção às Populações\nExpostas aos Agrotóxicos");
        ((TextView)findViewById(R.id.numero8)).setText("2018");

        //Item 9
        ((TextView)findViewById(R.id.subvacina9)).setText("Linha Guia");
        ((TextView)findViewById(R.id.vacina9)).setText("Pré-Natal: Risco Habitual");
        ((TextView)findViewById(R.id.numero9)).setText("2018");

        //Item 10
        ((TextView)findViewById(R.id.subvacina10)).setText("Linha Guia");
        ((TextView)findViewById(R.id.vacina10)).setText("Pré-Natal: Alto Risco");
        ((TextView)findViewById(R.id.numero10)).setText("2018");

        //Item 12
        ((TextView)findViewById(R.id.subvacina12)).setText("Protocolo");
        ((TextView)findViewById(R.id.vacina12)).setText("Atendimento às Pessoas em\nSituacao de Violencia Sexual");
        ((TextView)findViewById(R.id.numero12)).setText("2018");

        //Item 16
        ((TextView)findViewById(R.id.subvacina16)).setText("Protocolo");
        ((TextView)findViewById(R.id.vacina16)).setText("Avaliação das Intoxicações\nCrônicas por Agrotóxicos");
        ((TextView)findViewById(R.id.numero16)).setText("2013");


        //Buttons
        ((ConstraintLayout)findViewById(R.id.item1)).setOnClickListener(new View.OnClickListener() {
            // Each anonymous listener only forwards the tap to the matching open method, keeping
            // the addresses in one place at the top of the class.
            @Override
            public void onClick(View v) {
                // Row 1 is the "Rede Mãe Paranaense" entry labelled in the Item 1 block above.
                openRedeMaeParanaenseGuide();
            }
        });

        ((ConstraintLayout)findViewById(R.id.item2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 2 is labelled "Hipertensão Arterial", so it goes to the high blood pressure
                // guide.
                openHipertensaoArterialGuide();
            }
        });

        ((ConstraintLayout)findViewById(R.id.item3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDiabetesMellitusGuide();
            }
        });

        ((ConstraintLayout)findViewById(R.id.item4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSaudeDoIdosoGuide();
            }
        });

        ((ConstraintLayout)findViewById(R.id.item5)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInfartoAgudoGuide();
            }
        });

        ((ConstraintLayout)findViewById(R.id.item6)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSaudeMentalGuide();
            }
        });

        ((ConstraintLayout)findViewById(R.id.item7)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAvaliacaoMultidimensionalIdosoGuide();
            }
        });

        ((ConstraintLayout)findViewById(R.id.item8)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAgrotoxicosPopulacoesGuide();
            }
        });

        ((ConstraintLayout)findViewById(R.id.item9)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 9 is labelled "Pré-Natal: Risco Habitual" and opens the normal-risk prenatal
                // document.
                openPreNatalRiscoHabitualProtocol();
            }
        });

        ((ConstraintLayout)findViewById(R.id.item10)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 10 is labelled "Pré-Natal: Alto Risco" and opens the high-risk prenatal
                // document.
                openPreNatalAltoRiscoProtocol();
            }
        });

        ((ConstraintLayout)findViewById(R.id.item12)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 12 is the sexual violence care protocol, the first of the "Protocolo"
                // entries.
                openViolenciaSexualProtocol();
            }
        });

        ((ConstraintLayout)findViewById(R.id.item13)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 13 gets no text in onCreate and is set to GONE at the end, so a GONE view
                // takes no touches and this listener does not fire while the row stays hidden.
                openAgrotoxicIntoxicationProtocol();
            }
        });

        ((ConstraintLayout)findViewById(R.id.item16)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 16 is labelled as the chronic pesticide poisoning protocol, year 2013.
                openChronicAgrotoxicIntoxicationProtocol();
            }
        });

        //ImageButtons
        ((ImageButton)findViewById(R.id.voltar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the on-screen back button through the same override as the system back
                // key, so both open listaGuia with the same slide animation.
                onBackPressed();
            }
        });

        // GONE rather than INVISIBLE removes these shared-layout rows from measurement, so the
        // shown rows close up with no blank gaps. They run after the listeners are set, so
        // visibility decides what the user can reach.
        findViewById(R.id.item11).setVisibility(View.GONE);
        findViewById(R.id.item13).setVisibility(View.GONE);
        findViewById(R.id.item14).setVisibility(View.GONE);
        findViewById(R.id.item15).setVisibility(View.GONE);

    }
}

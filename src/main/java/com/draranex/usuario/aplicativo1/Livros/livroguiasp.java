/*
 * Builds a fixed list of guide and protocol documents on a shared row layout and opens each
 * document in an outside app when its row is tapped. onCreate sets the header texts and writes a
 * type label, title and year or issue number into each of sixteen rows. It then hides rows 11 to
 * 16 and attaches a click listener to every row. Each listener calls one public method that starts
 * an ACTION_VIEW intent for a fixed PDF address, so the system chooses the app that shows it. The
 * back arrow and the system back key both go through onBackPressed to the listaGuia screen.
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

public class livroguiasp extends AppCompatActivity {
    /**
     * Every findViewById below looks up an id in tela_livros_padrao, so setContentView must run
     * first. If an id is missing from that layout, the lookup returns null and the
     * cast-and-setText chain throws a NullPointerException, so the layout must keep all sixteen
     * rows and their labels.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_livros_padrao);
        // Keeps the screen upright so the fixed row layout is not rotated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((TextView)findViewById(R.id.tituloListaDet)).setText("Guias e Protocolos");
        ((TextView)findViewById(R.id.subTituloListaDet)).setText("SESA - São Paulo");

        // Row 1 uses the label ids subTituloItem1 and tituloItem1, while rows 2 to 16 use
        // subvacinaN and vacinaN. Each row fills three fields in the same order: type label,
        // title, then a year or issue number. A "\n" inside a title, as in rows 3 and 4, breaks it
        // onto a second line within the row.
        ConstraintLayout e1 = findViewById(R.id.item1);
        ((TextView)findViewById(R.id.subTituloItem1)).setText("Guia");
        ((TextView)findViewById(R.id.tituloItem1)).setText("Acompanhamento da Criança");
        ((TextView)findViewById(R.id.numero1)).setText("2018");

        ConstraintLayout e2 = findViewById(R.id.item2);
        ((TextView)findViewById(R.id.subvacina2)).setText("Guia");
        ((TextView)findViewById(R.id.vacina2)).setText("Neonatologia");
        ((TextView)findViewById(R.id.numero2)).setText("2018");

        ConstraintLayout e3 = findViewById(R.id.item3);
        ((TextView)findViewById(R.id.subvacina3)).setText("Guia");
        ((TextView)findViewById(R.id.vacina3)).setText("Saúde da Criança:\nManual do Gestor");
        ((TextView)findViewById(R.id.numero3)).setText("2018");

        ConstraintLayout e4 = findViewById(R.id.item4);
        ((TextView)findViewById(R.id.subvacina4)).setText("Guia");
        ((TextView)findViewById(R.id.vacina4)).setText("Gestante e Puérpera:\nConsulta Rápida");
        ((TextView)findViewById(R.id.numero4)).setText("2018");

        ConstraintLayout e5 = findViewById(R.id.item5);
        ((TextView)findViewById(R.id.subvacina5)).setText("Guia");
        ((TextView)findViewById(R.id.vacina5)).setText("Pré-Natal Parto e Puerpério");
        ((TextView)findViewById(R.id.numero5)).setText("2018");

        ConstraintLayout e6 = findViewById(R.id.item6);
        ((TextView)findViewById(R.id.subvacina6)).setText("Guia");
        ((TextView)findViewById(R.id.vacina6)).setText("Gestante e Puérpera:\nManual do Gestor");
        ((TextView)findViewById(R.id.numero6)).setText("2018");

        ConstraintLayout e7 = findViewById(R.id.item7);
        ((TextView)findViewById(R.id.subvacina7)).setText("Guia");
        ((TextView)findViewById(R.id.vacina7)).setText("Hipertensão Arterial:\nManejo na UBS");
        ((TextView)findViewById(R.id.numero7)).setText("2018");

        ConstraintLayout e8 = findViewById(R.id.item8);
        ((TextView)findViewById(R.id.subvacina8)).setText("Guia");
        ((TextView)findViewById(R.id.vacina8)).setText("Hipertensão Arterial:\nOrientação Clínica");
        ((TextView)findViewById(R.id.numero8)).setText("2018");

        ConstraintLayout e9 = findViewById(R.id.item9);
        ((TextView)findViewById(R.id.subvacina9)).setText("Guia");
        ((TextView)findViewById(R.id.vacina9)).setText("Diabetes Mellitus:\nManejo na UBS");
        ((TextView)findViewById(R.id.numero9)).setText("2018");

        ConstraintLayout e10 = findViewById(R.id.item10);
        ((TextView)findViewById(R.id.subvacina10)).setText("Guia");
        ((TextView)findViewById(R.id.vacina10)).setText("Diabetes Mellitus:\nOrientação Clínica");
        ((TextView)findViewById(R.id.numero10)).setText("2018");

        // From row 11 on, the third field holds an issue number such as "N° 36" instead of a year,
        // except row 12, which keeps "2018".
        ConstraintLayout e11 = findViewById(R.id.item11);
        ((TextView)findViewById(R.id.subvacina11)).setText("Guia");
        ((TextView)findViewById(R.id.vacina11)).setText("Diabetes Mellitus");
        ((TextView)findViewById(R.id.numero11)).setText("N° 36");

        ConstraintLayout e12 = findViewById(R.id.item12);
        ((TextView)findViewById(R.id.subvacina12)).setText("Protocolo");
        ((TextView)findViewById(R.id.vacina12)).setText("Atendimento às Pessoas em\nSituacao de Violencia Sexual");
        ((TextView)findViewById(R.id.numero12)).setText("2018");

        ConstraintLayout e13 = findViewById(R.id.item13);
        ((TextView)findViewById(R.id.subvacina13)).setText("Protocolo");
        ((TextView)findViewById(R.id.vacina13)).setText("Avaliação das Intoxicações\nCrônicas por Agrotóxicos");
        ((TextView)findViewById(R.id.numero13)).setText("N° 38");

        ConstraintLayout e14 = findViewById(R.id.item14);
        ((TextView)findViewById(R.id.subvacina14)).setText("Linha Guia");
        ((TextView)findViewById(R.id.vacina14)).setText("NASF - Ferramentas Para\na Gestação do Trabalho");
        ((TextView)findViewById(R.id.numero14)).setText("N° 39");

        ConstraintLayout e15 = findViewById(R.id.item15);
        ((TextView)findViewById(R.id.subvacina15)).setText("Linha Guia");
        ((TextView)findViewById(R.id.vacina15)).setText("Cuidado da Pessoa\nTabagista");
        ((TextView)findViewById(R.id.numero15)).setText("N° 40");

        // Row 16 gets only a title and a number, so its type label shows whatever text the layout
        // gives it.
        ConstraintLayout e16 = findViewById(R.id.item16);
        ((TextView)findViewById(R.id.vacina16)).setText("Saúde do Trabalhador e\nda Trabalhadora");
        ((TextView)findViewById(R.id.numero16)).setText("N° 41");
        // Rows 11 to 16 become GONE after their texts are filled, so they take no space in the
        // list and cannot be tapped. Their texts and the listeners attached below stay in place,
        // so setting a row back to VISIBLE shows it with a working link. Looking up item11 to
        // item16 again returns the same views already held in e11 to e16.
        findViewById(R.id.item11).setVisibility(View.GONE);
        findViewById(R.id.item12).setVisibility(View.GONE);
        findViewById(R.id.item13).setVisibility(View.GONE);
        findViewById(R.id.item14).setVisibility(View.GONE);
        findViewById(R.id.item15).setVisibility(View.GONE);
        findViewById(R.id.item16).setVisibility(View.GONE);

        // The whole row ConstraintLayout is the click target, so a tap anywhere in a row opens its
        // document. Row N calls the method named in its listener. The methods below are not
        // declared in row order: row 1 opens openChildFollowUpManual, but row 10's method is
        // declared second.
        e1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openChildFollowUpManual();
            }
        });
        e2.setOnClickListener(new View.OnClickListener() {
                                  public void onClick(View view) {
                                      openNeonatologyManual();
                                  }
                              });
        e3.setOnClickListener(new View.OnClickListener() {
                  public void onClick(View view) {
                      openChildManagerManual();
                  }
              });
        e4.setOnClickListener(new View.OnClickListener() {
                              public void onClick(View view) {
                                  openPregnancyQuickReferenceManual();
                              }
                          });
        e5.setOnClickListener(new View.OnClickListener() {
                                  public void onClick(View view) {
                                      openPregnancyTechnicalManual();
                                  }
                              });
        e6.setOnClickListener(new View.OnClickListener() {
                                  public void onClick(View view) {
                                      openPregnancyManagerManual();
                                  }
                              });
        e7.setOnClickListener(new View.OnClickListener() {
                                  public void onClick(View view) {
                                      openHypertensionUnitManagementManual();
                                  }
                              });
        e8.setOnClickListener(new View.OnClickListener() {
                                  public void onClick(View view) {
                                      openHypertensionClinicalGuide();
                                  }
                              });
        e9.setOnClickListener(new View.OnClickListener() {
                                  public void onClick(View view) {
                                      openDiabetesUnitManagementManual();
                                  }
                              });
        e10.setOnClickListener(new View.OnClickListener() {
                                  public void onClick(View view) {
                                      openDiabetesClinicalGuidePdf();
                                  }
                              });
        // Listeners for rows 11 to 16 are attached even though those rows are GONE. They only fire
        // if the rows are made visible again.
        e11.setOnClickListener(new View.OnClickListener() {
                                  public void onClick(View view) {
                                      openPublication36();
                                  }
                              });
        e12.setOnClickListener(new View.OnClickListener() {
                                  public void onClick(View view) {
                                      openSexualViolenceProtocol();
                                  }
                              });
        e13.setOnClickListener(new View.OnClickListener() {
                                  public void onClick(View view) {
                                      openPesticideIntoxicationProtocol();
                                  }
                              });
        e14.setOnClickListener(new View.OnClickListener() {
                                  public void onClick(View view) {
                                      openPublication39();
                                  }
                              });
        e15.setOnClickListener(new View.OnClickListener() {
                                  public void onClick(View view) {
                                      openPublication40();
                                  }
                              });
        e16.setOnClickListener(new View.OnClickListener() {
                                  public void onClick(View view) {
                                      openWorkerHealthPublication();
                                  }
                              });
     ((ImageButton)findViewById(R.id.voltar)).setOnClickListener(new View.OnClickListener() {
        // The on-screen back arrow calls onBackPressed directly, so the arrow and the system back
        // key follow the same path to listaGuia with the same slide animation.
        public void onClick(View view) {
            onBackPressed();
         }
      });
    }

    /**
     * Row 1's target. Each open method wraps one fixed http address in an ACTION_VIEW intent and
     * starts it, so the system picks a browser or PDF viewer. If no installed app handles the
     * link, startActivity throws ActivityNotFoundException from inside the click handler.
     */
    public void openChildFollowUpManual() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.saude.sp.gov.br/resources/ses/perfil/gestor/atencao-basica/linha-de-cuidado-ses-sp/crianca/manual_acompanhamento_crianca_linha_cuidado.pdf")));
    }

    /**
     * Row 10's target, the diabetes clinical guidance PDF, shown under the title "Diabetes
     * Mellitus: Orientação Clínica".
     */
    public void openDiabetesClinicalGuidePdf(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.saude.sp.gov.br/resources/ses/perfil/gestor/atencao-basica/linha-de-cuidado-ses-sp/diabetes-mellitus/manual_de_orientacao_clinica_diabetes_mellitus.pdf")));
    }

    /**
     * Row 11's target, reached only while that row is visible. The row's number field shows "N°
     * 36", matching the issue number in this address.
     */
    public void openPublication36(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_36.pdf")));
    }

    /**
     * Row 12's target, the sexual violence care protocol. This address uses a different host path
     * than the rows 1 to 10 documents.
     */
    public void openSexualViolenceProtocol() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.saude.pr.gov.br/arquivos/File/Protocolo_para_o_Atendimento_as_Pessoas_em_Situacao_de_Violencia_Sexual_09012018ultimaversao.pdf")));
    }

    /**
     * Row 13's target, the protocol for assessing chronic pesticide intoxication, labelled "N° 38"
     * in the row.
     */
    public void openPesticideIntoxicationProtocol() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.saude.pr.gov.br/arquivos/File/Protocolo_AvaliacaoIntoxicacaoAgrotoxicos.pdf")));
    }

    /**
     * Row 14's target, reached only while that row is visible. Its issue number 39 matches the
     * row's "N° 39" label.
     */
    public void openPublication39() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_39.pdf")));
    }

    /**
     * Row 15's target, the smoker care document, labelled "N° 40" in its hidden row.
     */
    public void openPublication40(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/caderno_40.pdf")));
    }

    /**
     * Row 16's target, the worker health document. Unlike rows 11, 14 and 15, its address carries
     * no issue number, though the row shows "N° 41".
     */
    public void openWorkerHealthPublication(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://189.28.128.100/dab/docs/portaldab/publicacoes/cadernoab_saude_do_trabalhador.pdf")));
    }

    /**
     * Row 2's target, the neonatology manual, kept in the same child-care folder as rows 1 and 3.
     */
    public void openNeonatologyManual() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.saude.sp.gov.br/resources/ses/perfil/gestor/atencao-basica/linha-de-cuidado-ses-sp/crianca/manual_de_neonatologia_linha_cuidado.pdf")));
    }

    /**
     * Row 3's target, the child-care manager manual, whose title the row splits over two lines.
     */
    public void openChildManagerManual() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.saude.sp.gov.br/resources/ses/perfil/gestor/atencao-basica/linha-de-cuidado-ses-sp/crianca/manual_do_gestor_linha_cuidado.pdf")));
    }

    /**
     * Row 4's target, the quick-reference manual for pregnant and postpartum care, kept in the
     * same folder as rows 5 and 6.
     */
    public void openPregnancyQuickReferenceManual(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.saude.sp.gov.br/resources/ses/perfil/gestor/atencao-basica/linha-de-cuidado-ses-sp/gestante-e-puerpera/manual_de_consulta_rapida_gestante.pdf")));
    }

    /**
     * Row 5's target, the technical prenatal, delivery and postpartum manual, titled "Pré-Natal
     * Parto e Puerpério" in the row.
     */
    public void openPregnancyTechnicalManual(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.saude.sp.gov.br/resources/ses/perfil/gestor/atencao-basica/linha-de-cuidado-ses-sp/gestante-e-puerpera/manual_tecnico_gestante.pdf")));
    }

    /**
     * Row 6's target, the manager manual for the pregnancy care line.
     */
    public void openPregnancyManagerManual(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.saude.sp.gov.br/resources/ses/perfil/gestor/atencao-basica/linha-de-cuidado-ses-sp/gestante-e-puerpera/manual_linha_de_cuidado_do_gestor_gestante.pdf")));
    }

    /**
     * Row 7's target, the hypertension manual for management in the health unit.
     */
    public void openHypertensionUnitManagementManual() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.saude.sp.gov.br/resources/ses/perfil/gestor/atencao-basica/linha-de-cuidado-ses-sp/hipertensao-arterial/manual_de_manejo_na_unidade_de_saude_hipertensao_arterial.pdf")));
    }

    /**
     * Row 8's target, the hypertension clinical guidance manual, paired with row 7 in the same
     * folder.
     */
    public void openHypertensionClinicalGuide() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.saude.sp.gov.br/resources/ses/perfil/gestor/atencao-basica/linha-de-cuidado-ses-sp/hipertensao-arterial/manual_de_orientacao_clinica_hipertensao_arterial.pdf")));
    }

    /**
     * Row 9's target, the diabetes manual for management in the health unit. It shares a folder
     * with row 10's document.
     */
    public void openDiabetesUnitManagementManual() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.saude.sp.gov.br/resources/ses/perfil/gestor/atencao-basica/linha-de-cuidado-ses-sp/diabetes-mellitus/manejo_unidade_saude_diabetes_mellitus.pdf")));
    }

    /**
     * Replaces the default back behaviour. It starts listaGuia, then finishes.
     * super.onBackPressed() is never called; finish() is, so this activity does not stay in the
     * back stack under the new screen.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, listaGuia.class));
        // overridePendingTransition is called right after startActivity so it applies to this
        // switch: listaGuia slides in from the left while this screen slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}

package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Proced;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class paginaexfisiccabec extends AppCompatActivity {
    private LinearLayout layouttab;
    ListView checklist;
    /**
     * These titles are read only when each tab is built. Changing them after onCreate does not
     * retitle anything already shown.
     */
    String titMateriais = "Materiais";
    String titPrep = "Preparação";
    String titCabeca = "Avaliação da Cabeça";
    String titPescoco = "Avaliação do Pescoço";

    public void addMaterialsTab(){

        TextView tituaba;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no parent given, the root's layout_ attributes are dropped and addView uses the
        // container's defaults.
        View view = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_check, null);
        // All tabs and the ad go into this one container, in call order. The field is simply
        // reassigned to it each time.
        layouttab = findViewById(R.id.criar_aba);
        layouttab.addView(view);

        //Definir o título da aba
        tituaba = view.findViewById(R.id.titu_aba);
        tituaba.setText(titMateriais);

        final ListView listaLeitura = view.findViewById(R.id.list_check);
        checklist = listaLeitura;

        //Método para implementar e preencher a lista
        String[] arrayitens = {"Prontuário do cliente", "Caneta azul ou preta", "Estetoscópio", "Abaixador de língua", "Otoscópio", "Álcool 70%", "Lanterna de bolso", "Luva de procedimentoo", "Algodão", "Caderneta para anotação"};
        ArrayAdapter<String> listachecklist = new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, arrayitens);
        listaLeitura.setAdapter(listachecklist);
        int totalheight = 0;
        for (int i = 0; i < listachecklist.getCount(); i++) {
            View listink = listachecklist.getView(i, null, listaLeitura);
            // Rows are measured UNSPECIFIED in both directions, so text that wraps on screen
            // counts as a single line.
            listink.measure(0,0);
            totalheight += listink.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listaLeitura.getLayoutParams();
        // Sums the measured rows plus one divider between each pair, so the list shows every item
        // inside the page. Example: 10 rows of 48 px with 2 px dividers give 480 + 18 = 498 px. An
        // empty array would make the divider term negative.
        params.height = (totalheight + (listaLeitura.getDividerHeight() * (listachecklist.getCount() - 1)));
        listaLeitura.setLayoutParams(params);
        listaLeitura.requestLayout();


        //Declarar o botão usado para abrir e fechar a aba
        ToggleButton toggleButton = view.findViewById(R.id.botao_aba);

        //Declarar o layout recolhível da aba
        LinearLayout framingaba = view.findViewById(R.id.frame_aba);

        //Desativar a visibilidade da aba expandida
        framingaba.setVisibility(View.GONE);

        //Adicionar o que acontece quando a aba está na opção aberta/fechada
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //Se a aba estiver aberta, a aba expandida ganhará visibilidade
            if (isChecked){
                // Tapping the open frame unchecks the toggle, which brings control back here to
                // the else branch.
                framingaba.setVisibility(View.VISIBLE);
            }
            //Se a aba estiver fechada, a aba expandida perderá a visibilidade
            else {
                // GONE removes the closed tab's content from layout entirely.
                framingaba.setVisibility(View.GONE);
            }

        });

        //Adicionar o que acontece quando o frame recolhível é clicado
        framingaba.setOnClickListener(v -> toggleButton.setChecked(false));

    }

    public void addPreparationTab() {

        TextView tituaba;
        TextView hipertext;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        layouttab = findViewById(R.id.criar_aba);
        layouttab.addView(view);

        //Definir o título da aba
        tituaba = view.findViewById(R.id.titu_aba);
        tituaba.setText(titPrep);

        hipertext = view.findViewById(R.id.texto_html);
        // The mode argument needs API 24. Earlier versions use the single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hipertext.setText(Html.fromHtml(getString(R.string.EFC_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            hipertext.setText(Html.fromHtml(getString(R.string.EFC_1)));
        }

        //Declarar o botão usado para abrir e fechar a aba
        ToggleButton toggleButton = view.findViewById(R.id.botao_aba);

        //Declarar o layout recolhível da aba
        LinearLayout framingaba = view.findViewById(R.id.frame_aba);

        //Desativar a visibilidade da aba expandida
        framingaba.setVisibility(View.GONE);

        //Adicionar o que acontece quando a aba está na opção aberta/fechada
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //Se a aba estiver aberta, a aba expandida ganhará visibilidade
            if (isChecked){
                framingaba.setVisibility(View.VISIBLE);
            }
            //Se a aba estiver fechada, a aba expandida perderá a visibilidade
            else {
                framingaba.setVisibility(View.GONE);
            }

        });

        //Adicionar o que acontece quando o frame recolhível é clicado
        framingaba.setOnClickListener(v -> toggleButton.setChecked(false));

    }

    public void addHeadTab() {

        TextView tituaba;
        TextView hipertext;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        layouttab = findViewById(R.id.criar_aba);
        layouttab.addView(view);

        //Definir o título da aba
        tituaba = view.findViewById(R.id.titu_aba);
        tituaba.setText(titCabeca);

        hipertext = view.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hipertext.setText(Html.fromHtml(getString(R.string.EFC_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            hipertext.setText(Html.fromHtml(getString(R.string.EFC_2)));
        }

        //Declarar o botão usado para abrir e fechar a aba
        ToggleButton toggleButton = view.findViewById(R.id.botao_aba);

        //Declarar o layout recolhível da aba
        LinearLayout framingaba = view.findViewById(R.id.frame_aba);

        //Desativar a visibilidade da aba expandida
        framingaba.setVisibility(View.GONE);

        //Adicionar o que acontece quando a aba está na opção aberta/fechada
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //Se a aba estiver aberta, a aba expandida ganhará visibilidade
            if (isChecked){
                framingaba.setVisibility(View.VISIBLE);
            }
            //Se a aba estiver fechada, a aba expandida perderá a visibilidade
            else {
                framingaba.setVisibility(View.GONE);
            }

        });

        //Adicionar o que acontece quando o frame recolhível é clicado
        framingaba.setOnClickListener(v -> toggleButton.setChecked(false));

    }

    public void addNeckTab() {

        TextView tituaba;
        TextView hipertext;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        layouttab = findViewById(R.id.criar_aba);
        layouttab.addView(view);

        //Definir o título da aba
        tituaba = view.findViewById(R.id.titu_aba);
        tituaba.setText(titPescoco);

        hipertext = view.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hipertext.setText(Html.fromHtml(getString(R.string.EFC_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            hipertext.setText(Html.fromHtml(getString(R.string.EFC_3)));
        }

        //Declarar o botão usado para abrir e fechar a aba
        ToggleButton toggleButton = view.findViewById(R.id.botao_aba);

        //Declarar o layout recolhível da aba
        LinearLayout framingaba = view.findViewById(R.id.frame_aba);

        //Desativar a visibilidade da aba expandida
        framingaba.setVisibility(View.GONE);

        //Adicionar o que acontece quando a aba está na opção aberta/fechada
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //Se a aba estiver aberta, a aba expandida ganhará visibilidade
            if (isChecked){
                framingaba.setVisibility(View.VISIBLE);
            }
            //Se a aba estiver fechada, a aba expandida perderá a visibilidade
            else {
                framingaba.setVisibility(View.GONE);
            }

        });

        //Adicionar o que acontece quando o frame recolhível é clicado
        framingaba.setOnClickListener(v -> toggleButton.setChecked(false));

    }

    /**
     * The ad holder is appended after the four tabs, so it sits last. The native ad arrives
     * asynchronously.
     */
    public void loadAd(){

        //Declarar o layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layoutad = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        layouttab = findViewById(R.id.criar_aba);
        layouttab.addView(layoutad);

        MobileAds.initialize(this);

        //Adicionar string da unidade do AdMob e usar o AdLoader
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd(nativeAd -> bindNativeAd(layoutad, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        //handle error
                        TemplateView currtemplate = layoutad.findViewById(R.id.my_template);
                        // On failure only the template is hidden. Its wrapper stays in the
                        // container.
                        currtemplate.setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void applyOrientation(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Static, so it works only on the layout passed in and keeps no reference to the activity.
     */
    private static void bindNativeAd(LinearLayout adlayout, NativeAd currnativeAd) {
        NativeTemplateStyle adicionarestilo = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        //Buscar o template do anúncio no layout definido
        TemplateView template = adlayout.findViewById(R.id.my_template);

        //Definir template com o design do anúncio
        template.setStyles(adicionarestilo);

        //Adicionar o anúncio ao template
        template.setNativeAd(currnativeAd);

    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Skips super, so this activity is finished explicitly after the procedure list opens above it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Lista_Proced.class);
        startActivity(intent);
        // Must come immediately after startActivity to apply the slide animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById calls, which need this layout in place.
        setContentView(R.layout.tela_conteudo_html);

        //Colocar o título
        TextView tituloproc;
        tituloproc = findViewById(R.id.titulo);
        tituloproc.setText("Exame Físico de Cabeça e Pescoço");

        //Colocar o nome do autor
        TextView autorproc;
        autorproc = findViewById(R.id.autor);
        autorproc.setText("Autor: Enf. Paulo Mendes");

        //Colocar a data
        TextView dataproc;
        dataproc = findViewById(R.id.data);
        dataproc.setText("Jul. 21, 2019");

        //Colocar importância do exame físico de cabeça e pescoço
        TextView citacproc;
        citacproc = findViewById(R.id.citacao);
        citacproc.setText("O exame físico de cabeça e pescoço é fundamental para avaliação das orelhas, nariz, seios da face, garganta (laringe e faringe), olhos, tireóide e demais estruturas desta região. Tem como objetivo examinar sua integridade ou sua eventual alteração.");

        //Abas e anúncio
        addMaterialsTab();
        addPreparationTab();
        addHeadTab();
        addNeckTab();

        loadAd();

        //Referências
        TextView referproc = findViewById(R.id.bibliografia);
        referproc.setText("Bibliografia:\n\nBARROS; Cols. Anamnese e exame físico. 3° Edição. São Paulo: Artmed, 2016.\n\nBRASIL. Ministério da Saúde. Secretaria de Atenção à Saúde. Departamento de Atenção Básica. Cadernos temáticos do PSE – Saúde Ocular. Ministério da Saúde, Secretaria de Atenção à Saúde, Departamento de Atenção Básica. Ministério da Educação, Secretaria de Educação Básica – Brasília: Ministério da Saúde, 2016.");

        ImageButton vt = findViewById(R.id.voltar);
        vt.setOnClickListener(v -> goBack(v));

        // When the flag is absent it defaults to false. It only picks which flip icon is shown.
        SharedPreferences prefs = getSharedPreferences("MODE",MODE_PRIVATE);
        boolean darkmode = prefs.getBoolean("darkMode", false);

        ToggleButton toggleButton = findViewById(R.id.flip);
        if (darkmode){
            toggleButton.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            toggleButton.setBackgroundResource(R.drawable.vetor_flip);
        }
        // Checked asks for landscape. Recreation on rotation, if the manifest allows it, reruns
        // onCreate and rebuilds every tab.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> applyOrientation(buttonView, isChecked));
    }
}

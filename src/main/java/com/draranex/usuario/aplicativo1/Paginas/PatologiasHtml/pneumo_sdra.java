/*
 * Builds a read-only reference screen for one condition: onCreate sets the layout and fills fixed
 * header texts. It then appends six collapsible text sections and a native ad slot into the
 * container criar_aba, followed by a bibliography, a back button and an orientation toggle. Each
 * section method inflates the same fragmento_aba_retr layout, gives it a title and an HTML body
 * taken from a string resource, and wires a ToggleButton that shows or hides that body. Every add
 * method looks up criar_aba in the activity's views, so all of them need setContentView to have
 * run first. The only state they share is the Mylayout field, which each one reassigns before
 * adding to it.
 */
package com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Pato;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class pneumo_sdra extends AppCompatActivity {
    /**
     * Container that receives each section and the ad frame. Every add method reassigns it from
     * criar_aba, so it is null until the first of them runs.
     */
    private LinearLayout Mylayout;

    /**
     * Appends the "Resumo" section as the next child of criar_aba, so sections appear in the order
     * their add methods are called. The five other section methods repeat these steps with a
     * different title and string resource.
     */
    public void addResumoTab(){
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A missing inflater service fails here at once with a NullPointerException, instead of
        // later inside inflate.
        Objects.requireNonNull(inflater);
        // Inflated with a null parent, so nothing is attached yet; addView below places the view
        // at the end of the container.
        final LinearLayout frameAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        Mylayout = findViewById(R.id.criar_aba);
        Mylayout.addView(frameAba);

        final TextView nomeTab = frameAba.findViewById(R.id.titu_aba);
        nomeTab.setText("Resumo");

        final TextView textoTab = frameAba.findViewById(R.id.texto_html);

        // From API 24 the flags overload is used in compact mode, which separates block elements
        // with single line breaks. Older releases only offer the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoTab.setText(Html.fromHtml(getString(R.string.SDR_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoTab.setText(Html.fromHtml(getString(R.string.SDR_1)));
        }


        final ToggleButton abaButton = frameAba.findViewById(R.id.botao_aba);
        final LinearLayout frame = frameAba.findViewById(R.id.frame_aba);
        // Hides the body on creation so the section starts collapsed whatever the XML says; from
        // then on the toggle's checked state drives visibility.
        frame.setVisibility(View.GONE);
        // Checked shows the body, unchecked collapses it. Calling setChecked on the button also
        // fires this listener, and the click handler below relies on that.
        abaButton.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // Tapping an open body unchecks the toggle, and the listener above then sets it to GONE.
        // If the toggle is already unchecked, the state does not change and the listener does not
        // fire.
        frame.setOnClickListener(v -> abaButton.setChecked(false));

    }

    /**
     * Same steps as addResumoTab with the "Etiologia" title and SDR_2 text. Called second in
     * onCreate, so it sits under the summary.
     */
    public void addEtiologiaTab(){
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout frameAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        Mylayout = findViewById(R.id.criar_aba);
        Mylayout.addView(frameAba);

        final TextView nomeTab = frameAba.findViewById(R.id.titu_aba);
        nomeTab.setText("Etiologia");

        final TextView textoTab = frameAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoTab.setText(Html.fromHtml(getString(R.string.SDR_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoTab.setText(Html.fromHtml(getString(R.string.SDR_2)));
        }


        final ToggleButton abaButton = frameAba.findViewById(R.id.botao_aba);
        final LinearLayout frame = frameAba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        abaButton.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frame.setOnClickListener(v -> abaButton.setChecked(false));

    }

    /**
     * Same steps with the "Sinais e sintomas" title and SDR_3 text; it is the third section.
     */
    public void addSinaisTab(){
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout frameAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        Mylayout = findViewById(R.id.criar_aba);
        Mylayout.addView(frameAba);

        final TextView nomeTab = frameAba.findViewById(R.id.titu_aba);
        nomeTab.setText("Sinais e sintomas");

        final TextView textoTab = frameAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoTab.setText(Html.fromHtml(getString(R.string.SDR_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoTab.setText(Html.fromHtml(getString(R.string.SDR_3)));
        }


        final ToggleButton abaButton = frameAba.findViewById(R.id.botao_aba);
        final LinearLayout frame = frameAba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        abaButton.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frame.setOnClickListener(v -> abaButton.setChecked(false));

    }
    /**
     * Same steps with the "Avaliação" title and SDR_4 text; it is the fourth section.
     */
    public void addAvaliacaoTab(){
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout frameAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        Mylayout = findViewById(R.id.criar_aba);
        Mylayout.addView(frameAba);

        final TextView nomeTab = frameAba.findViewById(R.id.titu_aba);
        nomeTab.setText("Avaliação");

        final TextView textoTab = frameAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoTab.setText(Html.fromHtml(getString(R.string.SDR_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoTab.setText(Html.fromHtml(getString(R.string.SDR_4)));
        }


        final ToggleButton abaButton = frameAba.findViewById(R.id.botao_aba);
        final LinearLayout frame = frameAba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        abaButton.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frame.setOnClickListener(v -> abaButton.setChecked(false));

    }
    /**
     * Same steps with the "Tratamento" title and SDR_5 text; it is the fifth section.
     */
    public void addTratamentoTab(){
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout frameAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        Mylayout = findViewById(R.id.criar_aba);
        Mylayout.addView(frameAba);

        final TextView nomeTab = frameAba.findViewById(R.id.titu_aba);
        nomeTab.setText("Tratamento");

        final TextView textoTab = frameAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoTab.setText(Html.fromHtml(getString(R.string.SDR_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoTab.setText(Html.fromHtml(getString(R.string.SDR_5)));
        }


        final ToggleButton abaButton = frameAba.findViewById(R.id.botao_aba);
        final LinearLayout frame = frameAba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        abaButton.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frame.setOnClickListener(v -> abaButton.setChecked(false));

    }



    /**
     * Same steps with the nursing-diagnosis title and SDR_6 text. It is the last section, directly
     * above the ad frame.
     */
    public void addDiagnosticosTab(){
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout frameAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        Mylayout = findViewById(R.id.criar_aba);
        Mylayout.addView(frameAba);

        final TextView nomeTab = frameAba.findViewById(R.id.titu_aba);
        nomeTab.setText("Diagnósticos de Enfermagem");

        final TextView textoTab = frameAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoTab.setText(Html.fromHtml(getString(R.string.SDR_6), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoTab.setText(Html.fromHtml(getString(R.string.SDR_6)));
        }


        final ToggleButton abaButton = frameAba.findViewById(R.id.botao_aba);
        final LinearLayout frame = frameAba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        abaButton.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frame.setOnClickListener(v -> abaButton.setChecked(false));

    }




    /**
     * Adds the ad frame below the sections and starts an asynchronous native ad load. The frame is
     * attached before any ad arrives, so it is in place whether loading succeeds or fails.
     */
    public void addNativeAd() {

        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout frameAba = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        Mylayout = findViewById(R.id.criar_aba);
        Mylayout.addView(frameAba);

        // Initializes the Mobile Ads SDK with this activity before the loader is built and the
        // request is sent.
        MobileAds.initialize(this);

        // The ad unit id is read from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // Runs once an ad is loaded: it styles the template inside this frame with a white main
        // background and hands it the ad to render.
        builder.forNativeAd(nativeAd -> {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                TemplateView template = frameAba.findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
        });

        // On a load failure only the template is set to GONE, so it takes no space; the outer
        // frame stays attached to criar_aba.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                TemplateView template = frameAba.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }

        }).build();
        // Returns at once; one of the two callbacks above runs later.
        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * super is not called. A new Lista_Pato is started on top of it instead, and then this
     * activity is finished.
     */
    @Override
    public void onBackPressed(){

        // Opens Lista_Pato with a plain Intent; no extras or flags are set here.
        startActivity(new Intent(this, Lista_Pato.class));

        // Called right after startActivity, so these slide animations apply to this switch to the
        // list.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        // Finishing removes this screen, so the list is not left stacked on top of it.
        finish();
    }

    /**
     * Builds the screen from top to bottom. setContentView must come first, because every
     * findViewById here and in the add methods searches that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.tela_conteudo_html);

        final TextView titulo = findViewById(R.id.titulo);
        // Header texts are fixed strings set in code, not resources, unlike the section bodies.
        titulo.setText("Síndrome do Desconforto Respiratório Agudo (SDRA)");

        final TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf.Marcos Lima");

        final TextView data = findViewById(R.id.data);
        data.setText("Jan. 05, 2022");

        final TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A Síndrome do desconforto respiratório agudo (SDRA) é um tipo" +
                " de insuficiência respiratória caracterizado pelo aparecimento súbito de inflamação" +
                " disseminada nos pulmões. Os sintomas mais comuns são falta de ar, respiração acelerada" +
                " e pele de tom azul. Entre os sobreviventes é relativamente comum a diminuição da qualidade de vida.");

        // This call order sets the on-screen order inside criar_aba: the six sections first, then
        // the ad frame last.
        addResumoTab();
        addEtiologiaTab();
        addSinaisTab();
        addAvaliacaoTab();
        addTratamentoTab();
        addDiagnosticosTab();
        addNativeAd();

        final TextView bibliografia = findViewById(R.id.bibliografia);

        // Plain text with \n line breaks, not HTML, so it is set directly without fromHtml.
        bibliografia.setText("Bibliografia:\n" +
                "\n" +
                "ROTTA, A. T.;KUNRATH, C. L. B.;WIRYAWAN, B. O manejo da síndrome do desconforto respiratório agudo. Jornal de Pediatria. v.79, s.2. 2013\n" +
                "\n" +
                "NANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2018-2020. São Paulo: Artmed; 2018.\n" +
                "\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n" +
                "\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem Médico" +
                "Cirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n" );

        final ImageButton voltar = findViewById(R.id.voltar);

        // The on-screen back button goes through onBackPressed, so it opens the list and finishes
        // exactly as the system back key does.
        voltar.setOnClickListener(v -> onBackPressed());

        // A missing "darkMode" key reads as false, so the light icon is used.
        final SharedPreferences preferencesdark = getSharedPreferences("MODE",MODE_PRIVATE);
        final boolean darkMode = preferencesdark.getBoolean("darkMode", false);

        // The flip toggle's background icon is chosen once, here, from the saved darkMode value.
        final ToggleButton flip = findViewById(R.id.flip);
        if (darkMode) {
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        }else{
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Checking the toggle locks landscape and unchecking it locks portrait. Once the toggle
        // has been used, neither state returns the screen to free rotation.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }else{
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

    }

}

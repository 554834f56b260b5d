/*
 * Builds a scrolling article screen about COPD: a fixed text header, six collapsible sections, a
 * native ad block and a bibliography, all placed into the layout set by tela_conteudo_html. Each
 * section is inflated from the same fragmento_aba_retr layout, appended to the criar_aba container
 * and filled with HTML from a string resource. Each section pairs a toggle button with a content
 * frame: checking the toggle shows the frame, and tapping the frame unchecks the toggle, which
 * hides it again. Because sections are appended, the order of the add*Section calls in onCreate is
 * their order on screen. The back button and the system back action both open Lista_Pato with a
 * slide animation and close this screen, while a second toggle switches the screen between
 * landscape and portrait.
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
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.draranex.usuario.aplicativo1.Lista.Lista_Pato;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

/**
 * Activity that shows one article; all of its content is built in onCreate, and it keeps no state
 * beyond the views themselves.
 */
public class pneumo_dpoc extends AppCompatActivity{

    /**
     * Set to the criar_aba container by every add*Section call, so after the first call it always
     * refers to the same view, the one each section is appended to.
     */
    private LinearLayout myLinearLayout;

    /**
     * No-argument public constructor, the form Android uses when it creates an activity from an
     * Intent.
     */
    public pneumo_dpoc() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)  {

        super.onCreate(savedInstanceState);
        // Must run before any findViewById call in this method, because until the layout is set
        // those lookups find no views and return null.
        setContentView(R.layout.tela_conteudo_html);

        //Cabeçalho do artigo
        TextView titulo = findViewById(R.id.titulo);
        // Header values are written as literal text here rather than read from string resources,
        // so changing them means editing this code.
        TextView autor = findViewById(R.id.autor);
        TextView data = findViewById(R.id.data);
        TextView citacao = findViewById(R.id.citacao);
        titulo.setText("Deficiência Pulmonar Obstrutiva Crônica");
        autor.setText("Autor: Enf.Paulo Moreira");
        data.setText("Jun. 19, 2020");
        citacao.setText("O enfisema e a bronquite crônica são as doenças mais comuns que compõem a DPOC. " +
                "As lesões aos pulmões causadas pela DPOC são irreversíveis. Os sintomas incluem falta de ar, " +
                "sibilos ou tosse crônica. A Suspensão do tabagismo é a mais importante medida comprovadamente " +
                "eficaz para reduzir a progressão da DPOC.");


        /* -------------------------- INICIO ----------------------------------------- */

        //1. Criar subtitulos retrateis - containers
        addResumoSection();
        // Each call appends to the end of criar_aba, so moving a call moves that section on
        // screen; the ad block comes last because addNativeAdSection is called last.
        addEtiologiaSection();
        addSinaisSection();
        addAvaliacaoSection();
        addTratamentoSection();
        addDiagnosticosSection();
        addNativeAdSection();

        //3. Criar a bibliografia
        TextView bibliografia = findViewById(R.id.bibliografia);
        // The bibliography uses plain text with blank lines between entries, not HTML like the
        // section bodies.
        bibliografia.setText("Bibliografia:\n\n" +
                "BRASIL. MIN. DA SAÚDE. Protocolo Clínico e Diretrizes Terapêuticas - Doença Pulmonar Obstrutiva Crônica. Brasília: MS, 2013.\n\n" +
                "NANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2018-2020. São Paulo: Artmed; 2018.\n\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n");



        // Buttom back---------------------------------------------------------
        ImageButton voltar = findViewById(R.id.voltar);
        // The button's click goes through returnToList, so it follows the same path as the system
        // back action.
        voltar.setOnClickListener(this::returnToList);


        //FLIP------------------------------------------------------
        int mode = Context.MODE_PRIVATE;
        // Reads the private "MODE" preferences file, and a missing "darkMode" key counts as false,
        // so the light icon is the default.
        SharedPreferences mySharedPreferences = getSharedPreferences("MODE",mode);
        boolean isDark = mySharedPreferences.getBoolean("darkMode", false);

        ToggleButton ToFlip = findViewById(R.id.flip);
        // Only the toggle's icon depends on the dark mode flag; the orientation it selects is not
        // affected.
        ToFlip.setBackgroundResource(isDark?R.drawable.vetor_flip_dark:R.drawable.vetor_flip);

        // The orientation is set only when the toggle changes, never on startup, so the screen
        // opens in whatever orientation the system picks.
        ToFlip.setOnCheckedChangeListener(this::toggleOrientation);

    }
    //End of onCreate method

    //Metodos Assitentes -----------------------------------------------------------------
    private void returnToList(View v){
        // Calls the override below instead of finishing directly, so both back paths share one
        // navigation.
        onBackPressed();
    }

    private void toggleOrientation(CompoundButton compoundButton, boolean isChecked){
        // Checked asks for landscape and unchecked asks for portrait, so the toggle state maps
        // directly to the requested orientation.
        setRequestedOrientation(isChecked?ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * GONE, unlike INVISIBLE, also removes the frame's space from the layout, so the sections
     * below move up when one collapses.
     */
    private static void showResumoFrame(LinearLayout frameAba, CompoundButton button, boolean isChecked){
        if (isChecked) {
            frameAba.setVisibility(View.VISIBLE);
        } else {
            frameAba.setVisibility(View.GONE);
        }
    }

    /**
     * setChecked(false) fires the toggle's change listener only if the state actually changes, and
     * that listener hides the frame. A GONE frame cannot be tapped, so this runs only while the
     * frame is shown and its toggle is checked.
     */
    private static void collapseResumoFrame(ToggleButton button, View view){
        button.setChecked(false);
    }

    /**
     * Same show/hide behaviour as showResumoFrame, attached only to the Etiologia section's frame.
     */
    private static void showEtiologiaFrame(LinearLayout frameAba, CompoundButton button, boolean isChecked){
        if (isChecked) {
            frameAba.setVisibility(View.VISIBLE);
        } else {
            frameAba.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecks the Etiologia toggle; its listener then collapses the frame.
     */
    private static void collapseEtiologiaFrame(ToggleButton button,  View view){
        button.setChecked(false);
    }

    /**
     * Same show/hide behaviour, used by the signs and symptoms section.
     */
    private static void showSinaisFrame(LinearLayout frameAba, CompoundButton button, boolean isChecked){
        if (isChecked) {
            frameAba.setVisibility(View.VISIBLE);
        } else {
            frameAba.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecking the toggle runs showSinaisFrame with false, which hides the frame.
     */
    private static void collapseSinaisFrame(ToggleButton button,  View view){
        button.setChecked(false);
    }

    /**
     * Same show/hide behaviour, used by the Avaliação section.
     */
    private static void showAvaliacaoFrame(LinearLayout frameAba, CompoundButton button, boolean isChecked){
        if (isChecked) {
            frameAba.setVisibility(View.VISIBLE);
        } else {
            frameAba.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecking here collapses the Avaliação frame through its toggle listener.
     */
    private static void collapseAvaliacaoFrame(ToggleButton button,  View view){
        button.setChecked(false);
    }

    /**
     * Same show/hide behaviour, used by the Tratamento section.
     */
    private static void showTratamentoFrame(LinearLayout frameAba, CompoundButton button, boolean isChecked){
        if (isChecked) {
            frameAba.setVisibility(View.VISIBLE);
        } else {
            frameAba.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecking here collapses the Tratamento frame through its toggle listener.
     */
    private static void collapseTratamentoFrame(ToggleButton button,  View view){
        button.setChecked(false);
    }

    /**
     * Same show/hide behaviour, used by the nursing diagnoses section.
     */
    private static void showDiagnosticosFrame(LinearLayout frameAba, CompoundButton button, boolean isChecked){
        if (isChecked) {
            frameAba.setVisibility(View.VISIBLE);
        } else {
            frameAba.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecking here collapses the diagnoses frame through its toggle listener.
     */
    private static void collapseDiagnosticosFrame(ToggleButton button,  View view){
        button.setChecked(false);
    }

    /**
     * Called from the ad loader's success callback. It gives the template a white main background,
     * then hands it the loaded ad to fill its views.
     */
    private static void bindNativeAd(LinearLayout rootLinearLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        // The template is looked up inside the inflated ad layout, not the whole activity.
        TemplateView template = rootLinearLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    //Containers para menu
    public void addResumoSection() {

        // requireNonNull throws right away if the inflater service is missing, instead of failing
        // later at inflate.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // Inflating with a null parent means the layout_* attributes on the fragment's root are
        // not applied; the view gets the container's default layout parameters when it is added.
        LinearLayout rootLinearLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        myLinearLayout = this.findViewById(R.id.criar_aba);
        myLinearLayout.addView(rootLinearLayout);

        // Every section uses the same view ids, so each lookup is scoped to this section's
        // rootLinearLayout. An activity-wide findViewById would return the first section's view.
        TextView tituloAba = rootLinearLayout.findViewById(R.id.titu_aba);
        tituloAba.setText("Resumo");
        TextView textoHtml = rootLinearLayout.findViewById(R.id.texto_html);
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists from API 24 (N). Older
        // devices use the one-argument form, which can space block elements differently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.DPO_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoHtml.setText(Html.fromHtml(getString(R.string.DPO_1)));
        }

        ToggleButton botaoAba = rootLinearLayout.findViewById(R.id.botao_aba);
        LinearLayout frameAba = rootLinearLayout.findViewById(R.id.frame_aba);

        // The frame starts hidden, so the body stays collapsed until its toggle is first checked.
        frameAba.setVisibility(View.GONE);
        // The lambda captures this section's own frameAba, so each toggle shows or hides only the
        // frame it was inflated with.
        botaoAba.setOnCheckedChangeListener((button,isChecked) -> showResumoFrame(frameAba,button,isChecked));
        // Tapping the open body collapses it by unchecking the toggle, which keeps the toggle
        // state and the frame visibility in step.
        frameAba.setOnClickListener((View v)->collapseResumoFrame(botaoAba,v));
    }

    public void addEtiologiaSection() {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        LinearLayout rootLinearLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        myLinearLayout = this.findViewById(R.id.criar_aba);
        myLinearLayout.addView(rootLinearLayout);

        TextView tituloAba = rootLinearLayout.findViewById(R.id.titu_aba);
        tituloAba.setText("Etiologia");
        TextView textoHtml = rootLinearLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.DPO_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoHtml.setText(Html.fromHtml(getString(R.string.DPO_2)));
        }

        ImageView img = rootLinearLayout.findViewById(R.id.img_texto_html);
        // The sizes are raw pixels, not dp, so the image's physical size varies with screen
        // density; only this section resizes its image.
        img.getLayoutParams().height= 600;
        img.getLayoutParams().width= 600;
        // The cast needs the container to give its children margin-capable layout parameters. The
        // margins are left 10, top 0, right 15 and bottom 20 pixels.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
        mlp.setMargins(10, 0, 15, 20);
        // Glide loads the remote image asynchronously and ties the request to this activity's
        // lifecycle; the text shows before the image arrives.
        Glide.with(this).load("https://drive.google.com/uc?id=19cjeV5wNLurceYETmWHvrKFlFcrmZwzK").into(img);

        ToggleButton botaoAba = rootLinearLayout.findViewById(R.id.botao_aba);
        LinearLayout frameAba = rootLinearLayout.findViewById(R.id.frame_aba);
        // Starts collapsed, like the other sections.
        frameAba.setVisibility(View.GONE);
        botaoAba.setOnCheckedChangeListener((button,isChecked) -> showEtiologiaFrame(frameAba,button,isChecked));
        frameAba.setOnClickListener((View v)->collapseEtiologiaFrame(botaoAba,v));
    }

    public void addSinaisSection() {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        LinearLayout rootLinearLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        myLinearLayout = this.findViewById(R.id.criar_aba);
        myLinearLayout.addView(rootLinearLayout);

        // The signs section builds the same way as Resumo, with the DPO_3 string as its body.
        TextView tituloAba = rootLinearLayout.findViewById(R.id.titu_aba);
        tituloAba.setText("Sinais e sintomas");
        TextView textoHtml = rootLinearLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.DPO_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoHtml.setText(Html.fromHtml(getString(R.string.DPO_3)));
        }

        ToggleButton botaoAba = rootLinearLayout.findViewById(R.id.botao_aba);
        LinearLayout frameAba = rootLinearLayout.findViewById(R.id.frame_aba);
        // Collapsed by default, opened by its toggle.
        frameAba.setVisibility(View.GONE);
        botaoAba.setOnCheckedChangeListener((button,isChecked) -> showSinaisFrame(frameAba,button,isChecked));
        frameAba.setOnClickListener((View v)->collapseSinaisFrame(botaoAba,v));
    }

    public void addAvaliacaoSection() {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        LinearLayout rootLinearLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        myLinearLayout = this.findViewById(R.id.criar_aba);
        myLinearLayout.addView(rootLinearLayout);

        TextView tituloAba = rootLinearLayout.findViewById(R.id.titu_aba);
        // Body comes from the DPO_4 string resource.
        tituloAba.setText("Avaliação");
        TextView textoHtml = rootLinearLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.DPO_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoHtml.setText(Html.fromHtml(getString(R.string.DPO_4)));
        }

        ToggleButton botaoAba = rootLinearLayout.findViewById(R.id.botao_aba);
        LinearLayout frameAba = rootLinearLayout.findViewById(R.id.frame_aba);
        // Collapsed by default, opened by its toggle.
        frameAba.setVisibility(View.GONE);
        botaoAba.setOnCheckedChangeListener((button,isChecked) -> showAvaliacaoFrame(frameAba,button,isChecked));
        frameAba.setOnClickListener((View v)->collapseAvaliacaoFrame(botaoAba,v));
    }

    public void addTratamentoSection() {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        LinearLayout rootLinearLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        myLinearLayout = this.findViewById(R.id.criar_aba);
        myLinearLayout.addView(rootLinearLayout);

        TextView tituloAba = rootLinearLayout.findViewById(R.id.titu_aba);
        // Body comes from the DPO_5 string resource.
        tituloAba.setText("Tratamento");
        TextView textoHtml = rootLinearLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.DPO_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoHtml.setText(Html.fromHtml(getString(R.string.DPO_5)));
        }

        ToggleButton botaoAba = rootLinearLayout.findViewById(R.id.botao_aba);
        LinearLayout frameAba = rootLinearLayout.findViewById(R.id.frame_aba);
        // Collapsed by default, opened by its toggle.
        frameAba.setVisibility(View.GONE);
        botaoAba.setOnCheckedChangeListener((button,isChecked) -> showTratamentoFrame(frameAba,button,isChecked));
        frameAba.setOnClickListener((View v)->collapseTratamentoFrame(botaoAba,v));
    }

    public void addDiagnosticosSection() {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        LinearLayout rootLinearLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        myLinearLayout = this.findViewById(R.id.criar_aba);
        myLinearLayout.addView(rootLinearLayout);

        TextView tituloAba = rootLinearLayout.findViewById(R.id.titu_aba);
        // Body comes from the DPO_6 string resource.
        tituloAba.setText("Diagnósticos de Enfermagem");
        TextView textoHtml = rootLinearLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.DPO_6), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoHtml.setText(Html.fromHtml(getString(R.string.DPO_6)));
        }

        ToggleButton botaoAba = rootLinearLayout.findViewById(R.id.botao_aba);
        LinearLayout frameAba = rootLinearLayout.findViewById(R.id.frame_aba);
        // Collapsed by default, opened by its toggle.
        frameAba.setVisibility(View.GONE);
        botaoAba.setOnCheckedChangeListener((button,isChecked) -> showDiagnosticosFrame(frameAba,button,isChecked));
        frameAba.setOnClickListener((View v)->collapseDiagnosticosFrame(botaoAba,v));
    }

    public void addNativeAdSection() {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // Uses the native_ad_m layout instead of the section layout, so this block has no toggle
        // and is always visible unless loading fails.
        LinearLayout rootLinearLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        myLinearLayout = this.findViewById(R.id.criar_aba);
        myLinearLayout.addView(rootLinearLayout);

        // Initializes the Mobile Ads SDK every time the activity is created, just before the first
        // request.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource, so it can change without code
        // edits.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // Loading is asynchronous: on success the ad is bound into the template, and on failure
        // the listener below runs instead. Each callback arrives after onCreate has returned.
        builder.forNativeAd(nativeAd -> bindNativeAd(rootLinearLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Hide the template when no ad could be loaded.
                        TemplateView my_template = rootLinearLayout.findViewById(R.id.my_template);
                        // Removes the empty template from the layout so a failed load leaves no
                        // blank block between the sections and the bibliography.
                        my_template.setVisibility(View.GONE);
                    }
                })

                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Instead of calling super, which would just finish this activity, it starts Lista_Pato
        // explicitly.
        Intent voltar = new Intent(this, Lista_Pato.class);

        startActivity(voltar);
        // Applies to the transition started by the startActivity call above; the list slides in
        // from the left and this screen slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing removes this article from the back stack, so going back from the list does not
        // return here.
        finish();
    }
}

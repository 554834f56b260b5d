/*
 * Shows a lipase reference screen built on the shared content layout. onCreate fills the header,
 * then addResultsTab and addInterpretationTab each inflate one collapsible row, append it to the
 * criar_aba container and fill it with HTML from LP_1 or LP_2. loadNativeAd runs after them, so
 * the ad lands below both rows. The on-screen back button and the system back both lead through
 * onBackPressed to the exam list, and the flip toggle switches between landscape and portrait.
 */
package com.draranex.usuario.aplicativo1.Exames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Exame;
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

public class ExLipase extends AppCompatActivity {
    /**
     * Holds the criar_aba container. Only the two tab builders assign it, and each time it is the
     * same view looked up in the content layout.
     */
    private LinearLayout tab_car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the builders run, since they look up criar_aba in it.
        setContentView(R.layout.tela_conteudo_html);

        //------------------------------  Parametros:
        TextView txtitle = findViewById(R.id.titulo);
        txtitle.setText("Lipase");
        TextView txatutor = findViewById(R.id.autor);
        txatutor.setText("Enf.Paulo Andrade");
        TextView txdata = findViewById(R.id.data);
        txdata.setText("Jan. 05, 2022");
        TextView txquo = findViewById(R.id.citacao);
        txquo.setText("A Lipase é uma enzima que faz parte do processo digestivo. Ela ajuda o organismo a quebrar as moléculas de gordura para serem absorvidas com mais facilidade pelo intestino.");

        //================================  Builders:
        addResultsTab();
        addInterpretationTab();
        //------------------------------------------------------------------------------------------------------------
        loadNativeAd();
        // Bibliografia:
        TextView Bibl = findViewById(R.id.bibliografia);
        Bibl.setText("Bibliografia:\n" +
                "PAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n\n" +
                "FISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");
//------------------------------------------------------------------------------------------------------------
        // Voltar para a Tela anterior:
        ImageButton bt = findViewById(R.id.voltar);
        bt.setOnClickListener(this::goBack);
        //--------------------------------------------------------------------------------------------------------------------------
        //-------------------------------------- Rotacionar ---------------------------
        boolean mode = getSharedPreferences("MODE",MODE_PRIVATE).getBoolean("darkMode",false);
        ToggleButton rotatt = findViewById(R.id.flip);
        rotatt.setBackgroundResource((mode)? R.drawable.vetor_flip_dark: R.drawable.vetor_flip);
        // toggleOrientation requests landscape when the toggle is checked and portrait when it is
        // unchecked.
        rotatt.setOnCheckedChangeListener(this::toggleOrientation);
    }//OnCreate:

    /**
     * Invoked by the loader when an ad arrives. It styles the template with a white main
     * background and then hands it the ad.
     */
    private static void populateNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles;
        styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Sends the on-screen button through onBackPressed, so it gets the same navigation and
     * transition as the system back.
     */
    private void goBack(View v) {
        onBackPressed();
    }
    @Override
    public void onBackPressed(){
        // Back always starts Lista_Exame as a new screen. Super is not called; this activity is
        // finished afterwards. The transition must directly follow startActivity.
        Intent it = new Intent(this, Lista_Exame.class);
        startActivity(it);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    //------------------------------------  Rotacionar  ------------------------------------------------
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation((isChecked)? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
//------------------------------------------------------------------------------------------------------------------------------------------
    /** Carrega o modelo de anuncio nativo */
    public void loadNativeAd() {
        //Carregar o frame e inserir os anuncios no meio:
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The ad view is added before the request so the callbacks can reach its template through
        // adLayout.
        @SuppressLint("InflateParams") LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout adsplace = findViewById(R.id.criar_aba);
        adsplace.addView(adLayout);

        //Solicitar anuncio:
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd(nativeAd -> populateNativeAd(adLayout,nativeAd)).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError err) {
                        TemplateView template = adLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }
//========================================================================================================================================================================================================
    public void addResultsTab(){
        LayoutInflater inf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inf);
        @SuppressLint("InflateParams") View vw = (LinearLayout) inf.inflate(R.layout.fragmento_aba_retr, null);
        tab_car = findViewById(R.id.criar_aba);
        tab_car.addView(vw);

        TextView txtTab = vw.findViewById(R.id.titu_aba);
        txtTab.setText("Resultados");
        TextView txtData = vw.findViewById(R.id.texto_html);
        // API 24 and above pass the compact flag, which uses single line breaks between block
        // elements. Older versions fall back to the one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            txtData.setText(Html.fromHtml(getString(R.string.LP_1), Html.FROM_HTML_MODE_COMPACT));
        }else{
            txtData.setText(Html.fromHtml(getString(R.string.LP_1)));
        }
        ToggleButton alternador = vw.findViewById(R.id.botao_aba);
        LinearLayout frameControl = vw.findViewById(R.id.frame_aba);
        // The panel starts hidden. Checking the toggle shows it. Tapping the shown panel unchecks
        // the toggle, and that change re-runs the listener with false, which hides it again.
        frameControl.setVisibility(View.GONE);
        alternador.setOnCheckedChangeListener(
                (buttonView, isChecked) ->
                        frameControl.setVisibility(isChecked?View.VISIBLE: View.GONE));
        frameControl.setOnClickListener(v -> alternador.setChecked(false));
    }

    /**
     * Same steps as addResultsTab, with the Interpretação title and LP_2. It looks up the
     * container again and stores it in tab_car.
     */
    public void addInterpretationTab(){
        LayoutInflater inf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inf);
        // This is a fresh inflation, so this row's toggle and panel are separate from the results
        // row's, even though the ids are the same.
        @SuppressLint("InflateParams") View vw = (LinearLayout) inf.inflate(R.layout.fragmento_aba_retr, null);
        tab_car = findViewById(R.id.criar_aba);
        tab_car.addView(vw);

        TextView txtTab = vw.findViewById(R.id.titu_aba);
        txtTab.setText("Interpretação");
        TextView txtData = vw.findViewById(R.id.texto_html);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            txtData.setText(Html.fromHtml(getString(R.string.LP_2), Html.FROM_HTML_MODE_COMPACT));
        }else{
            txtData.setText(Html.fromHtml(getString(R.string.LP_2)));
        }
        ToggleButton alternador = vw.findViewById(R.id.botao_aba);
        LinearLayout frameControl = vw.findViewById(R.id.frame_aba);
        frameControl.setVisibility(View.GONE);
        alternador.setOnCheckedChangeListener(
                (buttonView, isChecked) ->
                        frameControl.setVisibility(isChecked?View.VISIBLE: View.GONE));
        frameControl.setOnClickListener(v -> alternador.setChecked(false));
    }
//========================================================================================================================================================================================================
}

/*
 * Builds a read-only reference screen on antiallergic and anaphylaxis drugs inside the shared
 * tela_conteudo_html layout. onCreate fills the fixed header, intro and bibliography text, then
 * calls the five tab builders and the ad builder. Each builder inflates a fragment and appends it
 * to the criar_aba container, so call order is display order. Each drug tab pairs a title field
 * with an HTML string resource and wires its own toggle to show or hide its body. The flip toggle
 * switches the requested orientation, and back navigation always starts Lista_Medic rather than
 * returning to the previous screen.
 */
package com.draranex.usuario.aplicativo1.Paginas.Medicamentos;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Medic;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class med_Anti_Aler extends AppCompatActivity {

    /**
     * Holds the criar_aba container. Every add method looks it up again and stores it here before
     * appending, so after each call it refers to the same view and nothing depends on it between
     * calls.
     */
    private LinearLayout linearLayout;

    /**
     * Tab titles. Each one titles the tab whose body is the string resource one number higher:
     * RAA_0 goes with R.string.RAA_1, and RAA_4 goes with R.string.RAA_5.
     */
    String RAA_0 = "Descrição Geral";
    String RAA_1 = "Maleato de Dexclorfeniramina";
    String RAA_2 = "Prometazina";
    String RAA_3 = "Loratadina";
    String RAA_4 = "Epinefrina";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_conteudo_html);
        TextView title = findViewById(R.id.titulo);
        title.setText("Antialérgicos e medicamentos usados em anafilaxia");
        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde");
        TextView data = findViewById(R.id.data);
        data.setText("Set. 06, 2020");

        TextView cit = findViewById(R.id.citacao);
        cit.setText("Os anti-histamínicos, também conhecidos como anti-alérgicos, são fármacos utilizados para tratar reações alérgicas, como urticária," +
                " coriza ou rinite alérgia, por exemplo, reduzindo os sintomas de coceira, inchaço, vermelhidão ou corrimento nasal." +
                " São divididos em Primeira Geração (causam mais efeitos colaterais como sonolência, sedação, fadiga) e Segunda" +
                " Geração (mais novos/menos efeitos colaterais).");

        // Order matters here. Each call appends to criar_aba, so the general tab comes first, the
        // four drug tabs follow in this order, and the ad card comes last, just above the
        // bibliography text set below.
        addGeneralTab();
        addMaleatoTab ();
        addPrometazinaTab();
        addLoratadinaTab();
        addEpinefrinaTab();
        addNativeAdTab();

        TextView bib = findViewById(R.id.bibliografia);
        bib.setText(  "Bibliografia:" + "\n\n" +"WANNMACHER, L. Antialérgicos e medicamentos usados em anafilaxia. " +
                "In: MINISTÉRIO DA SAÚDE. Formulário terapêutico nacional 2010: Rename 2010. 2. ed. " +
                "Brasília-DF: Ministério da Saúde. 2010. p. 109-112."
        );

        ImageButton goBack = findViewById(R.id.voltar);
        goBack.setOnClickListener(this::goBack);

        ToggleButton flip = findViewById(R.id.flip);
        // Checked forces landscape and unchecked forces portrait. After the first toggle, neither
        // state gives back free rotation.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            else
            {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }


    /**
     * Builds the collapsible general-description tab. The four drug tab methods repeat these exact
     * steps with a different title field and string resource, so any change to tab behaviour has
     * to be made in each of them.
     */
    public void addGeneralTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The fragment is inflated with no parent and attached by the addView call below. Because
        // of that, layout_ attributes on the fragment's root are not applied as layout params.
        LinearLayout includedLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(includedLayout);

        final TextView textView = includedLayout.findViewById(R.id.titu_aba);
        textView.setText(RAA_0);

        TextView content = includedLayout.findViewById(R.id.texto_html);
        // The two-argument Html.fromHtml exists only from API 24 (N), so older devices fall back
        // to the one-argument form. COMPACT mode separates block-level elements with single line
        // breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content.setText(Html.fromHtml(getString(R.string.RAA_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            content.setText(Html.fromHtml(getString(R.string.RAA_1)));
        }

        final ToggleButton toggle = includedLayout.findViewById(R.id.botao_aba);
        final LinearLayout frameBody = includedLayout.findViewById(R.id.frame_aba);
        // Every tab starts collapsed. The change listener registered next only reacts to later
        // state changes, so it does not run for this initial state.
        frameBody.setVisibility(View.GONE);
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
                frameBody.setVisibility(View.VISIBLE);
            }
            else
            {
                frameBody.setVisibility(View.GONE);
            }
        });
        // Tapping an open body collapses it. setChecked(false) fires the change listener above,
        // which sets the body to GONE; if the toggle is already unchecked nothing changes.
        frameBody.setOnClickListener(v -> {
            toggle.setChecked(false);
        });
    }

    /**
     * Titled RAA_1 with body R.string.RAA_2; otherwise it follows the same steps as addGeneralTab.
     */
    public void addMaleatoTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout includedLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(includedLayout);

        final TextView textView = includedLayout.findViewById(R.id.titu_aba);
        textView.setText(RAA_1);

        TextView content = includedLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content.setText(Html.fromHtml(getString(R.string.RAA_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            content.setText(Html.fromHtml(getString(R.string.RAA_2)));
        }

        final ToggleButton toggle = includedLayout.findViewById(R.id.botao_aba);
        final LinearLayout frameBody = includedLayout.findViewById(R.id.frame_aba);
        frameBody.setVisibility(View.GONE);
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
                frameBody.setVisibility(View.VISIBLE);
            }
            else
            {
                frameBody.setVisibility(View.GONE);
            }
        });
        frameBody.setOnClickListener(v -> {
            // Click behaviour
            toggle.setChecked(false);
        });
    }

    /**
     * Titled RAA_2 with body R.string.RAA_3; otherwise it follows the same steps as addGeneralTab.
     */
    public void addPrometazinaTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout includedLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(includedLayout);

        final TextView textView = includedLayout.findViewById(R.id.titu_aba);
        textView.setText(RAA_2);

        TextView content = includedLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content.setText(Html.fromHtml(getString(R.string.RAA_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            content.setText(Html.fromHtml(getString(R.string.RAA_3)));
        }

        final ToggleButton toggle = includedLayout.findViewById(R.id.botao_aba);
        final LinearLayout frameBody = includedLayout.findViewById(R.id.frame_aba);
        frameBody.setVisibility(View.GONE);
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
                frameBody.setVisibility(View.VISIBLE);
            }
            else
            {
                frameBody.setVisibility(View.GONE);
            }
        });
        frameBody.setOnClickListener(v -> {
            // Click behaviour
            toggle.setChecked(false);
        });
    }

    /**
     * Titled RAA_3 with body R.string.RAA_4; otherwise it follows the same steps as addGeneralTab.
     */
    public void addLoratadinaTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout includedLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(includedLayout);

        final TextView textView = includedLayout.findViewById(R.id.titu_aba);
        textView.setText(RAA_3);

        TextView content = includedLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content.setText(Html.fromHtml(getString(R.string.RAA_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            content.setText(Html.fromHtml(getString(R.string.RAA_4)));
        }

        final ToggleButton toggle = includedLayout.findViewById(R.id.botao_aba);
        final LinearLayout frameBody = includedLayout.findViewById(R.id.frame_aba);
        frameBody.setVisibility(View.GONE);
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
                frameBody.setVisibility(View.VISIBLE);
            }
            else
            {
                frameBody.setVisibility(View.GONE);
            }
        });
        frameBody.setOnClickListener(v -> {
            // Click behaviour
            toggle.setChecked(false);
        });
    }

    /**
     * Titled RAA_4 with body R.string.RAA_5, the highest resource number this screen uses.
     */
    public void addEpinefrinaTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout includedLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(includedLayout);

        final TextView textView = includedLayout.findViewById(R.id.titu_aba);
        textView.setText(RAA_4);

        TextView content = includedLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content.setText(Html.fromHtml(getString(R.string.RAA_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            content.setText(Html.fromHtml(getString(R.string.RAA_5)));
        }

        final ToggleButton toggle = includedLayout.findViewById(R.id.botao_aba);
        final LinearLayout frameBody = includedLayout.findViewById(R.id.frame_aba);
        frameBody.setVisibility(View.GONE);
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
                frameBody.setVisibility(View.VISIBLE);
            }
            else
            {
                frameBody.setVisibility(View.GONE);
            }
        });
        frameBody.setOnClickListener(v -> {
            // Click behaviour
            toggle.setChecked(false);
        });
    }

    /**
     * Appends a native ad card below the tabs and starts an asynchronous load. The card is in the
     * layout at once, but its template is filled only when an ad arrives.
     */
    public void addNativeAdTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout card = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(card);

        // Initialization runs every time this method is called, which is once per onCreate, and it
        // runs before the load request is issued.
        MobileAds.initialize(this);
        // The ad unit id is read from the nativeUnit string resource. The callback below only
        // styles the card's TemplateView and hands it the loaded ad.
        AdLoader ad = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {

                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

                    TemplateView template = card.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = card.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();

        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Click handler for the voltar button, bound as a method reference so the on-screen button
     * behaves exactly like the system back key.
     */
    private void goBack(View view) { onBackPressed(); }

    /**
     * Back always goes to Lista_Medic with a slide-from-left transition. super is not called, but
     * this activity is then finished here.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this, Lista_Medic.class);
        startActivity(intent);
        // This call must come right after startActivity to affect this transition: the list slides
        // in from the left while this screen slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Without this call, the screen would stay on the back stack under the newly started list,
        // and each visit would stack another copy.
        finish();
    }

}

/*
 * Builds one reference page on peptic ulcer in the same shared screen layout. onCreate installs
 * tela_conteudo_html, writes the header texts and then calls the tab builders in sequence. Each
 * builder appends a freshly inflated layout to the criar_aba container, so tabs appear in call
 * order with the ad slot last. Each text tab takes its body from an UPE_ string resource rendered
 * as HTML and keeps the body collapsed until its toggle is checked. Back navigation replaces this
 * page with the list activity, and a flip toggle switches between landscape and portrait.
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
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class gastro_ulpep extends AppCompatActivity {
    /**
     * Holds the criar_aba container and is reassigned by each add*Tab method; the lookup needs the
     * content view that onCreate sets first.
     */
    private LinearLayout tabContainer;

    public void addResumoTab() {
        // A null parent means the XML root's layout_ attributes are ignored and the container
        // supplies default params. The cast assumes a LinearLayout root, and requireNonNull fails
        // at once if the inflater service is absent.
        LinearLayout tabLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloTab = tabLayout.findViewById(R.id.titu_aba);
        tituloTab.setText("Resumo");
        TextView textoHtml = tabLayout.findViewById(R.id.texto_html);
        // The compact flag exists only from API 24. Below that, the one-argument fromHtml puts two
        // line breaks between block elements instead of one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String receberHtml = getString(R.string.UPE_1);
            textoHtml.setText(Html.fromHtml(receberHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            String receberHtml = getString(R.string.UPE_1);
            textoHtml.setText(Html.fromHtml(receberHtml));
        }

        ToggleButton expandirAba = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout containerAba = tabLayout.findViewById(R.id.frame_aba);
        // Hides the body whatever the layout declares, because the listener below does not run for
        // the initial state.
        containerAba.setVisibility(View.GONE);

        // Checked shows the body; unchecked uses GONE, so a collapsed tab takes no vertical space.
        expandirAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            containerAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // A tap on the visible body unchecks the toggle, and that change runs the listener above
        // to collapse the tab.
        containerAba.setOnClickListener(view -> {
            expandirAba.setChecked(false);
        });
    }

    /**
     * Same tab pattern from UPE_2, plus a sized image loaded with the text.
     */
    public void addEtiologiaTab() {
        LinearLayout tabLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloTab = tabLayout.findViewById(R.id.titu_aba);
        tituloTab.setText("Etiologia");
        TextView textoHtml = tabLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String receberHtml = getString(R.string.UPE_2);
            textoHtml.setText(Html.fromHtml(receberHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            String receberHtml = getString(R.string.UPE_2);
            textoHtml.setText(Html.fromHtml(receberHtml));
        }

        ImageView imagemHtml = tabLayout.findViewById(R.id.img_texto_html);
        ViewGroup.LayoutParams layoutParamsGet = imagemHtml.getLayoutParams();
        // Both dimensions are 600 raw pixels, not dp, so the physical size depends on screen
        // density. The params are changed before the first layout, so they take effect without a
        // requestLayout call.
        layoutParamsGet.height = 600;
        layoutParamsGet.width = 600;
        // Relies on the image's parent providing MarginLayoutParams, otherwise the cast throws
        // ClassCastException. The margins are left 10, top 0, right 15 and bottom 20 pixels,
        // applied to the same params object as the size.
        ViewGroup.MarginLayoutParams margens = (ViewGroup.MarginLayoutParams) imagemHtml.getLayoutParams();
        margens.setMargins(10, 0, 15 , 20);
        // Glide loads the image in the background and cancels the request when this activity is
        // destroyed.
        Glide.with(this).load("https://drive.google.com/uc?id=1C_H-UX3vd9X-gI4JknxJH6TSIyAA91qz").into(imagemHtml);

        ToggleButton expandirAba = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout containerAba = tabLayout.findViewById(R.id.frame_aba);
        containerAba.setVisibility(View.GONE);

        expandirAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            containerAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        containerAba.setOnClickListener(view -> {
            expandirAba.setChecked(false);
        });
    }

    /**
     * Symptoms tab from UPE_3, without an image.
     */
    public void addSinaisTab() {
        LinearLayout tabLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloTab = tabLayout.findViewById(R.id.titu_aba);
        tituloTab.setText("Sinais e sintomas");
        TextView textoHtml = tabLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String receberHtml = getString(R.string.UPE_3);
            textoHtml.setText(Html.fromHtml(receberHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            String receberHtml = getString(R.string.UPE_3);
            textoHtml.setText(Html.fromHtml(receberHtml));
        }

        ToggleButton expandirAba = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout containerAba = tabLayout.findViewById(R.id.frame_aba);
        containerAba.setVisibility(View.GONE);

        expandirAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            containerAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        containerAba.setOnClickListener(view -> {
            expandirAba.setChecked(false);
        });
    }
    /**
     * Treatment tab from UPE_4.
     */
    public void addTratamentoTab() {
        LinearLayout tabLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr,null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloTab = tabLayout.findViewById(R.id.titu_aba);
        tituloTab.setText("Tratamento");
        TextView textoHtml = tabLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String receberHtml = getString(R.string.UPE_4);
            textoHtml.setText(Html.fromHtml(receberHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            String receberHtml = getString(R.string.UPE_4);
            textoHtml.setText(Html.fromHtml(receberHtml));
        }

        ToggleButton expandirAba = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout containerAba = tabLayout.findViewById(R.id.frame_aba);
        containerAba.setVisibility(View.GONE);

        expandirAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            containerAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        containerAba.setOnClickListener(view -> {
            expandirAba.setChecked(false);
        });
    }
    /**
     * Nursing diagnoses tab from UPE_5, the last text tab before the ad slot.
     */
    public void addDiagnosticosTab() {
        LinearLayout tabLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloTab = tabLayout.findViewById(R.id.titu_aba);
        tituloTab.setText("Diagnósticos de enfermagem");
        TextView textoHtml = tabLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String receberHtml = getString(R.string.UPE_5);
            textoHtml.setText(Html.fromHtml(receberHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            String receberHtml = getString(R.string.UPE_5);
            textoHtml.setText(Html.fromHtml(receberHtml));
        }

        ToggleButton expandirAba = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout containerAba = tabLayout.findViewById(R.id.frame_aba);
        containerAba.setVisibility(View.GONE);

        expandirAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            containerAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        containerAba.setOnClickListener(view -> {
            expandirAba.setChecked(false);
        });
    }

    public void addNativeAdTab() {
        // Uses native_ad_m instead of the tab layout but appends it the same way, so it follows
        // all tabs added earlier.
        LinearLayout tabLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.native_ad_m, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        MobileAds.initialize(this);
        // The ad unit id is read from the nativeUnit string resource. On success the template is
        // styled with a white background before it receives the ad. The template is searched
        // inside tabLayout, so native_ad_m must contain my_template.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    ColorDrawable backgroundColor = new ColorDrawable(Color.WHITE);
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(backgroundColor).build();
                    TemplateView template = tabLayout.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                });
        // A failed load hides just the template, and the empty wrapper stays in the container.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                TemplateView template = tabLayout.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build();
        // Asynchronous: the outcome reaches one of the callbacks above only after onCreate has
        // returned.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Without a call to super, the list opens as a new activity above this page, and then
        // this page is finished.
        Intent voltar = new Intent(this, Lista_Pato.class);
        // The slide animation is set right after startActivity so it applies to this transition.
        // finish() then removes this page, so it is not left beneath the list.
        startActivity(voltar);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * Ignores its view argument; delegating keeps the on-screen back button identical to system
     * back.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        // A checked toggle requests landscape, an unchecked one portrait. A rotation recreates the
        // activity by default, so onCreate runs again and rebuilds the tabs and the ad request.
        int newOrientation = isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setRequestedOrientation(newOrientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById and add*Tab call below depends on this layout being installed first.
        setContentView(R.layout.tela_conteudo_html);

        TextView tituloTag = findViewById(R.id.titulo);
        tituloTag.setText("Ulcera Péptica");
        TextView autorTag = findViewById(R.id.autor);
        autorTag.setText("Enf.Marcos Pereira");
        TextView dataTag = findViewById(R.id.data);
        dataTag.setText("Jan. 05, 2022");
        TextView citacaoTag = findViewById(R.id.citacao);
        citacaoTag.setText("A úlcera péptica é uma ferida que ocorre na camada de revestimento interno do tubo digestivo superior, (chamada mucosa). Esta pode estar localizada no estômago (úlcera gástrica) ou na primeira porção do intestino delgado (úlcera duodenal).");

        // These calls run in display order, with the ad slot added last.
        addResumoTab();
        addEtiologiaTab();
        addSinaisTab();
        addTratamentoTab();
        addDiagnosticosTab();
        addNativeAdTab();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n" +
                "\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n" +
                "\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner e Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n" +
                "\n" +
                "NANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2021-2023. São Paulo: Artmed; 2021.\n" +
                "\n");

        ImageButton imgButtonVoltar = this.findViewById(R.id.voltar);
        imgButtonVoltar.setOnClickListener(view -> goBack(view));

        SharedPreferences preferences = getSharedPreferences("MODE", MODE_PRIVATE);
        // A missing darkMode key yields false, which selects the light flip icon; the flag changes
        // nothing else here.
        boolean darkMode = preferences.getBoolean("darkMode", false);
        // Aplica o fundo apropriado ao ToggleButton de acordo com o modo
        ToggleButton flipToggleButton = findViewById(R.id.flip);
        flipToggleButton.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // Orientation changes only on later toggles; attaching the listener does not apply the
        // toggle's current state.
        flipToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleOrientation(buttonView, isChecked));
    }
}

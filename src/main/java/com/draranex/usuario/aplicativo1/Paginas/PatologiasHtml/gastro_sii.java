/*
 * Builds one reference page on irritable bowel syndrome inside a shared screen layout. onCreate
 * sets the content view and fills the header texts. It then calls five tab builders and one ad
 * builder in a fixed order, and each builder inflates its own layout and appends it to the
 * criar_aba container, so the order on screen follows the order of the calls. Each text tab
 * renders an HTML string resource into a body that starts hidden, and the tab's toggle button
 * shows or hides that body. The back button and system back both open the list activity and finish
 * this page, and a second toggle switches the screen orientation.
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

public class gastro_sii extends AppCompatActivity {
    /**
     * Holds the criar_aba container, which every add*Tab method looks up again; the lookup only
     * succeeds after onCreate has called setContentView, so these methods must not run before
     * that.
     */
    private LinearLayout tabContainer;

    //Metodo para adicionar as abas de forma dinâmica
    public void addResumoTab() {
        // Inflating with a null parent drops the layout_ attributes on the XML root, so the
        // container's default params apply when the view is added. The cast requires the root of
        // fragmento_aba_retr to be a LinearLayout, and requireNonNull turns a missing inflater
        // service into an immediate NullPointerException.
        LinearLayout tabLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        // addView appends after the existing children, so each tab goes below the tabs created by
        // earlier calls.
        tabContainer.addView(tabLayout);

        TextView tituloTab = tabLayout.findViewById(R.id.titu_aba);
        tituloTab.setText("Resumo");
        //Codigo abaixo serve para atribuir esse conteudo em uma exibição dos dados html
        TextView textoHtml = tabLayout.findViewById(R.id.texto_html);
        // FROM_HTML_MODE_COMPACT needs API 24. Older releases use the one-argument form, which
        // separates block elements with two line breaks instead of one, so paragraph spacing
        // differs by Android version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String receberHtml = getString(R.string.SII_1);
            textoHtml.setText(Html.fromHtml(receberHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            String receberHtml = getString(R.string.SII_1);
            textoHtml.setText(Html.fromHtml(receberHtml));
        }

        ToggleButton expandirAba = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout containerAba = tabLayout.findViewById(R.id.frame_aba);
        containerAba.setVisibility(View.GONE); //Garante que a aba esteja fechada e os dados em visibilidade ocultos para o usuario

        // The listener only fires on later changes, so the hidden state set above is what a new
        // tab shows. Unchecked sets GONE, which also frees the body's layout space.
        expandirAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Define o layout baseado no estado
            containerAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // Tapping the open body unchecks the toggle, which fires the listener above and collapses
        // the tab. If the toggle is already unchecked, setChecked changes nothing and no callback
        // runs.
        containerAba.setOnClickListener(view -> {
            expandirAba.setChecked(false);
        });
    }

    /**
     * Builds the same collapsible tab as the summary, filled from SII_2, and adds an image beside
     * the text.
     */
    public void addEtiologiaTab() {
        LinearLayout tabLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloTab = tabLayout.findViewById(R.id.titu_aba);
        tituloTab.setText("Etiologia");
        TextView textoHtml = tabLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String receberHtml = getString(R.string.SII_2);
            textoHtml.setText(Html.fromHtml(receberHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            String receberHtml = getString(R.string.SII_2);
            textoHtml.setText(Html.fromHtml(receberHtml));
        }

        // Configura a imagem exibida junto ao texto html
        ImageView imagemHtml = tabLayout.findViewById(R.id.img_texto_html);
        ViewGroup.LayoutParams layoutParamsGet = imagemHtml.getLayoutParams();
        // These sizes are raw pixels, not dp, so the image's physical size varies with screen
        // density. They are set before the first layout pass, so no requestLayout call is needed.
        layoutParamsGet.height = 600;
        layoutParamsGet.width = 600;
        // Edits the same params object as above, cast to MarginLayoutParams, which throws
        // ClassCastException unless the image's parent supplies margin-capable params. The margins
        // are left 10, top 0, right 15 and bottom 20 pixels.
        ViewGroup.MarginLayoutParams margens = (ViewGroup.MarginLayoutParams) imagemHtml.getLayoutParams();
        margens.setMargins(10, 0, 15 , 20);
        //Carrega a imagem do link utilizando a biblioteca GLIDE
        Glide.with(this).load("https://drive.google.com/uc?id=1xxRGGMUvkHaZYQ1XslydKtrVD_gSAUS6").into(imagemHtml);

        ToggleButton expandirAba = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout containerAba = tabLayout.findViewById(R.id.frame_aba);
        containerAba.setVisibility(View.GONE);

        expandirAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Define o layout baseado no estado
            containerAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        containerAba.setOnClickListener(view -> {
            expandirAba.setChecked(false);
        });
    }

    /**
     * Symptoms tab, built like the summary tab from SII_3, with no image.
     */
    public void addSinaisTab() {
        LinearLayout tabLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloTab = tabLayout.findViewById(R.id.titu_aba);
        tituloTab.setText("Sinais e sintomas");
        TextView textoHtml = tabLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String receberHtml = getString(R.string.SII_3);
            textoHtml.setText(Html.fromHtml(receberHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            String receberHtml = getString(R.string.SII_3);
            textoHtml.setText(Html.fromHtml(receberHtml));
        }

        ToggleButton expandirAba = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout containerAba = tabLayout.findViewById(R.id.frame_aba);
        containerAba.setVisibility(View.GONE);

        expandirAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Define o layout baseado no estado
            containerAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        containerAba.setOnClickListener(view -> {
            expandirAba.setChecked(false);
        });
    }
    /**
     * Treatment tab, built the same way from SII_4.
     */
    public void addTratamentoTab() {
        LinearLayout tabLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr,null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloTab = tabLayout.findViewById(R.id.titu_aba);
        tituloTab.setText("Tratamento");
        TextView textoHtml = tabLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String receberHtml = getString(R.string.SII_4);
            textoHtml.setText(Html.fromHtml(receberHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            String receberHtml = getString(R.string.SII_4);
            textoHtml.setText(Html.fromHtml(receberHtml));
        }

        ToggleButton expandirAba = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout containerAba = tabLayout.findViewById(R.id.frame_aba);
        containerAba.setVisibility(View.GONE);

        expandirAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Define o layout baseado no estado
            containerAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        containerAba.setOnClickListener(view -> {
            expandirAba.setChecked(false);
        });
    }
    /**
     * Nursing diagnoses tab from SII_5; it is the last text tab called in onCreate, so it sits
     * just above the ad slot.
     */
    public void addDiagnosticosTab() {
        LinearLayout tabLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloTab = tabLayout.findViewById(R.id.titu_aba);
        tituloTab.setText("Diagnósticos de enfermagem");
        TextView textoHtml = tabLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String receberHtml = getString(R.string.SII_5);
            textoHtml.setText(Html.fromHtml(receberHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            String receberHtml = getString(R.string.SII_5);
            textoHtml.setText(Html.fromHtml(receberHtml));
        }

        ToggleButton expandirAba = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout containerAba = tabLayout.findViewById(R.id.frame_aba);
        containerAba.setVisibility(View.GONE);

        expandirAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Define o layout baseado no estado
            containerAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        containerAba.setOnClickListener(view -> {
            expandirAba.setChecked(false);
        });
    }
    //Este metodo serve para exibir o anuncio nativo em uma aba dinamica
    public void addNativeAdTab() {
        // Builds the ad slot the same way as the tabs but from native_ad_m, so it is appended
        // after every tab added before this call.
        LinearLayout tabLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.native_ad_m, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        MobileAds.initialize(this);
        //Metodo utilizado para ao carregar a anuncio, aplicar estilos e atributos ao mesmo
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    ColorDrawable backgroundColor = new ColorDrawable(Color.WHITE);
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(backgroundColor).build();
                    TemplateView template = tabLayout.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                });
        //Caso ocorra qualquer problema durante o carregamento do anuncio, oculta o template do anuncio
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                TemplateView template = tabLayout.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build();
        // Sends one request; the result arrives later, after onCreate has returned, through one of
        // the two callbacks above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    //Altera o metodo onBackPressed para retornar à lista de patologias
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called. The list is started as a new activity on top of
        // it, and then this page is finished here.
        Intent voltar = new Intent(this, Lista_Pato.class);
        // overridePendingTransition follows startActivity directly so the slide animations replace
        // the default transition. finish() then removes this page, so reaching it again means
        // opening it anew.
        startActivity(voltar);
        //Metodo para adicionar uma "animação personalizada ao retornar a pagina anterior"
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * The view argument is not used; routing the button through onBackPressed makes it behave
     * exactly like system back.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        // Checked gives landscape and unchecked gives portrait. By default a rotation recreates
        // the activity and runs onCreate again, which rebuilds every tab and sends a new ad
        // request.
        int newOrientation = isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setRequestedOrientation(newOrientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById and add*Tab call below, because those look up views
        // inside tela_conteudo_html.
        setContentView(R.layout.tela_conteudo_html);

        TextView tituloTag = findViewById(R.id.titulo);
        tituloTag.setText("Síndrome do Intestino Irritável (SII)");
        TextView autorTag = findViewById(R.id.autor);
        autorTag.setText("Enf.Marcos Pereira");
        TextView dataTag = findViewById(R.id.data);
        dataTag.setText("Jan. 05, 2022");
        TextView citacaoTag = findViewById(R.id.citacao);
        citacaoTag.setText("A Síndrome do Intestino Irritável (SII) é um termo aplicado a uma associação de sintomas que consistem mais frequentemente de dor e distensão abdominal, constipação e diarreia.");

        // The order of these calls is the display order: five text tabs, then the ad slot.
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
        // Reads the flag from the private MODE preferences; if it was never saved, the default
        // false picks the light icon. Only the toggle's icon depends on this flag.
        boolean darkMode = preferences.getBoolean("darkMode", false);
        // Aplica o fundo apropriado ao ToggleButton de acordo com o modo
        ToggleButton flipToggleButton = findViewById(R.id.flip);
        flipToggleButton.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // The orientation stays as it is until the user changes the toggle, because setting the
        // listener does not call it.
        flipToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleOrientation(buttonView, isChecked));
    }
}

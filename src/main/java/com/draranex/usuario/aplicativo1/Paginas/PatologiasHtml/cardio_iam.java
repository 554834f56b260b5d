/*
 * Builds a single article screen: onCreate sets the layout and header texts, then calls five tab
 * builders and an ad builder in a fixed order, each adding one inflated block to the criar_aba
 * container. Every tab block reuses the same collapsible layout, fills its title and renders a
 * string resource as HTML, and some also get a remotely loaded image. Each block's body frame
 * starts hidden; its toggle button shows or hides it, and tapping the open frame unchecks the
 * toggle to close it. Back navigation returns to Lista_Pato, and a stored darkMode flag picks the
 * rotation toggle's drawable.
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

public class cardio_iam extends AppCompatActivity {

    /**
     * Reassigned by every add method through findViewById, so it only resolves after
     * setContentView has run in onCreate; since the layout is set once, each lookup returns the
     * same view.
     */
    private LinearLayout container;

    //Inflar Resumo
    public void addResumoTab() {
        // Inflating with a null parent means the block's root layout attributes are not applied
        // against the container; addView then gives it the container's default layout params.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabBlock = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        // Blocks are appended, so their order on screen is the order in which onCreate calls the
        // add methods.
        container = findViewById(R.id.criar_aba);
        container.addView(tabBlock);

        TextView tabTitle = tabBlock.findViewById(R.id.titu_aba);
        tabTitle.setText("Resumo");

        TextView tabText = tabBlock.findViewById(R.id.texto_html);
        // The two-argument fromHtml exists only from API 24 (N); older devices fall back to the
        // single-argument form, which renders the same markup without the compact mode flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabText.setText(Html.fromHtml(getString(R.string.IAM_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabText.setText(Html.fromHtml(getString(R.string.IAM_1)));
        }

        ImageView img = tabBlock.findViewById(R.id.img_texto_html);
        // These sizes are raw pixels, not dp, so the image's physical size changes with screen
        // density.
        img.getLayoutParams().height = 600;
        // The cast below assumes the image's parent hands out margin-capable layout params;
        // margins are also in pixels (left 10, top 0, right 15, bottom 20).
        img.getLayoutParams().width = 600;
        ((ViewGroup.MarginLayoutParams) img.getLayoutParams()).setMargins(10, 0, 15, 20);

        // Glide fetches the image asynchronously and binds the request to this activity's
        // lifecycle, so the view stays empty until the download finishes.
        Glide.with(this)
                .load("https://drive.google.com/uc?id=1S2WfNXFQHmZk6gXuIb258h2LdOgTCDAc")
                .into(img);

        ToggleButton tabButton = tabBlock.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = tabBlock.findViewById(R.id.frame_aba);
        // Every block opens collapsed; the frame only becomes visible through the toggle's
        // listener.
        tabFrame.setVisibility(View.GONE);

        tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tabFrame.setVisibility(View.VISIBLE);
            } else {
                tabFrame.setVisibility(View.GONE);
            }
        });

        // Collapsing goes through the toggle rather than setting visibility directly:
        // setChecked(false) fires the listener above, which hides the frame and keeps button state
        // and visibility in step.
        tabFrame.setOnClickListener(view -> tabButton.setChecked(false));
    }

    //Inflar Angina Instável
    public void addAnginaTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Same block layout as the summary tab; no image is loaded here, so the image view keeps
        // whatever the layout defines.
        LinearLayout tabBlock = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabBlock);

        TextView tabTitle = tabBlock.findViewById(R.id.titu_aba);
        // Title and string resource differ per tab; the toggle wiring below is identical to the
        // summary tab.
        tabTitle.setText("Angina Instável");

        TextView tabText = tabBlock.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabText.setText(Html.fromHtml(getString(R.string.IAM_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabText.setText(Html.fromHtml(getString(R.string.IAM_2)));
        }

        ToggleButton tabButton = tabBlock.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = tabBlock.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);

        tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tabFrame.setVisibility(View.VISIBLE);
            } else {
                tabFrame.setVisibility(View.GONE);
            }
        });

        tabFrame.setOnClickListener(view -> tabButton.setChecked(false));
    }

    //Inflar Infarto Agudo do Miocárdio
    public void addInfartoTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Like the summary tab, this block also sizes the image view and loads a remote image into
        // it.
        LinearLayout tabBlock = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabBlock);

        TextView tabTitle = tabBlock.findViewById(R.id.titu_aba);
        tabTitle.setText("Infarto Agudo do Miocárdio");

        TextView tabText = tabBlock.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabText.setText(Html.fromHtml(getString(R.string.IAM_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabText.setText(Html.fromHtml(getString(R.string.IAM_3)));
        }

        ImageView img = tabBlock.findViewById(R.id.img_texto_html);
        img.getLayoutParams().height = 600;
        img.getLayoutParams().width = 600;
        ((ViewGroup.MarginLayoutParams) img.getLayoutParams()).setMargins(10, 0, 15, 20);

        // A separate Glide request per block, so each tab's image loads independently of the
        // others.
        Glide.with(this)
                .load("https://drive.google.com/uc?id=19CfHtoN1vNi-e4ayas84fwqPQ-rodFe8")
                .into(img);

        ToggleButton tabButton = tabBlock.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = tabBlock.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);

        tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tabFrame.setVisibility(View.VISIBLE);
            } else {
                tabFrame.setVisibility(View.GONE);
            }
        });

        tabFrame.setOnClickListener(view -> tabButton.setChecked(false));
    }

    //Inflar Avaliação Clínica
    public void addAvaliacaoTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Text-only block built exactly like the angina tab, using resource IAM_4.
        LinearLayout tabBlock = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabBlock);

        TextView tabTitle = tabBlock.findViewById(R.id.titu_aba);
        tabTitle.setText("Avaliação Clínica");

        TextView tabText = tabBlock.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabText.setText(Html.fromHtml(getString(R.string.IAM_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabText.setText(Html.fromHtml(getString(R.string.IAM_4)));
        }

        ToggleButton tabButton = tabBlock.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = tabBlock.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);

        tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tabFrame.setVisibility(View.VISIBLE);
            } else {
                tabFrame.setVisibility(View.GONE);
            }
        });

        tabFrame.setOnClickListener(view -> tabButton.setChecked(false));
    }

    //Inflar Diagnósticos de Enfermagem
    public void addDiagnosticosTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Text-only block using resource IAM_5; added fifth, just before the ad card.
        LinearLayout tabBlock = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabBlock);

        TextView tabTitle = tabBlock.findViewById(R.id.titu_aba);
        tabTitle.setText("Diagnósticos de Enfermagem");

        TextView tabText = tabBlock.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabText.setText(Html.fromHtml(getString(R.string.IAM_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabText.setText(Html.fromHtml(getString(R.string.IAM_5)));
        }

        ToggleButton tabButton = tabBlock.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = tabBlock.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);

        tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tabFrame.setVisibility(View.VISIBLE);
            } else {
                tabFrame.setVisibility(View.GONE);
            }
        });

        tabFrame.setOnClickListener(view -> tabButton.setChecked(false));
    }

    //Inflar Native Ads
    public void addNativeAdTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Uses a different layout from the tabs; adCardView is final because both ad callbacks
        // below capture it.
        final LinearLayout adCardView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        container = findViewById(R.id.criar_aba);
        container.addView(adCardView);

        // MobileAds is initialized every time this method runs, immediately before the load
        // request is built with the ad unit id from resources.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // Runs only when an ad arrives: the template gets a white main background and then the ad
        // itself.
        builder.forNativeAd(unifiedNativeAd -> {
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                    .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                    .build();

            // Looked up inside adCardView, not the activity, so it targets this card's template.
            TemplateView template = adCardView.findViewById(R.id.my_template);
            template.setStyles(styles);
            template.setNativeAd(unifiedNativeAd);
        });

        // On failure only the template is hidden; the card itself stays in the container.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Esconde o template quando o anúncio não carrega
                adCardView.findViewById(R.id.my_template).setVisibility(View.GONE);
            }
        }).build();

        // The request is asynchronous; until a callback fires the card shows the template in its
        // layout state.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Back opens Lista_Pato with a left-slide transition. super is not called, but this
        // activity is then finished here.
        startActivity(new Intent(this, Lista_Pato.class));
        // Must follow startActivity so the slide animation applies to this transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before every findViewById below, including those inside the add methods.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Infarto Agudo do Miocárdio");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. Marcos Lima");

        TextView data = findViewById(R.id.data);
        data.setText("Dez. 06, 2020");

        TextView citação = findViewById(R.id.citacao);
        citação.setText("Emergência clínica caracterizada pela privação do suplemento sanguíneo do coração, frequentemente em decorrência de uma oclusão das artérias coronárias por um trombo ou placa aterosclerótica");

        // Call order fixes block order: summary, angina, infarction, clinical assessment, nursing
        // diagnoses, then the ad.
        addResumoTab();
        addAnginaTab();
        addInfartoTab();
        addAvaliacaoTab();
        addDiagnosticosTab();
        addNativeAdTab();

        TextView orientacao = findViewById(R.id.bibliografia);
        // Plain text with blank lines between references; no HTML rendering is applied here.
        orientacao.setText("Bibliografia:\n\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n\n" +
                "North American Nursing Association-NANDA Diagnósticos de enfermagem da nanda: definições e classificação-2018-2020. São Paulo: Artmed; 2018.\n\n" +
                "Pereira JMV, Cavalcanti ACD, Santana RF, Cassiano KM, Queluci GC, Guimarães TCF. Diagnósticos de enfermagem de pacientes hospitalizados com doenças cardiovasculares. Esc. Anna Nery. 2011;15(4):737-745\n\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner e Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n\n" +
                "V Diretriz da Sociedade Brasileira de Cardiologia sobre Tratamento do Infarto Agudo do Miocárdio com Supradesnível do Segmento ST. Arq Bras Cardiol 2015; Vol.105, nº2, Suppl 1:1-8\n\n"
        );

        ImageButton voltar = findViewById(R.id.voltar);
        // The on-screen back button reuses onBackPressed so it and the system back key take the
        // same route.
        voltar.setOnClickListener(v -> {
            onBackPressed();
        });

        //Modo Noturno
        //Recuperar estado app
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        // Read once at creation with a default of false; only the flip button's drawable depends
        // on it here.
        boolean darkMode = prefs.getBoolean("darkMode", false);

        final ToggleButton flip = findViewById(R.id.flip);
        // The drawable is chosen once; toggling the button later does not change it.
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // Checked requests landscape and unchecked requests portrait, so the toggle state maps
        // directly to a fixed orientation rather than following the sensor.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }
}

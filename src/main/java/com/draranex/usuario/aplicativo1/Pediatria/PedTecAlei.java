/*
 * Builds a reading screen on breastfeeding technique. onCreate sets the title, source, date and
 * intro of tela_conteudo_html. It then inflates fragmento_aba_retr four times for introduction,
 * poor latch, positioning and latch, and warning signs, each rendering one HTML string resource.
 * Every section starts collapsed: its toggle expands or collapses the body, and tapping an open
 * body unchecks the toggle, which closes it. The sections go into criar_aba in order, with the ad
 * card from loadNativeAd appended after them. Back navigation and the orientation flip toggle work
 * through onBackPressed and onOrientationToggled.
 */
package com.draranex.usuario.aplicativo1.Pediatria;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Especi;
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

public class PedTecAlei extends AppCompatActivity {

    /**
     * Each frameN/toggleN pair holds the body and header button of section N. They are fields so
     * the anonymous listeners built in onCreate can read them, and each pair is set before its
     * listeners are attached.
     */
    private LinearLayout frameOne;
    private LinearLayout frameTwo;
    private LinearLayout frameThree;
    private LinearLayout frameFour;
    private ToggleButton toggleOne;
    private ToggleButton toggleTwo;
    private ToggleButton toggleThree;
    private ToggleButton toggleFour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below, since the header views, criar_aba and the buttons
        // all live in this layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView txtTitulo = findViewById(R.id.titulo);
        TextView txtAutor = findViewById(R.id.autor);
        TextView txtData = findViewById(R.id.data);
        TextView txtCitacao = findViewById(R.id.citacao);

        // The topic's header text is set here; the same layout serves other topic screens.
        txtTitulo.setText("Técnica de Amamentação");
        txtAutor.setText("Fonte: Ministério da Saúde");
        txtData.setText("Fev. 15, 2020");
        txtCitacao.setText("Apesar de a sucção do recém-nascido ser um ato reflexo, ele precisa aprender a retirar o leite do peito de forma eficiente.");

        //Infla e ajusta o fragment das abas

        LinearLayout abaUm, abaDois, abaTres, abaQuatro;
        // One inflater is used for all four sections and the ad card. The requireNonNull on the
        // first inflate fails fast with NullPointerException if the service is unavailable.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // With a null parent the root's layout_* attributes are discarded, and criar_aba supplies
        // default params when the view is added.
        abaUm = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) abaUm.findViewById(R.id.titu_aba)).setText("Introdução");
        TextView txtT1 = abaUm.findViewById(R.id.texto_html);

        // FROM_HTML_MODE_COMPACT exists only from API 24. Below that the one-argument fromHtml is
        // used, so block spacing in the rendered text may differ by device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtT1.setText(Html.fromHtml(getString(R.string.TA_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtT1.setText(Html.fromHtml(getString(R.string.TA_1)));
        }

        // The ids are looked up inside abaUm because each inflated section has views with the same
        // ids.
        toggleOne = abaUm.findViewById(R.id.botao_aba);
        frameOne = abaUm.findViewById(R.id.frame_aba);
        // Collapsing here is what hides the body at first. The checked listener only responds to
        // changes made after it is set.
        frameOne.setVisibility(View.GONE);

        toggleOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The body is VISIBLE while the toggle is checked and GONE otherwise, so a closed
                // section takes no space.
                if (isChecked) frameOne.setVisibility(View.VISIBLE);
                else frameOne.setVisibility(View.GONE);
            }
        });

        // The body can only be clicked while it is shown, that is, while the toggle is checked.
        // Unchecking it fires the listener above, which hides the body and keeps the button state
        // matching.
        frameOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOne.setChecked(false);
            }
        });

        // Section two, poor latch, repeats the pattern with R.string.TA_2 and its own toggle/frame
        // pair.
        abaDois = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) abaDois.findViewById(R.id.titu_aba)).setText("Má Pega");
        TextView txtT2 = abaDois.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtT2.setText(Html.fromHtml(getString(R.string.TA_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtT2.setText(Html.fromHtml(getString(R.string.TA_2)));
        }

        toggleTwo = abaDois.findViewById(R.id.botao_aba);
        frameTwo = abaDois.findViewById(R.id.frame_aba);
        frameTwo.setVisibility(View.GONE);

        toggleTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) frameTwo.setVisibility(View.VISIBLE);
                else frameTwo.setVisibility(View.GONE);
            }
        });

        frameTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTwo.setChecked(false);
            }
        });

        // Section three, positioning and latch, uses R.string.TA_3.
        abaTres = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) abaTres.findViewById(R.id.titu_aba)).setText("Posicionamento e Pega");
        TextView txtT3 = abaTres.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtT3.setText(Html.fromHtml(getString(R.string.TA_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtT3.setText(Html.fromHtml(getString(R.string.TA_3)));
        }

        toggleThree = abaTres.findViewById(R.id.botao_aba);
        frameThree = abaTres.findViewById(R.id.frame_aba);
        frameThree.setVisibility(View.GONE);

        toggleThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) frameThree.setVisibility(View.VISIBLE);
                else frameThree.setVisibility(View.GONE);
            }
        });

        frameThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleThree.setChecked(false);
            }
        });

        // Section four, warning signs, uses R.string.TA_4.
        abaQuatro = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) abaQuatro.findViewById(R.id.titu_aba)).setText("Sinais de Alerta");
        TextView txtT4 = abaQuatro.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtT4.setText(Html.fromHtml(getString(R.string.TA_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtT4.setText(Html.fromHtml(getString(R.string.TA_4)));
        }

        // Separate fields per section keep the sections independent, so opening or closing one
        // does not affect the others.
        toggleFour = abaQuatro.findViewById(R.id.botao_aba);
        frameFour = abaQuatro.findViewById(R.id.frame_aba);
        frameFour.setVisibility(View.GONE);

        toggleFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) frameFour.setVisibility(View.VISIBLE);
                else frameFour.setVisibility(View.GONE);
            }
        });

        frameFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFour.setChecked(false);
            }
        });

        //Adiciona o fragment ao layout

        ViewGroup criarAba = findViewById(R.id.criar_aba);
        // Sections appear in criar_aba in the order added, from introduction to warning signs.
        criarAba.addView(abaUm);
        criarAba.addView(abaDois);
        criarAba.addView(abaTres);
        criarAba.addView(abaQuatro);

        //Cita bibliografia
        TextView txtBibliografia = findViewById(R.id.bibliografia);
        // The trailing newline in the citation leaves a blank line at the end of the text.
        txtBibliografia.setText("Bibliografia:\nBRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Saúde da Criança: Aleitamento Materno e Alimentação Complementar. 2ºed. Brasília: Editora MS. 2015.\n");

        //Escuta o botão do cabeçalho
        ImageButton btnVoltar = findViewById(R.id.voltar);
        // The header button delegates to onBackPressed, giving it the same slide-back transition
        // as the system back.
        btnVoltar.setOnClickListener(v -> onBackClicked(v));

        //Puxa as configurações do usuário
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE);
        // The "darkMode" key in the private "MODE" preferences picks the flip button's drawable.
        // When the key is absent the default false selects vetor_flip.
        boolean mode = sharedPreferences.getBoolean("darkMode", false);
        ToggleButton btnSwitch = findViewById(R.id.flip);

        if (mode) {
            btnSwitch.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            btnSwitch.setBackgroundResource(R.drawable.vetor_flip);
        }

        //Escuta o botão do layout
        btnSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> onOrientationToggled(buttonView, isChecked));

        // This must follow the section adds, since loadNativeAd appends its card to criar_aba
        // after whatever is already there.
        loadNativeAd();
    }

    /**
     * Static because it touches only its arguments. It finds the template inside the given card,
     * sets a white main background style, then passes the ad for display.
     */
    private static void populateNativeAd(LinearLayout adLayout, NativeAd nativeAd) {

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView templeteView = adLayout.findViewById(R.id.my_template);
        templeteView.setStyles(styles);
        templeteView.setNativeAd(nativeAd);
    }

    /**
     * The card is added to criar_aba before the request goes out, so it has its place in the list
     * whether the load succeeds or not. The SDK is initialized and one native ad is requested for
     * the unit id in R.string.nativeUnit. A loaded ad is rendered by populateNativeAd. A failure
     * hides only the template view inside the card.
     */
    public void loadNativeAd() {
        LinearLayout adLayout;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        adLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        LinearLayout criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(adLayout);
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        builder.forNativeAd(nativeAd ->
                populateNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Hiding the template collapses the ad area while leaving the card's
                        // layout in criar_aba.
                        adLayout.findViewById(R.id.my_template).setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * The view parameter is unused; the header click just runs the back navigation.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Back opens Lista_Especi with a left slide instead of the default back action. super is not
     * called, so this activity is finished explicitly here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Lista_Especi.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
    }

    /**
     * Checked forces landscape and unchecked forces portrait, so after the first toggle the screen
     * no longer rotates with the device.
     */
    private void onOrientationToggled(CompoundButton view, boolean isChecked) {

        if (isChecked) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}

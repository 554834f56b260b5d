/*
 * Builds a read-only reference screen on aminoglycoside antibiotics in the shared
 * tela_conteudo_html layout. onCreate sets the header, intro and bibliography text, then calls the
 * four tab builders and the ad builder. Each builder inflates a fragment and appends it to
 * criar_aba, so the order of calls is the on-screen order. Each tab joins a title field to the ATA
 * string resource with the same number and toggles its own body. The flip toggle locks the
 * orientation, and back navigation always starts lista_Anti.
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

import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class med_Anti_Amino extends AppCompatActivity {

    /**
     * Holds the criar_aba container. Each add method reassigns it to the same looked-up view
     * before appending, so no method relies on a value left here by an earlier call.
     */
    private LinearLayout linearLayout;

    /**
     * Tab titles. Each number matches the body resource directly, so RAA_1 titles the tab showing
     * R.string.ATA_1 and RAA_4 the one showing R.string.ATA_4.
     */
    String RAA_1 = "Descrição Geral";
    String RAA_2 = "Gentamicina";
    String RAA_3 = "Amicacina";
    String RAA_4 = "Estreptomicina";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_conteudo_html);
        TextView title = findViewById(R.id.titulo);
        title.setText("Aminoglicosídeos");
        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde");
        TextView data = findViewById(R.id.data);
        data.setText("Set. 06, 2020");

        TextView cit = findViewById(R.id.citacao);
        cit.setText("Os antibióticos dessa classe, devido a seu amplo espectro de atividade, assumem um papel importante no " +
                "arsenal terapêutico antibacteriano, especialmente em casos de infeções graves causadas por bactérias gram-negativas aeróbias." );

        // Each call appends to criar_aba, so reordering these lines reorders the tabs on screen,
        // with the ad card staying last only while it is called last.
        addGeneralTab();
        addGentamicinaTab ();
        addAmicacinaTab();
        addEstreptomicinaTab();
        addNativeAdTab();

        TextView bib = findViewById(R.id.bibliografia);
        bib.setText( "Bibliografia:" + "\n\n"+"TOLEDO, M.I; FARINA, S. S. Anti-infectantes: Aminoglicosídeos. " +
                "In: MINISTÉRIO DA SAÚDE. Formulário terapêutico nacional 2010: Rename 2010. 2. ed. " +
                "Brasília-DF: Ministério da Saúde. 2010. p. 119.\n\n"
        );

        ImageButton goBack = findViewById(R.id.voltar);
        goBack.setOnClickListener(this::goBack);

        ToggleButton flip = findViewById(R.id.flip);
        // Checked requests landscape and unchecked requests portrait. Once toggled, the screen no
        // longer follows the device rotation.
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
     * Builds the collapsible general tab. The three drug tab methods below copy these steps and
     * differ only in title field and string resource, so behaviour changes must be repeated in
     * each.
     */
    public void addGeneralTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The fragment is inflated without a parent and attached by addView afterwards. As a
        // result, layout_ attributes on its root are not used as layout params.
        LinearLayout includedLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(includedLayout);

        final TextView textView = includedLayout.findViewById(R.id.titu_aba);
        textView.setText(RAA_1);

        TextView content = includedLayout.findViewById(R.id.texto_html);
        // The flags overload of Html.fromHtml needs API 24 (N) or later. Earlier devices use the
        // one-argument call, and COMPACT mode uses single line breaks between block elements.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content.setText(Html.fromHtml(getString(R.string.ATA_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            content.setText(Html.fromHtml(getString(R.string.ATA_1)));
        }

        final ToggleButton toggle = includedLayout.findViewById(R.id.botao_aba);
        final LinearLayout frameBody = includedLayout.findViewById(R.id.frame_aba);
        // The body starts hidden. The listener below reacts only to later check-state changes.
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
        // A tap on the open body unchecks the toggle, and the resulting change event hides the
        // body through the listener above.
        frameBody.setOnClickListener(v -> {
            toggle.setChecked(false);
        });
    }

    /**
     * Titled RAA_2 with body R.string.ATA_2; otherwise it follows the same steps as addGeneralTab.
     */
    public void addGentamicinaTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout includedLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(includedLayout);

        final TextView textView = includedLayout.findViewById(R.id.titu_aba);
        textView.setText(RAA_2);

        TextView content = includedLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content.setText(Html.fromHtml(getString(R.string.ATA_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            content.setText(Html.fromHtml(getString(R.string.ATA_2)));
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
     * Titled RAA_3 with body R.string.ATA_3; otherwise it follows the same steps as addGeneralTab.
     */
    public void addAmicacinaTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout includedLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(includedLayout);

        final TextView textView = includedLayout.findViewById(R.id.titu_aba);
        textView.setText(RAA_3);

        TextView content = includedLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content.setText(Html.fromHtml(getString(R.string.ATA_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            content.setText(Html.fromHtml(getString(R.string.ATA_3)));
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
     * Titled RAA_4 with body R.string.ATA_4, the last tab before the ad card.
     */
    public void addEstreptomicinaTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout includedLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(includedLayout);

        final TextView textView = includedLayout.findViewById(R.id.titu_aba);
        textView.setText(RAA_4);

        TextView content = includedLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content.setText(Html.fromHtml(getString(R.string.ATA_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            content.setText(Html.fromHtml(getString(R.string.ATA_4)));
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
     * Adds the native ad card after the tabs and requests an ad asynchronously. The card occupies
     * its slot immediately, before any ad is shown.
     */
    public void addNativeAdTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout card = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(card);

        // Runs on every call to this method, which is once per onCreate, ahead of the load
        // request.
        MobileAds.initialize(this);
        // The ad unit id comes from the nativeUnit string resource. On success, the template gets
        // a white main background and then the ad.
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
     * Handler for the voltar button, so the on-screen button and the system back key follow the
     * same path.
     */
    private void goBack(View view) { onBackPressed(); }

    /**
     * Back always opens lista_Anti with a slide-from-left transition. super is not called, but this
     * activity is then finished here.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this, lista_Anti.class);
        startActivity(intent);
        // Applies to the activity start just made: lista_Anti enters from the left and this screen
        // exits to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing removes this screen, so back from lista_Anti does not return here.
        finish();
    }

}

/*
 * Builds one scrolling reference screen about steroid anti-inflammatory drugs. onCreate fills the
 * header texts, then appends six collapsible sections and a native ad to the criar_aba container
 * in that order, and ends by setting the bibliography and the back and rotation controls. Each
 * section is a fresh copy of fragmento_aba_retr: its ToggleButton shows or hides its body, and
 * tapping the open body unchecks the toggle, which hides the body through the same listener. Every
 * add method and loadNativeAd looks views up by id, so they only work after setContentView has
 * run.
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
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class med_AIEs extends AppCompatActivity {

    /**
     * Refers to criar_aba, the container every section and the ad are appended to. Each add method
     * and loadNativeAd looks it up again by id instead of relying on an earlier assignment, so the
     * field is only meaningful after setContentView.
     */
    private LinearLayout tabContainer;
    /**
     * Section header texts, shown as plain text in titu_aba; only the section bodies come from
     * HTML string resources.
     */
    String generalTitle = "Descrição Geral";
    String prolongedUseTitle = "Uso Prolongado";
    String withdrawalTitle = "Retirada";
    String hydrocortisoneTitle = "Hidrocortisona";
    String prednisoneTitle = "Prednisona";
    String dexamethasoneTitle = "Dexametasona";

    /**
     * Listener body for the withdrawal section. Checked makes the body visible; unchecked sets it
     * to GONE, so a collapsed section takes no room in its parent layout.
     */
    private static void toggleWithdrawalVisibility(LinearLayout tabContent, CompoundButton button, boolean isChecked) {
        tabContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecks the withdrawal toggle when its open body is tapped. setChecked notifies the
     * listener only when the state actually changes, and a GONE body cannot receive taps, so this
     * runs while the toggle is checked and the listener then hides the body.
     */
    private static void resetWithdrawalToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false); // isso vai fechar o conteúdo também, pois já implementamos isso no listener
    }

    /**
     * Same show-or-hide rule for the hydrocortisone body, which is reached only through the lambda
     * in addHydrocortisoneSection.
     */
    private static void toggleHydrocortisoneVisibility(LinearLayout tabContent, CompoundButton button, boolean isChecked) {
        tabContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapse-on-tap for the hydrocortisone section; behaves as resetWithdrawalToggle does.
     */
    private static void resetHydrocortisoneToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false); // isso vai fechar o conteúdo também, pois já implementamos isso no listener
    }

    /**
     * Show-or-hide rule for the prednisone body, wired in addPrednisoneSection.
     */
    private static void togglePrednisoneVisibility(LinearLayout tabContent, CompoundButton button, boolean isChecked) {
        tabContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapse-on-tap for the prednisone section.
     */
    private static void resetPrednisoneToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false); // isso vai fechar o conteúdo também, pois já implementamos isso no listener
    }

    /**
     * Show-or-hide rule for the dexamethasone body, wired in addDexamethasoneSection.
     */
    private static void toggleDexamethasoneVisibility(LinearLayout tabContent, CompoundButton button, boolean isChecked) {
        tabContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapse-on-tap for the dexamethasone section.
     */
    private static void resetDexamethasoneToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false); // isso vai fechar o conteúdo também, pois já implementamos isso no listener
    }

    /**
     * Runs from the AdLoader callback in loadNativeAd once an ad has arrived. It finds my_template
     * inside the inflated ad layout, gives it a white main background and hands it the ad to
     * render.
     */
    private static void bindNativeAd(LinearLayout adView, NativeAd nativeAd) {
        // Assign native ad object to the native view.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Click handler for the on-screen back button. It forwards to onBackPressed, so the button and
     * the system back key navigate the same way.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Listener for the flip toggle. Checked locks the screen to landscape; unchecked locks it to
     * portrait rather than returning to sensor-driven rotation. Changing the requested orientation
     * normally recreates the activity unless the manifest handles that change, and recreation
     * reruns onCreate, which rebuilds every section and requests a new ad.
     */
    private void toggleLandscape(CompoundButton button, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Back always starts Lista_Medic with a left-to-right slide instead of returning to the
     * previous screen. super is not called, but this method then finishes the activity. The
     * on-screen back button routes here too, so both paths match.
     */
    @Override
    public void onBackPressed() {
        // Start the new activity using an intent
        Intent intent = new Intent(this, Lista_Medic.class);
        startActivity(intent);
        // Called straight after startActivity, so the slide animation applies to this transition
        // instead of the default one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right); // Use different animations
        // Removes this screen from the back stack, so pressing back on the list does not return
        // here.
        finish();
    }

    /**
     * Show-or-hide rule for the general description body, wired in addGeneralSection.
     */
    private static void toggleGeneralVisibility(LinearLayout tabContent, CompoundButton button, boolean isChecked) {
        tabContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapse-on-tap for the general section.
     */
    private static void resetGeneralToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false); // isso vai fechar o conteúdo também, pois já implementamos isso no listener
    }

    /**
     * Show-or-hide rule for the prolonged-use body, wired in addProlongedUseSection.
     */
    private static void toggleProlongedVisibility(LinearLayout tabContent, CompoundButton button, boolean isChecked) {
        tabContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapse-on-tap for the prolonged-use section.
     */
    private static void resetProlongedToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false); // isso vai fechar o conteúdo também, pois já implementamos isso no listener
    }

    /**
     * Appends the general description section to criar_aba and wires its collapse behaviour.
     * addView always appends at the end, so call order fixes the section's position on screen, and
     * a second call would add a second independent copy. setContentView must run first; otherwise
     * findViewById returns null and addView throws.
     */
    public void addGeneralSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails at once with NullPointerException if the inflater service is unavailable, rather
        // than later inside inflate.
        Objects.requireNonNull(inflater);
        // Inflated with a null parent, so the layout_ attributes on the root of fragmento_aba_retr
        // are dropped and the container supplies default layout params when the view is added.
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Looked up on every call; each lookup returns the same container view.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleTextView = tabLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(generalTitle);

        TextView contentTextView = tabLayout.findViewById(R.id.texto_html);
        Spanned htmlContent;
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N). Older
        // devices use the one-argument form, so the same resource can render with different
        // spacing between blocks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlContent = Html.fromHtml(getString(R.string.RAI_1), Html.FROM_HTML_MODE_COMPACT);
        } else {
            htmlContent = Html.fromHtml(getString(R.string.RAI_1));
        }
        contentTextView.setText(htmlContent);

        ToggleButton toggleButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabContent = tabLayout.findViewById(R.id.frame_aba);

        // Set the listener to toggle the visibility of tabContent
        tabContent.setVisibility(View.GONE); // Hide the content initially
        // The lambdas capture this call's own tabContent and toggleButton locals. The six sections
        // are inflated from one layout and share view ids, yet each toggle controls only its own
        // body.
        toggleButton.setOnCheckedChangeListener((button, isChecked) -> toggleGeneralVisibility(tabContent, button, isChecked)); // Toggle visibility

        // Set the listener to reset the toggle
        tabContent.setOnClickListener(view -> resetGeneralToggle(toggleButton, view));
    }

    /**
     * Same steps as addGeneralSection, using prolongedUseTitle and R.string.RAI_2. It must be the
     * second call in onCreate to appear second.
     */
    public void addProlongedUseSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleTextView = tabLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(prolongedUseTitle);

        TextView contentTextView = tabLayout.findViewById(R.id.texto_html);
        Spanned htmlContent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlContent = Html.fromHtml(getString(R.string.RAI_2), Html.FROM_HTML_MODE_COMPACT);
        } else {
            htmlContent = Html.fromHtml(getString(R.string.RAI_2));
        }
        contentTextView.setText(htmlContent);

        ToggleButton toggleButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabContent = tabLayout.findViewById(R.id.frame_aba);

        // Set the listener to toggle the visibility of tabContent
        tabContent.setVisibility(View.GONE); // Hide the content initially
        toggleButton.setOnCheckedChangeListener((button, isChecked) -> toggleProlongedVisibility(tabContent, button, isChecked)); // Toggle visibility

        // Set the listener to reset the toggle
        tabContent.setOnClickListener(view -> resetProlongedToggle(toggleButton, view));
    }

    /**
     * Same construction for the withdrawal section, using R.string.RAI_3.
     */
    public void addWithdrawalSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleTextView = tabLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(withdrawalTitle);

        TextView contentTextView = tabLayout.findViewById(R.id.texto_html);
        Spanned htmlContent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlContent = Html.fromHtml(getString(R.string.RAI_3), Html.FROM_HTML_MODE_COMPACT);
        } else {
            htmlContent = Html.fromHtml(getString(R.string.RAI_3));
        }
        contentTextView.setText(htmlContent);

        ToggleButton toggleButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabContent = tabLayout.findViewById(R.id.frame_aba);

        // Set the listener to toggle the visibility of tabContent
        tabContent.setVisibility(View.GONE); // Hide the content initially
        toggleButton.setOnCheckedChangeListener((button, isChecked) -> toggleWithdrawalVisibility(tabContent, button, isChecked)); // Toggle visibility

        // Set the listener to reset the toggle
        tabContent.setOnClickListener(view -> resetWithdrawalToggle(toggleButton, view));
    }
    /**
     * Same construction for the hydrocortisone section, using R.string.RAI_4.
     */
    public void addHydrocortisoneSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleTextView = tabLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(hydrocortisoneTitle);

        TextView contentTextView = tabLayout.findViewById(R.id.texto_html);
        Spanned htmlContent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlContent = Html.fromHtml(getString(R.string.RAI_4), Html.FROM_HTML_MODE_COMPACT);
        } else {
            htmlContent = Html.fromHtml(getString(R.string.RAI_4));
        }
        contentTextView.setText(htmlContent);

        ToggleButton toggleButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabContent = tabLayout.findViewById(R.id.frame_aba);

        // Set the listener to toggle the visibility of tabContent
        tabContent.setVisibility(View.GONE); // Hide the content initially
        toggleButton.setOnCheckedChangeListener((button, isChecked) -> toggleHydrocortisoneVisibility(tabContent, button, isChecked)); // Toggle visibility

        // Set the listener to reset the toggle
        tabContent.setOnClickListener(view -> resetHydrocortisoneToggle(toggleButton, view));
    }
    /**
     * Same construction for the prednisone section, using R.string.RAI_5.
     */
    public void addPrednisoneSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleTextView = tabLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(prednisoneTitle);

        TextView contentTextView = tabLayout.findViewById(R.id.texto_html);
        Spanned htmlContent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlContent = Html.fromHtml(getString(R.string.RAI_5), Html.FROM_HTML_MODE_COMPACT);
        } else {
            htmlContent = Html.fromHtml(getString(R.string.RAI_5));
        }
        contentTextView.setText(htmlContent);

        ToggleButton toggleButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabContent = tabLayout.findViewById(R.id.frame_aba);

        // Set the listener to toggle the visibility of tabContent
        tabContent.setVisibility(View.GONE); // Hide the content initially
        toggleButton.setOnCheckedChangeListener((button, isChecked) -> togglePrednisoneVisibility(tabContent, button, isChecked)); // Toggle visibility

        // Set the listener to reset the toggle
        tabContent.setOnClickListener(view -> resetPrednisoneToggle(toggleButton, view));
    }

    /**
     * Same construction for the dexamethasone section, using R.string.RAI_6. It is the last
     * section, so the ad added next sits directly below it.
     */
    public void addDexamethasoneSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleTextView = tabLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(dexamethasoneTitle);

        TextView contentTextView = tabLayout.findViewById(R.id.texto_html);
        Spanned htmlContent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlContent = Html.fromHtml(getString(R.string.RAI_6), Html.FROM_HTML_MODE_COMPACT);
        } else {
            htmlContent = Html.fromHtml(getString(R.string.RAI_6));
        }
        contentTextView.setText(htmlContent);

        ToggleButton toggleButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabContent = tabLayout.findViewById(R.id.frame_aba);

        // Set the listener to toggle the visibility of tabContent
        tabContent.setVisibility(View.GONE); // Hide the content initially
        toggleButton.setOnCheckedChangeListener((button, isChecked) -> toggleDexamethasoneVisibility(tabContent, button, isChecked)); // Toggle visibility

        // Set the listener to reset the toggle
        tabContent.setOnClickListener(view -> resetDexamethasoneToggle(toggleButton, view));
    }

    /**
     * Appends an ad placeholder after the sections already present, starts the Mobile Ads SDK and
     * requests one native ad. The request is asynchronous: the method returns before any result,
     * and later either bindNativeAd fills the template or the failure listener hides it.
     */
    public void loadNativeAd() {
        // Set the blank native ad template
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Inflated with a null parent, like the sections, so the ad layout's root layout_
        // attributes do not apply either.
        LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(adLayout);

        // Runs on every creation of this activity, including recreation after a rotation, just
        // before the request below.
        MobileAds.initialize(this);

        // The ad unit id is read from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // Each loaded ad is bound into this particular adLayout, which the lambda captures.
        builder.forNativeAd(nativeAd -> bindNativeAd(adLayout, nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Handle the failure by hiding the template.
                TemplateView template = adLayout.findViewById(R.id.my_template);
                // Only the template is hidden; adLayout itself stays in criar_aba below the
                // sections.
                template.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById here and in the add methods, since all of them
        // search this layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView pageTitle = findViewById(R.id.titulo);
        // Title, source and summary texts are string literals set directly, not resources.
        pageTitle.setText("Anti-inflamatórios esteroides");

        TextView pageAutor = findViewById(R.id.autor);
        pageAutor.setText("Fonte: Ministério da Saúde");

        // Add the date
        TextView pageData = findViewById(R.id.data);
        pageData.setText("Set. 2, 2020");

        TextView citacaoView = findViewById(R.id.citacao);
        String originalString = "Os anti-inflamatórios esteroides são indicados comummente para doenças como asma e doenças inflamatórias autoimunes como o lúpus. Por conta de sua ação imunossupressora, também é indicado em alguns casos de rinite e conjuntivite alérgica, mas devem ser usados por períodos curtos com retirada gradual.";
        citacaoView.setText(originalString);

        // Add the sections
        addGeneralSection();
        // Sections appear in call order, so reordering these calls reorders the screen;
        // loadNativeAd runs after them, so the ad always follows the last section.
        addProlongedUseSection();
        addWithdrawalSection();
        addHydrocortisoneSection();
        addPrednisoneSection();
        addDexamethasoneSection();

        // Show the native ad
        loadNativeAd();

        // Bibliografia
        TextView Biblio = findViewById(R.id.bibliografia);
        // Plain text rather than HTML; the blank line under the heading comes from the two newline
        // characters.
        String biblio = "Bibliografia:\n\nOLIVEIRA, J. C. Anti-inflamatórios e medicamentos utilizados no tratamento da gota. In: MINISTÉRIO DA SAÚDE. Formulário terapêutico nacional 2010: Rename 2010. 2. ed. Brasília-DF: Ministério da Saúde. 2010. p. 95-106.";
        Biblio.setText(biblio);

        // Botão de voltar
        ImageButton btbVoltar = findViewById(R.id.voltar);
        // Method reference matching OnClickListener, so the button runs the same path as the back
        // key.
        btbVoltar.setOnClickListener(this::goBack);

        // Botão de rotação da tela
        ToggleButton toggleFlip = findViewById(R.id.flip);
        // Flipping the toggle calls toggleLandscape with its new checked state.
        toggleFlip.setOnCheckedChangeListener(this::toggleLandscape);
    }
}

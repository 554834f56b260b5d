/*
 * Builds a vaccine information page as one activity. onCreate sets the content layout and fills
 * the header text views, then calls six section builders in a fixed order. Each builder inflates
 * the same collapsible tab layout into the criar_aba container, with a literal title and an HTML
 * string resource as its body. A native ad block is appended after the sections, and then the
 * bibliography, back button and orientation toggle are wired. Every section keeps its open or
 * closed state only in its own ToggleButton, whose checked-change listener shows or hides the
 * section's frame; tapping an open frame unchecks that toggle, which closes it through the same
 * listener.
 */
package com.draranex.usuario.aplicativo1.Paginas.vacinas;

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
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.Vacinas.vacinacrianca;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class poliovop extends AppCompatActivity {

    /**
     * Section headings are held as plain string fields, not resources, and each one is passed
     * straight to setText on the titu_aba view of its tab.
     */
    String indicacaoTitle = "Indicação";
    String esquemaDosesTitle = "Esquema de Doses";
    String apresentacaoTitle = "Apresentação";
    String contraIndicacaoTitle = "Contra Indicação e Efeitos Adversos";
    String administracaoTitle = "Administração";
    String conservacaoTitle = "Conservação";

    /**
     * Reassigned to the same criar_aba lookup by every section builder and read only right after
     * that assignment, so its value never differs between sections.
     */
    private LinearLayout abaContainer;


    /**
     * Inflates native_ad_m and appends it to criar_aba before any request is made, so the ad slot
     * sits below whatever sections were added earlier. The ad is filled later, asynchronously,
     * through populateNativeAd.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout_ attributes on the inflated XML root are ignored, and
        // addView gives the view the container's default layout params. requireNonNull throws a
        // NullPointerException if the inflater service is unavailable.
        LinearLayout adLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);

        LinearLayout adContainer = findViewById(R.id.criar_aba);
        adContainer.addView(adLayout);

        // Starts the ad SDK with this activity as context before the loader is built.
        MobileAds.initialize(this);

        // The ad unit identifier comes from the nativeUnit string resource, so changing units
        // needs no code change.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // The success callback receives the loaded ad and hands it to populateNativeAd together
        // with the adLayout captured above.
        AdLoader adLoader = builder.forNativeAd(nativeAd ->
                poliovop.populateNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView adView = adLayout.findViewById(R.id.my_template);
                        adView.setVisibility(View.GONE);
                    }
                })
                .build();

        // Sends a default request, and the result arrives later through one of the two callbacks
        // above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The style, with a white main background, is applied before the ad is set, so the template
     * renders the ad with that style.
     */
    private static void populateNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView adView = adLayout.findViewById(R.id.my_template);
        adView.setStyles(styles);
        adView.setNativeAd(nativeAd);
    }


    /**
     * First tab, using VOP_1 as its body. The five builders after it repeat this pattern step by
     * step, and only the title field and string resource change, so a fix here likely needs
     * copying to all six.
     */
    public void addIndicacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); // Obter o serviço de layout inflater
        LinearLayout abaParent = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null); // Inflar o layout da aba

        abaContainer = findViewById(R.id.criar_aba); // Recuperar o LinearLayout 'criar_aba' da activity

        abaContainer.addView(abaParent); // Adicionar o LinearLayout (abaParent) ao LinearLayout 'criar_aba'

        TextView titulo = abaParent.findViewById(R.id.titu_aba); // Recuperar o TextView 'titu_aba' do LinearLayout (abaParent)
        titulo.setText(indicacaoTitle); // Definir o texto para o TextView

        TextView texto = abaParent.findViewById(R.id.texto_html); // Recuperar o TextView 'texto_html' do LinearLayout (abaParent)
        // From API 24 (N) onward, fromHtml takes a flags argument. COMPACT mode separates
        // block-level elements with single line breaks. Older devices fall back to the
        // one-argument overload, which may space paragraphs differently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.VOP_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.VOP_1)));
        }

        ToggleButton toggle = abaParent.findViewById(R.id.botao_aba); // Recuperar o ToggleButton 'botao_aba' do LinearLayout (abaParent)
        final LinearLayout frameAba = abaParent.findViewById(R.id.frame_aba); // Recuperar o LinearLayout 'frame_aba' do LinearLayout (abaParent)
        // The frame starts hidden and becomes visible only when the toggle reports a change to
        // checked.
        frameAba.setVisibility(View.GONE); // Definir a visibilidade do LinearLayout 'frame_aba' para 'GONE'
        // This listener runs on every checked change, including the programmatic setChecked(false)
        // made by the collapse handler below.
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> poliovop.toggleIndicacaoVisibility(frameAba, buttonView, isChecked));
        // Trace: tapping the toggle checks it, so the frame becomes VISIBLE. Tapping the frame
        // calls setChecked(false), the listener gets false, and the frame becomes GONE. If the
        // toggle is already unchecked, no change happens and the listener does not fire.
        frameAba.setOnClickListener(v -> poliovop.collapseIndicacao(toggle, v));
    }

    /**
     * Maps checked to VISIBLE and unchecked to GONE; buttonView is not used. GONE also frees the
     * frame's layout space, unlike INVISIBLE.
     */
    private static void toggleIndicacaoVisibility(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Only unchecks the toggle; the hiding itself is done by the toggle's listener, and the
     * clicked view v is not used.
     */
    private static void collapseIndicacao(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Second tab, using VOP_2 as its body; it is otherwise identical to the first builder.
     */
    public void addEsquemaDosesSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); // Obter o serviço de layout inflater
        LinearLayout abaParent = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null); // Inflar o layout da aba

        abaContainer = findViewById(R.id.criar_aba); // Recuperar o LinearLayout 'criar_aba' da activity

        abaContainer.addView(abaParent);

        TextView titulo = abaParent.findViewById(R.id.titu_aba);
        titulo.setText(esquemaDosesTitle);

        TextView texto = abaParent.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.VOP_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.VOP_2)));
        }

        ToggleButton toggle = abaParent.findViewById(R.id.botao_aba); // Recuperar o ToggleButton 'botao_aba' do LinearLayout (abaParent)
        final LinearLayout frameAba = abaParent.findViewById(R.id.frame_aba); // Recuperar o LinearLayout 'frame_aba' do LinearLayout (abaParent)
        frameAba.setVisibility(View.GONE); // Definir a visibilidade do LinearLayout 'frame_aba' para 'GONE'

        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> poliovop.toggleEsquemaDosesVisibility(frameAba, buttonView, isChecked));
        frameAba.setOnClickListener(v -> poliovop.collapseEsquemaDoses(toggle, v));
    }

    /**
     * Same mapping as the first section: checked shows the frame, unchecked hides it.
     */
    private static void toggleEsquemaDosesVisibility(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Closes the dose schedule section indirectly, by firing the toggle listener.
     */
    private static void collapseEsquemaDoses(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }


    /**
     * Third tab, using VOP_3 as its body.
     */
    public void addApresentacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout abaParent = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaParent);

        TextView titulo = abaParent.findViewById(R.id.titu_aba);
        titulo.setText(apresentacaoTitle);

        TextView  texto = abaParent.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.VOP_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.VOP_3)));
        }

        ToggleButton toggle = abaParent.findViewById(R.id.botao_aba);
        final LinearLayout frameAba = abaParent.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> poliovop.toggleApresentacaoVisibility(frameAba, buttonView, isChecked));
        frameAba.setOnClickListener(v -> poliovop.collapseApresentacao(toggle, v));
    }

    private static void toggleApresentacaoVisibility(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseApresentacao(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }


    /**
     * Fourth tab, using VOP_4 as its body.
     */
    public void addContraIndicacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout abaParent = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaParent);

        TextView titulo = abaParent.findViewById(R.id.titu_aba);
        titulo.setText(contraIndicacaoTitle);

        TextView  texto = abaParent.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.VOP_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.VOP_4)));
        }

        // In this builder and the two after it, the frame is looked up before the toggle. The
        // order has no effect, because both listeners are attached only after both views are
        // found.
        final LinearLayout frameAba = abaParent.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        ToggleButton toggle = abaParent.findViewById(R.id.botao_aba);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> poliovop.toggleContraIndicacaoVisibility(frameAba, buttonView, isChecked));
        frameAba.setOnClickListener(v -> poliovop.collapseContraIndicacao(toggle, v));
    }

    private static void toggleContraIndicacaoVisibility(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseContraIndicacao(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }


    /**
     * Fifth tab, using VOP_5 as its body.
     */
    public void addAdministracaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout abaParent = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaParent);

        TextView titulo = abaParent.findViewById(R.id.titu_aba);
        titulo.setText(administracaoTitle);

        TextView  texto = abaParent.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.VOP_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.VOP_5)));
        }

        final LinearLayout frameAba = abaParent.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        ToggleButton toggle = abaParent.findViewById(R.id.botao_aba);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> poliovop.toggleAdministracaoVisibility(frameAba, buttonView, isChecked));
        frameAba.setOnClickListener(v -> poliovop.collapseAdministracao(toggle, v));
    }

    private static void toggleAdministracaoVisibility(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseAdministracao(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }


    /**
     * Sixth and last tab, using VOP_6. It is added right before the ad block in onCreate.
     */
    public void addConservacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout abaParent = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaParent);

        TextView titulo = abaParent.findViewById(R.id.titu_aba);
        titulo.setText(conservacaoTitle);

        TextView texto = abaParent.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.VOP_6), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.VOP_6)));
        }

        final LinearLayout frameAba = abaParent.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        ToggleButton toggle = abaParent.findViewById(R.id.botao_aba);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> poliovop.toggleConservacaoVisibility(frameAba, buttonView, isChecked));
        frameAba.setOnClickListener(v -> poliovop.collapseConservacao(toggle, v));
    }

    private static void toggleConservacaoVisibility(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseConservacao(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Opens vacinacrianca with a slide-in-from-left transition instead of the default back
     * behaviour. super is not called, so this activity is finished explicitly here.
     */
    @Override
    public void onBackPressed() {
        // Starts the child vaccine list as a new activity rather than returning to whatever screen
        // opened this one.
        startActivity(new Intent(this, vacinacrianca.class));
        // Called right after startActivity, so the left-slide animation replaces the default
        // transition for this switch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * The View parameter exists only so this method fits View.OnClickListener as a method
     * reference. It routes the on-screen back button through the same path as the system back key.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Checked requests landscape and unchecked requests portrait, so the toggle's state maps
     * directly to the locked orientation.
     */
    private void toggleLandscape(CompoundButton buttonView, boolean isLandscape) {
        setRequestedOrientation(isLandscape ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below. Otherwise every lookup, including
        // those inside the section builders, returns null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_conteudo_html);

        // The header views (titulo, autor, data, citacao) are filled with literal strings, not
        // resources.
        TextView tituloPagina = findViewById(R.id.titulo);
        String tituloVacina = "Poliomielite 1, 2 e 3 (VOP)";
        tituloPagina.setText(tituloVacina);

        TextView autorPagina = findViewById(R.id.autor);
        String autorVacina = "Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)";
        autorPagina.setText(autorVacina);

        TextView anoPagina = findViewById(R.id.data);
        String anoVacina = "Jan. 02, 2023";
        anoPagina.setText(anoVacina);

        TextView conceito = findViewById(R.id.citacao);
        String definicaoVacina = "A Vacina Poliomielite 1, 2 e 3 (Atenuada) é indicada para a imunização ativa contra a poliomielite " +
                "em bebês e crianças como vacinação primária ou como dose de reforço.";
        conceito.setText(definicaoVacina);

        // The sections and the ad are appended to criar_aba in this call order, so reordering
        // these calls reorders them on screen.
        addIndicacaoSection();
        addEsquemaDosesSection();
        addApresentacaoSection();
        addContraIndicacaoSection();
        addAdministracaoSection();
        addConservacaoSection();
        loadNativeAd();

        // The bibliography is a separate view outside criar_aba, so it is unaffected by how many
        // tabs or ads are appended.
        TextView bibliografia = findViewById(R.id.bibliografia);
        String bibliografiaPagina = "Bibliografia:\n"+
                "\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da Saúde, 2014. "+
                "\n\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022.Disponível em: <https://www.gov.br/saude/pt-br/assuntos/saude-de-a-a-z/c/calendario-nacional-de-vacinacao/calendario-vacinal-2022/anexo-calendario-de-vacinacao-da-crianca_atualizado_-final-20-09-2022.pdf>." +
                "\n\nCALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>."+
                "\n\nCALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>."+
                "\n";
        bibliografia.setText(bibliografiaPagina);

        ImageButton button_back = findViewById(R.id.voltar);
        // The back arrow runs goBack, which leads to the same navigation as the system back key.
        button_back.setOnClickListener(this::goBack);

        // Reads darkMode from the private preferences file MODE. When the key is absent it
        // defaults to false, so the light icon is used.
        SharedPreferences prefs = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean isDarkMode = prefs.getBoolean("darkMode", false);
        ToggleButton flipToggle = findViewById(R.id.flip);

        // The preference only picks the flip toggle's background drawable; nothing else on this
        // page reads it.
        if (isDarkMode) {flipToggle.setBackgroundResource(R.drawable.vetor_flip_dark);}
        else {flipToggle.setBackgroundResource(R.drawable.vetor_flip);}

        // Attached after the background is set. Checking or unchecking the toggle calls
        // toggleLandscape with the new state.
        flipToggle.setOnCheckedChangeListener(this::toggleLandscape);
    }
}

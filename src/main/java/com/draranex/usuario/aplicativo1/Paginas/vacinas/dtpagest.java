/*
 * Shows a read-only information page about one vaccine. onCreate sets fixed header texts, then
 * appends six collapsible sections to the criar_aba container, each filled from an HTML string
 * resource, and then a native ad, so the ad ends up below all six sections. Each section pairs a
 * ToggleButton with a content frame: the toggle shows or hides the frame, and tapping the frame
 * unchecks the toggle, which hides it again through the same listener. Both the system back key
 * and the on-screen button open the vacinagestante screen and finish this one. A second toggle
 * switches the requested orientation, and a stored dark-mode flag picks its icon.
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
import com.draranex.usuario.aplicativo1.Vacinas.vacinagestante;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

/**
 * Activity whose whole view tree is built in onCreate from tela_conteudo_html plus one inflated
 * layout per section and one for the ad.
 */
public class dtpagest extends AppCompatActivity {

    //índice das abas
    String indicacao = "Indicação";
    /**
     * Each title here, and the one above, is used by exactly one add*Section method, paired with
     * the string resource of the same position, VDT_1 through VDT_6.
     */
    String esquemaDoses = "Esquema de Doses";
    String apresentacao = "Apresentação";
    String contraIndicacao = "Contra Indicação e Efeitos Adversos";
    String administracao = "Administração";
    String conservacao = "Conservação";
    //abas
    private LinearLayout abaContainer;

    //volta para a página anterior
    private void goBack(View voltar) {
        // Its signature matches View.OnClickListener so it can be passed as this::goBack. The
        // clicked view is ignored and the work goes to the overridden onBackPressed, so the
        // on-screen button and the system back key navigate the same way.
        onBackPressed();
    }

    //alterna entre horizontal e vertical
    private void setLandscapeOrientation(CompoundButton flipButton, boolean isChecked) {
        // Its signature matches CompoundButton.OnCheckedChangeListener. Checked requests landscape
        // and unchecked requests portrait, so the toggle state alone decides the orientation
        // instead of the device sensor.
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //define estilo do anúncio nativo
    private static void bindNativeAd(LinearLayout nativelayout, NativeAd nativeAd) {
        // The template is given a white main background before the ad is attached, so the style is
        // already set when the template fills its views from the ad.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = nativelayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    //Define layout do anúncio nativo
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's layout attributes from the XML are not applied.
        // addView then attaches it at the end of the container with default parameters.
        LinearLayout nativelayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        // This local variable shadows the abaContainer field and looks up the same view by id.
        LinearLayout abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(nativelayout);

        // Initialization runs on every creation of this activity, before the load request is
        // built.
        MobileAds.initialize(this);

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(nativelayout, nativeAd)).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the template is set to GONE so it takes no space, while the
                        // inflated wrapper layout stays in the container.
                        TemplateView nativead = nativelayout.findViewById(R.id.my_template);
                        nativead.setVisibility(View.GONE);
                    }
                }).build();
        // Loading is asynchronous. Either bindNativeAd or the failure handler runs later, and both
        // reach the template through the captured nativelayout.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    //adiciona as abas da página
    public void addIndicacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a fresh copy of fragmento_aba_retr. The titu_aba, texto_html,
        // botao_aba and frame_aba lookups below therefore find views that belong only to this
        // section, even though every section uses the same ids.
        LinearLayout fragment = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        // The field is reassigned to the same container on every call. Appending here makes the
        // on-screen order of sections follow the call order in onCreate.
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragment);

        TextView titulo_aba = fragment.findViewById(R.id.titu_aba);
        titulo_aba.setText(indicacao);

        TextView texto_preenchido = fragment.findViewById(R.id.texto_html);
        // On API 24 and above the overload with flags is used in compact mode. Older devices fall
        // back to the single-argument form, the only one they provide.
        texto_preenchido.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VDT_1), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VDT_1)));

        ToggleButton botao_aba = fragment.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = fragment.findViewById(R.id.frame_aba);
        // Sections always start collapsed. The listener set below only reacts to later changes of
        // the toggle, not to its initial state.
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setIndicacaoVisible(frame_aba, buttonView, isChecked));
        // Tapping the open content unchecks the toggle, and that change fires the listener above,
        // which hides the frame. If the toggle is already unchecked, setChecked(false) changes
        // nothing and the listener is not called.
        frame_aba.setOnClickListener(view -> uncheckIndicacaoButton(botao_aba, view));
    }
    /**
     * Same steps as addIndicacaoSection, using the esquemaDoses title and the VDT_2 text, with its
     * own toggle and frame captured by its listeners.
     */
    public void addEsquemaSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragment = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragment);

        TextView titulo_aba = fragment.findViewById(R.id.titu_aba);
        titulo_aba.setText(esquemaDoses);

        TextView texto_preenchido = fragment.findViewById(R.id.texto_html);
        texto_preenchido.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VDT_2), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VDT_2)));

        ToggleButton botao_aba = fragment.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = fragment.findViewById(R.id.frame_aba);
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setEsquemaVisible(frame_aba, buttonView, isChecked));
        frame_aba.setOnClickListener(view -> uncheckEsquemaButton(botao_aba, view));
    }
    /**
     * Same steps as addIndicacaoSection, using the apresentacao title and the VDT_3 text.
     */
    public void addApresentacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragment = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragment);

        TextView titulo_aba = fragment.findViewById(R.id.titu_aba);
        titulo_aba.setText(apresentacao);

        TextView texto_preenchido = fragment.findViewById(R.id.texto_html);
        texto_preenchido.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VDT_3), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VDT_3)));

        ToggleButton botao_aba = fragment.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = fragment.findViewById(R.id.frame_aba);
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setApresentacaoVisible(frame_aba, buttonView, isChecked));
        frame_aba.setOnClickListener(view -> uncheckApresentacaoButton(botao_aba, view));
    }
    /**
     * Same steps as addIndicacaoSection, using the contraIndicacao title and the VDT_4 text.
     */
    public void addContraIndicacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragment = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragment);

        TextView titulo_aba = fragment.findViewById(R.id.titu_aba);
        titulo_aba.setText(contraIndicacao);

        TextView texto_preenchido = fragment.findViewById(R.id.texto_html);
        texto_preenchido.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VDT_4), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VDT_4)));

        ToggleButton botao_aba = fragment.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = fragment.findViewById(R.id.frame_aba);
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setContraIndicacaoVisible(frame_aba, buttonView, isChecked));
        frame_aba.setOnClickListener(view -> uncheckContraIndicacaoButton(botao_aba, view));
    }
    /**
     * Same steps as addIndicacaoSection, using the administracao title and the VDT_5 text.
     */
    public void addAdministracaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragment = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragment);

        TextView titulo_aba = fragment.findViewById(R.id.titu_aba);
        titulo_aba.setText(administracao);

        TextView texto_preenchido = fragment.findViewById(R.id.texto_html);
        texto_preenchido.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VDT_5), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VDT_5)));

        ToggleButton botao_aba = fragment.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = fragment.findViewById(R.id.frame_aba);
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setAdministracaoVisible(frame_aba, buttonView, isChecked));
        frame_aba.setOnClickListener(view -> uncheckAdministracaoButton(botao_aba, view));
    }
    /**
     * Same steps as addIndicacaoSection, using the conservacao title and the VDT_6 text. It is the
     * last section appended before the ad.
     */
    public void addConservacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragment = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragment);

        TextView titulo_aba = fragment.findViewById(R.id.titu_aba);
        titulo_aba.setText(conservacao);

        TextView texto_preenchido = fragment.findViewById(R.id.texto_html);
        texto_preenchido.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VDT_6), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VDT_6)));

        ToggleButton botao_aba = fragment.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = fragment.findViewById(R.id.frame_aba);
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setConservacaoVisible(frame_aba, buttonView, isChecked));
        frame_aba.setOnClickListener(view -> uncheckConservacaoButton(botao_aba, view));
    }

    //deixa visível o conteudo de cada aba
    private static void setIndicacaoVisible(LinearLayout frame_aba, CompoundButton buttonView, boolean isChecked) {
        // buttonView is unused and is present only so the method fits the OnCheckedChangeListener
        // lambda. Checked shows the frame. Unchecked uses GONE rather than INVISIBLE, so a
        // collapsed section takes no layout space.
        if (isChecked) {
            frame_aba.setVisibility(View.VISIBLE);
        } else {
            frame_aba.setVisibility(View.GONE);
        }
    }
    /**
     * Same logic as setIndicacaoVisible, applied to the frame of the esquema section.
     */
    private static void setEsquemaVisible(LinearLayout frame_aba, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frame_aba.setVisibility(View.VISIBLE);
        } else {
            frame_aba.setVisibility(View.GONE);
        }
    }
    /**
     * Same logic as setIndicacaoVisible, applied to the frame of the apresentacao section.
     */
    private static void setApresentacaoVisible(LinearLayout frame_aba, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frame_aba.setVisibility(View.VISIBLE);
        } else {
            frame_aba.setVisibility(View.GONE);
        }
    }
    /**
     * Same logic as setIndicacaoVisible, applied to the frame of the contraIndicacao section.
     */
    private static void setContraIndicacaoVisible(LinearLayout frame_aba, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frame_aba.setVisibility(View.VISIBLE);
        } else {
            frame_aba.setVisibility(View.GONE);
        }
    }
    /**
     * Same logic as setIndicacaoVisible, applied to the frame of the administracao section.
     */
    private static void setAdministracaoVisible(LinearLayout frame_aba, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frame_aba.setVisibility(View.VISIBLE);
        } else {
            frame_aba.setVisibility(View.GONE);
        }
    }
    /**
     * Same logic as setIndicacaoVisible, applied to the frame of the conservacao section.
     */
    private static void setConservacaoVisible(LinearLayout frame_aba, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frame_aba.setVisibility(View.VISIBLE);
        } else {
            frame_aba.setVisibility(View.GONE);
        }
    }

    //deixa ToggleButton desmarcado
    private static void uncheckIndicacaoButton(ToggleButton botao_aba, View view) {
        // The view argument is unused and exists only to fit View.OnClickListener. Hiding the
        // frame happens indirectly through the checked-change listener.
        botao_aba.setChecked(false);
    }
    /**
     * Same as uncheckIndicacaoButton, for the esquema section's toggle.
     */
    private static void uncheckEsquemaButton(ToggleButton botao_aba, View view) {
        botao_aba.setChecked(false);
    }
    /**
     * Same as uncheckIndicacaoButton, for the apresentacao section's toggle.
     */
    private static void uncheckApresentacaoButton(ToggleButton botao_aba, View view) {
        botao_aba.setChecked(false);
    }
    /**
     * Same as uncheckIndicacaoButton, for the contraIndicacao section's toggle.
     */
    private static void uncheckContraIndicacaoButton(ToggleButton botao_aba, View view) {
        botao_aba.setChecked(false);
    }
    /**
     * Same as uncheckIndicacaoButton, for the administracao section's toggle.
     */
    private static void uncheckAdministracaoButton(ToggleButton botao_aba, View view) {
        botao_aba.setChecked(false);
    }
    /**
     * Same as uncheckIndicacaoButton, for the conservacao section's toggle.
     */
    private static void uncheckConservacaoButton(ToggleButton botao_aba, View view) {
        botao_aba.setChecked(false);
    }

    //abre a página de vacinas da gestante com animação simples
    @Override
    public void onBackPressed() {
        // super is not called, so this activity is finished explicitly below. Back always opens a
        // new vacinagestante screen.
        Intent retorno = new Intent(this, vacinagestante.class);
        startActivity(retorno);
        // Set right after startActivity so the slide animations apply to this transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Removes this page from the back stack, so it is not shown again when leaving
        // vacinagestante.
        finish();
    }

    //código principal da página
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below, since all of those ids are
        // looked up in tela_conteudo_html.
        setContentView(R.layout.tela_conteudo_html);

        //definição dos textos iniciais
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Tríplice Bacteriana Acelular (DTPa)");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");

        TextView data = findViewById(R.id.data);
        data.setText("Jan. 02, 2023");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A vacina Tríplice Bacteriana Acelular (DTPa) protege contra Coqueluche, Tétano e Difteria. A Coqueluche é a quinta maior causa de morte em crianças, sendo especialmente grave em bebês até seis meses. O Tétano é uma doença conhecida no período pré-natal devido à contaminação do cordão umbilical. Já a Difteria é uma doença que pode causar obstrução respiratória, tendo alta taxa de mortalidade entre os recém-nascidos.");

        //Adiciona abas à página
        addIndicacaoSection();
        // Each call appends to criar_aba, so this sequence, starting with the call above, sets the
        // on-screen order of the sections. loadNativeAd runs after all six, which places the ad
        // below them.
        addEsquemaSection();
        addApresentacaoSection();
        addContraIndicacaoSection();
        addAdministracaoSection();
        addConservacaoSection();

        //Adiciona anuncio nativo à pagina
        loadNativeAd();

        //Texto Bibliografia
        TextView bibliografia = findViewById(R.id.bibliografia);
        // Plain text with newline separators. Unlike the section bodies, this text is not parsed
        // as HTML.
        bibliografia.setText("Bibliografia:\n" +
                "\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da Saúde, 2014. \n" +
                "\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022.\n" +
                "\n" +
                "CALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>.\n" +
                "\n" +
                "CALENDÁRIO de Vacinação SBIm Adulto. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-adulto.pdf>.\n" +
                "\n" +
                "CALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n");

        //botão para voltar
        ImageButton voltar = findViewById(R.id.voltar);
        // The method reference to goBack makes this button repeat the system back behavior.
        voltar.setOnClickListener(this::goBack);

        //lê se o modo escuro está ativo
        SharedPreferences preferences = getSharedPreferences("MODE", MODE_PRIVATE);
        // Reads the darkMode flag from the private MODE preferences file, which is false when
        // nothing was stored. It is used only to choose the flip icon below.
        Boolean darkMode = preferences.getBoolean("darkMode", false);

        //botão que rotaciona a tela
        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // The toggle starts in whatever checked state the layout gives it. Only later changes call
        // setLandscapeOrientation.
        flip.setOnCheckedChangeListener(this::setLandscapeOrientation);
    }
}

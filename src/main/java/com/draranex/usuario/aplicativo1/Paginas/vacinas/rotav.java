/*
 * Shows one vaccine information screen. onCreate fills the header texts, builds six collapsible
 * tabs, appends a native ad after them and fills the bibliography. Each tab pairs a title from a
 * String field with an HTML string resource. Each tab method inflates the same tab layout and
 * appends it to the criar_aba container, so the call order in onCreate is the order on screen. A
 * toggle in each tab shows or hides its body, and tapping the body collapses it again. A separate
 * flip toggle locks the orientation, and back always leads to vacinacrianca.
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
import android.text.Spanned;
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

public class rotav extends AppCompatActivity {

    /**
     * Tab titles, one per tab method. Each is written as plain text into that tab's titu_aba view,
     * while the tab body comes from a string resource.
     */
    String indicação = "Indicação";
    String dose = "Esquema de Doses";
    String apres = "Apresentação";
    String contra = "Contra Indicação e Efeitos Adversos";
    String admi = "Administração";
    String conserv = "Conservação";

    /**
     * Container that holds every tab and the ad. Each tab method reassigns it by looking up the
     * same id, so once the content view is set it refers to the same view every time.
     */
    private LinearLayout criar_aba;

    /**
     * Collapses a tab from its body. Setting the toggle to unchecked fires the tab's change
     * listener with false, and that listener sets the body to GONE. If the toggle is already
     * unchecked, the state does not change and no listener call happens.
     */
    private static void uncheck(ToggleButton botao_aba, View view) {
        botao_aba.setChecked(false);
    }

    /**
     * Checked forces landscape and unchecked forces portrait. Each change requests a new
     * orientation, which normally recreates the activity.
     */
    private void invertido(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Sends the header's back button through onBackPressed, so the button and the system back both
     * open vacinacrianca the same way.
     */
    private void voltar(View view) {
        onBackPressed();
    }

    /**
     * Gives the template inside the inflated ad layout a white main background and hands it the
     * loaded ad. The ad layout must contain my_template, or findViewById returns null here.
     */
    private static void populateNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles =
                new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * The ad container is inflated and appended to criar_aba before any ad arrives, and the
     * request then runs asynchronously. On success populateNativeAd fills the template. On failure
     * only the template is hidden, so the inflated ad layout itself stays in the list.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        final LinearLayout abas = findViewById(R.id.criar_aba);
        abas.addView(adLayout);
        // loading NativeAd
        MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    // add the created native ad to the layout via a private function
                    populateNativeAd(adLayout, nativeAd);
                })
                .withAdListener(new AdListener() {
                    // A failed load sets the template to GONE so that no blank ad slot takes
                    // space. adLayout is final, so both callbacks reach the same inflated view.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        TemplateView template = adLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Tab pattern shared by all six methods: inflate fragmento_aba_retr, append it to criar_aba,
     * set the title field as plain text and a VRV string as HTML, then wire the collapse logic.
     * Inflating with a null parent drops the root's XML layout parameters, so addView gives the
     * frame the container's default parameters instead.
     */
    public void indicacao() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(frame);

        TextView aba_text = frame.findViewById(R.id.titu_aba);
        aba_text.setText(indicação);

        Spanned fromHtml;
        TextView aba_texto = frame.findViewById(R.id.texto_html);
        // From API 24 up, the two-argument fromHtml with FROM_HTML_MODE_COMPACT is used, which
        // separates block elements with single line breaks. Older versions fall back to the
        // one-argument form, so paragraph spacing can differ between versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromHtml = Html.fromHtml(getString(R.string.VRV_1) , Html.FROM_HTML_MODE_COMPACT);
        } else {
            fromHtml = Html.fromHtml(getString(R.string.VRV_1));
        }
        aba_texto.setText(fromHtml);

        // botao_aba is final because the click listener below captures it. Each tab looks up its
        // toggle and body inside its own frame rather than the activity, so the six copies of the
        // same ids do not clash.
        final ToggleButton botao_aba = frame.findViewById(R.id.botao_aba);
        LinearLayout content = frame.findViewById(R.id.frame_aba);
        // The tab starts collapsed, and the toggle's checked state alone drives visibility
        // afterward.
        content.setVisibility(View.GONE);
        // Checked shows the body and unchecked hides it. The listener only reacts to later
        // changes, so the initial GONE above has to be set explicitly.
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }
        });
        // Tapping the opened body unchecks the toggle, which runs the listener above and collapses
        // the tab.
        content.setOnClickListener(view -> uncheck(botao_aba, view));
    }
    /**
     * Second tab: dose schedule title with the VRV_2 body. Apart from the title field and resource
     * it matches indicacao, so any change to tab behaviour has to be made in all six methods.
     */
    public void doses(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(frame);

        TextView aba_text = frame.findViewById(R.id.titu_aba);
        aba_text.setText(dose);

        Spanned fromHtml;
        TextView aba_texto = frame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromHtml = Html.fromHtml(getString(R.string.VRV_2) , Html.FROM_HTML_MODE_COMPACT);
        } else {
            fromHtml = Html.fromHtml(getString(R.string.VRV_2));
        }
        aba_texto.setText(fromHtml);

        final ToggleButton botao_aba = frame.findViewById(R.id.botao_aba);
        LinearLayout content = frame.findViewById(R.id.frame_aba);
        content.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }
        });
        content.setOnClickListener(view -> uncheck(botao_aba, view));
    }
    /**
     * Third tab, with the apres title and the VRV_3 body.
     */
    public void apres(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(frame);

        TextView aba_text = frame.findViewById(R.id.titu_aba);
        aba_text.setText(apres);

        Spanned fromHtml;
        TextView aba_texto = frame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromHtml = Html.fromHtml(getString(R.string.VRV_3) , Html.FROM_HTML_MODE_COMPACT);
        } else {
            fromHtml = Html.fromHtml(getString(R.string.VRV_3));
        }
        aba_texto.setText(fromHtml);

        final ToggleButton botao_aba = frame.findViewById(R.id.botao_aba);
        LinearLayout content = frame.findViewById(R.id.frame_aba);
        content.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }
        });
        content.setOnClickListener(view -> uncheck(botao_aba, view));
    }
    /**
     * Fourth tab, with the contraindication and adverse effect title and the VRV_4 body.
     */
    public void contra(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(frame);

        TextView aba_text = frame.findViewById(R.id.titu_aba);
        aba_text.setText(contra);

        Spanned fromHtml;
        TextView aba_texto = frame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromHtml = Html.fromHtml(getString(R.string.VRV_4) , Html.FROM_HTML_MODE_COMPACT);
        } else {
            fromHtml = Html.fromHtml(getString(R.string.VRV_4));
        }
        aba_texto.setText(fromHtml);

        final ToggleButton botao_aba = frame.findViewById(R.id.botao_aba);
        LinearLayout content = frame.findViewById(R.id.frame_aba);
        content.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }
        });
        content.setOnClickListener(view -> uncheck(botao_aba, view));
    }
    /**
     * Fifth tab, with the administration title and the VRV_5 body.
     */
    public void admi(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(frame);

        TextView aba_text = frame.findViewById(R.id.titu_aba);
        aba_text.setText(admi);

        Spanned fromHtml;
        TextView aba_texto = frame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromHtml = Html.fromHtml(getString(R.string.VRV_5) , Html.FROM_HTML_MODE_COMPACT);
        } else {
            fromHtml = Html.fromHtml(getString(R.string.VRV_5));
        }
        aba_texto.setText(fromHtml);

        final ToggleButton botao_aba = frame.findViewById(R.id.botao_aba);
        LinearLayout content = frame.findViewById(R.id.frame_aba);
        content.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }
        });
        content.setOnClickListener(view -> uncheck(botao_aba, view));
    }
    /**
     * Last tab, with the conserv title field and the VRV_6 body. It is called last among the tabs,
     * so it sits directly above the ad container.
     */
    public void consev(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(frame);

        TextView aba_text = frame.findViewById(R.id.titu_aba);
        aba_text.setText(conserv);

        Spanned fromHtml;
        TextView aba_texto = frame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromHtml = Html.fromHtml(getString(R.string.VRV_6) , Html.FROM_HTML_MODE_COMPACT);
        } else {
            fromHtml = Html.fromHtml(getString(R.string.VRV_6));
        }
        aba_texto.setText(fromHtml);

        final ToggleButton botao_aba = frame.findViewById(R.id.botao_aba);
        LinearLayout content = frame.findViewById(R.id.frame_aba);
        content.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }
        });
        content.setOnClickListener(view -> uncheck(botao_aba, view));
    }


    /**
     * Back does not call super and so finishes this screen itself. It always opens vacinacrianca as
     * a new activity with a left-to-right slide, then this activity finishes and leaves the back
     * stack.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this,vacinacrianca.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below. Every lookup, including criar_aba
        // in the tab methods, searches the tela_conteudo_html layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        ((TextView)findViewById(R.id.titulo)).setText("Rotavírus Humano G1P1 (VORH)");

        ((TextView)findViewById(R.id.autor)).setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");
        ((TextView)findViewById(R.id.data)).setText("Jan. 02, 2023");

        ((TextView)findViewById(R.id.citacao)).setText("A vacina contra rotavírus humano é constituída por vírus vivos atenuados, que protege contra as gastroenterites causadas pelo patógeno. Sua aplicação é via oral, em duas doses.");

        // Each call appends to criar_aba, so this sequence fixes the on-screen order: the six tabs
        // in this order, then the ad container last.
        indicacao();
        doses();
        apres();
        contra();
        admi();
        consev();
        loadNativeAd();

        ((TextView) findViewById(R.id.bibliografia)).setText("Bibliografia:\n\n"
                + "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de"
                + " Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para Vacinação. "
                + "Brasília: Ministério da Saúde, 2014. \n\n"
                + "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa"
                + " Referente ao Calendario Nacional de Vacinação. Brasília:"
                + " Ministério da Saúde, 2022."
                +"Disponível em: <https://www.gov.br/saude/pt-br/assuntos/saude-de-a-a-z/c/calendario-nacional-de-vacinacao/calendario-vacinal-2022/anexo-calendario-de-vacinacao-da-crianca_atualizado_-final-20-09-2022.pdf>.\n\n"
                +"CALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. "
                +"Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>.\n\n"
                +"CALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. "
                +"Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n");

        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(this::voltar);

        // modo invertido
        SharedPreferences settings = getSharedPreferences("MODE", MODE_PRIVATE);
        // Reads the darkMode flag from the private MODE preferences, which is false when it was
        // never written. Here it only chooses the flip button's icon.
        boolean dark = settings.getBoolean("darkMode", false);

        // The flip toggle is looked up once and reused for both the icon choice and the listener
        // below.
        final ToggleButton flip = findViewById(R.id.flip);
        if (dark) {
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }
        // The listener is attached after the icon is chosen. From then on, invertido turns each
        // change of the toggle into an orientation request.
        flip.setOnCheckedChangeListener(this::invertido);
    }
}

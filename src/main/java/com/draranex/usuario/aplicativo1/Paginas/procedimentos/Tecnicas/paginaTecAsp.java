/*
 * Builds a single procedure page. onCreate fills the header text views of the shared layout, then
 * appends a checklist section, three HTML text sections and a native ad block, in call order, to
 * the container found by R.id.criar_aba. It then sets the bibliography, the back button and an
 * orientation toggle. Each section pairs a ToggleButton with a content frame: checking shows the
 * frame, unchecking hides it, and tapping the open frame unchecks the toggle so it collapses
 * again. Back, from either the on-screen button or the system key, opens the procedure list and
 * finishes this page.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas;

import android.annotation.SuppressLint;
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
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Proced;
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

public class paginaTecAsp extends AppCompatActivity {

    /**
     * Set only by addFragment to the list inside the checklist section, so it stays null until
     * that method runs.
     */
    ListView checkList;

    /**
     * Section headings, applied in turn by addFragment through addFragment3; local TextViews there
     * reuse these names, so the fields are read through paginaTecAsp.this.
     */
    String titulo1 = "Materiais", titulo2 = "Objetivos e Aplicações", titulo3 = "Preparação",
            titulo4 = "Aspiração de Nasofaringe";

    /**
     * The container every add method appends to; each method looks it up again, so they work in
     * any order after setContentView, and the order of calls decides the order on screen.
     */
    private LinearLayout linear;

    /**
     * Checked requests landscape and unchecked requests portrait; the button argument is not read.
     * Unchecking locks portrait rather than returning to free rotation.
     */
    private void setLandscape(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE so a collapsed section takes no space in the vertical
     * layout.
     */
    private static void frameCheck (LinearLayout frame, CompoundButton button, boolean isChecked) {
        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecking fires the toggle's checked-change listener, which calls frameCheck and hides the
     * frame; if the toggle is already unchecked the state does not change and no listener runs.
     */
    private static void buttonCheck (ToggleButton button, View view) {
        button.setChecked(false);
    }

    private static void frameCheck1 (LinearLayout frame, CompoundButton button, boolean isChecked) {
        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }

    private static void buttonCheck1 (ToggleButton button, View view) {
        button.setChecked(false);
    }

    private static void frameCheck2 (LinearLayout frame, CompoundButton button, boolean isChecked) {
        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }
    private static void buttonCheck2 (ToggleButton button, View view) {
        button.setChecked(false);
    }

    private static void frameCheck3 (LinearLayout frame, CompoundButton button, boolean isChecked) {
        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }

    private static void buttonCheck3 (ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Expects the inflated ad layout to contain R.id.my_template; the white-background style is
     * set before the ad is attached.
     */
    private static void populateNativeAd(LinearLayout layout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = layout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Routes the on-screen back button through onBackPressed so both exits open the same list and
     * finish this page.
     */
    private void cancel(View view) {
        onBackPressed();
    }

    public void addFragment() {

        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails fast with NullPointerException if the inflater service is missing, instead of
        // failing later at inflate.
        Objects.requireNonNull(inflater);
        // Inflated with a null parent, so the root's layout_* attributes from XML are not turned
        // into layout params; addView then gives it the container's default LinearLayout params.
        @SuppressLint("InflateParams") LinearLayout addView = (LinearLayout)inflater.inflate(R.layout.fragmento_aba_check, null);
        linear = findViewById(R.id.criar_aba);
        linear.addView(addView);

        TextView titulo1 = addView.findViewById(R.id.titu_aba);
        titulo1.setText(paginaTecAsp.this.titulo1);

        checkList = addView.findViewById(R.id.list_check);

        String[] array_cheklist = new String[] { "Luva Estéril", "Gaze Estéril", "Sonda de Aspiração nº 12 ou 14",
                "Frasco de Água destilada/ Soro Fisiológico", "Fonte de Vácuo/ Aspirador Portátil", "Saco de Lixo",
                "Coletor de Aspiração", "EPIs: Mascara, Gorro, Óculos e Avental", "Papel Toalha"
        };

        ArrayAdapter<String> adp = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_checked,
                array_cheklist);
        checkList.setAdapter(adp);


        // Size the list to the total height of its items
        int totalHeight = 0;
        for (int i = 0; i < adp.getCount(); i++) {
            // Each row is built without a recycled view and measured with UNSPECIFIED specs, which
            // yields its natural height independent of the list's width.
            View mView = adp.getView(i, null, checkList);

            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            totalHeight += mView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = checkList.getLayoutParams();
        // Dividers sit only between rows, so there are count − 1 of them; for example, 9 rows
        // measured at 48 px with 2 px dividers give 9×48 + 8×2 = 448 px, enough to show every row
        // without the list scrolling.
        params.height = totalHeight + (checkList.getDividerHeight() * (adp.getCount() - 1));
        checkList.setLayoutParams(params);
        checkList.requestLayout();

        ToggleButton botao_aba = addView.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = addView.findViewById(R.id.frame_aba);
        // Sections start collapsed; the listener reacts only to later changes of the toggle.
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> paginaTecAsp.frameCheck(frame_aba, buttonView, isChecked));

        frame_aba.setOnClickListener(v -> paginaTecAsp.buttonCheck(botao_aba, v));
    }

    public void addFragment1() {

        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout addView = (LinearLayout)inflater.inflate(R.layout.fragmento_aba_retr, null);
        linear = findViewById(R.id.criar_aba);
        linear.addView(addView);

        TextView titulo2 = addView.findViewById(R.id.titu_aba);
        titulo2.setText(paginaTecAsp.this.titulo2);

        // The body text comes from the PSA_1 string resource, parsed as HTML.
        TextView textohtml = addView.findViewById(R.id.texto_html);

        // API 24 and up use the two-argument fromHtml with compact mode; older versions only have
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textohtml.setText(Html.fromHtml(getString(R.string.PSA_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textohtml.setText(Html.fromHtml(getString(R.string.PSA_1)));
        }

        ToggleButton botao_aba = addView.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = addView.findViewById(R.id.frame_aba);
        frame_aba.setVisibility(View.GONE);
        // The lambdas capture this section's own toggle and frame, so opening one section never
        // affects another.
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> paginaTecAsp.frameCheck1(frame_aba, buttonView, isChecked));

        frame_aba.setOnClickListener(v -> paginaTecAsp.buttonCheck1(botao_aba, v));
    }

    public void addFragment2() {

        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout addView = (LinearLayout)inflater.inflate(R.layout.fragmento_aba_retr, null);
        linear = findViewById(R.id.criar_aba);
        linear.addView(addView);

        TextView titulo3 = addView.findViewById(R.id.titu_aba);
        titulo3.setText(paginaTecAsp.this.titulo3);

        TextView textohtml = addView.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textohtml.setText(Html.fromHtml(getString(R.string.PSA_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textohtml.setText(Html.fromHtml(getString(R.string.PSA_2)));
        }

        ToggleButton botao_aba = addView.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = addView.findViewById(R.id.frame_aba);
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> paginaTecAsp.frameCheck2(frame_aba, buttonView, isChecked));

        frame_aba.setOnClickListener(v -> paginaTecAsp.buttonCheck2(botao_aba, v));
    }

    public void addFragment3() {

        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout addView = (LinearLayout)inflater.inflate(R.layout.fragmento_aba_retr, null);
        linear = findViewById(R.id.criar_aba);
        linear.addView(addView);

        TextView titulo4 = addView.findViewById(R.id.titu_aba);
        // The last text section takes titulo4 as heading and its body from PSA_3, with the same
        // version split as the others.
        titulo4.setText(paginaTecAsp.this.titulo4);

        TextView textohtml = addView.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textohtml.setText(Html.fromHtml(getString(R.string.PSA_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textohtml.setText(Html.fromHtml(getString(R.string.PSA_3)));
        }

        ToggleButton botao_aba = addView.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = addView.findViewById(R.id.frame_aba);
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> paginaTecAsp.frameCheck3(frame_aba, buttonView, isChecked));

        frame_aba.setOnClickListener(v -> paginaTecAsp.buttonCheck3(botao_aba, v));
    }

    public void addFragmentAd() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout addView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        linear = findViewById(R.id.criar_aba);
        linear.addView(addView);

        // Initializes the Mobile Ads SDK on every call; the load below is requested without
        // waiting for initialization to complete.
        MobileAds.initialize(this);
        // The ad unit id comes from R.string.nativeUnit; both callbacks run later, once the
        // request completes, and reach the template through the captured addView.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(unifiedNativeAd -> paginaTecAsp.populateNativeAd(addView, unifiedNativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // On failure the template is hidden so no empty ad box stays on the page;
                        // on success populateNativeAd fills it instead.
                        TemplateView nativead = addView.findViewById(R.id.my_template);
                        nativead.setVisibility(View.GONE);
                    }
                })
                .build();
        // Building the loader fetches nothing; the request starts only here.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Back opens the procedure list with a new intent instead of calling super, so this activity
     * is finished explicitly afterwards.
     */
    @Override
    public void onBackPressed() {
        Intent intent2 = new Intent(paginaTecAsp.this, Lista_Proced.class);
        startActivity(intent2);
        // Placed right after startActivity so the slide animation applies to this transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: every findViewById below and in the add methods searches this layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView title = findViewById(R.id.titulo);
        title.setText("Aspiração de Orofaringe e Nasofaringe");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. Paulo Andrade");

        TextView data = findViewById(R.id.data);
        data.setText("Fev. 22, 2019");

        TextView cit = findViewById(R.id.citacao);
        cit.setText ("A aspiração das Vias Aéreas consiste na remoção de secreções por meio de sucção das Vias Aéreas Superiores (VAS – cavidade nasal, laringe, faringe) e/ou Vias Aéreas Inferiores (VAI - traqueia).");

        // Call order sets the on-screen order of the sections, since each appends to the end of
        // the container.
        addFragment ();
        addFragment1 ();
        addFragment2 ();
        addFragment3 ();
        addFragmentAd ();

        TextView bio = findViewById(R.id.bibliografia);
        bio.setText ("Bibliografia:\n\nPOTTER, P., PERRY, A. G. Fundamentos de enfermagem. 8 ed. Rio de Janeiro: Elsevier, 2013.\n");

        ImageButton btn_cancel = findViewById(R.id.voltar);
        btn_cancel.setOnClickListener(v -> paginaTecAsp.this.cancel (v));

        // Reads the darkMode flag from the private MODE preferences, false when absent, only to
        // choose the flip button's icon; the theme itself is not changed here.
        SharedPreferences pre = getSharedPreferences("MODE", MODE_PRIVATE);

        boolean modeNight = pre.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);

        if(modeNight) {
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }

        // The toggle state drives the requested orientation through setLandscape.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> paginaTecAsp.this.setLandscape(buttonView, isChecked));
    }
}

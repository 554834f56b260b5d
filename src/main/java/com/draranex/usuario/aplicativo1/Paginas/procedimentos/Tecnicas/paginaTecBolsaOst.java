/*
 * Shows a procedure page built on a shared layout. onCreate sets the header texts, then appends a
 * checklist section, two HTML text sections and a native ad block, in that order, to the
 * R.id.criar_aba container, and finishes with the bibliography, a back button and an orientation
 * toggle. Each section's ToggleButton shows or hides its content frame, and a tap on the open
 * frame unchecks the toggle, which collapses it through the same listener. Leaving the page, by
 * button or system back, starts the procedure list and finishes this activity.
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

public class paginaTecBolsaOst extends AppCompatActivity {

    /**
     * Holds the checklist ListView once addFragment has run; it is null before that.
     */
    ListView checkList;

    /**
     * Headings for the three sections, read through paginaTecBolsaOst.this because the add methods
     * declare locals with the same names.
     */
    String titulo1 = "Materiais", titulo2 = "Cuidados Básicos", titulo3 = "Procedimento";

    /**
     * Reassigned by each add method from the same id; every section goes into this one container,
     * appended in call order.
     */
    private LinearLayout linear;

    /**
     * VISIBLE when checked and GONE when unchecked, so a closed section occupies no height.
     */
    private static void frameCheck (LinearLayout frame, CompoundButton button, boolean isChecked) {
        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * setChecked notifies the toggle's listener only on a real change, so a tap on an open frame
     * collapses it through frameCheck, while an already closed toggle stays as it is.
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

    /**
     * Styles the template with a white main background before attaching the ad; the layout passed
     * in must contain R.id.my_template.
     */
    private static void populateNativeAd(LinearLayout layout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = layout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Lets the on-screen back button share onBackPressed, so both exits behave the same.
     */
    private void cancel(View view) {
        onBackPressed();
    }

    /**
     * Requests a fixed orientation from the toggle state; unchecking pins portrait instead of
     * restoring free rotation.
     */
    private void setLandscape(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void addFragment() {

        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws at once if the inflater service is unavailable rather than at the inflate call.
        Objects.requireNonNull(inflater);
        // With a null parent the root's XML layout params are dropped, and addView supplies the
        // container's defaults.
        @SuppressLint("InflateParams") LinearLayout addView = (LinearLayout)inflater.inflate(R.layout.fragmento_aba_check, null);
        linear = findViewById(R.id.criar_aba);
        linear.addView(addView);

        TextView titulo1 = addView.findViewById(R.id.titu_aba);
        titulo1.setText(paginaTecBolsaOst.this.titulo1);

        checkList = addView.findViewById(R.id.list_check);

        // Fifteen entries, shown in array order as checked-style rows.
        String[] array_cheklist = new String[] { "Bandeja", "Bolsa de Ostomia", "Clampe para a Bolsa",
                "Guia para medir estoma", "Papel toalha", "Tesoura curva", "Caneta", "Luvas de procedimento",
                "Compressas macias", "Gazes", "Sabonete neutro", "Bacia com água morna", "Comadre", "Saco de lixo",
                "Touca e Máscara"
        };

        ArrayAdapter<String> adp = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_checked,
                array_cheklist);
        checkList.setAdapter(adp);


        // Size the list to the total height of its items
        int totalHeight = 0;
        for (int i = 0; i < adp.getCount(); i++) {
            View mView = adp.getView(i, null, checkList);

            // Unconstrained specs give each row its natural height, which is summed below.
            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            totalHeight += mView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = checkList.getLayoutParams();
        // Rows plus the dividers between them: for example, 15 rows at 48 px with 1 px dividers
        // give 720 + 14 = 734 px, so every row shows at once.
        params.height = totalHeight + (checkList.getDividerHeight() * (adp.getCount() - 1));
        checkList.setLayoutParams(params);
        checkList.requestLayout();

        ToggleButton botao_aba = addView.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = addView.findViewById(R.id.frame_aba);
        // Hidden at start so the section opens collapsed.
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> paginaTecBolsaOst.frameCheck(frame_aba, buttonView, isChecked));

        frame_aba.setOnClickListener(v -> paginaTecBolsaOst.buttonCheck(botao_aba, v));
    }

    public void addFragment1() {

        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout addView = (LinearLayout)inflater.inflate(R.layout.fragmento_aba_retr, null);
        linear = findViewById(R.id.criar_aba);
        linear.addView(addView);

        TextView titulo2 = addView.findViewById(R.id.titu_aba);
        titulo2.setText(paginaTecBolsaOst.this.titulo2);

        TextView textohtml = addView.findViewById(R.id.texto_html);

        // FROM_HTML_MODE_COMPACT exists from API 24; below that the one-argument fromHtml parses
        // PST_1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textohtml.setText(Html.fromHtml(getString(R.string.PST_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textohtml.setText(Html.fromHtml(getString(R.string.PST_1)));
        }


        ToggleButton botao_aba = addView.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = addView.findViewById(R.id.frame_aba);
        frame_aba.setVisibility(View.GONE);
        // The lambdas capture this section's toggle and frame, keeping each section independent of
        // the others.
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> paginaTecBolsaOst.frameCheck1(frame_aba, buttonView, isChecked));

        frame_aba.setOnClickListener(v -> paginaTecBolsaOst.buttonCheck1(botao_aba, v));
    }

    public void addFragment2() {

        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout addView = (LinearLayout)inflater.inflate(R.layout.fragmento_aba_retr, null);
        linear = findViewById(R.id.criar_aba);
        linear.addView(addView);

        TextView titulo3 = addView.findViewById(R.id.titu_aba);
        titulo3.setText(paginaTecBolsaOst.this.titulo3);

        TextView textohtml = addView.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Second text section, whose body comes from PST_2 with the same version split.
            textohtml.setText(Html.fromHtml(getString(R.string.PST_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textohtml.setText(Html.fromHtml(getString(R.string.PST_2)));
        }

        ToggleButton botao_aba = addView.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = addView.findViewById(R.id.frame_aba);
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> paginaTecBolsaOst.frameCheck2(frame_aba, buttonView, isChecked));

        frame_aba.setOnClickListener(v -> paginaTecBolsaOst.buttonCheck2(botao_aba, v));
    }

    public void addFragmentAd() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout addView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        linear = findViewById(R.id.criar_aba);
        linear.addView(addView);

        // Runs the SDK initialization on each call; the load below does not wait for it.
        MobileAds.initialize(this);
        // The unit id comes from nativeUnit; a loaded ad goes to populateNativeAd with the
        // captured addView, which holds the template.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(unifiedNativeAd -> paginaTecBolsaOst.populateNativeAd(addView, unifiedNativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // A failed load hides the template so no blank box remains; a successful
                        // one goes through populateNativeAd.
                        TemplateView nativead = addView.findViewById(R.id.my_template);
                        nativead.setVisibility(View.GONE);
                    }
                })
                .build();
        // No request is made until this call.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Back starts the procedure list instead of calling super, so this activity is finished
     * explicitly afterwards.
     */
    @Override
    public void onBackPressed() {
        Intent intent2 = new Intent(paginaTecBolsaOst.this, Lista_Proced.class);
        startActivity(intent2);
        // Called immediately after startActivity so the slide animation applies to this switch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede every findViewById, including those in the add methods.
        setContentView(R.layout.tela_conteudo_html);

        TextView title = findViewById(R.id.titulo);
        title.setText("Troca de Bolsa de Ostomia");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. Paulo Andrade");

        TextView data = findViewById(R.id.data);
        data.setText("Mar. 23, 2020");

        TextView cit = findViewById(R.id.citacao);
        cit.setText ("A colostomia e a Ileostomia são tipos de ostomia que consistem na ligação do intestino diretamente à parede do abdômen, permitindo a saída de fezes para uma bolsa, quando o intestino não pode ficar ligado ao ânus. Isto normalmente acontece após cirurgias para tratar problemas no intestino, como câncer ou diverticulite, por exemplo.");

        // This order sets the section order on screen, because each call appends to the end of the
        // container.
        addFragment();
        addFragment1();
        addFragment2 ();
        addFragmentAd ();

        TextView bio = findViewById(R.id.bibliografia);
        bio.setText ("Bibliografia:\n\nGEOVANINI, T. (Org.) Tratado de feridas e curativos: enfoque multiprofissional. São Paulo: Rideel, 2014.\n\nSANTOS, V. L. C. G.; CESARETTI, I. U. R. Assistência de Estomaterapia: Cuidando do Ostomizado. São Paulo: Atheneu, 2005.\n\nPOTTER, P., PERRY, A. G. Fundamentos de enfermagem. 8 ed. Rio de Janeiro: Elsevier, 2013.\n");

        ImageButton btn_cancel = findViewById(R.id.voltar);
        btn_cancel.setOnClickListener(v -> paginaTecBolsaOst.this.cancel (v));

        // The darkMode flag, false when unset, only selects the flip button's drawable.
        SharedPreferences pre = getSharedPreferences("MODE", MODE_PRIVATE);

        boolean modeNight = pre.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);

        if(modeNight) {
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Toggling rotates the page through setLandscape.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> paginaTecBolsaOst.this.setLandscape(buttonView, isChecked));
    }
}

/*
 * Shows a reference screen for one physical-exam procedure on the shared tela_conteudo_html
 * layout. onCreate fills the header texts, then appends three collapsible sections to the
 * criar_aba container in call order: a checkable materials list, then two sections whose bodies
 * are HTML from string resources. Each section layout holds a toggle (botao_aba) and a body frame
 * (frame_aba). The toggle's checked state drives the frame's visibility, and tapping an open frame
 * unchecks the toggle. A flip toggle switches the requested orientation, and onBackPressed, also
 * reached from the on-screen back button, opens Lista_Proced and closes this screen.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Proced;
import com.draranex.usuario.aplicativo1.R;

import java.util.Objects;

public class teste_ex extends AppCompatActivity {

    /**
     * List inside the materials section; only addMaterialsTab assigns it, and it then resizes it
     * to fit every row.
     */
    ListView checkList;
    /**
     * Reassigned by every add method from criar_aba, so each add call needs setContentView to have
     * run first.
     */
    private LinearLayout tabContainer;

    /**
     * Written into each section's titu_aba TextView as its heading.
     */
    String materialsTitle = "Materiais";
    String inspectionTitle = "Inspeção";
    String palpationTitle = "Palpação";

    /**
     * Checked shows the body frame; unchecked uses GONE rather than INVISIBLE, so the closed
     * section takes no space in the container.
     */
    private static void setMaterialsFrameVisibility(LinearLayout frame_materiais, CompoundButton buttonView, boolean isChecked) {
        frame_materiais.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses by unchecking the toggle instead of hiding the frame directly; setChecked fires
     * the toggle's change listener, which hides the frame, so button state and visibility stay in
     * step.
     */
    private static void collapseMaterialsToggle(ToggleButton botao_materiais, View v) {
        botao_materiais.setChecked(false);
    }

    /**
     * Same show/hide rule as the materials section, applied to the inspection frame.
     */
    private static void setInspectionFrameVisibility(LinearLayout frame_inspecao, CompoundButton buttonView, boolean isChecked) {
        frame_inspecao.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking triggers setInspectionFrameVisibility through the listener, which hides the
     * frame.
     */
    private static void collapseInspectionToggle(ToggleButton botao_inspecao, View v) {
        botao_inspecao.setChecked(false);
    }

    /**
     * Same show/hide rule, applied to the palpation frame.
     */
    private static void setPalpationFrameVisibility(LinearLayout frame_palpacao, CompoundButton buttonView, boolean isChecked) {
        frame_palpacao.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking triggers setPalpationFrameVisibility through the listener.
     */
    private static void collapsePalpationToggle(ToggleButton botao_palpacao, View v) {
        botao_palpacao.setChecked(false);
    }

    /**
     * Sends the on-screen back button through onBackPressed, so it takes the same route as system
     * back.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Unchecking requests portrait rather than the orientation the screen had before, so either
     * toggle state leaves the orientation fixed.
     */
    private void setLandscapeOnCheck(CompoundButton buttonView, boolean isChecked) {
        // If the button is checked, set it to landscape mode
        if (isChecked) {
            this.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Appends the materials section: inflates fragmento_aba_check, adds it at the end of
     * criar_aba, fills its checkable list from a fixed array, gives the list a height that fits
     * all rows, then wires the collapse toggle. Inflating with a null root drops the XML root's
     * layout_ attributes, so the container's default layout params apply when it is added.
     */
    public void addMaterialsTab() {
        LayoutInflater vi = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException here if the inflater service is missing, rather than failing
        // later at inflate.
        Objects.requireNonNull(vi);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        View view = (LinearLayout) vi.inflate(R.layout.fragmento_aba_check, null);
        // find the ViewGroup for the tabs
        tabContainer = this.findViewById(R.id.criar_aba);
        // add the tab to the container
        this.tabContainer.addView(view);

        // pass on the tab_name title
        TextView tabButton = view.findViewById(R.id.titu_aba);
        tabButton.setText(materialsTitle);

        // Encontrar a listview para alterar seu tamanho
        checkList = view.findViewById(R.id.list_check);
        // Rows appear in this order; the height loop below uses getCount, so adding or removing
        // entries needs no other change.
        String[] values = new String[]{
                "Prontuário do cliente",
                "Caneta azul ou preta",
                "Lápis e/ou chumaço de algodão ou monofilamento",
                "Bandeja",
                "Álcool 70%",
                "Luva de procedimento",
                "Biombo (se necessário)",
                "Caderneta para anotação"
        };

        // simple_list_item_checked gives each row a check mark the user can toggle.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(teste_ex.this, android.R.layout.simple_list_item_checked, values);

        // Toda essa parte é relativa para implementar o tamanho necessário para listview
        checkList.setAdapter(adapter);

        // Sums the rows' natural heights; measure(0, 0) passes UNSPECIFIED for both dimensions, so
        // each row reports its unconstrained height.
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View mView = adapter.getView(i, null, checkList);
            mView.measure(0, 0);
            totalHeight += mView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = checkList.getLayoutParams();
        // Dividers sit only between rows, hence count minus one. Example: 8 rows of 48 px with a 2
        // px divider give 8*48 + 2*7 = 398 px.
        params.height = totalHeight + (checkList.getDividerHeight() * (adapter.getCount() - 1));
        checkList.setLayoutParams(params);
        checkList.requestLayout();

        // Looked up in this section's own view, because every section reuses the ids botao_aba and
        // frame_aba; an activity-wide lookup would return the first section's views.
        ToggleButton botao_materiais = view.findViewById(R.id.botao_aba);
        final LinearLayout frame_materiais = view.findViewById(R.id.frame_aba);
        // Each section starts collapsed.
        frame_materiais.setVisibility(View.GONE);

        botao_materiais.setOnCheckedChangeListener((buttonView, isChecked) -> setMaterialsFrameVisibility(frame_materiais, buttonView, isChecked));

        frame_materiais.setOnClickListener(v -> collapseMaterialsToggle(botao_materiais, v));

    }
    /**
     * Appends a text section from fragmento_aba_retr titled inspectionTitle, with the EFT_1 HTML
     * as its body and the same collapse wiring as the materials section.
     */
    @SuppressLint("SetTextI18n")
    public void addInspectionTab() {
        LayoutInflater vi = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(vi);
        View view = (LinearLayout) vi.inflate(R.layout.fragmento_aba_retr, null);
        // find the ViewGroup for the tabs
        tabContainer = this.findViewById(R.id.criar_aba);
        // add the tab to the container
        this.tabContainer.addView(view);

        // pass on the tab_name title
        TextView tabButton = view.findViewById(R.id.titu_aba);
        tabButton.setText(inspectionTitle);

        TextView inspection = view.findViewById(R.id.texto_html);
        // On API 24 and up, each FROM_HTML_SEPARATOR_LINE_BREAK flag separates that block element
        // with one newline instead of the legacy two.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            inspection.setText(Html.fromHtml(getString(R.string.EFT_1),Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        } else {
            // Below API 24 the one-argument fromHtml uses legacy spacing, so blocks show wider
            // gaps there.
            @SuppressWarnings("deprecation")
            Spanned result = Html.fromHtml(getString(R.string.EFT_1));
            inspection.setText(result);
        }

        ToggleButton botao_inspecao = view.findViewById(R.id.botao_aba);
        final LinearLayout frame_inspecao = view.findViewById(R.id.frame_aba);
        frame_inspecao.setVisibility(View.GONE);

        botao_inspecao.setOnCheckedChangeListener((buttonView, isChecked) -> setInspectionFrameVisibility(frame_inspecao, buttonView, isChecked));

        frame_inspecao.setOnClickListener(v -> collapseInspectionToggle(botao_inspecao, v));

    }

    /**
     * Same as addInspectionTab, but with palpationTitle and the EFT_2 HTML.
     */
    @SuppressLint("SetTextI18n")
    public void addPalpationTab() {
        LayoutInflater vi = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(vi);
        View view = (LinearLayout) vi.inflate(R.layout.fragmento_aba_retr, null);
        // find the ViewGroup for the tabs
        tabContainer = this.findViewById(R.id.criar_aba);
        // add the tab to the container
        this.tabContainer.addView(view);

        // pass on the tab_name title
        TextView tabButton = view.findViewById(R.id.titu_aba);
        tabButton.setText(palpationTitle);

        TextView palpation = view.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            palpation.setText(Html.fromHtml(getString(R.string.EFT_2),Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        } else {
            @SuppressWarnings("deprecation")
            Spanned result = Html.fromHtml(getString(R.string.EFT_2));
            palpation.setText(result);
        }

        ToggleButton botao_palpacao = view.findViewById(R.id.botao_aba);
        final LinearLayout frame_palpacao = view.findViewById(R.id.frame_aba);
        frame_palpacao.setVisibility(View.GONE);

        botao_palpacao.setOnCheckedChangeListener((buttonView, isChecked) -> setPalpationFrameVisibility(frame_palpacao, buttonView, isChecked));

        frame_palpacao.setOnClickListener(v -> collapsePalpationToggle(botao_palpacao, v));

    }

    /**
     * Opens a new Lista_Proced, sets the slide transition, then finishes so this screen leaves the
     * back stack. overridePendingTransition must follow startActivity to apply to that transition.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(teste_ex.this, Lista_Proced.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Exame Físico Tegumentar");
        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. Paula Ramos");

        TextView data = findViewById(R.id.data);
        data.setText("Dez. 11, 2019");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("O exame físico de pele e anexos é necessário para avaliação do sistema tegumentar, detecção de alterações e reconhecimento de sinais que possam refletir alterações sistêmicas. Para isso, emprega-se as técnicas de inspeção e palpação da pele e inspeção de mucosas, cabelos e unhas.");

        // Each call appends at the end of criar_aba, so this call order is the on-screen order of
        // the sections.
        addMaterialsTab();
        addInspectionTab();
        addPalpationTab();

        TextView biblio = findViewById(R.id.bibliografia);
        biblio.setText("Bibliografia:\n\nBARROS; Cols. Anamnese e exame físico. 3° Edição. São Paulo: Artmed, 2016.");

        ImageButton botao_voltar = findViewById(R.id.voltar);
        botao_voltar.setOnClickListener(this::onBackClicked);

        // Reads darkMode from the private MODE preferences, defaulting to false when never saved;
        // it only picks the flip button's icon.
        SharedPreferences myPrefs = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean escuro = myPrefs.getBoolean("darkMode", false);


        // Find the button
        ToggleButton rotacao = findViewById(R.id.flip);
        // Change the background for the button
        rotacao.setBackgroundResource(escuro ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // Set a listener for the button
        rotacao.setOnCheckedChangeListener(this::setLandscapeOnCheck);
    }
}

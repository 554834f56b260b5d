/*
 * Shows the medication checklist page on the shared tela_conteudo_html layout. onCreate sets fixed
 * header texts, then addNineRightsTab appends one collapsible tab whose list of nine numbered
 * entries is sized to show all rows at once. The tab toggle shows or hides the body, and clicking
 * the open body unchecks the toggle, which hides it through that same listener. Back, by button or
 * system key, opens the medication list and finishes this page, and a flip toggle fixes landscape
 * or portrait.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.medicamento;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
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

import com.draranex.usuario.aplicativo1.Lista.Lista_Medic;
import com.draranex.usuario.aplicativo1.R;

import java.util.Objects;

public class paginamedcerto extends AppCompatActivity {
    /**
     * Assigned in addNineRightsTab; it stays null before that method runs.
     */
    ListView checkList;

    /**
     * Checked shows the body; unchecked sets GONE so the body takes no layout space. The button
     * argument is not read.
     */
    private static void toggleChecklistBody(LinearLayout body, CompoundButton button, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        body.setVisibility(visibility);
    }

    /**
     * Unchecking fires the toggle's change listener, which does the actual hiding of the body.
     */
    private static void resetChecklistToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Sends the back image button through onBackPressed, so both back paths navigate the same way.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Checked requests landscape and unchecked requests portrait, so the orientation is fixed
     * either way.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        int orientation = isChecked
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setRequestedOrientation(orientation);
    }

    /**
     * Must run after setContentView, because it looks up criar_aba in the activity layout and
     * appends the tab there.
     */
    public void addNineRightsTab() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails at once if the inflater service is unavailable, instead of failing later at
        // inflate.
        Objects.requireNonNull(inflater);
        // A null root leaves the view without layout params until addView attaches it; the
        // annotation only silences lint.
        @SuppressLint("InflateParams")
        LinearLayout tabView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_check, null);
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(tabView);

        TextView tabTitle = tabView.findViewById(R.id.titu_aba);
        tabTitle.setText("Os 9 Certos");

        checkList = tabView.findViewById(R.id.list_check);
        String[] lista = {"1 - Paciente Certo", "2 - Medicamento certo", "3 - Via Certa", "4 - Hora Certa", "5 - Dose Certa", "6 - Registro Certo", "7 - Ação Certa", "8 - Forma Farmacêutica Certa", "9 - Monitoramento Certo"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, lista);
        checkList.setAdapter(adapter);

        // definindo altura da lista de acordo com nº de itens.
        int totalHeight = 0;
        // Each row is built without a recycled view and measured with unspecified specs (0, 0) to
        // get its natural height.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, checkList);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = checkList.getLayoutParams();
        // Nine rows plus eight dividers between them: 9h + 8d for row height h and divider d.
        params.height = totalHeight + (checkList.getDividerHeight() * (adapter.getCount() - 1));
        checkList.setLayoutParams(params);
        checkList.requestLayout();

        ToggleButton toggleButton = tabView.findViewById(R.id.botao_aba);
        LinearLayout body = tabView.findViewById(R.id.frame_aba);

        // Starts collapsed, so only the header shows until the toggle is checked.
        body.setVisibility(View.GONE);

        // The lambdas capture this tab's own body and button.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleChecklistBody(body, buttonView, isChecked));
        body.setOnClickListener(v -> resetChecklistToggle(toggleButton, v));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Lista_Medic.class);
        startActivity(intent);
        // Must follow startActivity to affect that transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView header = findViewById(R.id.titulo);
        header.setText("Os 9 Certos na Administração de Medicamentos");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: IBSP - Instituto Brasileiro de Segurança do Paciente");

        TextView data = findViewById(R.id.data);
        data.setText("Dez. 11, 2019");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A administração de medicamentos além de ser uma das atividades mais sérias e de grande responsabilidade para a equipe de enfermagem é uma das etapas da terapia medicamentosa mais importante. Para a sua execução é necessário que vários princípios científicos associados a um sistema de medicação seguro sejam aplicados, juntamente com processos desenvolvidos para dificultar o surgimento de erros - Parecer COREN – BA Nº 021/23");

        addNineRightsTab();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nIBSP - Instituto Brasileiro de Segurança do Paciente. Administração segura de medicamentos depende dos 9 certos. Disponível em <https://www.segurancadopaciente.com.br/seguranca-e-gestao/administracao-segura-de-medicamentos-depende-dos-9-certos/>. Acesso em: 01 de Mar de 2020.\n");

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onBackClicked);

        // The darkMode flag from the MODE preferences, false when unset, only chooses the flip
        // icon variant.
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkMode = prefs.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener(this::toggleOrientation);
    }
}

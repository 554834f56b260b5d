/*
 * Builds the lesson list for one course: onCreate sets the header texts, then appends nine lesson
 * rows and one flashcards row to the R.id.criar_aba container, in call order, so the flashcards
 * row comes last. Each lesson row inflates frag_itemlista, is filled from its
 * titleAulaN/durationAulaN pair and an "Aula N" label, and on tap opens its own C_LPP activity
 * with a slide animation. The flashcards row reads progress and deck size from the "lista2"
 * preferences, opens CardsActivity through an activity-result launcher, and updateProgress raises
 * the shown and stored values when that screen returns RESULT_OK. Back, from the header button or
 * the system, replaces this screen with a new menu_cursos.
 */
package com.draranex.usuario.aplicativo1.cursos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.Flashcards.CardsActivity;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Objects;

public class listaCurso extends AppCompatActivity {

    /**
     * Reassigned by every add method to the same lookup of R.id.criar_aba, so it always points at
     * the one list container once any row has been added.
     */
    private LinearLayout container;

    // Variáveis de cada aba
   String titleAula1 = "As 3 Fases da Cicatrização";
    /**
     * Each titleAulaN/durationAulaN pair feeds only addLessonN; durations are display text and are
     * not added up anywhere, so the course total shown in menu_cursos is a separate literal.
     */
    String durationAula1 = "30min";
    String titleAula2 = "O que são Lesões por Pressão?";
    String durationAula2 = "30min";
    String titleAula3 = "Classificação das LPPs";
    String durationAula3 = "40min";
    String titleAula4 = "Avaliação das LPP";
    String durationAula4 = "40min";
    String titleAula5 = "A importância do Estado Nutricional";
    String durationAula5 = "25min";
    String titleAula6 = "Reposicionamento do Paciente";
    String durationAula6 = "30min";
    String titleAula7 = "Avaliação da Lesão";
    String durationAula7 = "45min";
    String titleAula8 = "Técnica de Curativo";
    String durationAula8 = "45min";
    String titleAula9 = "Papel do Enfermeiro";
    String durationAula9 = "20min";



    /**
     * Inflated with a null parent, so the row root's layout_ attributes are dropped and addView
     * gives it the container's default layout params. The row is appended, so rows appear in the
     * order these methods run.
     */
    public void addLesson1() {
        // Lógica para adicionar cada item (exemplo)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException at once if the service lookup yields null, instead of
        // failing inside inflate.
        Objects.requireNonNull(inflater);
        // The cast needs the root of frag_itemlista to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        // The container must exist in the layout set in onCreate, so this method only works after
        // setContentView(R.layout.tela_listafrag).
        container = findViewById(R.id.criar_aba);
        container.addView(tab);

        // Lookups go through tab, not the activity, because every row reuses the same ids;
        // searching the activity would find the first row's views.
        TextView titText = tab.findViewById(R.id.tituItem);
        titText.setText(titleAula1);
        TextView txtDuration = tab.findViewById(R.id.descItem);
        txtDuration.setText(durationAula1);
        TextView txtCount = tab.findViewById(R.id.TxtIr);
        txtCount.setText("Aula 1");
        CardView cardItem = tab.findViewById(R.id.fundoCardLista);
        // The clicked view is handed to openLpp01, which ignores it.
        cardItem.setOnClickListener(this::openLpp01);
    }

    /**
     * Calls registerForActivityResult, which AndroidX only allows before the activity reaches
     * STARTED, so this method must run during onCreate; calling it later throws
     * IllegalStateException.
     */
    public void addFlashcardsItem(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.frag_itemcard, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tab);

        LinearProgressIndicator trackBar = tab.findViewById(R.id.barra);

        //definindo a elevação da card
        View elevacao = tab.findViewById(R.id.view3);
        elevacao.setElevation(2f);

        //definindo o titulo
        TextView titText = tab.findViewById(R.id.tituItem);
        titText.setText("Flashcards: Lesão por Pressão");

        //dados salvos de progresso do card
        TextView txtCardCount = tab.findViewById(R.id.descItem);
        TextView txtProgress = tab.findViewById(R.id.txtProgresso);
        SharedPreferences prefs = getSharedPreferences("lista2", Context.MODE_PRIVATE);

        // Defaults apply until a result has stored values: with nothing saved the row reads "62
        // Cards" and "0 / 62".
        int progressoSalvo = prefs.getInt("progresso", 0);
        int tamanhoMaxSalvo = prefs.getInt("tamanhoMaximo", 62);

        txtCardCount.setText(tamanhoMaxSalvo+" Cards");
        txtProgress.setText(progressoSalvo+" / "+tamanhoMaxSalvo);

        trackBar.setProgress(progressoSalvo);
        trackBar.setMax(tamanhoMaxSalvo);

        ImageView imgCard = tab.findViewById(R.id.imgConcl);
        // The check icon is chosen only here, on exact equality such as 62 / 62; updateProgress
        // never touches imgCard, so reaching the end during this visit shows the icon only once
        // the row is built again.
        if(progressoSalvo==tamanhoMaxSalvo){
            imgCard.setImageResource(R.drawable.vetor_check_on);
        }

        // The lambda captures progressoSalvo and tamanhoMaxSalvo as read at build time;
        // updateProgress rereads the preferences and uses these only as fallbacks.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result->{updateProgress(progressoSalvo, trackBar, txtProgress,prefs, tamanhoMaxSalvo, txtCardCount, result);}
        );//lê o resultado do card flashcards

        CardView cardItem = tab.findViewById(R.id.fundoCardLista);
        // The clicked view is passed so openFlashcards can build its Intent from the view's
        // context.
        cardItem.setOnClickListener(v -> {
            openFlashcards(launcher, v);
        });
    }

    public void addLesson2() {
        // Lógica para adicionar cada item (exemplo)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tab);

        TextView titText = tab.findViewById(R.id.tituItem);
        titText.setText(titleAula2);
        TextView txtDuration = tab.findViewById(R.id.descItem);
        txtDuration.setText(durationAula2);
        TextView txtCount = tab.findViewById(R.id.TxtIr);
        txtCount.setText("Aula 2");
        CardView cardItem = tab.findViewById(R.id.fundoCardLista);
        cardItem.setOnClickListener(this::openLpp02);
    }

    public void addLesson3() {
        // Lógica para adicionar cada item (exemplo)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tab);

        TextView titText = tab.findViewById(R.id.tituItem);
        titText.setText(titleAula3);
        TextView txtDuration = tab.findViewById(R.id.descItem);
        txtDuration.setText(durationAula3);
        TextView txtCount = tab.findViewById(R.id.TxtIr);
        txtCount.setText("Aula 3");
        CardView cardItem = tab.findViewById(R.id.fundoCardLista);
        cardItem.setOnClickListener(this::openLpp03);
    }

    public void addLesson4() {
        // Lógica para adicionar cada item (exemplo)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tab);

        TextView titText = tab.findViewById(R.id.tituItem);
        titText.setText(titleAula4);
        TextView txtDuration = tab.findViewById(R.id.descItem);
        txtDuration.setText(durationAula4);
        TextView txtCount = tab.findViewById(R.id.TxtIr);
        txtCount.setText("Aula 4");
        CardView cardItem = tab.findViewById(R.id.fundoCardLista);
        cardItem.setOnClickListener(this::openLpp04);
    }

    public void addLesson5() {
        // Lógica para adicionar cada item (exemplo)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tab);

        TextView titText = tab.findViewById(R.id.tituItem);
        titText.setText(titleAula5);
        TextView txtDuration = tab.findViewById(R.id.descItem);
        txtDuration.setText(durationAula5);
        TextView txtCount = tab.findViewById(R.id.TxtIr);
        txtCount.setText("Aula 5");
        CardView cardItem = tab.findViewById(R.id.fundoCardLista);
        cardItem.setOnClickListener(this::openLpp05);
    }

    public void addLesson6() {
        // Lógica para adicionar cada item (exemplo)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tab);

        TextView titText = tab.findViewById(R.id.tituItem);
        titText.setText(titleAula6);
        TextView txtDuration = tab.findViewById(R.id.descItem);
        txtDuration.setText(durationAula6);
        TextView txtCount = tab.findViewById(R.id.TxtIr);
        txtCount.setText("Aula 6");
        CardView cardItem = tab.findViewById(R.id.fundoCardLista);
        cardItem.setOnClickListener(this::openLpp06);
    }

    public void addLesson7() {
        // Lógica para adicionar cada item (exemplo)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tab);

        TextView titText = tab.findViewById(R.id.tituItem);
        titText.setText(titleAula7);
        TextView txtDuration = tab.findViewById(R.id.descItem);
        txtDuration.setText(durationAula7);
        TextView txtCount = tab.findViewById(R.id.TxtIr);
        txtCount.setText("Aula 7");
        CardView cardItem = tab.findViewById(R.id.fundoCardLista);
        cardItem.setOnClickListener(this::openLpp07);
    }

    public void addLesson8() {
        // Lógica para adicionar cada item (exemplo)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tab);

        TextView titText = tab.findViewById(R.id.tituItem);
        titText.setText(titleAula8);
        TextView txtDuration = tab.findViewById(R.id.descItem);
        txtDuration.setText(durationAula8);
        TextView txtCount = tab.findViewById(R.id.TxtIr);
        txtCount.setText("Aula 8");
        CardView cardItem = tab.findViewById(R.id.fundoCardLista);
        cardItem.setOnClickListener(this::openLpp08);
    }

    public void addLesson9() {
        // Lógica para adicionar cada item (exemplo)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tab);

        TextView titText = tab.findViewById(R.id.tituItem);
        titText.setText(titleAula9);
        TextView txtDuration = tab.findViewById(R.id.descItem);
        txtDuration.setText(durationAula9);
        TextView txtCount = tab.findViewById(R.id.TxtIr);
        txtCount.setText("Aula 9");
        CardView cardItem = tab.findViewById(R.id.fundoCardLista);
        cardItem.setOnClickListener(this::openLpp09);
    }

    /**
     * Each openLppNN starts its lesson activity and then replaces the default transition;
     * overridePendingTransition has to come right after startActivity to affect it. This screen
     * stays on the back stack beneath the lesson.
     */
    private void openLpp01(View v) {
        Intent intent = new Intent(this, C_LPP_01.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openLpp02(View v) {
        Intent intent = new Intent(this, C_LPP_02.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openLpp03(View v) {
        Intent intent = new Intent(this, C_LPP_03.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openLpp04(View v) {
        Intent intent = new Intent(this, C_LPP_04.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openLpp05(View v) {
        Intent intent = new Intent(this, C_LPP_05.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openLpp06(View v) {
        Intent intent = new Intent(this, C_LPP_06.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openLpp07(View v) {
        Intent intent = new Intent(this, C_LPP_07.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openLpp08(View v) {
        Intent intent = new Intent(this, C_LPP_08.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openLpp09(View v) {
        Intent intent = new Intent(this, C_LPP_09.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Launches through the launcher registered in addFlashcardsItem, not startActivity, so the
     * returned progress reaches updateProgress; the "selection" extra carries "LP".
     */
    private void openFlashcards(ActivityResultLauncher<Intent> launcher, View v) {
        Intent intent = new Intent(v.getContext(), CardsActivity.class);
        intent.putExtra("selection", "LP");
        launcher.launch(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Static, so the callback works only with the values passed in. The comparisons use the
     * progress and maximum stored when the result arrives, so an earlier result in the same
     * session counts too. Stored values only ever go up. For example, with 10 / 62 saved and a
     * result of 15 / 62, the bar shows 15, the text reads "15 / 62" and 15 is stored; the maximum
     * is left alone.
     */
    private static void updateProgress(int progressoSalvo, LinearProgressIndicator trackBar, TextView txtProgress, SharedPreferences prefs, int tamanhoMaxSalvo, TextView txtCardCount, ActivityResult result ) {

        // Any result code other than RESULT_OK, such as a cancel, leaves the screen and the stored
        // values unchanged.
        if(result.getResultCode()==RESULT_OK){
            Intent data = result.getData();
            if(data!=null){
                int progresso = data.getIntExtra("progresso", 0);
                // Missing extras read as 0, which cannot exceed stored values of 0 or more, so a
                // result without them changes nothing.
                int tamanhoMaximo = data.getIntExtra("tamanhoMaximo", 0);
                // Stored values win over the captured ones, because earlier results in this
                // session may already have raised them.
                progressoSalvo = prefs.getInt("progresso", progressoSalvo);
                tamanhoMaxSalvo = prefs.getInt("tamanhoMaximo", tamanhoMaxSalvo);

                if(progresso>progressoSalvo){
                    trackBar.setProgress(progresso);
                    // The divisor is the larger of the new and stored maximum, so the text is
                    // right even if the second block does not run. With 10 / 62 stored and a
                    // result of 15 / 70, this shows "15 / 70", and the second block then raises
                    // the bar maximum and rewrites the same text.
                    txtProgress.setText(progresso+" / "+Math.max(tamanhoMaximo, tamanhoMaxSalvo));
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("progresso", progresso);
                    editor.apply();
                }

                // Checked on its own, so the deck size can grow without progress growing. With 20
                // / 62 stored and a result of 5 / 70, the count reads "70 Cards", the text "20 /
                // 70", and only the maximum is stored.
                if(tamanhoMaximo>tamanhoMaxSalvo){
                    txtCardCount.setText(tamanhoMaximo+" Cards");
                    trackBar.setMax(tamanhoMaximo);
                    txtProgress.setText(Math.max(progresso, progressoSalvo)+" / "+tamanhoMaximo);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("tamanhoMaximo", tamanhoMaximo);
                    editor.apply();
                }
            }
        }
    }

    /**
     * Sends the header button through the same override as the system back key, so both take the
     * same route.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * super is not called, so this screen is finished explicitly. Each back press starts a fresh
     * menu_cursos in its place.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, menu_cursos.class);
        startActivity(intent);
        // The reverse slide pair makes the menu appear to come back from the left.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the add methods, since each looks up criar_aba inside this layout.
        setContentView(R.layout.tela_listafrag);

        // Atualizar os campos dinamicamente com variáveis
        TextView titulo1 = findViewById(R.id.tituLista);
        String title = "Manejo de Lesões por Pressão (LPP)";
        titulo1.setText(title);
        TextView titulo2 = findViewById(R.id.subTituLista);
        String subtitle = "Da Prevenção ao Tratamento";
        titulo2.setText(subtitle);

        // Adicionar dinamicamente as abas do curso
        addLesson1();
        addLesson2();
        addLesson3();
        addLesson4();
        addLesson5();
        addLesson6();
        addLesson7();
        addLesson8();
        addLesson9();
        // Called last so the flashcards row follows the nine lessons, and from onCreate so its
        // result launcher is registered before the activity starts.
        addFlashcardsItem();

        //definindo botão voltar
        ImageButton back = findViewById(R.id.voltar);
        // The header label under the back button names the screen it leads to.
        back.setOnClickListener(this::goBack);
        TextView backToTxt = findViewById(R.id.tituMenuVol);
        backToTxt.setText("Cursos");
    }
}

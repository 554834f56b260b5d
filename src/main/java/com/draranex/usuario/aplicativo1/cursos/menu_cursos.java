/*
 * Shows the course menu: onCreate sets the layout, wires the back button, appends one course card
 * to lista_cursos and hides the cards title and the slide_Curso list. The card's image and its
 * button both open listaCurso with the same slide transition. Back runs the default handling and
 * then brings menu_App forward, by reordering the task on API 30 and below and by starting it with
 * a slide transition above that.
 */
package com.draranex.usuario.aplicativo1.cursos;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.R;

import java.util.Objects;

public class menu_cursos extends AppCompatActivity {

    private LinearLayout container;

    RecyclerView slideList;

    /*------------------------------------------------------------------------------
    *A partir daqui serão atribuídos os métodos para abertura de um curso específico
    */

    public void addCourseItem() {
        // Lógica para adicionar cada item (exemplo)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Null parent, so the card root's layout_ attributes are dropped and the container's
        // defaults apply on addView.
        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.frag_itemcurso, null);
        container = findViewById(R.id.lista_cursos);
        container.addView(tab);

        TextView txtTitle = tab.findViewById(R.id.titu_curso);
        txtTitle.setText("Manejo de Lesões\npor Pressão (LPPs)");
        TextView txtDurationTitle = tab.findViewById(R.id.num_aulas);
        txtDurationTitle.setText("09 aulas");
        TextView txtDurationText = tab.findViewById(R.id.tempo_curso);
        // Fixed text; it is not computed from the lesson durations in listaCurso.
        txtDurationText.setText("Tempo estimado: 5h 50min");
        ImageView imgCape = tab.findViewById(R.id.img_capa_curso);
        imgCape.setImageResource(R.drawable.icone_curativo);

        // The cover image and the button are two tap targets with the same result.
        ImageView imgB = tab.findViewById(R.id.btn_curso);
        imgB.setOnClickListener(this::openCourseCard);

        Button btn = tab.findViewById(R.id.btnCurso);
        btn.setOnClickListener(this::openCourseButton);
    }

    private void openCourseCard(View v){
        Intent intent = new Intent(this, listaCurso.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openCourseButton(View v){
        Intent intent = new Intent(this, listaCurso.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void goBack(View v){
        onBackPressed();
    }

    @Override
    public void onBackPressed(){
        // The default handling runs first and finishes this screen; the lines below only add the
        // move to menu_App.
        super.onBackPressed();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            Intent intent = new Intent(this, menu_App.class);
            // REORDER_TO_FRONT brings an existing menu_App in the task to the top instead of
            // stacking a new one; with no instance present a new one starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(intent, 0);
        }else{
            Intent intent = new Intent(this, menu_App.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_curso);

        //definindo botão voltar
        ImageButton back = findViewById(R.id.voltar);
        // Routed through onBackPressed so the header button and the system back key do the same
        // thing.
        back.setOnClickListener(this::goBack);

        // Adicionar dinamicamente os cursos disponíveis ao curso
        addCourseItem();

        //ocultando titulo de cards e pagina
        TextView cardTitulo = findViewById(R.id.tituCardCurso);
        cardTitulo.setVisibility(View.GONE);
        slideList = findViewById(R.id.slide_Curso);
        // Only hidden here; no data is bound to this list in this class.
        slideList.setVisibility(View.GONE);
    }
}

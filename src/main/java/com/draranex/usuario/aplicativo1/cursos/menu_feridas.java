package com.draranex.usuario.aplicativo1.cursos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.draranex.usuario.aplicativo1.R;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import slider.SliderAdapter;

public class menu_feridas extends AppCompatActivity {

    RecyclerView courseRecycler;
    SliderAdapter adapter;
    private LinearLayout courseListLayout;
    LinearLayoutManager layoutManager;
    private Timer slideTimer;

    //chamar tela especifica do curso
    private void openCourse(View view) {
        // The clicked view is not used. The parameter only makes the method fit the click listener
        // for the method reference.
        Intent intent = new Intent(this, listaCurso.class);
        startActivity(intent);
        // Must come right after startActivity to apply to this transition.
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    //funcao de retorno
    private void onBackButtonClick(View view) {
        // Goes through the overridden onBackPressed so the on-screen button and the system back
        // key lead to the same screen.
        onBackPressed();
    }

    /**
     * Each call builds a new layout manager and adapter and starts another Timer.
     */
    private void startAutoSlide() {
        // Cria um LayoutManager para gerenciar a orientação dos itens (horizontal ou vertical)
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        courseRecycler.setLayoutManager(layoutManager);

        // Cria um adaptador e define-o para o RecyclerView
        adapter = new SliderAdapter(this);
        courseRecycler.setAdapter(adapter);

        // Adiciona um SnapHelper para alinhar os itens corretamente
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(courseRecycler);

        // Inicia a autoatualização do slide
        slideTimer = new Timer();
        slideTimer.schedule(new TimerTask() {
            // Runs every 7000 ms starting with no delay, so the first step fires right away, and
            // hands each step to the main thread. With 3 items the target goes 0→1, 1→2, 2→0. With
            // 0 items the test is false, so the target is always 0.
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Obtém a posição atual do slide
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // Calcula a posição do próximo item (volta ao início no último)
                    int nextItem = (firstVisibleItem < adapter.getItemCount() - 1) ? firstVisibleItem + 1 : 0;

                    // Rola para o próximo item
                    layoutManager.smoothScrollToPosition(courseRecycler, new RecyclerView.State(), nextItem);
                });
            }
        }, 0, 7000); // Intervalo de atualização em milissegundos (neste caso, 7 segundos)
    }

    //gerar card de curso dentro da tela
    public void addCourseItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout courseItem = (LinearLayout) inflater.inflate(R.layout.frag_itemcurso,null);

        // Each call appends one more card, so calling it twice shows the course twice.
        courseListLayout = findViewById(R.id.lista_cursos);
        courseListLayout.addView(courseItem);

        TextView titu_curso = courseItem.findViewById(R.id.titu_curso);
        titu_curso.setText("Manejo de Lesões\npor Pressão");

        TextView num_aulas = courseItem.findViewById(R.id.num_aulas);
        num_aulas.setText("10 aulas");

        TextView tempo_curso = courseItem.findViewById(R.id.tempo_curso);
        tempo_curso.setText("4h 50min");

        ImageView img_capa = courseItem.findViewById(R.id.img_capa_curso);
        img_capa.setBackgroundResource(R.drawable.icone_bandaid);

        ImageView btn_curso = courseItem.findViewById(R.id.btn_curso);
        btn_curso.setOnClickListener(this::openCourse);
    }

    //função do botão voltar
    @Override
    public void onBackPressed() {
        // super is not called, so this screen is finished explicitly. Each back press starts a new
        // menu_cursos in its place.
        Intent intent = new Intent(this, menu_cursos.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override
    protected void onDestroy() {
        slideTimer.cancel();
        super.onDestroy();
    }

    //estrutura de inicialização
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_curso);

        TextView tituCard_curso = findViewById(R.id.tituCardCurso);
        tituCard_curso.setText("Tratamento de Feridas");

        ImageButton voltar_curso = findViewById(R.id.voltar);
        voltar_curso.setOnClickListener(this::onBackButtonClick);

        addCourseItem();
        // Must be assigned before startAutoSlide, which uses courseRecycler straight away.
        courseRecycler = findViewById(R.id.slide_Curso);
        startAutoSlide();
    }
}

package com.draranex.usuario.aplicativo1.Flashcards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Objects;

import app.cards.RewardCounter;

/**
 * Screen that lists the flashcard decks as rows in the criar_aba container. Each row has a
 * progress bar and there is also a plays counter row and a native ad row. Each deck keeps its
 * progress in its own preferences file, lista1 to lista8, and there is one row and one result
 * launcher per deck.
 */
public class listaCards extends AppCompatActivity {
    /**
     * Row titles, each set on one deck row's tituItem label. They affect display only.
     */
    String titleRandom = "Aleatório";
    String titlePressureInjuries = "Lesões por Pressão";
    String titleCardiology = "Cardiologia";
    String titleHypertension = "Hipertensão Arterial";
    String titleEcg = "Eletrocardiografia (ECG)";
    String titleSemiology = "Semiologia Geral";
    String titleImmunology = "Imunologia";
    String titlePreHospital = "Atendimento Pré-Hospitalar (APH)";
    private LinearLayout tabContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every row is added into views from this layout, so it must be set before any of the
        // calls below.
        setContentView(R.layout.tela_listafrag);


        TextView tItulo = findViewById(R.id.tituLista);
        tItulo.setText("FlashCards");

        TextView sTitulo = findViewById(R.id.subTituLista);
        sTitulo.setText("Memorize temas importantes");

        // This runs before the add calls so the counter row becomes the first child of criar_aba.
        // The other rows follow in the order of the calls below, which puts the ad row fifth,
        // between hypertension and ECG.
        refreshPlaysCounter();
        // Every add method registers an activity result launcher, and that is allowed only before
        // the activity reaches STARTED. These calls must stay in onCreate and run once per
        // instance. Called later, registration throws IllegalStateException, and repeated calls
        // would also add duplicate rows.
        addRandomCard();
        addPressureCard();
        addCardioCard();
        addHypertensionCard();
        addNativeAdCard();
        addEcgCard();
        addSemiologyCard();
        addImmunologyCard();
        addAphCard();

        ImageButton voltar;
        voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(v -> {
            handleBackClick(v);
        });

        TextView tituMenuVol = findViewById(R.id.tituMenuVol);
        tituMenuVol.setText("Menu");
    }


    /**
     * onResume also runs right after onCreate, so on first start the counter is refreshed twice.
     * The null check in refreshPlaysCounter keeps the second call from adding another counter row.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Atualiza o contador de jogadas sempre que a Activity volta ao primeiro plano
        refreshPlaysCounter();
    }

    /**
     * The on-screen back arrow goes through onBackPressed so it leaves by the same path as the
     * system back key.
     */
    private void handleBackClick(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen first; the menu is then opened in its place.
        super.onBackPressed();

        // Up to Android 11 (API 30) an existing menu instance is brought to the front instead of
        // creating another one. On later versions a new menu activity is started every time, with
        // a slide animation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            Intent intent = new Intent(this, menu_App.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(intent, 0);
        } else {
            Intent intent = new Intent(this, menu_App.class);
            startActivity(intent);
            // The animation must follow the start call to apply to that transition.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }


    /**
     * Atualiza o texto do contador de jogadas e o botão "Pro Cards"
     * com base no valor atual de RewardCounter.
     */
    public void refreshPlaysCounter() {
        // Read on every refresh, so the display shows the value at the moment the screen is built
        // or resumed.
        int valorAtual = RewardCounter.getReward(this);
        String novoTexto = String.valueOf(valorAtual);

        // Se a referência ainda não existir, inflamos o layout de contagem e mantemos o ponteiro
        if (tabContainer == null) {
            LayoutInflater inflater =
                    (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(inflater);
            // With a null root, the inflated root's layout_* attributes are not applied, and
            // addView gives it default LinearLayout parameters. The same holds for every row
            // below.
            LinearLayout itemContainer =
                    (LinearLayout) inflater.inflate(R.layout.frag_cont_jogadas, null);

            // This also sets the field every add method reassigns; all of them point it at the
            // same container.
            tabContainer = findViewById(R.id.criar_aba);
            tabContainer.addView(itemContainer);
        }

        // tabContainer.findViewById searches every row in child order. The counter row is the
        // first child, so its numJogadas is the view found.
        TextView textoView = tabContainer.findViewById(R.id.numJogadas);
        textoView.setText(novoTexto);

        // Atualiza a visibilidade do botão "Pro Cards" conforme necessário
        TextView btnPro = tabContainer.findViewById(R.id.btn_pro_cards);
        // Reset to hidden on every refresh so the button disappears again once the count rises
        // above zero.
        btnPro.setVisibility(View.GONE);

        // The button shows only when the count is exactly 0; any other value, negative included,
        // leaves it hidden. The listener set here stays attached after the button is hidden again,
        // but a GONE view receives no clicks.
        if (valorAtual == 0) {
            btnPro.setVisibility(View.VISIBLE);
            btnPro.setOnClickListener(this::openStore);
        }
    }


    /**
     * Adds the row for the mixed deck (selection GERAL), backed by lista1, showing 321 cards until
     * a larger size is reported back.
     */
    public void addRandomCard(){

        // Obtem o Layout inflater
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflar o layout de interação na aba
        Objects.requireNonNull(inflater);
        // Each call inflates a fresh row, so the views captured below belong only to this row and
        // its result callback.
        LinearLayout itemContainer = (LinearLayout) inflater.inflate(R.layout.frag_itemcard, null);

        // Encontrar o LinearLayout onde a aba sera criada
        tabContainer = findViewById(R.id.criar_aba);

        // Adiciona as abas no layout
        tabContainer.addView(itemContainer);

        //-------------------------------------------------------------////

        //coloca a barra de progresso no layout
        LinearProgressIndicator bar = itemContainer.findViewById(R.id.barra);

        View sombra = itemContainer.findViewById(R.id.view3);
        // setElevation takes pixels, not dp. 2 px is about 0.67 dp on a 3x density screen, so the
        // shadow depth varies with density.
        sombra.setElevation(2);

        TextView infoTem = itemContainer.findViewById(R.id.tituItem);
        infoTem.setText(titleRandom);

        TextView infoDesc = itemContainer.findViewById(R.id.descItem);

        TextView infoProgr = itemContainer.findViewById(R.id.txtProgresso);

        ImageView img = itemContainer.findViewById(R.id.img_capa_card);
        img.setImageResource(R.drawable.icone_aleatorio);

        // lista1 belongs to this deck only. Its keys, progresso and tamanhoMaximo, are the same
        // names read from the result extras below.
        SharedPreferences sharedPreferences1 = getSharedPreferences("lista1", MODE_PRIVATE);
        int progresso1 = sharedPreferences1.getInt("progresso", 0);
        // 321 is the size shown until a larger one has been saved; progress defaults to 0.
        int tamanhoMaximo1 = sharedPreferences1.getInt("tamanhoMaximo", 321);

        // Coloca a descrição com número de cards no layout
        infoDesc.setText(tamanhoMaximo1 + " Cards");

        // Coloca o progresso com quantidade de cards marcados no layout
        infoProgr.setText(  progresso1 +" / " + tamanhoMaximo1 );

        //Atualiza o máximo da barra de progresso
        bar.setMax(tamanhoMaximo1);

        //Atualiza a barra de progresso
        bar.setProgress(progresso1);

        //--------------------------------------------------------------////

        if (progresso1 == tamanhoMaximo1){
            // The check icon is set only when saved progress equals the saved size exactly. With
            // the defaults (0 of 321) it stays off. This is evaluated once per row, so finishing
            // the deck while this screen is open shows the icon only after the screen is rebuilt.
            ImageView imgCheck = itemContainer.findViewById(R.id.imgConcl);
            imgCheck.setImageResource(R.drawable.vetor_check_on);
        }

        // Define a ação a ser executada quando a tela de cards retornar
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any result other than RESULT_OK, such as leaving the cards screen with the
                    // back key, changes nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // Missing extras come back as 0. Stored values start at non-negative
                            // defaults and are only ever replaced by larger ones, so 0 never
                            // passes the checks below and nothing is saved.
                            int progresso = data.getIntExtra("progresso", 0);
                            int tamanhoMaximo = data.getIntExtra("tamanhoMaximo", 0);

                            // Verifica se o progresso ou o tamanho máximo foram alterados
                            if (progresso > sharedPreferences1.getInt("progresso", progresso1)) {
                                // Atualiza a barra de progresso
                                bar.setProgress(progresso);

                                // Atualiza o texto de progresso
                                infoProgr.setText(progresso + " / " + sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1));

                                // Salva o progresso no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("progresso", progresso);
                                // apply writes in the background. The row views are updated
                                // directly above, so the display does not wait for the write.
                                editor.apply();
                            }

                            // The deck size also only grows: stored 321 and returned 300 keeps
                            // 321, and returned 330 saves 330 and raises the bar maximum.
                            if (tamanhoMaximo > sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1)) {
                                // Atualiza o tamanho máximo
                                infoDesc.setText(tamanhoMaximo + " Cards");
                                bar.setMax(tamanhoMaximo);

                                // Atualiza o texto de progresso
                                infoProgr.setText(sharedPreferences1.getInt("progresso", progresso1) + " / " + tamanhoMaximo);

                                // Salva o tamanho máximo no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("tamanhoMaximo", tamanhoMaximo);
                                editor.apply();
                            }
                        }
                    }
                }
        );

        //ao clicar o aplicativo abre uma tela
        CardView tela = itemContainer.findViewById(R.id.fundoCardLista);
        // The launcher is captured here, so this row's result always reaches this row's callback.
        tela.setOnClickListener(v -> {
            openGeneralCards(activityResultLauncher, v);
        });

    }

    /**
     * Launches the cards screen with selection GERAL. The launcher routes the result back to the
     * mixed deck row.
     */
    private void openGeneralCards(ActivityResultLauncher<Intent> launcher, View v) {
        Intent intent = new Intent(v.getContext(), CardsActivity.class);
        intent.putExtra("selection", "GERAL");
        launcher.launch(intent);
        // Applied right after launch so the slide animation is used for this transition.
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Adds the pressure injuries row (selection LP), backed by lista2, showing 62 cards until a
     * larger size is reported back. No cover image is set here, so the layout's own image stays.
     */
    public void addPressureCard(){

        // Obtem o Layout inflater
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflar o layout de interação na aba
        Objects.requireNonNull(inflater);
        LinearLayout itemContainer = (LinearLayout) inflater.inflate(R.layout.frag_itemcard, null);

        // Encontrar o LinearLayout onde a aba sera criada
        tabContainer = findViewById(R.id.criar_aba);

        // Adiciona as abas no layout
        tabContainer.addView(itemContainer);

        //-------------------------------------------------------------////

        //coloca a barra de progresso no layout
        LinearProgressIndicator bar = itemContainer.findViewById(R.id.barra);

        View sombra = itemContainer.findViewById(R.id.view3);
        sombra.setElevation(2);

        TextView infoTem = itemContainer.findViewById(R.id.tituItem);
        infoTem.setText(titlePressureInjuries);

        TextView infoDesc = itemContainer.findViewById(R.id.descItem);

        TextView infoProgr = itemContainer.findViewById(R.id.txtProgresso);

        // lista2 holds only this deck's progresso and tamanhoMaximo.
        SharedPreferences sharedPreferences1 = getSharedPreferences("lista2", MODE_PRIVATE);
        int progresso1 = sharedPreferences1.getInt("progresso", 0);
        int tamanhoMaximo1 = sharedPreferences1.getInt("tamanhoMaximo", 62);

        // Coloca a descrição com número de cards no layout
        infoDesc.setText(tamanhoMaximo1 + " Cards");

        // Coloca o progresso com quantidade de cards marcados no layout
        infoProgr.setText(  progresso1 +" / " + tamanhoMaximo1 );

        //Atualiza o máximo da barra de progresso
        bar.setMax(tamanhoMaximo1);

        //Atualiza a barra de progresso
        bar.setProgress(progresso1);

        //--------------------------------------------------------------////

        if (progresso1 == tamanhoMaximo1){
            // Shown only when saved progress equals saved size, checked once when the row is
            // built.
            ImageView imgCheck = itemContainer.findViewById(R.id.imgConcl);
            imgCheck.setImageResource(R.drawable.vetor_check_on);
        }

        // Define a ação a ser executada quando a tela de cards retornar
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            int progresso = data.getIntExtra("progresso", 0);
                            int tamanhoMaximo = data.getIntExtra("tamanhoMaximo", 0);

                            // Verifica se o progresso ou o tamanho máximo foram alterados
                            if (progresso > sharedPreferences1.getInt("progresso", progresso1)) {
                                // Atualiza a barra de progresso
                                bar.setProgress(progresso);

                                // Atualiza o texto de progresso
                                infoProgr.setText(progresso + " / " + sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1));

                                // Salva o progresso no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("progresso", progresso);
                                editor.apply();
                            }

                            // The size is saved only when it grows past the stored value.
                            if (tamanhoMaximo > sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1)) {
                                // Atualiza o tamanho máximo
                                infoDesc.setText(tamanhoMaximo + " Cards");
                                bar.setMax(tamanhoMaximo);

                                // Atualiza o texto de progresso
                                infoProgr.setText(sharedPreferences1.getInt("progresso", progresso1) + " / " + tamanhoMaximo);

                                // Salva o tamanho máximo no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("tamanhoMaximo", tamanhoMaximo);
                                editor.apply();
                            }
                        }
                    }
                }
        );

        //ao clicar o aplicativo abre uma tela
        CardView tela = itemContainer.findViewById(R.id.fundoCardLista);
        tela.setOnClickListener(v -> {
            openPressureCards(activityResultLauncher, v);
        });

    }

    /**
     * Launches the cards screen with selection LP; the result returns to the pressure injuries
     * row.
     */
    private void openPressureCards(ActivityResultLauncher<Intent> launcher, View v) {
        Intent intent = new Intent(v.getContext(), CardsActivity.class);
        intent.putExtra("selection", "LP");
        launcher.launch(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Adds the cardiology row (selection CA), backed by lista3, showing 66 cards until a larger
     * size is reported back.
     */
    public void addCardioCard(){

        // Obtem o Layout inflater
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflar o layout de interação na aba
        Objects.requireNonNull(inflater);
        LinearLayout itemContainer = (LinearLayout) inflater.inflate(R.layout.frag_itemcard, null);

        // Encontrar o LinearLayout onde a aba sera criada
        tabContainer = findViewById(R.id.criar_aba);

        // Adiciona as abas no layout
        tabContainer.addView(itemContainer);

        //-------------------------------------------------------------////

        //coloca a barra de progresso no layout
        LinearProgressIndicator bar = itemContainer.findViewById(R.id.barra);

        View sombra = itemContainer.findViewById(R.id.view3);
        sombra.setElevation(2);

        TextView infoTem = itemContainer.findViewById(R.id.tituItem);
        infoTem.setText(titleCardiology);

        TextView infoDesc = itemContainer.findViewById(R.id.descItem);

        TextView infoProgr = itemContainer.findViewById(R.id.txtProgresso);

        ImageView img = itemContainer.findViewById(R.id.img_capa_card);
        img.setImageResource(R.drawable.icone_cardio);

        // lista3 holds only this deck's progresso and tamanhoMaximo.
        SharedPreferences sharedPreferences1 = getSharedPreferences("lista3", MODE_PRIVATE);
        int progresso1 = sharedPreferences1.getInt("progresso", 0);
        int tamanhoMaximo1 = sharedPreferences1.getInt("tamanhoMaximo", 66);

        // Coloca a descrição com número de cards no layout
        infoDesc.setText(tamanhoMaximo1 + " Cards");

        // Coloca o progresso com quantidade de cards marcados no layout
        infoProgr.setText(  progresso1 +" / " + tamanhoMaximo1 );

        //Atualiza o máximo da barra de progresso
        bar.setMax(tamanhoMaximo1);

        //Atualiza a barra de progresso
        bar.setProgress(progresso1);

        //--------------------------------------------------------------////

        if (progresso1 == tamanhoMaximo1){
            ImageView imgCheck = itemContainer.findViewById(R.id.imgConcl);
            imgCheck.setImageResource(R.drawable.vetor_check_on);
        }

        // Define a ação a ser executada quando a tela de cards retornar
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            int progresso = data.getIntExtra("progresso", 0);
                            int tamanhoMaximo = data.getIntExtra("tamanhoMaximo", 0);

                            // Verifica se o progresso ou o tamanho máximo foram alterados
                            if (progresso > sharedPreferences1.getInt("progresso", progresso1)) {
                                // Atualiza a barra de progresso
                                bar.setProgress(progresso);

                                // Atualiza o texto de progresso
                                infoProgr.setText(progresso + " / " + sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1));

                                // Salva o progresso no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("progresso", progresso);
                                editor.apply();
                            }

                            // The size is saved only when it grows past the stored value.
                            if (tamanhoMaximo > sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1)) {
                                // Atualiza o tamanho máximo
                                infoDesc.setText(tamanhoMaximo + " Cards");
                                bar.setMax(tamanhoMaximo);

                                // Atualiza o texto de progresso
                                infoProgr.setText(sharedPreferences1.getInt("progresso", progresso1) + " / " + tamanhoMaximo);

                                // Salva o tamanho máximo no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("tamanhoMaximo", tamanhoMaximo);
                                editor.apply();
                            }
                        }
                    }
                }
        );

        //ao clicar o aplicativo abre uma tela
        CardView tela = itemContainer.findViewById(R.id.fundoCardLista);
        tela.setOnClickListener(v -> {
            openCardioCards(activityResultLauncher, v);
        });
    }

    /**
     * Launches the cards screen with selection CA; the result returns to the cardiology row.
     */
    private void openCardioCards(ActivityResultLauncher<Intent> launcher, View v) {
        Intent intent = new Intent(v.getContext(), CardsActivity.class);
        intent.putExtra("selection", "CA");
        launcher.launch(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Adds the hypertension row (selection HA), backed by lista4, showing 62 cards until a larger
     * size is reported back.
     */
    public void addHypertensionCard(){

        // Obtem o Layout inflater
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflar o layout de interação na aba
        Objects.requireNonNull(inflater);
        LinearLayout itemContainer = (LinearLayout) inflater.inflate(R.layout.frag_itemcard, null);

        // Encontrar o LinearLayout onde a aba sera criada
        tabContainer = findViewById(R.id.criar_aba);

        // Adiciona as abas no layout
        tabContainer.addView(itemContainer);

        //-------------------------------------------------------------////

        //coloca a barra de progresso no layout
        LinearProgressIndicator bar = itemContainer.findViewById(R.id.barra);

        View sombra = itemContainer.findViewById(R.id.view3);
        sombra.setElevation(2);

        TextView infoTem = itemContainer.findViewById(R.id.tituItem);
        infoTem.setText(titleHypertension);

        TextView infoDesc = itemContainer.findViewById(R.id.descItem);

        TextView infoProgr = itemContainer.findViewById(R.id.txtProgresso);

        ImageView img = itemContainer.findViewById(R.id.img_capa_card);
        img.setImageResource(R.drawable.icone_esfigmo);

        // lista4 holds only this deck's progresso and tamanhoMaximo.
        SharedPreferences sharedPreferences1 = getSharedPreferences("lista4", MODE_PRIVATE);
        int progresso1 = sharedPreferences1.getInt("progresso", 0);
        int tamanhoMaximo1 = sharedPreferences1.getInt("tamanhoMaximo", 62);

        // Coloca a descrição com número de cards no layout
        infoDesc.setText(tamanhoMaximo1 + " Cards");

        // Coloca o progresso com quantidade de cards marcados no layout
        infoProgr.setText(  progresso1 +" / " + tamanhoMaximo1 );

        //Atualiza o máximo da barra de progresso
        bar.setMax(tamanhoMaximo1);

        //Atualiza a barra de progresso
        bar.setProgress(progresso1);

        //--------------------------------------------------------------////

        if (progresso1 == tamanhoMaximo1){
            ImageView imgCheck = itemContainer.findViewById(R.id.imgConcl);
            imgCheck.setImageResource(R.drawable.vetor_check_on);
        }

        // Define a ação a ser executada quando a tela de cards retornar
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            int progresso = data.getIntExtra("progresso", 0);
                            int tamanhoMaximo = data.getIntExtra("tamanhoMaximo", 0);

                            // Verifica se o progresso ou o tamanho máximo foram alterados
                            if (progresso > sharedPreferences1.getInt("progresso", progresso1)) {
                                // Atualiza a barra de progresso
                                bar.setProgress(progresso);

                                // Atualiza o texto de progresso
                                infoProgr.setText(progresso + " / " + sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1));

                                // Salva o progresso no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("progresso", progresso);
                                editor.apply();
                            }

                            // The size is saved only when it grows past the stored value.
                            if (tamanhoMaximo > sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1)) {
                                // Atualiza o tamanho máximo
                                infoDesc.setText(tamanhoMaximo + " Cards");
                                bar.setMax(tamanhoMaximo);

                                // Atualiza o texto de progresso
                                infoProgr.setText(sharedPreferences1.getInt("progresso", progresso1) + " / " + tamanhoMaximo);

                                // Salva o tamanho máximo no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("tamanhoMaximo", tamanhoMaximo);
                                editor.apply();
                            }
                        }
                    }
                }
        );

        //ao clicar o aplicativo abre uma tela
        CardView tela = itemContainer.findViewById(R.id.fundoCardLista);
        tela.setOnClickListener(v -> {
            openHypertensionCards(activityResultLauncher, v);
        });
    }

    /**
     * Launches the cards screen with selection HA; the result returns to the hypertension row.
     */
    private void openHypertensionCards(ActivityResultLauncher<Intent> launcher, View v) {
        Intent intent = new Intent(v.getContext(), CardsActivity.class);
        intent.putExtra("selection", "HA");
        launcher.launch(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Adds the ECG row (selection ECG), backed by lista5, showing 42 cards until a larger size is
     * reported back.
     */
    public void addEcgCard(){

        // Obtem o Layout inflater
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflar o layout de interação na aba
        Objects.requireNonNull(inflater);
        LinearLayout itemContainer = (LinearLayout) inflater.inflate(R.layout.frag_itemcard, null);

        // Encontrar o LinearLayout onde a aba sera criada
        tabContainer = findViewById(R.id.criar_aba);

        // Adiciona as abas no layout
        tabContainer.addView(itemContainer);

        //-------------------------------------------------------------////

        //coloca a barra de progresso no layout
        LinearProgressIndicator bar = itemContainer.findViewById(R.id.barra);

        View sombra = itemContainer.findViewById(R.id.view3);
        sombra.setElevation(2);

        TextView infoTem = itemContainer.findViewById(R.id.tituItem);
        infoTem.setText(titleEcg);

        TextView infoDesc = itemContainer.findViewById(R.id.descItem);

        TextView infoProgr = itemContainer.findViewById(R.id.txtProgresso);

        ImageView img = itemContainer.findViewById(R.id.img_capa_card);
        img.setImageResource(R.drawable.icone_ecg);

        // lista5 holds only this deck's progresso and tamanhoMaximo.
        SharedPreferences sharedPreferences1 = getSharedPreferences("lista5", MODE_PRIVATE);
        int progresso1 = sharedPreferences1.getInt("progresso", 0);
        int tamanhoMaximo1 = sharedPreferences1.getInt("tamanhoMaximo", 42);

        // Coloca a descrição com número de cards no layout
        infoDesc.setText(tamanhoMaximo1 + " Cards");

        // Coloca o progresso com quantidade de cards marcados no layout
        infoProgr.setText(  progresso1 +" / " + tamanhoMaximo1 );

        //Atualiza o máximo da barra de progresso
        bar.setMax(tamanhoMaximo1);

        //Atualiza a barra de progresso
        bar.setProgress(progresso1);

        //--------------------------------------------------------------////

        if (progresso1 == tamanhoMaximo1){
            ImageView imgCheck = itemContainer.findViewById(R.id.imgConcl);
            imgCheck.setImageResource(R.drawable.vetor_check_on);
        }

        // Define a ação a ser executada quando a tela de cards retornar
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            int progresso = data.getIntExtra("progresso", 0);
                            int tamanhoMaximo = data.getIntExtra("tamanhoMaximo", 0);

                            // Verifica se o progresso ou o tamanho máximo foram alterados
                            if (progresso > sharedPreferences1.getInt("progresso", progresso1)) {
                                // Atualiza a barra de progresso
                                bar.setProgress(progresso);

                                // Atualiza o texto de progresso
                                infoProgr.setText(progresso + " / " + sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1));

                                // Salva o progresso no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("progresso", progresso);
                                editor.apply();
                            }

                            // The size is saved only when it grows past the stored value.
                            if (tamanhoMaximo > sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1)) {
                                // Atualiza o tamanho máximo
                                infoDesc.setText(tamanhoMaximo + " Cards");
                                bar.setMax(tamanhoMaximo);

                                // Atualiza o texto de progresso
                                infoProgr.setText(sharedPreferences1.getInt("progresso", progresso1) + " / " + tamanhoMaximo);

                                // Salva o tamanho máximo no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("tamanhoMaximo", tamanhoMaximo);
                                editor.apply();
                            }
                        }
                    }
                }
        );

        //ao clicar o aplicativo abre uma tela
        CardView tela = itemContainer.findViewById(R.id.fundoCardLista);
        tela.setOnClickListener(v -> {
            openEcgCards(activityResultLauncher, v);
        });
    }

    /**
     * Launches the cards screen with selection ECG; the result returns to the ECG row.
     */
    private void openEcgCards(ActivityResultLauncher<Intent> launcher, View v) {
        Intent intent = new Intent(v.getContext(), CardsActivity.class);
        intent.putExtra("selection", "ECG");
        launcher.launch(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Adds the semiology row (selection SMO), backed by lista6, showing 54 cards until a larger
     * size is reported back.
     */
    public void addSemiologyCard(){

        // Obtem o Layout inflater
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflar o layout de interação na aba
        Objects.requireNonNull(inflater);
        LinearLayout itemContainer = (LinearLayout) inflater.inflate(R.layout.frag_itemcard, null);

        // Encontrar o LinearLayout onde a aba sera criada
        tabContainer = findViewById(R.id.criar_aba);

        // Adiciona as abas no layout
        tabContainer.addView(itemContainer);

        //-------------------------------------------------------------////

        //coloca a barra de progresso no layout
        LinearProgressIndicator bar = itemContainer.findViewById(R.id.barra);

        View sombra = itemContainer.findViewById(R.id.view3);
        sombra.setElevation(2);

        TextView infoTem = itemContainer.findViewById(R.id.tituItem);
        infoTem.setText(titleSemiology);

        TextView infoDesc = itemContainer.findViewById(R.id.descItem);

        TextView infoProgr = itemContainer.findViewById(R.id.txtProgresso);

        ImageView img = itemContainer.findViewById(R.id.img_capa_card);
        img.setImageResource(R.drawable.icone_semio);

        // lista6 holds only this deck's progresso and tamanhoMaximo.
        SharedPreferences sharedPreferences1 = getSharedPreferences("lista6", MODE_PRIVATE);
        int progresso1 = sharedPreferences1.getInt("progresso", 0);
        int tamanhoMaximo1 = sharedPreferences1.getInt("tamanhoMaximo", 54);

        // Coloca a descrição com número de cards no layout
        infoDesc.setText(tamanhoMaximo1 + " Cards");

        // Coloca o progresso com quantidade de cards marcados no layout
        infoProgr.setText(  progresso1 +" / " + tamanhoMaximo1 );

        //Atualiza o máximo da barra de progresso
        bar.setMax(tamanhoMaximo1);

        //Atualiza a barra de progresso
        bar.setProgress(progresso1);

        //--------------------------------------------------------------////

        if (progresso1 == tamanhoMaximo1){
            ImageView imgCheck = itemContainer.findViewById(R.id.imgConcl);
            imgCheck.setImageResource(R.drawable.vetor_check_on);
        }

        // Define a ação a ser executada quando a tela de cards retornar
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            int progresso = data.getIntExtra("progresso", 0);
                            int tamanhoMaximo = data.getIntExtra("tamanhoMaximo", 0);

                            // Verifica se o progresso ou o tamanho máximo foram alterados
                            if (progresso > sharedPreferences1.getInt("progresso", progresso1)) {
                                // Atualiza a barra de progresso
                                bar.setProgress(progresso);

                                // Atualiza o texto de progresso
                                infoProgr.setText(progresso + " / " + sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1));

                                // Salva o progresso no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("progresso", progresso);
                                editor.apply();
                            }

                            // The size is saved only when it grows past the stored value.
                            if (tamanhoMaximo > sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1)) {
                                // Atualiza o tamanho máximo
                                infoDesc.setText(tamanhoMaximo + " Cards");
                                bar.setMax(tamanhoMaximo);

                                // Atualiza o texto de progresso
                                infoProgr.setText(sharedPreferences1.getInt("progresso", progresso1) + " / " + tamanhoMaximo);

                                // Salva o tamanho máximo no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("tamanhoMaximo", tamanhoMaximo);
                                editor.apply();
                            }
                        }
                    }
                }
        );

        //ao clicar o aplicativo abre uma tela
        CardView tela = itemContainer.findViewById(R.id.fundoCardLista);
        tela.setOnClickListener(v -> {
            openSemiologyCards(activityResultLauncher, v);
        });
    }

    /**
     * Launches the cards screen with selection SMO; the result returns to the semiology row.
     */
    private void openSemiologyCards(ActivityResultLauncher<Intent> launcher, View v) {
        Intent intent = new Intent(v.getContext(), CardsActivity.class);
        intent.putExtra("selection", "SMO");
        launcher.launch(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Adds the immunology row (selection IMU), backed by lista7, showing 40 cards until a larger
     * size is reported back.
     */
    public void addImmunologyCard(){

        // Obtem o Layout inflater
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflar o layout de interação na aba
        Objects.requireNonNull(inflater);
        LinearLayout itemContainer = (LinearLayout) inflater.inflate(R.layout.frag_itemcard, null);

        // Encontrar o LinearLayout onde a aba sera criada
        tabContainer = findViewById(R.id.criar_aba);

        // Adiciona as abas no layout
        tabContainer.addView(itemContainer);

        //-------------------------------------------------------------////

        //coloca a barra de progresso no layout
        LinearProgressIndicator bar = itemContainer.findViewById(R.id.barra);

        View sombra = itemContainer.findViewById(R.id.view3);
        sombra.setElevation(2);

        TextView infoTem = itemContainer.findViewById(R.id.tituItem);
        infoTem.setText(titleImmunology);

        TextView infoDesc = itemContainer.findViewById(R.id.descItem);

        TextView infoProgr = itemContainer.findViewById(R.id.txtProgresso);

        ImageView img = itemContainer.findViewById(R.id.img_capa_card);
        img.setImageResource(R.drawable.icone_imuno);

        // lista7 holds only this deck's progresso and tamanhoMaximo.
        SharedPreferences sharedPreferences1 = getSharedPreferences("lista7", MODE_PRIVATE);
        int progresso1 = sharedPreferences1.getInt("progresso", 0);
        int tamanhoMaximo1 = sharedPreferences1.getInt("tamanhoMaximo", 40);

        // Coloca a descrição com número de cards no layout
        infoDesc.setText(tamanhoMaximo1 + " Cards");

        // Coloca o progresso com quantidade de cards marcados no layout
        infoProgr.setText(  progresso1 +" / " + tamanhoMaximo1 );

        //Atualiza o máximo da barra de progresso
        bar.setMax(tamanhoMaximo1);

        //Atualiza a barra de progresso
        bar.setProgress(progresso1);

        //--------------------------------------------------------------////

        if (progresso1 == tamanhoMaximo1){
            ImageView imgCheck = itemContainer.findViewById(R.id.imgConcl);
            imgCheck.setImageResource(R.drawable.vetor_check_on);
        }

        // Define a ação a ser executada quando a tela de cards retornar
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            int progresso = data.getIntExtra("progresso", 0);
                            int tamanhoMaximo = data.getIntExtra("tamanhoMaximo", 0);

                            // Verifica se o progresso ou o tamanho máximo foram alterados
                            if (progresso > sharedPreferences1.getInt("progresso", progresso1)) {
                                // Atualiza a barra de progresso
                                bar.setProgress(progresso);

                                // Atualiza o texto de progresso
                                infoProgr.setText(progresso + " / " + sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1));

                                // Salva o progresso no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("progresso", progresso);
                                editor.apply();
                            }

                            // The size is saved only when it grows past the stored value.
                            if (tamanhoMaximo > sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1)) {
                                // Atualiza o tamanho máximo
                                infoDesc.setText(tamanhoMaximo + " Cards");
                                bar.setMax(tamanhoMaximo);

                                // Atualiza o texto de progresso
                                infoProgr.setText(sharedPreferences1.getInt("progresso", progresso1) + " / " + tamanhoMaximo);

                                // Salva o tamanho máximo no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("tamanhoMaximo", tamanhoMaximo);
                                editor.apply();
                            }
                        }
                    }
                }
        );

        //ao clicar o aplicativo abre uma tela
        CardView tela = itemContainer.findViewById(R.id.fundoCardLista);
        tela.setOnClickListener(v -> {
            openImmunologyCards(activityResultLauncher, v);
        });
    }

    /**
     * Launches the cards screen with selection IMU; the result returns to the immunology row.
     */
    private void openImmunologyCards(ActivityResultLauncher<Intent> launcher, View v) {
        Intent intent = new Intent(v.getContext(), CardsActivity.class);
        intent.putExtra("selection", "IMU");
        launcher.launch(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Adds the pre-hospital care row (selection APH), backed by lista8, showing 36 cards until a
     * larger size is reported back.
     */
    public void addAphCard(){

        // Obtem o Layout inflater
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflar o layout de interação na aba
        Objects.requireNonNull(inflater);
        LinearLayout itemContainer = (LinearLayout) inflater.inflate(R.layout.frag_itemcard, null);

        // Encontrar o LinearLayout onde a aba sera criada
        tabContainer = findViewById(R.id.criar_aba);

        // Adiciona as abas no layout
        tabContainer.addView(itemContainer);

        //-------------------------------------------------------------////

        //coloca a barra de progresso no layout
        LinearProgressIndicator bar = itemContainer.findViewById(R.id.barra);

        View sombra = itemContainer.findViewById(R.id.view3);
        sombra.setElevation(2);

        TextView infoTem = itemContainer.findViewById(R.id.tituItem);
        infoTem.setText(titlePreHospital);

        TextView infoDesc = itemContainer.findViewById(R.id.descItem);

        TextView infoProgr = itemContainer.findViewById(R.id.txtProgresso);

        ImageView img = itemContainer.findViewById(R.id.img_capa_card);
        img.setImageResource(R.drawable.icone_ambu);

        // lista8 holds only this deck's progresso and tamanhoMaximo.
        SharedPreferences sharedPreferences1 = getSharedPreferences("lista8", MODE_PRIVATE);
        int progresso1 = sharedPreferences1.getInt("progresso", 0);
        int tamanhoMaximo1 = sharedPreferences1.getInt("tamanhoMaximo", 36);

        // Coloca a descrição com número de cards no layout
        infoDesc.setText(tamanhoMaximo1 + " Cards");

        // Coloca o progresso com quantidade de cards marcados no layout
        infoProgr.setText(  progresso1 +" / " + tamanhoMaximo1 );

        //Atualiza o máximo da barra de progresso
        bar.setMax(tamanhoMaximo1);

        //Atualiza a barra de progresso
        bar.setProgress(progresso1);

        //--------------------------------------------------------------////

        if (progresso1 == tamanhoMaximo1){
            ImageView imgCheck = itemContainer.findViewById(R.id.imgConcl);
            imgCheck.setImageResource(R.drawable.vetor_check_on);
        }

        // Define a ação a ser executada quando a tela de cards retornar
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            int progresso = data.getIntExtra("progresso", 0);
                            int tamanhoMaximo = data.getIntExtra("tamanhoMaximo", 0);

                            // Verifica se o progresso ou o tamanho máximo foram alterados
                            if (progresso > sharedPreferences1.getInt("progresso", progresso1)) {
                                // Atualiza a barra de progresso
                                bar.setProgress(progresso);

                                // Atualiza o texto de progresso
                                infoProgr.setText(progresso + " / " + sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1));

                                // Salva o progresso no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("progresso", progresso);
                                editor.apply();
                            }

                            // The size is saved only when it grows past the stored value.
                            if (tamanhoMaximo > sharedPreferences1.getInt("tamanhoMaximo", tamanhoMaximo1)) {
                                // Atualiza o tamanho máximo
                                infoDesc.setText(tamanhoMaximo + " Cards");
                                bar.setMax(tamanhoMaximo);

                                // Atualiza o texto de progresso
                                infoProgr.setText(sharedPreferences1.getInt("progresso", progresso1) + " / " + tamanhoMaximo);

                                // Salva o tamanho máximo no SharedPreferences
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.putInt("tamanhoMaximo", tamanhoMaximo);
                                editor.apply();
                            }
                        }
                    }
                }
        );

        //ao clicar o aplicativo abre uma tela
        CardView tela = itemContainer.findViewById(R.id.fundoCardLista);
        tela.setOnClickListener(v -> {
            openAphCards(activityResultLauncher, v);
        });
    }

    /**
     * Launches the cards screen with selection APH; the result returns to the pre-hospital care
     * row.
     */
    private void openAphCards(ActivityResultLauncher<Intent> launcher, View v) {
        Intent intent = new Intent(v.getContext(), CardsActivity.class);
        intent.putExtra("selection", "APH");
        launcher.launch(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    //CARD ---- ANUNCIO

    public void addNativeAdCard() {
        // The ad row is added right away with an empty template and filled when the ad arrives.
        // Its place in the list is fixed by this call's order, however long loading takes.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(nativeAdLayout);

        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource.
        String adUnitId = getString(R.string.nativeUnit);

        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId)
                .forNativeAd(ad -> {
                    // Runs once the ad has loaded and fills only the template inside this row.
                    bindNativeAd(nativeAdLayout, ad);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        TemplateView templateView = nativeAdLayout.findViewById(R.id.my_template);
                        // On failure only the template is hidden; the row's own layout stays in
                        // the list.
                        templateView.setVisibility(View.GONE); // Esconde se falhar
                    }
                });

        // A plain request with no extra parameters.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Static, and it touches only the layout passed in, so it keeps no reference to the activity.
     */
    private static void bindNativeAd(LinearLayout nativeAdLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();
        TemplateView templateView = nativeAdLayout.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }

    /**
     * Opens a fixed store URI through ACTION_VIEW. It is reached only from the button shown when
     * the plays count is 0.
     */
    private void openStore(View v){
        Intent intentLoja = new Intent(Intent.ACTION_VIEW);
        intentLoja.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.enfbolso.enfbolsopro"));
        startActivity(intentLoja);
    }

}

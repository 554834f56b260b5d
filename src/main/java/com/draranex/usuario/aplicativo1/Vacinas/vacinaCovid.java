/*
 * Builds a screen listing four COVID-19 vaccines. Each vaccine gets a card inflated from one
 * shared item layout and appended to a container in the content view. Tapping a card opens that
 * vaccine's detail activity with a slide animation. Both the header back button and system back
 * lead to Lista_At_Basic and close this screen.
 */
package com.draranex.usuario.aplicativo1.Vacinas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.Paginas.vacinas.VacCovidBut;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.VacCovidFio;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.VacCovidJJ;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.VacCovidPfizer;
import com.draranex.usuario.aplicativo1.R;

import java.util.Objects;

public class vacinaCovid extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Each title and description pair fills the two text views of one card and is read only by its
     * matching add…Section method.
     */
    String coronavacTitle = "Coronavac/ Butantan";
    String coronavacDescription = "Vacina Tipo Inativada";

    String fiocruzTitle = "Fiocruz/ Oxford/ AstraZeneca" ;
    String fiocruzDescription = "Vacina Tipo Recombinante";

    String pfizerTitle = "Pfizer/ BioNTech";
    String pfizerDescription = "Vacina Tipo RNA Mensageiro";

    String janssenTitle = "Janssen/Johnson e Johnson";
    String janssenDescription = "Vacina Tipo Vetor Viral";

    /**
     * Stays null until the first add…Section call. Each call then looks it up again and assigns
     * the same view from the content layout.
     */
    private LinearLayout tabContainer;

    /**
     * The View parameter is unused; it only fits the click lambda. Calling
     * overridePendingTransition right after startActivity sets the slide used for this transition.
     */
    private void openButantanScreen(View v){
        Intent vacinaButantan = new Intent(this, VacCovidBut.class);
        startActivity(vacinaButantan);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openFiocruzScreen(View v){
        Intent vacinaFiocruz = new Intent(this, VacCovidFio.class);
        startActivity(vacinaFiocruz);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openPfizerScreen(View v){
        Intent vacinaPfizer = new Intent(this, VacCovidPfizer.class);
        startActivity(vacinaPfizer);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openJanssenScreen(View v){
        Intent vacinaJanssen = new Intent(this, VacCovidJJ.class);
        startActivity(vacinaJanssen);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Delegating to the overridden onBackPressed gives the header button and system back the same
     * route.
     */
    private void goBack(View v){
        onBackPressed();
    }

    /**
     * Needs setContentView to have run first; otherwise findViewById returns null and addView
     * throws. The cast throws if the item layout's root is not a LinearLayout.
     */
    public void addButantanSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails early with a NullPointerException if the inflater service is missing, instead of
        // failing later inside inflate.
        Objects.requireNonNull(inflater);
        View tab;
        tab = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        tabContainer = findViewById(R.id.criar_aba);
        // addView appends at the end, so cards appear in the order the add methods are called.
        tabContainer.addView(tab);

        // The lookups search inside this card's view. Every card shares the same ids, so searching
        // the whole activity would find the first card's views.
        TextView tituloPanel = tab.findViewById(R.id.tituItem);
        tituloPanel.setText(coronavacTitle);

        TextView desPanel = tab.findViewById(R.id.descItem);
        desPanel.setText(coronavacDescription);

        CardView panel = tab.findViewById(R.id.fundoCardLista);

        // The click listener is on the CardView, so a tap anywhere on the card opens the detail
        // screen.
        panel.setOnClickListener(v -> openButantanScreen(v));
    }

    /**
     * Same steps as addButantanSection, with the Fiocruz text and detail screen.
     */
    public void addFiocruzSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        View tab;
        tab = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab);

        TextView tituloPanel = tab.findViewById(R.id.tituItem);
        tituloPanel.setText(fiocruzTitle);

        TextView desPanel = tab.findViewById(R.id.descItem);
        desPanel.setText(fiocruzDescription);

        CardView panel = tab.findViewById(R.id.fundoCardLista);
        panel.setOnClickListener(v -> openFiocruzScreen(v));
    }

    /**
     * Same steps as addButantanSection, with the Pfizer text and detail screen.
     */
    public void addPfizerSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        View tab;
        tab = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab);

        TextView tituloPanel = tab.findViewById(R.id.tituItem);
        tituloPanel.setText(pfizerTitle);

        TextView desPanel = tab.findViewById(R.id.descItem);
        desPanel.setText(pfizerDescription);

        CardView panel = tab.findViewById(R.id.fundoCardLista);

        panel.setOnClickListener(v -> openPfizerScreen(v));
    }

    /**
     * Same steps as addButantanSection, with the Janssen text and detail screen.
     */
    public void addJanssenSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        View tab;
        tab = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab);

        TextView tituloPanel = tab.findViewById(R.id.tituItem);
        tituloPanel.setText(janssenTitle);

        TextView desPanel = tab.findViewById(R.id.descItem);
        desPanel.setText(janssenDescription);

        CardView panel = tab.findViewById(R.id.fundoCardLista);

        panel.setOnClickListener(v -> openJanssenScreen(v));
    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen; it always starts Lista_At_Basic first, with the reverse
        // slide.
        Intent atencaoBasica = new Intent(this, com.draranex.usuario.aplicativo1.Lista.Lista_At_Basic.class);
        startActivity(atencaoBasica);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing removes this screen, so it is not left on the stack beneath Lista_At_Basic.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must be set before the add calls, because they look up the criar_aba
        // container in it.
        setContentView(R.layout.tela_listafrag);

        TextView tituloPrinc = findViewById(R.id.tituLista);
        tituloPrinc.setText("Calendário Vacinal");

        TextView subTituloPrinc = findViewById(R.id.subTituLista);
        subTituloPrinc.setText("Vacinas para COVID-19");

        // The call order fixes the on-screen order: Butantan, Fiocruz, Pfizer, then Janssen.
        addButantanSection();
        addFiocruzSection();
        addPfizerSection();
        addJanssenSection();

        final ImageButton voltar = findViewById(R.id.voltar);
        // The header arrow runs the same path as system back.
        voltar.setOnClickListener(view -> goBack(view));

        TextView tituloAcima = findViewById(R.id.tituMenuVol);
        // This label names the screen that the back action opens.
        tituloAcima.setText("Atenção Básica");
    }
}

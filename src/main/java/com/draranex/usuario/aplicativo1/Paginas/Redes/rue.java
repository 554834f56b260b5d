/*
 * Builds a menu screen of seven tappable cards, then a native ad slot, all appended in order to
 * the criar_aba container of tela_listafrag. onCreate fills the header texts and calls the seven
 * add*Item methods before loadNativeAd, so the ad lands below the last card. Six cards start other
 * activities in this package with a slide transition. The seventh card opens a web page through
 * ACTION_VIEW. Both the on-screen back button and the system back key go through onBackPressed,
 * which starts Lista_At_Basic and finishes this activity.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.Lista.Lista_At_Basic;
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

public class rue extends AppCompatActivity {
    /**
     * Title and description pairs, one pair per card. Each pair is read once, when its card is
     * inflated, so changing a field after onCreate does not change a card already on screen.
     */
    String promocaoTitulo = "Promoção e Vigilância";
    String promocaoDescricao = "Ações de saúde e educação permanente";
    String atencaoBasicaTitulo = "Atenção Básica";
    String atencaoBasicaDescricao = "Base organizadora";
    String samuTitulo = "SAMU 192";
    String samuDescricao = "Serviço de Atendimento Móvel";
    String estabilizacaoTitulo = "Sala de Estabilização";
    String estabilizacaoDescricao = "Estabilização do paciente grave";
    String upaTitulo = "UPA 24H";
    String upaDescricao = "Unidades de Pronto Atendimento";
    String hospitalarTitulo = "Atendimento Hospitalar";
    String hospitalarDescricao = "Portas de entrada";
    String portariaTitulo = "Portaria Ministerial";
    String portariaDescricao = "Nº 1.600, de 07 de jul. de 2011";
    /**
     * Every add*Item call reassigns this field to the same criar_aba view, so it holds nothing
     * beyond the last lookup.
     */
    private LinearLayout containerLayout;
    /**
     * Runs from the AdLoader callback once an ad arrives. It styles the template with a white main
     * background before handing it the ad, and it needs adLayout to contain R.id.my_template.
     */
    private static void setupNativeAd(LinearLayout adLayout, NativeAd adObject) {
        NativeTemplateStyle npStyle = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        TemplateView adTemplate = adLayout.findViewById(R.id.my_template);
        adTemplate.setStyles(npStyle);
        adTemplate.setNativeAd(adObject);
    }
    /**
     * overridePendingTransition follows startActivity so that the slide applies to this launch.
     * The other card openers use the same animation pair.
     */
    private void openPromocao(View v) {
        Intent intent = new Intent(this, ruepromo.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openAtencaoBasica(View v) {
        Intent intent = new Intent(this, ruebasic.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openSamu(View v) {
        Intent intent = new Intent(this, ruesamu.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openEstabilizacao(View v) {
        Intent intent = new Intent(this, rueestabi.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openUpa(View v) {
        Intent intent = new Intent(this, rueupa.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openHospitalar(View v) {
        Intent intent = new Intent(this, ruehosp.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * No slide activity is involved here. The URI goes to whichever app handles ACTION_VIEW for
     * http links, and startActivity throws ActivityNotFoundException when no such app exists.
     */
    private void openPortariaLink(View v) {
        final String link = "http://bvsms.saude.gov.br/bvs/saudelegis/gm/2011/prt1600_07_07_2011.html";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Sends the on-screen back button down the same path as the system back key, so both end up at
     * Lista_At_Basic.
     */
    private void goBack(View v) {
        onBackPressed();
    }
    /**
     * The ad container is added to criar_aba before the request is made. Its slot therefore takes
     * its place right away below the rows already added, and the ad fills it in later,
     * asynchronously.
     */
    public void loadNativeAd(){

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The view is inflated with a null parent, so it is attached only by the addView below.
        // The root's layout_* attributes from XML are not applied, and the container's default
        // params are used instead.
        LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout itemlista = findViewById(R.id.criar_aba);
        itemlista.addView(adLayout);
        // This runs on every creation of the screen, before the loader is built.
        MobileAds.initialize(this);
        // The ad unit id comes from the nativeUnit string resource, so changing the unit needs no
        // code change.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> setupNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure, only the template inside adLayout is set to GONE. The empty
                        // adLayout stays in criar_aba, but the template no longer takes space.
                        TemplateView adTemplate = adLayout.findViewById(R.id.my_template);
                        adTemplate.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Inflates one frag_itemlista row, appends it to criar_aba and fills its tituItem and descItem
     * texts. Each call adds a new row, so calling this twice shows the card twice. The seven
     * add*Item methods differ only in their text pair and click target.
     */
    public void addPromocaoItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layoutHorario = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        // The container is looked up again on every call. It must already exist, so setContentView
        // has to run first, otherwise addView throws on null.
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(layoutHorario);

        TextView horarioTextView = layoutHorario.findViewById(R.id.tituItem);
        horarioTextView.setText(promocaoTitulo);

        TextView horarioDesc = layoutHorario.findViewById(R.id.descItem);
        horarioDesc.setText(promocaoDescricao);

        CardView criarItemLista = layoutHorario.findViewById(R.id.fundoCardLista);
        // Only the fundoCardLista card inside the row responds to taps, not the whole inflated
        // row.
        criarItemLista.setOnClickListener(v -> openPromocao(v));
    }

    public void addAtencaoBasicaItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layoutHorario = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(layoutHorario);

        TextView horarioTextView = layoutHorario.findViewById(R.id.tituItem);
        horarioTextView.setText(atencaoBasicaTitulo);

        TextView horarioDesc = layoutHorario.findViewById(R.id.descItem);
        horarioDesc.setText(atencaoBasicaDescricao);

        CardView criarItemLista = layoutHorario.findViewById(R.id.fundoCardLista);
        criarItemLista.setOnClickListener(v -> openAtencaoBasica(v));
    }

    public void addSamuItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layoutHorario = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(layoutHorario);

        TextView horarioTextView = layoutHorario.findViewById(R.id.tituItem);
        horarioTextView.setText(samuTitulo);

        TextView horarioDesc = layoutHorario.findViewById(R.id.descItem);
        horarioDesc.setText(samuDescricao);

        CardView criarItemLista = layoutHorario.findViewById(R.id.fundoCardLista);
        criarItemLista.setOnClickListener(v -> openSamu(v));
    }

    public void addEstabilizacaoItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layoutHorario = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(layoutHorario);

        TextView horarioTextView = layoutHorario.findViewById(R.id.tituItem);
        horarioTextView.setText(estabilizacaoTitulo);

        TextView horarioDesc = layoutHorario.findViewById(R.id.descItem);
        horarioDesc.setText(estabilizacaoDescricao);

        CardView criarItemLista = layoutHorario.findViewById(R.id.fundoCardLista);
        criarItemLista.setOnClickListener(v -> openEstabilizacao(v));
    }

    public void addUpaItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layoutHorario = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(layoutHorario);

        TextView horarioTextView = layoutHorario.findViewById(R.id.tituItem);
        horarioTextView.setText(upaTitulo);

        TextView horarioDesc = layoutHorario.findViewById(R.id.descItem);
        horarioDesc.setText(upaDescricao);

        CardView criarItemLista = layoutHorario.findViewById(R.id.fundoCardLista);
        criarItemLista.setOnClickListener(v -> openUpa(v));
    }

    public void addHospitalarItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layoutHorario = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(layoutHorario);

        TextView horarioTextView = layoutHorario.findViewById(R.id.tituItem);
        horarioTextView.setText(hospitalarTitulo);

        TextView horarioDesc = layoutHorario.findViewById(R.id.descItem);
        horarioDesc.setText(hospitalarDescricao);

        CardView criarItemLista = layoutHorario.findViewById(R.id.fundoCardLista);
        criarItemLista.setOnClickListener(v -> openHospitalar(v));
    }

    /**
     * This row follows the same steps as the other cards, but its tap leaves the app for an
     * external viewer instead of opening a screen in this package.
     */
    public void addPortariaItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layoutHorario = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(layoutHorario);

        TextView horarioTextView = layoutHorario.findViewById(R.id.tituItem);
        horarioTextView.setText(portariaTitulo);

        TextView horarioDesc = layoutHorario.findViewById(R.id.descItem);
        horarioDesc.setText(portariaDescricao);

        CardView criarItemLista = layoutHorario.findViewById(R.id.fundoCardLista);
        criarItemLista.setOnClickListener(v -> openPortariaLink(v));
    }
    /**
     * Back always starts Lista_At_Basic with the reverse slide, no matter which screen opened this
     * one, and this activity is finished afterwards.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(rue.this, Lista_At_Basic.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing here removes this screen from the task, so a back press from the newly started
        // Lista_At_Basic does not return to it.
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain tituLista, subTituLista, criar_aba, voltar and tituMenuVol. If
        // any is missing, findViewById returns null and the call on it throws.
        setContentView(R.layout.tela_listafrag);
        TextView titulo = findViewById(R.id.tituLista);
        titulo.setText("Redes de Atenção às Urgências e Emergências");
        TextView subTitulo = findViewById(R.id.subTituLista);
        subTitulo.setText("RUE");
        // The order of these calls sets the on-screen order: the seven cards top to bottom, then
        // the ad slot last.
        addPromocaoItem();
        addAtencaoBasicaItem();
        addSamuItem();
        addEstabilizacaoItem();
        addUpaItem();
        addHospitalarItem();
        addPortariaItem();
        loadNativeAd();
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::goBack);
        TextView tituMenuVoltar = findViewById(R.id.tituMenuVol);
        // This label is set after the listener, and changing it does not affect where back
        // navigates.
        tituMenuVoltar.setText("Atenção Básica");
    }
}

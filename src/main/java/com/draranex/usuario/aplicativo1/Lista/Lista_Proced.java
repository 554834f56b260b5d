/*
 * Shows the procedures screen. onCreate sets the layout and titles, then calls four builders in a
 * fixed order: physical exam list, medium native ad, interventions list, small native ad. Each
 * builder inflates a card and appends it to the same container, so the call order is the order on
 * screen. Tapping a list row opens the matching page activity with a slide transition. The back
 * button and the system back action both return to menu_App and finish this activity.
 */
package com.draranex.usuario.aplicativo1.Lista;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico.paginaexfisicabd;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico.paginaexfisiccabec;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico.paginaexfisiccardio;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico.paginaexfisicgenito;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico.paginaexfisicloc;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico.paginaexfisicneuro;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico.paginaexfisicresp;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico.paginaexfisicteg;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaTecAcesso;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaTecAsp;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaTecBolsaOst;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaTecCurativo;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaTecDreno;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaTecLavarMao;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaTecLuvaEst;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaTecPa;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaTecSNGeSNE;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaTecSinaisVit;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaTecSondaInter;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaTecTrasSangue;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaexfisicsvd;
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

/**
 * Owns both lists and both ad cards. Each tap opens another activity, while going back leaves this
 * one.
 */
public class Lista_Proced extends AppCompatActivity {
    /**
     * Each builder looks this container up again before appending to it. The lookup always finds
     * the same view, so cards pile up in call order rather than replacing one another.
     */
    private LinearLayout abaContainer;
    /**
     * Overwritten by each list builder. After onCreate it holds the interventions list, not the
     * exam list.
     */
    ListView listView;

    /**
     * Maps a row index of the exam list to its page. Index 0 is the first string in exameItems,
     * index 1 the second, and so on, so reordering that array without reordering these branches
     * opens the wrong page. Only indices 0 to 7 are handled; any other value starts nothing. The
     * conditions exclude each other, so at most one activity starts per tap.
     */
    private void onExameFisicoItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            startActivity(new Intent(view.getContext(), paginaexfisicneuro.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 1) {
            startActivity(new Intent(view.getContext(), paginaexfisiccabec.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 2) {
            startActivity(new Intent(view.getContext(), paginaexfisiccardio.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 3) {
            startActivity(new Intent(view.getContext(), paginaexfisicresp.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 4) {
            startActivity(new Intent(view.getContext(), paginaexfisicabd.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 5) {
            startActivity(new Intent(view.getContext(), paginaexfisicgenito.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 6) {
            startActivity(new Intent(view.getContext(), paginaexfisicloc.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 7) {
            startActivity(new Intent(view.getContext(), paginaexfisicteg.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
    }

    /**
     * Same scheme as the exam handler, for the 13 intervention rows (indices 0 to 12). The branch
     * order must match intervencoesItems; for example, a tap on the twelfth string (index 11)
     * opens paginaexfisicsvd.
     */
    private void onIntervencaoItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            startActivity(new Intent(view.getContext(), paginaTecPa.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 1) {
            startActivity(new Intent(view.getContext(), paginaTecSinaisVit.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 2) {
            startActivity(new Intent(view.getContext(), paginaTecLavarMao.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 3) {
            startActivity(new Intent(view.getContext(), paginaTecCurativo.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 4) {
            startActivity(new Intent(view.getContext(), paginaTecAcesso.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 5) {
            startActivity(new Intent(view.getContext(), paginaTecTrasSangue.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 6) {
            startActivity(new Intent(view.getContext(), paginaTecLuvaEst.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 7) {
            startActivity(new Intent(view.getContext(), paginaTecAsp.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 8) {
            startActivity(new Intent(view.getContext(), paginaTecSNGeSNE.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 9) {
            startActivity(new Intent(view.getContext(), paginaTecDreno.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 10) {
            startActivity(new Intent(view.getContext(), paginaTecSondaInter.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 11) {
            startActivity(new Intent(view.getContext(), paginaexfisicsvd.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 12) {
            startActivity(new Intent(view.getContext(), paginaTecBolsaOst.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
    }

    /**
     * Gives the loaded ad a white background and hands it to the template inside the medium card.
     * The small-card variant below has the same body; only the card passed in differs.
     */
    private static void bindNativeAdM(LinearLayout adUnitMedium, NativeAd nativeAd) {

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adUnitMedium.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Styles and fills the template in the small ad card. It looks up the same my_template id as
     * the medium variant, so both ad layouts must contain a TemplateView with that id.
     */
    private static void bindNativeAdS(LinearLayout adUnitSmall, NativeAd nativeAd) {

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adUnitSmall.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Routes the on-screen back button through onBackPressed, so both ways back share the same
     * navigation to the menu.
     */
    private void onVoltarClick(View view) {
        onBackPressed();
    }

    /**
     * Builds the exam card: inflate, append to the container, set the title, fill the list, size
     * it, then attach the tap handler. The card is attached before its contents are set, and
     * findViewById on the card still finds its children.
     */
    public void addExameFisicoList(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Inflated with no parent, so attributes on the layout's root are not tied to a parent
        // here. addView then applies the container's default layout params.
        LinearLayout listCard = (LinearLayout) inflater.inflate(R.layout.frag_itemlista2, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(listCard);

        TextView tituCard = listCard.findViewById(R.id.tituCard);
        tituCard.setText("• Exame Físico • ");
        listView = listCard.findViewById(R.id.list);

        // The leading spaces in each label indent the text inside the simple list row. Row
        // position is the array index used by onExameFisicoItemClick.
        String[] exameItems = new String[]{
                "     Exame Neurológico",
                "     Exame de Cabeça e Pescoço",
                "     Exame Circulatório",
                "     Exame Respiratório",
                "     Exame Abdominal",
                "     Exame Geniturinario",
                "     Exame Locomotor",
                "     Exame Tegumentar"
        };
        // Uses the platform's one-line row layout and binds each string to its text1 view.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1,
                android.R.id.text1,
                exameItems);
        listView.setAdapter(adapter);
        // Size the list to the total height of all its items
        ListHeights.fitToRows(listView, adapter);
        // Attached after the adapter and height setup. The handler uses the view's context to
        // build each Intent.
        listView.setOnItemClickListener((parent, view, position, id) -> onExameFisicoItemClick(parent, view, position, id));
    }

    /**
     * Builds the interventions card in the same steps as the exam card, with its own title, labels
     * and tap handler. Because it runs after addNativeAdM in onCreate, this card appears below the
     * medium ad.
     */
    public void addIntervencoesList(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout listCard = (LinearLayout) inflater.inflate(R.layout.frag_itemlista2, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(listCard);

        TextView tituCard = listCard.findViewById(R.id.tituCard);
        tituCard.setText("• Intervenções • ");
        listView = listCard.findViewById(R.id.list);

        // The index of each label here is the position that onIntervencaoItemClick checks. Adding
        // a label without a matching branch gives a row that opens nothing.
        String[] intervencoesItems = new String[]{
                "     Verificação da Pressão Arterial",
                "     Sinais Vitais",
                "     Higiene das Mãos",
                "     Curativo em Úlceras",
                "     Punção Venosa Periférica",
                "     Transfusão de Hemocomponentes",
                "     Enluvamento de Luva Estéril",
                "     Aspiração de Orofaringe e Nasofaringe",
                "     Sondagem Nasogástrica e Nasoenteral",
                "     Cuidados com Drenos",
                "     Cateterismo Vesical de Alívio",
                "     Cateterismo Vesical de Demora",
                "     Troca de Bolsa de Ostomia"
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1,
                android.R.id.text1,
                intervencoesItems);
        listView.setAdapter(adapter);
        // Size the list to the total height of all its items
        ListHeights.fitToRows(listView, adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onIntervencaoItemClick(parent, view, position, id));
    }

    /**
     * Appends an empty medium ad card first, so its place in the column is fixed before the ad
     * arrives, then starts a load request. The ad binds into that card later, through the
     * callback.
     */
    public void addNativeAdM() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout adUnitMedium = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(adUnitMedium);

        // Runs before each load. addNativeAdS calls it again during the same onCreate.
        MobileAds.initialize(this);
        // The ad unit id comes from a string resource; both ad cards request the same unit.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // Captures adUnitMedium, so the loaded ad fills this card and not the small one.
        builder.forNativeAd(nativeAd -> Lista_Proced.bindNativeAdM(adUnitMedium, nativeAd));
        // If the load fails, only the TemplateView inside the card is hidden; the card's outer
        // LinearLayout stays in the container.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                TemplateView template = adUnitMedium.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        });
        AdLoader adLoader = builder.build();
        // The request is asynchronous. This method returns right away, and binding or hiding
        // happens in the callbacks.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as addNativeAdM, but it inflates native_ad_s and binds through bindNativeAdS.
     * Called last, it puts the small ad at the bottom of the column.
     */
    public void addNativeAdS() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout adUnitSmall = (LinearLayout) inflater.inflate(R.layout.native_ad_s, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(adUnitSmall);

        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd(nativeAd -> Lista_Proced.bindNativeAdS(adUnitSmall, nativeAd));
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                TemplateView template = adUnitSmall.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Always ends by finishing this activity, so a back action never leaves the procedures screen
     * below the menu on the stack.
     */
    @Override
    public void onBackPressed() {
        // Up to API level 30, an existing menu_App instance is brought to the front instead of a
        // new one being created. startActivityIfNeeded with request code 0 is used for this. Newer
        // levels start menu_App directly with a slide-out animation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            Intent intent = new Intent(this, menu_App.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(intent, 0);
        } else {
            startActivity(new Intent(this, menu_App.class));
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must run before setContentView and any view lookups.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_listafrag);

        TextView tituLista = findViewById(R.id.tituLista);
        tituLista.setText("Procedimentos");
        TextView subTituLista = findViewById(R.id.subTituLista);
        subTituLista.setText("Consulte o Passo a Passo");

        // The order of these four calls is the top-to-bottom order of cards, because each one
        // appends to the end of the container.
        addExameFisicoList();
        addNativeAdM();
        addIntervencoesList();
        addNativeAdS();

        // The back button and its label are set up after the cards are built; both come from
        // tela_listafrag, not from the inflated cards.
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(view -> onVoltarClick(view));
        TextView voltarTxt = findViewById(R.id.tituMenuVol);
        voltarTxt.setText("Menu");
    }
}

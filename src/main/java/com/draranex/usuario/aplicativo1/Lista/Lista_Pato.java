/*
 * Builds a scrolling screen of disease categories, each shown as a titled list whose rows open a
 * separate topic page, with two native ads placed between the lists. onCreate sets the fixed
 * header texts and then calls the show methods and the ad loaders in sequence. Each call inflates
 * a fresh block and appends it to the criar_aba LinearLayout, so the call order is the on-screen
 * order. Each show method pairs a string array with a click handler that maps row positions to
 * activities by index, so the two must stay in the same order. Back navigation, from the system or
 * the on-screen button, returns to menu_App and finishes this activity.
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
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.cardio_has;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.cardio_iam;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.cardio_icc;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.cardio_ivc;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.endocri_dm;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.gastro_gastri;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.gastro_peri;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.gastro_sii;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.gastro_ulpep;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.hepato_hepviral;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.nefro_ira;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.nefro_irc;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.nefro_itu;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.nefro_litiase;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.neuro_ave;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.neuro_hans;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.neuro_tce;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.pneumo_dpoc;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.pneumo_embp;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.pneumo_pnm;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.pneumo_sdra;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.pneumo_tub;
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

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Each list keeps its own adapter and click listener, attached to its own ListView, so the fields
 * below only hold the most recent references and are not needed for the lists to keep working.
 */
public class Lista_Pato extends AppCompatActivity {

    /**
     * Overwritten by every show method, so after onCreate it refers to the last list built, the
     * neurological one. The click handlers never read it; they get the position from the listener
     * arguments.
     */
    ListView listView;// ListView para exibir as opções da lista
    /**
     * Reassigned to the same criar_aba view on every show and load call; it is the parent every
     * block is appended to.
     */
    private LinearLayout container;// LinearLayout que recebe as listas e os anúncios
    private InterstitialAd interstitialAd = null;// Anúncio (não utilizado nesta tela)

    // Manipulador de clique nas opções da lista de doenças cardíacas
    private void onCardioItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are matched with separate if statements rather than else-if. Only one can be
        // true, so this acts like a switch, and a position with no match, for example 4 in this
        // four-row list, opens nothing. Each branch overrides the transition right after
        // startActivity so the slide applies to that launch. Position 0 is the first string in
        // showCardioList, "Insuficiência Cardíaca (IC)", and the rest follow array order.
        if (position == 0) {
            Intent i = new Intent(view.getContext(), cardio_icc.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 1) {
            Intent i = new Intent(view.getContext(), cardio_iam.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 2) {
            Intent i = new Intent(view.getContext(), cardio_ivc.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 3) {
            Intent i = new Intent(view.getContext(), cardio_has.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
    }

    /**
     * Maps the five rows from showPulmonaryList in order: 0 SDRA, 1 Embolia Pulmonar, 2 DPOC, 3
     * Pneumonia, 4 Tuberculose. Reordering that array without reordering these branches would open
     * the wrong pages.
     */
    private void onPneumoItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            Intent i = new Intent(view.getContext(), pneumo_sdra.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 1) {
            Intent i = new Intent(view.getContext(), pneumo_embp.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 2) {
            Intent i = new Intent(view.getContext(), pneumo_dpoc.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 3) {
            Intent i = new Intent(view.getContext(), pneumo_pnm.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 4) {
            Intent i = new Intent(view.getContext(), pneumo_tub.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
    }

    /**
     * Same index scheme for the four rows of showNephroList. For example, position 1, labelled
     * DRC, opens nefro_irc, and position 3, Urolitíase, opens nefro_litiase.
     */
    private void onNefroItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            Intent i = new Intent(view.getContext(), nefro_ira.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 1) {
            Intent i = new Intent(view.getContext(), nefro_irc.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 2) {
            Intent i = new Intent(view.getContext(), nefro_itu.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 3) {
            Intent i = new Intent(view.getContext(), nefro_litiase.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
    }

    /**
     * Handles the five rows of showGastroList. The last one, position 4 "Hepatites Virais", opens
     * a page from the hepato group, so a list's category and a page's class prefix need not match.
     */
    private void onGastroItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            Intent i = new Intent(view.getContext(), gastro_gastri.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 1) {
            Intent i = new Intent(view.getContext(), gastro_ulpep.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 2) {
            Intent i = new Intent(view.getContext(), gastro_sii.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 3) {
            Intent i = new Intent(view.getContext(), gastro_peri.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 4) {
            Intent i = new Intent(view.getContext(), hepato_hepviral.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
    }

    /**
     * Handles the three rows of showNeuroList, positions 0 to 2. Any other value falls through
     * every check and does nothing.
     */
    private void onNeuroItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            Intent i = new Intent(view.getContext(), neuro_ave.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 1) {
            Intent i = new Intent(view.getContext(), neuro_hans.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 2) {
            Intent i = new Intent(view.getContext(), neuro_tce.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
    }

    // Manipulador de clique nas opções da lista de doenças endócrinas
    private void onEndocriItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The endocrine list has a single row, so position 0 is the only value that can arrive
        // here.
        if (position == 0) {
            Intent i = new Intent(view.getContext(), endocri_dm.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
    }

    /**
     * Fills the template view inside the given ad block with the loaded ad on a white background.
     * The lookup is scoped to linearLayoutAdView, so the small and medium blocks can each contain
     * a view with the id my_template without one receiving the other's ad. It is called from the
     * AdLoader callback, after the block is already in the layout.
     */
    private static void populateMediumAd(LinearLayout linearLayoutAdView, NativeAd ad) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();
        TemplateView template = linearLayoutAdView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(ad);
    }

    /**
     * Same body as populateMediumAd. The two differ only by the layout their container was
     * inflated from, native_ad_s versus native_ad_m.
     */
    private static void populateSmallAd(LinearLayout linearLayoutAdView, NativeAd ad) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();
        TemplateView template = linearLayoutAdView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(ad);
    }

    // Manipulador de clique no botão "Voltar"
    private void onVoltarClick(View view) {
        // Routes the on-screen button through the same override as the system back action, so both
        // paths reach menu_App the same way and finish this screen.
        onBackPressed();
    }

    public void showCardioList() {
        LayoutInflater lf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Makes a missing inflater service fail here with a NullPointerException instead of later
        // at the inflate call.
        Objects.requireNonNull(lf);
        // Inflated without a parent, so layout attributes on the root of frag_itemlista2 are not
        // turned into layout params, and addView gives the block the container's default params.
        // The cast requires that layout's root to be a LinearLayout.
        View view = (LinearLayout) lf.inflate(R.layout.frag_itemlista2, null);
        container = findViewById(R.id.criar_aba);
        // Appending at the end, rather than at an index, is what makes onCreate's call order the
        // display order.
        container.addView(view);

        TextView titulo = view.findViewById(R.id.tituCard);
        titulo.setText("\u2022 Distúrbios Cardiovasculares \u2022 ");
        listView = view.findViewById(R.id.list);
        // The leading spaces indent each row's text inside simple_list_item_1. The array order is
        // the position order that onCardioItemClick reads, so entries must be changed in both
        // places together.
        String[] so = {"     Insuficiência Cardíaca (IC)", "     Infarto Agudo do Miocárdio (IAM)", "     Insuficiência Venosa", "     Hipertensão Arterial"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, so);
        listView.setAdapter(adapter);
        ListHeights.fitToRows(listView, adapter);

        // The lambda only forwards to onCardioItemClick. The listener is set on this block's own
        // list, so clicks in other lists reach their own handlers.
        listView.setOnItemClickListener((parent, itemView, position, id) -> onCardioItemClick(parent, itemView, position, id));
    }

    /**
     * Same steps as showCardioList, with five pulmonary rows whose clicks go to onPneumoItemClick.
     */
    public void showPulmonaryList() {
        LayoutInflater lf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(lf);
        View view = (LinearLayout) lf.inflate(R.layout.frag_itemlista2, null);
        container = findViewById(R.id.criar_aba);
        container.addView(view);

        TextView titulo = view.findViewById(R.id.tituCard);
        titulo.setText("\u2022 Distúrbios Pulmonares \u2022 ");
        listView = view.findViewById(R.id.list);
        String[] so = {"     SDRA", "     Embolia Pulmonar", "     DPOC", "     Pneumonia", "     Tuberculose"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, so);
        listView.setAdapter(adapter);
        ListHeights.fitToRows(listView, adapter);

        listView.setOnItemClickListener((parent, itemView, position, id) -> onPneumoItemClick(parent, itemView, position, id));
    }

    /**
     * Same steps as showCardioList, with four rows whose clicks go to onNefroItemClick.
     */
    public void showNephroList() {
        LayoutInflater lf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(lf);
        View view = (LinearLayout) lf.inflate(R.layout.frag_itemlista2, null);
        container = findViewById(R.id.criar_aba);
        container.addView(view);

        TextView titulo = view.findViewById(R.id.tituCard);
        titulo.setText("\u2022 Distúrbios Geninurinários \u2022 ");
        listView = view.findViewById(R.id.list);
        String[] so = {"     IRA", "     DRC", "     Inf. de Trato Urinário", "     Urolitíase"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, so);
        listView.setAdapter(adapter);
        ListHeights.fitToRows(listView, adapter);

        listView.setOnItemClickListener((parent, itemView, position, id) -> onNefroItemClick(parent, itemView, position, id));
    }

    /**
     * Same steps as showCardioList, with five rows whose clicks go to onGastroItemClick.
     */
    public void showGastroList() {
        LayoutInflater lf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(lf);
        View view = (LinearLayout) lf.inflate(R.layout.frag_itemlista2, null);
        container = findViewById(R.id.criar_aba);
        container.addView(view);

        TextView titulo = view.findViewById(R.id.tituCard);
        titulo.setText("\u2022 Distúrbios Gastrointestinais \u2022 ");
        listView = view.findViewById(R.id.list);
        String[] so = {"     Gastrite", "     Ulcera Péptica", "     Síndrome do Intestino Irritável", "     Peritonite", "     Hepatites Virais"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, so);
        listView.setAdapter(adapter);
        ListHeights.fitToRows(listView, adapter);

        listView.setOnItemClickListener((parent, itemView, position, id) -> onGastroItemClick(parent, itemView, position, id));
    }

    /**
     * Same steps as showCardioList, with three rows whose clicks go to onNeuroItemClick.
     */
    public void showNeuroList() {
        LayoutInflater lf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(lf);
        View view = (LinearLayout) lf.inflate(R.layout.frag_itemlista2, null);
        container = findViewById(R.id.criar_aba);
        container.addView(view);

        TextView titulo = view.findViewById(R.id.tituCard);
        titulo.setText("\u2022 Distúrbios Nervosos \u2022 ");
        listView = view.findViewById(R.id.list);
        String[] so = {"     Acidente Vascular Encefálico (AVE)", "     Hanseníase", "     Traumatismo Cranioencefálico"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, so);
        listView.setAdapter(adapter);
        ListHeights.fitToRows(listView, adapter);

        listView.setOnItemClickListener((parent, itemView, position, id) -> onNeuroItemClick(parent, itemView, position, id));
    }

    /**
     * Same steps as showCardioList with a single row. onEndocriItemClick only needs to handle
     * position 0.
     */
    public void showEndocrineList() {
        LayoutInflater lf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(lf);
        View view = (LinearLayout) lf.inflate(R.layout.frag_itemlista2, null);
        container = findViewById(R.id.criar_aba);
        container.addView(view);

        TextView titulo = view.findViewById(R.id.tituCard);
        titulo.setText("\u2022 Distúrbios Endócrinos \u2022 ");
        listView = view.findViewById(R.id.list);
        String[] so = {"     Diabetes Mellitus"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, so);
        listView.setAdapter(adapter);
        ListHeights.fitToRows(listView, adapter);

        listView.setOnItemClickListener((parent, itemView, position, id) -> onEndocriItemClick(parent, itemView, position, id));
    }

    /**
     * Adds a placeholder block for a medium native ad at the current end of the container, then
     * requests the ad asynchronously. The block is added before the request, so its place among
     * the lists is fixed by call order even though the ad arrives later.
     */
    public void loadMediumAd() {
        LayoutInflater lf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(lf);
        LinearLayout adContainer = (LinearLayout) lf.inflate(R.layout.native_ad_m, null);

        container = findViewById(R.id.criar_aba);
        container.addView(adContainer);

        // Started before the loader is built. The request below is sent right away and does not
        // wait for initialization to finish.
        MobileAds.initialize(this);
        // The ad unit id comes from the nativeUnit string resource, and loadSmallAd uses the same
        // unit.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // Runs when an ad arrives and fills the adContainer captured by this call's lambda, not
        // whichever block was added last.
        builder.forNativeAd(nativeAd -> {
            populateMediumAd(adContainer, nativeAd);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the template is set to GONE, so it takes no space and the
                // neighbouring lists close up. The empty adContainer itself stays in the layout.
                TemplateView template = adContainer.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as loadMediumAd, but it inflates native_ad_s and fills it through populateSmallAd.
     */
    public void loadSmallAd() {
        LayoutInflater lf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(lf);
        LinearLayout adContainer = (LinearLayout) lf.inflate(R.layout.native_ad_s, null);

        container = findViewById(R.id.criar_aba);
        container.addView(adContainer);

        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd(nativeAd -> {
            populateSmallAd(adContainer, nativeAd);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // As in loadMediumAd, only the template is hidden. Its enclosing block stays in
                // place between the pulmonary and nephrology lists.
                TemplateView template = adContainer.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Up to API 30, an existing menu_App instance is brought to the front instead of a new one
        // being created. On later versions a new menu_App is started with a slide animation.
        // Neither branch calls super, but this activity is finished after either one, so it does
        // not stay in the back stack.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            Intent intent = new Intent(this, menu_App.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(intent, 0);
        } else {
            startActivity(new Intent(Lista_Pato.this, menu_App.class));
            // This animation pair differs from the slide_right and slide_left pair used when a
            // topic page is opened from the lists.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById here or in the show and load methods,
        // since criar_aba and the header views belong to tela_listafrag.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_listafrag);

        TextView titulo = findViewById(R.id.tituLista);
        // The header title and subtitle are fixed strings set once. Nothing else in this class
        // changes them.
        titulo.setText("Patologias");
        TextView subTit = findViewById(R.id.subTituLista);
        subTit.setText("Sua Mini Enciclopédia");

        // Chama os métodos para exibir as diferentes listas de doenças e os anúncios
        showCardioList();
        // After the cardiovascular list, the blocks appear as endocrine, pulmonary, the small ad,
        // nephrology, gastrointestinal, neurological and the medium ad last. Moving a call here
        // moves its block on screen.
        showEndocrineList();
        showPulmonaryList();

        loadSmallAd();

        showNephroList();
        showGastroList();
        showNeuroList();

        loadMediumAd();

        ImageButton vol = findViewById(R.id.voltar);
        // The lambda forwards to onVoltarClick, which ends in the onBackPressed override below,
        // not the default back behaviour.
        vol.setOnClickListener(view -> onVoltarClick(view));

        TextView tiuVol = findViewById(R.id.tituMenuVol);
        // Labels the back button's title with the screen it returns to, matching the menu_App
        // target of onBackPressed.
        tiuVol.setText("Menu");
    }
}

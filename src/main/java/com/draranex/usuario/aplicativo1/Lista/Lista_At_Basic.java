/*
 * Builds the "Atenção Básica" list screen. onCreate sets the shared list layout and titles it,
 * then appends three blocks to the criar_aba container in this order: a vaccine-calendar list, a
 * native ad card and a health-network list. Each list block inflates the same card layout, fills
 * it from a fixed string array and maps tapped row positions to a detail activity, opened with a
 * slide animation. The ad block loads a native ad into a template view and hides the template if
 * loading fails. The back button and system back both lead to menu_App and finish this activity.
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
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.Paginas.Redes.ceg;
import com.draranex.usuario.aplicativo1.Paginas.Redes.racc;
import com.draranex.usuario.aplicativo1.Paginas.Redes.rapdef;
import com.draranex.usuario.aplicativo1.Paginas.Redes.raps;
import com.draranex.usuario.aplicativo1.Paginas.Redes.rue;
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

public class Lista_At_Basic extends AppCompatActivity {
    /**
     * Each section method overwrites this field, so after onCreate it refers to the network list,
     * the last one built.
     */
    ListView listView;
    /**
     * Every section method looks this up again from criar_aba, which exists only after
     * setContentView has run, so the section methods must be called after it.
     */
    private LinearLayout container;

    //CRIAR ITENS DA LISTA//
    public void addVaccineSection() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Inflated with a null root, so layout attributes on the card's root are not applied and
        // addView gives it default layout parameters.
        View view = (LinearLayout) inflater.inflate(R.layout.frag_itemlista2, null);
        this.container = findViewById(R.id.criar_aba);
        // Blocks are appended, not inserted, so the cards stack in the same order that onCreate
        // calls the section methods.
        this.container.addView(view);

        TextView t = view.findViewById(R.id.tituCard);
        t.setText("• Calendários Vacinais - 2023 • ");

        listView = view.findViewById(R.id.list);
        // Row order matters: the click listener below maps positions 0 to 5 to these six labels by
        // index, so reordering or inserting a label means changing the matching position check.
        String[] values = new String[]{"     Crianças 0 - 10 anos", "     Adolescentes 11 - 19 anos", "     Adultos 20 - 59 anos",
                "     Idosos + 60 anos", "     Gestantes", "     Covid-19"};

        // Uses the platform one-line item layout; text1 is the TextView inside each row that
        // receives the string.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, values);

        listView.setAdapter(adapter);

        // Ajustar a altura da ListView para caber todos os itens //
        ListHeights.fitToRows(listView, adapter);

        // Every check runs on each tap, but the positions are distinct, so at most one activity
        // starts; a position with no check does nothing. Example: tapping "Gestantes" gives
        // position 4 and opens vacinagestante.
        listView.setOnItemClickListener((parent, itemView, position, id) -> {

            if(position == 0){
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Vacinas.vacinacrianca.class);
                startActivity(intent);
                // Called right after startActivity so that the slide animations apply to this
                // transition.
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if(position == 1){
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Vacinas.vacinaadolescente.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if(position == 2){
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Vacinas.vacinaadulto.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if(position == 3){
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Vacinas.vacinaidoso.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if(position == 4){
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Vacinas.vacinagestante.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if(position == 5){
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Vacinas.vacinaCovid.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
        });
    }

    //CRIAR ITENS DA LISTA 2//
    public void addNetworkSection() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The same card layout as the vaccine block, so the same tituCard and list ids are found
        // inside this second copy.
        View view = (LinearLayout) inflater.inflate(R.layout.frag_itemlista2, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(view);

        TextView t = view.findViewById(R.id.tituCard);
        t.setText("• Redes de Atenção à Saúde • ");

        listView = view.findViewById(R.id.list);
        // Five labels at positions 0 to 4, matching the five checks in the listener below.
        // Example: "Atenção Psicossocial" is position 2 and opens raps.
        String[] values = new String[]{"     Rede Cegonha", "     Urgências e Emergências", "     Atenção Psicossocial",
                "     Pessoas com Deficiência", "     Doenças Crônicas"};

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, values);

        listView.setAdapter(adapter);

        // Ajustar a altura da ListView para caber todos os itens //
        ListHeights.fitToRows(listView, adapter);

        listView.setOnItemClickListener((parent, itemView, position, id) -> {

            if(position == 0){
                // The network pages are imported by their short class names; position 0, "Rede
                // Cegonha", opens ceg.
                Intent intent = new Intent(itemView.getContext(), ceg.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if(position == 1){
                Intent intent = new Intent(itemView.getContext(), rue.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if(position == 2){
                Intent intent = new Intent(itemView.getContext(), raps.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if(position == 3){
                Intent intent = new Intent(itemView.getContext(), rapdef.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if(position == 4){
                Intent intent = new Intent(itemView.getContext(), racc.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
        });
    }

    //////////////////////// CRIAR ADS NATIVO
    public void addAdSection() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The ad card is inflated and attached before any ad arrives, so its slot is already in
        // the layout when the load later succeeds or fails.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(adView);

        // Initialization is requested on each call, before the loader is built and the request is
        // sent.
        MobileAds.initialize(this);

        // The ad unit id is read from the nativeUnit string resource.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    // Success path: the loaded ad is styled and bound into the card captured by
                    // this lambda.
                    populateNativeAd(adView, nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Failure path: only the template view is hidden; the surrounding card
                        // stays in the container.
                        TemplateView template = adView.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Static because it needs only the card and the ad. It applies a white main-background style
     * to my_template and then binds the ad.
     */
    private static void populateNativeAd(LinearLayout adView, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    // GO BACK
    private void goBack(View view) {
        // Routes the on-screen button through the overridden back handling, so it behaves the same
        // as system back.
        onBackPressed();

    }

    //BACK BUTTON
    @Override
    public void onBackPressed() {
        // Up to API 30 an existing menu_App is reordered to the front; later versions start it
        // with a slide-back transition. super.onBackPressed() is never called; this activity is
        // finished afterwards in both branches.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            Intent intent = new Intent(this, menu_App.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(intent, 0);
        } else {
            Intent intent = new Intent(this, menu_App.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every findViewById call and before the section methods, because they
        // all look up views in this layout.
        setContentView(R.layout.tela_listafrag);

        TextView t2 = findViewById(R.id.tituLista);
        t2.setText("Atenção Básica");

        TextView t3 = findViewById(R.id.subTituLista);
        t3.setText("Ações Importantes");

        // The call order sets the screen order: vaccines, then the ad, then networks.
        this.addVaccineSection();
        this.addAdSection();
        this.addNetworkSection();

        ImageButton voltar_menuL = findViewById(R.id.voltar);
        // The clicked view is passed along, but goBack only triggers the back handling.
        voltar_menuL.setOnClickListener(view -> goBack(view));

        TextView voltar_menu = findViewById(R.id.tituMenuVol);
        voltar_menu.setText("Menu");
    }
}

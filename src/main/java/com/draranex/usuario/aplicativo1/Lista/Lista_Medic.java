/*
 * Builds a screen of two tappable lists of medication topics with two native ads between and after
 * them, and sends each tap to another activity or, for one row, to an external web document.
 * onCreate sets the titles, then appends four blocks to the criar_aba container in a fixed order:
 * administration list, medium ad, classes list, small ad. Each list's string array and the
 * position checks in its click handler are kept in step, so reordering one without the other sends
 * taps to the wrong page. Ads load asynchronously and either fill or hide the template inside the
 * block that requested them. The system back action and the on-screen back button both return to
 * the menu activity and finish this one.
 */
package com.draranex.usuario.aplicativo1.Lista;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.draranex.usuario.aplicativo1.Paginas.Medicamentos.lista_Anti;
import com.draranex.usuario.aplicativo1.Paginas.Medicamentos.med_AIEs;
import com.draranex.usuario.aplicativo1.Paginas.Medicamentos.med_AINES;
import com.draranex.usuario.aplicativo1.Paginas.Medicamentos.med_Analg;
import com.draranex.usuario.aplicativo1.Paginas.Medicamentos.med_Analg_Op;
import com.draranex.usuario.aplicativo1.Paginas.Medicamentos.med_Anti_Aler;
import com.draranex.usuario.aplicativo1.Paginas.Medicamentos.med_Neuro_Convul;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.medicamento.paginamedcerto;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.medicamento.paginamedid;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.medicamento.paginamedim;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.medicamento.paginamediv;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.medicamento.paginamedsc;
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

public class Lista_Medic extends AppCompatActivity {

    /**
     * Maps a tap in the administration list to the activity for that row; positions 0 to 4 match
     * the five entries of the array built in addAdministrationList, in the same order. The checks
     * are separate ifs, but a position matches at most one of them, so one activity starts per
     * tap. The transition override follows startActivity so it applies to the launch just
     * requested.
     */
    private void onAdministrationItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (position == 0) {
            Intent it = new Intent(v.getContext(), paginamedcerto.class);
            startActivity(it);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 1) {
            Intent it = new Intent(v.getContext(), paginamediv.class);
            startActivity(it);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 2) {
            Intent it = new Intent(v.getContext(), paginamedim.class);
            startActivity(it);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 3) {
            Intent it = new Intent(v.getContext(), paginamedsc.class);
            startActivity(it);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 4) {
            Intent it = new Intent(v.getContext(), paginamedid.class);
            startActivity(it);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
    }

    /**
     * Same scheme for the eight-row classes list: position 0 opens a fixed web address with
     * ACTION_VIEW, leaving it to whatever app on the device handles that link. Positions 1 to 7
     * open in-app activities in the order of the array in addClassesList; for example, tapping the
     * third row gives position 2 and starts med_AINES.
     */
    private void onClassItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (position == 0) {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.conass.org.br/wp-content/uploads/2022/01/RENAME-2022.pdf"));
            startActivity(it);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
        if (position == 1) {
            Intent it = new Intent(v.getContext(), med_Analg_Op.class);
            startActivity(it);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 2) {
            Intent it = new Intent(v.getContext(), med_AINES.class);
            startActivity(it);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 3) {
            Intent it = new Intent(v.getContext(), med_AIEs.class);
            startActivity(it);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 4) {
            Intent it = new Intent(v.getContext(), med_Anti_Aler.class);
            startActivity(it);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 5) {
            Intent it = new Intent(v.getContext(), lista_Anti.class);
            startActivity(it);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 6) {
            Intent it = new Intent(v.getContext(), med_Analg.class);
            startActivity(it);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (position == 7) {
            Intent it = new Intent(v.getContext(), med_Neuro_Convul.class);
            startActivity(it);
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
    }


    /**
     * Reassigned by each list-building call, so after onCreate it holds the classes list, the last
     * one built. The first list keeps working because its adapter and listener stay attached to
     * its own view.
     */
    ListView lista;

    /**
     * Looked up again by each add method; all four resolve to the same criar_aba layout, so blocks
     * stack in the order the methods are called.
     */
    private LinearLayout container;

    /**
     * Inflates a card, appends it to the container, titles it and fills its list with five rows.
     * Inflating with a null root leaves the card without layout params from its XML root; addView
     * then gives it the container's default params.
     */
    public void addAdministrationList() {
        LayoutInflater inflater = (LayoutInflater)
                this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails fast here with a NullPointerException if no inflater service is returned, rather
        // than later at the inflate call.
        Objects.requireNonNull(inflater);

        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.frag_itemlista2,null);
        container=this.findViewById(R.id.criar_aba);
        container.addView(view);

        TextView id_tit = view.findViewById(R.id.tituCard);
        id_tit.setText("• Administração •");

        lista = view.findViewById(R.id.list);
        // The leading spaces are part of each label and indent the row text; row order sets the
        // positions read by onAdministrationItemClick.
        String[] dados = {"     Os 9 Certos", "     Adm. de Med. por Via Endovenosa", "     Adm. de Medicamentos Intramusculares", "     Adm. de Medicamentos Subcutâneos", "     Adm. de Medicamentos Intradérmicos"};

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, dados);
        // Setting the adapter first means ListHeights.fitToRows, called next with the same
        // adapter, works on a list that already holds its rows.
        lista.setAdapter(adapter);

        //inicio da apropriação
        ListHeights.fitToRows(lista, adapter);
        // fim da apropriação

        lista.setOnItemClickListener((parent, v, position, id) -> onAdministrationItemClick(parent, v, position, id));
    }

    /**
     * Builds the second card the same way as addAdministrationList, with eight rows whose order
     * drives onClassItemClick.
     */
    public void addClassesList() {
        LayoutInflater inflater = (LayoutInflater)
                this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.frag_itemlista2,null);
        container=this.findViewById(R.id.criar_aba);
        container.addView(view);

        TextView id_tit = view.findViewById(R.id.tituCard);
        id_tit.setText("• Classes Medicamentosas •");

        lista = view.findViewById(R.id.list);
        String[] dados = {"     RENAME - 2022", "     Analgésicos Opióides", "     Anti-Inflamatórios", "     Anti-Inflamatórios Esteroides", "     Antialérgicos", "     Antibióticos", "     Analgésicos", "     Anticonvulsivantes"};

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, dados);
        lista.setAdapter(adapter);

        //inicio da apropriação
        ListHeights.fitToRows(lista, adapter);
        // fim da apropriação

        lista.setOnItemClickListener((parent, v, position, id) -> onClassItemClick(parent, v, position, id));
    }


    /**
     * Appends an empty medium ad block at once, so its place in the stack is fixed by call order,
     * then requests one native ad for the unit id in the nativeUnit string. The lambda captures
     * this block's local adContainer, not the shared field, so the late result lands in the right
     * block even after later add calls reassign container. On load failure only the TemplateView
     * is hidden, and the inflated block stays in the container.
     */
    public void addMediumNativeAd() {

        LayoutInflater inflater = (LayoutInflater)
                this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout adContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_m,null);
        container=this.findViewById(R.id.criar_aba);
        container.addView(adContainer);

        // No completion listener is passed, so the ad request below goes out without waiting for
        // initialization; addSmallNativeAd calls this again during the same onCreate.
        MobileAds.initialize(Lista_Medic.this);
        AdLoader.Builder builder = new AdLoader.Builder(
                this, getString(R.string.nativeUnit));


        builder.forNativeAd(nativeAd -> populateMediumAd(adContainer, nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                ((TemplateView)adContainer.findViewById(R.id.my_template)).setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Sets the styles, with a white main background, before binding the ad to the template. The
     * template is looked up inside the given block, so each ad fills only its own layout.
     */
    private static void populateMediumAd(LinearLayout adContainer, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adContainer.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);

    }


    /**
     * Same flow as addMediumNativeAd but inflates the native_ad_s layout; onCreate calls it last,
     * so it sits at the bottom of the stack.
     */
    public void addSmallNativeAd() {

        LayoutInflater inflater = (LayoutInflater)
                this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout adContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_s,null);
        container=this.findViewById(R.id.criar_aba);
        container.addView(adContainer);

        MobileAds.initialize(Lista_Medic.this);
        AdLoader.Builder builder = new AdLoader.Builder(
                this, getString(R.string.nativeUnit));


        builder.forNativeAd(nativeAd -> populateSmallAd(adContainer, nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                ((TemplateView)adContainer.findViewById(R.id.my_template)).setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * The body matches populateMediumAd; the two differ only in which inflated layout supplies
     * my_template.
     */
    private static void populateSmallAd(LinearLayout adContainer, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adContainer.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);

    }

    
    /**
     * super is never called, but this activity is finished here. It does not stay in the back
     * stack once the menu comes forward.
     */
    @Override
    public void onBackPressed() {
        // Above Android 11 (API 30), the menu is started normally with a left-to-right slide.
        // Otherwise FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing menu instance forward
        // instead of stacking a new one, launched through startActivityIfNeeded with request code
        // 0.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.R) {
            Intent it_Home=new Intent(this, menu_App.class);
            startActivity(it_Home);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }else{
            Intent it_Home=new Intent(this, menu_App.class);
            it_Home.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(it_Home,0);
        }
        finish();
    }

    /**
     * The on-screen back button reuses onBackPressed, so both ways out return to the menu the same
     * way.
     */
    private void onVoltarClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls below, which read views from this layout.
        setContentView(R.layout.tela_listafrag);

        TextView id_tituLista = findViewById(R.id.tituLista);
        id_tituLista.setText("Medicamentos");

        TextView id_subTituLista = findViewById(R.id.subTituLista);
        id_subTituLista.setText("Preparo e Diluição");

        // Call order is screen order, since each method appends its block to the end of criar_aba.
        addAdministrationList();
        addMediumNativeAd();
        addClassesList();
        addSmallNativeAd();

        ImageButton id_voltar = findViewById(R.id.voltar);
        id_voltar.setOnClickListener(v -> onVoltarClick(v));

        TextView id_tituMenuVol = findViewById(R.id.tituMenuVol);
        id_tituMenuVol.setText("Menu");
    }
}

/*
 * Builds the "Especialidades" screen from three blocks appended in turn to the criar_aba
 * container: a women's-health list, a native ad slot, and a children's-health list. Each list is
 * an ArrayAdapter over a fixed string array, and the row position, not its text, decides what a
 * tap does, so the arrays and the click handlers must keep the same order. Children's rows 1 to 3
 * show the Pro dialog instead of opening a screen, and getView tints exactly those rows. Both the
 * on-screen back button and the system back key go to menu_App and finish this activity.
 */
package com.draranex.usuario.aplicativo1.Lista;

import android.app.Dialog;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Calculadoras.calc_DPP;
import com.draranex.usuario.aplicativo1.Calculadoras.calc_IG;
import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.Mulher.Cancer.listaCA;
import com.draranex.usuario.aplicativo1.Mulher.PreNatalAR.listaPNAR;
import com.draranex.usuario.aplicativo1.Mulher.PreNatalRH.listaPNRH;
import com.draranex.usuario.aplicativo1.Pediatria.PedAleiMat;
import com.draranex.usuario.aplicativo1.Pediatria.PedNecessBasic;
import com.draranex.usuario.aplicativo1.Pediatria.PedTecAlei;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public class Lista_Especi extends AppCompatActivity {

    /**
     * Reassigned by each build method, so after onCreate it points to the children's list, the
     * last one built; the women's list keeps working through its own listener.
     */
    ListView listView;
    /**
     * Holds the most recent dialog created by showProDialog; dismissDialog cancels whatever this
     * field points to when the close button is tapped.
     */
    Dialog dialog;

    /**
     * Looked up again by every build method and by loadNativeAd; each lookup returns the same
     * criar_aba view, so every block is appended after the previous one.
     */
    private LinearLayout container;



    /**
     * Maps a tap to a screen by row index: 0 'Rastreamento do Câncer' opens listaCA, 1 opens
     * listaPNRH, 2 opens listaPNAR, 3 opens calc_DPP and 4 opens calc_IG. The checks are separate
     * ifs, but at most one can match, and any other index does nothing.
     */
    private void onWomenItemClick(AdapterView<?> listView, View itemView, int pos, long id) {

        if (pos == 0) {
            startActivity(new Intent(itemView.getContext(), listaCA.class));
            // Called right after startActivity so this slide pair replaces the default transition
            // for the screen just started.
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 1) {
            startActivity(new Intent(itemView.getContext(), listaPNRH.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 2) {
            startActivity(new Intent(itemView.getContext(), listaPNAR.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 3) {
            startActivity(new Intent(itemView.getContext(), calc_DPP.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 4) {
            startActivity(new Intent(itemView.getContext(), calc_IG.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }
    }

    /**
     * Row index decides the action here too: rows 0, 4 and 5 open screens, while rows 1, 2 and 3
     * show the Pro dialog. These are the same rows getView in buildChildSection tints, so changing
     * one set means changing the other.
     */
    private void onChildItemClick(AdapterView<?> listView, View itemView, int pos, long id) {

        if (pos == 0) {
            startActivity(new Intent(itemView.getContext(), PedNecessBasic.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 1) {
            showProDialog();
        }

        if (pos == 2) {
            showProDialog();
        }

        if (pos == 3) {
            showProDialog();
        }

        if (pos == 4) {
            startActivity(new Intent(itemView.getContext(), PedAleiMat.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);

        }

        if (pos == 5) {
            startActivity(new Intent(itemView.getContext(), PedTecAlei.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);

        }
    }


    //Chamada do método para a criação do layout do aplicativo.
    @Override
    protected void onCreate(Bundle instance) {
        // setContentView must run before the findViewById calls below; before it, they find no
        // views.
        super.onCreate(instance);
        setContentView(R.layout.tela_listafrag);

        ((TextView) findViewById(R.id.tituLista)).setText("Especialidades");
        ((TextView) findViewById(R.id.subTituLista)).setText("Atenção Direcionada");

        // Call order sets the on-screen order. Each method appends to criar_aba, so the ad slot
        // sits between the two lists, and reordering these calls moves the blocks.
        buildWomenSection();
        loadNativeAd();
        buildChildSection();


        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(this::goBack);

        //Titulo do menu do botão retornar
        ((TextView) findViewById(R.id.tituMenuVol)).setText("Menu");
    }

    //Método para voltar a rotina anterior.
    private void goBack(View view) {
        // Sends the on-screen back button through the same onBackPressed override as the system
        // back key, so both reach menu_App.
        onBackPressed();
    }

    //Layout para abas
    public void buildWomenSection() {
        // No parent is passed to inflate; the inflated block is attached to the container by the
        // addView call below.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout abas = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista2, null);
        container = findViewById(R.id.criar_aba);
        container.addView(abas);

        // Set the titulo
        ((TextView) abas.findViewById(R.id.tituCard)).setText("• Saúde da Mulher • ");

        // Set the ListView with clickable items
        listView = abas.findViewById(R.id.list);

        // Row order is the contract with onWomenItemClick: these five entries are positions 0 to 4
        // there. The leading spaces are part of each string and indent the text in the row.
        String[] items = {"     Rastreamento do Câncer",
                "     Pré Natal de Risco Habitual",
                "     Pré Natal de Alto Risco",
                "     Data Provável do Parto",
                "     Idade Gestacional"
        };
        // Plain adapter over simple_list_item_1, so each row is the text1 TextView; unlike the
        // children's list, no row here gets a tint.
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, items);
        // The adapter is attached before ListHeights.fitToRows is called below, and that call is
        // handed this same adapter.
        listView.setAdapter(itemsAdapter);

        //ALTA LISTVIEW
        ListHeights.fitToRows(listView, itemsAdapter);
        //FIM DA ALTURA

        listView.setOnItemClickListener(this::onWomenItemClick);

    }

    //Layout para aba
    public void buildChildSection() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same inflate-and-append steps as buildWomenSection; because it runs after loadNativeAd,
        // this block lands below the ad slot.
        LinearLayout abas = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista2, null);
        container = findViewById(R.id.criar_aba);
        container.addView(abas);

        // Set the titulo
        ((TextView) abas.findViewById(R.id.tituCard)).setText("• Saúde da Criança • ");

        // Set the ListView with clickable items
        listView = abas.findViewById(R.id.list);

        // Six rows, positions 0 to 5 in onChildItemClick; positions 1, 2 and 3 are the Pro-only
        // entries that getView tints.
        String[] items = {"     Necessidades Básicas da Criança",
                "     Desenvolvimento Da Criança",
                "     Distúrbios do Desenvolvimento",
                "     Sinais Vitais",
                "     Aleitamento Materno",
                "     Técnica de Amamentação"
        };
        // Anonymous subclass that lets the base adapter fill in the row text, then tints chosen
        // positions.
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, items) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View itemView = super.getView(position, convertView, parent);


                // Preferences are read on every getView call, so a change to the darkMode flag in
                // the MODE file shows on the next rebind; a missing key counts as light mode.
                SharedPreferences preferencias = getSharedPreferences("MODE", Context.MODE_PRIVATE);
                boolean darkMode = preferencias.getBoolean("darkMode", false);

                // Itens exclusivos da versão Pro recebem fundo destacado
                if (position == 1) {

                    // Dark mode tints with black, light mode with pinkclaro; positions 0, 4 and 5
                    // get no setBackgroundColor call here.
                    itemView.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }


                if (position == 2) {

                    itemView.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }

                if (position == 3) {

                    itemView.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }
                return itemView;
            }
        };
        // Attached before the height call and the click listener, the same order as in the women's
        // list.
        listView.setAdapter(itemsAdapter);

        //ALTA LISTVIEW
        ListHeights.fitToRows(listView, itemsAdapter);
        //FIM DA ALTURA

        listView.setOnItemClickListener(this::onChildItemClick);
    }


    //Carrega o anúncio nativo na tela.
    public void loadNativeAd() {

        // The ad block is appended before any ad loads, so its place between the two lists is
        // fixed by call order, not by when the ad arrives.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout abas = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        container = findViewById(R.id.criar_aba);
        container.addView(abas);


        //Chamar o método para reproduzir o anúncio na tela.
        MobileAds.initialize(this);

        //Interfece para identificação do anúncio.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> populateNativeAd(abas, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adsError) {
                        // On a failed load the template is set to GONE, so the empty slot takes no
                        // space in the container.
                        TemplateView template = abas.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        // Loading is asynchronous: onCreate goes on to build the children's section, and one of
        // the two callbacks above later fills or hides the slot.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Static helper given the inflated ad block; it sets a style with a white main background on
     * the template and then binds the ad.
     */
    private static void populateNativeAd(LinearLayout abas, NativeAd nativeAd) {
        NativeTemplateStyle.Builder s = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE));
        NativeTemplateStyle styles = s.build();
        TemplateView template = abas.findViewById(R.id.my_template);
        // Styles are set before setNativeAd, so they are already in place when the template fills
        // its views from the ad.
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }


        //Mostra alerta de dialoge.
        public void showProDialog () {
            // A new Dialog is created on each call and stored in the field, replacing the
            // reference to any earlier one.
            dialog = new Dialog(this);
            // The no-title feature has to be requested before setContentView adds content; the
            // window rejects it afterwards.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves the alerta_pro layout to draw its own
            // background.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.alerta_pro);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // Setting windowAnimations on the window's attributes applies the DialogAnimation
            // style when the dialog shows and hides.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            View closeBtn = dialog.findViewById(R.id.imageButton);
            closeBtn.setEnabled(true);
            // The close button cancels through dismissDialog, which acts on the dialog field, so
            // it closes this dialog unless a newer one has replaced it.
            closeBtn.setOnClickListener(this::dismissDialog);

            View button = dialog.findViewById(R.id.btCompre);
            button.setEnabled(true);
            // The buy button opens the store page without closing the dialog first.
            button.setOnClickListener(this::openStorePage);

            //Mostra o dialogo.
            dialog.show();
            // Sizing is applied after show(). The current attributes are copied first, so the
            // animation and other settings are kept, and only width and height change to fill the
            // screen.
            WindowManager.LayoutParams layoutParam = new WindowManager.LayoutParams();
            layoutParam.copyFrom(dialog.getWindow().getAttributes());
            layoutParam.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParam.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParam);
        }

        //Método para fechar o dialogo.
        private void dismissDialog(View view) {
            // cancel() rather than dismiss(), so a cancel listener would also run; none is set in
            // this file.
            dialog.cancel();
        }

        //Link da versão Pro para compra na Play Store.
        private void openStorePage(View view) {
            // An ACTION_VIEW intent with a store web link; the system chooses the app that handles
            // it, such as the Play Store app or a browser.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.proversion"));
            startActivity(intent);
        }


    //Método para voltar para o Menu.
    @Override
    public void onBackPressed() {
        // Up to API 30 an existing menu_App is brought forward instead of a new one being created.
        // Later versions always start a new menu_App. This activity is finished after either
        // branch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            Intent intent = new Intent(this, menu_App.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Request code 0 is passed, and finish() below runs whatever startActivityIfNeeded
            // returns.
            startActivityIfNeeded(intent, 0);
        } else {
            //Acima do Android 11 abre a tela do menu com a troca da rotina.
            Intent it = new Intent(this, menu_App.class);
            startActivity(it);
            // Uses a different slide pair from the slide_right and slide_left pair the click
            // handlers use when opening screens.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        finish();
    }




}

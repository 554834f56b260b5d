/*
 * Builds the lab exams screen: one untitled list of 23 exam names, followed by a native ad slot,
 * both appended to the criar_aba container. A tap is resolved by row index in onExamItemClick,
 * which either opens that exam's screen or shows the Pro dialog. getView tints the same ten
 * Pro-only rows, so the string array, the click mapping and the tinted positions must stay
 * aligned. Back navigation goes to menu_App and finishes this activity.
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

import com.draranex.usuario.aplicativo1.Exames.ExCPK;
import com.draranex.usuario.aplicativo1.Exames.ExCreatinina;
import com.draranex.usuario.aplicativo1.Exames.ExEritro;
import com.draranex.usuario.aplicativo1.Exames.ExFerrit;
import com.draranex.usuario.aplicativo1.Exames.ExGlicoS;
import com.draranex.usuario.aplicativo1.Exames.ExLeuco;
import com.draranex.usuario.aplicativo1.Exames.ExLipase;
import com.draranex.usuario.aplicativo1.Exames.ExMB;
import com.draranex.usuario.aplicativo1.Exames.ExPlaquet;
import com.draranex.usuario.aplicativo1.Exames.ExPot;
import com.draranex.usuario.aplicativo1.Exames.ExTGO;
import com.draranex.usuario.aplicativo1.Exames.ExTGP;
import com.draranex.usuario.aplicativo1.Exames.ExTrop;
import com.draranex.usuario.aplicativo1.Menu.menu_App;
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

public class Lista_Exame extends AppCompatActivity {
    /**
     * Set once by buildExamSection; this screen builds only one list.
     */
    ListView listView;
    /**
     * Holds the dialog most recently created by showProDialog; dismissDialog cancels whatever this
     * field points to.
     */
    Dialog dialog;

    /**
     * Reassigned to the same criar_aba view by buildExamSection and loadNativeAd; each call
     * appends its block after the previous one.
     */
    private LinearLayout container;


    /**
     * Row index drives every action: 13 indices open exam screens, and indices 4, 7, 11, 13, 14,
     * 15, 18, 20, 21 and 22 show the Pro dialog. The checks are independent ifs, but at most one
     * matches a tap, and an index outside 0 to 22 does nothing.
     */
    private void onExamItemClick(AdapterView<?> listView, View itemView, int pos, long id) {

        if (pos == 0) {
            // For example, position 0 is 'Contagem de Plaquetas' in the array and opens ExPlaquet.
            // Moving an entry in the array without updating this method sends taps to the wrong
            // screen.
            startActivity(new Intent(itemView.getContext(), ExPlaquet.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 1) {
            startActivity(new Intent(itemView.getContext(), ExCreatinina.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 2) {
            startActivity(new Intent(itemView.getContext(), ExCPK.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 3) {
            startActivity(new Intent(itemView.getContext(), ExMB.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 4) {
            // Position 4 is 'Cultura de Fezes', the first of the rows tinted in getView.
            showProDialog();
        }

        if (pos == 5) {
            startActivity(new Intent(itemView.getContext(), ExFerrit.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 6) {
            startActivity(new Intent(itemView.getContext(), ExGlicoS.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 7) {
            showProDialog();
        }

        if (pos == 8) {
            startActivity(new Intent(itemView.getContext(), ExEritro.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 9) {
            startActivity(new Intent(itemView.getContext(), ExLeuco.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 10) {
            startActivity(new Intent(itemView.getContext(), ExLipase.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 11) {
            showProDialog();
        }

        if (pos == 12) {
            startActivity(new Intent(itemView.getContext(), ExPot.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        // Positions 13, 14 and 15 ('Proteína C Reativa', 'T3', 'T4') are three Pro rows in a row.
        if (pos == 13) {
            showProDialog();
        }

        if (pos == 14) {
            showProDialog();
        }

        if (pos == 15) {
            showProDialog();
        }

        if (pos == 16) {
            startActivity(new Intent(itemView.getContext(), ExTGO.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 17) {
            startActivity(new Intent(itemView.getContext(), ExTGP.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        if (pos == 18) {
            showProDialog();
        }

        if (pos == 19) {
            startActivity(new Intent(itemView.getContext(), ExTrop.class));
            overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        }

        // The last three positions, 20 to 22, are all Pro rows; 22 is the final entry, 'Uréia
        // Sanguínea'.
        if (pos == 20) {
            showProDialog();
        }

        if (pos == 21) {
            showProDialog();
        }

        if (pos == 22) {
            showProDialog();
        }
    }


    //Chamada do método para a criação do layout do aplicativo.
    @Override
    protected void onCreate(Bundle instance) {
        // setContentView has to come first so that the findViewById lookups below find the
        // layout's views.
        super.onCreate(instance);
        setContentView(R.layout.tela_listafrag);

        ((TextView) findViewById(R.id.tituLista)).setText("Exames Laboratoriais");
        ((TextView) findViewById(R.id.subTituLista)).setText("Indicação e Resultados");

        // The list is built before the ad, so the ad block appears after it in the container;
        // swapping these calls swaps the blocks.
        buildExamSection();
        loadNativeAd();


        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(this::goBack);

        //Titulo do menu do botão retornar
        ((TextView) findViewById(R.id.tituMenuVol)).setText("Menu");
    }

    //Método para voltar a rotina anterior.
    private void goBack(View view) {
        // Routes the on-screen back button through the onBackPressed override, so it behaves the
        // same as the system back key.
        onBackPressed();
    }

    //Layout para abas
    public void buildExamSection() {
        // No parent is passed to inflate; the addView call below attaches the block to the
        // container.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout abas = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista2, null);
        container = findViewById(R.id.criar_aba);
        // Once attached, the card's title view is set to GONE, so this block shows only the list
        // beneath the screen headings.
        container.addView(abas);

        // Set the titulo
        ((TextView) abas.findViewById(R.id.tituCard)).setVisibility(View.GONE);

        // Set the ListView with clickable items
        listView = abas.findViewById(R.id.list);

        // 23 entries at positions 0 to 22; this order is shared with onExamItemClick and with the
        // position checks in getView.
        String[] items = {"     Contagem de Plaquetas",
                "     Creatinina Sanguínea",
                "     Enzima CPK",
                "     Enzima CK-MB",
                "     Cultura de Fezes",
                "     Ferritina",
                "     Glicose Sanguínea",
                "     Hemoglobina Glicada",
                "     Eritrograma",
                "     Leucograma",
                "     Lipase",
                "     Magnésio",
                "     Potássio",
                "     Proteína C Reativa",
                "     T3",
                "     T4",
                "     TGO",
                "     TGP",
                "     Tolerância à Glicose",
                "     Troponina",
                "     Perfil Lipídico",
                "     TSH",
                "     Uréia Sanguínea"
        };
        // Anonymous subclass that lets the base adapter fill in each row's text, then tints the
        // Pro positions.
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, items) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View itemView = super.getView(position, convertView, parent);


                // Preferences are read on every getView call, so a changed darkMode flag in the
                // MODE file applies on the next rebind; a missing key means light mode.
                SharedPreferences preferencias = getSharedPreferences("MODE", Context.MODE_PRIVATE);
                boolean darkMode = preferencias.getBoolean("darkMode", false);

                // Itens exclusivos da versão Pro recebem fundo destacado
                if (position == 4) {

                    // With darkMode true, the 'Cultura de Fezes' row at position 4 gets black;
                    // with the flag false or absent it gets pinkclaro.
                    itemView.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }


                if (position == 7) {

                    itemView.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }

                if (position == 11) {

                    itemView.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }

                if (position == 13) {

                    itemView.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }

                if (position == 14) {

                    itemView.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }

                if (position == 15) {

                    itemView.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }

                if (position == 18) {

                    itemView.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }

                if (position == 20) {

                    itemView.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }

                if (position == 21) {

                    itemView.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }
                // Last tinted position. The ten checks here are 4, 7, 11, 13, 14, 15, 18, 20, 21
                // and 22, the same set onExamItemClick sends to showProDialog.
                if (position == 22) {

                    itemView.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }
                return itemView;
            }
        };
        // Attached before ListHeights.fitToRows, which is handed this same adapter, and before the
        // click listener is set.
        listView.setAdapter(itemsAdapter);

        //ALTA LISTVIEW
        ListHeights.fitToRows(listView, itemsAdapter);
        //FIM DA ALTURA

        listView.setOnItemClickListener(this::onExamItemClick);

    }


    //Carrega o anúncio nativo na tela.
    public void loadNativeAd() {

        // The ad block is appended right away, before any ad loads, so its place below the list
        // does not depend on when the ad arrives.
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
                        // When loading fails, the template is set to GONE, so the empty slot below
                        // the list takes no space.
                        TemplateView template = abas.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        // The request runs asynchronously; later, one of the callbacks above either binds the ad
        // or hides the slot.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Static helper given the inflated ad block; it sets a white main-background style and then
     * binds the ad, so the style is in place before the template fills its views.
     */
    private static void populateNativeAd(LinearLayout abas, NativeAd nativeAd) {
        NativeTemplateStyle.Builder s = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE));
        NativeTemplateStyle styles = s.build();
        TemplateView template = abas.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }


    //Mostra alerta de dialoge.
    public void showProDialog () {
        // Each call creates a fresh Dialog and overwrites the field, so dismissDialog acts on the
        // newest one.
        dialog = new Dialog(this);
        // The title feature must be requested before setContentView adds content, or the window
        // rejects the request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves drawing to the alerta_pro layout itself.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alerta_pro);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Writing windowAnimations into the window's attributes applies the DialogAnimation style
        // to showing and hiding.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        View closeBtn = dialog.findViewById(R.id.imageButton);
        closeBtn.setEnabled(true);
        closeBtn.setOnClickListener(this::dismissDialog);

        View button = dialog.findViewById(R.id.btCompre);
        button.setEnabled(true);
        // The buy button starts the store intent and leaves the dialog open behind it.
        button.setOnClickListener(this::openStorePage);

        //Mostra o dialogo.
        dialog.show();
        // Width and height are set after show(). The attributes are copied first so the animation
        // setting survives, then both are set to MATCH_PARENT to fill the screen.
        WindowManager.LayoutParams layoutParam = new WindowManager.LayoutParams();
        layoutParam.copyFrom(dialog.getWindow().getAttributes());
        layoutParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParam.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParam);
    }

    //Método para fechar o dialogo.
    private void dismissDialog(View view) {
        // cancel() is used rather than dismiss(), so a cancel listener would also fire; none is
        // registered here.
        dialog.cancel();
    }

    //Link da versão Pro para compra na Play Store.
    private void openStorePage(View view) {
        // ACTION_VIEW on a store web link; the system resolves it to whichever installed app
        // handles that link.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.proversion"));
        startActivity(intent);
    }


    //Método para voltar para o Menu.
    @Override
    public void onBackPressed() {
        // API 30 and lower reorder an existing menu_App to the front. Newer versions start a new
        // instance each time. This screen is finished after either branch and does not stay in
        // the task.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            Intent intent = new Intent(this, menu_App.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Request code 0 is passed; finish() below runs whether or not an activity was
            // started.
            startActivityIfNeeded(intent, 0);
        } else {
            //Acima do Android 11 abre a tela do menu com a troca da rotina.
            Intent it = new Intent(this, menu_App.class);
            startActivity(it);
            // This slide pair differs from the slide_right and slide_left pair that
            // onExamItemClick uses when opening exam screens.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        finish();
    }




}

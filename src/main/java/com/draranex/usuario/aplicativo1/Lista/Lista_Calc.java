/*
 * Builds the "Calculadoras" list screen. onCreate sets the shared list layout, then appends a
 * calculator list and, below it, a native ad card to the criar_aba container. The list adapter
 * tints rows 8 to 12 according to the saved darkMode flag, and tapping those same rows opens a
 * full-screen dialog instead of a calculator. Each other row opens its calculator activity with a
 * slide animation. The dialog's close button cancels it, and its buy button opens a store page
 * through a view intent. Back handling leads to menu_App and finishes this activity.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

import java.util.Objects;

public class Lista_Calc extends AppCompatActivity {

    /**
     * Reassigned from the MODE preferences file on every getView call.
     */
    SharedPreferences preferences;

    /**
     * Holds the last value read; it is refreshed for each row drawn, so a changed setting shows on
     * rows drawn after the change.
     */
    boolean darkMode;
    ListView listView;
    private LinearLayout container;
    /**
     * Holds only the most recently created dialog; dismissDialog cancels whatever this refers to.
     */
    Dialog dialog;

    //CRIAR ITENS DA LISTA//
    public void addCalculatorSection() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Inflated with no parent, so addView supplies default layout parameters for the card.
        View view = (LinearLayout) inflater.inflate(R.layout.frag_itemlista2, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(view);

        TextView t = view.findViewById(R.id.tituCard);
        // The card title is hidden, so this card shows only the list under the screen headings.
        t.setVisibility(View.GONE);

        listView = view.findViewById(R.id.list);
        // Sixteen labels at positions 0 to 15. Both the tinting in getView and the click checks
        // below use these indexes, so inserting a label shifts every later mapping.
        String[] values = new String[]{"     Índice de Massa Corporal (IMC)", "     Gotejamento em Macrogotas", "     Gotejamento em Microgotas",
                "     Taxa de Filtração Glomerular - Cockcroft Gault", "     Taxa de Filtração Glomerular - CKD-EPI", "     Diluição de Heparina", "     Diluição de Penicilina",
                "     Diluição de medicamentos", "     Área de Superfície Corpórea", "     Ressuscitação Volêmica: Parkland", "     Cálculo do LDL-colesterol", "     Altura Estimada", "     Índice Tornozelo-Braquial",
                "     Idade Gestacional", "     Data Provável do Parto", "     Percentis da Altura Uterina"};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, values){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // Starts from the platform row, recycled or newly inflated, and afterwards changes
                // only its background.
                View view = super.getView(position, convertView, parent);

                // Reading the preference here means each row is drawn with the current darkMode
                // value, which defaults to false when it is unset.
                preferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
                darkMode = preferences.getBoolean("darkMode", false);

                // Rows 8 to 12 get black in dark mode and pinkclaro otherwise. Example: row 9,
                // "Ressuscitação Volêmica: Parkland", with darkMode false turns pinkclaro. Rows 0
                // to 7 and 13 to 15 get no setBackgroundColor call here.
                if(position ==8) {
                    view.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }
                if(position ==9) {
                    view.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }
                if(position ==10) {
                    view.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }
                if(position ==11) {
                    view.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }
                if(position ==12) {
                    view.setBackgroundColor(darkMode ? getResources().getColor(R.color.black) : getResources().getColor(R.color.pinkclaro));
                }

                return view;
            }
        };

        // The custom getView runs only through this adapter, so the tinting depends on this
        // adapter staying attached.
        listView.setAdapter(adapter);

        // Ajustar a altura da ListView para caber todos os itens //
        ListHeights.fitToRows(listView, adapter);

        // Each tap tests every position, but the positions are distinct, so at most one branch
        // runs.
        listView.setOnItemClickListener((parent, itemView, position, id) -> {

            // Position 0, "Índice de Massa Corporal (IMC)", opens calc_IMC; each branch through
            // position 7 starts its calculator the same way.
            if (position == 0) {
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Calculadoras.calc_IMC.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if (position == 1) {
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Calculadoras.calc_Got_Macro.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if (position == 2) {
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Calculadoras.calc_Got_Micro.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if (position == 3) {
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Calculadoras.calc_TFGC.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if (position == 4) {
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Calculadoras.calc_TFGE.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if (position == 5) {
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Calculadoras.calc_Hep.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if (position == 6) {
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Calculadoras.calc_Peni.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if (position == 7) {
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Calculadoras.calc_Dilu_Med.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            // Rows 8 to 12 open the dialog instead of a calculator, matching the rows tinted in
            // getView. Example: tapping "Altura Estimada" gives position 11 and shows the dialog.
            if (position == 8) {

                showProDialog();
            }
            if (position == 9) {

                showProDialog();
            }
            if (position == 10) {

                showProDialog();
            }
            if (position == 11) {

                showProDialog();
            }
            if (position == 12) {

                showProDialog();
            }
            // Calculators start again at position 13, the first of the three gestational items.
            if (position == 13) {
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Calculadoras.calc_IG.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if (position == 14) {
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Calculadoras.calc_DPP.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }
            if (position == 15) {
                Intent intent = new Intent(itemView.getContext(), com.draranex.usuario.aplicativo1.Calculadoras.calc_AU.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
            }

        });
    }

    //////////////////////// CRIAR ADS NATIVO
    public void addAdSection() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The card is attached before the request is sent, so its place in the layout is fixed
        // whether or not an ad arrives.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(adView);

        // Initialization is requested on each call of this method, before the loader is built.
        MobileAds.initialize(this);

        // Ads are requested from the unit id in the nativeUnit string resource.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    populateNativeAd(adView, nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure only the template is hidden; the card itself stays attached
                        // below the list.
                        TemplateView template = adView.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Styles my_template with a white main background and then binds the loaded ad; it is static
     * because it touches only its arguments.
     */
    private static void populateNativeAd(LinearLayout adView, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    //////////////// DIALOG
    public void showProDialog() {

        // Each call creates a new Dialog and replaces the field reference, so repeated taps create
        // separate dialogs.
        dialog = new Dialog(this);
        // The title feature must be requested before setContentView, because window features
        // cannot be requested after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background removes the default dialog background colour behind
        // the alerta_pro content.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alerta_pro);
        // Tapping outside the dialog or pressing back both cancel it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The animation style is set before show() so that it applies when the dialog opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // Looked up on the dialog, not the activity, because these views belong to the alerta_pro
        // layout.
        ImageButton X = dialog.findViewById(R.id.imageButton);
        X.setEnabled(true);
        X.setOnClickListener(view -> dismissDialog(view));

        Button compre = dialog.findViewById(R.id.btCompre);
        compre.setEnabled(true);
        // The buy button leaves the dialog open and starts the store intent.
        compre.setOnClickListener(view -> openPlayStore(view));

        dialog.show();
        // Applied after show(): the current attributes are copied, width and height are set to
        // MATCH_PARENT, and the result is set back, so the dialog fills the screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    //DISMISS//
    private void dismissDialog(View view) {
        // cancel() dismisses the dialog and would also run a cancel listener, but none is set
        // here.
        dialog.cancel();
    }

    //ABRIR A PLAYSTORE//
    private void openPlayStore(View view) {
        // ACTION_VIEW with an https URI lets the system choose an app that handles the link; the
        // dialog stays open behind it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.enfbolso.enfbolsopro"));
        startActivity(intent);
    }

    // GO BACK
    private void goBack(View view) {
        // Sends the back arrow through the same handling as the system back key.
        onBackPressed();
    }

    //BACK BUTTON
    @Override
    public void onBackPressed() {
        // Same back handling as the other list screen. This activity is finished in both branches.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            Intent intent = new Intent(this, menu_App.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(intent, 0);
        } else {
            Intent intent = new Intent(this, menu_App.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        // Finishing here keeps this list from staying on the back stack below menu_App.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the layout in which the section methods search for criar_aba, so it must come
        // first.
        setContentView(R.layout.tela_listafrag);

        TextView t2 = findViewById(R.id.tituLista);
        t2.setText("Calculadoras");

        TextView t3 = findViewById(R.id.subTituLista);
        t3.setText("Facilite sua Avaliação");

        // The list is appended before the ad, so the ad card sits below the calculators.
        this.addCalculatorSection();
        this.addAdSection();

        ImageButton voltar_menuL = findViewById(R.id.voltar);
        // The back arrow takes the same path as system back.
        voltar_menuL.setOnClickListener(view -> goBack(view));

        TextView voltar_menu = findViewById(R.id.tituMenuVol);
        voltar_menu.setText("Menu");
    }
}

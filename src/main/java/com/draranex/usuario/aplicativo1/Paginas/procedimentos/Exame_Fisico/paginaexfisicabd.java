package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.draranex.usuario.aplicativo1.Lista.Lista_Proced;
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

public class paginaexfisicabd extends AppCompatActivity {
    private LinearLayout layouttab;
    ListView checklist;

    public void addMaterialsTab(){

        TextView tituaba;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's layout_ attributes are not applied and addView
        // gives the tab the container's default params.
        View view = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_check, null);
        // Every tab and the ad append to this same container, so they appear in the order the add
        // methods are called.
        layouttab = findViewById(R.id.criar_aba);
        layouttab.addView(view);

        //Definir o título da aba
        tituaba = view.findViewById(R.id.titu_aba);
        tituaba.setText("Materiais");

        final ListView listaLeitura = view.findViewById(R.id.list_check);
        checklist = listaLeitura;

        //Método para implementar e preencher a lista
        String[] arrayitens = {"Prontuário do cliente", "Caneta azul ou preta", "Estetoscópio", "Bandeja", "Álcool 70%", "Régua", "Luva de procedimento", "Algodão", "Caderneta para anotação"};
        ArrayAdapter<String> listachecklist = new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, arrayitens);
        listaLeitura.setAdapter(listachecklist);
        int totalheight = 0;
        for (int i = 0; i < listachecklist.getCount(); i++) {
            View listink = listachecklist.getView(i, null, listaLeitura);
            // A measure spec of 0 is UNSPECIFIED with size 0, so each row takes its natural height
            // at unbounded width. A label that would wrap on screen is measured as one line.
            listink.measure(0,0);
            totalheight += listink.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listaLeitura.getLayoutParams();
        // Fixes the list height to every row plus the dividers between them, so the whole
        // checklist shows inside the page without scrolling on its own. Example: 9 rows of 48 px
        // and a 2 px divider give 9*48 + 2*8 = 448 px. The item count must be at least 1, or the
        // divider term goes negative.
        params.height = (totalheight + (listaLeitura.getDividerHeight() * (listachecklist.getCount() - 1)));
        listaLeitura.setLayoutParams(params);
        listaLeitura.requestLayout();


        //Declarar o botão usado para abrir e fechar a aba
        ToggleButton toggleButton = view.findViewById(R.id.botao_aba);

        //Declarar o layout recolhível da aba
        LinearLayout framingaba = view.findViewById(R.id.frame_aba);

        //Desativar a visibilidade da aba expandida
        framingaba.setVisibility(View.GONE);

        //Adicionar o que acontece quando a aba está na opção aberta/fechada
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //Se a aba estiver aberta, a aba expandida ganhará visibilidade
            if (isChecked){
                // Collapsing also happens when the open frame is tapped, because that unchecks the
                // toggle and runs the branch below.
                framingaba.setVisibility(View.VISIBLE);
            }
            //Se a aba estiver fechada, a aba expandida perderá a visibilidade
            else {
                // GONE rather than INVISIBLE, so a closed tab takes no space in the page.
                framingaba.setVisibility(View.GONE);
            }

        });

        //Adicionar o que acontece quando o frame recolhível é clicado
        framingaba.setOnClickListener(v -> toggleButton.setChecked(false));

    }

    public void addInspectionTab() {

        TextView tituaba;
        TextView hipertext;
        ImageView hipertextimg;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        layouttab = findViewById(R.id.criar_aba);
        layouttab.addView(view);

        //Definir o título da aba
        tituaba = view.findViewById(R.id.titu_aba);
        tituaba.setText("Inspeção");

        hipertext = view.findViewById(R.id.texto_html);
        // The two-argument overload exists only from API 24. Older devices take the
        // single-argument form below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hipertext.setText(Html.fromHtml(getString(R.string.EAB_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            hipertext.setText(Html.fromHtml(getString(R.string.EAB_1)));
        }

        hipertextimg = view.findViewById(R.id.img_texto_html);
        ViewGroup.LayoutParams params = hipertextimg.getLayoutParams();
        // The params object is changed in place without setLayoutParams. This is picked up because
        // the first layout pass runs after onCreate.
        params.height = 600;
        params.width = 600;
        // This cast needs the image's parent to hand out MarginLayoutParams, or it throws
        // ClassCastException. Both this and the size above are raw pixels, not dp, so the result
        // varies with screen density.
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) hipertextimg.getLayoutParams();
        params2.setMargins(10, 0, 15, 20);

        // The request is tied to this activity's lifecycle. It needs the network, and no
        // placeholder or error image is set here.
        Glide.with(this).load("https://drive.google.com/uc?id=1FuLaN8OwBG6BIZkzR701_Yl8E870S-KL").into(hipertextimg);


        //Declarar o botão usado para abrir e fechar a aba
        ToggleButton toggleButton = view.findViewById(R.id.botao_aba);

        //Declarar o layout recolhível da aba
        LinearLayout framingaba = view.findViewById(R.id.frame_aba);

        //Desativar a visibilidade da aba expandida
        framingaba.setVisibility(View.GONE);

        //Adicionar o que acontece quando a aba está na opção aberta/fechada
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //Se a aba estiver aberta, a aba expandida ganhará visibilidade
            if (isChecked){
                framingaba.setVisibility(View.VISIBLE);
            }
            //Se a aba estiver fechada, a aba expandida perderá a visibilidade
            else {
                framingaba.setVisibility(View.GONE);
            }

        });

        //Adicionar o que acontece quando o frame recolhível é clicado
        framingaba.setOnClickListener(v -> toggleButton.setChecked(false));

    }

    /**
     * Uses the same layout as the inspection tab but leaves its image view untouched.
     */
    public void addAuscultationTab() {

        TextView tituaba;
        TextView hipertext;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        layouttab = findViewById(R.id.criar_aba);
        layouttab.addView(view);

        //Definir o título da aba
        tituaba = view.findViewById(R.id.titu_aba);
        tituaba.setText("Ausculta");

        hipertext = view.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hipertext.setText(Html.fromHtml(getString(R.string.EAB_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            hipertext.setText(Html.fromHtml(getString(R.string.EAB_2)));
        }


        //Declarar o botão usado para abrir e fechar a aba
        ToggleButton toggleButton = view.findViewById(R.id.botao_aba);

        //Declarar o layout recolhível da aba
        LinearLayout framingaba = view.findViewById(R.id.frame_aba);

        //Desativar a visibilidade da aba expandida
        framingaba.setVisibility(View.GONE);

        //Adicionar o que acontece quando a aba está na opção aberta/fechada
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //Se a aba estiver aberta, a aba expandida ganhará visibilidade
            if (isChecked){
                framingaba.setVisibility(View.VISIBLE);
            }
            //Se a aba estiver fechada, a aba expandida perderá a visibilidade
            else {
                framingaba.setVisibility(View.GONE);
            }

        });

        //Adicionar o que acontece quando o frame recolhível é clicado
        framingaba.setOnClickListener(v -> toggleButton.setChecked(false));

    }

    public void addPercussionTab() {

        TextView tituaba;
        TextView hipertext;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        layouttab = findViewById(R.id.criar_aba);
        layouttab.addView(view);

        //Definir o título da aba
        tituaba = view.findViewById(R.id.titu_aba);
        tituaba.setText("Percussão e Palpação");

        hipertext = view.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hipertext.setText(Html.fromHtml(getString(R.string.EAB_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            hipertext.setText(Html.fromHtml(getString(R.string.EAB_3)));
        }

        //Declarar o botão usado para abrir e fechar a aba
        ToggleButton toggleButton = view.findViewById(R.id.botao_aba);

        //Declarar o layout recolhível da aba
        LinearLayout framingaba = view.findViewById(R.id.frame_aba);

        //Desativar a visibilidade da aba expandida
        framingaba.setVisibility(View.GONE);

        //Adicionar o que acontece quando a aba está na opção aberta/fechada
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //Se a aba estiver aberta, a aba expandida ganhará visibilidade
            if (isChecked){
                framingaba.setVisibility(View.VISIBLE);
            }
            //Se a aba estiver fechada, a aba expandida perderá a visibilidade
            else {
                framingaba.setVisibility(View.GONE);
            }

        });

        //Adicionar o que acontece quando o frame recolhível é clicado
        framingaba.setOnClickListener(v -> toggleButton.setChecked(false));

    }

    /**
     * Appends the ad holder after whatever tabs were added before, so it is placed last. The ad
     * arrives later through the listeners below.
     */
    public void loadAd(){

        //Declarar o layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layoutad = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        layouttab = findViewById(R.id.criar_aba);
        layouttab.addView(layoutad);

        MobileAds.initialize(this);

        //Adicionar string da unidade do AdMob e usar o AdLoader
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd(nativeAd -> bindNativeAd(layoutad, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        //handle error
                        TemplateView currtemplate = layoutad.findViewById(R.id.my_template);
                        // Only the template is hidden. The inflated wrapper stays in the
                        // container.
                        currtemplate.setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Checked means landscape and unchecked means portrait. Unless the manifest handles
     * orientation changes, the activity is recreated and onCreate rebuilds the tabs and requests a
     * new ad.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void applyOrientation(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Static, so it touches only the layout passed in and holds no reference to the activity.
     */
    private static void bindNativeAd(LinearLayout adlayout, NativeAd currnativeAd) {
        NativeTemplateStyle adicionarestilo = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        //Buscar o template do anúncio no layout definido
        TemplateView template = adlayout.findViewById(R.id.my_template);

        //Definir template com o design do anúncio
        template.setStyles(adicionarestilo);

        //Adicionar o anúncio ao template
        template.setNativeAd(currnativeAd);

    }

    /**
     * The on-screen back button goes through the same path as the system back key.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Does not call super, so the default finish is skipped. The procedure list is started on top
     * of this activity first, and finish() then closes it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Lista_Proced.class);
        startActivity(intent);
        // Must follow startActivity directly so the slide animation applies to that transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, which would otherwise return null.
        setContentView(R.layout.tela_conteudo_html);

        //Colocar o título
        TextView tituloproc;
        tituloproc = findViewById(R.id.titulo);
        tituloproc.setText("Exame Físico Abdominal");

        //Colocar o nome do autor
        TextView autorproc;
        autorproc = findViewById(R.id.autor);
        autorproc.setText("Autor: Enf. Paulo Mendes");

        //Colocar a data
        TextView dataproc;
        dataproc = findViewById(R.id.data);
        dataproc.setText("Dez. 11, 2019");

        //Colocar importância do exame físico abdominal
        TextView citacproc;
        citacproc = findViewById(R.id.citacao);
        citacproc.setText("O exame físico abdôminal possibilita que sejam retiradas informações referentes às estruturas abdominais, utilizando todas as etapas de exame do paciente, tal como inspeção, percussão, palpação e ausculta. Todavia, cabe a ressalva de que, nesse exame, é preferível que a ausculta se realize antes da palpação e da percussão, podendo essas etapas, caso realizadas previamente, atrapalhar a ausculta.");

        //Abas e anúncio
        addMaterialsTab();
        addInspectionTab();
        addAuscultationTab();
        addPercussionTab();

        loadAd();

        //Referências
        TextView referproc = findViewById(R.id.bibliografia);
        referproc.setText("Bibliografia:\n\nBARROS; Cols. Anamnese e exame físico. 3° Edição. São Paulo: Artmed, 2016.");

        ImageButton vt = findViewById(R.id.voltar);
        vt.setOnClickListener(v -> goBack(v));

        // When the key is absent it reads as false, and the light icon is used. The value only
        // chooses the flip button's icon.
        SharedPreferences prefs = getSharedPreferences("MODE",MODE_PRIVATE);
        boolean darkmode = prefs.getBoolean("darkMode", false);

        ToggleButton toggleButton = findViewById(R.id.flip);
        if (darkmode){
            toggleButton.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            toggleButton.setBackgroundResource(R.drawable.vetor_flip);
        }
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> applyOrientation(buttonView, isChecked));
    }
}

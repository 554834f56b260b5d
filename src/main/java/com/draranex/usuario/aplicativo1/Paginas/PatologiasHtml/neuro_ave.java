package com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml;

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
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.draranex.usuario.aplicativo1.Lista.Lista_Pato;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

/**
 * Screen for the AVE/AVC pathology. It shows a fixed header, six collapsible tabs built from the
 * string resources AVE_1 to AVE_6, a native ad after the last tab, a back button and a rotate
 * button.
 */
public class neuro_ave extends AppCompatActivity {

        private LinearLayout abaContainer;


        /**
         * Lint flags the fixed orientations requested in toggleLandscape. This annotation silences
         * that warning for onCreate.
         */
        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This must run before any findViewById call below. Without a content view every
            // lookup returns null and the first setText throws.
            setContentView(R.layout.tela_conteudo_html);

            //Define Texto dentro dos TextView
            TextView titulo = findViewById(R.id.titulo);
            titulo.setText("Acidente Vascular Encefálico (AVE/AVC)");

            TextView autor = findViewById(R.id.autor);
            autor.setText("Autor: Enf. Mariana Souza");

            final String dataPatologia = "Dez. 06, 2020";

            TextView data = findViewById(R.id.data);
            data.setText(dataPatologia);

            TextView citacao = findViewById(R.id.citacao);
            citacao.setText("O Acidente Vascular Encefálico (AVE) acontece quando vasos que levam sangue ao cérebro entopem ou se rompem, provocando a hipóxia da área cerebral que ficou sem circulação sanguínea. É uma doença que acomete majoritariamente homens e é uma das principais causas de morte, incapacitação e internações em todo o mundo. Quanto mais rápido for o diagnóstico e o tratamento do AVC, maiores serão as chances de recuperação completa.");

            TextView bibliografia = findViewById(R.id.bibliografia);
            bibliografia.setText("Bibliografia:\n" +
                    "\n" +
                    "BRASIL. MIN. DA SAÚDE. Manual de Rotinas para Atenção do AVC. 1ºEd. Brasília: Editora MS, 2013.\n" +
                    "\n" +
                    "NANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2018-2020. São Paulo: Artmed; 2018.\n" +
                    "\n" +
                    "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n" +
                    "\n" +
                    "SMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n" +
                    "\n");

            //adiciona de fragmentos de resumo das patologias
            addResumoTab();
            // Each add*Tab call appends to the bottom of criar_aba, so the order of these calls is
            // the order of the tabs on screen. loadNativeAd runs last, which puts the ad below all
            // six tabs.
            addEtiologiaTab();
            addSinaisSintomasTab();
            addAvaliacaoTab();
            addTratamentoTab();
            addDiagnosticosTab();

            //Carrega Propaganda AdMob
            loadNativeAd();

            //Define função para o botão voltar
            ImageButton voltarBtn = findViewById(R.id.voltar);
            voltarBtn.setOnClickListener(this::onVoltarClicked);

            //Obtem preferencia que indica se a cor aplicada é clara ou escura
            SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
            // If darkMode was never saved it defaults to false, which selects the light rotate
            // icon.
            boolean colorMode = prefs.getBoolean("darkMode", false);

            //Define função para o botão de girar a tela
            ToggleButton toggle = findViewById(R.id.flip);

            //Define imagem do botão de girar a tela de acordo com a cor do aplicativo
            if(colorMode){
                // The icon is chosen only here in onCreate. A later change to the preference shows
                // only after the activity is created again.
                toggle.setBackgroundResource(R.drawable.vetor_flip_dark);
            }else {
                toggle.setBackgroundResource(R.drawable.vetor_flip);
            }

            //botão de girar a tela
            toggle.setOnCheckedChangeListener(this::toggleLandscape);

        }

        /**
         * Checked maps to VISIBLE and unchecked maps to GONE. GONE also releases the body's space
         * in the list, where INVISIBLE would leave a blank gap. buttonView is not used.
         */
        private static void toggleResumoFrameVisibility(LinearLayout resumoLayout, CompoundButton buttonView, boolean isChecked) {
            int visibilidade;

            if (isChecked) {
                visibilidade = View.VISIBLE;
            } else {
                visibilidade = View.GONE;
            }
            resumoLayout.setVisibility(visibilidade);

        }

        /**
         * Hiding goes through the button. setChecked(false) fires the checked-change listener,
         * which sets the body to GONE, so the button and the body stay in sync. If the button is
         * already unchecked, nothing fires. v is not used.
         */
        private static void uncheckResumoButton(ToggleButton resumoToggleBtn, View v) {
            resumoToggleBtn.setChecked(false);
        }

        public void addResumoTab() {
            LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // This fails at once with a NullPointerException if the inflater service is
            // unavailable, rather than failing later inside inflate.
            Objects.requireNonNull(factory);

            //Adiciona fragmento vazia à "Tela_conteudo_html
            LinearLayout resumoAba = (LinearLayout) factory.inflate(R.layout.fragmento_aba_retr, null);
            // The field is looked up again on every call and always resolves to the same criar_aba
            // view. No tab method depends on another having set it first.
            abaContainer = findViewById(R.id.criar_aba);
            // The tab is inflated with a null root, so the layout_* attributes on the root of
            // fragmento_aba_retr are ignored. addView gives it the container's default layout
            // params instead.
            abaContainer.addView(resumoAba);

            //Define o texto do Titulo do fragmento
            TextView titFrag = resumoAba.findViewById(R.id.titu_aba);
            titFrag.setText("Resumo");

            final String resumoTexto = getString(R.string.AVE_1);

            //Define o texto do corpo do fragmento
            TextView corpoFrag = resumoAba.findViewById(R.id.texto_html);
            // The two-argument Html.fromHtml exists only from API 24. COMPACT mode separates block
            // elements with one line break, and the list flag does the same for list items. Older
            // devices fall back to the legacy one-argument parser, whose spacing can differ.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                corpoFrag.setText(Html.fromHtml(resumoTexto, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST));
            }else{
                //noinspection deprecation
                corpoFrag.setText(Html.fromHtml(resumoTexto));
            }

            //Obtem o botão do fragmento
            ToggleButton resumoToggleBtn = resumoAba.findViewById(R.id.botao_aba);

            //Obtem o corpo do fragmento
            LinearLayout resumoLayout = resumoAba.findViewById(R.id.frame_aba);
            // The body starts collapsed, so the tab opens on the first check of its button.
            resumoLayout.setVisibility(View.GONE);

            //Expande o conteúdo do fragmento ao clicar no botão
            resumoToggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> toggleResumoFrameVisibility(resumoLayout, buttonView, isChecked));

            //Recolhe o conteúdo do fragmento ao clicar no corpo do fragmento
            resumoLayout.setOnClickListener(v -> uncheckResumoButton(resumoToggleBtn, v));
        }

        private static void toggleEtiologiaFrameVisibility(LinearLayout etiologiaLayout, CompoundButton buttonView, boolean isChecked) {
            int visibilidade;
            if (isChecked) {
                visibilidade = View.VISIBLE;
            } else {
                visibilidade = View.GONE;
            }
            etiologiaLayout.setVisibility(visibilidade);

        }

        private static void uncheckEtiologiaButton(ToggleButton etiologiaToggleBtn, View v) {
            etiologiaToggleBtn.setChecked(false);
        }

        public void addEtiologiaTab() {
            LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(factory);

            //Adiciona fragmento vazia à "Tela_conteudo_html
            LinearLayout etiologiaAba = (LinearLayout) factory.inflate(R.layout.fragmento_aba_retr, null);
            abaContainer = findViewById(R.id.criar_aba);
            abaContainer.addView(etiologiaAba);

            //Define o texto do Titulo do fragmento
            TextView titFrag = etiologiaAba.findViewById(R.id.titu_aba);
            titFrag.setText("Etiologia");

            final String resumoTexto = getString(R.string.AVE_2);

            //Define o texto do corpo do fragmento
            TextView corpoFrag = etiologiaAba.findViewById(R.id.texto_html);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                corpoFrag.setText(Html.fromHtml(resumoTexto, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST));
            }else{
                //noinspection deprecation
                corpoFrag.setText(Html.fromHtml(resumoTexto));
            }

            //Obtem imagem no drive
            String imgDoenca = "https://drive.google.com/uc?id=1SMtgiiD3HAuOqxfBLwXHO03d0W0LdIM-";
            ImageView img = etiologiaAba.findViewById(R.id.img_texto_html);
            // These sizes are raw pixels, not dp, so the image is 600x600 px on every screen
            // density. Only the Etiologia and Avaliação tabs resize and fill img_texto_html. The
            // other tabs leave it as the layout defines it.
            img.getLayoutParams().height = 600;
            img.getLayoutParams().width = 600;
            // This cast throws ClassCastException unless the image's parent supplies
            // MarginLayoutParams. The margins are in pixels, in the order left 10, top 0, right
            // 15, bottom 20.
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
            m.setMargins(10,0,15,20);
            // Glide loads the image asynchronously and ties the request to this activity's
            // lifecycle. The view keeps whatever the layout shows until the download completes.
            Glide.with(this).load(imgDoenca).into(img);

            //Obtem o botão do fragmento
            ToggleButton etiologiaToggleBtn = etiologiaAba.findViewById(R.id.botao_aba);

            //Obtem o corpo do fragmento
            LinearLayout etiologiaLayout = etiologiaAba.findViewById(R.id.frame_aba);
            etiologiaLayout.setVisibility(View.GONE);

            //Expande o conteúdo do fragmento ao clicar no botão
            etiologiaToggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> toggleEtiologiaFrameVisibility(etiologiaLayout, buttonView, isChecked));

            //Recolhe o conteúdo do fragmento ao clicar no corpo do fragmento
            etiologiaLayout.setOnClickListener(v -> uncheckEtiologiaButton(etiologiaToggleBtn, v));
        }

        // Aba Sinais e Sintomas

        private static void toggleSinaisFrameVisibility(LinearLayout sinaisLayout, CompoundButton buttonView, boolean isChecked) {
            int visibilidade;
            if (isChecked) {
                visibilidade = View.VISIBLE;
            } else {
                visibilidade = View.GONE;
            }
            sinaisLayout.setVisibility(visibilidade);

        }

        private static void uncheckSinaisButton(ToggleButton sinaisToggleBtn, View v) {
            sinaisToggleBtn.setChecked(false);
        }

        public void addSinaisSintomasTab() {
            LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(factory);

            //Adiciona fragmento vazia à "Tela_conteudo_html
            LinearLayout sinaisAba = (LinearLayout) factory.inflate(R.layout.fragmento_aba_retr, null);
            abaContainer = findViewById(R.id.criar_aba);
            abaContainer.addView(sinaisAba);

            //Define o texto do Titulo do fragmento
            TextView titFrag = sinaisAba.findViewById(R.id.titu_aba);
            titFrag.setText("Sinais e Sintomas");

            final String resumoTexto = getString(R.string.AVE_3);

            //Define o texto do corpo do fragmento
            TextView corpoFrag = sinaisAba.findViewById(R.id.texto_html);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                corpoFrag.setText(Html.fromHtml(resumoTexto, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST));
            }else{
                //noinspection deprecation
                corpoFrag.setText(Html.fromHtml(resumoTexto));
            }

            //Obtem o botão do fragmento
            ToggleButton sinaisToggleBtn = sinaisAba.findViewById(R.id.botao_aba);

            //Obtem o corpo do fragmento
            LinearLayout sinaisLayout = sinaisAba.findViewById(R.id.frame_aba);
            sinaisLayout.setVisibility(View.GONE);

            //Expande o conteúdo do fragmento ao clicar no botão
            sinaisToggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> toggleSinaisFrameVisibility(sinaisLayout, buttonView, isChecked));

            //Recolhe o conteúdo do fragmento ao clicar no corpo do fragmento
            sinaisLayout.setOnClickListener(v -> uncheckSinaisButton(sinaisToggleBtn, v));
        }

        //Aba de Avaliação

        private static void toggleAvaliacaoFrameVisibility(LinearLayout avaliacaoLayout, CompoundButton buttonView, boolean isChecked) {
            int visibilidade;
            if (isChecked) {
                visibilidade = View.VISIBLE;
            } else {
                visibilidade = View.GONE;
            }
            avaliacaoLayout.setVisibility(visibilidade);

        }

        private static void uncheckAvaliacaoButton(ToggleButton avaliacaoToggleBtn, View v) {
            avaliacaoToggleBtn.setChecked(false);
        }

        public void addAvaliacaoTab() {
            LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(factory);

            //Adiciona fragmento vazia à "Tela_conteudo_html
            LinearLayout avaliacaoAba = (LinearLayout) factory.inflate(R.layout.fragmento_aba_retr, null);
            abaContainer = findViewById(R.id.criar_aba);
            abaContainer.addView(avaliacaoAba);

            //Define o texto do Titulo do fragmento
            TextView titFrag = avaliacaoAba.findViewById(R.id.titu_aba);
            titFrag.setText("Avaliação");

            final String resumoTexto = getString(R.string.AVE_4);


            //Define o texto do corpo do fragmento
            TextView corpoFrag = avaliacaoAba.findViewById(R.id.texto_html);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                corpoFrag.setText(Html.fromHtml(resumoTexto, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST));
            }else{
                //noinspection deprecation
                corpoFrag.setText(Html.fromHtml(resumoTexto));
            }

            //Obtem imagem no drive
            String imgDoenca = "https://drive.google.com/uc?id=1eHR4bGuiY0JEuEvQYRVY990V39e44Rn7";
            ImageView img = avaliacaoAba.findViewById(R.id.img_texto_html);
            // These are the same pixel size and margins as the Etiologia image. Keep both in step
            // if the look should match.
            img.getLayoutParams().height = 600;
            img.getLayoutParams().width = 600;
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
            m.setMargins(10,0,15,20);
            Glide.with(this).load(imgDoenca).into(img);

            //Obtem o botão do fragmento
            ToggleButton avaliacaoToggleBtn = avaliacaoAba.findViewById(R.id.botao_aba);

            //Obtem o corpo do fragmento
            LinearLayout avaliacaoLayout = avaliacaoAba.findViewById(R.id.frame_aba);
            avaliacaoLayout.setVisibility(View.GONE);

            //Expande o conteúdo do fragmento ao clicar no botão
            avaliacaoToggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> toggleAvaliacaoFrameVisibility(avaliacaoLayout, buttonView, isChecked));

            //Recolhe o conteúdo do fragmento ao clicar no corpo do fragmento
            avaliacaoLayout.setOnClickListener(v -> uncheckAvaliacaoButton(avaliacaoToggleBtn, v));
        }

        //Aba de Tratamentos

        private static void toggleTratamentoFrameVisibility(LinearLayout avaliacaoLayout, CompoundButton buttonView, boolean isChecked) {
            int visibilidade;
            if (isChecked) {
                visibilidade = View.VISIBLE;
            } else {
                visibilidade = View.GONE;
            }
            avaliacaoLayout.setVisibility(visibilidade);

        }

        private static void uncheckTratamentoButton(ToggleButton avaliacaoToggleBtn, View v) {
            avaliacaoToggleBtn.setChecked(false);
        }

        public void addTratamentoTab() {
            LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(factory);

            //Adiciona fragmento vazia à "Tela_conteudo_html
            LinearLayout tratamentoAba = (LinearLayout) factory.inflate(R.layout.fragmento_aba_retr, null);
            abaContainer = findViewById(R.id.criar_aba);
            abaContainer.addView(tratamentoAba);

            //Define o texto do Titulo do fragmento
            TextView titFrag = tratamentoAba.findViewById(R.id.titu_aba);
            titFrag.setText("Tratamento");

            final String resumoTexto = getString(R.string.AVE_5);


            //Define o texto do corpo do fragmento
            TextView corpoFrag = tratamentoAba.findViewById(R.id.texto_html);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                corpoFrag.setText(Html.fromHtml(resumoTexto, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST));
            }else{
                //noinspection deprecation
                corpoFrag.setText(Html.fromHtml(resumoTexto));
            }

            //Obtem o botão do fragmento
            ToggleButton tratamentoToggleBtn = tratamentoAba.findViewById(R.id.botao_aba);

            //Obtem o corpo do fragmento
            LinearLayout tratamentoLayout = tratamentoAba.findViewById(R.id.frame_aba);
            tratamentoLayout.setVisibility(View.GONE);

            //Expande o conteúdo do fragmento ao clicar no botão
            tratamentoToggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> toggleTratamentoFrameVisibility(tratamentoLayout, buttonView, isChecked));

            //Recolhe o conteúdo do fragmento ao clicar no corpo do fragmento
            tratamentoLayout.setOnClickListener(v -> uncheckTratamentoButton(tratamentoToggleBtn, v));
        }


        //Aba de Diagnosticos

        private static void toggleDiagnosticosFrameVisibility(LinearLayout diagnosticosLayout, CompoundButton buttonView, boolean isChecked) {
            int visibilidade;
            if (isChecked) {
                visibilidade = View.VISIBLE;
            } else {
                visibilidade = View.GONE;
            }
            diagnosticosLayout.setVisibility(visibilidade);

        }

        private static void uncheckDiagnosticosButton(ToggleButton diagnosticosToggleBtn, View v) {
            diagnosticosToggleBtn.setChecked(false);
        }

        public void addDiagnosticosTab() {
            LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(factory);

            //Adiciona fragmento vazia à "Tela_conteudo_html
            LinearLayout diagnosticosAba = (LinearLayout) factory.inflate(R.layout.fragmento_aba_retr, null);
            abaContainer = findViewById(R.id.criar_aba);
            abaContainer.addView(diagnosticosAba);

            //Define o texto do Titulo do fragmento
            TextView titFrag = diagnosticosAba.findViewById(R.id.titu_aba);
            titFrag.setText("Diagnósticos de Enfermagem");

            final String resumoTexto = getString(R.string.AVE_6);

            //Define o texto do corpo do fragmento
            TextView corpoFrag = diagnosticosAba.findViewById(R.id.texto_html);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                corpoFrag.setText(Html.fromHtml(resumoTexto, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST));
            }else{
                //noinspection deprecation
                corpoFrag.setText(Html.fromHtml(resumoTexto));
            }

            //Obtem o botão do fragmento
            ToggleButton diagnosticosToggleBtn = diagnosticosAba.findViewById(R.id.botao_aba);

            //Obtem o corpo do fragmento
            LinearLayout diagnosticosLayout = diagnosticosAba.findViewById(R.id.frame_aba);
            diagnosticosLayout.setVisibility(View.GONE);

            //Expande o conteúdo do fragmento ao clicar no botão
            diagnosticosToggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> toggleDiagnosticosFrameVisibility(diagnosticosLayout, buttonView, isChecked));

            //Recolhe o conteúdo do fragmento ao clicar no corpo do fragmento
            diagnosticosLayout.setOnClickListener(v -> uncheckDiagnosticosButton(diagnosticosToggleBtn, v));
        }


        /**
         * This appends the ad container after the tabs and starts an asynchronous load. Until a
         * callback arrives, the container shows whatever native_ad_m defines.
         */
        public void loadNativeAd() {

            LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(factory);

            //Adiciona propaganda AdMob ao layout Tela_conteudo_html
            LinearLayout nativeLay = (LinearLayout) factory.inflate(R.layout.native_ad_m, null );
            // The ad is added to criar_aba as well, so it sits inside the scrolling tab list
            // rather than in a separate slot.
            abaContainer = findViewById(R.id.criar_aba);
            abaContainer.addView(nativeLay);

            MobileAds.initialize(this);
            // The ad unit ID comes from the string resource nativeUnit.
            AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
            // nativeLay is captured by both callbacks below, the success lambda and the failure
            // listener.
            AdLoader adLoader = builder.forNativeAd(ad -> {
                        // Show the ad.

                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                        // The ad is styled with a white background before it is bound, so the
                        // template draws with that style applied.
                        TemplateView template = nativeLay.findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(ad);

                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // If loading fails, only the template is set to GONE. The surrounding
                            // nativeLay stays in criar_aba.
                            TemplateView template = nativeLay.findViewById(R.id.my_template);
                            template.setVisibility(View.GONE);
                        }
                    })
                    .build();

            // This is a default request with no extra targeting parameters.
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);

        }

        //Abre a lista de patologias ao se clicar no botão voltar
        private void onVoltarClicked(View view) {
            // The on-screen back arrow and the system back key share one path, so both behave the
            // same.
            onBackPressed();
        }

        @Override
        public void onBackPressed() {
            // Back always starts Lista_Pato with a new intent rather than returning to whichever
            // screen opened this one.
            Intent anetrior = new Intent(this, Lista_Pato.class);
            startActivity(anetrior);
            // This must follow startActivity so the slide animations apply to that transition.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }

        //Ajusta a orientação da página ao clicar no botão
        private void toggleLandscape(CompoundButton buttonView, boolean isChecked) {
            // Checked locks the screen to landscape. Unchecked locks it to portrait rather than
            // returning it to sensor or default rotation.
            if (isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

/*
 * Shows a bibliography screen in portrait, filling a shared row layout with titles, authors and
 * years, and opening a hard-coded web page when a row is tapped. onCreate sets the labels row by
 * row, attaches one click listener per row that calls one of the open...Book methods, and then
 * hides rows 11 to 16. Each open method wraps a fixed address in an ACTION_VIEW intent and passes
 * it to startActivity; the methods share no state. The on-screen back button and the system back
 * key both go through onBackPressed, which replaces this screen with listaGuia.
 */
package com.draranex.usuario.aplicativo1.Biblio;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.listaGuia;

/**
 * Activity with no fields. Everything it shows comes from the layout tela_livros_padrao and from
 * the string constants inside its methods.
 */
public class referencias extends AppCompatActivity {

    /**
     * Every open...Book method follows the same pattern: parse a constant string into a Uri, wrap
     * it in an ACTION_VIEW intent and start it. The system picks the receiving app, and
     * startActivity throws ActivityNotFoundException if no app can handle the intent.
     */
    public void openPotterBook(){
        // Uri.parse does not validate the string, so a malformed address only shows up when the
        // receiving app tries to load it.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.com.br/Fundamentos-Enfermagem-Patricia-Potter/dp/8535287019/ref=sr_1_1?__mk_pt_BR=%C3%85M%C3%85%C5%BD%C3%95%C3%91&crid=260ZIUGLAA3RZ&keywords=potter+enfermagem&qid=1585145657&sprefix=potter+en%2Caps%2C240&sr=8-1&swrs=FED0E91C476F9158EC99EB1E5670C352"));
        // Runs on the UI thread from a row's click listener, so the other app opens right away and
        // this activity goes to the background without finishing.
        startActivity(intent);
    }

    /**
     * Bound to row item10 in onCreate. The order of these methods does not follow the order of the
     * rows.
     */
    public void openUtiBook(){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.com.br/Enfermagem-UTI-Cuidando-paciente-cr%C3%ADtico/dp/8520445993/ref=pd_sbs_14_15?_encoding=UTF8&pd_rd_i=8520445993&pd_rd_r=9e4ef730-2c8f-444a-8526-90f816858cdf&pd_rd_w=CZlqx&pd_rd_wg=WQ4Gr&pf_rd_p=4175ec30-b42d-439a-b7aa-96bb42569dc0&pf_rd_r=SGP3J9VASVZ0RVJ0QH06&psc=1&refRID=SGP3J9VASVZ0RVJ0QH06"));
        startActivity(intent);
    }

    /**
     * openBrunnerBook, openBrunnerBookItem8, openBrunnerBookItem12 and openBrunnerBookItem13 parse
     * the same address. They differ only in the row that calls them: item11, item8, item12 and
     * item13.
     */
    public void openBrunnerBook(){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.com.br/Brunner-Suddarth-Manual-Enfermagem-M%C3%A9dico-Cir%C3%BArgica/dp/8527728184/ref=sr_1_1?__mk_pt_BR=%C3%85M%C3%85%C5%BD%C3%95%C3%91&keywords=brunner&qid=1585955526&sr=8-1"));
        startActivity(intent);
    }

    /**
     * Called only from row item12, which onCreate sets to GONE, so it runs only if that row is
     * made visible again.
     */
    public void openBrunnerBookItem12(){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.com.br/Brunner-Suddarth-Manual-Enfermagem-M%C3%A9dico-Cir%C3%BArgica/dp/8527728184/ref=sr_1_1?__mk_pt_BR=%C3%85M%C3%85%C5%BD%C3%95%C3%91&keywords=brunner&qid=1585955526&sr=8-1"));
        startActivity(intent);
    }

    /**
     * Called only from row item13, which is also hidden at the end of onCreate.
     */
    public void openBrunnerBookItem13(){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.com.br/Brunner-Suddarth-Manual-Enfermagem-M%C3%A9dico-Cir%C3%BArgica/dp/8527728184/ref=sr_1_1?__mk_pt_BR=%C3%85M%C3%85%C5%BD%C3%95%C3%91&keywords=brunner&qid=1585955526&sr=8-1"));
        startActivity(intent);
    }

    /**
     * Opened by row item2, whose labels use the ids subvacina2, vacina2, numero2 and idade2.
     */
    public void openNandaBook(){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.com.br/Diagn%C3%B3sticos-Enfermagem-NANDA-I-Defini%C3%A7%C3%B5es-Classifica%C3%A7%C3%A3o/dp/858271503X/ref=pd_bxgy_img_2/146-8344116-0040910?_encoding=UTF8&pd_rd_i=858271503X&pd_rd_r=bb4a89a8-8c27-4a24-8486-2adead2d52b2&pd_rd_w=q1NZd&pd_rd_wg=bvpEo&pf_rd_p=4f68223d-dc5e-498c-9f44-38370ce66976&pf_rd_r=M431JSJP1DBKAEJKDR8S&psc=1&refRID=M431JSJP1DBKAEJKDR8S"));
        startActivity(intent);
    }

    /**
     * Opened by row item3.
     */
    public void openAnamneseBook(){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.com.br/Anamnese-Exame-F%C3%ADsico-Diagn%C3%B3stica-Enfermagem/dp/8582712774/ref=pd_sbs_14_2/146-8344116-0040910?_encoding=UTF8&pd_rd_i=8582712774&pd_rd_r=d6b4e915-5e84-45d9-80ec-8df5a8d190fe&pd_rd_w=VAnwc&pd_rd_wg=l1cja&pf_rd_p=4175ec30-b42d-439a-b7aa-96bb42569dc0&pf_rd_r=STB7T0EG8FXQZ1HSN2TR&psc=1&refRID=STB7T0EG8FXQZ1HSN2TR"));
        startActivity(intent);
    }

    /**
     * Opened by row item4.
     */
    public void openNandaNocNicBook(){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.com.br/Liga%C3%A7%C3%B5es-entre-NANDA-NOC-NIC/dp/8535250379/ref=pd_sbs_14_6/146-8344116-0040910?_encoding=UTF8&pd_rd_i=8535250379&pd_rd_r=4714a1de-2f57-4291-a0a0-a03962021468&pd_rd_w=kNoZ7&pd_rd_wg=hAk0A&pf_rd_p=4175ec30-b42d-439a-b7aa-96bb42569dc0&pf_rd_r=J1BBNRD6BQRAE1RM4R4C&psc=1&refRID=J1BBNRD6BQRAE1RM4R4C"));
        startActivity(intent);
    }

    /**
     * Opened by row item5.
     */
    public void openBlackbookBook(){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.com.br/Blackbook-Enfermagem-Reynaldo-Gomes-Oliveira/dp/8599130064/ref=pd_sbs_14_4/146-8344116-0040910?_encoding=UTF8&pd_rd_i=8599130064&pd_rd_r=4714a1de-2f57-4291-a0a0-a03962021468&pd_rd_w=kNoZ7&pd_rd_wg=hAk0A&pf_rd_p=4175ec30-b42d-439a-b7aa-96bb42569dc0&pf_rd_r=J1BBNRD6BQRAE1RM4R4C&psc=1&refRID=J1BBNRD6BQRAE1RM4R4C"));
        startActivity(intent);
    }

    /**
     * Opened by row item6.
     */
    public void openSaeBook(){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.com.br/SAE-Sistematiza%C3%A7%C3%A3o-Assist%C3%AAncia-Enfermagem-Pr%C3%A1tico/dp/8527716356/ref=pd_sbs_14_9?_encoding=UTF8&pd_rd_i=8527716356&pd_rd_r=ab8ffd41-d43d-4996-9e14-236703200b81&pd_rd_w=HwNBj&pd_rd_wg=Rt8um&pf_rd_p=4175ec30-b42d-439a-b7aa-96bb42569dc0&pf_rd_r=9ABXGBYAG3CDPVQZFSAN&psc=1&refRID=9ABXGBYAG3CDPVQZFSAN"));
        startActivity(intent);
    }

    /**
     * Opened by row item7.
     */
    public void openProcedimentosBook(){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.com.br/Procedimentos-Enfermagem-Pr%C3%A1tico-Sampaio-Carmagnani/dp/8527731533/ref=pd_sim_14_8?_encoding=UTF8&pd_rd_i=8527731533&pd_rd_r=4a76b532-99e5-4479-beb8-6dfbf024a702&pd_rd_w=Ix36x&pd_rd_wg=vR74K&pf_rd_p=6882ebd8-e6aa-4d12-bcb6-33b39edace48&pf_rd_r=C6664Q7N46H9G2QERCNM&psc=1&refRID=C6664Q7N46H9G2QERCNM"));
        startActivity(intent);
    }

    /**
     * Opened by row item8, the only one of the four matching methods whose row stays visible.
     */
    public void openBrunnerBookItem8(){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.com.br/Brunner-Suddarth-Manual-Enfermagem-M%C3%A9dico-Cir%C3%BArgica/dp/8527728184/ref=sr_1_1?__mk_pt_BR=%C3%85M%C3%85%C5%BD%C3%95%C3%91&keywords=brunner&qid=1585955526&sr=8-1"));
        startActivity(intent);
    }

    /**
     * Opened by row item9.
     */
    public void openDameBook(){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.com.br/Dame-Dicion%C3%A1rio-Administra%C3%A7%C3%A3o-Medicamentos-Enfermagem/dp/8581160808/ref=pd_rhf_dp_s_pd_crcd_0_7/146-8344116-0040910?_encoding=UTF8&pd_rd_i=8581160808&pd_rd_r=e63e6ef7-eb83-4657-bcc6-397f7345bc14&pd_rd_w=RQXAW&pd_rd_wg=5nXmS&pf_rd_p=b762b69e-2f69-438e-86c7-b1c583041006&pf_rd_r=MA24WC4PWQP0CS8RQCPA&psc=1&refRID=MA24WC4PWQP0CS8RQCPA"));
        startActivity(intent);
    }
    /**
     * Replaces the default back handling. super is not called; instead every back press starts a
     * new listaGuia and then finishes this activity.
     */
    @Override
    public void onBackPressed() {
        // The explicit intent creates a new listaGuia screen instead of returning to whatever
        // screen started this one.
        Intent intent = new Intent(this, listaGuia.class);
        startActivity(intent);
        // overridePendingTransition takes effect only when called right after startActivity or
        // finish. Here listaGuia slides in from the left while this screen slides out to the
        // right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing removes this activity, so it is not left beneath the new listaGuia on the back
        // stack.
        finish();
    }

    @Override
     protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run before setContentView so the AppCompat window and theme are
        // set up first.
        super.onCreate(savedInstanceState);
//Define o nome do arquivo XML a ser mostrado na tela:
        setContentView(R.layout.tela_livros_padrao);
        // Locks the screen to portrait; if the device is held in landscape the activity may be
        // recreated once, rerunning onCreate. Row 1's labels use the ids subTituloItem1,
        // tituloItem1, numero1 and acaoItem1. Rows 2 to 10 use subvacinaN, vacinaN, numeroN and
        // idadeN for author, title, year and the action text "Ir". Rows 11 to 16 get only a title
        // and a number label. Each findViewById result is cast straight to TextView, so every id
        // must exist in tela_livros_padrao or setText throws a NullPointerException.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ((TextView) findViewById(R.id.subTituloItem1)).setText("POTTER & PERRY");
        ((TextView) findViewById(R.id.tituloItem1)).setText("Fundamentos de Enfermagem");
        ((TextView) findViewById(R.id.numero1)).setText("2018");
        ((TextView) findViewById(R.id.acaoItem1)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina2)).setText("NANDA-I");
        ((TextView) findViewById(R.id.vacina2)).setText("Diagnósticos de Enfermagem:\nDefinições e Classificação");
        ((TextView) findViewById(R.id.numero2)).setText("2018");
        ((TextView) findViewById(R.id.idade2)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina3)).setText("LUCIA & BARROS");
        ((TextView) findViewById(R.id.vacina3)).setText("Anamnese e Exame Físico:\nAvaliação Diagnóstica de Enf.");
        ((TextView) findViewById(R.id.numero3)).setText("2015");
        ((TextView) findViewById(R.id.idade3)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina4)).setText("JOHNSON");
        ((TextView) findViewById(R.id.vacina4)).setText("Ligações entre NANDA,\nNOC e NIC");
        ((TextView) findViewById(R.id.numero4)).setText("2012");
        ((TextView) findViewById(R.id.idade4)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina5)).setText("OLIVEIRA");
        ((TextView) findViewById(R.id.vacina5)).setText("Blackbook Enfermagem");
        ((TextView) findViewById(R.id.numero5)).setText("2016");
        ((TextView) findViewById(R.id.idade5)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina6)).setText("TANNURE & PINHEIRO");
        ((TextView) findViewById(R.id.vacina6)).setText("SAE - Sistematização da\nAssistência de Enfermagem");
        ((TextView) findViewById(R.id.numero6)).setText("2010");
        ((TextView) findViewById(R.id.idade6)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina7)).setText("CARMAGNANI");
        ((TextView) findViewById(R.id.vacina7)).setText("Procedimentos De Enfermagem\nGuia Prático");
        ((TextView) findViewById(R.id.numero7)).setText("2017");
        ((TextView) findViewById(R.id.idade7)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina8)).setText("BRUNNER & SUDDARTH");
        ((TextView) findViewById(R.id.vacina8)).setText("Tratado de Enfermagem\nMédico-Cirúrgica");
        ((TextView) findViewById(R.id.numero8)).setText("2015");
        ((TextView) findViewById(R.id.idade8)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina9)).setText("MARTINARI");
        ((TextView) findViewById(R.id.vacina9)).setText("Dicionário de Administração de\nMedicamentos na Enfermagem");
        ((TextView) findViewById(R.id.numero9)).setText("2018");
        ((TextView) findViewById(R.id.idade9)).setText("Ir");

        ((TextView) findViewById(R.id.subvacina10)).setText("CIANCIARULLO");
        ((TextView) findViewById(R.id.vacina10)).setText("Enfermagem em UTI: Cuidando\ndo paciente crítico");
        ((TextView) findViewById(R.id.numero10)).setText("2015");
        ((TextView) findViewById(R.id.idade10)).setText("Ir");

        ((TextView) findViewById(R.id.vacina11)).setText("Diabetes Mellitus");
        ((TextView) findViewById(R.id.numero11)).setText("N° 36");

        ((TextView) findViewById(R.id.vacina12)).setText("Hipertenção Arterial");
        ((TextView) findViewById(R.id.numero12)).setText("N° 37");

        ((TextView) findViewById(R.id.vacina13)).setText("Obesidade");
        ((TextView) findViewById(R.id.numero13)).setText("N° 38");

        ((TextView) findViewById(R.id.vacina14)).setText("NASF - Ferramentas Para\na Gestação do Trabalho");
        ((TextView) findViewById(R.id.numero14)).setText("N° 39");

        ((TextView) findViewById(R.id.vacina15)).setText("Cuidado da Pessoa\nTabagista");
        ((TextView) findViewById(R.id.numero15)).setText("N° 40");

        ((TextView) findViewById(R.id.vacina16)).setText("Saúde do Trabalhador e\nda Trabalhadora");
        ((TextView) findViewById(R.id.numero16)).setText("N° 41");

        ((TextView) findViewById(R.id.tituloListaDet)).setText("Bibliografia");
        ((TextView) findViewById(R.id.subTituloListaDet)).setText("Material usado no app");


        // The thirteen listeners below each map one row container to one open method. The row
        // numbers do not match the method order: item2 opens openNandaBook and item10 opens
        // openUtiBook. Rows item14 to item16 get labels but no listener.
        final ConstraintLayout item1 = findViewById(R.id.item1);
        item1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openPotterBook();
        }
    });

        // Row 2 shows the NANDA-I title set above, so it opens the matching page.
        final ConstraintLayout item2 = findViewById(R.id.item2);
        item2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openNandaBook();
        }
    });

        // Row 3 opens the anamnesis book page.
        final ConstraintLayout item3 = findViewById(R.id.item3);
        item3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openAnamneseBook();
        }
    });

        // Row 4 opens the NANDA, NOC and NIC page.
        final ConstraintLayout item4 = findViewById(R.id.item4);
        item4.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openNandaNocNicBook();
        }
        });

        final ConstraintLayout item5 = findViewById(R.id.item5);
        item5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBlackbookBook();
            }
        });

        final ConstraintLayout item6 = findViewById(R.id.item6);
        item6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSaeBook();
            }
        });

        final ConstraintLayout item7 = findViewById(R.id.item7);
        item7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProcedimentosBook();
            }
        });

        // Row 8 uses the Item8 variant, although its address is the same one used by rows 11 to
        // 13.
        final ConstraintLayout item8 = findViewById(R.id.item8);
        item8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrunnerBookItem8();
            }
        });

        final ConstraintLayout item9 = findViewById(R.id.item9);
        item9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDameBook();
            }
        });

        // Row 10 shows the UTI title, so it calls openUtiBook.
        final ConstraintLayout item10 = findViewById(R.id.item10);
        item10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUtiBook();
            }
        });

        // Rows 11 to 13 are hidden a few lines below. Their listeners stay attached and work again
        // only if visibility is restored.
        final ConstraintLayout item11 = findViewById(R.id.item11);
        item11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrunnerBook();
            }
        });

        final ConstraintLayout item12 = findViewById(R.id.item12);
        item12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrunnerBookItem12();
            }
        });

        final ConstraintLayout item13 = findViewById(R.id.item13);
        item13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrunnerBookItem13();
            }
        });

        // The voltar button must exist in the layout; the lambda below would never be attached if
        // findViewById returned null, because setOnClickListener would throw first.
        ImageButton voltar = findViewById(R.id.voltar);
        // The lambda goes through onVoltarClick rather than calling finish, so the on-screen
        // button follows the same path as the system back key.
        voltar.setOnClickListener(v -> {
            onVoltarClick(v);
        });

        // Hiding comes after the listeners are attached. GONE removes the rows from the layout, so
        // the remaining rows close the gap and only rows 1 to 10 are shown. The texts set on rows
        // 11 to 16 stay in their views and reappear if visibility is changed back.
        findViewById(R.id.item11).setVisibility(View.GONE);
        findViewById(R.id.item12).setVisibility(View.GONE);
        findViewById(R.id.item13).setVisibility(View.GONE);
        findViewById(R.id.item14).setVisibility(View.GONE);
        findViewById(R.id.item15).setVisibility(View.GONE);
        findViewById(R.id.item16).setVisibility(View.GONE);
    }

    /**
     * Exists so the on-screen button and the system back key share one path. Changing
     * onBackPressed changes what both of them do.
     */
    private void onVoltarClick(View v) {
        onBackPressed();
    }
}

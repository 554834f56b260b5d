/*
 * Builds a searchable, scrolling list of terms from string resources and offers two ways back to
 * the lista_Termos screen. onCreate reads a titles array and a details array, pairs them by
 * position into TermoItem objects, and hands that list to a TermoAdapter shown in a vertical
 * RecyclerView. The framework builds the options menu after onCreate, and the SearchView there
 * passes each text change to that same adapter's filter, so the adapter field must already be set.
 * The on-screen button and the system back key both go to lista_Termos, but by different routes.
 */
package com.draranex.usuario.aplicativo1.Termos;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draranex.usuario.aplicativo1.R;

import java.util.ArrayList;
import java.util.Objects;

import termos.TermoAdapter;
import termos.TermoItem;

public class Termos_A_B extends AppCompatActivity {
    /**
     * Kept as a field so the scroll callback registered in onCreate can still reach it after
     * onCreate returns.
     */
    private Toolbar toolbar;
    RecyclerView recyclerView;
    String[] titles;
    String[] details;
    /**
     * Filled once in onCreate with one TermoItem per title, in array order.
     */
    ArrayList items = new ArrayList<>();
    /**
     * Set in onCreate and read later by the search listener, which relies on onCreate having run
     * first.
     */
    TermoAdapter adapter;

    private void onViewScrolled() {
        toolbar.getScrollX();
        toolbar.getScrollY();
    }

    /**
     * Click handler for the voltar button. It takes the returnToList route, not the one in
     * onBackPressed.
     */
    private void onBackClicked(View v) {
        returnToList();
    }

    /**
     * Brings the existing lista_Termos screen forward instead of stacking a new copy. This screen
     * is then finished, so it does not stay in the task behind the list.
     */
    public void returnToList() {
        Intent i = new Intent(this, lista_Termos.class);
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // finish() runs next whatever startActivityIfNeeded returns, so this screen closes even
        // when no new start was needed.
        startActivityIfNeeded(i, 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen first. The intent below carries no
        // FLAG_ACTIVITY_REORDER_TO_FRONT, unlike returnToList, so how lista_Termos starts depends
        // on its declared launch mode.
        super.onBackPressed();
        Intent ii = new Intent(this, lista_Termos.class);
        startActivity(ii);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_termos);
        // Dark status bar icons; setSystemUiVisibility replaces the whole flag set, so any other
        // system UI flags on the decor view are cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar was set on the line before; requireNonNull turns any other outcome into
        // an immediate NullPointerException.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        // Position matters: titles[i] pairs with details[i] in the loop below. The array holds 50
        // unlettered entries (termot, then termot1 to termot49) followed by 23 termotb entries, 73
        // in all.
        titles= new String[]{
                getString(R.string.termot), getString(R.string.termot1), getString(R.string.termot2),
                getString(R.string.termot3), getString(R.string.termot4), getString(R.string.termot5),
                getString(R.string.termot6), getString(R.string.termot7), getString(R.string.termot8),
                getString(R.string.termot9), getString(R.string.termot10), getString(R.string.termot11),
                getString(R.string.termot12), getString(R.string.termot13), getString(R.string.termot14),
                getString(R.string.termot15), getString(R.string.termot16), getString(R.string.termot17),
                getString(R.string.termot18), getString(R.string.termot19), getString(R.string.termot20),
                getString(R.string.termot21), getString(R.string.termot22), getString(R.string.termot23),
                getString(R.string.termot24), getString(R.string.termot25), getString(R.string.termot26),
                getString(R.string.termot27), getString(R.string.termot28), getString(R.string.termot29),
                getString(R.string.termot30), getString(R.string.termot31), getString(R.string.termot32),
                getString(R.string.termot33), getString(R.string.termot34), getString(R.string.termot35),
                getString(R.string.termot36), getString(R.string.termot37), getString(R.string.termot38),
                getString(R.string.termot39), getString(R.string.termot40), getString(R.string.termot41),
                getString(R.string.termot42), getString(R.string.termot43), getString(R.string.termot44),
                getString(R.string.termot45), getString(R.string.termot46), getString(R.string.termot47),
                getString(R.string.termot48), getString(R.string.termot49), getString(R.string.termotb01),
                getString(R.string.termotb02), getString(R.string.termotb03), getString(R.string.termotb04),
                getString(R.string.termotb05), getString(R.string.termotb06), getString(R.string.termotb07),
                getString(R.string.termotb08), getString(R.string.termotb09), getString(R.string.termotb10),
                getString(R.string.termotb11), getString(R.string.termotb12), getString(R.string.termotb13),
                getString(R.string.termotb14), getString(R.string.termotb15), getString(R.string.termotb16),
                getString(R.string.termotb17), getString(R.string.termotb18), getString(R.string.termotb19),
                getString(R.string.termotb20), getString(R.string.termotb21), getString(R.string.termotb22),
                getString(R.string.termotb23),
        };

        // The loop reads details[i] for every title index, so a shorter array throws
        // ArrayIndexOutOfBoundsException and extra entries are ignored. The array holds 73
        // entries, matching titles.
        details= new String[]{
                getString(R.string.detail), getString(R.string.detail1),
                getString(R.string.detail2), getString(R.string.detail3),
                getString(R.string.detail4), getString(R.string.detail5),
                getString(R.string.detail6), getString(R.string.detail7),
                getString(R.string.detail8), getString(R.string.detail9),
                getString(R.string.detail10), getString(R.string.detail11),
                getString(R.string.detail12), getString(R.string.detail13),
                getString(R.string.detail14), getString(R.string.detail15),
                getString(R.string.detail16), getString(R.string.detail17),
                getString(R.string.detail18), getString(R.string.detail19),
                getString(R.string.detail20), getString(R.string.detail21),
                getString(R.string.detail22), getString(R.string.detail23),
                getString(R.string.detail24), getString(R.string.detail25),
                getString(R.string.detail26), getString(R.string.detail27),
                getString(R.string.detail28), getString(R.string.detail29),
                getString(R.string.detail30), getString(R.string.detail31),
                getString(R.string.detail32), getString(R.string.detail33),
                getString(R.string.detail34), getString(R.string.detail35),
                getString(R.string.detail36), getString(R.string.detail37),
                getString(R.string.detail38), getString(R.string.detail39),
                getString(R.string.detail40), getString(R.string.detail41),
                getString(R.string.detail42), getString(R.string.detail43),
                getString(R.string.detail44), getString(R.string.detail45),
                getString(R.string.detail46), getString(R.string.detail47),
                getString(R.string.detail48), getString(R.string.detail49),
                getString(R.string.detailb01), getString(R.string.detailb02),
                getString(R.string.detailb03), getString(R.string.detailb04),
                getString(R.string.detailb05), getString(R.string.detailb06),
                getString(R.string.detailb07), getString(R.string.detailb08),
                getString(R.string.detailb09), getString(R.string.detailb10),
                getString(R.string.detailb11), getString(R.string.detailb12),
                getString(R.string.detailb13), getString(R.string.detailb14),
                getString(R.string.detailb15), getString(R.string.detailb16),
                getString(R.string.detailb17), getString(R.string.detailb18),
                getString(R.string.detailb19), getString(R.string.detailb20),
                getString(R.string.detailb21), getString(R.string.detailb22),
                getString(R.string.detailb23),
        };


        recyclerView =  findViewById(R.id.recyclerView);

        // Worked example: i = 50 pairs termotb01 with detailb01, because both arrays list 50
        // unlettered entries first.
        for (int i = 0; i < titles.length; i++) {
            TermoItem model = new TermoItem(titles[i], details[i]);
            items.add(model);
        }

        adapter = new TermoAdapter(this, items);
        recyclerView.setAdapter(adapter);
        // Default LinearLayoutManager lays rows out vertically in the order of items.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        recyclerView.getViewTreeObserver().addOnScrollChangedListener(this::onViewScrolled);
        ImageButton voltar = findViewById(R.id.voltar);
        // tela_termos must contain a view with id voltar, or findViewById yields null and this
        // call throws.
        voltar.setOnClickListener(this::onBackClicked);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // R.menu.menu must give action_search an androidx SearchView as its action view; a null or
        // different view fails at this cast or on the next line.
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint("Procurar");
        searchView.setBackground(getResources().getDrawable(R.drawable.shape_branco_3));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // TextUtils.isEmpty is true for null as well as "", so a null query reaches the
                // adapter as "". Other text passes as typed, so "ab" becomes filter("ab").
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                } else {
                    adapter.filter(newText);
                }
                // True tells SearchView the change was handled here.
                return true;
            }


            @Override
            public boolean onQueryTextSubmit(String query) {
                // False leaves submit to SearchView's default action; the filtering on each change
                // is the only search behavior added.
                return false;
            }

        });
        return true;
    }

}

/*
 * Shows a searchable, scrolling list of terms built from string resources and returns to the
 * lista_Termos screen on request. onCreate pairs a titles array with a details array by position,
 * wraps each pair in a TermoItem and gives the list to a TermoAdapter inside a vertical
 * RecyclerView. The options menu, built by the framework after onCreate, attaches a SearchView
 * whose every text change is forwarded to that adapter's filter. The on-screen voltar button and
 * the system back key both bring the existing lista_Termos forward and finish this screen.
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

public class Termos_C_D extends AppCompatActivity {
    /**
     * Held as a field so the scroll callback added in onCreate can reach it once onCreate has
     * returned.
     */
    private Toolbar toolbar;
    RecyclerView recyclerView;
    String[] titles;
    String[] details;
    /**
     * Receives one TermoItem per title in onCreate, in the same order as the arrays.
     */
    ArrayList items = new ArrayList<>();
    /**
     * Assigned in onCreate; the search listener created later in onCreateOptionsMenu depends on it
     * being set.
     */
    TermoAdapter adapter;

    private void onViewScrolled() {
        toolbar.getScrollX();
        toolbar.getScrollY();
    }

    /**
     * Click handler for the voltar button; it shares returnToList with the system back key, so
     * both exits behave alike.
     */
    private void onBackClicked(View v) {
        returnToList();
    }

    /**
     * Brings the existing lista_Termos screen forward instead of stacking a new copy. This screen
     * is then finished instead of staying in the task behind the list.
     */
    public void returnToList(){
        Intent i = new Intent(this, lista_Termos.class);
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Because finish() follows without checking the result, this screen closes whether or not
        // a start was needed.
        startActivityIfNeeded(i, 0);
        finish();
    }

    /**
     * Does not call super, so this screen is finished explicitly. System back brings the existing
     * lista_Termos screen forward, the same way the on-screen button does.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, lista_Termos.class);
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Same call and flag as returnToList; keeping the two in step keeps the button and the
        // back key consistent.
        startActivityIfNeeded(i, 0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_termos);
        // Dark status bar icons. The call replaces all system UI flags on the decor view with this
        // single one.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar was just set from the toolbar; requireNonNull fails fast if it is somehow
        // absent, then the Up arrow is shown.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        // Index i here must line up with index i in details, because the loop pairs them by
        // position. The array holds 39 termotc entries followed by 32 termotd entries, 71 in all.
        titles= new String[]{
                getString(R.string.termotc01), getString(R.string.termotc02), getString(R.string.termotc03),
                getString(R.string.termotc04), getString(R.string.termotc05), getString(R.string.termotc06),
                getString(R.string.termotc07), getString(R.string.termotc08), getString(R.string.termotc09),
                getString(R.string.termotc10), getString(R.string.termotc11), getString(R.string.termotc12),
                getString(R.string.termotc13), getString(R.string.termotc14), getString(R.string.termotc15),
                getString(R.string.termotc16), getString(R.string.termotc17), getString(R.string.termotc18),
                getString(R.string.termotc19), getString(R.string.termotc20), getString(R.string.termotc21),
                getString(R.string.termotc22), getString(R.string.termotc23), getString(R.string.termotc24),
                getString(R.string.termotc25), getString(R.string.termotc26), getString(R.string.termotc27),
                getString(R.string.termotc28), getString(R.string.termotc29), getString(R.string.termotc30),
                getString(R.string.termotc31), getString(R.string.termotc32), getString(R.string.termotc33),
                getString(R.string.termotc34), getString(R.string.termotc35), getString(R.string.termotc36),
                getString(R.string.termotc37), getString(R.string.termotc38), getString(R.string.termotc39),
                getString(R.string.termotd01), getString(R.string.termotd02), getString(R.string.termotd03),
                getString(R.string.termotd04), getString(R.string.termotd05), getString(R.string.termotd06),
                getString(R.string.termotd07), getString(R.string.termotd08), getString(R.string.termotd09),
                getString(R.string.termotd10), getString(R.string.termotd11), getString(R.string.termotd12),
                getString(R.string.termotd13), getString(R.string.termotd14), getString(R.string.termotd15),
                getString(R.string.termotd16), getString(R.string.termotd17), getString(R.string.termotd18),
                getString(R.string.termotd19), getString(R.string.termotd20), getString(R.string.termotd21),
                getString(R.string.termotd22), getString(R.string.termotd23), getString(R.string.termotd24),
                getString(R.string.termotd25), getString(R.string.termotd26), getString(R.string.termotd27),
                getString(R.string.termotd28), getString(R.string.termotd29), getString(R.string.termotd30),
                getString(R.string.termotd31), getString(R.string.termotd32),
        };

        // Must have at least titles.length entries: the loop indexes it with every title position,
        // so a shorter array throws ArrayIndexOutOfBoundsException and surplus entries are never
        // used. The array holds 71 entries.
        details= new String[]{
                getString(R.string.detailc01), getString(R.string.detailc02),
                getString(R.string.detailc03), getString(R.string.detailc04),
                getString(R.string.detailc05), getString(R.string.detailc06),
                getString(R.string.detailc07), getString(R.string.detailc08),
                getString(R.string.detailc09), getString(R.string.detailc10),
                getString(R.string.detailc11), getString(R.string.detailc12),
                getString(R.string.detailc13), getString(R.string.detailc14),
                getString(R.string.detailc15), getString(R.string.detailc16),
                getString(R.string.detailc17), getString(R.string.detailc18),
                getString(R.string.detailc19), getString(R.string.detailc20),
                getString(R.string.detailc21), getString(R.string.detailc22),
                getString(R.string.detailc23), getString(R.string.detailc24),
                getString(R.string.detailc25), getString(R.string.detailc26),
                getString(R.string.detailc27), getString(R.string.detailc28),
                getString(R.string.detailc29), getString(R.string.detailc30),
                getString(R.string.detailc31), getString(R.string.detailc32),
                getString(R.string.detailc33), getString(R.string.detailc34),
                getString(R.string.detailc35), getString(R.string.detailc36),
                getString(R.string.detailc37), getString(R.string.detailc38),
                getString(R.string.detailc39), getString(R.string.detaild01),
                getString(R.string.detaild02), getString(R.string.detaild03),
                getString(R.string.detaild04), getString(R.string.detaild05),
                getString(R.string.detaild06), getString(R.string.detaild07),
                getString(R.string.detaild08), getString(R.string.detaild09),
                getString(R.string.detaild10), getString(R.string.detaild11),
                getString(R.string.detaild12), getString(R.string.detaild13),
                getString(R.string.detaild14), getString(R.string.detaild15),
                getString(R.string.detaild16), getString(R.string.detaild17),
                getString(R.string.detaild18), getString(R.string.detaild19),
                getString(R.string.detaild20), getString(R.string.detaild21),
                getString(R.string.detaild22), getString(R.string.detaild23),
                getString(R.string.detaild24), getString(R.string.detaild25),
                getString(R.string.detaild26), getString(R.string.detaild27),
                getString(R.string.detaild28), getString(R.string.detaild29),
                getString(R.string.detaild30), getString(R.string.detaild31),
                getString(R.string.detaild32),
        };


        recyclerView =  findViewById(R.id.recyclerView);

        // Worked example: i = 39 pairs termotd01 with detaild01, since both arrays place 39 c
        // entries before the d entries.
        for (int i = 0; i < titles.length; i++) {
            TermoItem model = new TermoItem(titles[i], details[i]);
            items.add(model);
        }

        // The adapter holds the full list; later searches filter through this same instance.
        adapter = new TermoAdapter(this, items);
        recyclerView.setAdapter(adapter);
        // Default LinearLayoutManager lists rows vertically in items order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        recyclerView.getViewTreeObserver().addOnScrollChangedListener(this::onViewScrolled);
        ImageButton voltar = findViewById(R.id.voltar);
        // tela_termos must provide a voltar view; otherwise findViewById returns null and this
        // line throws.
        voltar.setOnClickListener(this::onBackClicked);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // The action_search item in R.menu.menu must carry an androidx SearchView; a missing or
        // different action view fails here or on the next line.
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint("Procurar");
        searchView.setBackground(getResources().getDrawable(R.drawable.shape_branco_3));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // isEmpty covers null as well as "", so a cleared or null query always reaches the
                // adapter as "". Any other text, for example "ca", is passed on unchanged.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                } else {
                    adapter.filter(newText);
                }
                // Reports the change as handled.
                return true;
            }


            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView run its default submit action; filtering already
                // happens as the text changes.
                return false;
            }

        });
        // True makes the inflated menu visible.
        return true;
    }

}

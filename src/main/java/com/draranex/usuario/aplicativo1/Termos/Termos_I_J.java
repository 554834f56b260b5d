/*
 * Lists 20 entries, each a title and a detail read from string resources, in a RecyclerView with a
 * search box on the toolbar. onCreate builds parallel titles and details arrays, pairs them by
 * index into TermoItem objects and binds them through a TermoAdapter. Submitting a query or
 * clearing the box calls the adapter's filter. The voltar button and the back key both route to
 * openTermsList, which raises lista_Termos and finishes this activity.
 */
package com.draranex.usuario.aplicativo1.Termos;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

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

public class Termos_I_J extends AppCompatActivity {

    ArrayList<TermoItem> items = new ArrayList<>();
    RecyclerView recyclerView;
    String [] details;
    private Toolbar toolbar;
    TermoAdapter adapter;
    String [] titles;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_termos);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // 15 ti titles followed by 5 tj titles, at indices 0 to 19.
        titles = new String[]{
                getString(R.string.termoti01),
                getString(R.string.termoti02),
                getString(R.string.termoti03),
                getString(R.string.termoti04),
                getString(R.string.termoti05),
                getString(R.string.termoti06),
                getString(R.string.termoti07),
                getString(R.string.termoti08),
                getString(R.string.termoti09),
                getString(R.string.termoti10),
                getString(R.string.termoti11),
                getString(R.string.termoti12),
                getString(R.string.termoti13),
                getString(R.string.termoti14),
                getString(R.string.termoti15),
                getString(R.string.termotj01),
                getString(R.string.termotj02),
                getString(R.string.termotj03),
                getString(R.string.termotj04),
                getString(R.string.termotj05),
        };

        // Parallel to titles: details[15], detailj01, belongs to titles[15], termotj01. If this
        // array has fewer entries than titles, the loop below throws
        // ArrayIndexOutOfBoundsException.
        details = new String[]{
                getString(R.string.detaili01),
                getString(R.string.detaili02),
                getString(R.string.detaili03),
                getString(R.string.detaili04),
                getString(R.string.detaili05),
                getString(R.string.detaili06),
                getString(R.string.detaili07),
                getString(R.string.detaili08),
                getString(R.string.detaili09),
                getString(R.string.detaili10),
                getString(R.string.detaili11),
                getString(R.string.detaili12),
                getString(R.string.detaili13),
                getString(R.string.detaili14),
                getString(R.string.detaili15),
                getString(R.string.detailj01),
                getString(R.string.detailj02),
                getString(R.string.detailj03),
                getString(R.string.detailj04),
                getString(R.string.detailj05),
        };

        recyclerView = findViewById(R.id.recyclerView);
        // Driven by titles.length, so 20 TermoItems are built.
        for (int i=0;i<titles.length;i++){
            TermoItem item = new TermoItem(titles[i],details[i]);
            items.add(item);
        }
        adapter = new TermoAdapter(this,items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Called on every scroll change reported for this window's view tree.
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(this::logToolbarScroll);

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onBackButtonClick);
    }
    private void logToolbarScroll() {
        int scrollX = toolbar.getScrollX();
        int scrollY = toolbar.getScrollY();
    }
    @SuppressWarnings("unused")
    private void onBackButtonClick(View view) {
        openTermsList();
    }

    /**
     * Reached from both voltar and the back key. This activity is then finished and leaves the
     * task.
     */
    public void openTermsList(){
        Intent intent = new Intent(this, lista_Termos.class);
        // An existing lista_Termos in the task is moved to the top rather than created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityIfNeeded(intent, 0);
        // Finishing after the launch keeps this screen off the back stack.
        finish();
    }

    /**
     * Skipping super means openTermsList finishes this activity instead.
     */
    @Override
    public void onBackPressed() {
        openTermsList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Needs the action_search item to exist and hold an appcompat SearchView; otherwise this
        // line throws NullPointerException or ClassCastException.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Procurar");
        searchView.setBackground(getResources().getDrawable(R.drawable.shape_branco_3));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (TextUtils.isEmpty(query)) {
                    adapter.filter("");
                } else {
                    adapter.filter(query);
                }
                // The query is handled here, so SearchView skips its default submit action.
                return true;
            }

            // false means no filtering while typing, only on submit. An empty query is never
            // submitted, so a cleared box shows every term again here.
            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) adapter.filter("");
                return false;
            }
        });
        return true;
    }
}

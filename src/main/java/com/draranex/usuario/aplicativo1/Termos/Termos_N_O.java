/*
 * Displays 39 entries in a scrolling list with a SearchView on the toolbar; each entry is built
 * from a title and a detail string resource. onCreate fills the two arrays in the same order,
 * turns each index into a TermoItem and binds the list with a TermoAdapter. The search listener
 * reuses that adapter to filter. Pressing either the voltar button or the back key runs
 * openTermsList, which brings lista_Termos forward and closes this activity.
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

public class Termos_N_O extends AppCompatActivity {

    ArrayList<TermoItem> items = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * details[i] is the text paired with titles[i].
     */
    String [] details;
    private Toolbar toolbar;
    TermoAdapter adapter;
    String [] titles;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_termos);
        // Sets only the light status bar flag, clearing any other UI visibility flags on the decor
        // view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // 18 tn titles come first, then 21 to titles, at indices 0 to 38.
        titles = new String[]{
                getString(R.string.termotn01),
                getString(R.string.termotn02),
                getString(R.string.termotn03),
                getString(R.string.termotn04),
                getString(R.string.termotn05),
                getString(R.string.termotn06),
                getString(R.string.termotn07),
                getString(R.string.termotn08),
                getString(R.string.termotn09),
                getString(R.string.termotn10),
                getString(R.string.termotn11),
                getString(R.string.termotn12),
                getString(R.string.termotn13),
                getString(R.string.termotn14),
                getString(R.string.termotn15),
                getString(R.string.termotn16),
                getString(R.string.termotn17),
                getString(R.string.termotn18),
                getString(R.string.termoto01),
                getString(R.string.termoto02),
                getString(R.string.termoto03),
                getString(R.string.termoto04),
                getString(R.string.termoto05),
                getString(R.string.termoto06),
                getString(R.string.termoto07),
                getString(R.string.termoto08),
                getString(R.string.termoto09),
                getString(R.string.termoto10),
                getString(R.string.termoto11),
                getString(R.string.termoto12),
                getString(R.string.termoto13),
                getString(R.string.termoto14),
                getString(R.string.termoto15),
                getString(R.string.termoto16),
                getString(R.string.termoto17),
                getString(R.string.termoto18),
                getString(R.string.termoto19),
                getString(R.string.termoto20),
                getString(R.string.termoto21),
        };

        // Same order as titles: index 18, detailo01, pairs with termoto01. If this array is
        // shorter, the loop below throws ArrayIndexOutOfBoundsException.
        details = new String[]{
                getString(R.string.detailn01),
                getString(R.string.detailn02),
                getString(R.string.detailn03),
                getString(R.string.detailn04),
                getString(R.string.detailn05),
                getString(R.string.detailn06),
                getString(R.string.detailn07),
                getString(R.string.detailn08),
                getString(R.string.detailn09),
                getString(R.string.detailn10),
                getString(R.string.detailn11),
                getString(R.string.detailn12),
                getString(R.string.detailn13),
                getString(R.string.detailn14),
                getString(R.string.detailn15),
                getString(R.string.detailn16),
                getString(R.string.detailn17),
                getString(R.string.detailn18),
                getString(R.string.detailo01),
                getString(R.string.detailo02),
                getString(R.string.detailo03),
                getString(R.string.detailo04),
                getString(R.string.detailo05),
                getString(R.string.detailo06),
                getString(R.string.detailo07),
                getString(R.string.detailo08),
                getString(R.string.detailo09),
                getString(R.string.detailo10),
                getString(R.string.detailo11),
                getString(R.string.detailo12),
                getString(R.string.detailo13),
                getString(R.string.detailo14),
                getString(R.string.detailo15),
                getString(R.string.detailo16),
                getString(R.string.detailo17),
                getString(R.string.detailo18),
                getString(R.string.detailo19),
                getString(R.string.detailo20),
                getString(R.string.detailo21),
        };

        recyclerView = findViewById(R.id.recyclerView);
        // Loops over titles.length, so 39 items are created.
        for (int i=0;i<titles.length;i++){
            TermoItem item = new TermoItem(titles[i],details[i]);
            items.add(item);
        }
        adapter = new TermoAdapter(this,items);
        recyclerView.setAdapter(adapter);
        // Items stack vertically; without a layout manager nothing is laid out.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(this::logToolbarScroll);

        ImageButton voltar = findViewById(R.id.voltar);
        // The button and the back key share one path back.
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
     * Reached from voltar and the back key. This activity is then finished and leaves the task.
     */
    public void openTermsList(){
        Intent intent = new Intent(this, lista_Termos.class);
        // An existing lista_Termos is moved to the top of the task rather than started anew.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityIfNeeded(intent, 0);
        // Closing after the launch keeps this screen out of the back stack.
        finish();
    }

    /**
     * Without super, back finishes this activity through openTermsList.
     */
    @Override
    public void onBackPressed() {
        openTermsList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Fails with NullPointerException or ClassCastException unless action_search exists and
        // holds an appcompat SearchView.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Procurar");
        searchView.setBackground(getResources().getDrawable(R.drawable.shape_branco_3));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // TextUtils.isEmpty covers both null and empty, and either one resets the filter
                // with an empty string.
                if (TextUtils.isEmpty(query)) {
                    adapter.filter("");
                } else {
                    adapter.filter(query);
                }
                // Returning true means the query is handled, so SearchView does not run its
                // default submit behaviour.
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

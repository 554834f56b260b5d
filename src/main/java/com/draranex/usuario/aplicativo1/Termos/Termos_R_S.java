/*
 * Pairs 37 term names with 37 detail strings from resources, turns each pair into a TermoItem and
 * lists them vertically in a RecyclerView backed by TermoAdapter. Text typed into the toolbar
 * SearchView goes to the adapter's filter on every change, which relies on onCreate having created
 * the adapter first. Leaving through the voltar button or the Back key brings lista_Termos forward
 * and finishes this screen.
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

public class Termos_R_S extends AppCompatActivity {
        /**
         * termNames[i] and termDetails[i] belong together; both arrays are built once in onCreate.
         */
        String[] termNames, termDetails;
        RecyclerView recyclerView;
        /**
         * A fresh, empty list per instance, filled by onCreate and then handed to the adapter.
         */
        ArrayList<TermoItem> items = new ArrayList<>();
        /**
         * Built in onCreate after items is complete; the query listener filters through it.
         */
        TermoAdapter adapter;

        /**
         * Kept from onCreate, where it becomes the support action bar that shows the search item.
         */
        private Toolbar toolbar;

        private void onScrollChanged() {
            int scrollX, scrollY;
            scrollX = toolbar.getScrollX();
            scrollY = toolbar.getScrollY();
        }

        /**
         * Wired to the voltar button in onCreate; it calls openTermsList, so the button and that
         * method share one exit path.
         */
        private void onVoltarClicked(View view) {
            openTermsList();
        }

        /**
         * REORDER_TO_FRONT brings an existing lista_Termos to the top instead of a new copy. This
         * activity is then finished and does not stay beneath it. The launch result is ignored.
         */
        public void openTermsList() {
            Intent mIntent = new Intent(this, lista_Termos.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(mIntent, 0);
            finish();
        }

        /**
         * This repeats openTermsList without calling super, so Back closes this screen via finish.
         * Keep both paths in step.
         */
        @Override
        public void onBackPressed() {
            Intent mIntent = new Intent(this, lista_Termos.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(mIntent, 0);
            finish();
        }

        /**
         * Builds the screen once per instance: layout, action bar, term arrays, items, adapter,
         * then the back button listener.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Every findViewById below depends on this layout being set first.
            setContentView(R.layout.tela_termos);
            // Replaces all system UI flags on the decor view with the light-status-bar flag alone,
            // giving dark icons on the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            // Only works after setSupportActionBar; if getSupportActionBar still returns null,
            // requireNonNull throws here rather than on first use.
            ActionBar bar = Objects.requireNonNull(getSupportActionBar());
            bar.setDisplayHomeAsUpEnabled(true);

            // 37 names: 14 r-keys, then 23 s-keys; index 14 is termots01, matched with details01
            // at index 14 of termDetails, and this order is the order shown.
            termNames = new String[]{
                    getString(R.string.termotr01),
                    getString(R.string.termotr02),
                    getString(R.string.termotr03),
                    getString(R.string.termotr04),
                    getString(R.string.termotr05),
                    getString(R.string.termotr06),
                    getString(R.string.termotr07),
                    getString(R.string.termotr08),
                    getString(R.string.termotr09),
                    getString(R.string.termotr10),
                    getString(R.string.termotr11),
                    getString(R.string.termotr12),
                    getString(R.string.termotr13),
                    getString(R.string.termotr14),
                    getString(R.string.termots01),
                    getString(R.string.termots02),
                    getString(R.string.termots03),
                    getString(R.string.termots04),
                    getString(R.string.termots05),
                    getString(R.string.termots06),
                    getString(R.string.termots07),
                    getString(R.string.termots08),
                    getString(R.string.termots09),
                    getString(R.string.termots10),
                    getString(R.string.termots11),
                    getString(R.string.termots12),
                    getString(R.string.termots13),
                    getString(R.string.termots14),
                    getString(R.string.termots15),
                    getString(R.string.termots16),
                    getString(R.string.termots17),
                    getString(R.string.termots18),
                    getString(R.string.termots19),
                    getString(R.string.termots20),
                    getString(R.string.termots21),
                    getString(R.string.termots22),
                    getString(R.string.termots23)
            };

            // Keep the same length and order as termNames: a missing detail makes the loop throw
            // ArrayIndexOutOfBoundsException, an extra one is never read.
            termDetails = new String[]{
                    getString(R.string.detailr01),
                    getString(R.string.detailr02),
                    getString(R.string.detailr03),
                    getString(R.string.detailr04),
                    getString(R.string.detailr05),
                    getString(R.string.detailr06),
                    getString(R.string.detailr07),
                    getString(R.string.detailr08),
                    getString(R.string.detailr09),
                    getString(R.string.detailr10),
                    getString(R.string.detailr11),
                    getString(R.string.detailr12),
                    getString(R.string.detailr13),
                    getString(R.string.detailr14),
                    getString(R.string.details01),
                    getString(R.string.details02),
                    getString(R.string.details03),
                    getString(R.string.details04),
                    getString(R.string.details05),
                    getString(R.string.details06),
                    getString(R.string.details07),
                    getString(R.string.details08),
                    getString(R.string.details09),
                    getString(R.string.details10),
                    getString(R.string.details11),
                    getString(R.string.details12),
                    getString(R.string.details13),
                    getString(R.string.details14),
                    getString(R.string.details15),
                    getString(R.string.details16),
                    getString(R.string.details17),
                    getString(R.string.details18),
                    getString(R.string.details19),
                    getString(R.string.details20),
                    getString(R.string.details21),
                    getString(R.string.details22),
                    getString(R.string.details23)
            };

            recyclerView = findViewById(R.id.recyclerView);

            // Iterates over termNames.length only; i = 0 gives termotr01 with detailr01, and the
            // last pass, i = 36, gives termots23 with details23.
            for (int i=0; i<termNames.length; i++) {
                TermoItem item = new TermoItem(termNames[i], termDetails[i]);
                items.add(item);
            }

            // The adapter gets this activity as context and the items list built above.
            adapter = new TermoAdapter(this, items);
            recyclerView.setAdapter(adapter);
            // Without a layout manager the RecyclerView shows nothing; LinearLayoutManager
            // arranges the rows in one vertical column.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            recyclerView.getViewTreeObserver().addOnScrollChangedListener(this::onScrollChanged);

            ImageButton botaoVoltar = findViewById(R.id.voltar);
            botaoVoltar.setOnClickListener(this::onVoltarClicked);
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // action_search has to exist in R.menu.menu or findItem returns null and the next line
            // fails; the cast needs an androidx SearchView as its action view.
            getMenuInflater().inflate(R.menu.menu, menu);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setQueryHint("Procurar");
            searchView.setBackground(getResources().getDrawable(R.drawable.shape_branco_3));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // false hands submission back to the SearchView's default behaviour; filtering
                    // has already happened on each change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // A null or empty query both reach filter as "", so the adapter never sees
                    // null; other text, such as "ca", goes through as typed.
                    if (TextUtils.isEmpty(newText)) {
                        adapter.filter("");
                    } else {
                        adapter.filter(newText);
                    }
                    return true;
                }
            });
            // The menu is shown only when this returns true.
            return true;
        }
    }

/*
 * Reads 18 term names and their 18 details from string resources, builds a TermoItem for each pair
 * and lists them vertically in a RecyclerView through TermoAdapter. Every change in the toolbar
 * SearchView is passed to the adapter's filter, which requires onCreate to have built the adapter.
 * The voltar button and the Back key both bring lista_Termos forward and finish this screen.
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

public class Termos_V_X_Z extends AppCompatActivity {
        /**
         * The two arrays run in parallel: one index gives one name and its detail.
         */
        String[] termNames, termDetails;
        RecyclerView recyclerView;
        /**
         * Empty for each new instance until onCreate fills it; the adapter is given this list.
         */
        ArrayList<TermoItem> items = new ArrayList<>();
        TermoAdapter adapter;

        /**
         * Set in onCreate and installed as the support action bar carrying the search item.
         */
        private Toolbar toolbar;

        private void onScrollChanged() {
            int scrollX, scrollY;
            scrollX = toolbar.getScrollX();
            scrollY = toolbar.getScrollY();
        }

        /**
         * Attached to the voltar button in onCreate; it simply calls openTermsList.
         */
        private void onVoltarClicked(View view) {
            openTermsList();
        }

        /**
         * REORDER_TO_FRONT reuses an existing lista_Termos instead of creating another. This
         * activity is then finished and leaves the task. The launch result is ignored.
         */
        public void openTermsList() {
            Intent mIntent = new Intent(this, lista_Termos.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(mIntent, 0);
            finish();
        }

        /**
         * Same as openTermsList, with no call to super, so Back closes this screen via finish. Keep
         * the two in step.
         */
        @Override
        public void onBackPressed() {
            Intent mIntent = new Intent(this, lista_Termos.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(mIntent, 0);
            finish();
        }

        /**
         * Builds the screen once per instance: layout, action bar, arrays, items, adapter and back
         * button.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Needed before any findViewById below can find its view.
            setContentView(R.layout.tela_termos);
            // Overwrites all decor view flags with the light-status-bar flag only, so status icons
            // are drawn dark.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            // Works only after setSupportActionBar; a null action bar fails here at once.
            ActionBar bar = Objects.requireNonNull(getSupportActionBar());
            bar.setDisplayHomeAsUpEnabled(true);

            // 18 names: 13 v-keys, 4 x-keys and 1 z-key; index 13 is termotx01, paired with
            // detailx01, and index 17 is termotz01, paired with detailz01.
            termNames = new String[]{
                    getString(R.string.termotv01),
                    getString(R.string.termotv02),
                    getString(R.string.termotv03),
                    getString(R.string.termotv04),
                    getString(R.string.termotv05),
                    getString(R.string.termotv06),
                    getString(R.string.termotv07),
                    getString(R.string.termotv08),
                    getString(R.string.termotv09),
                    getString(R.string.termotv10),
                    getString(R.string.termotv11),
                    getString(R.string.termotv12),
                    getString(R.string.termotv13),
                    getString(R.string.termotx01),
                    getString(R.string.termotx02),
                    getString(R.string.termotx03),
                    getString(R.string.termotx04),
                    getString(R.string.termotz01)
            };

            // Same length and order as termNames is required; a missing detail throws
            // ArrayIndexOutOfBoundsException in the loop, an extra one is ignored.
            termDetails = new String[]{
                    getString(R.string.detailv01),
                    getString(R.string.detailv02),
                    getString(R.string.detailv03),
                    getString(R.string.detailv04),
                    getString(R.string.detailv05),
                    getString(R.string.detailv06),
                    getString(R.string.detailv07),
                    getString(R.string.detailv08),
                    getString(R.string.detailv09),
                    getString(R.string.detailv10),
                    getString(R.string.detailv11),
                    getString(R.string.detailv12),
                    getString(R.string.detailv13),
                    getString(R.string.detailx01),
                    getString(R.string.detailx02),
                    getString(R.string.detailx03),
                    getString(R.string.detailx04),
                    getString(R.string.detailz01)
            };

            recyclerView = findViewById(R.id.recyclerView);

            // Bounded by termNames.length; i runs from 0, termotv01 with detailv01, to 17,
            // termotz01 with detailz01.
            for (int i=0; i<termNames.length; i++) {
                TermoItem item = new TermoItem(termNames[i], termDetails[i]);
                items.add(item);
            }

            adapter = new TermoAdapter(this, items);
            recyclerView.setAdapter(adapter);
            // Without a layout manager no rows are laid out; LinearLayoutManager stacks them
            // vertically.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            recyclerView.getViewTreeObserver().addOnScrollChangedListener(this::onScrollChanged);

            ImageButton botaoVoltar = findViewById(R.id.voltar);
            botaoVoltar.setOnClickListener(this::onVoltarClicked);
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // R.menu.menu must define action_search or findItem returns null; the cast needs an
            // androidx SearchView as its action view.
            getMenuInflater().inflate(R.menu.menu, menu);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setQueryHint("Procurar");
            searchView.setBackground(getResources().getDrawable(R.drawable.shape_branco_3));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // false leaves submission to the SearchView's default handling; filtering
                    // already follows each keystroke.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Null and "" both reach filter as "", never null; other text, such as "vi",
                    // passes through unchanged.
                    if (TextUtils.isEmpty(newText)) {
                        adapter.filter("");
                    } else {
                        adapter.filter(newText);
                    }
                    return true;
                }
            });
            // Returning true shows the inflated menu.
            return true;
        }
    }

/*
 * Builds a list of 42 entries from paired name and detail string resources, wraps each pair in a
 * TermoItem and shows them through TermoAdapter in a vertical RecyclerView. The toolbar SearchView
 * feeds every query change to the adapter's filter, so it depends on the adapter that onCreate
 * creates. Both the voltar button and the system Back key bring lista_Termos to the front and
 * finish this activity.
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

public class Termos_T_U extends AppCompatActivity {
        /**
         * Two parallel arrays where the same index holds a name and its detail; both are filled
         * once in onCreate.
         */
        String[] termNames, termDetails;
        RecyclerView recyclerView;
        /**
         * Empty at construction for each instance; onCreate adds one TermoItem per index and
         * passes this list to the adapter.
         */
        ArrayList<TermoItem> items = new ArrayList<>();
        /**
         * Set in onCreate; every query change in the search field calls its filter.
         */
        TermoAdapter adapter;

        /**
         * Assigned in onCreate and made the support action bar, where the search menu is inflated.
         */
        private Toolbar toolbar;

        private void onScrollChanged() {
            int scrollX, scrollY;
            scrollX = toolbar.getScrollX();
            scrollY = toolbar.getScrollY();
        }

        /**
         * Handler for the voltar button, attached in onCreate; it forwards to openTermsList so
         * both exits stay identical.
         */
        private void onVoltarClicked(View view) {
            openTermsList();
        }

        /**
         * REORDER_TO_FRONT reuses an existing lista_Termos instead of stacking a new one. This
         * activity is then finished, so it does not stay in the task beneath it. The boolean
         * result is ignored.
         */
        public void openTermsList() {
            Intent mIntent = new Intent(this, lista_Termos.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(mIntent, 0);
            finish();
        }

        /**
         * This duplicates openTermsList and skips super, so Back closes this screen via finish.
         * Change both together.
         */
        @Override
        public void onBackPressed() {
            Intent mIntent = new Intent(this, lista_Termos.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(mIntent, 0);
            finish();
        }

        /**
         * Sets up the whole screen once per instance, in a fixed order: layout, action bar, term
         * arrays, items, adapter, back button.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must precede the findViewById calls, which look up views in this layout.
            setContentView(R.layout.tela_termos);
            // setSystemUiVisibility replaces existing flags instead of adding to them, leaving
            // just the light-status-bar flag so status icons are drawn dark.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            // Depends on setSupportActionBar above; requireNonNull turns a missing action bar into
            // an immediate NullPointerException.
            ActionBar bar = Objects.requireNonNull(getSupportActionBar());
            bar.setDisplayHomeAsUpEnabled(true);

            // 42 names: 31 t-keys followed by 11 u-keys; the order here is the order on screen,
            // and index 31, termotu01, pairs with detailu01 at index 31 of termDetails.
            termNames = new String[]{
                    getString(R.string.termott01),
                    getString(R.string.termott02),
                    getString(R.string.termott03),
                    getString(R.string.termott04),
                    getString(R.string.termott05),
                    getString(R.string.termott06),
                    getString(R.string.termott07),
                    getString(R.string.termott08),
                    getString(R.string.termott09),
                    getString(R.string.termott10),
                    getString(R.string.termott11),
                    getString(R.string.termott12),
                    getString(R.string.termott13),
                    getString(R.string.termott14),
                    getString(R.string.termott15),
                    getString(R.string.termott16),
                    getString(R.string.termott17),
                    getString(R.string.termott18),
                    getString(R.string.termott19),
                    getString(R.string.termott20),
                    getString(R.string.termott21),
                    getString(R.string.termott22),
                    getString(R.string.termott23),
                    getString(R.string.termott24),
                    getString(R.string.termott25),
                    getString(R.string.termott26),
                    getString(R.string.termott27),
                    getString(R.string.termott28),
                    getString(R.string.termott29),
                    getString(R.string.termott30),
                    getString(R.string.termott31),
                    getString(R.string.termotu01),
                    getString(R.string.termotu02),
                    getString(R.string.termotu03),
                    getString(R.string.termotu04),
                    getString(R.string.termotu05),
                    getString(R.string.termotu06),
                    getString(R.string.termotu07),
                    getString(R.string.termotu08),
                    getString(R.string.termotu09),
                    getString(R.string.termotu10),
                    getString(R.string.termotu11)
            };

            // Must stay aligned with termNames entry for entry: one detail too few makes the loop
            // throw ArrayIndexOutOfBoundsException, one too many is simply never used.
            termDetails = new String[]{
                    getString(R.string.detailt01),
                    getString(R.string.detailt02),
                    getString(R.string.detailt03),
                    getString(R.string.detailt04),
                    getString(R.string.detailt05),
                    getString(R.string.detailt06),
                    getString(R.string.detailt07),
                    getString(R.string.detailt08),
                    getString(R.string.detailt09),
                    getString(R.string.detailt10),
                    getString(R.string.detailt11),
                    getString(R.string.detailt12),
                    getString(R.string.detailt13),
                    getString(R.string.detailt14),
                    getString(R.string.detailt15),
                    getString(R.string.detailt16),
                    getString(R.string.detailt17),
                    getString(R.string.detailt18),
                    getString(R.string.detailt19),
                    getString(R.string.detailt20),
                    getString(R.string.detailt21),
                    getString(R.string.detailt22),
                    getString(R.string.detailt23),
                    getString(R.string.detailt24),
                    getString(R.string.detailt25),
                    getString(R.string.detailt26),
                    getString(R.string.detailt27),
                    getString(R.string.detailt28),
                    getString(R.string.detailt29),
                    getString(R.string.detailt30),
                    getString(R.string.detailt31),
                    getString(R.string.detailu01),
                    getString(R.string.detailu02),
                    getString(R.string.detailu03),
                    getString(R.string.detailu04),
                    getString(R.string.detailu05),
                    getString(R.string.detailu06),
                    getString(R.string.detailu07),
                    getString(R.string.detailu08),
                    getString(R.string.detailu09),
                    getString(R.string.detailu10),
                    getString(R.string.detailu11)
            };

            recyclerView = findViewById(R.id.recyclerView);

            // termNames alone sets the bound; i = 0 pairs termott01 with detailt01, and the final
            // pass, i = 41, pairs termotu11 with detailu11.
            for (int i=0; i<termNames.length; i++) {
                TermoItem item = new TermoItem(termNames[i], termDetails[i]);
                items.add(item);
            }

            // Passes this activity as context and the completed items list to the adapter.
            adapter = new TermoAdapter(this, items);
            recyclerView.setAdapter(adapter);
            // A RecyclerView with no layout manager lays out no rows; LinearLayoutManager places
            // them one under another.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            recyclerView.getViewTreeObserver().addOnScrollChangedListener(this::onScrollChanged);

            ImageButton botaoVoltar = findViewById(R.id.voltar);
            botaoVoltar.setOnClickListener(this::onVoltarClicked);
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // findItem returns null unless R.menu.menu contains action_search, which would fail on
            // the next line; the cast expects an androidx SearchView as the item's action view.
            getMenuInflater().inflate(R.menu.menu, menu);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setQueryHint("Procurar");
            searchView.setBackground(getResources().getDrawable(R.drawable.shape_branco_3));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false lets the SearchView apply its default submit handling; the
                    // list is already filtered while typing.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // TextUtils.isEmpty covers both null and "", so filter is called with "" for
                    // either and never with null; any other text, such as "tr", is passed as is.
                    if (TextUtils.isEmpty(newText)) {
                        adapter.filter("");
                    } else {
                        adapter.filter(newText);
                    }
                    // true reports that this listener handled the text change.
                    return true;
                }
            });
            // Returning true is what makes the inflated menu appear.
            return true;
        }
    }

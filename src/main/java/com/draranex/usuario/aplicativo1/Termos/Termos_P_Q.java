/*
 * Loads 41 pairs of string resources, a term name and its detail, wraps each pair in a TermoItem
 * and shows them in a vertical RecyclerView through TermoAdapter. A SearchView in the toolbar menu
 * sends every change of query text to the adapter's filter method, so the search listener depends
 * on adapter having been set in onCreate. The voltar image button and the system Back key both
 * return to lista_Termos and finish this activity.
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

public class Termos_P_Q extends AppCompatActivity {
        /**
         * Parallel arrays: termNames[i] and termDetails[i] form one entry, and both are filled
         * once in onCreate from string resources.
         */
        String[] termNames, termDetails;
        RecyclerView recyclerView;
        /**
         * Starts empty for each activity instance; onCreate appends one TermoItem per entry in
         * resource order, and the adapter is given this same list.
         */
        ArrayList<TermoItem> items = new ArrayList<>();
        /**
         * Created in onCreate; the search listener calls filter on it for every query change.
         */
        TermoAdapter adapter;

        /**
         * Assigned in onCreate and installed as the support action bar, which hosts the search
         * menu.
         */
        private Toolbar toolbar;

        private void onScrollChanged() {
            int scrollX, scrollY;
            scrollX = toolbar.getScrollX();
            scrollY = toolbar.getScrollY();
        }

    /**
     * Click handler for the voltar button, wired in onCreate by method reference; it delegates to
     * openTermsList, so the button leaves exactly as that method does.
     */
    private void onVoltarClicked(View view) {
        openTermsList();
    }

        /**
         * REORDER_TO_FRONT brings an existing lista_Termos to the top instead of stacking a new
         * copy. This activity is then finished, so it does not stay in the task beneath. The
         * boolean result of startActivityIfNeeded is ignored.
         */
        public void openTermsList() {
            Intent mIntent = new Intent(this, lista_Termos.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(mIntent, 0);
            finish();
        }

        /**
         * This repeats openTermsList and never calls super, so Back closes this screen via finish.
         * Keep the two paths in step when either changes.
         */
        @Override
        public void onBackPressed() {
            Intent mIntent = new Intent(this, lista_Termos.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(mIntent, 0);
            finish();
        }

        /**
         * Runs once per instance and builds the screen in order: layout, action bar, the two
         * arrays, the items, the adapter and the click listener.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout has to be set before the findViewById calls below, which would otherwise
            // return null.
            setContentView(R.layout.tela_termos);
            // This sets rather than combines flags, so the decor view keeps only the
            // light-status-bar flag, which draws dark status bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            // setSupportActionBar above must run first; requireNonNull then fails at once with a
            // NullPointerException if no action bar is available, instead of later.
            ActionBar bar = Objects.requireNonNull(getSupportActionBar());
            bar.setDisplayHomeAsUpEnabled(true);

            // Holds 41 names, 37 p-keys followed by 4 q-keys; this order is the list order, and
            // index 37, termotq01, pairs with detailq01 at index 37 of termDetails.
            termNames = new String[]{
                    getString(R.string.termotp01),
                    getString(R.string.termotp02),
                    getString(R.string.termotp03),
                    getString(R.string.termotp04),
                    getString(R.string.termotp05),
                    getString(R.string.termotp06),
                    getString(R.string.termotp07),
                    getString(R.string.termotp08),
                    getString(R.string.termotp09),
                    getString(R.string.termotp10),
                    getString(R.string.termotp11),
                    getString(R.string.termotp12),
                    getString(R.string.termotp13),
                    getString(R.string.termotp14),
                    getString(R.string.termotp15),
                    getString(R.string.termotp16),
                    getString(R.string.termotp17),
                    getString(R.string.termotp18),
                    getString(R.string.termotp19),
                    getString(R.string.termotp20),
                    getString(R.string.termotp21),
                    getString(R.string.termotp22),
                    getString(R.string.termotp23),
                    getString(R.string.termotp24),
                    getString(R.string.termotp25),
                    getString(R.string.termotp26),
                    getString(R.string.termotp27),
                    getString(R.string.termotp28),
                    getString(R.string.termotp29),
                    getString(R.string.termotp30),
                    getString(R.string.termotp31),
                    getString(R.string.termotp32),
                    getString(R.string.termotp33),
                    getString(R.string.termotp34),
                    getString(R.string.termotp35),
                    getString(R.string.termotp36),
                    getString(R.string.termotp37),
                    getString(R.string.termotq01),
                    getString(R.string.termotq02),
                    getString(R.string.termotq03),
                    getString(R.string.termotq04)
            };

            // Must match termNames in length and order: a name without a detail makes the loop
            // below throw ArrayIndexOutOfBoundsException, and a surplus detail is never shown.
            termDetails = new String[]{
                    getString(R.string.detailp01),
                    getString(R.string.detailp02),
                    getString(R.string.detailp03),
                    getString(R.string.detailp04),
                    getString(R.string.detailp05),
                    getString(R.string.detailp06),
                    getString(R.string.detailp07),
                    getString(R.string.detailp08),
                    getString(R.string.detailp09),
                    getString(R.string.detailp10),
                    getString(R.string.detailp11),
                    getString(R.string.detailp12),
                    getString(R.string.detailp13),
                    getString(R.string.detailp14),
                    getString(R.string.detailp15),
                    getString(R.string.detailp16),
                    getString(R.string.detailp17),
                    getString(R.string.detailp18),
                    getString(R.string.detailp19),
                    getString(R.string.detailp20),
                    getString(R.string.detailp21),
                    getString(R.string.detailp22),
                    getString(R.string.detailp23),
                    getString(R.string.detailp24),
                    getString(R.string.detailp25),
                    getString(R.string.detailp26),
                    getString(R.string.detailp27),
                    getString(R.string.detailp28),
                    getString(R.string.detailp29),
                    getString(R.string.detailp30),
                    getString(R.string.detailp31),
                    getString(R.string.detailp32),
                    getString(R.string.detailp33),
                    getString(R.string.detailp34),
                    getString(R.string.detailp35),
                    getString(R.string.detailp36),
                    getString(R.string.detailp37),
                    getString(R.string.detailq01),
                    getString(R.string.detailq02),
                    getString(R.string.detailq03),
                    getString(R.string.detailq04)
            };

            recyclerView = findViewById(R.id.recyclerView);

            // The bound comes from termNames only; for example i = 0 pairs termotp01 with
            // detailp01, and the last pass, i = 40, pairs termotq04 with detailq04.
            for (int i=0; i<termNames.length; i++) {
                TermoItem item = new TermoItem(termNames[i], termDetails[i]);
                items.add(item);
            }

            // The adapter is passed the items list together with this activity as its context.
            adapter = new TermoAdapter(this, items);
            recyclerView.setAdapter(adapter);
            // A RecyclerView lays out no rows without a layout manager; LinearLayoutManager stacks
            // them in one vertical column.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            recyclerView.getViewTreeObserver().addOnScrollChangedListener(this::onScrollChanged);

            ImageButton botaoVoltar = findViewById(R.id.voltar);
            botaoVoltar.setOnClickListener(this::onVoltarClicked);
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // The menu resource must contain action_search, since findItem returns null otherwise
            // and the next line fails; the cast assumes its action view is an androidx SearchView.
            getMenuInflater().inflate(R.menu.menu, menu);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setQueryHint("Procurar");
            searchView.setBackground(getResources().getDrawable(R.drawable.shape_branco_3));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submission to the SearchView's default handling; the
                    // list is already filtered as each character is typed.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // TextUtils.isEmpty is true for null and for an empty string, so filter
                    // receives "" in both cases and never null; any other text, such as "ab", is
                    // passed unchanged.
                    if (TextUtils.isEmpty(newText)) {
                        adapter.filter("");
                    } else {
                        adapter.filter(newText);
                    }
                    return true;
                }
            });
            // Returning true makes the inflated menu display; false would leave it hidden.
            return true;
        }
    }

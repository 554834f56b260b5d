/*
 * Presents 54 entries as a vertical RecyclerView list with toolbar search; each entry is a title
 * string and a detail string from resources. In onCreate the two arrays are filled in matching
 * order, joined by index into TermoItem objects and given to a TermoAdapter. The SearchView
 * listener later uses that adapter field to filter on submit or when the box is cleared. The
 * voltar button and the system back key share openTermsList, which brings lista_Termos to the
 * front and finishes this screen.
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

public class Termos_L_M extends AppCompatActivity {

    /**
     * Built once in onCreate; the adapter receives this list.
     */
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
        // Overwrites every other system UI flag on the decor view, leaving only the light status
        // bar flag.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Throws NullPointerException if there is no support action bar; the line above installs
        // the toolbar as one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // 22 tl titles then 32 tm titles, 54 in all. A title's position in this array is its
        // position in the list.
        titles = new String[]{
                getString(R.string.termotl01),
                getString(R.string.termotl02),
                getString(R.string.termotl03),
                getString(R.string.termotl04),
                getString(R.string.termotl05),
                getString(R.string.termotl06),
                getString(R.string.termotl07),
                getString(R.string.termotl08),
                getString(R.string.termotl09),
                getString(R.string.termotl10),
                getString(R.string.termotl11),
                getString(R.string.termotl12),
                getString(R.string.termotl13),
                getString(R.string.termotl14),
                getString(R.string.termotl15),
                getString(R.string.termotl16),
                getString(R.string.termotl17),
                getString(R.string.termotl18),
                getString(R.string.termotl19),
                getString(R.string.termotl20),
                getString(R.string.termotl21),
                getString(R.string.termotl22),
                getString(R.string.termotm01),
                getString(R.string.termotm02),
                getString(R.string.termotm03),
                getString(R.string.termotm04),
                getString(R.string.termotm05),
                getString(R.string.termotm06),
                getString(R.string.termotm07),
                getString(R.string.termotm08),
                getString(R.string.termotm09),
                getString(R.string.termotm10),
                getString(R.string.termotm11),
                getString(R.string.termotm12),
                getString(R.string.termotm13),
                getString(R.string.termotm14),
                getString(R.string.termotm15),
                getString(R.string.termotm16),
                getString(R.string.termotm17),
                getString(R.string.termotm18),
                getString(R.string.termotm19),
                getString(R.string.termotm20),
                getString(R.string.termotm21),
                getString(R.string.termotm22),
                getString(R.string.termotm23),
                getString(R.string.termotm24),
                getString(R.string.termotm25),
                getString(R.string.termotm26),
                getString(R.string.termotm27),
                getString(R.string.termotm28),
                getString(R.string.termotm29),
                getString(R.string.termotm30),
                getString(R.string.termotm31),
                getString(R.string.termotm32),
        };

        // Kept index-aligned with titles: details[22], detailm01, is shown under titles[22],
        // termotm01. A shorter array makes the loop throw ArrayIndexOutOfBoundsException.
        details = new String[]{
                getString(R.string.detaill01),
                getString(R.string.detaill02),
                getString(R.string.detaill03),
                getString(R.string.detaill04),
                getString(R.string.detaill05),
                getString(R.string.detaill06),
                getString(R.string.detaill07),
                getString(R.string.detaill08),
                getString(R.string.detaill09),
                getString(R.string.detaill10),
                getString(R.string.detaill11),
                getString(R.string.detaill12),
                getString(R.string.detaill13),
                getString(R.string.detaill14),
                getString(R.string.detaill15),
                getString(R.string.detaill16),
                getString(R.string.detaill17),
                getString(R.string.detaill18),
                getString(R.string.detaill19),
                getString(R.string.detaill20),
                getString(R.string.detaill21),
                getString(R.string.detaill22),
                getString(R.string.detailm01),
                getString(R.string.detailm02),
                getString(R.string.detailm03),
                getString(R.string.detailm04),
                getString(R.string.detailm05),
                getString(R.string.detailm06),
                getString(R.string.detailm07),
                getString(R.string.detailm08),
                getString(R.string.detailm09),
                getString(R.string.detailm10),
                getString(R.string.detailm11),
                getString(R.string.detailm12),
                getString(R.string.detailm13),
                getString(R.string.detailm14),
                getString(R.string.detailm15),
                getString(R.string.detailm16),
                getString(R.string.detailm17),
                getString(R.string.detailm18),
                getString(R.string.detailm19),
                getString(R.string.detailm20),
                getString(R.string.detailm21),
                getString(R.string.detailm22),
                getString(R.string.detailm23),
                getString(R.string.detailm24),
                getString(R.string.detailm25),
                getString(R.string.detailm26),
                getString(R.string.detailm27),
                getString(R.string.detailm28),
                getString(R.string.detailm29),
                getString(R.string.detailm30),
                getString(R.string.detailm31),
                getString(R.string.detailm32),
        };

        recyclerView = findViewById(R.id.recyclerView);
        // Uses titles.length as the count, so 54 items are built; any extra details would be
        // skipped.
        for (int i=0;i<titles.length;i++){
            TermoItem item = new TermoItem(titles[i],details[i]);
            items.add(item);
        }
        adapter = new TermoAdapter(this,items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fires on scroll changes across the window's view tree, not just in this RecyclerView.
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(this::logToolbarScroll);

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onBackButtonClick);
    }

    private void logToolbarScroll() {
        int scrollX = toolbar.getScrollX();
        int scrollY = toolbar.getScrollY();

    }
    /**
     * Shaped like View.OnClickListener to fit the method reference above; the view argument is not
     * read.
     */
    @SuppressWarnings("unused")
    private void onBackButtonClick(View view) {
        openTermsList();
    }

    /**
     * Both voltar and the back key come here, so this activity is always finished by back
     * navigation.
     */
    public void openTermsList(){
        Intent intent = new Intent(this, lista_Termos.class);
        // REORDER_TO_FRONT reuses a lista_Termos already in the task instead of adding another.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityIfNeeded(intent, 0);
        // This activity ends right after the launch, so going back from the list never lands here.
        finish();
    }

    /**
     * super is not called, so openTermsList finishes this activity instead.
     */
    @Override
    public void onBackPressed() {
        openTermsList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The menu item must exist and carry an appcompat SearchView; otherwise this line fails
        // with NullPointerException or ClassCastException.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Procurar");
        searchView.setBackground(getResources().getDrawable(R.drawable.shape_branco_3));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Null and zero-length queries both go to filter as an empty string.
                if (TextUtils.isEmpty(query)) {
                    adapter.filter("");
                } else {
                    adapter.filter(query);
                }
                // Returning true marks the submit as handled, which stops SearchView's default
                // action.
                return true;
            }

            // false means the list is filtered only on submit, never while typing. An empty query
            // is never submitted, so a cleared box shows every term again here.
            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) adapter.filter("");
                return false;
            }
        });
        // Returning true lets the inflated menu be displayed.
        return true;
    }
}

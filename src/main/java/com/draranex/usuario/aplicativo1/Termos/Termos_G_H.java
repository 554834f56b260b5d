/*
 * Shows a scrolling, searchable list of 64 entries. Each entry pairs a title string resource with
 * a detail string resource. onCreate sets up the toolbar, reads the titles and details into two
 * parallel arrays, joins them by index into TermoItem objects and gives that list to a
 * TermoAdapter on the RecyclerView. Once the options menu is built, the SearchView calls the
 * adapter's filter on submit and when the box is cleared. The voltar button and the back key both
 * go through openTermsList, which brings lista_Termos forward and finishes this screen.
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

public class Termos_G_H extends AppCompatActivity {

    /**
     * Filled once in onCreate and given to the adapter. Each new activity instance starts with an
     * empty list, so recreating the screen does not append duplicates.
     */
    ArrayList<TermoItem> items = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Detail text matched to titles by index: details[i] belongs to titles[i].
     */
    String [] details;
    private Toolbar toolbar;
    /**
     * Set in onCreate and read by the SearchView listener, which relies on the options menu being
     * built after onCreate has run.
     */
    TermoAdapter adapter;
    String [] titles;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_termos);
        // setSystemUiVisibility replaces the whole flag set, so every other system UI flag on the
        // decor view is cleared and only the light status bar flag (dark icons) remains.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if there is no support action bar. After setSupportActionBar the
        // action bar is this toolbar, so the check passes as long as the layout has R.id.toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Order matters: the 15 tg entries come first, then the 49 th entries, giving 64 titles at
        // indices 0 to 63.
        titles = new String[]{
                getString(R.string.termotg01),
                getString(R.string.termotg02),
                getString(R.string.termotg03),
                getString(R.string.termotg04),
                getString(R.string.termotg05),
                getString(R.string.termotg06),
                getString(R.string.termotg07),
                getString(R.string.termotg08),
                getString(R.string.termotg09),
                getString(R.string.termotg10),
                getString(R.string.termotg11),
                getString(R.string.termotg12),
                getString(R.string.termotg13),
                getString(R.string.termotg14),
                getString(R.string.termotg15),
                getString(R.string.termoth01),
                getString(R.string.termoth02),
                getString(R.string.termoth03),
                getString(R.string.termoth04),
                getString(R.string.termoth05),
                getString(R.string.termoth06),
                getString(R.string.termoth07),
                getString(R.string.termoth08),
                getString(R.string.termoth09),
                getString(R.string.termoth10),
                getString(R.string.termoth11),
                getString(R.string.termoth12),
                getString(R.string.termoth13),
                getString(R.string.termoth14),
                getString(R.string.termoth15),
                getString(R.string.termoth16),
                getString(R.string.termoth17),
                getString(R.string.termoth18),
                getString(R.string.termoth19),
                getString(R.string.termoth20),
                getString(R.string.termoth21),
                getString(R.string.termoth22),
                getString(R.string.termoth23),
                getString(R.string.termoth24),
                getString(R.string.termoth25),
                getString(R.string.termoth26),
                getString(R.string.termoth27),
                getString(R.string.termoth28),
                getString(R.string.termoth29),
                getString(R.string.termoth30),
                getString(R.string.termoth31),
                getString(R.string.termoth32),
                getString(R.string.termoth33),
                getString(R.string.termoth34),
                getString(R.string.termoth35),
                getString(R.string.termoth36),
                getString(R.string.termoth37),
                getString(R.string.termoth38),
                getString(R.string.termoth39),
                getString(R.string.termoth40),
                getString(R.string.termoth41),
                getString(R.string.termoth42),
                getString(R.string.termoth43),
                getString(R.string.termoth44),
                getString(R.string.termoth45),
                getString(R.string.termoth46),
                getString(R.string.termoth47),
                getString(R.string.termoth48),
                getString(R.string.termoth49),
        };

        // Must follow the same order as titles and have at least as many entries: index 15 here,
        // detailh01, goes with titles[15], termoth01. If a detail is missing, the loop below
        // throws ArrayIndexOutOfBoundsException; extra details are never shown.
        details = new String[]{
                getString(R.string.detailg01),
                getString(R.string.detailg02),
                getString(R.string.detailg03),
                getString(R.string.detailg04),
                getString(R.string.detailg05),
                getString(R.string.detailg06),
                getString(R.string.detailg07),
                getString(R.string.detailg08),
                getString(R.string.detailg09),
                getString(R.string.detailg10),
                getString(R.string.detailg11),
                getString(R.string.detailg12),
                getString(R.string.detailg13),
                getString(R.string.detailg14),
                getString(R.string.detailg15),
                getString(R.string.detailh01),
                getString(R.string.detailh02),
                getString(R.string.detailh03),
                getString(R.string.detailh04),
                getString(R.string.detailh05),
                getString(R.string.detailh06),
                getString(R.string.detailh07),
                getString(R.string.detailh08),
                getString(R.string.detailh09),
                getString(R.string.detailh10),
                getString(R.string.detailh11),
                getString(R.string.detailh12),
                getString(R.string.detailh13),
                getString(R.string.detailh14),
                getString(R.string.detailh15),
                getString(R.string.detailh16),
                getString(R.string.detailh17),
                getString(R.string.detailh18),
                getString(R.string.detailh19),
                getString(R.string.detailh20),
                getString(R.string.detailh21),
                getString(R.string.detailh22),
                getString(R.string.detailh23),
                getString(R.string.detailh24),
                getString(R.string.detailh25),
                getString(R.string.detailh26),
                getString(R.string.detailh27),
                getString(R.string.detailh28),
                getString(R.string.detailh29),
                getString(R.string.detailh30),
                getString(R.string.detailh31),
                getString(R.string.detailh32),
                getString(R.string.detailh33),
                getString(R.string.detailh34),
                getString(R.string.detailh35),
                getString(R.string.detailh36),
                getString(R.string.detailh37),
                getString(R.string.detailh38),
                getString(R.string.detailh39),
                getString(R.string.detailh40),
                getString(R.string.detailh41),
                getString(R.string.detailh42),
                getString(R.string.detailh43),
                getString(R.string.detailh44),
                getString(R.string.detailh45),
                getString(R.string.detailh46),
                getString(R.string.detailh47),
                getString(R.string.detailh48),
                getString(R.string.detailh49),
        };

        recyclerView = findViewById(R.id.recyclerView);
        // The count comes from titles alone. With 64 titles the loop builds 64 items, each from
        // the title and the detail at the same index.
        for (int i=0;i<titles.length;i++){
            TermoItem item = new TermoItem(titles[i],details[i]);
            items.add(item);
        }
        // The adapter receives the list built above; the search listener later reaches it through
        // the adapter's filter method.
        adapter = new TermoAdapter(this,items);
        recyclerView.setAdapter(adapter);
        // Without a layout manager the RecyclerView lays out nothing; LinearLayoutManager stacks
        // the items vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This ViewTreeObserver listener fires for scroll changes anywhere in the window's view
        // tree, not only in this list.
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(this::logToolbarScroll);

        ImageButton voltar = findViewById(R.id.voltar);
        // Same path as the back key: both end in openTermsList.
        voltar.setOnClickListener(this::onBackButtonClick);

    }

    private void logToolbarScroll() {
        int scrollX = toolbar.getScrollX();
        int scrollY = toolbar.getScrollY();
    }
    /**
     * The signature matches View.OnClickListener so the method can be passed as a method
     * reference; the clicked view is ignored.
     */
    @SuppressWarnings("unused")
    private void onBackButtonClick(View view) {
        openTermsList();
    }

    /**
     * Both the voltar button and the system back key land here. Back navigation therefore always
     * finishes this activity; it does not stay in the task under the list.
     */
    public void openTermsList(){
        Intent intent = new Intent(this, lista_Termos.class);
        // REORDER_TO_FRONT moves an existing lista_Termos instance in this task to the top instead
        // of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityIfNeeded(intent, 0);
        // Finishing after the launch removes this screen, so pressing back on the list does not
        // return here.
        finish();
    }

    /**
     * Does not call super, so the finish on back happens in openTermsList.
     */
    @Override
    public void onBackPressed() {
        openTermsList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The cast needs the action_search item in R.menu.menu to use the appcompat SearchView as
        // its action view. Any other view type throws ClassCastException, and a missing item gives
        // null and then a NullPointerException.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Procurar");
        searchView.setBackground(getResources().getDrawable(R.drawable.shape_branco_3));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // isEmpty is true for null or a zero-length query, and both cases clear the filter
                // with an empty string.
                if (TextUtils.isEmpty(query)) {
                    adapter.filter("");
                } else {
                    adapter.filter(query);
                }
                // Returning true tells SearchView the query is handled, so it does not run its
                // default submit action.
                return true;
            }

            // Returning false leaves typing to SearchView's default handling. The list is filtered
            // only on submit, not while the text changes; SearchView never submits an empty query,
            // so a cleared box shows every term again here.
            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) adapter.filter("");
                return false;
            }
        });
        // Returning true lets the menu, with its search box, be shown on the toolbar.
        return true;
    }
}

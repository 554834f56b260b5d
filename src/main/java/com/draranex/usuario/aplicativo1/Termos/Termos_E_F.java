/*
 * Presents a searchable, scrolling list of terms drawn from string resources and leads back to the
 * lista_Termos screen. onCreate reads a titles array and a details array, joins them by index into
 * TermoItem objects, and installs a TermoAdapter over that list in a vertical RecyclerView. When
 * the framework later builds the options menu, a SearchView there sends every text change to the
 * same adapter's filter, so onCreate must already have set it. The voltar button and the system
 * back key both bring the existing lista_Termos forward and close this screen.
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

public class Termos_E_F extends AppCompatActivity {
    /**
     * A field, not a local, so the scroll callback registered in onCreate can still reach it
     * afterwards.
     */
    private Toolbar toolbar;
    RecyclerView recyclerView;
    String[] titles;
    String[] details;
    /**
     * Filled in onCreate with one TermoItem per title, keeping the order of the arrays.
     */
    ArrayList items = new ArrayList<>();
    /**
     * Assigned in onCreate and used afterwards by the search listener, which assumes it is
     * non-null.
     */
    TermoAdapter adapter;

    private void onViewScrolled() {
        toolbar.getScrollX();
        toolbar.getScrollY();
    }

    /**
     * voltar button handler; it goes through returnToList, the same route onBackPressed follows.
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
        // finish() comes next regardless of the boolean returned here, so this screen always
        // closes.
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
        // Mirrors returnToList exactly, so the back key and the button leave the back stack in the
        // same state.
        startActivityIfNeeded(i, 0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_termos);
        // Gives the status bar dark icons; since the call replaces every system UI flag, only this
        // one stays set.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // With the toolbar just installed as the action bar, requireNonNull fails fast if none is
        // present, then the Up arrow is turned on.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        // Order is significant: the loop pairs titles[i] with details[i]. The array holds 56
        // termote entries followed by 13 termotf entries, 69 in all.
        titles= new String[]{
                getString(R.string.termote01), getString(R.string.termote02), getString(R.string.termote03),
                getString(R.string.termote04), getString(R.string.termote05), getString(R.string.termote06),
                getString(R.string.termote07), getString(R.string.termote08), getString(R.string.termote09),
                getString(R.string.termote10), getString(R.string.termote11), getString(R.string.termote12),
                getString(R.string.termote13), getString(R.string.termote14), getString(R.string.termote15),
                getString(R.string.termote16), getString(R.string.termote17), getString(R.string.termote18),
                getString(R.string.termote19), getString(R.string.termote20), getString(R.string.termote21),
                getString(R.string.termote22), getString(R.string.termote23), getString(R.string.termote24),
                getString(R.string.termote25), getString(R.string.termote26), getString(R.string.termote27),
                getString(R.string.termote28), getString(R.string.termote29), getString(R.string.termote30),
                getString(R.string.termote31), getString(R.string.termote32), getString(R.string.termote33),
                getString(R.string.termote34), getString(R.string.termote35), getString(R.string.termote36),
                getString(R.string.termote37), getString(R.string.termote38), getString(R.string.termote39),
                getString(R.string.termote40), getString(R.string.termote41), getString(R.string.termote42),
                getString(R.string.termote43), getString(R.string.termote44), getString(R.string.termote45),
                getString(R.string.termote46), getString(R.string.termote47), getString(R.string.termote48),
                getString(R.string.termote49), getString(R.string.termote50), getString(R.string.termote51),
                getString(R.string.termote52), getString(R.string.termote53), getString(R.string.termote54),
                getString(R.string.termote55), getString(R.string.termote56), getString(R.string.termotf01),
                getString(R.string.termotf02), getString(R.string.termotf03),
                getString(R.string.termotf04), getString(R.string.termotf05),
                getString(R.string.termotf06), getString(R.string.termotf07),
                getString(R.string.termotf08), getString(R.string.termotf09),
                getString(R.string.termotf10), getString(R.string.termotf11),
                getString(R.string.termotf12), getString(R.string.termotf13),
        };

        // Must be at least as long as titles: each title index reads details[i], so a shorter
        // array throws ArrayIndexOutOfBoundsException and extra entries go unused. The array holds
        // 69 entries.
        details= new String[]{
                getString(R.string.detaile01), getString(R.string.detaile02),
                getString(R.string.detaile03), getString(R.string.detaile04),
                getString(R.string.detaile05), getString(R.string.detaile06),
                getString(R.string.detaile07), getString(R.string.detaile08),
                getString(R.string.detaile09), getString(R.string.detaile10),
                getString(R.string.detaile11), getString(R.string.detaile12),
                getString(R.string.detaile13), getString(R.string.detaile14),
                getString(R.string.detaile15), getString(R.string.detaile16),
                getString(R.string.detaile17), getString(R.string.detaile18),
                getString(R.string.detaile19), getString(R.string.detaile20),
                getString(R.string.detaile21), getString(R.string.detaile22),
                getString(R.string.detaile23), getString(R.string.detaile24),
                getString(R.string.detaile25), getString(R.string.detaile26),
                getString(R.string.detaile27), getString(R.string.detaile28),
                getString(R.string.detaile29), getString(R.string.detaile30),
                getString(R.string.detaile31), getString(R.string.detaile32),
                getString(R.string.detaile33), getString(R.string.detaile34),
                getString(R.string.detaile35), getString(R.string.detaile36),
                getString(R.string.detaile37), getString(R.string.detaile38),
                getString(R.string.detaile39), getString(R.string.detaile40),
                getString(R.string.detaile41), getString(R.string.detaile42),
                getString(R.string.detaile43), getString(R.string.detaile44),
                getString(R.string.detaile45), getString(R.string.detaile46),
                getString(R.string.detaile47), getString(R.string.detaile48),
                getString(R.string.detaile49), getString(R.string.detaile50),
                getString(R.string.detaile51), getString(R.string.detaile52),
                getString(R.string.detaile53), getString(R.string.detaile54),
                getString(R.string.detaile55), getString(R.string.detaile56),
                getString(R.string.detailf01), getString(R.string.detailf02),
                getString(R.string.detailf03), getString(R.string.detailf04),
                getString(R.string.detailf05), getString(R.string.detailf06),
                getString(R.string.detailf07), getString(R.string.detailf08),
                getString(R.string.detailf09), getString(R.string.detailf10),
                getString(R.string.detailf11), getString(R.string.detailf12),
                getString(R.string.detailf13),
        };


        recyclerView =  findViewById(R.id.recyclerView);

        // Worked example: i = 56 pairs termotf01 with detailf01, since both arrays list 56 e
        // entries first.
        for (int i = 0; i < titles.length; i++) {
            TermoItem model = new TermoItem(titles[i], details[i]);
            items.add(model);
        }

        // One adapter instance holds the full list and serves both display and filtering.
        adapter = new TermoAdapter(this, items);
        recyclerView.setAdapter(adapter);
        // Default LinearLayoutManager places rows vertically in the items order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        recyclerView.getViewTreeObserver().addOnScrollChangedListener(this::onViewScrolled);
        ImageButton voltar = findViewById(R.id.voltar);
        // The tela_termos layout must include a voltar view, or this call throws on the null that
        // findViewById returns.
        voltar.setOnClickListener(this::onBackClicked);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // R.menu.menu must attach an androidx SearchView to action_search; a null or other action
        // view breaks this cast or the following line.
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint("Procurar");
        searchView.setBackground(getResources().getDrawable(R.drawable.shape_branco_3));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // isEmpty is true for null and "", so both reach the adapter as "". Other input,
                // such as "fe", is passed as typed.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                } else {
                    adapter.filter(newText);
                }
                // Marks the text change as handled.
                return true;
            }


            @Override
            public boolean onQueryTextSubmit(String query) {
                // False hands submit to SearchView's default action; searching is driven only by
                // the live text changes.
                return false;
            }

        });
        // Returning true displays the inflated menu.
        return true;
    }

}

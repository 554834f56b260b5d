/*
 * Main hub reached after sign-in or the splash screen. onCreate starts MeuServico, shows the terms
 * dialog on first run, and links a three-page ViewPager to a TabLayout. It also applies and
 * toggles a dark-mode flag kept in the "MODE" preferences, routes the bottom-bar clicks, asks
 * AppRater whether to prompt, and starts a banner carousel. The carousel's Timer runs from
 * onCreate until onDestroy. The terms, version and pro dialogs are rebuilt on every opening and
 * kept in fields so their close buttons can cancel them.
 */
package com.draranex.usuario.aplicativo1.Menu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.viewpager.widget.ViewPager;

import app.menu.BannerAdapter;
import app.menu.BasicMenuFragment;
import app.menu.CalcMenuFragment;
import app.menu.MenuFragment;

import com.draranex.usuario.aplicativo1.Flashcards.MeuServico;
import com.draranex.usuario.aplicativo1.Quiz.lista_Quiz;
import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.Termos.lista_Termos;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class menu_App extends AppCompatActivity
{
    /**
     * recyclerView, bannerAdapter and layoutManager are set during onCreate and startAutoScroll,
     * and the timer task reads them on every tick.
     */
    RecyclerView recyclerView;
    BannerAdapter bannerAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Created in startAutoScroll and cancelled in onDestroy.
     */
    private Timer _timer;

    Dialog termsDialog, versionDialog, proDialog;

    SharedPreferences modePreferences;
    /**
     * Loaded from "MODE" in onCreate; toggleDarkMode chooses its branch from this value.
     */
    boolean darkModeEnabled;
    SharedPreferences.Editor modeEditor;

    /**
     * The page count from getCount() must match the cases in getItem(). Any position outside 0..2 gets null.
     */
    public class MenuPagerAdapter extends FragmentPagerAdapter
    {

        MenuPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Page 1, MenuFragment, is the first one shown because onCreate calls
            // setCurrentItem(1); pages 0 and 2 sit on either side of it.
            switch (position)
            {
                case 0:
                    return new BasicMenuFragment();
                case 1:
                    return new MenuFragment();
                case 2:
                    return new CalcMenuFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Keep this equal to the number of cases in getItem().
            return 3;
        }
    }

    /**
     * Replaces the default back action with a yes/no prompt; the activity stays open unless Yes is
     * chosen.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Deseja fechar o aplicativo?");
        builder.setTitle("Confirmação");
        builder.setCancelable(true);
        builder.setIcon(R.mipmap.ic_logoicon);
        builder.setNegativeButton("Não", new DialogInterface.OnClickListener()
                { public void onClick(DialogInterface dialog, int which)
                {
                    dialog.cancel();
                }
                });

        // Yes finishes this activity and starts the launcher's home screen, so the app goes to the
        // background instead of showing whatever lies beneath it.
        builder.setPositiveButton("Sim", (dialog, id) -> {
                menu_App.this.finish();
                menu_App.this.finish();
                Intent backHome = new Intent(Intent.ACTION_MAIN);
                backHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                backHome.addCategory(Intent.CATEGORY_HOME);
                menu_App.this.startActivity(backHome);
        });

        AlertDialog dialog = builder.create();
        // The dialog is cancelable, so the back key or an outside tap closes it just as No does.
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_menu);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Called on every onCreate, so each recreation of this activity starts the service again.
        Intent servico = new Intent(this, MeuServico.class);
        startService(servico);

        showFirstRunDialog();

        // FragmentPagerAdapter keeps the fragments it creates in the support fragment manager and
        // calls getItem only for positions it has not built yet.
        MenuPagerAdapter mSectionsPagerAdapter = new MenuPagerAdapter(this.getSupportFragmentManager());

        ViewPager mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.setClipToPadding(false);
        mViewPager.setPageMargin(5);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // The two listeners keep pager and tabs in step both ways: swiping selects the matching
        // tab, and tapping a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mViewPager.setCurrentItem(1);

        ImageView modo_escuro = findViewById(R.id.modo_escuro);
        modePreferences = this.getSharedPreferences("MODE", Context.MODE_PRIVATE);
        darkModeEnabled = modePreferences.getBoolean("darkMode", false);

        // Reapplies the saved mode app-wide on each onCreate and sets the icon: sun while dark
        // mode is on, moon while it is off.
        if (darkModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            modo_escuro.setImageResource(R.drawable.vetor_sol);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            modo_escuro.setImageResource(R.drawable.vetor_lua);
        }
        ConstraintLayout alertabotao=findViewById(R.id.alertabotao);
        // modo_escuro is passed along so the toggle can swap its icon; the click target is the
        // surrounding alertabotao layout.
        alertabotao.setOnClickListener(v -> toggleDarkMode(modo_escuro, v));

        findViewById(R.id.versao).setOnClickListener(v -> showVersionDialog(v));
        findViewById(R.id.barra_botao_quiz).setOnClickListener(v -> onQuizButtonClick(v));
        findViewById(R.id.barra_texto_quiz).setOnClickListener(v -> onQuizTextClick(v));
        findViewById(R.id.barra_botao_sobre).setOnClickListener(v -> onAboutButtonClick(v));
        findViewById(R.id.barra_texto_sobre).setOnClickListener(v -> onAboutTextClick(v));
        findViewById(R.id.barra_botao_notas).setOnClickListener(v -> onNotesButtonClick(v));
        findViewById(R.id.barra_texto_notas).setOnClickListener(v -> onNotesTextClick(v));

        // Each onCreate counts as one launch toward AppRater's threshold.
        AppRater.showRaterIfDue(this);

        recyclerView = findViewById(R.id.recycler_view);
        // Must follow the recyclerView lookup, because startAutoScroll sets that view's layout
        // manager and adapter.
        startAutoScroll();
    }

    private void showVersionDialog(View v)
    {
        versionDialog = new Dialog(menu_App.this);
        versionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the layout's own background is drawn, not the
        // default dialog frame.
        Objects.requireNonNull(versionDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        versionDialog.setContentView(R.layout.alerta_versao);
        versionDialog.setCanceledOnTouchOutside(true);
        versionDialog.setCancelable(true);
        // set dismiss animation
        Objects.requireNonNull(versionDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        ImageButton closeDialog = versionDialog.findViewById(R.id.imageButton);
        closeDialog.setEnabled(true);
        closeDialog.setOnClickListener(v1 -> closeVersionDialog(v1));
        versionDialog.show();
        // After show(), this widens the window to the full screen in both directions; copyFrom
        // keeps the other attributes, including the animation style set above.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(versionDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        versionDialog.getWindow().setAttributes(lp);

    }

    private void closeVersionDialog(View v)
    {
        versionDialog.cancel();
    }

    private void toggleDarkMode(ImageView modo_escuro, View v)
    {
        // The branch follows darkModeEnabled as loaded in onCreate, not the icon. Each branch
        // changes both the app-wide night mode and the stored "darkMode" flag.
        if (darkModeEnabled)
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            modo_escuro.setImageResource(R.drawable.vetor_lua);
            modeEditor = modePreferences.edit();
            modeEditor.putBoolean("darkMode", false);
        } else
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            modo_escuro.setImageResource(R.drawable.vetor_sol);
            modeEditor = modePreferences.edit();
            modeEditor.putBoolean("darkMode", true);
        }
        // apply() stores the flag asynchronously; the next onCreate reads it back to choose the
        // mode.
        modeEditor.apply();
    }

    private void showFirstRunDialog()
    {
        // isFirstRun defaults to true, so the terms dialog appears only on the first onCreate. The
        // write below sets the flag to false whether or not the dialog was shown.
        if (getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isFirstRun", true))
        {
            termsDialog = new Dialog(menu_App.this);
            termsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(termsDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            termsDialog.setContentView(R.layout.alerta_termo);
            termsDialog.setCanceledOnTouchOutside(true);
            termsDialog.setCancelable(true);
            Objects.requireNonNull(termsDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            ImageButton closeDialog = termsDialog.findViewById(R.id.imageButton);
            closeDialog.setEnabled(true);
            closeDialog.setOnClickListener(v -> closeTermsDialog(v));
            termsDialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(termsDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            termsDialog.getWindow().setAttributes(lp);
        }
        //Salva as preferências do usuário:
        getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                .edit()
                .putBoolean("isFirstRun", false)
                .apply();
    }

    private void closeTermsDialog(View v)
    {
        termsDialog.cancel();
    }

    private void startAutoScroll()
    {
        // A horizontal list with a LinearSnapHelper, so each scroll settles on the banner nearest
        // the center.
        layoutManager = new LinearLayoutManager(this,    LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        bannerAdapter = new BannerAdapter(this);
        recyclerView.setAdapter(bannerAdapter);

        LinearSnapHelper snapHelper  = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // The first tick fires at once (delay 0) and then every 7000 ms, on the Timer's own thread
        // rather than the UI thread.
        _timer = new Timer();
        _timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Moves to the next item until index bannerAdapter.getItemCount() - 1, then wraps to 0. For
                // example, with 4 banners the order is 0→1→2→3→0. The views are read and scrolled
                // on the main thread.
                runOnUiThread(() -> {
                    // Uses the last fully visible position. If no banner is fully visible, this
                    // returns -1, and -1 + 1 makes the next target position 0.
                    if(layoutManager.findLastCompletelyVisibleItemPosition() <  bannerAdapter.getItemCount() - 1 ) {
                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                    }else {
                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                    }
                });
            }
        }, 0 , 7000 );
    }

    @Override
    protected void onDestroy() {
        // Stops the carousel thread; without this, the task would keep posting scrolls for a
        // destroyed activity.
        _timer.cancel();
        super.onDestroy();
    }

    private void showProDialog() {
        proDialog = new Dialog(menu_App.this);
        proDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(proDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        proDialog.setContentView(R.layout.alerta_pro);
        proDialog.setCanceledOnTouchOutside(true);
        proDialog.setCancelable(true);
        // set dismiss animation
        Objects.requireNonNull(proDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        // The pro layout supplies both a close ImageButton and the btCompre button, which opens
        // the store page.
        ImageButton closeDialog = (ImageButton) proDialog.findViewById(R.id.imageButton);
        closeDialog.setEnabled(true);
        closeDialog.setOnClickListener(v -> closeProDialog(v));
        Button btPro = (Button) proDialog.findViewById(R.id.btCompre);
        btPro.setEnabled(true);
        btPro.setOnClickListener(v -> openPlayStore(v));
        proDialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(proDialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        proDialog.getWindow().setAttributes(lp);
    }

    private void closeProDialog(View v) {
        proDialog.cancel();
    }

    private void openPlayStore(View v) {
        // Opens the store listing of a separate package over https, so either a store app or a
        // browser can handle it.
        String appPackageName2 = "com.enfbolso.enfbolsopro";
        Intent stIntent2 = new Intent(Intent.ACTION_VIEW);
        stIntent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName2));
        startActivity(stIntent2);
    }

    /**
     * Both the notes icon and its label only open the pro dialog.
     */
    private void onNotesButtonClick(View v) {
        showProDialog();
    }

    private void onNotesTextClick(View v) {
        showProDialog();
    }

    /**
     * Each icon and its label share one action, so a change to one handler in a pair must be made
     * to the other as well.
     */
    private void onQuizButtonClick(View v) {
        openQuiz();
    }

    private void onQuizTextClick(View v) {
        openQuiz();
    }

    private void onAboutButtonClick(View v) {
        openTerms();
    }

    private void onAboutTextClick(View v) {
        openTerms();
    }

    /**
     * The quiz list opens on top of this activity, which stays on the back stack.
     */
    private void openQuiz() {
        startActivity(new Intent(this, lista_Quiz.class));
    }

    private void openTerms() {
        startActivity(new Intent(this, lista_Termos.class));
    }
}

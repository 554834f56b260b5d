/*
 * A second menu screen on the same layout, whose four panels open the calculator, scales, lab exam
 * and project screens, each after an interstitial ad when one is ready. onCreateView starts ad
 * initialization, requests the first ad, wires the four panels and sets their icons and captions.
 * The interstitialAd field links the load callback to the four show methods: a successful load
 * stores an ad, and a dismissal, a failed show or a failed load clears it. A click with no stored
 * ad opens its screen immediately; with one stored, the screen opens only after the ad is
 * dismissed, and that dismissal also requests the next ad.
 */
package app.menu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.Lista.Lista_Calc;
import com.draranex.usuario.aplicativo1.Lista.Lista_Exame;
import com.draranex.usuario.aplicativo1.escalas.listaescalas;
import com.draranex.usuario.aplicativo1.listaSocial;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps at most one ready interstitial; the four show methods share one pattern and differ only in
 * the activity class they start.
 */
public class CalcMenuFragment extends Fragment {

    //variavel privada do intersticial
    private InterstitialAd interstitialAd = null;

    //retorno da inicialização dos anúncios, sem ação
    private static void onMobileAdsInitialized(InitializationStatus status) {

    }

    //tratadores de clique dos botões
    private void onCalcClick(View view) {
        // The View argument is ignored; each handler only routes to its own show method.
        showAdThenOpenCalc();
    }

    private void onEscalasClick(View view) {
        showAdThenOpenEscalas();
    }

    private void onExamesClick(View view) {
        showAdThenOpenExames();
    }

    private void onSocialClick(View view) {
        showAdThenOpenSocial();
    }

    //função para carregar o intersticial
    private void loadInterstitial() {
        // Each load builds a fresh default request with no extras.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Unlike BasicMenuFragment, the unit id is an inline literal rather than a resource, so
        // changing it means editing this line.
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        // InterstitialAd.load returns immediately and reports later through the callback, so the
        // field can still be null when the first click arrives, and that click opens its screen
        // without an ad.
        InterstitialAd.load(requireContext(), adUnitId, adRequest, new InterstitialAdLoadCallback() {
            //se der certo
            public void storeLoadedAd(InterstitialAd ad) {
                // Not an override: this runs only because onAdLoaded below delegates to it, and it
                // calls the parent's onAdLoaded before storing the ad.
                super.onAdLoaded(ad);
                interstitialAd = ad;
            }

            @Override //se falhar
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load leaves the field null, and no retry follows here. Another load
                // starts only from onAdDismissedFullScreenContent() or when the view is recreated.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // This delegation is the only path by which a loaded ad reaches the field;
                // removing it would leave every click on the no-ad branch.
                storeLoadedAd(ad);
            }
        });
    }

    /**
     * With an ad stored, shows it and starts Lista_Calc after dismissal; otherwise starts
     * Lista_Calc right away.
     */
    private void showAdThenOpenCalc() {

        if (interstitialAd != null) {
            // All four panels share one ad object, so this callback is replaced just before show;
            // whichever show method ran last decides the screen opened on dismissal.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                //recarrega o intersticial e abre a lista
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Clearing before reloading sends any click made during the new request down
                    // the no-ad branch.
                    interstitialAd = null;
                    // After each dismissal exactly one new load is requested, so ads are fetched
                    // one at a time.
                    loadInterstitial();
                    // With an ad shown, this is the only place the screen opens, so navigation
                    // depends on onAdDismissedFullScreenContent() being called.
                    Intent intent = new Intent(getContext(), Lista_Calc.class);
                    startActivity(intent);
                }

                //descarta o anuncio atual
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // Only the field is reset: nothing opens and nothing reloads here, so the menu
                    // stays visible and later clicks open their screens directly.
                    interstitialAd = null;

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the click is handled.
            interstitialAd.show(requireActivity());
        } else {
            // The tag and message are the same in all four show methods, so the log cannot tell
            // which panel was used.
            Log.d("INTERSTITIAL_TAG", "ad Was Not Loaded");
            Intent intent = new Intent(getContext(), Lista_Calc.class);
            // In the no-ad branch the screen opens immediately and no load is requested.
            startActivity(intent);
        }

    }

    /**
     * Same flow as showAdThenOpenCalc, with listaescalas opened in both branches.
     */
    private void showAdThenOpenEscalas() {

        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                //recarrega o intersticial e abre a lista
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    interstitialAd = null;
                    loadInterstitial();
                    Intent intent = new Intent(getContext(), listaescalas.class);
                    startActivity(intent);
                }

                //descarta o anuncio atual
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    interstitialAd = null;

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
            interstitialAd.show(requireActivity());
        } else {
            Log.d("INTERSTITIAL_TAG", "ad Was Not Loaded");
            Intent intent = new Intent(getContext(), listaescalas.class);
            startActivity(intent);
        }

    }

    /**
     * Same flow as showAdThenOpenCalc, with Lista_Exame opened in both branches.
     */
    private void showAdThenOpenExames() {

        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                //recarrega o intersticial e abre a lista
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    interstitialAd = null;
                    loadInterstitial();
                    Intent intent = new Intent(getContext(), Lista_Exame.class);
                    startActivity(intent);
                }

                //descarta o anuncio atual
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    interstitialAd = null;

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
            interstitialAd.show(requireActivity());
        } else {
            Log.d("INTERSTITIAL_TAG", "ad Was Not Loaded");
            Intent intent = new Intent(getContext(), Lista_Exame.class);
            startActivity(intent);
        }

    }

    /**
     * Same flow as showAdThenOpenCalc, with listaSocial opened in both branches.
     */
    private void showAdThenOpenSocial() {

        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                //recarrega o intersticial e abre a lista
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    interstitialAd = null;
                    loadInterstitial();
                    Intent intent = new Intent(getContext(), listaSocial.class);
                    startActivity(intent);
                }

                //descarta o anuncio atual
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    interstitialAd = null;

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
            interstitialAd.show(requireActivity());
        } else {
            Log.d("INTERSTITIAL_TAG", "ad Was Not Loaded");
            Intent intent = new Intent(getContext(), listaSocial.class);
            startActivity(intent);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the same fragmento_menu_padrao layout as BasicMenuFragment; only the captions,
        // icons and destinations differ. attachToRoot is false because the fragment manager
        // attaches the view.
        View view = inflater.inflate(R.layout.fragmento_menu_padrao, container, false);

        //iniciar o ANUNCIO
        MobileAds.initialize(requireContext(), status -> onMobileAdsInitialized(status));

        // Started right after initialize without waiting for its empty callback; each recreation
        // of the view starts another load whose result overwrites the field.
        loadInterstitial();

        ((ConstraintLayout) view.findViewById(R.id.botaoMenu1))
                .setOnClickListener(btView -> onCalcClick(btView));

        ((ConstraintLayout) view.findViewById(R.id.botaoMenu2))
                .setOnClickListener(btView -> onEscalasClick(btView));

        ((ConstraintLayout) view.findViewById(R.id.botaoMenu3))
                .setOnClickListener(btView -> onExamesClick(btView));

        ((ConstraintLayout) view.findViewById(R.id.botaoMenu4))
                .setOnClickListener(btView -> onSocialClick(btView));


        //REFERENCIAR OS COMPONENTES DO CONSTRAINT LAYOUT
        ImageView icone = view.findViewById(R.id.img1);
        // Panel 1 shows the calculator entry; img1, titu1 and sub1 share the numbering of
        // botaoMenu1, whose click opens Lista_Calc.
        icone.setImageResource(R.drawable.icone_calc);

        TextView titulo = view.findViewById(R.id.titu1);
        String tit = "Calculadoras";
        titulo.setText(tit);

        TextView subtitulo = view.findViewById(R.id.sub1);
        String sub = "Facilite sua Avaliação";
        subtitulo.setText(sub);

        ImageView icone2 = view.findViewById(R.id.img2);
        icone2.setImageResource(R.drawable.icone_escala);

        TextView titulo2 = view.findViewById(R.id.titu2);
        String tit2 = "Escalas Clínicas";
        titulo2.setText(tit2);

        TextView subtitulo2 = view.findViewById(R.id.sub2);
        String sub2 = "Avaliações acertivas";
        subtitulo2.setText(sub2);

        ImageView icone3 = view.findViewById(R.id.img3);
        icone3.setImageResource(R.drawable.icone_exlab);

        TextView titulo3 = view.findViewById(R.id.titu3);
        String tit3 = "Exames Lab.";
        titulo3.setText(tit3);

        TextView subtitulo3 = view.findViewById(R.id.sub3);
        String sub3 = "Indicação e Resultados";
        subtitulo3.setText(sub3);

        ImageView icone4 = view.findViewById(R.id.img4);
        // Panel 4's captions describe the project, and botaoMenu4 opens listaSocial.
        icone4.setImageResource(R.drawable.icone_enfb);

        TextView titulo4 = view.findViewById(R.id.titu4);
        String tit4 = "O Enf. Bolso";
        titulo4.setText(tit4);

        TextView subtitulo4 = view.findViewById(R.id.sub4);
        String sub4 = "Conheça o Projeto";
        subtitulo4.setText(sub4);

        TextView digitar = view.findViewById(R.id.aviso);
        // GONE hides the notice view and frees its layout space; a missing aviso or aviso2 id
        // would make findViewById return null and this call throw NullPointerException.
        digitar.setVisibility(View.GONE);

        TextView digitar2 = view.findViewById(R.id.aviso2);
        digitar2.setVisibility(View.GONE);
        //------------------------------------------------------------

        return view;
    }

}

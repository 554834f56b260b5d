/*
 * A menu screen whose four clickable panels each open a list activity, showing a full-screen
 * interstitial ad first when one is ready. onCreateView inflates the menu layout, starts ad
 * initialization, requests the first ad and fills each panel's icon and captions. The
 * interstitialAd field is the state shared by the load callback and the four show methods: a
 * successful load fills it, while a dismissal, a failed show or a failed load clears it. When the
 * field is null a click opens its screen at once; otherwise the screen opens only after the ad is
 * dismissed, which also starts the next load.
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
import com.draranex.usuario.aplicativo1.Lista.Lista_At_Basic;
import com.draranex.usuario.aplicativo1.Lista.Lista_Especi;
import com.draranex.usuario.aplicativo1.Lista.Lista_Medic;
import com.draranex.usuario.aplicativo1.listaGuia;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds at most one loaded interstitial at a time; the four show methods repeat one pattern and
 * differ only in the activity class they open.
 */
public class BasicMenuFragment extends Fragment {

    //variavel privada do intersticial
    private InterstitialAd interstitialAd = null;

    //retorno da inicialização dos anúncios, sem ação
    private static void onMobileAdsInitialized(InitializationStatus status) {

    }

    //tratadores de clique dos botões
    private void onBasicClick(View view) {
        // The View argument is unused; each handler only chooses which show method runs, so a new
        // panel needs a handler, a show method and a listener in onCreateView.
        showAdThenOpenBasic();
    }

    private void onEspecialidadesClick(View view) {
        showAdThenOpenEspecialidades();
    }

    private void onGuiasClick(View view) {
        showAdThenOpenGuias();
    }

    private void onMedicClick(View view) {
        showAdThenOpenMedic();
    }

    //função para carregar o intersticial
    private void loadInterstitial() {
        // A default request with no extras is built on every load.
        AdRequest adRequest = new AdRequest.Builder().build();
        // getString reads the unit id from the intertitialUnit resource and, like requireContext
        // below, throws IllegalStateException if the fragment is not attached.
        String adUnitId = getString(R.string.intertitialUnit);
        // The load is asynchronous: this method returns at once and the field is filled later from
        // the callback, so a click made right after the view appears can still find it null and
        // skip the ad.
        InterstitialAd.load(requireContext(), adUnitId, adRequest, new InterstitialAdLoadCallback() {
            //se der certo
            public void storeLoadedAd(InterstitialAd ad) {
                // storeLoadedAd is not an override; it runs only because onAdLoaded delegates to
                // it, and it calls the parent's onAdLoaded before keeping the ad.
                super.onAdLoaded(ad);
                interstitialAd = ad;
            }

            @Override //se falhar
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // After a failed load the field stays null, so clicks open the list without an ad.
                // Nothing retries here: the next load comes only from onAdDismissedFullScreenContent() or from the view being
                // created again.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The loaded ad reaches the field only through this delegation; without it
                // interstitialAd would stay null and every click would take the no-ad branch.
                storeLoadedAd(ad);
            }
        });
    }

    /**
     * With an ad held, shows it and opens Lista_At_Basic after dismissal; with none, opens
     * Lista_At_Basic immediately.
     */
    private void showAdThenOpenBasic() {

        if (interstitialAd != null) {
            // The callback is attached just before show because all four buttons share the same ad
            // object; the callback set last decides which screen opens when the ad is dismissed.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                //recarrega o intersticial e abre a lista
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Clearing the field before reloading means a click made while the new request
                    // is pending takes the no-ad branch.
                    interstitialAd = null;
                    // Ads are fetched one at a time: one load when the view is created, then one
                    // more after each dismissal.
                    loadInterstitial();
                    // When an ad is shown, the list opens only from here, so navigation waits for
                    // onAdDismissedFullScreenContent() to be called.
                    Intent intent = new Intent(getContext(), Lista_At_Basic.class);
                    startActivity(intent);
                }

                //descarta o anuncio atual
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // Only the field is cleared here: no screen opens and no reload starts, so the
                    // user stays on the menu and later clicks open their screens directly.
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
            // requireActivity throws IllegalStateException if the fragment is detached when the
            // click arrives.
            interstitialAd.show(requireActivity());
        } else {
            // All four show methods log the same tag and message, so the log does not tell which
            // panel was pressed.
            Log.d("INTERSTITIAL_TAG", "ad Was Not Loaded");
            // Without a loaded ad the screen opens at once and no new load is requested from this
            // branch.
            Intent intent = new Intent(getContext(), Lista_At_Basic.class);
            startActivity(intent);
        }

    }

    /**
     * Same flow as showAdThenOpenBasic, with Lista_Especi opened after dismissal or immediately
     * when no ad is held.
     */
    private void showAdThenOpenEspecialidades() {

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
                    Intent intent = new Intent(getContext(), Lista_Especi.class);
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
            Intent intent = new Intent(getContext(), Lista_Especi.class);
            startActivity(intent);
        }

    }

    /**
     * Same flow as showAdThenOpenBasic, with listaGuia as the destination in both branches.
     */
    private void showAdThenOpenGuias() {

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
                    Intent intent = new Intent(getContext(), listaGuia.class);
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
            Intent intent = new Intent(getContext(), listaGuia.class);
            startActivity(intent);
        }

    }

    /**
     * Same flow as showAdThenOpenBasic, with Lista_Medic as the destination in both branches.
     */
    private void showAdThenOpenMedic() {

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
                    Intent intent = new Intent(getContext(), Lista_Medic.class);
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
            Intent intent = new Intent(getContext(), Lista_Medic.class);
            startActivity(intent);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragmento_menu_padrao, container, false);

        //iniciar o ANUNCIO
        MobileAds.initialize(requireContext(), status -> onMobileAdsInitialized(status));

        // The load starts right after initialize, without waiting for its empty callback; each
        // time the view is recreated a new load runs and its result overwrites the field.
        loadInterstitial();

        ((ConstraintLayout) view.findViewById(R.id.botaoMenu1))
                .setOnClickListener(btView -> onBasicClick(btView));

        ((ConstraintLayout) view.findViewById(R.id.botaoMenu2))
                .setOnClickListener(btView -> onEspecialidadesClick(btView));

        ((ConstraintLayout) view.findViewById(R.id.botaoMenu3))
                .setOnClickListener(btView -> onGuiasClick(btView));

        ((ConstraintLayout) view.findViewById(R.id.botaoMenu4))
                .setOnClickListener(btView -> onMedicClick(btView));


        //REFERENCIAR OS COMPONENTES DO CONSTRAINT LAYOUT-------------
        ImageView icone = view.findViewById(R.id.img1);
        // Panel 1 gets the Atenção Básica icon and captions; the ids img1, titu1 and sub1 follow
        // the same numbering as botaoMenu1, whose click opens Lista_At_Basic.
        icone.setImageResource(R.drawable.icone_atbasica);

        TextView titulo = view.findViewById(R.id.titu1);
        String tit = "Atenção Básica";
        titulo.setText(tit);

        TextView subtitulo = view.findViewById(R.id.sub1);
        String sub = "Ações Importantes";
        subtitulo.setText(sub);

        ImageView icone2 = view.findViewById(R.id.img2);
        icone2.setImageResource(R.drawable.icone_especi);

        TextView titulo2 = view.findViewById(R.id.titu2);
        String tit2 = "Especialidades";
        titulo2.setText(tit2);

        TextView subtitulo2 = view.findViewById(R.id.sub2);
        String sub2 = "Estudo Direcionado";
        subtitulo2.setText(sub2);

        ImageView icone3 = view.findViewById(R.id.img3);
        icone3.setImageResource(R.drawable.icone_biblio);

        TextView titulo3 = view.findViewById(R.id.titu3);
        String tit3 = "Biblioteca";
        titulo3.setText(tit3);

        TextView subtitulo3 = view.findViewById(R.id.sub3);
        String sub3 = "Guias Gratuitos";
        subtitulo3.setText(sub3);

        ImageView icone4 = view.findViewById(R.id.img4);
        icone4.setImageResource(R.drawable.icone_medi);

        TextView titulo4 = view.findViewById(R.id.titu4);
        String tit4 = "Medicamentos";
        titulo4.setText(tit4);

        TextView subtitulo4 = view.findViewById(R.id.sub4);
        String sub4 = "Preparo e diluição";
        subtitulo4.setText(sub4);

        TextView digitar = view.findViewById(R.id.aviso);
        // GONE hides both notice views and frees their space; each id must exist in this layout or
        // findViewById returns null and the call throws NullPointerException.
        digitar.setVisibility(View.GONE);

        TextView digitar2 = view.findViewById(R.id.aviso2);
        digitar2.setVisibility(View.GONE);
        //------------------------------------------------------------

        return view;
    }

}

/*
 * Shows a menu of four buttons, each opening another screen, and places an interstitial ad in
 * front of every navigation when one is loaded. onCreateView initialises the Mobile Ads SDK,
 * starts loading the first interstitial and wires each button to its showAdThenOpen method. The
 * four methods share the single interstitialAd field: when it holds an ad they show it and open
 * their target only after the ad is dismissed, then load a fresh ad; when it is null they open the
 * target at once. The load callback fills the field asynchronously, so a tap made before loading
 * finishes skips the ad.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.draranex.usuario.aplicativo1.Flashcards.listaCards;
import com.draranex.usuario.aplicativo1.Lista.Lista_Pato;
import com.draranex.usuario.aplicativo1.Lista.Lista_Proced;
import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.cursos.menu_cursos;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MenuFragment extends Fragment {

    /**
     * Null means no ad is ready. The load callback sets it, and it is cleared once the ad is
     * dismissed or fails to show, so each loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd = null;

    private static void onAdsInitialized(InitializationStatus initializationStatus) {
        // Admob Initialized

    }

    private void onProceduresClick(View v){

        showAdThenOpenProcedures();

    }

    private void onPathologiesClick(View v){

        showAdThenOpenPato();

    }

    private void onFlashcardsClick(View v){

        showAdThenOpenFlashcards();

    }

    private void onCoursesClick(View v){

        showAdThenOpenCursos();

    }

    /**
     * Reads the ad unit id from a string resource and loads asynchronously; the result lands in
     * interstitialAd through the callback. requireContext throws IllegalStateException if the
     * fragment is not attached.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        String adId = getString(R.string.intertitialUnit);
        InterstitialAd.load(requireContext(),adId, adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        // Stores the ad so the next button tap can show it.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // Clears the field so later taps navigate without an ad.
                        interstitialAd = null;
                    }
                });

    }

    /**
     * Shows the stored ad and defers opening Lista_Proced until the ad is dismissed; with no ad
     * the screen opens directly.
     */
    private void showAdThenOpenProcedures() {


        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    // The field is cleared before reloading because a shown interstitial is not
                    // reused, and loading again prepares an ad for the next tap.
                    interstitialAd = null;
                    loadInterstitial();
                    // Navigation happens only here, after the user closes the ad, so the target
                    // screen does not open behind the ad.
                    Intent intent = new Intent(getContext(), Lista_Proced.class);
                    startActivity(intent);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Only the field is cleared here: no screen is opened and no new ad is loaded,
                    // so the next tap takes the no-ad branch.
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

            // show needs the host activity; the method returns at once, and the callback above
            // does the navigation later.
            interstitialAd.show(requireActivity());
        } else {
            // Logged under the tag INTERSTITIAL_TAG when the ad has not loaded or was already
            // used.
            Log.d("INTERSTITIAL_TAG", "ad Was Not Loaded");
            Intent intent = new Intent(getContext(), Lista_Proced.class);
            startActivity(intent);
            return;
        }
    }

    /**
     * Same flow as showAdThenOpenProcedures, with Lista_Pato as the target.
     */
    private void showAdThenOpenPato() {

        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    // Clears and reloads before navigating, as in the procedures flow.
                    interstitialAd = null;
                    loadInterstitial();
                    Intent intent = new Intent(getContext(), Lista_Pato.class);
                    startActivity(intent);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // Clears the field without opening Lista_Pato.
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
            Intent intent = new Intent(getContext(), Lista_Pato.class);
            startActivity(intent);
            return;
        }
    }

    /**
     * Same flow as showAdThenOpenProcedures, with listaCards as the target.
     */
    private void showAdThenOpenFlashcards() {

        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    // Clears and reloads before navigating, as in the procedures flow.
                    interstitialAd = null;
                    loadInterstitial();
                    Intent intent = new Intent(getContext(), listaCards.class);
                    startActivity(intent);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // Clears the field without opening listaCards.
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
            Intent intent = new Intent(getContext(), listaCards.class);
            startActivity(intent);
            return;
        }
    }

    /**
     * Same flow as showAdThenOpenProcedures, with menu_cursos as the target.
     */
    private void showAdThenOpenCursos() {

        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    // Clears and reloads before navigating, as in the procedures flow.
                    interstitialAd = null;
                    loadInterstitial();
                    Intent intent = new Intent(getContext(), menu_cursos.class);
                    startActivity(intent);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // Clears the field without opening menu_cursos.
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
            Intent intent = new Intent(getContext(), menu_cursos.class);
            startActivity(intent);
            return;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmento_menu_padrao, container, false);

        // The SDK is initialised on every view creation; the completion callback does nothing.
        MobileAds.initialize(requireContext(), initializationStatus -> onAdsInitialized(initializationStatus));

        // Loading starts as soon as the view is built, so an ad may be ready by the first tap.
        loadInterstitial();

        // The four buttons, botaoMenu1 to botaoMenu4, map in order to procedures, pathologies,
        // flashcards and courses.
        ConstraintLayout procedButton = view.findViewById(R.id.botaoMenu1);

        procedButton.setOnClickListener(v -> onProceduresClick(v));

        ConstraintLayout pathologiesButton = view.findViewById(R.id.botaoMenu2);

        pathologiesButton.setOnClickListener(v -> onPathologiesClick(v));

        ConstraintLayout flashCardsButton = view.findViewById(R.id.botaoMenu3);

        flashCardsButton.setOnClickListener(v -> onFlashcardsClick(v));

        ConstraintLayout coursesButton = view.findViewById(R.id.botaoMenu4);

        coursesButton.setOnClickListener(v -> onCoursesClick(v));

        // Labels and icons are set in code; for the second button only the icon is set, so its
        // title and subtitle come from the layout.
        TextView titu1 = view.findViewById(R.id.titu1);
        titu1.setText("Procedimentos");

        ImageView img1 = view.findViewById(R.id.img1);
        img1.setImageResource(R.drawable.icone_steto);

        TextView text1 = view.findViewById(R.id.sub1);
        text1.setText("Consulte o passo a passo");

        ImageView img2 = view.findViewById(R.id.img2);
        img2.setImageResource(R.drawable.icone_coracao);


        ImageView img3 = view.findViewById(R.id.img3);
        img3.setImageResource(R.drawable.icone_card);

        TextView titu3 = view.findViewById(R.id.titu3);
        titu3.setText("Flashcards");

        TextView text3 = view.findViewById(R.id.sub3);
        text3.setText("Estudo Rápido");


        ImageView img4 = view.findViewById(R.id.img4);
        img4.setImageResource(R.drawable.icone_curso);

        TextView titu4 = view.findViewById(R.id.titu4);
        titu4.setText("Cursos");

        TextView text4 = view.findViewById(R.id.sub4);
        text4.setText("Assista nossas Aulas");

        // Both notice labels get the same text.
        TextView aviso = view.findViewById(R.id.aviso);
        aviso.setText("Novo!");

        TextView aviso2 = view.findViewById(R.id.aviso2);
        aviso2.setText("Novo!");

        return  view;

    }
}

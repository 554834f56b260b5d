package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Loads a quiz screen's banner: starts Mobile Ads and sends the banner its request, as the other
 * quizzes do inline.
 */
public class BannerAdHelper {

    Context context;

    public BannerAdHelper(Context context) {

        this.context = context;

    }

    public void loadBanner(AdView adView) {

        MobileAds.initialize(context);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
}

package com.draranex.usuario.aplicativo1.TesteAd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.draranex.usuario.aplicativo1.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

/** Application class that initializes the ads SDK and shows app open ads when the app comes to the foreground. */
public class MyApplication extends Application
    implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

  /**
   * Null until the first activity starts. It is not replaced while an ad is showing, so an
   * activity started during the ad does not replace the one recorded before it.
   */
  private Activity currentActivity;
  private AppOpenAdManager adManager;

  /** Interface definition for a callback to be invoked when an app open ad is complete. */
  public interface OnAdFinishedListener {
    /** Called when the app open ad has finished showing. */
    void onAdFinished();
  }

  /** Inner class that loads and shows app open ads. */
  private class AppOpenAdManager {

    /** The loaded app open ad, or null if none is available. */
    private AppOpenAd appOpenAd = null;

    /** Keep track of the app open ad being loaded. */
    private boolean isLoading = false;

    /** Keep track of the app open ad being shown. */
    private boolean isShowingAd = false;

    /**
     * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
     */
    private long loadTime = 0;

    /**
     * Load an ad.
     *
     * @param context the context of the activity that loads the ad.
     */
    private void loadAd(Context context) {
      // Do not load ad if there is an unused ad or one is already loading.
      if (isLoading || isAdAvailable()) {
        // Returns without calling anything, so at most one ad is held or loading at a time.
        return;
      }

      // Set before the asynchronous load starts, so a second call made before either load callback
      // runs returns early.
      isLoading = true;
      AdRequest request = new AdRequest.Builder().build();
      AppOpenAd.load(
          context,
          context.getString(R.string.openAdUnit),
          request,
          AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
          new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
              super.onAdLoaded(appOpenAd);
              // Called when an app open ad has loaded.
              appOpenAd = ad;
              isLoading = false;
              // Milliseconds since the epoch. It is read only after appOpenAd is non-null, so its
              // initial 0 never counts as fresh.
              loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
              super.onAdFailedToLoad(loadAdError);
              // Called when an app open ad has failed to load.
              isLoading = false;
            }
          });
    }

    /** Check if ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
      // If the clock moves backwards the difference is negative and the ad still counts as fresh.
      long dateDifference = (new Date()).getTime() - loadTime;
      long numMilliSecondsPerHour = 3600000;
      // Long arithmetic: for 4 hours the limit is 4 * 3,600,000 = 14,400,000 ms, so an ad loaded
      // at T is refused from T + 14,400,000 on.
      return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Check if ad exists and can be shown. */
    private boolean isAdAvailable() {
      // The null check comes first; an ad older than 4 hours counts as unavailable, and the next
      // load replaces it.
      return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /** Shows the ad if one isn't already showing. */
    private void showAdIfAvailable(Activity activity) {
      // No-op listener, for callers that do not wait for the ad to finish.
      showAdIfAvailable(
          activity,
          new OnAdFinishedListener() {
            @Override
            public void onAdFinished() {
            }
          });
    }

    /** Shows the ad if one isn't already showing. */
    private void showAdIfAvailable(
        final Activity activity,
        OnAdFinishedListener onAdFinishedListener) {
      // If the app open ad is already showing, do not show the ad again.
      if (isShowingAd) {
        // The listener is not called here, so a caller waiting on it gets no call for this
        // request.
        return;
      }

      // If the app open ad is not available yet, invoke the callback then load the ad.
      if (!isAdAvailable()) {
        // The listener runs before the load starts, so the caller continues at once and the ad is
        // kept for a later foreground.
        onAdFinishedListener.onAdFinished();
        loadAd(activity);
        return;
      }

      // Registered before show() so that callbacks from this showing reach this instance.
      appOpenAd.setFullScreenContentCallback(
          new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              super.onAdDismissedFullScreenContent();
              // Set the reference to null so isAdAvailable() returns false.
              appOpenAd = null;
              // Clearing the flag lets the next ON_START show an ad and lets onActivityStarted
              // record activities again.
              isShowingAd = false;

              // The listener runs before the reload, and the reload uses the same activity the ad
              // was shown on.
              onAdFinishedListener.onAdFinished();
              loadAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
              super.onAdFailedToShowFullScreenContent(adError);
              // Set the reference to null so isAdAvailable() returns false.
              appOpenAd = null;
              isShowingAd = false;

              onAdFinishedListener.onAdFinished();
              loadAd(activity);
            }

            @Override
            public void onAdClicked() {
              super.onAdClicked();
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
      // Set before show() so a foreground event during the show returns early.
      isShowingAd = true;
      appOpenAd.show(activity);
    }
  }

  private static void onAdsInitialized(InitializationStatus initializationStatus) {
    // Nothing to do once the SDK is initialized.
  }

  /** Shows the ad if one isn't already showing. */
  public void showAdIfAvailable(Activity activity, OnAdFinishedListener onAdFinishedListener) {
    // adManager is assigned in onCreate, so this must not run before it.
    adManager.showAdIfAvailable(activity, onAdFinishedListener);
  }

  /**
   * ActivityLifecycleCallback methods.
   */
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    // The activity recorded here is the one the next foreground ad is shown on.
    if (!adManager.isShowingAd) {
      currentActivity = activity;
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  /** LifecycleObserver methods. */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  protected void onMoveToForeGround() {
    // Show the ad (if available) when the app moves to foreground.
    adManager.showAdIfAvailable(currentActivity);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    registerActivityLifecycleCallbacks(this);

    // Initialization is asynchronous; nothing waits for it to complete before ads are loaded.
    MobileAds.initialize(
        this,
        new OnInitializationCompleteListener() {
          @Override
          public void onInitializationComplete(InitializationStatus initializationStatus) {
            onAdsInitialized(initializationStatus);
          }
        });
      ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
      // onActivityStarted and onMoveToForeGround both read adManager, so it must be set before any
      // activity start or ON_START reaches them.
      adManager = new AppOpenAdManager();

  }
}

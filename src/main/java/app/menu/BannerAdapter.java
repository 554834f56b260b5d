/*
 * Fills a fixed six-item RecyclerView with banners, each position hard-wired to its own picture,
 * to whether the banner ad view is shown, and to what a tap does. onBindViewHolder hands off to
 * bindBanner, which also initialises the Mobile Ads SDK and requests an ad for the holder's AdView
 * before choosing what to show. Taps go to onBannerClick: positions 0, 1 and 5 open a web link,
 * position 3 shows a full-screen dialog, and other positions do nothing. The dialog is kept in a
 * field so the close button's handler can cancel it.
 */
package app.menu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draranex.usuario.aplicativo1.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class BannerAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating rows, starting link intents and building the dialog.
     */
    Context context;

    /**
     * Holds the dialog most recently built for position 3; dismissDialog cancels this instance.
     */
    Dialog dialog;

    /**
     * Refers only to the last view inflated, not to any particular row.
     */
    View bannerView;

    public BannerAdapter(Context context){

        this.context = context;

    }

    private static void onAdsInitialized(InitializationStatus initializationStatus) {
        // Admob Initialized
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }


    private void dismissDialog(View view){

            dialog.cancel();

    }

    /**
     * Opens an ACTION_VIEW intent for positions 0, 1 and 5 and builds the dialog for position 3.
     */
    private void onBannerClick(int position, View view){

        if (position == 0){
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/file/view")));
        } else if (1 == position){
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/profile/")));
        }  else if (3 == position){

            dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the shape of the dialog layout show instead of
            // the default frame.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.alerta_versao);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            // The animation style is set before show so it applies when the dialog appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            ImageButton btnfechar = dialog.findViewById(R.id.imageButton);

            btnfechar.setEnabled(true);

            btnfechar.setOnClickListener(v -> dismissDialog(v));

            dialog.show();

            // The current window attributes are copied after show and widened to MATCH_PARENT in
            // both directions, so the dialog fills the screen.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.getWindow().setAttributes(lp);


        } else if (4 == position){


        } else if (5 == position){
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/apps/details?id=com.example.proapp")));
        }

    }



    /**
     * Position 2 is the only one that leaves the ad view visible; positions 0, 1, 3, 4 and 5 hide
     * it, although an ad is requested for every bound row.
     */
    public void bindBanner(BannerViewHolder bannerViewHolder, int position){

        ImageView imagem = bannerViewHolder.itemView.findViewById(R.id.imagebanner);

        MobileAds.initialize(context, initializationStatus -> onAdsInitialized(initializationStatus));

        AdView adView = bannerViewHolder.itemView.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

       if (position == 0) {

            imagem.setImageResource(R.drawable.banner05);
            adView.setVisibility(View.GONE);

        } else if(1 == position) {

            imagem.setImageResource(R.drawable.banner01);
            adView.setVisibility(View.GONE);

        } else if(2 == position) {

            imagem.setImageResource(R.drawable.banner03);
            adView.setVisibility(View.VISIBLE);

        } else if(3 == position) {

            imagem.setImageResource(R.drawable.banner04);
            adView.setVisibility(View.GONE);

        } else if(4 == position) {

            imagem.setImageResource(R.drawable.banner02);
            adView.setVisibility(View.GONE);

        } else  if (5 == position) {

            imagem.setImageResource(R.drawable.banner03);
            adView.setVisibility(View.GONE);

        }


        // The lambda captures the position at bind time, and a rebind replaces the listener.
        imagem.setOnClickListener(view -> onBannerClick(position, view));
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        bannerView = LayoutInflater.from(context).inflate(R.layout.frag_banner, viewGroup, false);

        return new BannerViewHolder(bannerView);
    }

    @Override
    public int getItemCount() {
        // Matches the positions 0 to 5 that bindBanner handles.
        return 6;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;

        bindBanner(bannerViewHolder, position);

    }
}

/*
 * Adapter that shows a list of cards in a swipeable stack. Each card is bound into a
 * CardViewHolder, with its front and back text rendered from HTML. The yes and no buttons swipe
 * the card right or left from code: each click first puts a direction setting on the shared layout
 * manager and then calls swipe on the stack view. Each time a card view is attached, flipping is
 * turned back on so the card can react to a tap again.
 */
package app.cards;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draranex.usuario.aplicativo1.R;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

import java.util.ArrayList;

public class CardStackAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Raw list; onBindViewHolder casts every element to CardItem, so the list must hold only
     * CardItem objects.
     */
    private ArrayList cards;
    private final CardStackView cardStackView;
    private final ScoreTracker scoreTracker;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private final CardStackLayoutManager layoutManager;

    public CardStackAdapter(Context context, CardStackView cardStackView, ArrayList cards, ScoreTracker scoreTracker, CardStackLayoutManager layoutManager){
        this.context = context;
        this.cards = cards;
        this.cardStackView = cardStackView;
        this.scoreTracker = scoreTracker;
        this.prefs = context.getSharedPreferences("scores", Context.MODE_PRIVATE);
        this.prefsEditor = prefs.edit();
        this.layoutManager = layoutManager;

        // Both settings are built once and reused on every click. They differ only in direction
        // and share the normal duration and an accelerate interpolator. The fields are declared
        // below this constructor but have no initializers, so the values set here are kept.
        swipeRightSetting = (new SwipeAnimationSetting.Builder())
                .setDirection((Direction.Right))
                .setDuration(Duration.Normal.duration)
                .setInterpolator(new AccelerateInterpolator())
                .build();

        swipeLeftSetting = (new SwipeAnimationSetting.Builder())
                .setDirection((Direction.Left))
                .setDuration(Duration.Normal.duration)
                .setInterpolator(new AccelerateInterpolator())
                .build();
    }

    private SwipeAnimationSetting swipeRightSetting;
    private SwipeAnimationSetting swipeLeftSetting;

    /**
     * The direction setting goes on the layout manager before swipe is called on the stack view. The
     * clicked view is not used.
     */
    private void swipeRight(View v) {
        layoutManager.setSwipeAnimationSetting(swipeRightSetting);
        cardStackView.swipe();
    }

    /**
     * Works like swipeRight with the left setting, and needs the same order: setting first, then
     * swipe.
     */
    private void swipeLeft(View v) {
        layoutManager.setSwipeAnimationSetting(swipeLeftSetting);
        cardStackView.swipe();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Prepare view properties
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        // The id gets a "#" prefix, so id 12 shows as "#12"; the source line gets a "Fonte: "
        // prefix.
        cardViewHolder.getIdText().setText("#" + ((CardItem) cards.get(position)).getId());
        cardViewHolder.getCategoryText().setText(((CardItem) cards.get(position)).getCategory());
        cardViewHolder.getSourceText().setText("Fonte: " + ((CardItem) cards.get(position)).getSource());

        // On API 24 (N) and later the two-argument fromHtml is used with compact mode; older
        // versions only have the one-argument form.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            cardViewHolder.getFrontText().setText(Html.fromHtml(((CardItem) cards.get(position)).getFront(),Html.FROM_HTML_MODE_COMPACT));
        }else{
            //noinspection deprecation
            cardViewHolder.getFrontText().setText(Html.fromHtml(((CardItem) cards.get(position)).getFront()));
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            cardViewHolder.getBackText().setText(Html.fromHtml(((CardItem) cards.get(position)).getBack(),Html.FROM_HTML_MODE_COMPACT));
        }else{
            //noinspection deprecation
            cardViewHolder.getBackText().setText(Html.fromHtml(((CardItem) cards.get(position)).getBack()));
        }
        //Set button clicks
        cardViewHolder.getYesButton().setOnClickListener(this::swipeRight);
        cardViewHolder.getNoButton().setOnClickListener(this::swipeLeft);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layout, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // On every attach, flipping is re-enabled and flipTheView is called on the flip view. This undoes
        // the disable left by a card tap in CardViewHolder.
        super.onViewAttachedToWindow(holder);
        //Set pre-start card view properties
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        // Enabling comes before the flip call so that the flip is not blocked by the lock a tap
        // left behind.
        cardViewHolder.getFlipView().setFlipEnabled(true);
        cardViewHolder.getFlipView().flipTheView();
    }
}

/*
 * Holds the views of one inflated card layout. It finds them once and hands them to the adapter
 * through getters, so the adapter can fill them and wire the buttons. It also handles a tap on the
 * card by flipping it and then locking further flips.
 */
package app.cards;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draranex.usuario.aplicativo1.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class CardViewHolder extends RecyclerView.ViewHolder {
    private EasyFlipView flipView;
    private TextView idText;
    private TextView categoryText;
    private TextView frontText;
    private TextView backText;
    private TextView sourceText;
    private Button yesButton;
    private Button noButton;



    public CardViewHolder(View view) {
        super(view);
        // Every other view is searched for under flipView, not the root view, so these ids must
        // sit inside the flip view in card_layout; otherwise the matching getter returns null.
        this.flipView = view.findViewById(R.id.easyFlipView);

        this.idText = flipView.findViewById(R.id.txtIdCard);
        this.categoryText = flipView.findViewById(R.id.txtCatCard);
        this.frontText = flipView.findViewById(R.id.frontText);
        this.backText = flipView.findViewById(R.id.backText);
        this.sourceText = flipView.findViewById(R.id.ref);

        this.noButton = flipView.findViewById(R.id.btnNo);
        this.yesButton =flipView.findViewById(R.id.btnYes);

        // A tap calls flipTheView on the flip view and then disables flipping, so a card reacts to only one
        // tap until the adapter re-enables it on attach.
        flipView.setOnClickListener(this::onCardClick);
    }

    /**
     * The clicked view v is ignored; the stored flipView is used instead.
     */
    private void onCardClick(View v) {
        flipView.flipTheView();
        flipView.setFlipEnabled(false);
    }

    public TextView getBackText() {
        return backText;
    }

    public Button getNoButton() {
        return noButton;
    }

    public Button getYesButton() {
        return yesButton;
    }

    public TextView getCategoryText() {
        return categoryText;
    }

    public EasyFlipView getFlipView() {
        return flipView;
    }

    public TextView getFrontText() {
        return frontText;
    }

    public TextView getIdText() {
        return idText;
    }

    public TextView getSourceText() {
        return sourceText;
    }
}

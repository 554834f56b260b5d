// Stand-in for EasyFlipView (the library is not served): a FrameLayout, inflatable from XML, holding
// two faces as its two children: the FIRST child is the back face and the SECOND (last) child is
// the front face. The front shows first; flipTheView() shows the other face (no animation), unless
// flipping is disabled with setFlipEnabled(false). Note: CardStackAdapter calls flipTheView() as
// each card is attached, so a card in the stack shows its FIRST child until it is tapped.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    private boolean flipEnabled = true;
    private boolean frontSide = true;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    public void flipTheView() {
        if (!flipEnabled) {
            return;
        }
        frontSide = !frontSide;
        showSide();
    }

    public void setFlipEnabled(boolean flipEnabled) {
        this.flipEnabled = flipEnabled;
    }

    private void showSide() {
        getChildAt(0).setVisibility(frontSide ? GONE : VISIBLE);
        getChildAt(1).setVisibility(frontSide ? VISIBLE : GONE);
    }
}

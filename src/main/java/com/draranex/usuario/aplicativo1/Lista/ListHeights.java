package com.draranex.usuario.aplicativo1.Lista;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sizes a list that sits inside a scrolling page to the full height of its rows, so it shows at
 * full length with no scrolling of its own. The lists of the Lista screens share this.
 */
final class ListHeights {

    private ListHeights() {}

    /**
     * Runs once the list is laid out. Each row is a fresh view (convertView null), built only to be
     * measured at the list's own width, so a label that wraps counts at its full height. The height
     * is the summed rows plus one divider fewer than there are rows: 5 rows of 48 px with a 2 px
     * divider give 240 + 2 × 4 = 248 px. Every list here has at least one row.
     */
    static void fitToRows(ListView list, ListAdapter adapter) {
        list.post(() -> {
            int totalHeight = 0;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    list.getWidth() - list.getPaddingLeft() - list.getPaddingRight(), View.MeasureSpec.EXACTLY);
            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, list);
                listItem.measure(
                        widthSpec,
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = list.getLayoutParams();
            params.height = totalHeight + (list.getDividerHeight() * (adapter.getCount() - 1));
            list.setLayoutParams(params);
            list.requestLayout();
        });
    }
}

/*
 * ScrollView that forwards each scroll change to one optional ScrollViewListener and also reports
 * when the view sits at the top or bottom of its content.
 */
package com.caldeto.ui.android.common.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewWithListener extends ScrollView {
    private ScrollViewListener scrollViewListener = null;

    public ScrollViewWithListener(Context context) {
        super(context);
    }

    public ScrollViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewWithListener(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scrolling proceeds with no callbacks.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
            if (getScrollY() == 0) {
                scrollViewListener.onScrolledTop();
            }
            // Bottom is reached when the last child's bottom edge equals visible height plus
            // scroll offset, e.g. bottom 1500, height 500, scrollY 1000 gives 0; when content fits
            // exactly with scrollY 0, top and bottom both fire.
            if (getChildAt(getChildCount() - 1).getBottom() - (getHeight() + getScrollY()) == 0) {
                scrollViewListener.onScrolledBottom();
            }
        }
    }
}

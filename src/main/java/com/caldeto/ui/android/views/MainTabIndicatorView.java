/*
 * Tab header view that inflates its own layout into itself and keeps references to the container,
 * icon and title. The text and icon setters write straight to those children. The drawable and
 * bitmap icon setters hide the icon when given null, while the resource id variant always shows
 * it. Pressed and selected state is forwarded to the inner container, so its state-dependent
 * background follows the tab.
 */
package com.caldeto.ui.android.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldeto.ui.android.R;

public class MainTabIndicatorView extends FrameLayout  {

    private LinearLayout tabContainer;
    private ImageView icon;
    private TextView title;

    public MainTabIndicatorView(Context context) {
        super(context);
        doInflate();
    }

    public MainTabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doInflate();
    }

    public MainTabIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        doInflate();
    }

    /**
     * Every constructor calls this, so the child fields are set before any setter can run. The
     * layout is attached with this view as its parent.
     */
    private void doInflate() {
        View.inflate(getContext(), R.layout.view_tab_indicator_main, this);
        tabContainer = (LinearLayout) findViewById(R.id.tabContainer);
        icon = (ImageView) findViewById(R.id.tabIcon);
        title = (TextView) findViewById(R.id.tabTitle);
    }

    public void setText(String text) {
        title.setText(text);
    }

    public void setText(int resourceId) {
        title.setText(resourceId);
    }

    public void setIcon(int resourceId) {
        icon.setImageResource(resourceId);
        icon.setVisibility(VISIBLE);
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
        icon.setVisibility(null != drawable ? VISIBLE : GONE);
    }

    public void setIcon(Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
        icon.setVisibility(null != bitmap ? VISIBLE : GONE);
    }

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		tabContainer.setPressed(pressed);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		tabContainer.setSelected(selected);
	}
}

/*
 * Tab header like the main indicator, but its container is a TrackerUndoneLinearLayout. Besides
 * the text, icon, pressed and selected forwarding, setUndone passes a flag to the container, which
 * adds a custom drawable state so the tab can look different when undone.
 */
package com.caldeto.ui.android.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldeto.ui.android.R;

public class TrackerTabIndicatorView extends FrameLayout  {
	
	private ImageView icon;
	private TextView title;
	private TrackerUndoneLinearLayout tabContainer;
	
	public TrackerTabIndicatorView(Context context) {
		super(context);
		doInflate();
	}
	
	public TrackerTabIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		doInflate();
	}
	
	public TrackerTabIndicatorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		doInflate();
	}
	
	/**
	 * All constructors call this, so the fields are ready before use. The cast fails with a
	 * ClassCastException if the layout's tabContainer is a different view type.
	 */
	private void doInflate() {
		View.inflate(getContext(), R.layout.view_tab_indicator_tracker, this);
		tabContainer = (TrackerUndoneLinearLayout) findViewById(R.id.tabContainer);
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
		icon.setVisibility(drawable != null ? VISIBLE : GONE);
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
	
	/**
	 * Only the container's drawable state changes; this view's own state is untouched.
	 */
	public void setUndone(boolean undone) {
		tabContainer.setUndone(undone);
	}
}

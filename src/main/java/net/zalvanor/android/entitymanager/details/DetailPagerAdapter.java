/*
 * Shows a list of views given by the caller as ViewPager pages. Each view is added to the
 * container when its page is created and removed when the page is destroyed, and the view itself
 * serves as the page key.
 */
package net.zalvanor.android.entitymanager.details;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of views. Each page's title is the toString of its view's tag, or null
 * when the view has no tag.
 */
public class DetailPagerAdapter extends PagerAdapter {

    private final List<View> pageViews;

    public DetailPagerAdapter(List<View> pageViews) {
        // The list is stored as given, so later changes to it show up in getCount and in the
        // lookups by position.
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This identity test works because instantiateItem returns the page's view itself as its
        // key.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Object tag = pageViews.get(position).getTag();
        return tag == null ? null : tag.toString();
    }
}

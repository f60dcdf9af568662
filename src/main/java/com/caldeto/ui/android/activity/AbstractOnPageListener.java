package com.caldeto.ui.android.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener with empty default implementations.
 * 
 */
public class AbstractOnPageListener implements ViewPager.OnPageChangeListener {

    // called when:
    // - the user selects a new page (swipe)
    // - the selected page changes with action bar tabs
    // - the selected page changes programmatically (setCurrentItem)
    @Override
    public void onPageSelected(int position) {

    }

    // called when:
    // - the user scrolls a page
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Empty, like the callbacks above; subclasses override only the events they need.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

}

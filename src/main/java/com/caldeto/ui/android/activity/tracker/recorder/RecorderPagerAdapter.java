/*
 * Backs the recorder ViewPager with one page per TrackerModel entry. The entry is both the pager's
 * key object and the page view's tag, so isViewFromObject, destroyItem and the fragment's lookups
 * all match views by tag. Point entries take TabulatedPage views from a reusable pool, and other
 * entries get a new SingleEventPage. invalidateItem together with getItemPosition decides which
 * pages the pager rebuilds on notifyDataSetChanged.
 */
package com.caldeto.ui.android.activity.tracker.recorder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.google.common.base.Objects;
import com.google.common.collect.Sets;
import com.caldeto.ui.android.activity.tracker.RecorderListener;
import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;
import com.caldeto.ui.android.activity.tracker.recorder.views.RecorderPageView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.TabulatedPage;
import com.caldeto.ui.android.activity.tracker.recorder.views.single.SingleEventPage;

import java.util.Set;

import net.zalvanor.android.trace.TraceUtils;

public class RecorderPagerAdapter extends PagerAdapter {

    /**
     * Starts at 0, so until invalidateItem is called every entry reports POSITION_NONE and each
     * data change rebuilds all pages.
     */
    private int invalidatedItemIndex;
    private final TrackerModel m;
    private Set<TabulatedPage> viewsCache;
    private RecorderListener recorderListener;

    public RecorderPagerAdapter(TrackerModel m) {
        this.m = m;
    }

    @Override
    public int getCount() {
        return m.getEntries().size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = m.getEntries().indexOf(object);
        // Example: with invalidated index 3, entries 0 to 2 stay and entries from 3 on, plus
        // removed ones (-1), are rebuilt. The index is never reset, so it keeps applying to later
        // changes.
        return index < 0 ? POSITION_NONE : index < invalidatedItemIndex ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Guava's Objects.equal tolerates a null tag and compares with the entry's equals.
        return Objects.equal(view.getTag(), object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        long t1 = System.currentTimeMillis();

        MatchLogEntry entry = m.getEntries().get(position);

        RecorderPageView recPageView;

        // The pool is built lazily on the first page, using the container's context.
        if (viewsCache == null) {
            initHeavyViewsCache(container);
        }

        RecorderPageModel entryAdapt = m.adaptToRecorderPageModel(entry);
        if (entry.isPoint()) {
            if (!viewsCache.isEmpty()) {
                // HashSet order is arbitrary, so any pooled page may be reused; setModel below
                // rebinds it.
                recPageView = viewsCache.iterator().next();
                viewsCache.remove(recPageView);
            }
            else {
                recPageView = new TabulatedPage(container.getContext());
            }
        }
        else {
            recPageView = new SingleEventPage(container.getContext());
        }

        recPageView.setModel(entryAdapt);
        recPageView.setTag(entry);
        recPageView.setRecorderListener(recorderListener);
        container.addView(recPageView);

        TraceUtils.timeElapsed("Instantiating tracker view", t1);

        // The entry, not the view, is returned as the key object.
        return entry;
    }

    private void initHeavyViewsCache(ViewGroup container) {
        viewsCache = Sets.newHashSet();
        // Three TabulatedPage views are pre-built. The pool can grow beyond three, because pages
        // created when it is empty are also returned to it.
        for (int i = 0; i < 3; ++i) {
            viewsCache.add(new TabulatedPage(container.getContext()));
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View v = container.findViewWithTag(object);
        container.removeView(v);

        // Only TabulatedPage views go back to the pool; SingleEventPage views are dropped.
        if (v instanceof TabulatedPage) {
            TabulatedPage recPageView = (TabulatedPage) v;
            viewsCache.add(recPageView);
        }
    }

    public void setRecorderListener(RecorderListener recorderListener) {
        this.recorderListener = recorderListener;
    }

    public void invalidateItem(MatchLogEntry entryToInvalidate) {
        // An entry not in the list stores -1, which makes getItemPosition rebuild every page.
        this.invalidatedItemIndex = m.getEntries().indexOf(entryToInvalidate);
    }
}

/*
 * Shows the events of one match-log entry as tabs in a TabHost, with one flip-flop view per tab.
 * Each setModel call returns the previous tab views to a per-class cache and clears the tabs. It
 * then builds one tab per visible event, taking a cached view where one exists, records which tab
 * belongs to which event id, selects the current tab and locks the other tabs while an event is
 * being edited. The tab-change listener is removed during this rebuild and put back at the end.
 * The undo button and the tab listener both read model and recorderListener, so these must be set
 * before the user can interact.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.caldeto.enums.ServiceResult;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;
import com.caldeto.tracking.events.match.point.PointResultEvent;
import com.caldeto.tracking.events.match.point.ReadyToServeEvent;
import com.caldeto.tracking.events.match.point.ServiceResultEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.DiagTrackerException;
import com.caldeto.ui.android.activity.tracker.RecorderListener;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_Event;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderPageModel;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;
import com.caldeto.ui.android.activity.tracker.recorder.views.UIEventsUtils;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.ui.android.views.TrackerTabIndicatorView;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.trace.TraceUtils;

public class TabulatedPage extends Hilt_TabulatedPage {

    private static final String TAG = LogUtils.logTag(TabulatedPage.class);

    private @NonNull final TabHost tabhost;
    private @Nullable RecorderListener recorderListener;
    private @Nullable final RobotoTextView btnUndo;
    private @Nullable RecorderPageModel model;

    /**
     * Pool of idle flip-flop views, bucketed by their exact runtime class, so tabs can reuse views
     * instead of building new ones.
     */
    public static class PointViewsCache {

        private final Map<Class<?>, Set<PointFlipFlopView>> class2views = Maps.newHashMap();

        private PointViewsCache() {
        }

        public boolean hasView(final Class<?> clazz) {
            final Set<PointFlipFlopView> bucket = class2views.get(clazz);
            return bucket != null && !bucket.isEmpty();
        }

        /**
         * Caller must check hasView first: a missing bucket fails requireNonNull, and an empty one
         * makes iterator().next() throw. The view is removed, so it is handed out only once until
         * putView returns it; which view of a bucket comes out is unspecified.
         */
        public PointFlipFlopView peekView(final Class<?> clazz) {
            final Set<PointFlipFlopView> bucket = class2views.get(clazz);
            final PointFlipFlopView v = Objects.requireNonNull(bucket).iterator().next();
            bucket.remove(v);
            return v;
        }

        public void putView(final @NonNull PointFlipFlopView v) {
            final Class<?> clazz = v.getClass();
            // Keyed by getClass(), so a subclass view lands in its own bucket rather than its
            // parent's; being a set, putting the same view twice keeps one copy.
            class2views.computeIfAbsent(clazz, $ -> Sets.newHashSet()).add(v);
        }

    }
    private final PointViewsCache viewsCache;

    @Inject ErrorReporter bugReporter;

    public TabulatedPage(final Context context) {
        super(context);
        inflate(getContext(), R.layout.view_advanced_tracker_tabulated, this);

        this.tabhost = findViewById(android.R.id.tabhost);
        // TabHost needs setup() before any tab is added when it is not hosted by a TabActivity.
        tabhost.setup();

        btnUndo = findViewById(R.id.btnUndo);
        btnUndo.setOnClickListener(view -> {
            // Undo only applies to point entries.
            if (!model.entry.isPoint()) {
                return;
            }
            // special handling when all visible events are surrogate
            if (model.entry.eventsVisible.stream()
                .map(x -> x.event)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(e -> (AbstractTennisPointEvent) e)
                .allMatch(e -> e.isSurrogate)) {
                // A confirmation dialog is shown only once the match has started and service is
                // tracked at the current depth; otherwise the two deletions happen at once.
                if (model.m.currentScore.isMatchStarted() && model.m.currentDepth.trackService) {
                    // needs a confirmation
                    new AlertDialog.Builder(TabulatedPage.this.getContext())
                        .setMessage(R.string.mrDlgUndoPoint_Confirmation)
                        .setPositiveButton(R.string.mrDlgUndoPoint_Confirmation_Delete,
                          (dialogInterface, i) -> {
                              requestDeletion();
                              requestDeletion();
                              recorderListener.onContinueRequested();
                          })
                        .setNegativeButton(R.string.mrDlgUndoPoint_Confirmation_Cancel, (dialogInterface, i) -> dialogInterface
                          .cancel())
                        .create()
                        .show();
                } else {
                    requestDeletion();
                    requestDeletion();
                    recorderListener.onContinueRequested();
                }
            } else {
                // delete ONE point only
                requestDeletion();
                recorderListener.onContinueRequested();
            }
        });

        viewsCache = new PointViewsCache();
        viewsCache.putView(UIEventsUtils.instantiateView(context, ServiceResultView.class));
        viewsCache.putView(UIEventsUtils.instantiateView(context, ServiceResultView.class));
        viewsCache.putView(UIEventsUtils.instantiateView(context, PointResultView.class));

    }

    /**
     * Re-reads the current entry on every call and forwards the request only for point or
     * server-selection entries, so the repeated calls above are each checked again.
     */
    private void requestDeletion() {
        final MatchLogEntry entry = model.m.getCurrentEntry();
        if ((entry != null) && (entry.isPoint() || entry.isServerSelection())) {
            recorderListener.onDeletePointRequested();
        }
    }

    @Override
    public void setRecorderListener(final @NonNull RecorderListener recorderListener) {
        this.recorderListener = recorderListener;
        // Views already in tabs get the new listener here; views added later get it in setModel.
        for (final View2TabAdapter a : views) {
            a.view.setRecorderListener(this.recorderListener);
        }
    }

    @Override
    public @NonNull AbstractTrackingView<?> getCurrentTrackingView() {
        // Tab index and position in views match because addTrackingView appends to both in the
        // same order.
        return views.get(tabhost.getCurrentTab()).view.getCurrent();
    }

    private void detachTabs() {
        // Resets to tab 0 before clearAllTabs, then clears each view's model and returns it to the
        // cache. Clearing id2view removes ids that would otherwise point to detached tabs.
        tabhost.setCurrentTab(0);
        tabhost.clearAllTabs();
        for (final View2TabAdapter v : views) {
            final PointFlipFlopView view = v.view;
            view.setModel(null);
            viewsCache.putView(view);
        }
        views.clear();
        id2view.clear();
    }

    private final TabHost.OnTabChangeListener onTabChangeListener = new TabHost.OnTabChangeListener() {
        @Override public void onTabChanged(final String tabId) {
            TraceUtils.trace("tab", "-> tab is changed to {0}", tabhost.getCurrentTab() + 1);
            // Relies on tab i showing element i of eventsVisible.
            final UI_Event selected = model.entry.eventsVisible.get(tabhost.getCurrentTab());
            recorderListener.onCurrentEventChange(selected);
        }
    };

    @Override
    public void setModel(@NonNull final RecorderPageModel model) {

        final UI_Event lastEvt = model.m.getLastVisibleEvent();
        // Undo is shown only for a point entry whose current event is last, and only when the last
        // visible event is also the last of all events or is a non-surrogate point event.
        final boolean isUndoEnabled = model.entry.isPoint() && model.m.isCurrentEventLast()
          && (lastEvt == model.entry.eventsAll.getLast()
            || (lastEvt.event.isPresent() && lastEvt.event.get() instanceof AbstractTennisPointEvent && !((AbstractTennisPointEvent) lastEvt.event
              .get()).isSurrogate)
        );
        btnUndo.setVisibility(isUndoEnabled ? View.VISIBLE : GONE);
        // Detached so that clearing, adding and selecting tabs during the rebuild does not report
        // event changes to the listener.
        tabhost.setOnTabChangedListener(null);
        detachTabs();
        this.model = model;

        // Counts faults seen so far. The title uses serviceEventNo == 0 to choose "1" or "2". For
        // events [service fault, service, point], the first tab is service 1, the count becomes 1,
        // and the second tab is service 2.
        int serviceEventNo = 0;

        for (final UI_Event evt : model.entry.eventsVisible) {
            final String title;
            // a fault makes the following service tab the second service
            final boolean isFault;
            // Despite its name, this holds whether the entry is undone; it marks the tab
            // indicator.
            final boolean isDone = evt.entry.isUndone();
            final Class<?> evtViewClass = evt.getViewClass();
            final AbstractTrackingView view;
            // The constructor preloaded two ServiceResultView and one PointResultView, which
            // covers two services and a point without building new views.
            if (viewsCache.hasView(evtViewClass)) {
                view = viewsCache.peekView(evtViewClass);
            } else {
                // slow way - rehydrating views
                TraceUtils.out("!!! No view in cache for {0}", evtViewClass);
                view = (AbstractTrackingView) UIEventsUtils.instantiateView(getContext(), evtViewClass);
            }
            view.setRecorderListener(recorderListener);
            final Long id;
            if (evt.event.isPresent()) {
                final AbstractTennisPointEvent e = (AbstractTennisPointEvent) evt.event.get();
                // The title comes from the event class evt.clazz, not from the view class.
                title = renderTabTitle(evt.clazz, serviceEventNo == 0);
                if (e instanceof ServiceResultEvent) {
                    final ServiceResultEvent sre = (ServiceResultEvent) e;
                    isFault = ServiceResult.FAULT == sre.serviceResult;
                } else {
                    isFault = false;
                }
                id = e.id;
            } else {
                id = null;
                isFault = false;
                title = renderTabTitle(evt.clazz, serviceEventNo == 0);
            }
            // The view model gets the fault count from before this event, so a fault's own tab
            // still sees the earlier number.
            RecorderViewModel<?> vm = new RecorderViewModel<>(evt, model, isFault, serviceEventNo);
            view.setModel(vm);
            if (isFault) {
                serviceEventNo += 1;
            }
            // Only flip-flop views become tabs; any other view is configured but not shown.
            if (view instanceof PointFlipFlopView) {
                final View2TabAdapter v = addTrackingView((PointFlipFlopView<?>) view, title, isDone);
                if (id != null) {
                    // events without an id are not mapped
                    id2view.put(id, v);
                }
            }


        }
        final TabWidget tabWidget = tabhost.getTabWidget();
        // Returns null only when the model's current event cannot be read; then tab enabling and
        // flipping are skipped.
        final Pair<View2TabAdapter,Integer> current = selectCurrentTab();
        if (current != null) {
            final View2TabAdapter tracking = current.first;
            final int tabIndex = current.second;
            if (model.m.currentlyEdited != null && model.m.currentlyEdited.event.isPresent()) {
                // an event is being edited: lock all tabs but the current one and flip it
                for (int i = 0, l = views.size(); i < l; i++) {
                    tabWidget.getChildTabViewAt(i).setEnabled(false);
                }
                tabWidget.getChildTabViewAt(tabIndex).setEnabled(true);

                // tracking is null when the current event is absent or has no mapped tab; the last
                // tab is then selected but not flipped.
                if (tracking != null) {
                    tracking.view.showFlipSide();
                }
            } else {

                for (int i = 0, l = views.size(); i < l; i++) {
                    tabWidget.getChildTabViewAt(i).setEnabled(true);
                }
                if (tracking != null) {
                    tracking.view.showFlopSide();
                }
            }
        } else {
            // current tab could not be selected
            Log.w(TAG, "#setModel: Current tab could not be selected: TENNIS-1813 workaround hack");
        }

        // Reattached only after selection, so the listener sees later user changes but not the
        // rebuild.
        tabhost.setOnTabChangedListener(onTabChangeListener);

    }



    private View2TabAdapter addTrackingView(final PointFlipFlopView<?> view, final String title, final boolean isTabUndone) {
        final View2TabAdapter v = new View2TabAdapter(view, title, isTabUndone);
        views.add(v);
        tabhost.addTab(v.toTabSpec());
        // The index is captured per tab, so each click handler selects its own tab.
        final int i = views.size() - 1;
        tabhost.getTabWidget().getChildAt(i).setOnClickListener(view1 -> {
            TraceUtils.trace("tab", "->> click on tab #{0}", i + 1);
            tabhost.setCurrentTab(i);
        });
        return v;
    }

    /**
     * The null checks report which part of the model is missing and return null. Otherwise the
     * current event's id is looked up in id2view; if there is no match, the last tab is chosen.
     * With three tabs and no match, i is 2.
     */
    public @Nullable Pair<View2TabAdapter,Integer> selectCurrentTab() {
        View2TabAdapter tracking = null;
        if (model.m == null) {
            reportNullModelPart("model.m");
            return null;
        }
        if (model.m.current == null) {
            reportNullModelPart("model.m.current");
            return null;
        }
        if (model.m.current.event == null) {
            reportNullModelPart("model.m.current.event");
            return null;
        }
        if (model.m.current.event.isPresent()) {
            tracking = id2view.get(((AbstractTennisEvent) model.m.current.event.get()).id);
        }
        int i = tracking != null ? views.indexOf(tracking) : views.size() - 1;
        tabhost.setCurrentTab(i);
        return new Pair<>(tracking, i);
    }


    private void reportNullModelPart(final String part) {
        // Logs the missing part and also sends it as a DiagTrackerException to the injected
        // reporter.
        Log.w(TAG, String.format("#report1813: %s", MessageFormat.format("TENNIS-1813 diagnostics: {0}=NULL", part)));
        bugReporter.report(new DiagTrackerException(MessageFormat.format("TENNIS-1813 diagnostics: {0}=NULL", part)));
    }


    /**
     * Compares exact event classes. Any other class gets its simple name with every match of the
     * _event string removed, using that string as a regular expression.
     */
    private String renderTabTitle(final Class<?> evtViewClass, final boolean defaultServer) {
        if (ReadyToServeEvent.class == evtViewClass) {
            return getContext().getString(R.string._ready_to_serve);
        }
        if (ServiceResultEvent.class == evtViewClass) {
            return getContext().getString(R.string.mr_X_service, defaultServer ? "1" : "2");
        }
        if (PointResultEvent.class == evtViewClass) {
            return getContext().getString(R.string._point);
        }
        return evtViewClass.getSimpleName().replaceAll(getContext().getString(R.string._event), "");
    }

    /**
     * Hands TabHost the same prebuilt view for every createTabContent call, whatever the tag.
     */
    public static class TrackerViewHolder implements TabHost.TabContentFactory {

        private final View view;

        public TrackerViewHolder(View view) {
            this.view = view;
        }

        @Override public View createTabContent(final String tag) {
            return view;
        }
    }

    /**
     * Parallel to the tab order: element i backs tab i.
     */
    private final LinkedList<View2TabAdapter> views = Lists.newLinkedList();

    /**
     * Maps event ids to tabs; events without an id are left out.
     */
    private final Map<Long, View2TabAdapter> id2view = Maps.newHashMap();

    /**
     * Inner class, so it can reach tabhost and the page's context. Pairs a tab view with its
     * indicator, which shows the title and undone mark.
     */
    public class View2TabAdapter {

        String title;

        PointFlipFlopView<?> view;

        boolean isUndone;

        TrackerTabIndicatorView trackerTabView;

        public View2TabAdapter(final PointFlipFlopView<?> trackingView, final String titleR, final boolean undone) {
            this.title = titleR;
            this.view = trackingView;
            isUndone = undone;

            trackerTabView = new TrackerTabIndicatorView(TabulatedPage.this.getContext());
            trackerTabView.setText(titleR);
            trackerTabView.setUndone(undone);
        }

        public TabHost.TabSpec toTabSpec() {
            // The title doubles as the tab tag.
            final TabHost.TabSpec spec = tabhost.newTabSpec(title);
            spec.setContent(new TrackerViewHolder(this.view));
            spec.setIndicator(trackerTabView);
            return spec;
        }

    }

    @Override
    public AbstractTrackingView<?> getTrackingViewForEvent(final AbstractTennisEvent e) {
        // Throws NullPointerException when the event's id has no tab, for example an event from
        // another entry.
        return Objects.requireNonNull(id2view.get(e.id)).view;
    }
}

/*
 * Shows the match log in a ViewPager, one page per MatchLogEntry, and drives a Continue button
 * whose label and visibility follow the current entry. Pages come from a RecorderPagerAdapter
 * built over the TrackerModel, and every page is tagged with its entry, so the fragment finds a
 * page with findViewWithTag. setTrackerModel and view creation may come in either order: whichever
 * happens second sets the adapter and the page-change listener. Continue clicks and swipes are
 * passed to RecorderListener, which decides what happens. The listener then reports back through
 * setCurrentEvent, onEntryCreated, onEntryUpdated and onEntryDeleted, which move the pager and
 * refresh the button.
 */
package com.caldeto.ui.android.activity.tracker.recorder;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.caldeto.tracking.IPointEventCreator;
import com.caldeto.tracking.ISingleEventCreator;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.DiagTrackerException;
import com.caldeto.ui.android.activity.tracker.RecorderListener;
import com.caldeto.ui.android.activity.tracker.RecorderUI;
import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_Event;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;
import com.caldeto.ui.android.activity.tracker.recorder.views.RecorderPageView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.TabulatedPage;
import com.caldeto.ui.android.databinding.FragmentTrackerRecorderBinding;
import com.caldeto.ui.android.util.IShakeCallback;
import com.caldeto.ui.android.util.ShakeListener;

import java.text.MessageFormat;

import javax.inject.Inject;

import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.trace.TraceUtils;
import net.zalvanor.tracking.IEventUpdater;

public class RecorderFragment extends Hilt_RecorderFragment
implements RecorderUI{

    private static final String TAG = "RecorderFragment";
    /**
     * False makes setCurrentEvent jump straight to the target page instead of scrolling smoothly.
     */
    private static final boolean ANIMATION_ON = false;

    private FragmentTrackerRecorderBinding binding;

    /**
     * Button labels are read from resources in onCreateView and chosen between in
     * refreshContinueText.
     */
    private String sContinue;
    private String sContinueSkipToLast;
    private String sContinueMatchIsFinished;
    private String sContinueStartMatch;
    /**
     * Model and listener stay null until setTrackerModel runs; the click handler checks the model
     * before using it.
     */
    private TrackerModel model;
    private RecorderListener recorderListener;
    /**
     * Created by setShakeListener, and paused and resumed with the fragment.
     */
    private ShakeListener shakeListener;

    @Inject ErrorReporter errorReporter;

    /**
     * Kept so that onViewCreated can attach it when the model arrived before the view was built.
     */
    private RecorderPagerAdapter viewPagerAdapter;

    /**
     * Handles a Continue click in this order. A null model is reported and ignored. With no
     * current entry the match is asked to continue. A missing page is reported, then the event is
     * flushed and the match continues. An empty entry asks the tracking view to create its event.
     * An undone entry asks it to update. Otherwise pending changes are flushed and the match
     * continues.
     */
    private final View.OnClickListener onContinueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TraceUtils.trace("rec_fragment", "->> click CONTINUE");
            if (model == null) {
                Log.w(TAG, String.format("#onClick: %s", "TENNIS-1287 diagnostics: model is NULL"));
                errorReporter.report(new DiagTrackerException("TENNIS-1287 diagnostics: model is NULL"));
                return;
            }

            if (model.current == null) {
                recorderListener.onContinueRequested();
                return;
            }

            MatchLogEntry entry = model.getCurrentEntry();
            // This only finds the page if the pager has instantiated it, since the adapter tags
            // each page with its entry.
            RecorderPageView currentView = binding.viewpager.findViewWithTag(entry);
            if (currentView == null) {
                String error = "CRASH NPE: currentView\n" + dumpPagerViews()
                    + "entry: " + entry;
                errorReporter.report(new DiagTrackerException(error));
                updateEvent(model.current);
                recorderListener.onContinueRequested();
                return;
            }
            AbstractTrackingView trackingView = currentView.getCurrentTrackingView();
            // ISingleEventCreator is tested before IPointEventCreator, so a view implementing both
            // takes the single-event path.
            if (!model.current.event.isPresent()) { // No event
                if (trackingView instanceof ISingleEventCreator) {
                    recorderListener.onCreateRequested((ISingleEventCreator) trackingView);
                }
                else if (trackingView instanceof IPointEventCreator) {
                    recorderListener.onCreatePointEventRequested((IPointEventCreator) trackingView);
                }
                else {
                    recorderListener.onContinueRequested();
                }
                return;
            }

            if (model.current.entry.isUndone()) { // Undone entry
                if (trackingView instanceof IEventUpdater) {
                    recorderListener.onUpdateRequested((IEventUpdater) trackingView);
                }
                else if (trackingView instanceof IPointEventCreator) {
                    recorderListener.onUpdatePointEventRequested((IPointEventCreator) trackingView);
                }
                else {
                    recorderListener.onContinueRequested();
                }
                // The button is refreshed here because the undone state changes its text and
                // visibility.
                refreshContinueButton(model.current.entry);
                return;
            }

            // Any dirty changes on the page are sent for update before the match moves on.
            updateEvent(model.current);
            recorderListener.onContinueRequested();
        }
    };

    /**
     * On a swipe, the last visible event of the swiped-to entry is offered to the listener. A true
     * result keeps that page, and false snaps back to the model's current entry, both without
     * animation. alreadyInSwype is set for the duration so that setCurrentEvent does not move the
     * pager again meanwhile.
     */
    private final ViewPager.OnPageChangeListener onPageSelectedListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            alreadyInSwype = true;
            TraceUtils.trace("rec_fragment", "->> swiped to page #{0}", position);

            MatchLogEntry candidate = model.getEntries().get(position);
            UI_Event<?> candidateEvent = candidate.eventsVisible.getLast();

            boolean animateChange = recorderListener.onCurrentEventChange(candidateEvent);

            if (animateChange) {
                binding.viewpager.setCurrentItem(position, false);
            } else
            {
                binding.viewpager.setCurrentItem(model.findCurrentEntryPosition(), false);
            }
            alreadyInSwype = false;
        }

        @Override
        public void onPageScrollStateChanged(int state) { }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    };

    private Animation animSlideOut;
    private Animation animSlideIn;


    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        Resources res = getResources();
        sContinue = res.getString(R.string.mrBtnContinue_Continue);
        sContinueMatchIsFinished = res.getString(R.string.mrBtnContinue_Match_is_finished);
        sContinueSkipToLast = res.getString(R.string.mrBtnContinue_Skip_to_last);
        sContinueStartMatch = res.getString(R.string.mrBtnContinue_Start_match);
        // The strings are loaded before the binding exists, so they are ready for any later button
        // refresh.
        binding =  FragmentTrackerRecorderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.viewpager.setEnabled(false);
        binding.viewpager.setOnTouchListener(null);
        binding.btnContinue.setOnClickListener(onContinueClickListener);
        // This is the model-first path; setTrackerModel covers the view-first path.
        if (viewPagerAdapter != null) {
            binding.viewpager.setAdapter(viewPagerAdapter);
            attachListeners();
        }

        animSlideOut = AnimationUtils.loadAnimation(getActivity(),
            R.anim.slide_out_bottom);
        animSlideIn = AnimationUtils.loadAnimation(getActivity(),
            R.anim.slide_in_bottom);
    }

    @Override
    public void onResume() {
        // The shake listener is null until setShakeListener has been called.
        if (shakeListener != null) {
            shakeListener.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (shakeListener != null) {
            shakeListener.pause();
        }
        super.onPause();
    }

    /**
     * Builds the text for error reports when a tag lookup fails, one line per pager child: a tab,
     * the index, the view, " - " and its tag entry.
     */
    private String dumpPagerViews() {
        StringBuilder sb = new StringBuilder();
        int childCount = binding.viewpager.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View v = binding.viewpager.getChildAt(i);
            sb.append("\t").append(i)
                .append(" ").append(v)
                .append(" - ").append(v.getTag())
                .append("\n");
        }
        return sb.toString();
    }

    /**
     * Each call builds a fresh adapter over the given model. When the view already exists the
     * adapter is attached at once, otherwise onViewCreated attaches it later.
     */
    @Override
    public void setTrackerModel(TrackerModel model, RecorderListener recorderListener) {
        this.model = model;
        this.recorderListener = recorderListener;
        this.viewPagerAdapter = new RecorderPagerAdapter(model);
        viewPagerAdapter.setRecorderListener(recorderListener);
        if (binding != null) {
            binding.viewpager.setAdapter(viewPagerAdapter);
            attachListeners();
        }
    }

    @Override
    public void setShakeListener(IShakeCallback shakeCallback) {
        // requireActivity throws if the fragment is not attached, so this must be called after
        // attachment. The listener starts immediately and onPause/onResume stop and restart it
        // afterwards.
        shakeListener = new ShakeListener(requireActivity(), shakeCallback);
        shakeListener.resume();
    }


    @Override
    public void onEntryCreated(MatchLogEntry entry) {
        // Makes the pager re-read the entry count and page positions before the button is set for
        // the new entry.
        viewPagerAdapter.notifyDataSetChanged();
        refreshContinueButton(entry);
    }

    @Override
    public void onEntryUpdated(MatchLogEntry entry, boolean invalidate) {
        // With invalidate, the adapter recreates the page for this entry and those after it.
        // Otherwise the existing page is rebound in place to a fresh page model.
        if (invalidate) {
            viewPagerAdapter.invalidateItem(entry);
            viewPagerAdapter.notifyDataSetChanged();
        }
        else {
            RecorderPageView currentView = binding.viewpager.findViewWithTag(entry);
            if (currentView == null) {
                String error = "CRASH NPE #onEntryUpdated: currentView\n" + dumpPagerViews()
                    + "entry: " + entry;
                errorReporter.report(new DiagTrackerException(error));
            } else {
                currentView.setRecorderListener(recorderListener);
                currentView.setModel(model.adaptToRecorderPageModel(entry));
            }
        }

        // Only an undone entry changes the button here.
        if (entry.isUndone()) refreshContinueButton(entry);
    }

    @Override
    public void onEntryDeleted(MatchLogEntry entry) {
        // A deleted entry's indexOf becomes -1, so the adapter reports POSITION_NONE and the pager
        // removes its page.
        viewPagerAdapter.notifyDataSetChanged();
    }

    private void attachListeners() {
        binding.viewpager.addOnPageChangeListener(onPageSelectedListener);
    }

    private void detachListeners() {
        binding.viewpager.removeOnPageChangeListener(onPageSelectedListener);
    }

    /**
     * True only while onPageSelected runs.
     */
    private boolean alreadyInSwype;

    /**
     * A null event only resets the button text to the start-match label. Otherwise, unless a swipe
     * is in progress, the pager jumps to the event's entry and the tabulated page selects its
     * current tab. The button is then refreshed for that entry.
     */
    @Override
    public void setCurrentEvent(UI_Event<?> uiEvent) {
        MatchLogEntry entry = uiEvent != null ? uiEvent.entry : null;


        if (uiEvent != null) {


            if (!alreadyInSwype) {
                int position = model.getEntries().indexOf(entry);

                // The page listener is detached so that this programmatic page change does not
                // come back through onPageSelected to the recorder listener; it is reattached
                // afterwards.
                detachListeners();
                TraceUtils.trace("rec_fragment_viewPager", "pager will be switched to position {0}", position);
                binding.viewpager.setCurrentItem(position, ANIMATION_ON);
                View view = binding.viewpager.findViewWithTag(uiEvent.entry);
                // instanceof also rejects a null result when the page is not instantiated.
                if (view instanceof TabulatedPage) {
                    ((TabulatedPage) view).selectCurrentTab();
                }
                attachListeners();
            }

            refreshContinueButton(entry);
        }
        else {
            refreshContinueText(null);
        }
    }


    /**
     * Visibility is decided in this order. A visible page lets its tracking view decide. An
     * unrendered point entry shows the button only if its last visible event exists. Any other
     * entry always shows it. The text is refreshed in every case.
     */
    private void refreshContinueButton(MatchLogEntry entry) {
        boolean showContinue;
        RecorderPageView currentView = binding.viewpager.findViewWithTag(entry);
        if (currentView != null) {
            showContinue = currentView.getCurrentTrackingView().isContinueVisible();
        } else if (entry.isPoint()) {
            showContinue = entry.eventsVisible.getLast().event.isPresent();
        } else {
            showContinue = true;
        }

        refreshContinueText(entry);
        refreshContinueVisibility(showContinue);
    }


    /**
     * Labels are tried in priority order: no entry, match finished, undo situation, current event
     * is last. Otherwise a "skip to last" label is built with the entry's position. For index 4 of
     * 10 entries it reads small "5/10", the skip label, then ">>>".
     */
    private void refreshContinueText(MatchLogEntry entry) {
        if (entry == null) {
            binding.btnContinue.setText(sContinueStartMatch);
            return;
        }

        if (model.currentScore.isMatchFinished()) {
            binding.btnContinue.setText(sContinueMatchIsFinished);
            return;
        }

        if (model.isUndoSituation()) {
            binding.btnContinue.setText(sContinue);
            return;
        }

        if (model.isCurrentEventLast()) {
            binding.btnContinue.setText(sContinue);
            return;
        }

        // MessageFormat formats the integers with locale grouping, so 1234 entries would appear as
        // "1,234" in an English locale.
        String s = MessageFormat.format(
            "<small>{1}/{2}</small>   {0}    >>>",
            sContinueSkipToLast,
            model.getEntries().indexOf(entry) + 1,
            model.getEntries().size()
        );

        binding.btnContinue.setText(Html.fromHtml(s));
    }

    private void refreshContinueVisibility(boolean isVisible) {
        // GONE also removes the button from layout, not just from view.
        binding.btnContinue.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing for a null event or once the view is destroyed, and acts only on dirty events.
     * It finds the entry's page, reporting if it is absent, then the tracking view for that event,
     * and asks the listener to update it when that view is an IEventUpdater.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void updateEvent(UI_Event<?> uiEvent) {
        if (uiEvent == null || binding == null)
            return;

        TraceUtils.trace("rec_fragment", "-> update event {0}, dirty={1}", uiEvent.clazz.getSimpleName(), uiEvent.dirty);
        if (uiEvent.dirty) {
            RecorderPageView view = binding.viewpager.findViewWithTag(uiEvent.entry);
            if (view == null) {
                String error = MessageFormat.format("[diag] TENNIS-1537 the view pager contains no page for <{0}> <{1}>", uiEvent, uiEvent.entry);
                errorReporter.report(new DiagTrackerException(error));
                return;
            }
            if (uiEvent.event.isPresent()) {
                AbstractTrackingView trackingView = view.getTrackingViewForEvent(
                    (AbstractTennisEvent) uiEvent.event.get()
                );
                if (trackingView instanceof IEventUpdater) {
                    recorderListener.onUpdateRequested((IEventUpdater) trackingView);
                }
            }
        }
    }

}

/*
 * Holds the tracker menu's state in public fields that the screen writes. Observers learn of
 * changes through two signal events, flagDataUpdated and menuOptionsInvalidated, and through two
 * LiveData streams for match info and scoreboard visibility. Menu actions travel the other way,
 * from onArbitraryEventSelected to the registered TrackerMenuListener. Match log callbacks signal
 * the menu only when they concern the current entry.
 */
package com.caldeto.ui.android.activity.tracker;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldeto.MatchInfo;
import com.caldeto.android.util.SingleLiveEvent;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;

public class TrackerMenuViewModel extends AndroidViewModel
		implements TrackerMenuUI {

	public String t1p1Flag = "";
	public String t1p2Flag = "";
	public String t2p1Flag = "";
	public String t2p2Flag = "";
	public TennisTrackingDepth depth;
	public boolean autoSkipOnService;
	public boolean autoSkipOnPoint;
	public boolean hideServiceIndicator;
	/**
	 * These events carry no value; observers read the public fields after each one fires.
	 */
	public SingleLiveEvent<Void> flagDataUpdated = new SingleLiveEvent<>();
	public SingleLiveEvent<Void> menuOptionsInvalidated = new SingleLiveEvent<>();
	public MatchLogEntry currentEntry;
	public boolean isCurrentEntryLast;
	public boolean isMatchFinished;
	public boolean hasPointEvent;
	public TrackerMenuListener menuListener;
	private final MutableLiveData<MatchInfo> matchInfoLiveData = new MutableLiveData<>();
	/**
	 * Starts at true, so observers see a visible scoreboard before setIsScoreboardVisible is ever
	 * called.
	 */
	private final MutableLiveData<Boolean> isScoreboardVisibleLiveData = new MutableLiveData<>(true);

	public TrackerMenuViewModel(Application application) {
		super(application);
	}

	public void setT1P1Flag(String t1p1Flag) {
		this.t1p1Flag = t1p1Flag;
		// The field is written before the post, so an observer reacting to the signal reads the
		// new flag.
		flagDataUpdated.postValue(null);
	}

	public void setT1P2Flag(String t1p2Flag) {
		this.t1p2Flag = t1p2Flag;
		flagDataUpdated.postValue(null);
	}

	public void setT2P1Flag(String t2p1Flag) {
		this.t2p1Flag = t2p1Flag;
		flagDataUpdated.postValue(null);
	}

	public void setT2P2Flag(String t2p2Flag) {
		this.t2p2Flag = t2p2Flag;
		flagDataUpdated.postValue(null);
	}

	@Override
	public void setCurrentEntry(MatchLogEntry currentEntry, boolean isMatchLogEntryLast, boolean isMatchFinished, boolean hasPointEvent, MatchScoreSnapshot initialScore) {
		this.currentEntry = currentEntry;
		this.isCurrentEntryLast = isMatchLogEntryLast;
		this.isMatchFinished = isMatchFinished;
		this.hasPointEvent = hasPointEvent;
		// Posts only after all four fields are set, so a menu rebuild sees the entry and its flags
		// together.
		menuOptionsInvalidated.postValue(null);
	}

	public void setIsScoreboardVisible(boolean isVisible) {
		// postValue delivers later on the main thread, so getValue called right after this may
		// still return the old value.
		this.isScoreboardVisibleLiveData.postValue(isVisible);
		menuOptionsInvalidated.postValue(null);
	}

	@Override
	public void setAutoSkipPreferences(TennisTrackingDepth depth, boolean autoSkipOnService, boolean autoSkipOnPoint) {
		// Only stores the values; unlike the flag and entry setters, it posts no signal.
		this.depth = depth;
		this.autoSkipOnService = autoSkipOnService;
		this.autoSkipOnPoint = autoSkipOnPoint;
	}

	@Override
	public void toggleHideServiceIndicator(boolean hideServiceIndicator) {
		this.hideServiceIndicator = hideServiceIndicator;
	}

	@Override
	public void setMatchInfo(MatchInfo matchInfo) {
		matchInfoLiveData.postValue(matchInfo);
	}

	public LiveData<MatchInfo> getMatchInfoLiveData() {
		return matchInfoLiveData;
	}

	public LiveData<Boolean> getScoreboardVisibilityLiveData() {
		return isScoreboardVisibleLiveData;
	}

	public void onArbitraryEventSelected(Class<? extends AbstractTennisEvent> eventClazz) {
		// With no listener registered, the selection is dropped.
		if (menuListener != null) {
			menuListener.onArbitraryEventSelected(eventClazz);
		}
	}

	@Override
	public void refreshInstallWearApp(boolean shouldNotify) {}

	@Override
	public void refreshWearEnabled(boolean isNearbyNodesConnected) {}

	@Override
	public void setTrackerMenuListener(TrackerMenuListener matchTrackingController) {
		this.menuListener = matchTrackingController;
	}

	@Override
	public void onEntryCreated(MatchLogEntry createdEntry) {
    // Compares by reference, so an equal but distinct entry object does not trigger a refresh.
    if (createdEntry == currentEntry) {
      menuOptionsInvalidated.postValue(null);
    }
  }

	@Override
	public void onEntryUpdated(MatchLogEntry updatedEntry, boolean isLast) {
    if (updatedEntry == currentEntry) {
      menuOptionsInvalidated.postValue(null);
    }
  }

	@Override
	public void onEntryDeleted(MatchLogEntry deletedEntry) {
    if (deletedEntry == currentEntry) {
      // Cleared before the signal, so observers reading currentEntry afterwards see null instead
      // of the deleted entry.
      currentEntry = null;
      menuOptionsInvalidated.postValue(null);
    }
  }
}

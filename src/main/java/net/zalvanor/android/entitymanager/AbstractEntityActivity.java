/*
 * Base activity for entity master-detail screens. On creation it turns on up navigation and the
 * logo in the action bar, and sets the logo only when a subclass gives a nonzero drawable id. The
 * home/up item and the back key both go to the subclass's askIfToSaveDetailFragment instead of the
 * default navigation. Subclasses supply the layout, logo, detail fragment, item adapter and entity
 * listener.
 */
package net.zalvanor.android.entitymanager;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.google.inject.Inject;

import net.zalvanor.android.ScreenWidthManager;
import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.details.AbstractEntityDetailFragment;

/**
 * Abstract class for master details metadata flow screens implementation.
 * 
 */
public abstract class AbstractEntityActivity<E> extends RoboSherlockFragmentActivity {

	@Inject
	ScreenWidthManager screenWidthManager;

	@Inject
	protected UserErrorReporter errorReporter;

	public void setActionBarTitle(CharSequence title) {
		ActionBar actionBar = getSupportActionBar();
		// getSupportActionBar returns null when the window has no action bar, so the title is only
		// logged as skipped.
		if (actionBar != null) {
			actionBar.setTitle(title);
		} else {
			Log.w(AbstractEntityActivity.class.getSimpleName(),
					"Trying to configure Action bar while it is not there");
		}
	}

	protected final boolean isEnoughSpaceForMasterDetail() {
		return screenWidthManager.isEnoughSpaceForMasterDetail();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs after super.onCreate so the action bar can be fetched.
		initializeActionBar();
	}

	private void initializeActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayUseLogoEnabled(true);
			int actionBarLogoDrawableId = getActionBarLogoDrawableId();
			// A drawable id of 0 means no logo, so the default logo stays.
			if (actionBarLogoDrawableId != 0) {
				actionBar.setLogo(actionBarLogoDrawableId);
			}
		} else {
			Log.w(AbstractEntityActivity.class.getSimpleName(),
					"Trying to configure Action bar while it is not there");
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			// ask if save first
			askIfToSaveDetailFragment();
			// Returning true consumes the event, so the platform's default up navigation does not
			// run and the subclass decides what happens.
			return true;

		default:
			return super.onOptionsItemSelected(item);

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// ask if save first
			askIfToSaveDetailFragment();
			// Consuming back here stops the default finish. Closing the screen is left to the
			// subclass's save prompt.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}


	protected abstract int getContentViewLayoutId();

	protected abstract void askIfToSaveDetailFragment();

	protected abstract int getActionBarLogoDrawableId();

	/**
	 * Find the current detail fragment from resources.
	 * 
	 * @return the current detail fragment
	 */
	protected abstract AbstractEntityDetailFragment<E> findDetailFragment();

	/**
	 * Return item adapter
	 */
	protected abstract IEntityItemAdapter<E> getEntityItemAdapter();

	public abstract IEntityListener<E> getEntityListener();
}

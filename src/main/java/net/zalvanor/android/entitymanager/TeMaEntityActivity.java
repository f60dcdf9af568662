package net.zalvanor.android.entitymanager;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.caldeto.ui.android.activity.CustomActionBarConfigurator;

import javax.inject.Inject;

import net.zalvanor.android.ScreenWidthManager;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment;

/**
 * An activity representing a list of entity items together with their details.
 */
public abstract class TeMaEntityActivity<E> extends AppCompatActivity {
    /**
     * Injected field; isEnoughSpaceForMasterDetail throws NullPointerException if called before
     * injection.
     */
    @Inject
    ScreenWidthManager screenWidthManager;

    /**
     * Returns the layout id containing the content view
     *
     * @return  layout id of the content view
     */
    public abstract int getContentViewLayoutId();

    /**
     * Finds the detail fragment of the activity.
     *
     * @return {@link TeMaEntityDetailFragment} showing the entity details
     */
    public abstract TeMaEntityDetailFragment<E> findDetailFragment();

    public abstract int getActionBarLogoDrawableId();

    public abstract void askIfToSaveDetailFragment();

    public abstract IEntityListener<E> getEntityListener();

    public abstract IEntityItemAdapter<E> getEntityItemAdapter();

    /**
     * Without an action bar the title is dropped and only a warning is logged.
     */
    public void setActionBarTitle(CharSequence title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            Log.w(TeMaEntityActivity.class.getSimpleName(), "#setActionBarTitle: Trying to configure Action bar while it is not there");
        }
    }

    /**
     * If the screen width is enough to display both master and detail fragments.
     *
     * @return true if master and detail can be shown side by side.
     */
    public final boolean isEnoughSpaceForMasterDetail() {
        return screenWidthManager.isEnoughSpaceForMasterDetail();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which sets up the AppCompat delegate that getSupportActionBar
        // reads.
        initializeActionBar();
    }

    private void initializeActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
           CustomActionBarConfigurator.insertActionBarHomeAction(actionBar);

            actionBar.setDisplayUseLogoEnabled(true);

            int actionBarLogoDrawableId = getActionBarLogoDrawableId();
            // Zero is never a valid resource id, so zero keeps the default logo.
            if (actionBarLogoDrawableId != 0) {
                actionBar.setLogo(actionBarLogoDrawableId);
            }
        } else {
            Log.w(TeMaEntityActivity.class.getSimpleName(), "#initializeActionBar: Trying to configure Action bar while it is not there");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // This ID represents the Home or Up button.
            askIfToSaveDetailFragment();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back is consumed so the activity is not finished before the subclass asks about
            // saving.
            askIfToSaveDetailFragment();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

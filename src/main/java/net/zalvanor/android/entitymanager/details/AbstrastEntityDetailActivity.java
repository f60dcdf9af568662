package net.zalvanor.android.entitymanager.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import net.zalvanor.android.entitymanager.AbstractEntityActivity;
import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.IEntityListener;
import net.zalvanor.android.entitymanager.RunnableUtils;
import net.zalvanor.android.entitymanager.list.AbstractEntityListActivity;

/**
 * Detail activity implementation for master-detail flow, for small
 * screens
 * 
 */
public abstract class AbstrastEntityDetailActivity<E> extends
		AbstractEntityActivity<E> {

	private AbstractEntityDetailFragment<E> fragmentDetails;

	private AbstractEntityModel<E> modelFromBundle;

	private final IEntityListener<E> entityListener = new IEntityListener<E>() {

		@Override
		public void onEntityDeleted(E entity) {
			// return to the master activity without a model
			Intent intent = new Intent(AbstrastEntityDetailActivity.this,
					getEntityListActivityClass());
			// An explicit null model is sent back to the list activity after a delete.
			intent.putExtra("i_entityModel", (Serializable) null);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

		@Override
		public void onEntitySaved(E entity) {
			// send entity to the list activity
			Intent intent = new Intent();
			intent.putExtra(
					"i_entityModel",
					getEntityItemAdapter().adaptToEntityModel(entity));
			// This only records the result. The list activity receives the saved model when this
			// activity finishes.
			setResult(Activity.RESULT_OK, intent);
		}

		@Override
		public void onEntityCreated(E entity) {

			Intent intent = new Intent(AbstrastEntityDetailActivity.this,
					getEntityListActivityClass());
			// After a creation the list is reopened with the new item's id rather than its model.
			intent.putExtra("i_selectionID",
					getEntityItemAdapter().getEntityItemId(entity));
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

		@Override
		public void onEntityCreationCanceled() {
			// empty
		}

		@Override
		public void onEntityUpdated(E entity) {
			// empty
		}

		@Override
		public void onEntitySelectionRequested(E entity) {
			// empty
		}

		@Override
		public void onEntityIsEdited(Boolean isEdited) {
			// empty
		}
	};

	/**
	 * Return listener implementation instance
	 */
	@Override
	public final IEntityListener<E> getEntityListener() {
		return entityListener;
	}

	/**
	 * Checks if there is enough screen space for a master detail flow. If there
	 * is, the activity redirects the intent to the master task screen
	 * activity(which will in turn handle the passed intent and draw the
	 * activity layout to show the master and detail fragments). If there isn't,
	 * shows the detail fragment with the model from the intent.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On wide screens this activity never shows its own layout. It hands the model to the list
		// activity and finishes.
		if (isEnoughSpaceForMasterDetail()) {
			// go to the master view
			startEntityListActivity(savedInstanceState);
		} else {
			// use entity models from the list activity, if any

			setContentView(getContentViewLayoutId());
			fragmentDetails = findDetailFragment();
			AbstractEntityModel<E> model = getEntityItemAdapter()
					.extractFromIntent(getIntent());
			fragmentDetails.setModel(model);
		}
	}

	/**
	 * Retains entity model if exists
	 */
	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		// Only the two-pane path sets this field, so on the single-pane path null is retained.
		return modelFromBundle;
	}

	private void startEntityListActivity(Bundle savedInstanceState) {

		// Saved state comes first, then the instance retained across a configuration change, and
		// the original intent only when neither gives a model.
		if (savedInstanceState != null) {
			modelFromBundle = getEntityItemAdapter().extractFromBundle(
					savedInstanceState);
		} else {
			// use the model retained across a configuration change, if any
			modelFromBundle = (AbstractEntityModel<E>) getLastCustomNonConfigurationInstance();
		}
		Intent intent = new Intent(this, getEntityListActivityClass());

		if (modelFromBundle != null) {
			// set model from bundle
			intent.putExtra("i_entityModel", modelFromBundle);
		} else {
			// cannot retain state, extract model from original intent again
			intent.putExtra("i_entityModel", getEntityItemAdapter()
					.extractFromIntent(getIntent()));
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Finishing keeps this activity off the back stack. With CLEAR_TOP, an existing list
		// activity is reused and everything above it is cleared.
		finish();
		startActivity(intent);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		fragmentDetails.onSaveInstanceState(outState);
	}

	@Override
	protected final void askIfToSaveDetailFragment() {

		// The fragment receives a runnable that finishes this activity.
		Runnable failover = RunnableUtils.getFinishActivityRunnable(this);
		fragmentDetails.askIfToSave(failover);
	}

	protected abstract Class<? extends AbstractEntityListActivity<E>> getEntityListActivityClass();
}

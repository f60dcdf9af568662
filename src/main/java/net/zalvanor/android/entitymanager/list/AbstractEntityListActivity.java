/*
 * Runs a master-detail entity screen built from a list fragment and, where the layout has one, a
 * detail fragment, both found through the abstract finders. On creation it takes an entity model
 * from the saved bundle, or else from the starting intent. It hands that model to the detail
 * fragment, or, when there is no detail fragment and too little room, launches a separate detail
 * activity. It then restores the list selection. The shared listener turns entity events into list
 * changes and detail-model updates, and onSaveInstanceState stores the selection id that the next
 * restore reads back.
 */
package net.zalvanor.android.entitymanager.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.zalvanor.android.entitymanager.AbstractEntityActivity;
import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.IEntityItemAdapter;
import net.zalvanor.android.entitymanager.IEntityListener;
import net.zalvanor.android.entitymanager.RunnableUtils;
import net.zalvanor.android.entitymanager.details.AbstractEntityDetailFragment;
import net.zalvanor.android.entitymanager.details.AbstrastEntityDetailActivity;

public abstract class AbstractEntityListActivity<E> extends AbstractEntityActivity<E> {
	/**
	 * Long extra in the starting intent; it is read only when no model could be extracted.
	 */
	public static final String INTENT_EXTRA_SELECTION_ID = "i_selectionID";
	/** entity model is transported as serializable via intent */
	public static final String INTENT_EXTRA_ENTITY_MODEL = "i_entityModel";
	/** entity selection (id) is transported as id via bundle */
	public static final String BUNDLE_EXTRA_SELECTION_ID = "b_selectionID";
	
	/**
	 * A single listener is returned by getEntityListener, and each callback looks up the list
	 * fragment when it runs. findListFragment must therefore return a fragment whenever an event
	 * fires.
	 */
	private final IEntityListener<E> entityListener = new IEntityListener<E>() {
		/**
		 * switch list 'add' menu button on
		 */
		@Override
		public void onEntitySaved(E updatedEntity) {
			final AbstractEntityListFragment<E> listFragment = findListFragment();
			// Selecting first makes updateSelectedItem refresh the saved entity's row.
			listFragment.select(getEntityItemAdapter().getEntityItemId(updatedEntity));
			listFragment.updateSelectedItem();
			listFragment.setAddNewMenuEnabled(true);
		}
		
		@Override
		public void onEntityUpdated(E updatedEntity) {
			AbstractEntityListFragment<E> listFragment = findListFragment();
			listFragment.updateItem(getEntityItemAdapter().adaptToEntityModel(updatedEntity));
		}
		
		@Override
		public void onEntityDeleted(E deletedEntity) {
			final AbstractEntityListFragment<E> listFragment = findListFragment();
			listFragment.entityListAdapter.remove(deletedEntity);
			// -1L means no selection, the same value getSelectionIdFromBundle falls back to.
			listFragment.select(-1L);			
			// The empty text is set only once the removal leaves the adapter with no items.
			if(listFragment.getListAdapter().isEmpty()) {
				listFragment.setEmptyText(listFragment.getListsEmptyText());
			}		
			openEntityInDetailFragment(null);
		}
		
		// Null clears the detail fragment, and a non-null entity is shown read-only. In a
		// single-pane layout without a detail fragment this does nothing.
		private void openEntityInDetailFragment(E entity) {
			AbstractEntityDetailFragment<E> detailFragment = findDetailFragment();
			if(detailFragment!=null) {
				AbstractEntityModel<E> model = null;
				if(entity!=null){
					model = getEntityItemAdapter().adaptToEntityModel(entity);
					model.setReadOnly(true);
				}
				detailFragment.setModel(model);
			}
		}

		/**
		 * (de)activate list menu 'add' 
		 */
		@Override
		public void onEntityIsEdited(Boolean isEdit) {
			// Add is turned off while an edit is in progress and back on when editing ends.
			findListFragment().setAddNewMenuEnabled(!isEdit);
		}

		@Override
		public void onEntityCreationCanceled() {
			findListFragment().select(-1L);			
			openEntityInDetailFragment(null);
		}
		
		@Override
		public void onEntityCreated(E entity) {
			AbstractEntityListFragment<E> listFragment = findListFragment();
			long entityItemId = getEntityItemAdapter().getEntityItemId(entity);
			listFragment.entityListAdapter.add(entity);
			listFragment.select(entityItemId);
			openEntityInDetailFragment(entity);
		}

		@Override
		public void onEntitySelectionRequested(E selectedEntity) {
			long entityItemId = getEntityItemAdapter().getEntityItemId(selectedEntity);
			findListFragment().select(entityItemId);
			openEntityInDetailFragment(selectedEntity);			
		}
	};
	
	@Override
	public final IEntityListener<E> getEntityListener() {
		return entityListener;
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getContentViewLayoutId());	
		
		restoreState(savedInstanceState, getIntent());
	}

	private void restoreState(Bundle savedInstanceState, Intent startingIntent) {
		// A non-null bundle takes precedence, so after a recreation the intent's model is ignored.
		AbstractEntityModel<E> model = extractModel(savedInstanceState, startingIntent);		
		
		// 1. setting entity at detailFragment if it exists 
		AbstractEntityDetailFragment<E> detailFragment = findDetailFragment();
		if(detailFragment!=null) {
			detailFragment.setModel(model);
		} else if(model!=null && !isEnoughSpaceForMasterDetail()){ // 2. otherwise starting detail activity
			startEntityDetailActivity(model);
		}
		
		// restoring list selection
		restoreListSelection(model, savedInstanceState, startingIntent);
	}
	
	private AbstractEntityModel<E> extractModel(Bundle savedInstanceState, Intent startingIntent) {
		IEntityItemAdapter<E> adapter = getEntityItemAdapter();
		return savedInstanceState != null
			? adapter.extractFromBundle(savedInstanceState)
			: adapter.extractFromIntent(startingIntent);
	}
	
	private void restoreListSelection(AbstractEntityModel<E> model, Bundle savedInstanceState, Intent startingIntent) {
		AbstractEntityListFragment<E> listFragment = findListFragment();	
		// The selection is the model's id, else the intent extra, whose default is the bundle
		// value, else the bundle value alone. For example, with no model, an intent without the
		// extra and a bundle holding 7, the result is 7; with nothing at all it is -1.
		long selectionId = 
			model != null
			? model.id.longValue()
			: startingIntent != null
				? startingIntent.getLongExtra(INTENT_EXTRA_SELECTION_ID, getSelectionIdFromBundle(savedInstanceState))
				: getSelectionIdFromBundle(savedInstanceState);
			;
		listFragment.select(selectionId);
		
		// A new, unsaved model gets a placeholder row, and the check keeps repeated restores from
		// adding a second one.
		if(model!=null && model.isNew() && !listFragment.hasDummyEntity()){
			listFragment.addDummyEntity();
		}	
	}
	
	private static long getSelectionIdFromBundle(Bundle savedInstanceState) {
		return savedInstanceState!=null ? savedInstanceState.getLong(BUNDLE_EXTRA_SELECTION_ID, -1L) : -1L;
	}
	
	private void startEntityDetailActivity(AbstractEntityModel<E> model) {
		Intent intent = new Intent(this, getDetailActivityClass());
		intent.putExtra(INTENT_EXTRA_ENTITY_MODEL, model);
		// If the detail activity is already in the task, the activities above it are cleared
		// instead of stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Read-only launches (252) and editable launches (253) get different request codes, and
		// their results reach the list fragment through onActivityResult.
		int requestCode = model.isReadOnly() ? 252 : 253;
		startActivityForResult(intent, requestCode);
	}

	protected abstract AbstractEntityListFragment<E> findListFragment();
	protected abstract Class<? extends AbstrastEntityDetailActivity<E>> getDetailActivityClass();
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		Fragment detailFragment = findDetailFragment();
		if(detailFragment!=null) {
			// The detail fragment writes its state into the activity's bundle, which restoreState
			// later passes to extractFromBundle.
			detailFragment.onSaveInstanceState(outState);
		}
		
		// getSelectionIdFromBundle reads this value back, defaulting to -1 when it is absent.
		outState.putSerializable(BUNDLE_EXTRA_SELECTION_ID, findListFragment().selection.getId());
	}
	
	/** let the detail fragment ask the user whether to save before finishing; finish directly if there is none. */
	@Override
	protected final void askIfToSaveDetailFragment() {
		AbstractEntityDetailFragment<E> detailFragment = findDetailFragment();
		if(detailFragment!=null) {
			// finish runs as the callback once the user's save decision is handled.
			detailFragment.askIfToSave(RunnableUtils.getFinishActivityRunnable(this));
		} else {
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {		
		// The list fragment sees the result before the superclass dispatch.
		findListFragment().onActivityResult(requestCode, resultCode, intent);
		super.onActivityResult(requestCode, resultCode, intent);
	}
}

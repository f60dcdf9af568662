/*
 * Activity that shows one entity's detail fragment on narrow screens; on screens wide enough for
 * master-detail it finishes itself and reopens the list activity with the current model. Its
 * listener reacts to entity events: a save sets an OK result carrying the entity's model, while
 * creation or deletion returns to the list activity and closes the activities above it. The model
 * is carried across configuration changes as the retained non-configuration instance.
 * fragmentDetails is assigned only in the single-pane branch of onCreate, and both state saving
 * and the save prompt go through it.
 */
package net.zalvanor.android.entitymanager.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import java.io.Serializable;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.IEntityListener;
import net.zalvanor.android.entitymanager.RunnableUtils;
import net.zalvanor.android.entitymanager.TeMaEntityActivity;
import net.zalvanor.android.entitymanager.list.TeMaEntityListActivity;

public abstract class TeMaEntityDetailActivity<E> extends TeMaEntityActivity<E> {

    private final IEntityListener<E> entityListener = new IEntityListener<E>() {

        @Override
        public void onEntityCreationCanceled() {
        }

        @Override
        public void onEntitySelectionRequested(E entity) {
        }

        @Override
        public void onEntitySaved(E entity) {
            Intent intent = new Intent();
            // The model is returned under i_entityModel for whoever started this activity for a
            // result; this method does not finish the activity.
            intent.putExtra("i_entityModel", getEntityItemAdapter().adaptToEntityModel(entity));
            setResult(Activity.RESULT_OK, intent);
        }

        @Override
        public void onEntityUpdated(E entity) {

        }

        @Override
        public void onEntityDeleted(E entity) {
            Intent intent = new Intent();

            intent.setClassName(TeMaEntityDetailActivity.this, getEntityListActivityClass().getName());
            // The cast selects the Serializable overload of putExtra, so the key is present with a
            // null value.
            intent.putExtra("i_entityModel", (Serializable) null);
            // If the list activity is already in the task, every activity above it, including this
            // one, is closed and the existing instance receives the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
        }

        @Override
        public void onEntityCreated(E entity) {
            Intent intent = new Intent();

            intent.setClassName(TeMaEntityDetailActivity.this, getEntityListActivityClass().getName());
            // After creation the list is given the new entity's item id under i_selectionID rather
            // than its model.
            intent.putExtra("i_selectionID", getEntityItemAdapter().getEntityItemId(entity));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
        }

        @Override
        public void onEntityIsEdited(Boolean isEdited) {
        }

    };

    private TeMaEntityDetailFragment<E> fragmentDetails;

    private AbstractEntityModel<E> modelFromBundle;

    @Override
    public final IEntityListener<E> getEntityListener() {
        return entityListener;
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEnoughSpaceForMasterDetail()) {
            startEntityListActivity(savedInstanceState);
        } else {
            setContentView(getContentViewLayoutId());
            fragmentDetails = findDetailFragment();
            AbstractEntityModel<E> model = getEntityItemAdapter().extractFromIntent(getIntent());
            fragmentDetails.setModel(model);
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Hands the model to the instance recreated after a configuration change, where
        // startEntityListActivity reads it back.
        return modelFromBundle;
    }

    private void startEntityListActivity(Bundle savedInstanceState) {
        // Saved state takes precedence; otherwise the model retained across a configuration change
        // is used, which may be null.
        if (savedInstanceState != null) {
            modelFromBundle = (AbstractEntityModel<E>) getEntityItemAdapter().extractFromBundle(savedInstanceState);
        } else {
            modelFromBundle = (AbstractEntityModel<E>) getLastCustomNonConfigurationInstance();
        }
        Intent intent = new Intent().setClassName(this, getEntityListActivityClass().getName());
        if (modelFromBundle != null) {
            intent.putExtra("i_entityModel", modelFromBundle);
        } else {
            // With no saved or retained model, the model carried by the launching intent is
            // forwarded.
            intent.putExtra("i_entityModel", getEntityItemAdapter().extractFromIntent(getIntent()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // finish only marks this activity to close, so the startActivity call after it still takes
        // effect.
        finish();
        startActivity(intent);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The detail fragment writes its own state into the same bundle.
        fragmentDetails.onSaveInstanceState(outState);
    }

    @Override
    public final void askIfToSaveDetailFragment() {
        Runnable finishActivityRunnable = RunnableUtils.getFinishActivityRunnable(this);
        // The fragment decides whether to prompt about unsaved changes and receives the runnable
        // from RunnableUtils as the action to run afterwards.
        fragmentDetails.askIfToSave(finishActivityRunnable);
    }

    public abstract Class<? extends TeMaEntityListActivity<E>> getEntityListActivityClass();
}

/*
 * Builds a master-detail screen from a list fragment and an optional detail fragment, kept in step
 * by one shared listener that reacts to entity events. On creation the activity takes a model from
 * the saved bundle, or else from the launching intent. If a detail fragment exists, the model goes
 * to it; if not, and the layout lacks room for both panes, a detail activity is started instead.
 * The list selection is then restored. On save, the detail fragment's state and the selected id go
 * into the same bundle. Subclasses supply the list fragment lookup and the detail activity class.
 */
package net.zalvanor.android.entitymanager.list;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.IEntityItemAdapter;
import net.zalvanor.android.entitymanager.IEntityListener;
import net.zalvanor.android.entitymanager.RunnableUtils;
import net.zalvanor.android.entitymanager.TeMaEntityActivity;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailActivity;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment;
import net.zalvanor.android.entitymanager.RequestCode;

/**
 * This class represents an 'entity list activity'.
 */
public abstract class TeMaEntityListActivity<E> extends TeMaEntityActivity<E>
{
  public static final String BUNDLE_EXTRA_SELECTION_ID = "b_selectionID";
  public static final String INTENT_EXTRA_SELECTION_ID = "i_selectionID";
  public static final String INTENT_EXTRA_ENTITY_MODEL = "i_entityModel";
  /**
   * The one listener handed out by getEntityListener; each callback looks the list fragment up
   * again instead of keeping a reference.
   */
  private final IEntityListener<E> entityListener = new IEntityListener<E>()
  {
    @Override
    public void onEntitySelectionRequested(E model)
    {
      AbstractEntityListFragment<E> listFragment = findListFragment();
      listFragment.select(getEntityItemAdapter().getEntityItemId(model));
      openEntityInDetailFragment(model);
    }

    @Override
    public void onEntityCreated(E entity)
    {
      AbstractEntityListFragment<E> listFragment = findListFragment();
      long id = getEntityItemAdapter().getEntityItemId(entity);
      // The entity is added to the list's adapter first, then its id is selected and it is shown
      // read-only in the detail pane.
      listFragment.entityListAdapter.add(entity);
      listFragment.select(id);
      openEntityInDetailFragment(entity);
    }

    @Override
    public void onEntityCreationCanceled()
    {
      findListFragment().select(AbstractEntityListFragment.ListSelectionInfo.NO_SELECTION);
      openEntityInDetailFragment(null);
    }

    @Override
    public void onEntityIsEdited(Boolean isEdited)
    {
      // The list's add-new menu stays disabled while an entity is being edited; onEntitySaved
      // enables it again.
      findListFragment().setAddNewMenuEnabled(!isEdited);
    }

    @Override
    public void onEntityDeleted(E entity)
    {
      AbstractEntityListFragment<E> listFragment = findListFragment();
      listFragment.entityListAdapter.remove(entity);
      listFragment.select(AbstractEntityListFragment.ListSelectionInfo.NO_SELECTION);
      // When the deletion leaves the list empty, the empty text is set again; requireNonNull
      // throws if the fragment has no adapter.
      if (Objects.requireNonNull(listFragment.getListAdapter()).isEmpty())
      {
        listFragment.setEmptyText(listFragment.getListsEmptyText());
      }
      openEntityInDetailFragment(null);
    }

    @Override
    public void onEntityUpdated(E entity)
    {
      AbstractEntityListFragment<E> listFragment = findListFragment();
      listFragment.updateItem(getEntityItemAdapter().adaptToEntityModel(entity));
    }

    @Override
    public void onEntitySaved(E entity)
    {
      AbstractEntityListFragment<E> listFragment = findListFragment();
      listFragment.select(getEntityItemAdapter().getEntityItemId(entity));
      listFragment.updateSelectedItem();
      listFragment.setAddNewMenuEnabled(true);
    }

    // Does nothing when there is no detail fragment. A null entity clears the detail pane; any
    // other entity is wrapped in a model marked read-only.
    private void openEntityInDetailFragment(E entity)
    {
      TeMaEntityDetailFragment<E> fragment = findDetailFragment();
      if (fragment != null)
      {
        AbstractEntityModel<E> model = null;
        if (entity != null)
        {
          model = getEntityItemAdapter().adaptToEntityModel(entity);
          model.setReadOnly(true);
        }
        fragment.setModel(model);
      }
    }

  };

  @Override
  public final IEntityListener<E> getEntityListener()
  {
    return entityListener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(getContentViewLayoutId());
    restoreState(savedInstanceState, getIntent());
  }

  private void restoreState(Bundle bundle, Intent i)
  {
    // A present detail fragment always receives the model, even null; only without one, and with a
    // non-null model on a narrow layout, is the detail activity launched. The selection is
    // restored in every case.
    AbstractEntityModel<E> model = extractModel(bundle, i);
    TeMaEntityDetailFragment<E> fragment = findDetailFragment();
    if (fragment != null)
    {
      fragment.setModel(model);
    }
    else if (model != null && !isEnoughSpaceForMasterDetail())
    {
      startEntityDetailActivity(model);
    }
    restoreListSelection(model, bundle, i);
  }

  private AbstractEntityModel<E> extractModel(Bundle bundle, Intent intent)
  {
    AbstractEntityModel<E> model;
    IEntityItemAdapter<E> entityAdapter = getEntityItemAdapter();
    // A non-null bundle means the activity is being recreated, so the intent is not consulted; on
    // first launch the bundle is null and the intent supplies the model.
    if (bundle != null)
    {
      model = entityAdapter.extractFromBundle(bundle);
    }
    else
    {
      model = entityAdapter.extractFromIntent(intent);
    }
    return model;
  }

  private void restoreListSelection(AbstractEntityModel<E> model, Bundle bundle, Intent intent)
  {
    AbstractEntityListFragment<E> listFragment = findListFragment();
    // Selection precedence is the model's id, then the saved bundle, then the intent extra, then
    // -1.
    long selectionId = model != null ? model.id :
        (bundle == null && intent != null ? intent.getLongExtra(INTENT_EXTRA_SELECTION_ID, -1) : getSelectionIdFromBundle(bundle));
    // Example: a first launch with no model and an intent selection extra of 7 selects 7; a
    // recreation whose bundle lacks the key selects -1.
    listFragment.select(selectionId);
    if (model != null && model.isNew())
    {
      // The hasDummyEntity check keeps repeated restores of a new, unsaved model from adding a
      // second dummy row.
      if (!listFragment.hasDummyEntity())
      {
        listFragment.addDummyEntity();
      }
    }
  }

  private static long getSelectionIdFromBundle(Bundle bundle)
  {
    return bundle != null ? bundle.getLong(BUNDLE_EXTRA_SELECTION_ID, -1) : -1;
  }

  private void startEntityDetailActivity(AbstractEntityModel<E> model)
  {
    Intent i = new Intent(this, getDetailActivityClass());
    i.putExtra(INTENT_EXTRA_ENTITY_MODEL, model);
    // With CLEAR_TOP, an instance of the detail activity already in the task is brought forward
    // with the activities above it cleared, rather than stacking a new one.
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // VIEW opens the entity read-only, EDIT for editing
    startActivityForResult(i, model.isReadOnly() ? RequestCode.VIEW : RequestCode.EDIT);
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    TeMaEntityDetailFragment<E> detailFragment = findDetailFragment();
    if (detailFragment != null)
    {
      // The detail fragment writes into the same bundle, so one bundle carries both its state and
      // the selection id back to onCreate.
      detailFragment.onSaveInstanceState(outState);
    }
    AbstractEntityListFragment<E> listFragment = findListFragment();
    // Stored under the key that getSelectionIdFromBundle reads when the activity is recreated.
    outState.putSerializable(BUNDLE_EXTRA_SELECTION_ID, listFragment.selection.getId());
  }

  @Override
  public final void askIfToSaveDetailFragment()
  {
    TeMaEntityDetailFragment<E> fragment = findDetailFragment();
    if (fragment != null)
    {
      // With a detail fragment, that fragment decides about saving and gets a runnable that
      // finishes the activity; with none, the activity finishes at once.
      fragment.askIfToSave(RunnableUtils.getFinishActivityRunnable(this));
    }
    else
    {
      finish();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // The list fragment sees the result before the superclass handles it.
    findListFragment().onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  public abstract AbstractEntityListFragment<E> findListFragment();

  public abstract Class<? extends TeMaEntityDetailActivity<E>> getDetailActivityClass();
}

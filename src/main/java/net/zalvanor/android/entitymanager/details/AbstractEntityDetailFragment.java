package net.zalvanor.android.entitymanager.details;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.google.common.collect.Sets;
import com.google.inject.Inject;

import java.util.Set;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractEntityActivity;
import net.zalvanor.android.entitymanager.AbstractEntityModel;

/**
 * Base fragment class for metadata detail fragments implementations.
 * 
 */
public abstract class AbstractEntityDetailFragment<E> extends
		RoboSherlockFragment {

	@Inject
	protected UserErrorReporter errorReporter;

	protected AbstractEntityModel<E> model;

	/**
	 * Sets hold each item once: adding it twice keeps one entry, and add and remove report whether
	 * the set changed.
	 */
	private final Set<MenuItem> menuItemsEditor = Sets.newHashSet();

	private final Set<MenuItem> menuItemsViewer = Sets.newHashSet();

	private final Set<MenuItem> menuItemsGeneral = Sets.newHashSet();

	/**
	 * Remove menu items from the editor menu.
	 */
	public final void clearMenuEditor() {

		menuItemsEditor.clear();
	}

	/**
	 * Remove menu items from the viewer menu.
	 */
	public final void clearMenuViewer() {

		menuItemsViewer.clear();
	}

	/**
	 * Remove menu items from the general menu.
	 */
	public final void clearMenuGeneral() {

		menuItemsGeneral.clear();
	}

	/**
	 * Add menu item to the editor menu.
	 * 
	 * @param item
	 */
	public final boolean addMenuEditorItem(MenuItem item) {

		return menuItemsEditor.add(item);
	}

	/**
	 * Add menu item to the viewer menu.
	 * 
	 * @param item
	 */
	public final boolean addMenuViewerItem(MenuItem item) {

		return menuItemsViewer.add(item);
	}

	/**
	 * Add menu item to the general menu.
	 * 
	 * @param item
	 */
	public final boolean addMenuGeneralItem(MenuItem item) {

		return menuItemsGeneral.add(item);
	}

	/**
	 * Remove menu item from the editor menu, if it's there.
	 * 
	 * @param item
	 */
	public final boolean removeMenuEditorItem(MenuItem item) {

		return menuItemsEditor.remove(item);
	}

	/**
	 * Remove menu item from the viewer menu, if it's there.
	 * 
	 * @param item
	 */
	public final boolean removeMenuViewerItem(MenuItem item) {

		return menuItemsViewer.remove(item);
	}

	/**
	 * Remove menu item from the general menu, if it's there.
	 * 
	 * @param item
	 */
	public final boolean removeMenuGeneralItem(MenuItem item) {

		return menuItemsGeneral.remove(item);
	}

	protected Set<MenuItem> getMenuItemsEditor() {

		return menuItemsEditor;
	}

	protected Set<MenuItem> getMenuItemsViewer() {

		return menuItemsViewer;
	}

	protected Set<MenuItem> getMenuItemsGeneral() {

		return menuItemsGeneral;
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshActionBar();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// indicates that we do have options menu
		setHasOptionsMenu(true);
	}

	protected abstract String getActionBarTitle();

	/**
	 * Save model.
	 * 
	 * @throws Exception
	 *             in case entity cannot be saved.
	 */
	protected abstract void doSave(Runnable runOnSuccess, Runnable runOnCancel)
			throws Exception;

	public final boolean isModelDirty() {

		// False when there is no model.
		return model != null && model.isDirty();
	}

	/**
	 * Set new model and update detail screen.
	 * 
	 * @param entityModel
	 */
	public void setModel(AbstractEntityModel<E> entityModel) {
		this.model = entityModel;
		refreshActionBar();
	}

	protected void refreshActionBar() {
		refreshActionBarTitle();
		// The fragment may not be attached yet. Invalidating the menu leads to
		// onPrepareOptionsMenu, which recomputes item visibility.
		if(getActivity() != null){
			getActivity().supportInvalidateOptionsMenu();
		}
	}

	private void refreshActionBarTitle() {
		String actionBarTitle = getActionBarTitle();
		activity.setActionBarTitle(actionBarTitle);
	}

	protected abstract void configureOptionsMenu(boolean editMode,
			boolean viewMode, boolean generalMode);

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// Visibility is applied even when model is null, so items left from an earlier model get
		// hidden. configureOptionsMenu only runs with a model.
		boolean[] refreshActionBarMenuItems = refreshActionBarMenuItems();
		if (model != null) {
			configureOptionsMenu(refreshActionBarMenuItems[0],
					refreshActionBarMenuItems[1], refreshActionBarMenuItems[2]);
		}
	}

	/**
	 * Edit items show only for a writable model, view items only for a read-only one, and general
	 * items for any model. With no model all three sets are hidden. The listener is also told
	 * whether editing is active.
	 */
	private boolean[] refreshActionBarMenuItems() {
		boolean showEditMenuItems = model != null && !model.isReadOnly();
		boolean showViewMenuItems = model != null && model.isReadOnly();
		boolean showGeneralMenuItems = model != null;

		setMenuItemsVisibility(getMenuItemsEditor(), showEditMenuItems);
		setMenuItemsVisibility(getMenuItemsViewer(), showViewMenuItems);
		setMenuItemsVisibility(getMenuItemsGeneral(), showGeneralMenuItems);

		activity.getEntityListener().onEntityIsEdited(showEditMenuItems);

		return new boolean[] { showEditMenuItems, showViewMenuItems,
				showGeneralMenuItems };
	}

	private static void setMenuItemsVisibility(Set<MenuItem> items,
			boolean visible) {

		// Visibility and enabled state always change together.
		for (MenuItem item : items) {
			item.setVisible(visible);
			item.setEnabled(visible);
		}
	}

	protected MenuItem	menuItemSave;
	protected MenuItem	menuItemEdit;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (menuItemSave != null && menuItemSave.getItemId() == item.getItemId()) {

			// Captured at press time. For a new entity, success only switches to read-only and
			// skips the setModel refresh.
			final boolean createNew = model.isNew();

			Runnable runOnSuccess = new Runnable() {
				public void run() {
					model.setReadOnly(true);
					if (!createNew) {
						setModel(model);
					}
				}
			};

			Runnable runOnCancel = new Runnable() {
				public void run() {
					activity.getEntityListener().onEntityCreationCanceled();
				}
			};

			// A failed save is reported to the user and the click is still consumed.
			try {
				doSave(runOnSuccess, runOnCancel);
			} catch (Exception e) {
				errorReporter.report(e);
				return true;
			}

			return true;
		} else if (menuItemEdit != null
				&& menuItemEdit.getItemId() == item.getItemId()) {
			// set model to edit mode
			model.setReadOnly(false);
			// Setting the same model again refreshes the title and invalidates the menu, so edit
			// items replace view items.
			setModel(model);
			return true;
		}

		// Items that are neither save nor edit return false, so another handler can take them.
		return false;
	}

	protected AbstractEntityActivity<E> activity;

	public abstract void askIfToSave(final Runnable runnable);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be an AbstractEntityActivity, or this cast throws ClassCastException. The
		// type argument is erased, so only the raw type is checked.
		this.activity = (AbstractEntityActivity<E>) activity;
	}

}

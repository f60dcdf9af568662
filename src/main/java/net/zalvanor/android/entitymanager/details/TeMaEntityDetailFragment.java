/*
 * Base fragment for viewing and editing one entity model, switching between a read-only viewer
 * mode and an editor mode. Menu items are registered into three sets, editor, viewer and general,
 * whose visibility and enabled state are recomputed from the model each time the options menu is
 * prepared. setModel and onResume update the host activity's title and invalidate the menu to
 * start that recomputation. Selecting the save item delegates to the subclass's doSave, and
 * selecting the edit item clears read-only. The host activity is captured in onAttach, which must
 * happen before any refresh.
 */
package net.zalvanor.android.entitymanager.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.common.collect.Sets;
import com.caldeto.ui.android.util.ActivityUtils;

import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.TeMaEntityActivity;

public abstract class TeMaEntityDetailFragment<E> extends Fragment {

    @Inject
    protected UserErrorReporter errorReporter;
    /**
     * Assigned by subclasses; onOptionsItemSelected matches selections against these by item id
     * and ignores either one while it is null.
     */
    protected MenuItem menuItemEdit;
    protected MenuItem menuItemSave;
    protected AbstractEntityModel<E> model;
    /**
     * Set in onAttach only when the context is an Activity; the title and menu refresh paths use
     * it without a null check.
     */
    protected TeMaEntityActivity<E> activity;
    /**
     * Hash sets, so adding the same item twice keeps one entry, and the add and remove methods
     * return whether the set changed.
     */
    private final Set<MenuItem> menuItemsEditor = Sets.newHashSet();
    private final Set<MenuItem> menuItemsViewer = Sets.newHashSet();
    private final Set<MenuItem> menuItemsGeneral = Sets.newHashSet();

    public final void clearMenuEditor() {
        this.menuItemsEditor.clear();
    }

    public final void clearMenuViewer() {
        this.menuItemsViewer.clear();
    }

    public final void clearMenuGeneral() {
        this.menuItemsGeneral.clear();
    }

    public final boolean addMenuEditorItem(MenuItem item) {
        return this.menuItemsEditor.add(item);
    }

    public final boolean addMenuViewerItem(MenuItem item) {
        return this.menuItemsViewer.add(item);
    }

    public final boolean addMenuGeneralItem(MenuItem item) {
        return this.menuItemsGeneral.add(item);
    }

    public final boolean removeMenuEditorItem(MenuItem item) {
        return this.menuItemsEditor.remove(item);
    }

    public final boolean removeMenuViewerItem(MenuItem item) {
        return this.menuItemsViewer.remove(item);
    }

    public final boolean removeMenuGeneralItem(MenuItem item) {
        return this.menuItemsGeneral.remove(item);
    }

    /**
     * These getters return the live sets, so changes a caller makes to them affect the next menu
     * refresh.
     */
    public Set<MenuItem> getMenuItemsEditor() {
        return menuItemsEditor;
    }

    public Set<MenuItem> getMenuItemsViewer() {
        return menuItemsViewer;
    }

    public Set<MenuItem> getMenuItemsGeneral() {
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
        setHasOptionsMenu(true);
    }

    public final boolean isModelDirty() {
        // A null model counts as not dirty.
        return model != null && model.isDirty();
    }

    /**
     * @param dataToHandle the data to be handled, might be null
     */
    public void setModel(AbstractEntityModel<E> dataToHandle) {
        this.model = dataToHandle;
        // The title changes at once, while the menu change is deferred: invalidateOptionsMenu
        // causes onPrepareOptionsMenu to run later.
        refreshActionBar();
    }

    public void refreshActionBar() {
        refreshActionBarTitle();
        // getActivity is null when the fragment is not attached, and the menu is then left
        // untouched.
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    private void refreshActionBarTitle() {
        final String title = getActionBarTitle();
        activity.setActionBarTitle(title);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Visibility is applied to the registered items even with a null model, which hides them
        // all; subclass configuration runs only when a model exists.
        boolean[] menuItemsStatus = refreshActionBarMenuItems();
        if (model != null) {
            boolean editorMenuItemsVisibility = menuItemsStatus[0];
            boolean viewerMenuItemsVisibility = menuItemsStatus[1];
            boolean generalMenuItemsVisibility = menuItemsStatus[2];
            configureOptionsMenu(editorMenuItemsVisibility, viewerMenuItemsVisibility, generalMenuItemsVisibility);
        }
    }

    public abstract void configureOptionsMenu(boolean menuItemsForEditor, boolean menuItemsForViewer, boolean menuItemsGeneral);


    /**
     * @return 0 - Editor, 1 - Viewer, 2 - General menu items. The value stands for to set Visible to true or false.
     */
    private boolean[] refreshActionBarMenuItems() {
        // Example: a read-only model gives editor false, viewer true, general true; an editable
        // model gives true, false, true; no model gives false for all three.
        boolean editorMenuItemsVisibility = model != null && !model.isReadOnly();
        boolean viewerMenuItemsVisibility = model != null && model.isReadOnly();
        boolean generalMenuItemsVisibility = model != null;
        setMenuItemsVisibility(getMenuItemsEditor(), editorMenuItemsVisibility);
        setMenuItemsVisibility(getMenuItemsViewer(), viewerMenuItemsVisibility);
        setMenuItemsVisibility(getMenuItemsGeneral(), generalMenuItemsVisibility);

        boolean isEdited = editorMenuItemsVisibility;
        // The listener is told the editing state on every menu preparation, not only when it
        // changes.
        activity.getEntityListener().onEntityIsEdited(isEdited);
        return new boolean[]{editorMenuItemsVisibility, viewerMenuItemsVisibility, generalMenuItemsVisibility};
    }


    private static void setMenuItemsVisibility(Set<MenuItem> menuItems, boolean visible) {
        for (MenuItem menuItem : menuItems) {
            menuItem.setVisible(visible);
            // Hidden items are also disabled so they cannot be triggered.
            menuItem.setEnabled(visible);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (menuItemSave != null && menuItemSave.getItemId() == item.getItemId()) {
            // Read before doSave runs, so onSaved acts on whether the model was new at the moment
            // save was chosen.
            final boolean isNew = model.isNew();
            Runnable onSaved = () -> {
                TeMaEntityDetailFragment.this.model.setReadOnly(true);
                // For a new model only read-only is set, and setModel, with its title and menu
                // refresh, is skipped.
                if (!isNew) {
                    TeMaEntityDetailFragment.this.setModel(TeMaEntityDetailFragment.this.model);
                }
            };

            Runnable onCanceled = () -> TeMaEntityDetailFragment.this.activity.getEntityListener().onEntityCreationCanceled();
            try {
                doSave(onSaved,
                        onCanceled);
            } catch (Exception e) {
                // Exceptions from doSave, including the declared InterruptedException and
                // ExecutionException, are reported here instead of propagated, and the selection
                // still counts as handled.
                errorReporter.report(e);
            }

        } else if (menuItemEdit != null && menuItemEdit.getItemId() == item.getItemId()) {
            model.setReadOnly(false);
            this.setModel(this.model);
        } else {
            // Returning false leaves items this fragment does not match to other handlers.
            return false;
        }
        return true;
    }

    public abstract String getActionBarTitle();

    public abstract void doSave(Runnable onSaved, Runnable onCanceled) throws InterruptedException, ExecutionException;

    public abstract void askIfToSave(Runnable finishAction);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // The unwrapped activity is cast to TeMaEntityActivity, so a host of another type
            // fails here with a ClassCastException.
            activity = (TeMaEntityActivity<E>) ActivityUtils.unwrapActivity(context);
        }
    }

}

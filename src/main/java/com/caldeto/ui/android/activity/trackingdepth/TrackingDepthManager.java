/*
 * Drives the user-facing lifecycle of tracking depths. Adding, viewing and editing open
 * TrackingDepthDetailActivity with a serialized TrackingDepthModel and a request code. Saving,
 * deleting and duplicating go through the injected ITrackingDepthService and then notify the
 * activity's entity listener. Service results are futures awaited with get() on the calling
 * thread, so each operation blocks until the service answers. Saving first looks for a matching
 * depth and asks the user before writing if one with another id exists. Deletion is refused for
 * system depths.
 */
package com.caldeto.ui.android.activity.trackingdepth;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailActivity;
import com.caldeto.ui.android.util.ActivityUtils;

import java.text.MessageFormat;
import java.util.concurrent.ExecutionException;

import net.zalvanor.android.diag.DiagMgmtException;
import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.AbstractUIManager;
import net.zalvanor.android.entitymanager.RunnableUtils;
import net.zalvanor.tracking.AbstractTrackingDepth;

import org.apache.commons.lang.SerializationUtils;
import net.zalvanor.android.entitymanager.RequestCode;

public class TrackingDepthManager extends AbstractUIManager<TennisTrackingDepth> implements
        ITrackingDepthManager {

    /**
     * Injected after construction by TrackingDepthManager_Factory or
     * TrackingDepthManager_MembersInjector. Every service call below dereferences it, so it must
     * be set before any entity operation runs.
     */
    ITrackingDepthService serviceTrackingDepth;

    public TrackingDepthManager(Context context) {
        super(context);
    }

    @Override
    public void addEntity() {
        // A new model is a non-system depth named by the localized default string, with its flags
        // copied from the ADVANCED defaults.
        addEntity(
                new TrackingDepthModel(getActivity().getString(R.string.dl_New_tracking_depth)));
    }

    @Override
    public void addEntity(AbstractEntityModel<? extends TennisTrackingDepth> iEntityModel) {
        // The cast requires callers to pass a TrackingDepthModel; any other model type throws
        // ClassCastException.
        TrackingDepthModel trackingDepthModel = (TrackingDepthModel) iEntityModel;

        Bundle extras = new Bundle();
        // viewEntity and tryToEditEntity use the same extra key for the model.
        extras.putSerializable("i_entityModel", trackingDepthModel);
        // Each launch has its own request code: add, view or edit.
        ActivityUtils.startActivityForResult(getActivity(), TrackingDepthDetailActivity.class, extras,
                RequestCode.ADD);
    }

    @Override
    public void tryToSaveEntity(AbstractEntityModel<? extends TennisTrackingDepth> iEntityModel,
            Runnable doOnEntitySaved, Runnable doNotSave)
            throws InterruptedException, ExecutionException {

        TrackingDepthModel trackingDepthModel = (TrackingDepthModel) iEntityModel;

        // Blocks on the service future; a null result means no matching depth was found.
        AbstractTrackingDepth sameTrackingDepth = serviceTrackingDepth
                .findSameTrackingDepth(trackingDepthModel.getEntity()).get();

        // A match with the same id is the model itself being re-saved. For example, editing depth
        // 7 finds depth 7 and saves directly, while a match with id 12 triggers the confirmation.
        if ((sameTrackingDepth != null) && !sameTrackingDepth.id.equals(trackingDepthModel.id)) {
            //duplicate name alert

            String messageTitle = getActivity().getString(R.string.dvDlgSaveTitle_Tracking_depth_X_is_not_unique, trackingDepthModel.name);
            String messageBody  = getActivity().getString(R.string.dvDlgSaveMsg_Depth_X_exists_Do_you_want_to_save,
                     sameTrackingDepth.name
                    );
            // The dialog is shown without waiting, so tryToSaveEntity returns before the user
            // chooses. doOnEntitySaved or doNotSave runs later from a button callback.
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
            alertBuilder.setTitle(messageTitle);
            alertBuilder.setMessage(messageBody);
            alertBuilder.setPositiveButton(R.string._Save, (dialog, which) -> {
                try {
                    // Exceptions cannot propagate out of the click listener, so they are reported
                    // with the model id instead.
                    doSave(trackingDepthModel);
                    RunnableUtils.run(doOnEntitySaved);
                } catch (Exception e) {
                    userErrorReporter.report(new DiagMgmtException(diagInfo(iEntityModel.id), e));
                }
            });

            alertBuilder.setNegativeButton(R.string._Don_t_save,
                    (dialog, which) -> RunnableUtils.run(doNotSave));
            AlertDialog dialog = alertBuilder.create();
            dialog.show();
        } else {
            // Without a conflicting match the save happens at once, and its exceptions propagate
            // to the caller, unlike in the dialog path.
            doSave(trackingDepthModel);
            RunnableUtils.run(doOnEntitySaved);
        }
    }

    /**
     * Chooses create or update by isNew(). On create, the service-assigned id is written back into
     * the model, so a later save of the same model goes through update.
     */
    private void doSave(TrackingDepthModel trackingDepthModel)
            throws InterruptedException, ExecutionException {

        if (trackingDepthModel.isNew()) {
            TennisTrackingDepth savedEntity = serviceTrackingDepth
                    .create(trackingDepthModel.getEntity()).get();
            trackingDepthModel.id = savedEntity.id;
            getActivity().getEntityListener().onEntityCreated(savedEntity);

        } else {
            TennisTrackingDepth updatedEntity = serviceTrackingDepth
                    .update(trackingDepthModel.getEntity()).get();
            getActivity().getEntityListener().onEntitySaved(updatedEntity);
        }

        // Dirty is cleared only after the service call returned, so a create or update that throws
        // leaves the model marked as changed.
        trackingDepthModel.setDirty(false);
    }


    @Override
    public void viewEntity(long id) throws InterruptedException, ExecutionException {
        // The model is passed without touching its read-only flag, unlike tryToEditEntity.
        TrackingDepthModel entityModel = loadModel(id);

        Bundle extras = new Bundle();
        extras.putSerializable("i_entityModel", entityModel);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing detail activity in the task to the front and
        // closes activities above it, instead of stacking another copy.
        ActivityUtils.startActivityForResult(getActivity(), TrackingDepthDetailActivity.class, extras,
                RequestCode.VIEW, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    @Override
    public void tryToEditEntity(long id) throws InterruptedException, ExecutionException {
        TrackingDepthModel entityModel = loadModel(id);

        // Edit differs from view only by this writable flag, the EDIT request code and the missing
        // CLEAR_TOP flag.
        entityModel.setReadOnly(false);

        Bundle extras = new Bundle();
        extras.putSerializable("i_entityModel", entityModel);
        ActivityUtils.startActivityForResult(getActivity(), TrackingDepthDetailActivity.class, extras,
                RequestCode.EDIT);
    }


    @Override
    public void tryToDeleteEntry(long id) {

        // System depths stop here before any confirmation. isTrackingDepthSystem also returns true
        // when loading fails, so a depth that cannot be loaded is never offered for deletion.
        if (isTrackingDepthSystem(id)) {
            showUndeletableTrackingDepthDialog();
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);


        alertDialogBuilder.setMessage(R.string.dlDlgDeleteTrackingDepthQuestion);
        alertDialogBuilder.setTitle(R.string.dlDlgDeleteTrackingDepth);

        alertDialogBuilder
                .setPositiveButton(context.getResources().getText(android.R.string.yes),
                        (dialog, which) -> {
                            try {
                                // Loaded before the delete so onEntityDeleted can be handed the
                                // full entity, not just its id.
                                TennisTrackingDepth deletedEntity = serviceTrackingDepth
                                        .load(id).get();
                                boolean successFullyDeleted =
                                        serviceTrackingDepth.delete(id).get();
                                // A false result is a refusal, not an exception: it only shows a
                                // retry message, and the listener is not notified.
                                if (successFullyDeleted) {
                                    getActivity().getEntityListener().onEntityDeleted(deletedEntity);
                                } else {
                                    String infoText = context.getResources().getText(
                                            R.string._Cannot_delete_try_again).toString();
                                    userErrorReporter.show(infoText);
                                }
                            } catch (Exception e) {
                                userErrorReporter
                                        .report(new DiagMgmtException(diagInfo(id), e));
                            }
                        })
                .setNegativeButton(context.getResources().getText(android.R.string.no),
                        (dialog, which) -> {
                        });

        AlertDialog deleteAlert = alertDialogBuilder.create();
        deleteAlert.show();

    }

    /**
     * Offers only a dismiss button, whose handler does nothing.
     */
    public void showUndeletableTrackingDepthDialog() {

        AlertDialog.Builder alertB = new AlertDialog.Builder(context)
                .setTitle(R.string.de_Cannot_delete_system_depth)
                .setNegativeButton(android.R.string.ok, (DialogInterface.OnClickListener) (dialog,
                        which) -> {
                    //dialog closes on its own
                });
        alertB.show();

    }


    @Override
    public void duplicateEntry(long id) throws InterruptedException, ExecutionException {

        // Loaded before the name dialog opens, so a load failure throws from duplicateEntry itself
        // rather than inside a dialog callback.
        TennisTrackingDepth trackingDepth = serviceTrackingDepth
                .load(id).get();

        String title = getActivity().getString(R.string._Preset_name);
        CharSequence newName = getActivity().getString(
                R.string._X_copy, trackingDepth.name);

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View dialogView = layoutInflater
                .inflate(R.layout.dialog_preference_edittext, null);
        EditText editText = dialogView
                .findViewById(R.id.prefText);
        editText.setLines(1);
        editText.setText(newName);
        editText.setSelection(newName.length()); //put Cursor to end of Text

        AlertDialog.Builder alB = new AlertDialog.Builder(context);
        alB.setInverseBackgroundForced(true);

        // set dialog message
        alB.setTitle(title)
                .setView(dialogView)
                .setPositiveButton(R.string._Save_copy, (dialog, which) -> {
                    // Deep-copies the loaded depth by Java serialization, so the changes below
                    // leave trackingDepth untouched. This requires the entity and its fields to be
                    // Serializable.
                    TennisTrackingDepth clonedTrackingDepth = (TennisTrackingDepth) SerializationUtils
                            .clone(trackingDepth);
                    // A copy is never a system depth, so it stays deletable. Its id is cleared
                    // before it is passed to create().
                    clonedTrackingDepth.system = false;
                    clonedTrackingDepth.id = null;
                    // The name is taken from the text field as edited, without the uniqueness
                    // lookup that tryToSaveEntity performs.
                    clonedTrackingDepth.name = editText.getText().toString();

                    try {
                        TennisTrackingDepth savedEntity = serviceTrackingDepth
                                .create(clonedTrackingDepth).get();
                        getActivity().getEntityListener().onEntityCreated(savedEntity);
                    } catch (Exception e) {
                        userErrorReporter
                                .report(new DiagMgmtException(diagInfo(id), e));
                    }

                })
                .setNegativeButton(android.R.string.cancel,
                        (dialog, which) -> {
                        });
        // create alert dialog
        AlertDialog alertDialog = alB.show();

        // Attached after show() because the lambda captures alertDialog, which exists only once
        // the builder has produced it.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
                            if (hasFocus) { //display keyboard when the text field gets focus
                                alertDialog.getWindow()
                                        .setSoftInputMode(
                                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                            }
                        }

                );

    }

    /**
     * The model gets the requested id, not one re-read from the loaded entity.
     */
    private TrackingDepthModel loadModel(long id)
            throws InterruptedException, ExecutionException {
        TennisTrackingDepth entity = serviceTrackingDepth.load(id).get();
        return new TrackingDepthModel(id, entity);
    }

    @Override
    public boolean isTrackingDepthSystem(long id) {

        boolean is_System = false;

        // For an id equal to Integer.MIN_VALUE no load is attempted and false is returned.
        if (id != Integer.MIN_VALUE) {
            try {
                TennisTrackingDepth trackingDepth = serviceTrackingDepth.load(id).get();
                is_System = trackingDepth.system;
            } catch (Exception e) {
                userErrorReporter
                        .report(new DiagMgmtException(diagInfo(id), e));
                // A failed load is reported and then treated as a system depth, so
                // tryToDeleteEntry refuses rather than proceeds.
                is_System = true;
            }
        }

        return is_System;
    }

    /**
     * Takes Long so a null id prints as "null". For example, id 42 gives EntityId=<42>. Numbers go
     * through MessageFormat's locale number format, so 12345 can appear as EntityId=<12,345>.
     */
    private static String diagInfo(Long id) {
        Object safeId = id == null ? "null" : id;

        return MessageFormat.format("EntityId=<{0}>", safeId);
    }

}

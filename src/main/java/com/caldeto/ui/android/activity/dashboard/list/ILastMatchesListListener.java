/*
 * Declares two argument-less callbacks, one for an entity update and one for a deletion.
 */
package com.caldeto.ui.android.activity.dashboard.list;

public interface ILastMatchesListListener {

    public void onEntityUpdate();

    public void onEntityDeleted();

}

/*
 * Base type for discovered scoreboards. It holds a DeviceType token and the controller set once a
 * device connects, and bases identity on runtime class plus UID. assertAndUpdate merges a newer
 * discovery into an existing entry, checked through DeviceType.cast. A mismatched type throws
 * NullPointerException.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices;

import android.view.View;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.Disconnectable;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

import java.util.Objects;

public abstract class Device<T extends Device<?>> {

    /**
     * Non-null only after a connection; the BLE scan filter treats null as "not connected".
     */
    public Disconnectable controller = null;
    public final DeviceType<T> type;

    public Device(DeviceType<T> type) {
        this.type = type;
    }

    public void setController(Disconnectable controller) {
        this.controller = controller;
    }

    public abstract String getUID();

    public abstract String getName();

    public void assertAndUpdate(Device<?> other) {
        T typed = this.type.cast(other);
        Objects.requireNonNull(typed);
        update(typed);
    }

    public abstract void update(T other);

    public void updateView(View view) {
        RobotoTextView deviceName = view.findViewById(R.id.deviceName);
        deviceName.setText(getName());
    }

    public DeviceType<T> getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equal only for the same runtime class and UID; hashCode uses only the UID, which must
        // not be null.
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(getUID(), ((Device<?>) o).getUID());
    }

    @Override
    public int hashCode() {
        return getUID().hashCode();
    }
}

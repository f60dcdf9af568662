/*
 * Holds the mutable state of the tracking machine: its status, the serving team and player, and
 * whether a first serve is current. Each of the last three is optional, so an unknown value is
 * absent. A processor stores a clone of this state on an event before processing and later copies
 * the saved values back, which is why clone gives the copy its own Optional fields.
 */
package com.caldeto.tracking;

import com.google.common.base.Optional;

import java.io.Serializable;

import net.zalvanor.common.ObjectUtils;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class TrackingState implements Cloneable, Serializable {

    private static final long serialVersionUID = 1L;

    public TrackingStatus status = TrackingStatus.NEW;

    /**
     * if set team 1 serves
     */
    public Optional<Boolean> t1servesNow = Optional.absent();

    /**
     * Was there first serve when point started
     */
    public Optional<Boolean> firstServeNow = Optional.absent();

    /**
     * if set player 1 serves
     */
    public Optional<Boolean> p1ServesNow = Optional.absent();

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }

    @Override
    public TrackingState clone() {
        try {
            // super.clone copies field references; the Optionals are then replaced through
            // ObjectUtils.clone, while status, an enum constant, can be shared.
            TrackingState result = (TrackingState) super.clone();

            result.firstServeNow = ObjectUtils.<Boolean> clone(this.firstServeNow);
            result.p1ServesNow = ObjectUtils.<Boolean> clone(this.p1ServesNow);
            result.t1servesNow = ObjectUtils.<Boolean> clone(this.t1servesNow);
            result.status = status;

            return result;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

}

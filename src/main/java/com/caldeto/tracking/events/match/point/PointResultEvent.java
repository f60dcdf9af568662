/*
 * Event giving the outcome of the current point, with a result and a p1 flag;
 * PointResultEventProcessor applies it to the score and tracking state.
 */
package com.caldeto.tracking.events.match.point;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.caldeto.enums.PointResult;

public class PointResultEvent extends AbstractTennisPointEvent {

    private static final long serialVersionUID = 1L;
    public PointResult pointResult;
    public boolean p1;

    /**
     * With no player given, p1 defaults to true.
     */
    public PointResultEvent(PointResult pointResult, boolean isSurrogate) {
        this(pointResult, true, isSurrogate);
    }

    public PointResultEvent(PointResult pointResult, boolean p1, boolean isSurrogate) {
        super(isSurrogate);
        this.pointResult = pointResult;
        this.p1 = p1;
    }

    @Override
    public Class<PointResultEventProcessor> getProcessorClass() {
        return PointResultEventProcessor.class;
    }

    /**
     * Equality looks only at id, p1 and pointResult, so a surrogate and a non-surrogate event with
     * those three values are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof PointResultEvent) {
            PointResultEvent other = (PointResultEvent) obj;
            return Objects.equal(id, other.id) &&
                    Objects.equal(p1, other.p1) &&
                    Objects.equal(pointResult, other.pointResult);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal events share a hash in sets
        // and maps.
        return Objects.hashCode(id, p1, pointResult);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("result", pointResult)
                .add("p1", p1)
                .add("id", id)
                .add("valid", isValid)
                .toString();
    }
}

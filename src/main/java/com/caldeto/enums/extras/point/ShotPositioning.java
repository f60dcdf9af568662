/*
 * Describes a shot's direction with three Guava Optional Boolean flags: whether it goes cross,
 * whether it goes right, and whether it goes inside.
 */
package com.caldeto.enums.extras.point;

import com.google.common.base.Optional;

public enum ShotPositioning {
    CROSS_LEFT(B.TRUE, B.FALSE, B.FALSE),
    CROSS_RIGHT(B.TRUE, B.TRUE, B.FALSE),
    LINE_LEFT(B.FALSE, B.FALSE, B.FALSE),
    LINE_RIGHT(B.FALSE, B.TRUE, B.FALSE),
    ;

    final public Optional cross;
    final public Optional right;
    /**
     * Unlike the other two flags, this field is not final, so a write changes it for every user of
     * that constant.
     */
    public Optional inside;

    ShotPositioning(Optional cross, Optional right, Optional inside) {
        this.cross = cross;
        this.right = right;
        this.inside = inside;
    }


    /**
     * Shared Optional instances that every constant reuses.
     */
    public static class B {
        static final Optional ABSENT = Optional.absent();

        static final Optional TRUE = Optional.of(Boolean.TRUE);
        static final Optional FALSE = Optional.of(Boolean.FALSE);
    }
}

/*
 * Holds two Integer-bounded values in public mutable fields, and the class can be written with
 * Java serialization.
 */
package com.caldeto;

import java.io.Serializable;

/**
 * Legacy pair of set scores, games of team 1 first.
 */
@Deprecated
public class Pair_ver_2_2<F extends Integer, S extends Integer> implements Serializable {

    /**
     * Fixed, so serialized copies stay readable as long as the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    public F first;
    public S second;

    public Pair_ver_2_2(F first, S second) {
        this.first = first;
        this.second = second;
    }
}

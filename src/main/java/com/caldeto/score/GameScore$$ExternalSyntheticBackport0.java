/*
 * Returns obj when it is non-null; otherwise it calls supplier and returns the result, throwing
 * NullPointerException if supplier or its result is null.
 */
package com.caldeto.score;

import java.util.Objects;
import java.util.function.Supplier;

public abstract class GameScore$$ExternalSyntheticBackport0
{

    public static Object valueOrSupplied(Object obj, Supplier supplier)
    {
        if (obj != null)
        {
            return obj;
        } else
        {
            Objects.requireNonNull(supplier, "supplier");
            obj = ((Supplier) (supplier)).get();
            Objects.requireNonNull(obj, "supplier.get()");
            return obj;
        }
    }
}

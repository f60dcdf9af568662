/*
 * Names three int constants so callers refer to them by name rather than by raw value.
 */
package androidx.recyclerview;

public abstract class R$dimen {
    public static final int fastscroll_default_thickness = 2131165401;
    public static final int fastscroll_margin = 2131165402;
    public static final int fastscroll_minimum_range = 2131165403;
}

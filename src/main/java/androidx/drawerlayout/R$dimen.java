/*
 * Names one int constant so callers need not hard-code its raw value.
 */
package androidx.drawerlayout;

public abstract class R$dimen {
    public static final int def_drawer_elevation = 2131165314;
}

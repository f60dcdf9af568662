/*
 * Names one int constant so callers need not repeat its raw value.
 */
package androidx.drawerlayout;

public abstract class R$attr {
    public static final int drawerLayoutStyle = 2130969094;
}

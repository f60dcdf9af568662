/*
 * Names one int constant so callers need not repeat its raw value.
 */
package androidx.recyclerview;

public abstract class R$attr {
    public static final int recyclerViewStyle = 2130969833;
}

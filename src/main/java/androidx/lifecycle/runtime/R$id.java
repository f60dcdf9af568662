/*
 * Names one int constant so callers refer to it by name, not by value.
 */
package androidx.lifecycle.runtime;

public abstract class R$id {
    public static final int view_tree_lifecycle_owner = 2131428519;
}

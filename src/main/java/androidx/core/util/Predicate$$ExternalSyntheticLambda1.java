/*
 * Holds one Predicate fixed at construction; Predicate.negate creates it from the receiver.
 */
package androidx.core.util;

public final class Predicate$$ExternalSyntheticLambda1 implements Predicate {
    public final Predicate f$0;

    public Predicate$$ExternalSyntheticLambda1(Predicate predicate) {
        this.f$0 = predicate;
    }
}

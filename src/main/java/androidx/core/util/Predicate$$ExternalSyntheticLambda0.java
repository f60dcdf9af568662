/*
 * Holds two Predicate references fixed at construction; Predicate.and creates it from the receiver
 * and its argument.
 */
package androidx.core.util;

public final class Predicate$$ExternalSyntheticLambda0 implements Predicate {
    public final Predicate f$0;
    public final Predicate f$1;

    public Predicate$$ExternalSyntheticLambda0(Predicate predicate, Predicate predicate2) {
        this.f$0 = predicate;
        this.f$1 = predicate2;
    }
}

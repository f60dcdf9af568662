package androidx.core.util;

/**
 * Holds the two predicates that or() joins: f$0 is the receiver and f$1 is the argument.
 */
public final class Predicate$$ExternalSyntheticLambda2 implements Predicate {
    public final Predicate f$0;
    public final Predicate f$1;

    public Predicate$$ExternalSyntheticLambda2(Predicate predicate, Predicate predicate2) {
        this.f$0 = predicate;
        this.f$1 = predicate2;
    }
}

/*
 * Default methods that wrap the receiver, plus a second predicate for and and or, into small
 * holder objects.
 */
package androidx.core.util;

import java.util.Objects;

public interface Predicate {
    default Predicate and(Predicate predicate) {
        // Rejects a null argument with NullPointerException before any holder is built.
        Objects.requireNonNull(predicate);
        return new Predicate$$ExternalSyntheticLambda0(this, predicate);
    }

    default Predicate negate() {
        return new Predicate$$ExternalSyntheticLambda1(this);
    }

    default Predicate or(Predicate predicate) {
        // Same null check as in and, so the holder never receives a null second predicate.
        Objects.requireNonNull(predicate);
        return new Predicate$$ExternalSyntheticLambda2(this, predicate);
    }
}

/* Stand-in: org.lorvevan is a renamed Prevayler; this type hands on to org.prevayler. */
package org.lorvevan;

/** A journaled change that returns a result and throws no checked exception. */
public interface SureTransactionWithQuery<P, R> extends org.prevayler.SureTransactionWithQuery<P, R> {
}

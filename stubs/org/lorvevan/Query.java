/* Stand-in: org.lorvevan is a renamed Prevayler; this type hands on to org.prevayler. */
package org.lorvevan;

/** A read of the prevalent system; it is not journaled. */
public interface Query<P, R> extends org.prevayler.Query<P, R> {
}

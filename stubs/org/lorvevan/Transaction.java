/* Stand-in: org.lorvevan is a renamed Prevayler; this type hands on to org.prevayler. */
package org.lorvevan;

/** A change to the prevalent system, written to the journal before it runs. */
public interface Transaction<P> extends org.prevayler.Transaction<P> {
}

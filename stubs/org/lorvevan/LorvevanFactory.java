/* Stand-in: org.lorvevan is a renamed Prevayler; this factory hands on to org.prevayler.PrevaylerFactory. */
package org.lorvevan;

import java.io.File;
import java.io.IOException;

import org.prevayler.Prevayler;
import org.prevayler.PrevaylerFactory;
import org.prevayler.Query;
import org.prevayler.SureTransactionWithQuery;
import org.prevayler.Transaction;

/** Creates Lorvevans: Prevaylers journaled in a directory. */
public class LorvevanFactory {
	private final PrevaylerFactory<Object> factory = new PrevaylerFactory<>();

	public static Lorvevan createLorvevan(Object newPrevalentSystem, String prevalenceBase) throws Exception {
		return new Adapter(PrevaylerFactory.createPrevayler(newPrevalentSystem, prevalenceBase));
	}

	/** The system that a new directory starts with. */
	public void configurePrevalentSystem(Object newPrevalentSystem) {
		factory.configurePrevalentSystem(newPrevalentSystem);
	}

	/** The directory that holds the journal and snapshot files. */
	public void configurePrevalenceDirectory(String prevalenceDirectory) {
		factory.configurePrevalenceDirectory(prevalenceDirectory);
	}

	/** Recovers the system from its directory, or starts it there. */
	public Lorvevan create() throws Exception {
		return new Adapter(factory.create());
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static final class Adapter implements Lorvevan {
		private final Prevayler prevayler;

		Adapter(Prevayler<?> prevayler) {
			this.prevayler = prevayler;
		}

		@Override
		public Object prevalentSystem() {
			return prevayler.prevalentSystem();
		}

		@Override
		public void execute(Transaction transaction) {
			prevayler.execute(transaction);
		}

		@Override
		public <R> R execute(Query query) {
			try {
				return (R) prevayler.execute(query);
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				// A checked failure of the query comes out wrapped in RuntimeException, where
				// Prevayler's execute(Query) throws it as it is.
				throw new RuntimeException(e);
			}
		}

		@Override
		public <R> R execute(SureTransactionWithQuery transaction) {
			return (R) prevayler.execute(transaction);
		}

		@Override
		public File takeSnapshot() throws IOException {
			try {
				return prevayler.takeSnapshot();
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				// Any other checked failure is wrapped in IOException to fit the narrower
				// signature.
				throw new IOException(e);
			}
		}

		@Override
		public void close() throws IOException {
			prevayler.close();
		}
	}
}

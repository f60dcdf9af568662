/*
 * Stand-in for the patching object stream that the storage patcher (com.caldeto.patch.lorvevan.Patcher)
 * runs its data files through; the original is not served. Written from the patcher's calls: it reads one
 * serialized object, accepting class descriptors that carry another serialVersionUID than the classes
 * here (as older Android versions computed them), and writes that object to the given output again,
 * serialized with the current class descriptors.
 */
package org.apache.harmony.io;

import java.io.Closeable;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;

public class ObjectInputStreamWithPatcher implements Closeable {
	private final ObjectInputStream in;
	private final OutputStream patched;

	/**
	 * Reads from in no further than the end of one object; closing this stream leaves in and
	 * patched open.
	 */
	public ObjectInputStreamWithPatcher(InputStream in, OutputStream patched) throws IOException {
		this.in = new ObjectInputStream(new FilterInputStream(in) {
			@Override
			public void close() {
			}
		}) {
			@Override
			protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
				ObjectStreamClass written = super.readClassDescriptor();
				Class<?> local;
				try {
					local = Class.forName(written.getName(), false, ObjectInputStreamWithPatcher.class.getClassLoader());
				} catch (ClassNotFoundException e) {
					return written;
				}
				ObjectStreamClass current = ObjectStreamClass.lookup(local);
				return current != null && current.getSerialVersionUID() != written.getSerialVersionUID() ? current : written;
			}
		};
		this.patched = patched;
	}

	/** Reads the next object and writes it, patched, to the output. */
	public Object readObject() throws IOException {
		Object object;
		try {
			object = in.readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
		ObjectOutputStream out = new ObjectOutputStream(patched);
		out.writeObject(object);
		out.flush();
		return object;
	}

	@Override
	public void close() throws IOException {
		in.close();
	}
}

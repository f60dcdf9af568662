/*
 * Rewrites Lorvevan snapshot and journal files in place by passing each serialized object through
 * ObjectInputStreamWithPatcher, which is given both the source and a destination stream. A
 * snapshot holds one object; a journal holds framed records whose length prefix is recomputed
 * after patching. Each file is written to patched.tmp, then the original is deleted and the
 * temporary file renamed over it.
 */
package com.caldeto.patch.lorvevan;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.harmony.io.ObjectInputStreamWithPatcher;

/**
 * Allows to patch the objects in Lorvevan persistence files.
 */
public class Patcher {
	public static void patchLorvevanDataFiles(File targetDir, String snapshotExtension, String journalExtension)
	throws IOException {
		// listFiles gives null for a missing directory, which is treated as nothing to patch.
		File[] targetFiles = targetDir.listFiles();
		if (targetFiles != null) {
			for (File targetFile : targetFiles) {
				File patchedFile = new File(targetDir, "patched.tmp");
				// Files are chosen with endsWith rather than the dot extension, so any name ending
				// in the extension text matches; all other files are skipped.
				if (targetFile.getName().endsWith(snapshotExtension)) {
					patchSingleObjectFile(targetFile, patchedFile);
				} else if (targetFile.getName().endsWith(journalExtension)) {
					patchTxBatchFile(targetFile, patchedFile);
				} else {
					continue;
				}
				// A delete or rename failure throws at once, and any later files are left
				// unprocessed.
				if (!targetFile.delete()) {
					throw new IOException("Failed to delete old " + targetFile.getAbsolutePath());
				}
				if (!patchedFile.renameTo(targetFile)) {
					throw new IOException("Failed to rename " + patchedFile.getName() +
							" to " + targetFile.getAbsolutePath());
				}
			}
		}
	}

	private static void patchSingleObjectFile(File targetFile, File patchedFile) throws IOException {
		InputStream is = new BufferedInputStream(new FileInputStream(targetFile));
		try {
			OutputStream out = new BufferedOutputStream(new FileOutputStream(patchedFile));
			try {
				ObjectInputStreamWithPatcher inp = new ObjectInputStreamWithPatcher(is, out);
				try {
					inp.readObject();
				} finally {
					inp.close();
				}
			} finally {
				out.close();
			}
		} finally {
			is.close();
		}
	}

	/**
	 * Each journal record consists of uppercase hex length digits, a header running through the
	 * first CRLF, the serialized object, and a closing CRLF. The old length is read past and
	 * dropped, since patching can change the object's size.
	 */
	private static void patchTxBatchFile(File targetFile, File patchedFile) throws IOException {
		InputStream in = new BufferedInputStream(new FileInputStream(targetFile));
		try {
			OutputStream out = new BufferedOutputStream(new FileOutputStream(patchedFile));
			try {
				for (; ; ) {
					int b = in.read();
					if (b == -1) {
						break;
					}
					if (!isHexDigit(b)) {
						throw new IOException("Hex digit expected at start of TX header");
					}
					while (isHexDigit(b)) {
						b = in.read();
					}
					ByteArrayOutputStream headerStream = new ByteArrayOutputStream();
					if (b == -1) {
						throw new IOException("Unexpected EOF");
					}
					// previous holds the prior byte, so the header ends only on CR immediately
					// followed by LF. The first non-hex byte is already the header's first byte.
					int previous = -1;
					for (; ; ) {
						headerStream.write(b);
						if (previous == '\r' && b == '\n') {
							break;
						}
						previous = b;
						b = in.read();
						if (b == -1) {
							throw new IOException("Unexpected EOF");
						}
					}
					ByteArrayOutputStream txDataStream = new ByteArrayOutputStream();
					ObjectInputStreamWithPatcher inp = new ObjectInputStreamWithPatcher(in, txDataStream);
					try {
						inp.readObject();
					} finally {
						inp.close();
					}
					if (in.read() != '\r' || in.read() != '\n') {
						throw new IOException("CRLF expected at the end of tx data");
					}
					// Example: 300 patched bytes give the prefix 12C.
					out.write(Integer.toHexString(txDataStream.size()).toUpperCase().getBytes(Charset.forName("US-ASCII")));
					out.write(headerStream.toByteArray());
					out.write(txDataStream.toByteArray());
					out.write('\r');
					out.write('\n');
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	private static boolean isHexDigit(int c) {
		// Only uppercase A to F count, matching the uppercase prefix written back.
		return '0' <= c && c <= '9' || 'A' <= c && c <= 'F';
	}
}

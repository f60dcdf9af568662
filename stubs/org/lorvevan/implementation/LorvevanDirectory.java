/* Stand-in: org.lorvevan is a renamed Prevayler; this type hands on to org.prevayler. */
package org.lorvevan.implementation;

import java.io.File;

import org.prevayler.implementation.PrevaylerDirectory;

/** The numbered journal and snapshot files of one Lorvevan directory. */
public class LorvevanDirectory extends PrevaylerDirectory {

	public LorvevanDirectory(File directory) {
		super(directory);
	}
}

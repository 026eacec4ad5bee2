/*
 * Returns the text after the last dot of the file name, or empty text when there is no dot:
 * "a.b.png" gives "png".
 */
package jc.lib.lang;

import java.io.File;

public class JcUFile {
	public static String getFileExtension(File pFile) {
		final String name = pFile.getName();
		final int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}
}

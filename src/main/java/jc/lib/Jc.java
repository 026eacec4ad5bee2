/*
 * Offers a static helper that returns the constant true to callers.
 */
package jc.lib;

public class Jc {
	public static boolean getTrue() {
		return true;
	}
}

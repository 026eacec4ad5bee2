/*
 * Lists the release states allowed for the eVState element of JcAppInfo.
 */
package jc.lib.lang.app;

public enum JcEAppReleaseState {
	PRE_ALPHA
}

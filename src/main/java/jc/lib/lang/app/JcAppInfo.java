/*
 * A runtime-retained annotation. JcSmallUpdateChecker joins its title and the three int elements
 * after it with dots to form the running version.
 */
package jc.lib.lang.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JcAppInfo {
	String aTitle();
	int bVMjr();
	int cVMnr();
	int dVSec();
	JcEAppReleaseState eVState();
	int fRelYr();
	int gRelMth();
	int hRelDy();
}

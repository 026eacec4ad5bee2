package jc.lib.lang.app;

public class JcUApp {
	private static JcAppInfo mAppInfo;

	/** Takes the @JcAppInfo of the calling class. */
	public static void init() {
		mAppInfo = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getAnnotation(JcAppInfo.class);
	}
	public static JcAppInfo getAppInfo() {
		return mAppInfo;
	}
}

package sdk.util;

import android.text.TextUtils;
import android.util.Log;

import app.iterator.BuildConfigFlags;

/**
 * Our internal log methods
 * These methods will print only the log built to the console
 */
public final class SdkLog {

	/**
	 * Tag used by the overloads that take no tag.
	 */
	private static final String tag = "[EXAMPLE SDK]";
	/**
	 * Set from the build flag when the class loads. It is public and mutable, so it can be
	 * switched at runtime.
	 */
	public static boolean enabled = BuildConfigFlags.logsEnabled;
	
	/**
	 * Write information to the Logcat
	 * Only if the logs were built to the console
	 * 
	 * @param errorMessage error message
	 */
	public static void logError(final String errorMessage){
		logErrorTagged(tag, errorMessage);
	}

	/**
	 * Write information to the Logcat
	 * Only if the logs were built to the console
	 */
	public static void logErrorTagged(final String tag, final String errorMessage){
		String message = errorMessage;
		// Null or empty messages are replaced with a placeholder before logging.
		if(TextUtils.isEmpty(message)){
			message = "Empty log message";
		}
		// When disabled nothing reaches Logcat, though callers have already built the message.
		if (enabled) {
			Log.e(tag, message);
		}
	}

	/**
	 * Write information to the Logcat
	 * Only if the logs were built to the console
	 * 
	 * @param errorMessage message
	 */
	public static void logDebug(final String errorMessage){
		logDebugTagged(tag, errorMessage);
	}

	/**
	 * Write information to the Logcat
	 * Only if the logs were built to the console
	 */
	public static void logDebugTagged(final String tag, final String errorMessage){
		String message = errorMessage;
		// Same placeholder and enabled rules as logErrorTagged.
		if(TextUtils.isEmpty(message)){
			message = "Empty log message";
		}
		if (enabled) {
			Log.d(tag, message);
		}
	}

	/**
	 * Write information to the Logcat
	 * Only if the logs were built to the console
	 * 
	 * @param errorMessage message
	 */
	public static void logWarning(final String errorMessage){
		logWarningTagged(tag, errorMessage);
	}

	/**
	 * Write information to the Logcat
	 * Only if the logs were built to the console
	 */
	public static void logWarningTagged(final String tag, final String errorMessage){
		String message = errorMessage;
		// Same placeholder and enabled rules as logErrorTagged.
		if(TextUtils.isEmpty(message)){
			message = "Empty log message";
		}
		if (enabled) {
			Log.w(tag, message);
		}
	}
}

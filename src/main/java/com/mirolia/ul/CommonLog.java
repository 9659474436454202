/*
 * Sends each message to Android's debug log under the given tag.
 */
package com.mirolia.ul;

import android.util.Log;

public class CommonLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}

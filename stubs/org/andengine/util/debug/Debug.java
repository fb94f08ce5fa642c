// Stand-in for AndEngine's Debug: logs errors with android.util.Log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	private static final String TAG = "AndEngine";

	public static void e(Throwable pThrowable) {
		Log.e(TAG, "Exception", pThrowable);
	}
}

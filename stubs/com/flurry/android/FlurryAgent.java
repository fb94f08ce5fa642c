// Stand-in for the Flurry analytics SDK's FlurryAgent: each call only logs its event with android.util.Log; nothing is sent.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	private FlurryAgent() {
	}

	public static void onStartSession(Context pContext, String pApiKey) {
		Log.i(TAG, "onStartSession " + pContext.getClass().getSimpleName());
	}

	public static void onEndSession(Context pContext) {
		Log.i(TAG, "onEndSession " + pContext.getClass().getSimpleName());
	}

	public static void setUseHttps(boolean pUseHttps) {
		Log.i(TAG, "setUseHttps " + pUseHttps);
	}

	public static void onPageView() {
		Log.i(TAG, "onPageView");
	}

	public static void logEvent(String pEventName) {
		Log.i(TAG, "logEvent " + pEventName);
	}

	public static void logEvent(String pEventName, boolean pTimed) {
		Log.i(TAG, "logEvent " + pEventName + (pTimed ? " (timed)" : ""));
	}
}

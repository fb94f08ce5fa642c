// Stand-in for the Tenlogix ad service: shows no ads; the exit ad has nothing to show, so it finishes the activity.
package com.ralmero.dynamicads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class TenlogixAds {
	private static final String TAG = "TenlogixAds";

	public static final int ScreenOrientation_Portrait = 1;

	private TenlogixAds() {
	}

	public static void enableAds(boolean pAd1, boolean pAd2, boolean pAd3, boolean pAd4, boolean pAd5, boolean pAd6, boolean pAd7, boolean pAd8) {
		Log.d(TAG, "enableAds");
	}

	public static void initTenlogixAds(Context pContext, String pPublisher, boolean pTestMode, int pScreenOrientation) {
		Log.d(TAG, "initTenlogixAds " + pPublisher);
	}

	/** The ad area and its close button stay as the layout has them: no ad is put in. */
	public static void onCreate(Activity pActivity, ViewGroup pAdsLayout, String pPlace, View pCloseButton) {
		Log.d(TAG, "onCreate " + pPlace);
	}

	public static void onResume(Activity pActivity) {
		Log.d(TAG, "onResume " + pActivity.getClass().getSimpleName());
	}

	public static void onPause(Activity pActivity) {
		Log.d(TAG, "onPause " + pActivity.getClass().getSimpleName());
	}

	/** Shows nothing. */
	public static void getInterestitial(String pPlace, Activity pActivity) {
		Log.d(TAG, "no interstitial at " + pPlace);
	}

	/** There is no exit ad to show, so the activity is simply finished. */
	public static void getExitAd(String pPlace, Activity pActivity) {
		Log.d(TAG, "no exit ad at " + pPlace + ": finishing " + pActivity.getClass().getSimpleName());
		pActivity.finish();
	}
}

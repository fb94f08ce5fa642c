/*
 * Keeps the app's persistent settings in one private SharedPreferences file, through static
 * getters and setters that share a single editor. InitializePrefs must run before any other
 * method, because the rest use myPref and myprefEdit directly. Most unlock getters return true
 * when a global flag is set and otherwise read their own key. There are two global flags:
 * getAllUnlocked reads the key "getAllUnlocked", and getunlockAll reads "setunlockAll". Coin and
 * cherry setters add to the stored value, while getFileName, getNumber, getBoolean and
 * showPCDialog change the stored value each time they are read.
 */
package com.ralmero.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Prefs {
	/**
	 * Both stay null until InitializePrefs runs; every setter queues its change on this one
	 * editor, so any commit also writes whatever another method has queued.
	 */
	static SharedPreferences myPref;
	static SharedPreferences.Editor myprefEdit;

	static Context myCxt;
	static Random rand;

	public static void InitializePrefs(Context cxt) {

		myPref = cxt.getSharedPreferences("R.values.prefs",
				Context.MODE_PRIVATE);
		myprefEdit = myPref.edit();
	}

	/**
	 * Lets callers check whether InitializePrefs has run yet.
	 */
	public static boolean isNull() {
		return myPref == null;
	}

	/**
	 * Returns the stored counter and saves counter plus one, so successive calls give 0, 1, 2 and
	 * so on.
	 */
	public static int getFileName() {

		int x = myPref.getInt("FileName", 0);
		myprefEdit.putInt("FileName", x + 1).commit();
		return x;
	}

	static int getCoins() {
		return myPref.getInt("Coinss", 0);
	}

	/**
	 * Adds x to the current total rather than replacing it; a negative x subtracts.
	 */
	public static void setCoins(int x) {
		myprefEdit.putInt("Coinss", (getCoins() + x)).commit();
	}

	/**
	 * The global flag checked here and by the getters down to getTexts is the "getAllUnlocked"
	 * key, not the one getunlockAll reads.
	 */
	public static boolean getH2() {
		if (getAllUnlocked() == true)
			return true;
		return myPref.getBoolean("H2", false);
	}

	public static void setH2() {
		myprefEdit.putBoolean("H2", true);
		myprefEdit.commit();
	}

	public static boolean getH3() {
		if (getAllUnlocked() == true)
			return true;

		return myPref.getBoolean("H3", false);
	}

	public static void setH3() {
		myprefEdit.putBoolean("H3", true);
		myprefEdit.commit();
	}

	public static boolean getC3() {
		if (getAllUnlocked() == true)
			return true;
		return myPref.getBoolean("C3", false);
	}

	public static void setC3() {
		myprefEdit.putBoolean("C3", true);
		myprefEdit.commit();
	}

	public static boolean getB3() {
		if (getAllUnlocked() == true)
			return true;

		return myPref.getBoolean("B3", false);
	}

	public static void setB3() {
		myprefEdit.putBoolean("B3", true);
		myprefEdit.commit();
	}

	public static boolean getChoc() {
		if (getAllUnlocked() == true)
			return true;

		return myPref.getBoolean("Choc", false);
	}

	public static void setChoc() {
		myprefEdit.putBoolean("Choc", true);
		myprefEdit.commit();
	}

	public static boolean getStr() {
		if (getAllUnlocked() == true)
			return true;

		return myPref.getBoolean("Str", false);
	}

	public static void setStr() {
		myprefEdit.putBoolean("Str", true);
		myprefEdit.commit();
	}

	public static boolean getBB() {
		if (getAllUnlocked() == true)
			return true;

		return myPref.getBoolean("BB", false);
	}

	public static void setBB() {
		myprefEdit.putBoolean("BB", true);
		myprefEdit.commit();
	}

	public static boolean getPlates() {
		if (getAllUnlocked() == true)
			return true;

		return myPref.getBoolean("Plates", false);
	}

	public static void setPlates() {
		myprefEdit.putBoolean("Plates", true);
		myprefEdit.commit();
	}

	public static boolean getCreams() {
		if (getAllUnlocked() == true)
			return true;

		return myPref.getBoolean("Creams", false);
	}

	public static void setCreams() {
		myprefEdit.putBoolean("Creams", true);
		myprefEdit.commit();
	}

	public static boolean getFruits() {
		if (getAllUnlocked() == true)
			return true;

		return myPref.getBoolean("Fruits", false);
	}

	public static void setFruits() {
		myprefEdit.putBoolean("Fruits", true);
		myprefEdit.commit();
	}

	public static boolean getCandy() {
		if (getAllUnlocked() == true)
			return true;

		return myPref.getBoolean("Candy", false);
	}

	public static void setCandy() {
		myprefEdit.putBoolean("Candy", true);
		myprefEdit.commit();
	}

	public static boolean getTexts() {
		if (getAllUnlocked() == true)
			return true;

		return myPref.getBoolean("Texts", false);
	}

	public static void setTexts() {
		myprefEdit.putBoolean("Texts", true);
		myprefEdit.commit();
	}

	/**
	 * Music and sounds count as on when never set.
	 */
	public static boolean getMusic() {
		return myPref.getBoolean("Music", true);
	}

	public static void setMusic(boolean x) {
		myprefEdit.putBoolean("Music", x);
		myprefEdit.commit();
	}

	public static boolean getSounds() {
		return myPref.getBoolean("Sounds", true);
	}

	public static void setSounds(boolean x) {
		myprefEdit.putBoolean("Sounds", x);
		myprefEdit.commit();
	}

	public static int getCheries() {
		return myPref.getInt("Cheries", 0);
	}

	/**
	 * Adds to the stored count; setCheriesExact overwrites it instead.
	 */
	public static void setCheries(int x) {
		myprefEdit.putInt("Cheries", getCheries() + x);
		myprefEdit.commit();
	}

	public static void setCheriesExact(int x) {
		myprefEdit.putInt("Cheries", x);
		myprefEdit.commit();
	}

	public static void setFBPage() {
		myprefEdit.putBoolean("FBPage", true);
		myprefEdit.commit();
	}

	public static boolean getFBPage() {
		return myPref.getBoolean("FBPage", false);
	}

	/**
	 * Reading the daily amount also marks the first-day bonus as given. The stored amount starts
	 * at 25 and the result is capped at 100, though the stored value itself can grow past the cap.
	 */
	public static int getDailyCherries() {

		SetBonusFIrstDayGiven();
		int x = myPref.getInt("DailyCherries", 25);
		if (x < 100)
			return myPref.getInt("DailyCherries", 25);

		else
			return 100;
	}

	public static boolean BonusFIrstDayGiven() {
		return myPref.getBoolean("BonusFIrstDayGiven", false);

	}

	public static void SetBonusFIrstDayGiven() {
		myprefEdit.putBoolean("BonusFIrstDayGiven", true).commit();

	}

	/**
	 * Raises the stored amount by half the capped value, using integer division: 25 becomes 37,
	 * then 55, then 82, then 123. After that getDailyCherries returns 100, so each later call
	 * stores 150.
	 */
	public static void setDailyCherries() {
		myprefEdit
				.putInt("DailyCherries",
						getDailyCherries() + (getDailyCherries() / 2));
		myprefEdit.commit();

	}

	/**
	 * Uses the "Date" key, which isNewDate and setNewDate never touch; they use "Dated".
	 */
	public static String getDate() {
		return myPref.getString("Date", "");

	}

	public static void setDate(String x) {
		myprefEdit.putString("Date", x);
		myprefEdit.commit();
	}

	public static boolean ShortcutExists() {
		return myPref.getBoolean("Shortcut", false);
	}

	public static void setShorcut() {
		myprefEdit.putBoolean("Shortcut", true);
		myprefEdit.commit();
	}

	/**
	 * Because setIncentivizedRating commits the shared editor, Rated is already written before the
	 * second commit runs.
	 */
	public static void setRating() {
		myprefEdit.putBoolean("Rated", true);
		setIncentivizedRating();
		myprefEdit.commit();
	}

	public static boolean getRating() {
		return myPref.getBoolean("Rated", false);
	}

	/**
	 * Compares today's yyyy/MM/dd string, in the device's default time zone, with the stored one.
	 * The default of a single space never matches, so the first call returns true. With SetNewDate
	 * true it stores today, so a second call on the same day returns false.
	 */
	public static boolean isNewDate(boolean SetNewDate) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		Date date = new Date();

		String ActualDate = dateFormat.format(date);
		String OldDate = myPref.getString("Dated", " ");
		if (OldDate.equalsIgnoreCase(ActualDate)) {
			return false;
		} else {
			if (SetNewDate == true)
				myprefEdit.putString("Dated", ActualDate).commit();
			return true;
		}

	}

	public static void setNewDate() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		Date date = new Date();

		String ActualDate = dateFormat.format(date);

		myprefEdit.putString("Dated", ActualDate).commit();
	}

	public static boolean getIncentivizedRating() {
		return myPref.getBoolean("IncentivizedRating", false);
	}

	public static void setIncentivizedRating() {
		myprefEdit.putBoolean("IncentivizedRating", true).commit();
	}

	/**
	 * True until setTutorial runs, since the default is true and the setter stores false.
	 */
	public static boolean getTutorial() {
		return myPref.getBoolean("Tutorial", true);
	}

	public static void setTutorial() {
		myprefEdit.putBoolean("Tutorial", false).commit();
	}

	/**
	 * Works like getFileName on its own key and logs the value it returns.
	 */
	public static int getNumber() {
		int x = myPref.getInt("Numbers", 0);
		Log.d("Number", " " + x);

		myprefEdit.putInt("Numbers", 1 + myPref.getInt("Numbers", 0)).commit();
		return x;

	}

	/**
	 * Returns the stored value and saves its opposite, so on a fresh file calls alternate false,
	 * true, false.
	 */
	public static boolean getBoolean() {
		boolean x = myPref.getBoolean("getBoolean", false);
		if (x) {
			myprefEdit.putBoolean("getBoolean", false).commit();

		} else {
			myprefEdit.putBoolean("getBoolean", true).commit();
		}
		return x;
	}

	public static boolean isExitedAfterTutorial() {
		return myPref.getBoolean("ExitedAfterTutorial", false);
	}

	public static void setExitedAfterTutorial() {
		myprefEdit.putBoolean("ExitedAfterTutorial", true).commit();
	}

	public static int getPrevQuantity() {
		return myPref.getInt("getPrevQuantity", 0);
	}

	public static void setPrevQuantity(int x) {
		myprefEdit.putInt("getPrevQuantity", x).commit();
	}

	public static boolean getAllUnlocked() {
		
		// Global flag checked by getH2 through getTexts and by getFlavors; getunlockAll reads a
		// separate key.
		return myPref.getBoolean("getAllUnlocked", false);
	}

	public static void setAllUnlocked() {
		myprefEdit.putBoolean("getAllUnlocked", true).commit();
	}

	/**
	 * Stays false until setFirstTime stores true.
	 */
	public static boolean notFirstTime() {
		return myPref.getBoolean("notFirstTime", false);
	}

	public static void setFirstTime() {
		myprefEdit.putBoolean("notFirstTime", true).commit();
	}

	/**
	 * Returns true only the first time, because it stores false before returning.
	 */
	public static boolean showPCDialog() {
		boolean x = myPref.getBoolean("showPCDialog", true);
		myprefEdit.putBoolean("showPCDialog", false).commit();
		return x;

	}
	
	
	/**
	 * Stores false, so getFB, which defaults to true, returns false from then on.
	 */
	public static void setFB(){
		myprefEdit.putBoolean("FB", false).commit();
	}
	
	public static boolean getFB() {
		return myPref.getBoolean("FB", true);
	}

	/**
	 * This getter and the unlock getters after it check getunlockAll's "setunlockAll" key before
	 * their own key.
	 */
	public static boolean getUnlockAllPlates() {
		if (getunlockAll() == true)
			return true;

		return myPref.getBoolean("unlockAllPlates", false);
	}

	public static void setUnlockAllPlates() {
		myprefEdit.putBoolean("unlockAllPlates", true).commit();
	}

	public static boolean getUnlockAllCandies() {
		if (getunlockAll() == true)
			return true;

		return myPref.getBoolean("unlockAllCandies", false);
	}

	public static void setUnlockAllCandies() {
		myprefEdit.putBoolean("unlockAllCandies", true).commit();
	}

	public static boolean getUnlockAllBiscuit() {
		if (getunlockAll() == true)
			return true;

		return myPref.getBoolean("unlockAllBiscuit", false);
	}

	public static void setUnlockAllBiscuit() {
		myprefEdit.putBoolean("unlockAllBiscuit", true).commit();
	}

	public static boolean getUnlockEdgeIcings() {
		if (getunlockAll() == true)
			return true;

		return myPref.getBoolean("getUnlockEdgeIcings", false);
	}

	public static void setUnlockEdgeIcings() {
		myprefEdit.putBoolean("getUnlockEdgeIcings", true).commit();
	}

	public static boolean getunlockAllFruits() {

		if (getunlockAll() == true)
			return true;

		return myPref.getBoolean("unlockAllFruits", false);
	}

	public static void setunlockAllFruits() {
		myprefEdit.putBoolean("unlockAllFruits", true).commit();
	}

	public static boolean getunlockAllBgs() {

		if (getunlockAll() == true)
			return true;

		return myPref.getBoolean("unlockAllBgs", false);
	}

	/**
	 * Unlike the other setters, returns whether the commit succeeded.
	 */
	public static boolean setunlockAllBgs() {

		return myprefEdit.putBoolean("unlockAllBgs", true).commit();
	}

	public static boolean getunlockAllCandles() {

		if (getunlockAll() == true)
			return true;

		return myPref.getBoolean("unlockAllCandles", false);
	}

	public static void setUnlockAllCandles() {
		myprefEdit.putBoolean("unlockAllCandles", true).commit();
	}

	public static boolean getunlockAllDonutIcings() {

		if (getunlockAll() == true)
			return true;

		return myPref.getBoolean("unlockAllDonutIcings", false);
	}

	public static void setUnlockAllDonutIcings() {
		myprefEdit.putBoolean("unlockAllDonutIcings", true).commit();
	}

	public static boolean getunlockAllFlavours() {
		if (getunlockAll() == true)
			return true;

		return myPref.getBoolean("unlockAllFlavours", false);
	}

	public static void setUnlockAllFlavours() {
		myprefEdit.putBoolean("unlockAllFlavours", true).commit();
	}

	/**
	 * Reads the same key as getunlockAllFlavours but short-circuits on getAllUnlocked instead of
	 * getunlockAll, so the two can differ when only one global flag is set.
	 */
	public static boolean getFlavors() {
		if (getAllUnlocked() == true)
			return true;

		return myPref.getBoolean("unlockAllFlavours", false);
	}
	

	public static void setUnlockAllFrontIcings() {
		myprefEdit.putBoolean("unlockAllFrontIcings", true).commit();
	}

	public static boolean getFrontIcings() {
		if (getunlockAll() == true)
			return true;

		return myPref.getBoolean("unlockAllFrontIcings", false);
	}

	public static void setUnlockAllShapes() {
		myprefEdit.putBoolean("unlockAllShapes", true).commit();
	}

	public static boolean getShapes() {
		if (getunlockAll() == true)
			return true;

		return myPref.getBoolean("unlockAllShapes", false);
	}

	/**
	 * Writes "unlockAllIcings", the key that getTopIcings reads.
	 */
	public static void setunlockAllTopIcings() {
		myprefEdit.putBoolean("unlockAllIcings", true).commit();
	}

	public static boolean getTopIcings() {
		if (getunlockAll() == true)
			return true;

		return myPref.getBoolean("unlockAllIcings", false);
	}

	public static boolean getunlockAll() {
		return myPref.getBoolean("setunlockAll", false);
	}

	public static void setunlockAll() {
		myprefEdit.putBoolean("setunlockAll", true).commit();
	}
	
	/**
	 * Connected or connecting on mobile or Wi-Fi counts as online.
	 */
	private static boolean isInternetOn() {

		// Starts false, and the disconnected branch keeps it false. Any exception is swallowed and
		// also leaves false, for example when getNetworkInfo returns null for a network type the
		// device lacks.
		boolean connected = false;
		try {
			ConnectivityManager connec = (ConnectivityManager) myCxt
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
					|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
					|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
					|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
				connected = true;
			} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED
					|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {
				connected = false;
			}

		} catch (Exception e) {
		}
		return connected;

	}
}

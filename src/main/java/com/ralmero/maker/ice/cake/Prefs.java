/*
 * Wraps one private SharedPreferences file in static getters and setters for game progress: coin
 * and cherry balances, unlock flags for decoration groups, sound and music switches, and one-shot
 * flags and counters. InitializePrefs must run before any other method, because every accessor
 * dereferences myPref or myprefEdit; isNull tells whether it has run. All writes go through the
 * one shared editor, so a commit flushes every pending put on it. Each unlock getter also returns
 * true once the master flag from setunlockAll is stored.
 */
package com.ralmero.maker.ice.cake;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Prefs {
 static SharedPreferences myPref;
 static android.content.SharedPreferences.Editor myprefEdit;
 static Context myCxt;
 static Random rand;
 
 /*Intialize Prefrences First*/
 public static void InitializePrefs(Context cxt){
	 // The file is named by the literal string "R.values.prefs", not a resource. Calling this
	 // again swaps in a fresh editor.
	 myPref = cxt.getSharedPreferences("R.values.prefs",Context.MODE_PRIVATE);
	 myprefEdit=myPref.edit();
	 
 }
 /*Check For Prefrences Inititalized yet or Not?*/
 public static boolean isNull(){
	 // True means InitializePrefs has not run yet, and any other accessor would throw.
	 if(myPref==null){
		 return true;
	 }else{
	 return false;
	 }
 }
 
 /**
  * Returns the stored value, then stores one more. Successive calls give 0, 1, 2, and so on, which
  * makes the values unique across launches.
  */
 public static int getFileName(){
	 int x=myPref.getInt("FileName", 0);
	 myprefEdit.putInt("FileName", x+1).commit();
	 return x;
 }
 /*Get & Set Coins of User*/
 
 public static int getCoins(){
	return myPref.getInt("Coinss", 0);
 }
 
 /**
  * The argument is added to the balance, not stored as is. With 10 stored, setCoins(5) leaves 15,
  * and a negative argument subtracts.
  */
 public static void setCoins(int x){
	 myprefEdit.putInt("Coinss", getCoins()+x).commit();
 }
 
 public static boolean getH2(){
	 // The master unlock short-circuits, so the H2 key is read only while it is unset.
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("H2", false);
 }
 
 /**
  * Setters like this one only turn a flag on. No method here clears these keys.
  */
 public static void setH2(){
	 myprefEdit.putBoolean("H2", true);
	 myprefEdit.commit();
 }
 
 public static boolean getH3(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("H3", false);
 }
 
 public static void setH3(){
	 myprefEdit.putBoolean("H3", true);
	 myprefEdit.commit();
 }
 
 public static boolean getC3(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("C3", false);
 }
 
 public static void setC3(){
	 myprefEdit.putBoolean("C3", true);
	 myprefEdit.commit();
 }
 
 public static boolean getB3(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("B3", false);
 }
 
 public static void setB3(){
	 myprefEdit.putBoolean("B3", true);
	 myprefEdit.commit();
 }
 
 public static boolean getChoc(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("Choc", false);
 }
 
 public static void setChoc(){
	 myprefEdit.putBoolean("Choc", true);
	 myprefEdit.commit();
 }
 
 public static boolean getStr(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("Str", false);
 }
 
 public static void setStr(){
	 myprefEdit.putBoolean("Str", true);
	 myprefEdit.commit();
 }
 
 public static boolean getBB(){
	 if(getunlockAll()==true){
		 return true;
	 }
	 
	return myPref.getBoolean("BB", false);
 }
 
 public static void setBB(){
	 myprefEdit.putBoolean("BB", true);
	 myprefEdit.commit();
 }
 
 public static boolean getCreams(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("Creams", false);
 }
 
 public static void setCreams(){
	 myprefEdit.putBoolean("Creams", true);
	 myprefEdit.commit();
 }
 
 public static boolean getFruits(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("Fruits", false);
 }
 
 public static void setFruits(){
	 myprefEdit.putBoolean("Fruits", true);
	 myprefEdit.commit();
 }
 
 public static boolean getCandy(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("Candy", false);
 }
 
 public static void setCandy(){
	 myprefEdit.putBoolean("Candy", true);
	 myprefEdit.commit();
 }
 
 public static boolean getTexts(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("Texts", false);
 }
 
 public static void setTexts(){
	 myprefEdit.putBoolean("Texts", true);
	 myprefEdit.commit();
 }
 
 
 /**
  * Music and sounds default to on until a value is saved.
  */
 public static boolean getMusic(){
	return myPref.getBoolean("Music", true);
 }
 
 public static void setMusic(boolean x){
	 myprefEdit.putBoolean("Music", x);
	 myprefEdit.commit();
 }
 
 public static boolean getSounds(){
	return myPref.getBoolean("Sounds", true);
 }
 
 public static void setSounds(boolean x){
	 myprefEdit.putBoolean("Sounds", x);
	 myprefEdit.commit();
 }
 
 public static int getCheries(){
	return myPref.getInt("Cheries", 0);
 }
 
 /**
  * Adds to the balance as setCoins does. setCheriesExact below overwrites it instead.
  */
 public static void setCheries(int x){
	 myprefEdit.putInt("Cheries", getCheries()+x);
	 myprefEdit.commit();
 }
 public static void setCheriesExact(int x){
	 myprefEdit.putInt("Cheries", x);
	 myprefEdit.commit();
 }
 public static void setFBPage(){
	 myprefEdit.putBoolean("FBPage", true);
	 myprefEdit.commit();
 }
 public static boolean getFBPage(){
	return myPref.getBoolean("FBPage", false);
 }
 public static int getDailyCherries(){
	// Reading the daily amount also stores BonusFIrstDayGiven as true as a side effect.
	SetBonusFIrstDayGiven();
	int x=myPref.getInt("DailyCherries", 25);
	// The value starts at 25 and is capped at 100 when read, though the stored value may be
	// higher.
	if(x<100)
	 return myPref.getInt("DailyCherries", 25);
	else
	return 100;
 }
 public static boolean BonusFIrstDayGiven(){
	return myPref.getBoolean("BonusFIrstDayGiven", false);
 }
 public static void SetBonusFIrstDayGiven(){
	 myprefEdit.putBoolean("BonusFIrstDayGiven", true).commit();
 }
 public static void setDailyCherries(){
	 // Each call adds half, rounded down: 25, then 37, 55, 82 and 123. Once 100 or more is stored,
	 // the getter returns 100, so the next step stores 150.
	 myprefEdit.putInt("DailyCherries", (getDailyCherries()+(getDailyCherries()/2)));
	 myprefEdit.commit();
	 
 }
 
 /**
  * "Date" is a separate key from "Dated", which isNewDate and setNewDate use.
  */
 public static String getDate(){
	 return myPref.getString("Date", "");
 }
 
 public static void setDate(String x){
	 myprefEdit.putString("Date", x);
	 myprefEdit.commit();
 }
 public static boolean ShortcutExists(){
	 return myPref.getBoolean("Shortcut", false);
 }
 
 public static void setShorcut(){
	 myprefEdit.putBoolean("Shortcut", true);
	 myprefEdit.commit();
 }
 public static void setRating(){
	 myprefEdit.putBoolean("Rated", true);
	 // setIncentivizedRating commits through the shared editor, which also writes "Rated". The
	 // commit below then finds nothing left.
	 setIncentivizedRating();
	 myprefEdit.commit();
 }
 public static boolean getRating(){
	 return myPref.getBoolean("Rated", false);
 }
 public static boolean isNewDate(boolean SetNewDate){
	 // Only the calendar day in the default time zone is compared, so several calls on one day
	 // after the first return false.
	 SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
	 Date date = new Date();
	 String ActualDate=dateFormat.format(date);

	 // The default " " never matches a formatted date, so the first call ever returns true.
	 String OldDate = myPref.getString("Dated", " ");
	 if(OldDate.equalsIgnoreCase(ActualDate)){
		return false; 
	 }
	 else{
		// Passing false lets a caller test for a new day without recording it, so a later call can
		// still see it.
		if(SetNewDate){
			myprefEdit.putString("Dated",ActualDate).commit();
		}
			return true;
	 }
 }
 public static void setNewDate(){
 		 SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		 Date date = new Date();
		 String ActualDate=dateFormat.format(date);
		 myprefEdit.putString("Dated",ActualDate).commit();
 }
 public static boolean getIncentivizedRating(){
	 return myPref.getBoolean("IncentivizedRating", false);
 }
 public static void setIncentivizedRating(){
	 myprefEdit.putBoolean("IncentivizedRating", true).commit();
 }
 public static boolean getTutorial(){
	 return myPref.getBoolean("Tutorial", true);
	 
 }
 public static void setTutorial(){
	 myprefEdit.putBoolean("Tutorial", false).commit();
	 
 }
 /*Returns the stored counter and increments it*/
 static public int getNumber(){
	 int x=myPref.getInt("Numbers", 0);
	 Log.d("Number", " "+x);
	myprefEdit.putInt("Numbers",myPref.getInt("Numbers", 0)+1 ).commit();
	return x;
 }
 /**
  * Returns the stored flag and stores its opposite. Successive calls give false, true, false, and
  * so on.
  */
 public static boolean getBoolean(){
	 boolean x=myPref.getBoolean("getBoolean", false);
	 if(x){
		 myprefEdit.putBoolean("getBoolean",false).commit();
	 }else{
		 myprefEdit.putBoolean("getBoolean",true).commit();
	 }
	return x;
	 
 }
 public static boolean isExitedAfterTutorial(){
	 return myPref.getBoolean("ExitedAfterTutorial", false);
	 
 }
 
 public static void setExitedAfterTutorial(){
	 myprefEdit.putBoolean("ExitedAfterTutorial", true).commit();
 }
 
 public static int getPrevQuantity(){
	return myPref.getInt("getPrevQuantity", 0);
 }
 
 public static void setPrevQuantity(int x){
	 myprefEdit.putInt("getPrevQuantity", x).commit();
 }
 public static boolean notFirstTime(){
	 return myPref.getBoolean("notFirstTime", false);
 }
 
 public static void setFirstTime(){
	 myprefEdit.putBoolean("notFirstTime", true).commit();
 }
 /**
  * Returns true only on the first call ever. Every call stores false.
  */
 public static boolean showPCDialog(){
	 boolean x=myPref.getBoolean("showPCDialog", true);
	 myprefEdit.putBoolean("showPCDialog", false).commit();
	return x;
 }
 /**
  * The FB flag starts true, and this setter can only turn it false.
  */
 public static void setFB(){
	 myprefEdit.putBoolean("FB", false).commit();
 }
 public static boolean getFB(){
	return myPref.getBoolean("FB", true);
 }
 public static boolean getUnlockAllCandies(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("unlockAllCandies", false);
 }
 
 public static void setUnlockAllCandies(){
	 myprefEdit.putBoolean("unlockAllCandies", true).commit();
 }
 public static boolean getUnlockAllBiscuit(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("unlockAllBiscuit", false);
 }
 
 public static void setUnlockAllBiscuit(){
	 myprefEdit.putBoolean("unlockAllBiscuit", true).commit();
 }
 
 public static boolean getUnlockEdgeIcings(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("getUnlockEdgeIcings", false);
 }
 
 public static void setUnlockEdgeIcings(){
	 myprefEdit.putBoolean("getUnlockEdgeIcings", true).commit();
 }
 
 public static boolean getunlockAllFruits(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("unlockAllFruits", false);
 }
 
 public static void setunlockAllFruits(){
	 myprefEdit.putBoolean("unlockAllFruits", true).commit();
 }
 public static boolean getunlockAllBgs(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("unlockAllBgs", false);
 }
 
 public static void setunlockAllBgs(){
	 myprefEdit.putBoolean("unlockAllBgs", true).commit();
 }
 public static boolean getUnlockAllCandles(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("unlockAllCandles", false);
 }
 
 public static void setUnlockAllCandles(){
		 myprefEdit.putBoolean("unlockAllCandles", true).commit();
 }
 
 public static boolean getUnlockAllDonutIcings(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("unlockAllDonutIcings", false);
 }
 
 public static void setUnlockAllDonutIcings(){
	 myprefEdit.putBoolean("unlockAllDonutIcings", true).commit();
 }
 
 public static boolean getunlockAllFlavours(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("unlockAllFlavours", false);
 }
 
 public static void setUnlockAllFlavours(){
	 myprefEdit.putBoolean("unlockAllFlavours", true).commit();
 }
 
 /**
  * Same key and result as getunlockAllFlavours, differing only in capitalisation.
  */
 public static boolean getUnlockAllFlavours(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("unlockAllFlavours", false);
 }
 
 public static boolean getUnlockAllPlates(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("unlockAllPlates", false);
 }
 
 public static void setUnlockAllPlates(){
	 myprefEdit.putBoolean("unlockAllPlates", true).commit();
 }
 
 public static void setUnlockAllFrontIcings(){
		 myprefEdit.putBoolean("unlockAllFrontIcings", true).commit();
}
 
 public static boolean getUnlockAllFrontIcings(){
	 if(getunlockAll()==true){
		 return true;
	 }
	 
	 return myPref.getBoolean("unlockAllFrontIcings", false);
}
 
 public static void setUnlockAllShapes(){
		 myprefEdit.putBoolean("unlockAllShapes", true).commit();
}
 
 public static boolean getUnlockAllShapes(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("unlockAllShapes", false);
}

 /**
  * Top icings are stored under "unlockAllIcings", so that key and not the method name ties the
  * setter to its getter.
  */
 public static void setunlockAllTopIcings(){
		 myprefEdit.putBoolean("unlockAllIcings", true).commit();
}
 
 public static boolean getunlockAllTopIcings(){
	 if(getunlockAll()==true){
		 return true;
	 }
	return myPref.getBoolean("unlockAllIcings", false);
}
 /**
  * The master flag is stored under "setunlockAll". Most unlock getters check it first.
  */
 public static boolean getunlockAll(){
	return myPref.getBoolean("setunlockAll", false);
}
 
 public static void setunlockAll(){
	 myprefEdit.putBoolean("setunlockAll", true).commit();
}
 
 
 /**
  * Mobile or Wi-Fi, connected or connecting, counts as online. Any exception, such as a missing
  * network entry, leaves the result false.
  */
 private static boolean isInternetOn() {

		// get Connectivity Manager object to check connection
		boolean iAmConnected = false;
		try {
			ConnectivityManager connec = (ConnectivityManager) myCxt
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
					|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
					|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
					|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
				iAmConnected = true;

			} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != NetworkInfo.State.DISCONNECTED
					&& connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {

			}
		} catch (Exception e) {
		}

		// if connected with internet
		return iAmConnected;
	}
}

/*
 * Holds mutable static state shared across screens, with no persistence of its own. It keeps
 * layout dimensions, sound switches, the current decoration choices and service identifiers.
 */
package com.ralmero.maker.ice.cake;

public class Settings {

	/**
	 * Both names are appended to the "/mnt/sdcard/TempIceCakes/icecake" prefix when Panel decodes
	 * its images.
	 */
	public static String MainBg;
	static String EatingBg;
	/**
	 * 540 by 960 is the same base layout that Panel.getX and getY scale from, and the size of
	 * Panel's background and cake bitmaps.
	 */
	static int CameraWidth = 540;
	static int CameraHeight = 960;
	/**
	 * Panel checks this before playing the eat sound, and Plates before playing its click.
	 */
	public static boolean SoundsEnable = true;
	public static boolean has_rated = false;
	static boolean MusicEnable = true;
	static boolean FirstTime = true;
	static boolean CommingFromPlay = false;
	static boolean CommingfromDec2 = false;
	static String CakeShapeNo = "3";
	static String CakeLayerNo = "3";
	static String flavorNo = "8";
	static int RatingValue = 50;
	static int nexttap=0,backtap=3;
	static int jumpnno=0,jumpbno=2;
	public static int logomodifier=4;
	
	static boolean has_topi = false;
	static boolean has_edgei = false;
	static boolean has_donuti = false;
	static boolean has_fronti = false;
	static boolean has_b = false;
	static boolean has_c = false;
	static boolean has_ca = false;
	static boolean has_bg = false;
	static boolean has_s = false;
	static boolean has_f = false;
	static String topi = null;
	public static int dialogs=1;
	static String edgei = null;
	static String donuti = null;
	static String fronti = null;
	static String bg = null;
	/**
	 * Plates sets this to the chosen plate's name when it is tapped.
	 */
	static String plate = null;
	static String biscuits = null;
	static String candies = null;
	static String candles = null;
	public static String fruits = null;
	
	
	//---------Ad Ids----------//

	public static String admobId = "YOUR_ADMOB_ID";
	/**
	 * These identifiers are plain public strings. Nothing in this class reads them.
	 */
	public static String chartBoostId = "YOUR_CHARTBOOST_APP_ID";
	public static String chartBoostAppSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
	public static String inMobiId = "YOUR_INMOBI_ID";
	public static String pocketChangeId = "YOUR_POCKETCHANGE_ID";
	public static String FaceBookID = "YOUR_FACEBOOK_APP_ID";
	
	//------------Metaps Api Keys-----------//
	public static String metapsEndUserId = "YOUR_METAPS_END_USER_ID";
	
	//-----------Flurry Ids-----------------//
	
	public static String FlurryID = "YOUR_FLURRY_API_KEY";
	
}

/*
 * Runs the last decorating screen of a cake game on AndEngine: the user picks candles, biscuits,
 * candies or fruits from paged thumbnail bars and drops them onto a cake built from choices kept
 * in the shared Settings class. Startup shows a one-image loading scene first; a one-second timer
 * then loads the textures, builds the main scene and swaps it in. Category tabs, page arrows and
 * undo act on shared fields: currentselectedbtn, itemstart, the Settings tap counters and the
 * MovingLayer of placed items. Tapping the next button scores the cake, locks editing through
 * isRated and shows an OK button. OK swaps the toolbar for eat, wallpaper and share buttons, which
 * work from screen captures written to a temp folder.
 */
package com.ralmero.maker.ice.cake;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.ralmero.dynamicads.TenlogixAds;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

public class DecorationActivity3 extends LayoutGameActivity
{
	/**
	 * Region for "lock.png", built in onCreateResources before any other texture. Nothing else in
	 * this class reads it, so other code that holds this activity may use it.
	 */
	public ITextureRegion LockRegion;

	/**
	 * Buttons shown after rating. initSharingButtons creates them, and OkButton attaches them to
	 * the bar.
	 */
	AnimatedSprite Eat, Wallpaper, Share;
	Scene LoadingScene;
	Scene scene;
	// Int
	int backTapIndex;
	int nextTapIndex;
	/**
	 * Counts onPause calls. onResume does its work only when this is above zero, so the first
	 * resume, which comes before loadscene has built the thumbnail lists, skips it.
	 */
	int resume_counter;
	// String
	private String fileName;
	/**
	 * Folder for captured images, set only when external storage is mounted. If it is not set,
	 * every capture path starts with the text "null".
	 */
	private String FilePathTemp;
	private String message;
	String AdPlace = "Dressup";
	
	public static final int showToastId = 0;
	public MyDialogs exitDialog;
	/**
	 * Starts at 540x960 and is replaced by the real display size in onCreateEngineOptions. It is
	 * static, so a later instance of this activity sees the size measured by the previous one.
	 */
	static int CAMERA_WIDTH = 540;
	static int CAMERA_HEIGHT = 960;
	TimerHandler mytimer, delayTimer;
	// Sprites
	static Sprite itop, plate;
	static Sprite idonut, iedge, ifront, cake, bg;
	int Score = 0;
	int itm = 10, iem = 7, ifm = 10, idm = 6;
	int itemstart = 0, itemend = 0;
	// Sounds
	Sound beater, oil, flour, eggs, milk, add, bs, click;
	String path;
	Entity MovingLayer, TabLayer, ThumbLayer;
	AnimatedSprite idonutb;
	Music bgMusic;
	private Sound rate;
	Vibrator myvibrator;
	ImageView adcrossingbtn;
	FrameLayout adsLayout;
	ArrayList<Sprite> addeditems;

	// Tiles
	AnimatedSprite b1b, b2b, n1b, n2b, OkButton, candlesb,
			candiesb, fruitsb, biscuitsb, platesb, backgroundsb, next,
			iedgeb, ifrontb, eyes, itopb;
	// TiledTiles
	TiledTextureRegion b1btr, b2btr, n1btr, n2btr, undotr, donetr,
			platesbtr, backgroundsbtr, nexttr, idonutbtr, iedgebtr,
			ifrontbtr, okButtontr, fruitsbtr, candlesbtr, biscuitsbtr,
			candiesbtr, itopbtr;
	// BuiltAtlas

	BuildableBitmapTextureAtlas b1ba, b2ba, n1ba, n2ba, undoa,
			donea, platesba, backgroundsba, nexta, idonutba, iedgeba,
			ifrontba, okButtona, fruitsba, candlesba, biscuitsba, candieba,
			itopba;
	// Backgrounds
	Sprite bg2;

	Sprite stand, bag11, bag10, bag9, bp5, bp4, bp3, bp2, bp1, bag2, bag3,
			bag4, bag5, bag6, bag7, bag8, bag1, bbag10, bbag9, bbag8, bbag7,
			bbag6, bbag5, bbag4, bbag3, bbag2, bbag1, bbag11, c, ca, bis, topi,
			edgei, donuti, fronti, backg, loadingText, p1, p2, p3, p4, p5;
	Sprite loadingBackground, menu, undo;

	CharSequence scoreChar;
	Text scoretext;
	private Sprite girl;
	// var
	private boolean isSdCardAvailable;
	int currentSelectedBtnChildCount = 0;
	// Bitmap
	BitmapTextureAtlas backgt, idonutt, iedget, ifrontt, caket, itopt,
			bgt, menut, bart, platet, bg2t, loadingTextTexture, girlt, loadingBackgroundTexture, plategt;
	// TR
	ITextureRegion itoptr, bartr, platetr, loadingTextRegion, bgtr, idonuttr,
			iedgetr, ifronttr, caketr, bg2tr, menutr, girltr, loadingBackgroundRegion,
			backgtr, platesgtr;

	Font scorefont;
	Handler myHandler;
	// Lists
	ArrayList<Thumbnails> CandlesthumbList, BiscuitsthumbList,
			CandiesthumbList, FruitsthumbList;

	Sprite bar;

	int beatertile = 0;
	boolean beating = false, isRated;
	/**
	 * The rest of this file never assigns or reads this field; myHandler carries all the posted
	 * messages.
	 */
	android.os.Handler delayHandler;

	Settings cxt;
	// Strings
	String msg;

	/**
	 * Message codes for myHandler, together with showToastId and the literal 100 used in
	 * handleMessage.
	 */
	public static final int InitializeChartBoostId = 3;
	public static final int showExitDialogId = 4;

	float x, y;

	boolean has_f, has_c, has_bg, has_b, has_s, has_ca, has_topi, has_edgei,
			has_donuti, has_fronti;

	/**
	 * Which category tab is open: 1 biscuits, 2 candies, 3 candles, 4 fruits, 0 before any tab is
	 * tapped. It is static, so its value lasts beyond this instance.
	 */
	static int currentselectedbtn = 0;
	
	IEntityModifier.IEntityModifierListener listener;
	/**
	 * Field initializers run before onCreateEngineOptions, so on a first launch these use the
	 * starting width 540 and come out as 790 and -200 exactly.
	 */
	float rightEdgeX = getX(790), leftEdgeX = getX(-200);

	@Override
	protected void onCreate(final Bundle pSavedInstanceState)
	{
		// All setup happens in the engine callbacks that LayoutGameActivity calls later, so
		// nothing else is done here.
		super.onCreate(pSavedInstanceState);

	}

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// Uses the real pixel size of the display as the camera size. Every getX/getY call later
		// scales from the 540x960 layout to these values.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		Settings.CameraHeight = CAMERA_HEIGHT = displayMetrics.heightPixels;
		Settings.CameraWidth = CAMERA_WIDTH = displayMetrics.widthPixels;
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions EO = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// AndEngine creates its music and sound managers only when these flags are set. loadres
		// needs both for MusicFactory and SoundFactory.
		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);
		myvibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		Prefs.InitializePrefs(this);
		// This Handler is created on the thread that runs onCreateEngineOptions, so toasts, the
		// exit dialog and the ad request all run on that thread's looper, not on the engine thread
		// that runs touch callbacks.
		myHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				// The toast text comes from msg.obj, so each message keeps its own text even if
				// msg is overwritten before the message is handled.
				if (msg.what == showToastId)
				{
					// The text travels in the Message, so each MakeToast shows its own text.
					Toast.makeText(DecorationActivity3.this, (String) msg.obj, Toast.LENGTH_SHORT)
							.show();
				}
				else if (msg.what == InitializeChartBoostId)
				{
				}
				else if (msg.what == showExitDialogId)
				{
					// Sent by onKeyDown only while the rating overlay is hidden and the dialog has
					// no parent.
					exitDialog.showDialog();
				}
				else if (msg.what == 100)
				{
					// Sent once, from the OK button's release, after the sharing buttons have been
					// attached.
					TenlogixAds.getInterestitial("crosspromo", DecorationActivity3.this);
				}
			}
		};
		return EO;
	}

	@Override
	public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception
	{

		// This base path stays in effect for every later createFromAsset call, so all asset paths
		// in this class are relative to "gfx/".
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		LockRegion = get_Sprite_region(128, 128, "lock.png");

		loadingBackgroundTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Only the loading background is loaded here, so the first frame can show right away.
		// Everything else waits for loadres, which runs from the timer in onPopulateScene.
		loadingBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingBackgroundTexture, this,
				"Loading Scene/bgd3.png", 0, 0);
		loadingBackgroundTexture.load();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception
	{
		// The loading scene becomes the first scene shown. loadingBackground, set here, is
		// detached again once the real scene is ready.
		LoadingScene();
		myHandler.sendEmptyMessage(InitializeChartBoostId);
		pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);
	}

	@Override
	public void onPopulateScene(final Scene pScene,
			final OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception
	{
		// The one-second delay lets the loading image render before the heavy loading runs. The
		// timer unregisters itself first so its body runs only once.
		this.mEngine.registerUpdateHandler(new TimerHandler(1f,
				new ITimerCallback()
				{
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler)
					{
						DecorationActivity3.this.mEngine
								.unregisterUpdateHandler(pTimerHandler);
						// Binding on down and on move keeps a drag going to the touched sprite
						// even when the finger leaves it. Front-to-back traversal sends a touch to
						// the sprite attached last, the one on top, first.
						scene = new Scene();
						scene.setTouchAreaBindingOnActionDownEnabled(true);
						scene.setTouchAreaBindingOnActionMoveEnabled(true);
						scene.setOnAreaTouchTraversalFrontToBack();
						// Order matters: loadres makes the regions, fonts and sounds that
						// MakeDialogs and loadscene use. reg2btns registers tabs that exist only
						// after loadscene.
						loadres();
						Prefs.InitializePrefs(DecorationActivity3.this);
						MakeDialogs();
						loadscene();

						loadingBackground.detachSelf();
						mEngine.setScene(scene);
						reg2btns();
						if (Settings.MusicEnable)
						{
							try
							{
								bgMusic.play();
								bgMusic.setLooping(true);
							}
							catch (SoundReleasedException e)
							{
								e.printStackTrace();
							}
						}
					}
				}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Maps an x in the 540-wide layout to screen pixels. Example: on a 1080-wide screen, getX(270)
	 * gives 270/540*100 = 50, then 50/100*1080 = 540. It also stores the middle percentage in the
	 * field x.
	 */
	public float getX(float X) {
		x = (X / 540) * 100;
		return (x / 100) * CAMERA_WIDTH;
	}

	/**
	 * Same mapping for y against the 960-high layout. Example: on a 1920-high screen, getY(790) =
	 * 1580.
	 */
	public float getY(float Y) {
		y = (Y / 960) * 100;
		return (y / 100) * CAMERA_HEIGHT;
	}

	/**
	 * One scale value and direction flag shared by every grow call, so all sprites that are
	 * growing pulse in step.
	 */
	private float itemScale = 1f;
	private boolean itemGrowing;

	/**
	 * Registers a per-frame handler on the current scene that never unregisters. It steps the
	 * scale by 0.003 each frame, rising once it is below 1 and falling once it is above 1.08.
	 * Starting at 1 with itemGrowing false, it drops to about 0.997, then climbs back up.
	 */
	public void grow(final Sprite item) {
		mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				if (itemScale < 1) {
					itemGrowing = true;

				} else if (itemScale > 1.08) {
					itemGrowing = false;
				}

				if (!itemGrowing) {
					itemScale -= 0.003;
				} else {
					itemScale += 0.003;
				}

				item.setScale(itemScale);

			}
		});
	}

	/**
	 * Can be called from engine callbacks: it posts the text to myHandler instead of showing a
	 * toast directly.
	 */
	private void MakeToast(String mg)
	{
		msg = mg;
		myHandler.sendMessage(myHandler.obtainMessage(showToastId, mg));
	}

	public void loadres()
	{
		FontFactory.setAssetBasePath("font/");

		// Both capture entities are attached to the scene at the end of loadscene. ScreenCapture
		// does its work while it is drawn, so it must be attached before capture is called.
		scr = new ScreenCapture();
		scr2 = new ScreenCapture();

		this.isSdCardAvailable = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		if (this.isSdCardAvailable)
		{
			FilePathTemp = "/mnt/sdcard/TempIceCakes/";
			File folderTemp = new File(FilePathTemp);
			folderTemp.mkdirs();
			// The Prefs counter picks the output name, for example 3 gives "icecake3.png". The Eat
			// button reads the counter again before it captures.
			Integer fileNumber = Prefs.getFileName();
			this.fileName = "icecake" + fileNumber.toString() + ".png";
		}
		else
		{
			MakeToast("SD Card not found.");
		}

		// BG
		bgt = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgt, this,
				"Decoration Scene/bg.png", 0, 0);
		// menu
		menut = new BitmapTextureAtlas(getTextureManager(), 130, 130,
				TextureOptions.DEFAULT);
		menutr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menut,
				this, "Decoration Scene/menu.png", 0, 0);
		// plate
		platet = new BitmapTextureAtlas(getTextureManager(), 512, 300,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		platetr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(platet,
				this, "Decoration Scene/plate.png", 0, 0);
		// bar BG
		bart = new BitmapTextureAtlas(getTextureManager(), 460, 160,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bartr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bart, this,
				"Decoration Scene/bar.png", 0, 0);
		// Background for End
		bg2t = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bg2tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bg2t,
				this, "Freezing Scene/bggray.png", 0, 0);
		// OK button
		okButtona = new BuildableBitmapTextureAtlas(
				getTextureManager(), 120, 155, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		okButtontr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(okButtona,
				this, "Decoration Scene/ok.png", 1, 2);// Girl

		girlt = new BitmapTextureAtlas(getTextureManager(), 512, 420,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		girltr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(girlt, this,
				"Decoration Scene/rate.png", 0, 0);// Cake
		caket = new BitmapTextureAtlas(getTextureManager(), 512, 512,
				TextureOptions.DEFAULT);
		// The cake image path is built from three Settings values, so those must be set by earlier
		// screens before this activity loads.
		caketr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(caket, this,
				"Decoration Scene/Cakes/" + Settings.CakeShapeNo + "/"
						+ Settings.CakeLayerNo + "/" + Settings.flavorNo + ".png", 0,
				0);
		// Buttons
		// back
		b1ba = new BuildableBitmapTextureAtlas(
				getTextureManager(), 64, 200, TextureOptions.NEAREST);
		b1btr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(b1ba,
				this, "Decoration Scene/btns/bb.png", 1, 2);
		b2ba = new BuildableBitmapTextureAtlas(
				getTextureManager(), 150, 370, TextureOptions.NEAREST);
		b2btr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(b2ba,
				this, "Decoration Scene/btns/back2b.png", 1, 3);// next
		n1ba = new BuildableBitmapTextureAtlas(
				getTextureManager(), 64, 200, TextureOptions.NEAREST);
		n1btr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(n1ba,
				this, "Decoration Scene/btns/nb.png", 1, 2);

		undoa = new BuildableBitmapTextureAtlas(
				getTextureManager(), 150, 250, TextureOptions.NEAREST);
		undotr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(undoa,
				this, "Decoration Scene/btns/undo.png", 1, 2);

		donea = new BuildableBitmapTextureAtlas(
				getTextureManager(), 150, 250, TextureOptions.NEAREST);
		donetr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(donea,
				this, "Decoration Scene/btns/done.png", 1, 2);

		n2ba = new BuildableBitmapTextureAtlas(
				getTextureManager(), 150, 370, TextureOptions.NEAREST);
		n2btr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(n2ba,
				this, "Decoration Scene/btns/next2b.png", 1, 3);

		itopba = new BuildableBitmapTextureAtlas(
				getTextureManager(), 128, 200, TextureOptions.NEAREST);
		candieba = new BuildableBitmapTextureAtlas(
				getTextureManager(), 128, 200, TextureOptions.NEAREST);
		candiesbtr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				candieba, this, "Decoration Scene/btns/candiesb.png", 1, 2);
		candlesba = new BuildableBitmapTextureAtlas(
				getTextureManager(), 128, 200, TextureOptions.NEAREST);
		candlesbtr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				candlesba, this, "Decoration Scene/btns/candlesb.png", 1, 2);
		fruitsba = new BuildableBitmapTextureAtlas(
				getTextureManager(), 128, 200, TextureOptions.NEAREST);
		fruitsbtr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				fruitsba, this, "Decoration Scene/btns/fruitsb.png", 1, 2);
		biscuitsba = new BuildableBitmapTextureAtlas(
				getTextureManager(), 128, 200, TextureOptions.NEAREST);
		biscuitsbtr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				biscuitsba, this, "Decoration Scene/btns/biscuitsb.png", 1, 2);// text

		// The font size is the layout size 55 scaled to the screen width.
		scorefont = FontFactory.createFromAsset(getFontManager(),
				getTextureManager(), 512, 512, getAssets(),
				"JOINTBYPIZZADUDE.ttf", getX(55), true, Color.WHITE);
		// Only the plain atlases are loaded here. Each buildable atlas below must be built before
		// it is loaded.
		scorefont.load();
		bgt.load();
		girlt.load();
		menut.load();
		platet.load();
		caket.load();
		bart.load();
		bg2t.load();
		try
		{
			// The builder arguments are border spacing 0, source spacing 0 and source padding 1. A
			// build failure is only logged, and that atlas is then not loaded.
			this.b1ba.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			this.b1ba.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
		try
		{
			this.okButtona.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			this.okButtona.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
		try
		{
			this.b2ba.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			this.b2ba.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
		try
		{
			this.n1ba.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			this.n1ba.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
		try
		{
			this.donea.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			this.donea.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
		try
		{
			this.undoa.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			this.undoa.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
		try
		{
			this.n2ba.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			this.n2ba.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}

		try
		{
			this.biscuitsba.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			this.biscuitsba.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}

		try
		{
			this.candieba.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			this.candieba.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
		try
		{
			this.candlesba.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			this.candlesba.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
		try
		{
			this.fruitsba.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			this.fruitsba.load();
		}
		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}

		// Slides its target from layout y 1000 up to 720 over three seconds. It starts the eyes
		// animation when it begins, and makes next touchable only when it ends.
		nextMoveyModifier = new MoveYModifier(3, getY(1000), getY(720),
				new IEntityModifier.IEntityModifierListener()
				{
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
					{
						eyes.animate(800L, true);
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
					{
						DecorationActivity3.this.mEngine.getScene().registerTouchArea(next);

					}
				});

		MusicFactory.setAssetBasePath("mfx/");
		try
		{
			this.bgMusic = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "game play.ogg");
		}
		catch (final IOException e)
		{
			Debug.e(e);
		}
		// Must come after the asset base path for "gfx/" is set, since the sharing images are
		// loaded through it.
		initSharingButtons();

		SoundFactory.setAssetBasePath("mfx/");
		try
		{
			rate = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
					this, "rate.ogg");

		}
		catch (final IOException e)
		{
			Debug.e(e);
		}
		try
		{
			this.click = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "btnclick.ogg");

		}
		catch (final IOException e)
		{
			Debug.e(e);
		}

	}

	public void loadscene()
	{

		// MovingLayer holds placed items, in the order they were added. TabLayer holds the tabs
		// and the page arrows, and ThumbLayer sits below TabLayer.
		MovingLayer = new Entity();
		TabLayer = new Entity();
		ThumbLayer = new Entity();
		/*
		 * Buttons on the scene
		 */
		bg2 = new Sprite(getX(0), getY(0), bg2tr,
				this.getVertexBufferObjectManager());
		bar = new Sprite(getX(45), getY(100), bartr,
				this.getVertexBufferObjectManager());
		cake = new Sprite(getX(70), getY(330), caketr,
				this.getVertexBufferObjectManager());
		eyes = new AnimatedSprite(getX(50), getY(88), okButtontr,
				this.getVertexBufferObjectManager());
		scoretext = new Text(getX(200), getY(277), scorefont, "50",
				this.getVertexBufferObjectManager());
		// Candles tab. On press it resets the other tabs' tiles, selects category 3 and clears the
		// bar. On release it sets the page limits, enables the next arrow, highlights itself and
		// shows the first page of three thumbnails.
		candlesb = new AnimatedSprite(getX(270), getY(10), candlesbtr,
				this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if (Settings.SoundsEnable)
					{
						try
						{
							DecorationActivity3.this.click.play();
						}
						catch (SoundReleasedException e)
						{
							e.printStackTrace();
						}
					}
					candiesb.setCurrentTileIndex(0);
					biscuitsb.setCurrentTileIndex(0);
					fruitsb.setCurrentTileIndex(0);
					currentselectedbtn = 3;
					// Child counts per tab: 51 candles, 12 biscuits, 9 candies, 12 fruits. These
					// match the sizes of the thumbnail lists.
					currentSelectedBtnChildCount = 51;
					itemstart = 0;
					bar.detachChildren();
				}
				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					// Must run before getthumbnails: it resets Settings.nexttap and
					// Settings.backtap for this category's page count.
					checkselectedbuttons();
					regntaps();
					n1b.setVisible(true);
					b1b.setVisible(true);
					this.setCurrentTileIndex(1);
					bar.setVisible(true);
					FlurryAgent.logEvent("candles");
					getthumbnails(0);
				}
				return true;
			}
		};

		biscuitsb = new AnimatedSprite(getX(40), getY(10), biscuitsbtr,
				this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if (Settings.SoundsEnable)
					{
						try
						{
							DecorationActivity3.this.click.play();
						}
						catch (SoundReleasedException e)
						{
							e.printStackTrace();
						}
					}
					candiesb.setCurrentTileIndex(0);
					candlesb.setCurrentTileIndex(0);
					fruitsb.setCurrentTileIndex(0);
					currentselectedbtn = 1;
					currentSelectedBtnChildCount = 12;
					itemstart = 0;
					bar.detachChildren();
				}
				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					checkselectedbuttons();
					regntaps();
					n1b.setVisible(true);
					b1b.setVisible(true);
					this.setCurrentTileIndex(1);
					bar.setVisible(true);
					FlurryAgent.logEvent("biscuits");
					getthumbnails(0);
				}
				return true;
			}
		};
		// The rating character's image. Attaching it, which the next button does, plays the rate
		// sound at once through onAttached.
		girl = new Sprite(getX(0), getY(235), girltr,
				this.getVertexBufferObjectManager())
		{
			@Override
			public void onAttached()
			{
				try
				{
					rate.play();
				}
				catch (SoundReleasedException e)
				{
					e.printStackTrace();
				}

				super.onAttached();
			};

			@Override
			public void onDetached()
			{
				super.onDetached();
			}
		};
		// Set with explicit layout sizes rather than the sprite's own size, so it is scaled once
		// here.
		girl.setSize(getX(512), getY(420));

		candiesb = new AnimatedSprite(getX(150), getY(10), candiesbtr,
				this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if (Settings.SoundsEnable)
					{
						try
						{
							DecorationActivity3.this.click.play();
						}
						catch (SoundReleasedException e)
						{
							e.printStackTrace();
						}
					}
					bar.detachChildren();
					candlesb.setCurrentTileIndex(0);
					biscuitsb.setCurrentTileIndex(0);
					fruitsb.setCurrentTileIndex(0);
					currentselectedbtn = 2;
					currentSelectedBtnChildCount = 9;
					itemstart = 0;
				}
				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					checkselectedbuttons();
					regntaps();
					n1b.setVisible(true);
					b1b.setVisible(true);
					this.setCurrentTileIndex(1);
					bar.setVisible(true);
					FlurryAgent.logEvent("candies");
					getthumbnails(0);
				}
				return true;
			}
		};
		fruitsb = new AnimatedSprite(getX(380), getY(10), fruitsbtr,
				this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if (Settings.SoundsEnable)
					{
						try
						{
							DecorationActivity3.this.click.play();
						}
						catch (SoundReleasedException e)
						{
							e.printStackTrace();
						}
					}
					bar.detachChildren();
					candlesb.setCurrentTileIndex(0);
					candiesb.setCurrentTileIndex(0);
					biscuitsb.setCurrentTileIndex(0);
					currentselectedbtn = 4;
					currentSelectedBtnChildCount = 12;
					itemstart = 0;
				}
				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					checkselectedbuttons();
					regntaps();
					n1b.setVisible(true);
					b1b.setVisible(true);
					this.setCurrentTileIndex(1);
					bar.setVisible(true);
					FlurryAgent.logEvent("fruits");
					getthumbnails(0);
				}
				return true;
			}
		};
		// Next-page arrow, usable only while Settings.nexttap is below backTapIndex. Example for
		// biscuits, with a limit of 3: three taps step from page 0 to pages 1, 2 and 3. Each tap
		// also lowers backtap, which turns the back arrow on.
		n1b = new AnimatedSprite(getX(490), getY(140), n1btr,
				this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (Settings.nexttap < backTapIndex)
				{
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					{
						if (Settings.SoundsEnable)
						{
							try
							{
								DecorationActivity3.this.click.play();
							}
							catch (SoundReleasedException e)
							{
								e.printStackTrace();
							}
						}
					}
					else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !isRated)
					{
						// The two counters move in opposite directions. After one tap, backtap
						// goes from 3 to 2, which passes the back arrow's check of backtap <
						// backTapIndex.
						Settings.nexttap++;
						Settings.backtap--;
						regbtaps();
						FlurryAgent.logEvent("next item in the list");
						if (bar.getChildCount() > 0)
						{
							bar.detachChildren();
						}
						// itemstart is already the index after the page on screen, so
						// getthumbnails(itemstart) shows the next three. Example: after the first
						// page itemstart is 3, so this shows items 3 to 5.
						if (currentselectedbtn == 3)
						{
							if (itemstart < 50)
							{
								getthumbnails(itemstart);
							}
							else if (itemstart > 50)
							{
								unregntaps();
							}
						}
						if (currentselectedbtn == 2)
						{
							if (itemstart < 9)
							{
								getthumbnails(itemstart);
							}
							else if (itemstart > 9)
							{
								unregntaps();
							}
						}
						if (currentselectedbtn == 1)
						{
							if (itemstart < 12)
							{
								getthumbnails(itemstart);
							}
							else if (itemstart > 12)
							{
								unregntaps();
							}
						}
						if (currentselectedbtn == 4)
						{
							if (itemstart < 12)
							{
								getthumbnails(itemstart);
							}
							else if (itemstart > 12)
							{
								unregntaps();
							}
						}
					}
				}
				return true;
			}

		};
		// Finish-decorating button. It works only once, because calculatescore sets isRated and
		// every handler that checks isRated then ignores later taps.
		n2b = new AnimatedSprite(getX(380), getY(790), n2btr,
				this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if (Settings.SoundsEnable)
					{
						try
						{
							DecorationActivity3.this.click.play();
						}
						catch (SoundReleasedException e)
						{
							e.printStackTrace();
						}
					}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					if (!isRated)
					{
						// Turns off every editing control: tabs, next, back and undo, and each
						// placed item by walking MovingLayer. Only the OK button stays touchable.
						unreg2btns();

						bar.detachChildren();
						bg2.setVisible(true);

						// Detaching and reattaching moves the gray overlay to the end of the
						// scene's children, so it draws above the cake and the placed items.
						bg2.detachSelf();
						scene.attachChild(bg2);

						bg2.attachChild(girl);

						girl.attachChild(OkButton);

						// calculatescore runs here, so the score text and the isRated lock are
						// both set at the moment of rating.
						scoretext.setText("" + calculatescore());

						girl.attachChild(scoretext);

						scene.registerTouchArea(OkButton);

						scene.unregisterTouchArea(n2b);
						scene.unregisterTouchArea(b2b);
						scene.unregisterTouchArea(undo);
						FlurryAgent.logEvent("Cake Rated");

						for (int i = 0; i < MovingLayer.getChildCount(); i++)
						{
							scene.unregisterTouchArea((ITouchArea) MovingLayer
									.getChildByIndex(i));
						}
					}
				}

				return true;
			}
		};

		menu = new Sprite(getX(5), getY(790), menutr,
				this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if (Settings.SoundsEnable)
					{
						try
						{
							DecorationActivity3.this.click.play();
						}
						catch (SoundReleasedException e)
						{
							e.printStackTrace();
						}
					}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					// The menu sprite is added to the scene only by the OK button, so this runs
					// only after rating.
					finish();
					Intent i = new Intent(getBaseContext(), MenuActivity.class);
					startActivity(i);
				}
				return true;
			}
		};
		// Removes the most recently placed item. The add methods append to MovingLayer, so
		// repeated taps remove items newest first. With no placed items, the touch is taken but
		// does nothing.
		undo = new AnimatedSprite(getX(200), getY(790), undotr,
				this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (MovingLayer.getChildCount() > 0)
				{
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					{
						Log.d("mine", "true");
						if (Settings.SoundsEnable)
						{
							try
							{
								DecorationActivity3.this.click.play();
							}
							catch (SoundReleasedException e)
							{
								e.printStackTrace();
							}
						}
					}
					else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
					{
						FlurryAgent.logEvent("undo");
						ITouchArea last = (ITouchArea) MovingLayer.getLastChild();
						MovingLayer.detachChild((IEntity) last);
						// The item must also leave the scene's touch list. Otherwise the scene
						// would still route touches to the detached sprite.
						scene.unregisterTouchArea(last);
					}
				}
				return true;
			}

		};
		b2b = new AnimatedSprite(getX(35), getY(790), b2btr,
				this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Set on press rather than on release, and it stays set even if the finger
					// lifts outside the button.
					Settings.CommingfromDec2 = true;
					if (Settings.SoundsEnable)
					{
						try
						{
							DecorationActivity3.this.click.play();
						}
						catch (SoundReleasedException e)
						{
							e.printStackTrace();
						}
					}

				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					this.setCurrentTileIndex(1);
					finish();
					Intent i = new Intent(getBaseContext(),
							DecorationActivity2.class);
					startActivity(i);
					FlurryAgent.logEvent("previous decoration Activity");
				}
				return true;
			}
		};

		// Previous-page arrow. It starts turned off because backtap equals backTapIndex after
		// checkselectedbuttons. Each next tap lowers backtap by one, and each back tap raises it
		// again.
		b1b = new AnimatedSprite(getX(0), getY(140), b1btr,
				this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if (Settings.SoundsEnable)
					{
						try
						{
							DecorationActivity3.this.click.play();
						}
						catch (SoundReleasedException e)
						{
							e.printStackTrace();
						}
					}

				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					if (!isRated)
					{
						if (Settings.backtap < backTapIndex)
						{
							Settings.backtap++;
							Settings.nexttap--;
							bar.detachChildren();
							FlurryAgent.logEvent("previous item in the list");
							if (itemstart > 0)
							{
								// itemstart points past the page on screen. Example: showing items
								// 3 to 5 leaves itemstart at 6, so this passes 3 and
								// getthumbnailsBack shows 0 to 2, leaving itemstart at 3.
								getthumbnailsBack(itemstart - 3);
							}
						}
					}

				}
				return true;
			}
		};

		// Closes the rating overlay. It removes all editing buttons, moves the bar to the top of
		// the screen with the eat, share and wallpaper buttons, adds the menu button and posts
		// message 100.
		OkButton = new AnimatedSprite(getX(265), getY(345), okButtontr,
				this.getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{

					setCurrentTileIndex(1);
					if (Settings.SoundsEnable)
					{
						click.play();
					}
				}
				else if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					this.setCurrentTileIndex(0);

					bg2.detachSelf();
					scene.unregisterTouchArea(OkButton);
					n1b.detachSelf();
					b1b.detachSelf();
					undo.detachSelf();
					n2b.detachSelf();
					b2b.detachSelf();
					fruitsb.detachSelf();
					biscuitsb.detachSelf();
					candiesb.detachSelf();
					candlesb.detachSelf();
					FlurryAgent.logEvent("Table Setting for Eating");
					bar.detachChildren();
					bar.detachSelf();
					// Reattaching puts the bar last among the scene's children, so the sharing
					// buttons draw and take touches above everything else.
					scene.attachChild(bar);
					bar.setVisible(true);
					bar.setPosition(DecorationActivity3.this.getX(45), 0);

					// Each sharing button registers its own touch area in onAttached, so attaching
					// them here is enough to make them touchable.
					bar.attachChild(Eat);
					bar.attachChild(Share);
					bar.attachChild(Wallpaper);
					scene.attachChild(menu);
					scene.registerTouchArea(menu);

					myHandler.sendEmptyMessage(100);

				}
				return true;
			}
		};

		// set sizes and positions
		seticingsizepositions(OkButton);
		// Every size call below scales a sprite's current size, so each sprite must be scaled only
		// once.
		bg2.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		n1b.setSize(getX(n1b.getWidth()), getY(n1b.getHeight()));
		bar.setSize(getX(bar.getWidth()), getY(bar.getHeight()));
		n2b.setSize(getX(n2b.getWidth()), getY(n2b.getHeight()));
		b1b.setSize(getX(b1b.getWidth()), getY(b1b.getHeight()));
		b2b.setSize(getX(b2b.getWidth()), getY(b2b.getHeight()));
		eyes.setSize(getX(eyes.getWidth()), getY(eyes.getHeight()));
		cake.setSize(getX(cake.getWidth()), getY(cake.getHeight()));
		menu.setSize(getX(menu.getWidth()), getY(menu.getHeight()));

		seticingsizepositions(candlesb);
		seticingsizepositions(biscuitsb);
		seticingsizepositions(candiesb);
		seticingsizepositions(fruitsb);
		seticingsizepositions(undo);
		// Attaches the background and plate first, so they are the bottom layers. Each attach
		// after this draws on top of the ones before.
		getbgs();
		TabLayer.attachChild(candlesb);

		TabLayer.attachChild(candiesb);

		TabLayer.attachChild(biscuitsb);

		TabLayer.attachChild(fruitsb);
		TabLayer.attachChild(b1b);
		TabLayer.attachChild(n1b);
		scene.attachChild(ThumbLayer);
		scene.attachChild(TabLayer);
		scene.attachChild(n2b);
		n1b.setVisible(false);
		b1b.setVisible(false);
		scene.attachChild(b2b);
		scene.attachChild(undo);
		scene.registerTouchArea(undo);
		// The back button is turned off here only to be turned on again by regbackbtn after the
		// cake is attached.
		unregbackbtn();
		scene.attachChild(bar);
		bar.setVisible(false);
		scene.attachChild(bg2);
		bg2.setVisible(false);
		scene.attachChild(cake);
		scene.attachChild(MovingLayer);

		// Add the Top, Edge , Donuts and Front
		geticings();
		regbackbtn();
		regnextbtn();
		b1b.setCurrentTileIndex(1);
		// Add all the thumb nails
		addcandlesthumbs();
		addbiscuitsthumbs();
		addcandiesthumbs();
		addfruithumbs();

		scene.registerTouchArea(n2b);

		// The capture entities are attached last, so they draw after everything else in the scene.
		scene.attachChild(scr);
		scene.attachChild(scr2);

	}

	public void LoadingScene()
	{
		LoadingScene = new Scene();
		loadingBackground = new Sprite(getX(0), getY(0), loadingBackgroundRegion,
				this.getVertexBufferObjectManager());
		// Uses the Settings sizes written in onCreateEngineOptions, so the loading image fills the
		// real screen.
		loadingBackground.setSize(Settings.CameraWidth, Settings.CameraHeight);
		LoadingScene.attachChild(loadingBackground);
	}

	/**
	 * Sets the page limit for the selected category as the number of pages minus one, since
	 * thumbnails show three at a time. Example: candles have 51 items, which is 17 pages, so the
	 * limit is 16. Candies have 9 items, 3 pages, limit 2. Any other value of currentselectedbtn
	 * leaves the counters as they were.
	 */
	public void checkselectedbuttons()
	{
		if (currentselectedbtn == 1)// for biscuits
		{
			nextTapIndex = 0;
			backTapIndex = 3;
			Settings.nexttap = nextTapIndex;
			Settings.backtap = backTapIndex;
		}
		else if (currentselectedbtn == 2)// for candies
		{
			nextTapIndex = 0;
			backTapIndex = 2;
			Settings.nexttap = nextTapIndex;
			Settings.backtap = backTapIndex;
		}
		else if (currentselectedbtn == 3)// for candles
		{
			nextTapIndex = 0;
			backTapIndex = 16;
			Settings.nexttap = nextTapIndex;
			Settings.backtap = backTapIndex;
		}
		else if (currentselectedbtn == 4)// for fruits
		{
			nextTapIndex = 0;
			backTapIndex = 3;
			Settings.nexttap = nextTapIndex;
			Settings.backtap = backTapIndex;
		}
	}

	/**
	 * Makes a new 128x128 atlas for each call, so the asset must fit in 128x128.
	 */
	public ITextureRegion get_Sprite_region(String name)
	{
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(),
				128, 128, TextureOptions.DEFAULT);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex,
				this, name, 0, 0);
	}

	public ITextureRegion get_bigSprite_region(String name, int w, int h)
	{
		BitmapTextureAtlas bigTex = new BitmapTextureAtlas(getTextureManager(),
				w, h, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigTex,
				this, name, 0, 0);
	}

	/**
	 * Scales the sprite's current size from layout units to screen pixels. Example: a width of 128
	 * on a 1080-wide screen becomes 256. A second call on the same sprite would scale it again.
	 */
	public void seticingsizepositions(Sprite k)
	{
		k.setSize(getX(k.getWidth()), getY(k.getHeight()));
	}

	/**
	 * Touch registration and tile go together: tile 0 is the active look, tile 1 the off look for
	 * the page arrows, and tile 2 the off look for the three-tile back and next buttons.
	 */
	public void regntaps()
	{
		scene.registerTouchArea(n1b);
		n1b.setCurrentTileIndex(0);
	}

	public void unregntaps()
	{
		scene.unregisterTouchArea(n1b);
		n1b.setCurrentTileIndex(1);
	}

	public void regbtaps()
	{
		scene.registerTouchArea(b1b);
		b1b.setCurrentTileIndex(0);
	}

	public void unregbtaps()
	{
		scene.unregisterTouchArea(b1b);
		b1b.setCurrentTileIndex(1);
	}

	public void unregbackbtn()
	{
		scene.unregisterTouchArea(b2b);
		b2b.setCurrentTileIndex(2);
	}

	public void regbackbtn()
	{
		scene.registerTouchArea(b2b);
		b2b.setCurrentTileIndex(0);
	}

	public void unregnextbtn()
	{
		scene.unregisterTouchArea(n2b);
		n2b.setCurrentTileIndex(2);
	}

	public void regnextbtn()
	{
		scene.registerTouchArea(n2b);
		n2b.setCurrentTileIndex(0);
	}

	/**
	 * The four tabs are registered only after the timer has built the scene, and are turned off
	 * again by the next button.
	 */
	public void reg2btns()
	{
		scene.registerTouchArea(candiesb);
		scene.registerTouchArea(candlesb);
		scene.registerTouchArea(biscuitsb);
		scene.registerTouchArea(fruitsb);
	}

	public void unreg2btns()
	{
		scene.unregisterTouchArea(candiesb);
		scene.unregisterTouchArea(candlesb);
		scene.unregisterTouchArea(biscuitsb);
		scene.unregisterTouchArea(fruitsb);
	}

	/**
	 * Each call allocates its own texture atlas sized to the given width and height, so the image
	 * must fit those sizes.
	 */
	public TextureRegion get_sprite(int width, int height, String name)
	{
		if (name.contains("thumbnails"))
		{
			Log.d("thumbnails", " " + name);
		}
		BitmapTextureAtlas bigTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigTex,
				this, name, 0, 0);
	}

	/**
	 * Builds each icing layer whose name Settings holds. The asset path is the layer folder, then
	 * the shape number, the layer number and the stored file name, and the texture is a 512x512
	 * atlas. A null name leaves that layer out.
	 */
	public void geticings()
	{
		// For Top
		if (Settings.topi != null)
		{
			topi = new Sprite(getX(0), getY(0),
					get_bigSprite_region("Decoration Scene/icings/Top/"
							+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
							+ "/" + Settings.topi, 512, 512),
					this.getVertexBufferObjectManager());
			seticingsizepositions(topi);
			cake.attachChild(topi);
		}
		// For Edge
		if (Settings.edgei != null)
		{
			edgei = new Sprite(getX(0), getY(0),
					get_bigSprite_region("Decoration Scene/icings/Edge/"
							+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
							+ "/" + Settings.edgei, 512, 512),
					this.getVertexBufferObjectManager());
			seticingsizepositions(edgei);
			cake.attachChild(edgei);
		}
		// For donut
		if (Settings.donuti != null)
		{
			donuti = new Sprite(getX(0), getY(0),
					get_bigSprite_region("Decoration Scene/icings/Donut/"
							+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
							+ "/" + Settings.donuti, 512, 512),
					this.getVertexBufferObjectManager());
			seticingsizepositions(donuti);
			cake.attachChild(donuti);
		}
		// For front
		if (Settings.fronti != null)
		{
			fronti = new Sprite(getX(0), getY(0),
					get_bigSprite_region("Decoration Scene/icings/Front/"
							+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
							+ "/" + Settings.fronti, 512, 512),
					this.getVertexBufferObjectManager());
			seticingsizepositions(fronti);
			cake.attachChild(fronti);
		}
	}

	/**
	 * Reverses attachitems. Icings come off the cake, not the scene, because geticings attached
	 * them to the cake.
	 */
	public void detachitems()
	{
		if (Settings.bg == null)
		{
			scene.detachChild(bg);
		}
		else if (Settings.bg != null)
		{
			scene.detachChild(backg);
		}
		if (Settings.plate == null)
		{
			scene.detachChild(plate);
		}
		else if (Settings.plate != null)
		{
			scene.detachChild(stand);
		}
		scene.detachChild(bar);
		scene.detachChild(backgroundsb);
		scene.detachChild(platesb);

		scene.detachChild(cake);

		// the icings are detached from the cake instead of the scene
		if (Settings.topi != null)
		{
			cake.detachChild(topi);
		}
		if (Settings.edgei != null)
		{
			cake.detachChild(edgei);
		}
		if (Settings.donuti != null)
		{
			cake.detachChild(donuti);
		}
		if (Settings.fronti != null)
		{
			cake.detachChild(fronti);
		}

		if (Settings.plate != null)
		{
			scene.detachChild(stand);
		}
		if (Settings.bg != null)
		{
			scene.detachChild(bg);
		}

		scene.detachChild(b1b);
		scene.detachChild(b2b);
		scene.detachChild(n1b);
		scene.detachChild(n2b);
	}

	/**
	 * Shows three thumbnails, j to j+2, from the list of the current category, and leaves
	 * itemstart at j+3. The column of each thumbnail was set when the list was built. Example: j =
	 * 6 attaches items 6, 7 and 8, and itemstart ends at 9.
	 */
	public void getthumbnails(int j)
	{

		bar.detachChildren();
		Log.i("Testing", "item start next " + j);
		this.itemstart = j;
		while (this.itemstart < j + 3)
		{
			if (currentselectedbtn == 3)
			{
				bar.attachChild(CandlesthumbList.get(itemstart));
			}
			else if (currentselectedbtn == 2)

			{
				bar.attachChild(CandiesthumbList.get(itemstart));
			}
			else if (currentselectedbtn == 1)

			{
				bar.attachChild(BiscuitsthumbList.get(itemstart));
			}
			else if (currentselectedbtn == 4)

			{
				bar.attachChild(FruitsthumbList.get(itemstart));
			}
			itemstart++;
		}
	}

	/**
	 * Shows the three thumbnails before j, that is j-3 to j-1, and leaves itemstart equal to j.
	 * Example: j = 3 attaches items 0, 1 and 2.
	 */
	public void getthumbnailsBack(int j)
	{

		bar.detachChildren();
		Log.i("Testing", "item start " + j);
		this.itemstart = j - 3;
		while (this.itemstart < j)
		{
			if (currentselectedbtn == 3)
			{
				bar.attachChild(CandlesthumbList.get(itemstart));
			}
			else if (currentselectedbtn == 2)
			{
				bar.attachChild(CandiesthumbList.get(itemstart));
			}
			else if (currentselectedbtn == 1)
			{
				bar.attachChild(BiscuitsthumbList.get(itemstart));
			}
			else if (currentselectedbtn == 4)
			{
				bar.attachChild(FruitsthumbList.get(itemstart));
			}
			itemstart++;
		}
	}

	/**
	 * Chooses between a custom background and stand named in Settings and the defaults. The custom
	 * images load into new 1024x1024 and 520x300 atlases.
	 */
	public void getbgs()
	{
		if (Settings.bg != null)
		{
			backg = new Sprite(getX(0), getY(0),
					get_bigSprite_region("Decoration Scene/bg/" + Settings.bg,
							1024, 1024), this.getVertexBufferObjectManager());
			seticingsizepositions(backg);
			scene.attachChild(backg);
		}
		else if (Settings.bg == null)
		{
			bg = new Sprite(getX(0), getY(0), bgtr,
					this.getVertexBufferObjectManager());
			// The default background is stretched to the full screen. The custom one is scaled
			// from its own size.
			bg.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
			scene.attachChild(bg);
		}
		if (Settings.plate != null)
		{
			stand = new Sprite(getX(12), getY(560), get_bigSprite_region(
					"Decoration Scene/stands/" + Settings.plate, 520, 300),
					this.getVertexBufferObjectManager());
			seticingsizepositions(stand);
			scene.attachChild(stand);
		}
		else if (Settings.plate == null)
		{
			plate = new Sprite(getX(12), getY(560), platetr,
					this.getVertexBufferObjectManager());
			seticingsizepositions(plate);
			scene.attachChild(plate);
		}
	}

	/**
	 * Mirrors detachitems, except that the bar goes into ThumbLayer and not onto the scene.
	 */
	public void attachitems()
	{
		if (Settings.bg == null)
		{
			scene.attachChild(bg);
		}
		else if (Settings.bg != null)
		{
			scene.attachChild(backg);
		}
		if (Settings.plate == null)
		{
			scene.attachChild(plate);
		}
		else if (Settings.plate != null)
		{
			scene.attachChild(stand);
		}
		scene.attachChild(cake);

		ThumbLayer.attachChild(bar);
		scene.attachChild(backgroundsb);
		scene.attachChild(platesb);

		if (Settings.topi != null)
		{
			cake.attachChild(topi);
		}
		if (Settings.edgei != null)
		{
			cake.attachChild(edgei);
		}
		if (Settings.donuti != null)
		{
			cake.attachChild(donuti);
		}
		if (Settings.fronti != null)
		{
			cake.attachChild(fronti);
		}
		scene.attachChild(b1b);
		scene.attachChild(b2b);
		scene.attachChild(n1b);
		scene.attachChild(n2b);
	}

	public void registercandies(Sprite c)
	{
		scene.registerTouchArea(c);
	}

	/**
	 * Thumbnail indices for candles start at 0 while the asset files start at 1, hence Number + 1.
	 * Example: Number 0 loads "ca/1-01.png". The new item appears at the cake's position, goes to
	 * the end of MovingLayer for undo, and becomes touchable.
	 */
	public void addCandles(int Number)
	{
		path = "Decoration Scene/items/ca/" + (Number + 1) + "-01.png";
		AddedItems F = new AddedItems(0, 0, get_sprite(140, 200, path),
				"candles", false, Number, this);
		F.setPosition(cake.getX(), cake.getY());
		MovingLayer.attachChild(F);
		scene.registerTouchArea(F);
		path = "";
		// Any non-null value counts in calculatescore. The text itself is not read.
		Settings.candles = "1";
	}

	/**
	 * Biscuit thumbnails carry indices 1 to 12, the same as the file numbers, so Number is used as
	 * is. The "candles" tag is passed only for candles.
	 */
	public void addBisuits(int Number)
	{
		path = "Decoration Scene/items/b/" + Number + "-01.png";
		AddedItems F = new AddedItems(0, 0, get_sprite(128, 200, path), "",
				false, Number, this);
		F.setPosition(cake.getX(), cake.getY());
		MovingLayer.attachChild(F);
		scene.registerTouchArea(F);
		path = "";
		Settings.biscuits = "1";
	}

	/**
	 * Fruit thumbnail indices start at 0, so Number + 1 picks the file. Example: Number 11 loads
	 * "f/12-01.png".
	 */
	public void addFruits(int Number)
	{
		path = "Decoration Scene/items/f/" + (Number + 1) + "-01.png";
		AddedItems F = new AddedItems(0, 0, get_sprite(135, 150, path), "",
				false, Number, this);
		F.setPosition(cake.getX(), cake.getY());
		MovingLayer.attachChild(F);
		scene.registerTouchArea(F);
		path = "";
		Settings.fruits = "1";
	}

	/**
	 * Candy thumbnails carry indices 7 to 15, the same as the file names, for example 7 loads
	 * "c/7.png".
	 */
	public void addCandies(int Number)
	{
		path = "Decoration Scene/items/c/" + Number + ".png";
		AddedItems F = new AddedItems(0, 0, get_sprite(140, 150, path), "",
				false, Number, this);
		F.setPosition(cake.getX(), cake.getY());
		MovingLayer.attachChild(F);
		scene.registerTouchArea(F);
		path = "";
		Settings.candies = "1";
	}

	/**
	 * Builds all 51 candle thumbnails up front, each with its own texture. Items 46 to 51 use a
	 * 102-wide atlas instead of 88.
	 */
	public void addcandlesthumbs()
	{
		CandlesthumbList = new ArrayList<Thumbnails>();
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/1-01.png"), 0, true, "candle",
				this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/2-01.png"), 1, true, "candle",
				this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/3-01.png"), 2, true, "candle",
				this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/4-01.png"), 3, true, "candle",
				this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/5-01.png"), 4, true, "candle",
				this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/6-01.png"), 5, true, "candle",
				this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/7-01.png"), 6, true, "candle",
				this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/8-01.png"), 7, true, "candle",
				this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/9-01.png"), 8, true, "candle",
				this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/10-01.png"), 9, true, "candle",
				this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/11-01.png"), 10, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/12-01.png"), 11, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/13-01.png"), 12, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/14-01.png"), 13, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/15-01.png"), 14, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/16-01.png"), 15, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/17-01.png"), 16, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/18-01.png"), 17, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/19-01.png"), 18, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/20-01.png"), 19, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/21-01.png"), 20, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/22-01.png"), 21, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/23-01.png"), 22, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/24-01.png"), 23, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/25-01.png"), 24, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/26-01.png"), 25, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/27-01.png"), 26, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/28-01.png"), 27, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/29-01.png"), 28, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/30-01.png"), 29, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/31-01.png"), 30, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/32-01.png"), 31, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/33-01.png"), 32, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/34-01.png"), 33, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/35-01.png"), 34, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/36-01.png"), 35, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/37-01.png"), 36, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/38-01.png"), 37, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/39-01.png"), 38, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/40-01.png"), 39, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/41-01.png"), 40, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/42-01.png"), 41, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/43-01.png"), 42, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/44-01.png"), 43, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(88, 110,
				"Decoration Scene/thumbnails/ca/45-01.png"), 44, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/ca/46-01.png"), 45, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/ca/47-01.png"), 46, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/ca/48-01.png"), 47, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/ca/49-01.png"), 48, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/ca/50-01.png"), 49, true,
				"candle", this));
		CandlesthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/ca/51-01.png"), 50, true,
				"candle", this));

		// The column comes from i mod 3: 0 gives layout x 50, 1 gives 180, 2 gives 310, always at
		// y 27. These are relative to the bar, since thumbnails are attached to it. Example: i =
		// 49 gives 49 mod 3 = 1, so x is 180.
		for (int i = 0; i < CandlesthumbList.size(); i++)
		{
			if (i == 0 || i == 3 || i == 6 || i == 9 || i == 12 || i == 15
					|| i == 18 || i == 21 || i == 24 || i == 27 || i == 30
					|| i == 33 || i == 36 || i == 39 || i == 42 || i == 45
					|| i == 48 || i == 51)
			{
				CandlesthumbList.get(i).setPosition(getX(50), getY(27));
			}
			else if (i == 1 || i == 4 || i == 7 || i == 10 || i == 13 || i == 16
					|| i == 19 || i == 22 || i == 25 || i == 28 || i == 31
					|| i == 34 || i == 37 || i == 40 || i == 43 || i == 46
					|| i == 49)
			{
				CandlesthumbList.get(i).setPosition(getX(180), getY(27));
			}
			else if (i == 2 || i == 5 || i == 8 || i == 11 || i == 14 || i == 17
					|| i == 20 || i == 23 || i == 26 || i == 29 || i == 32
					|| i == 35 || i == 38 || i == 41 || i == 44 || i == 47
					|| i == 50)
			{
				CandlesthumbList.get(i).setPosition(getX(310), getY(27));
			}
		}
	}

	public void addbiscuitsthumbs()
	{
		BiscuitsthumbList = new ArrayList<Thumbnails>();
		// The starting position of 100,100 is replaced by the loop below, so all entries end up in
		// the same row.
		BiscuitsthumbList.add(new Thumbnails(100, 100, get_sprite(90, 110,
				"Decoration Scene/thumbnails/b/1-01.png"), 1, true, "biscuits",
				this));
		BiscuitsthumbList.add(new Thumbnails(100, 100, get_sprite(90, 110,
				"Decoration Scene/thumbnails/b/2-01.png"), 2, true, "biscuits",
				this));
		BiscuitsthumbList.add(new Thumbnails(100, 100, get_sprite(90, 110,
				"Decoration Scene/thumbnails/b/3-01.png"), 3, true, "biscuits",
				this));
		BiscuitsthumbList.add(new Thumbnails(0, 0, get_sprite(90, 110,
				"Decoration Scene/thumbnails/b/4-01.png"), 4, true, "biscuits",
				this));
		BiscuitsthumbList.add(new Thumbnails(0, 0, get_sprite(90, 110,
				"Decoration Scene/thumbnails/b/5-01.png"), 5, true, "biscuits",
				this));
		BiscuitsthumbList.add(new Thumbnails(0, 0, get_sprite(90, 110,
				"Decoration Scene/thumbnails/b/6-01.png"), 6, true, "biscuits",
				this));
		BiscuitsthumbList.add(new Thumbnails(0, 0, get_sprite(90, 110,
				"Decoration Scene/thumbnails/b/7-01.png"), 7, true, "biscuits",
				this));
		BiscuitsthumbList.add(new Thumbnails(0, 0, get_sprite(90, 110,
				"Decoration Scene/thumbnails/b/8-01.png"), 8, true, "biscuits",
				this));
		BiscuitsthumbList.add(new Thumbnails(0, 0, get_sprite(90, 110,
				"Decoration Scene/thumbnails/b/9-01.png"), 9, true, "biscuits",
				this));
		BiscuitsthumbList.add(new Thumbnails(0, 0, get_sprite(90, 110,
				"Decoration Scene/thumbnails/b/10-01.png"), 10, true,
				"biscuits", this));
		BiscuitsthumbList.add(new Thumbnails(0, 0, get_sprite(90, 110,
				"Decoration Scene/thumbnails/b/11-01.png"), 11, true,
				"biscuits", this));
		BiscuitsthumbList.add(new Thumbnails(0, 0, get_sprite(90, 110,
				"Decoration Scene/thumbnails/b/12-01.png"), 12, true,
				"biscuits", this));
		// Same column rule by i mod 3 as for candles. The list has 12 entries, indices 0 to 11.
		for (int i = 0; i < BiscuitsthumbList.size(); i++)
		{
			if (i == 0 || i == 3 || i == 6 || i == 9 || i == 12)
			{
				BiscuitsthumbList.get(i).setPosition(getX(50), getY(27));
			}
			else if (i == 1 || i == 4 || i == 7 || i == 10)
			{
				BiscuitsthumbList.get(i).setPosition(getX(180), getY(27));
			}
			else if (i == 2 || i == 5 || i == 8 || i == 11)
			{
				BiscuitsthumbList.get(i).setPosition(getX(310), getY(27));
			}
		}
	}

	public void addcandiesthumbs()
	{
		CandiesthumbList = new ArrayList<Thumbnails>();
		CandiesthumbList.add(new Thumbnails(100, 100, get_sprite(102, 110,
				"Decoration Scene/thumbnails/c/7.png"), 7, true, "candies",
				this));
		CandiesthumbList.add(new Thumbnails(100, 100, get_sprite(102, 110,
				"Decoration Scene/thumbnails/c/8.png"), 8, true, "candies",
				this));
		CandiesthumbList.add(new Thumbnails(100, 100, get_sprite(102, 110,
				"Decoration Scene/thumbnails/c/9.png"), 9, true, "candies",
				this));
		CandiesthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/c/10.png"), 10, true, "candies",
				this));
		CandiesthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/c/11.png"), 11, true, "candies",
				this));
		CandiesthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/c/12.png"), 12, true, "candies",
				this));
		CandiesthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/c/13.png"), 13, true, "candies",
				this));
		CandiesthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/c/14.png"), 14, true, "candies",
				this));
		CandiesthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/c/15.png"), 15, true, "candies",
				this));
		// Nine candies make exactly three pages, indices 0 to 8.
		for (int i = 0; i < CandiesthumbList.size(); i++)
		{
			if (i == 0 || i == 3 || i == 6 || i == 9)
			{
				CandiesthumbList.get(i).setPosition(getX(50), getY(27));
			}
			else if (i == 1 || i == 4 || i == 7)
			{
				CandiesthumbList.get(i).setPosition(getX(180), getY(27));
			}
			else if (i == 2 || i == 5 || i == 8)
			{
				CandiesthumbList.get(i).setPosition(getX(310), getY(27));
			}
		}
	}

	public void addfruithumbs()
	{
		FruitsthumbList = new ArrayList<Thumbnails>();
		FruitsthumbList.add(new Thumbnails(100, 100, get_sprite(102, 110,
				"Decoration Scene/thumbnails/f/1-01.png"), 0, true, "fruits",
				this));
		FruitsthumbList.add(new Thumbnails(100, 100, get_sprite(102, 110,
				"Decoration Scene/thumbnails/f/2-01.png"), 1, true, "fruits",
				this));
		FruitsthumbList.add(new Thumbnails(100, 100, get_sprite(102, 110,
				"Decoration Scene/thumbnails/f/3-01.png"), 2, true, "fruits",
				this));
		FruitsthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/f/4-01.png"), 3, true, "fruits",
				this));
		FruitsthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/f/5-01.png"), 4, true, "fruits",
				this));
		FruitsthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/f/6-01.png"), 5, true, "fruits",
				this));
		FruitsthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/f/7-01.png"), 6, true, "fruits",
				this));
		FruitsthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/f/8-01.png"), 7, true, "fruits",
				this));
		FruitsthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/f/9-01.png"), 8, true, "fruits",
				this));
		FruitsthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/f/10-01.png"), 9, true, "fruits",
				this));
		FruitsthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/f/11-01.png"), 10, true, "fruits",
				this));
		FruitsthumbList.add(new Thumbnails(0, 0, get_sprite(102, 110,
				"Decoration Scene/thumbnails/f/12-01.png"), 11, true, "fruits",
				this));
		for (int i = 0; i < FruitsthumbList.size(); i++)
		{
			if (i == 0 || i == 3 || i == 6 || i == 9 || i == 12)
			{
				FruitsthumbList.get(i).setPosition(getX(50), getY(27));
			}
			else if (i == 1 || i == 4 || i == 7 || i == 10)
			{
				FruitsthumbList.get(i).setPosition(getX(180), getY(27));
			}
			else if (i == 2 || i == 5 || i == 8 || i == 11)
			{
				FruitsthumbList.get(i).setPosition(getX(310), getY(27));
			}
		}
	}

	/**
	 * Adds 5 to the Score field for each of ten Settings entries that is not null, then raises any
	 * total below 11 to 10. Example: starting from 0 with bg, plate and topi set, the total is 15.
	 * With nothing set it would be 0, so it becomes 10. The result is also stored through
	 * Prefs.setCoins.
	 */
	public int calculatescore()
	{
		if (Settings.bg != null)
		{
			Score += 5;
		}
		if (Settings.plate != null)
		{
			Score += 5;
		}
		if (Settings.fruits != null)
		{
			Score += 5;
		}
		if (Settings.candies != null)
		{
			Score += 5;
		}
		if (Settings.fronti != null)
		{
			Score += 5;
		}
		if (Settings.donuti != null)
		{
			Score += 5;
		}
		if (Settings.edgei != null)
		{
			Score += 5;
		}
		if (Settings.topi != null)
		{
			Score += 5;
		}
		if (Settings.candles != null)
		{
			Score += 5;
		}
		if (Settings.biscuits != null)
		{
			Score += 5;
		}
		if (Score < 11)
		{
			Score = 10;
		}
		// isRated is the flag every editing handler checks. From this point, page arrows and the
		// next button ignore taps.
		isRated = true;
		Prefs.setCoins(Score);
		return Score;
	}

	public void showundo()
	{
		undo.setVisible(true);
		scene.registerTouchArea(undo);
	}

	/**
	 * The tiled region splits the image into col by rows frames. The sharing buttons use 1 by 2
	 * for their normal and pressed tiles.
	 */
	public TiledTextureRegion get_Animated_Sprite(int width, int height,
			String name, int col, int rows)
	{
		BitmapTextureAtlas bigTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				bigTex, this, name, 0, 0, col, rows);
	}

	public ITextureRegion get_Sprite(int width, int height, String name)
	{
		BitmapTextureAtlas bigTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigTex,
				this, name, 0, 0);
	}

	/**
	 * The three buttons register their touch areas when attached and unregister when detached.
	 * Their touch state therefore follows the bar's children, not the registration calls in
	 * loadscene.
	 */
	public void initSharingButtons()
	{
		Eat = new AnimatedSprite(getX(30), getY(40), get_Animated_Sprite(80,
				153, "Decoration Scene/sharing/eat.png", 1, 2),
				this.getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{

					this.setCurrentTileIndex(1);
					if (Settings.SoundsEnable)
					{
						click.play();
					}
				}
				else if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					this.setCurrentTileIndex(0);
					// The file number is read again here, so the eating flow writes to a name that
					// may differ from the one set in loadres.
					Integer fileNumber = Prefs.getFileName();
					Settings.EatingBg = fileNumber.toString() + ".png";
					fileName = "icecake" + fileNumber.toString() + ".png";
					TakeScreenShotForEating(FilePathTemp + fileName,
							"Please Wait...");
					// The button stops taking touches after one tap, so a second tap cannot start
					// another pair of captures. A failed capture makes it touchable again.
					scene.unregisterTouchArea(this);
				}
				return true;
			}

			@Override
			public void onAttached()
			{

				scene.registerTouchArea(this);
			}

			@Override
			public void onDetached()
			{
				scene.unregisterTouchArea(this);
			}
		};
		Wallpaper = new AnimatedSprite(getX(165), getY(40), get_Animated_Sprite(
				80, 153, "Decoration Scene/sharing/wallpaper.png", 1, 2),
				this.getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{

					this.setCurrentTileIndex(1);
					if (Settings.SoundsEnable)
					{
						click.play();
					}
				}
				else if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					this.setCurrentTileIndex(0);

					TakeScreenShot(FilePathTemp + fileName,
							"Please wait for a while.", true);

				}
				return true;
			}

			@Override
			public void onAttached()
			{

				scene.registerTouchArea(this);
			}

			@Override
			public void onDetached()
			{
				scene.unregisterTouchArea(this);
			}
		};
		Share = new AnimatedSprite(getX(297), getY(40), get_Animated_Sprite(80,
				153, "Decoration Scene/sharing/share.png", 1, 2),
				this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{

					this.setCurrentTileIndex(1);
					if (Settings.SoundsEnable)
					{
						click.play();
					}
				}
				else if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					this.setCurrentTileIndex(0);

					// temp keeps the name the capture is writing to, because the success callback
					// replaces fileName with a new name.
					String temp = fileName;

					TakeScreenShot(FilePathTemp + fileName, "Please wait.",
							false);
					OpenSharing(FilePathTemp + temp);
				}
				return true;
			}

			@Override
			public void onAttached()
			{

				scene.registerTouchArea(this);
			}

			@Override
			public void onDetached()
			{
				scene.unregisterTouchArea(this);
			}
		};
		seticingsizepositions(Eat);
		seticingsizepositions(Share);
		seticingsizepositions(Wallpaper);
	}

	/**
	 * First of two eating captures. The bar is not hidden, so this frame includes it. On success
	 * it hides the cake and every placed item marked eatable, then starts the second capture two
	 * seconds later. On failure it restores what it hid and makes Eat touchable again.
	 */
	public void TakeScreenShotForEating(String FileName, String msg)
	{

		scr.capture(CAMERA_WIDTH, CAMERA_HEIGHT, FileName,
				new ScreenCapture.IScreenCaptureCallback()
				{
					@Override
					public void onScreenCaptured(final String pFilePath)
					{
						Integer fileNumber = Prefs.getFileName();
						Settings.MainBg = fileNumber.toString() + ".png";
						fileName = "icecake" + fileNumber.toString() + ".png";
						cake.setVisible(false);
						for (int i = 0; i < MovingLayer.getChildCount(); i++)
						{
							// The cast assumes that every child of MovingLayer is an AddedItems,
							// which holds because the add methods attach only those.
							if (((AddedItems) MovingLayer.getChildByIndex(i)).isEatable)
							{
								MovingLayer.getChildByIndex(i).setVisible(false);
							}
						}

						// The two-second wait gives the hidden cake and items time to leave the
						// drawn frame before the second capture.
						TimerHandler tmx = new TimerHandler(2,
								new ITimerCallback()
								{

									@Override
									public void onTimePassed(
											TimerHandler pTimerHandler)
									{
										TakeScreenShotForEating2(FilePathTemp
												+ fileName, "Please Wait...");
									}
								});
						scene.registerUpdateHandler(tmx);

					}

					@Override
					public void onScreenCaptureFailed(final String pFilePath,
							final Exception pException)
					{
						MakeToast("Unable to process this time. Please try again later.");
						bar.setVisible(true);
						cake.setVisible(true);
						scene.registerTouchArea(Eat);

					}
				});
	}

	/**
	 * Second eating capture, taken with the bar hidden, so it shows the scene without the cake,
	 * the eatable items or the bar. Success closes this activity and opens Eating. Failure shows
	 * the bar again and makes Eat touchable again.
	 */
	public void TakeScreenShotForEating2(String FileName, String msg)
	{
		bar.setVisible(false);
		MakeToast(msg);
		scr2.capture(CAMERA_WIDTH, CAMERA_HEIGHT, FileName,
				new ScreenCapture.IScreenCaptureCallback()
				{
					@Override
					public void onScreenCaptured(final String pFilePath)
					{
						Integer fileNumber = Prefs.getFileName();
						fileName = "pancake" + fileNumber.toString() + ".png";
						finish();
						startActivity(new Intent(DecorationActivity3.this,
								Eating.class));
					}

					@Override
					public void onScreenCaptureFailed(final String pFilePath,
							final Exception pException)
					{
						MakeToast("Unable to process this time. Please try again later.");
						bar.setVisible(true);
						scene.registerTouchArea(Eat);

					}
				});
	}

	/**
	 * Hides the bar so it is not in the image, then captures the whole camera area to FileName. On
	 * success it can decode that same file and set it as the system wallpaper. The bar is shown
	 * again on both success and failure.
	 */
	public void TakeScreenShot(final String FileName, final String msg,
			final boolean isWallpaper)
	{
		bar.setVisible(false);
		scr.capture(CAMERA_WIDTH, CAMERA_HEIGHT, FileName,
				new ScreenCapture.IScreenCaptureCallback()
				{
					@Override
					public void onScreenCaptured(final String pFilePath)
					{
						Integer fileNumber = Prefs.getFileName();
						fileName = "pancake" + fileNumber.toString() + ".png";
						MakeToast(msg);
						if (isWallpaper)
						{
							try
							{

								// Reads back the file the capture has just written, so the
								// wallpaper is exactly the saved image.
								getApplicationContext().setWallpaper(
										BitmapFactory.decodeFile(FileName));

								MakeToast("Wallpaper has been set.");

							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
						bar.setVisible(true);
					}

					@Override
					public void onScreenCaptureFailed(final String pFilePath,
							final Exception pException)
					{
						MakeToast("Unable to process this time. Please try again later.");
						bar.setVisible(true);

					}
				});
	}

	/**
	 * scr serves the first eating capture, the wallpaper and the share capture. scr2 serves only
	 * the second eating capture.
	 */
	private ScreenCapture scr, scr2;
	String PathName;

	void PosttoWall(String s)
	{
		PathName = s;
		myHandler.sendEmptyMessage(1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Sends the image as a file URI to a chooser titled "Share Image". The receiving app reads the
	 * file from the temp folder.
	 */
	void OpenSharing(String FilePath)
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + FilePath));
		startActivity(Intent.createChooser(share, "Share Image"));
	}

	MoveYModifier nextMoveyModifier;

	/**
	 * Unlike the one-argument get_Sprite_region, this overload sizes the atlas to the given width
	 * and height.
	 */
	public ITextureRegion get_Sprite_region(int width, int height, String name)
	{
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.DEFAULT);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex,
				this, name, 0, 0);
	}

	@Override
	protected void onResume()
	{
		// The lists are null until loadscene has run, so this work waits until after a pause. The
		// catch also covers a resume that comes before the scene exists.
		if (resume_counter > 0)
		{
			try
			{
				if (Settings.MusicEnable)
				{
					bgMusic.resume();
					bgMusic.setLooping(true);
				}
				for (int i = 0; i < CandlesthumbList.size(); i++)
				{
					// Prefs is read once for each thumbnail. When unlock-all is set for a
					// category, every thumbnail in it gets its onResume call.
					if (Prefs.getUnlockAllCandles())
					{
						CandlesthumbList.get(i).onResume();
					}

				}
				for (int i = 0; i < FruitsthumbList.size(); i++)
				{
					if (Prefs.getunlockAllFruits())
					{
						FruitsthumbList.get(i).onResume();
					}

				}
				for (int i = 0; i < CandiesthumbList.size(); i++)
				{
					if (Prefs.getUnlockAllCandies())
					{
						CandiesthumbList.get(i).onResume();
					}

				}
				for (int i = 0; i < BiscuitsthumbList.size(); i++)
				{
					if (Prefs.getUnlockAllBiscuit())
					{
						BiscuitsthumbList.get(i).onResume();
					}

				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		super.onResume();
		TenlogixAds.onResume(this);
	}

	@Override
	protected void onPause()
	{
		// Counted before anything else, so the next onResume knows a pause has happened even if
		// pausing the music throws.
		resume_counter++;
		try
		{
			if (Settings.MusicEnable)
			{
				this.bgMusic.pause();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		super.onPause();
		TenlogixAds.onPause(this);
	}

	@Override
	public void onStart()
	{
		// Starts the analytics session with the ID from Settings and records a page view. onStop
		// ends the session.
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
		super.onStart();
	}

	@Override
	public void onStop()
	{

		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Always consumes the back key, except when exitDialog is still null, before the timer has
		// built the scene. The null access is caught and the method returns false, so the system
		// handles back as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			try
			{

				if (!exitDialog.hasParent())
				{
					// No dialog is shown while the rating overlay bg2 is visible. The key is still
					// consumed there, so back does nothing.
					if (!bg2.isVisible())
					{

						myHandler.sendEmptyMessage(showExitDialogId);

					}
				}

				return true;
			}
			catch (Exception e)
			{
			}
		}
		return false;
	}

	public void MakeDialogs()
	{

		// Built from the timer after loadres, so the dialog's textures load with the rest.
		// onKeyDown depends on this field.
		exitDialog = new MyDialogs(this, mEngine, true);
		exitDialog.setMyBackground(512, 420, "dialogs/mainmenubg.png", 512,
				420);
		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener()
		{
			@Override
			public void onMyClick()
			{
				// Starts the menu and then finishes this activity. Any exception is swallowed, so
				// the dialog stays up if starting the menu fails.
				try
				{
					startActivity(new Intent(DecorationActivity3.this,
							MenuActivity.class));
					DecorationActivity3.this.finish();
				}
				catch (Exception e)
				{
				}

			}
		};
		exitDialog.setMyPositveButton(118, 145, 1, 2, "dialogs/yes.png", 118,
				72, onPositiveButtonClick);
		MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener()
		{
			@Override
			public void onMyClick()
			{
				exitDialog.dismissDialog();

			}
		};
		exitDialog.setMyNegativeButton(118, 145, 1, 2, "dialogs/notnow.png",
				118, 72, onNegativeButtonClick);
	}

	@Override
	protected int getLayoutID()
	{

		// The layout must contain the render surface view named in getRenderSurfaceViewID, which
		// LayoutGameActivity draws the game into.
		return R.layout.topads;
	}

	@Override
	protected int getRenderSurfaceViewID()
	{

		return R.id.xmllayoutRenderSurfaceView;
	}
}

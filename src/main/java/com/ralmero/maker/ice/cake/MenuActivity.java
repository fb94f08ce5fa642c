/*
 * Runs the game's main menu screen on AndEngine inside an Android activity whose layout also holds
 * an ad container. Engine setup sizes the camera to the display and shows a one-sprite loading
 * scene. A one-shot, one-second timer then loads the menu textures and sounds, reads preferences,
 * builds the dialogs and sprites, and switches to the menu scene. Positions are written for a
 * 540x960 design and scaled through getX and getY. Engine-thread code reaches the UI through
 * myHandler messages, and state shared with other screens lives in static Settings fields, above
 * all CommingFromPlay, which chooses between the animated intro and showing the buttons at once.
 */
package com.ralmero.maker.ice.cake;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.ralmero.dynamicads.TenlogixAds;
import com.ralmero.store.Store;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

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
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

public class MenuActivity extends LayoutGameActivity {
	/**
	 * These start at the design size and are replaced by the display size in
	 * onCreateEngineOptions; getX and getY scale against whatever these hold when they are called.
	 */
	static int CAMERA_WIDTH = 540;
	static int CAMERA_HEIGHT = 960;
	/**
	 * Message codes posted to myHandler; handleMessage acts on the toast, rating and daily bonus
	 * codes, and any other code passes straight to the superclass.
	 */
	final static public int showToastId = 0;
	final static public int InitializeChartBoostId = 1;
	final static public int showExitDialogId = 2;
	final static public int showRatingDialogId = 3;
	final static public int showDailyBonusDialogId = 4;
	ImageView adcrossingbtn;
	String AdPlace="MainMenu";
	int backhand;
	int beatertile = 0;
	boolean beating = false;
	RotationModifier logo2RotationModifier;
	MoveYModifier logoyModifier;
	MoveModifier birdmodifier;
	MoveModifier bird2modifier;
	MoveXModifier btnxmodifier;
	MoveXModifier btn2xmodifier;
	MoveYModifier nextMoveyModifier;
	AnimatedSprite loadingDots;
	TimerHandler delayTimer;
	int yaxis;
	Scene LoadingScene;
	Scene scene0;
	AnimatedSprite tenlg,play,sounde,music,store;
	AnimatedSprite lips;
	Sprite loadingText,cake,bg,wbg;
	Sprite loadingBackground;Sprite bg2;
	Settings cxt;
	Music bgMusic;
	Sound oil;
	Sound sugar;
	Sound add;
	Sound pour;
	Sound beater;
	Sound mixture;
	Sound click;
	private Sound mollyspeech;
	BuildableBitmapTextureAtlas eyesa,eyes2a,flamea,lipsa,lips2a,playa,storea,pca,musica,soundea,tenlgxa;
	BuildableBitmapTextureAtlas loadingDotsAtlas;
	TiledTextureRegion eyestr,eyes2tr,lips2tr,lipstr,playtr,storetr,pctr,musictr,soundetr,tenlgxtr,flametr;
	ITiledTextureRegion loadingDotsRegion;
	BitmapTextureAtlas caket,loadingBackgroundTexture,logot,bgt,bg2t,loadingTextTexture;
	ITextureRegion loadingBackgroundRegion,logotr,bgtr,bg2tr,loadingTextRegion;
	ITextureRegion caketr;

	/**
	 * Shared statics: loadscene creates them, and the daily bonus case and the dialog listeners
	 * pause and resume them.
	 */
	static AnimatedSprite eyes, eyes2, flame, lips2;
	static Sprite logo;
	/**
	 * Upper bound of the play button's pulse; it is 1.2 normally and 1.0 while the daily bonus
	 * dialog is up, which shrinks the pulse to a flicker around full size.
	 */
	static double grow = 1.2;
	static RotationModifier logoRotationModifier;
	static float x, y;

	public MyDialogs exitDialog, ratingDialog, dailyBonusDialog;

	AlphaModifier flowerModifier;
	IEntityModifier.IEntityModifierListener listener;
	Handler myHandler;
	Vibrator myvibrator;

	/**
	 * Current scale and direction of the play button pulse, stepped by 0.01 per frame in its
	 * onManagedUpdate.
	 */
	private boolean PlayGrowing;
	private float PlayScale = (float) 0.9;
	FrameLayout adsLayout;
	/**
	 * Sets up the ads library, then looks up the ad container and its close button in the layout
	 * named by getLayoutID, which super.onCreate has already set as content view, and hands both
	 * to the ads library.
	 */
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		TenlogixAds.enableAds(true, true, true, true, true, true, false, true);
		TenlogixAds.initTenlogixAds(getApplicationContext(), "Tenlogix", false,
				TenlogixAds.ScreenOrientation_Portrait);

		adsLayout = (FrameLayout) findViewById(R.id.adslayout);
		adcrossingbtn = (ImageView) findViewById(R.id.adcrossingbtn);
		
		/* Time handler */
		delayHandler = new Handler();
		
		// Each tap hides the close button and the ad container together and posts one delayed
		// restore, so both come back as a pair.
		adcrossingbtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				adcrossingbtn.setVisibility(View.INVISIBLE);
				adsLayout.setVisibility(View.INVISIBLE);
				delayHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						adcrossingbtn.setVisibility(View.VISIBLE);
						adsLayout.setVisibility(View.VISIBLE);
					}
				}, 3000);
			}
		});
		
		TenlogixAds.onCreate(this,adsLayout,AdPlace,adcrossingbtn);
	}

	Handler delayHandler; // Shows the hidden ads again after 3 seconds.

	@Override
	protected int getLayoutID() {
		return R.layout.topads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	/**
	 * Sizes the camera to the real display in pixels, so the 540x960 defaults only affect code
	 * that runs before this. The sizes are copied to Settings for the rest of the program, and
	 * myHandler is created here to receive messages from engine callbacks.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		CAMERA_HEIGHT = displayMetrics.heightPixels;
		CAMERA_WIDTH = displayMetrics.widthPixels;
		Settings.CameraHeight = CAMERA_HEIGHT;
		Settings.CameraWidth = CAMERA_WIDTH;

		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions EO = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);

		myvibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// Messages are handled on the looper of the thread that created this handler, not on the
		// engine's update thread that sends most of them.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case showToastId:
					// The text is read from the message field when this runs, so it is whatever
					// MakeToast stored last.
					Toast.makeText(MenuActivity.this, message, Toast.LENGTH_SHORT).show();
					break;
				case showRatingDialogId:
					// Only users who have not rated see the rating dialog; everyone else gets an
					// interstitial instead.
					if (!Prefs.getRating()) {
						ratingDialog.showDialog();
					} else
						TenlogixAds.getInterestitial(AdPlace, MenuActivity.this);
					break;
				case showDailyBonusDialogId:
					// While the bonus dialog is up, the cake's animations are paused, the eyes
					// reset to their first frame, the play pulse is flattened through grow and the
					// logo swing set to zero degrees; the dialog's OK button restores these.
					dailyBonusDialog.showDialog();
					eyes2.PauseAnimation();
					eyes2.setCurrentTileIndex(0);
					lips2.PauseAnimation();
					grow = 1.0;
					flame.PauseAnimation();
					Settings.logomodifier = 0;
					break;
				}
				super.handleMessage(msg);
			}
		};

		return EO;
	}

	/**
	 * Loads only the loading-screen background here, so the engine can show the loading scene at
	 * once; every menu asset is loaded later by the timer in onPopulateScene.
	 */
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		loadingBackgroundTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingBackgroundTexture, this, "Load.png", 0, 0);
		loadingBackgroundTexture.load();
		
		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// The loading scene is the first scene the engine shows; scene0 replaces it once the timer
		// fires.
		LoadingScene();
		myHandler.sendEmptyMessage(InitializeChartBoostId);
		pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);

	}

	/**
	 * Returns right after registering a one-second TimerHandler; without auto reset it fires once,
	 * and its callback does all the heavy loading while the loading scene is on screen.
	 */
	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		mEngine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// scene0 must exist before loadres, whose intro listener attaches the cake to it,
				// and before loadscene attaches the sprites.
				scene0=new Scene();
				
				loadres();
				// Preferences are read before loadscene because the sound and music buttons take
				// their starting tile from Settings.SoundsEnable and Settings.MusicEnable.
				Prefs.InitializePrefs(MenuActivity.this);
				Settings.SoundsEnable = Prefs.getSounds();
				Settings.MusicEnable = Prefs.getMusic();
				MakeDialogs();
				loadscene();
				// The loading sprite belongs to LoadingScene, which is no longer shown after the
				// switch below.
				loadingBackground.detachSelf();
				// startMenuAnimations registers its update handler on mEngine.getScene(), so the scene
				// must already be scene0 when it is called.
				mEngine.setScene(scene0);
				startMenuAnimations();
				try {
					// The exception is caught and printed so a released music object does not
					// abort the rest of this callback, including the daily bonus and rating
					// checks.
					if (Settings.MusicEnable == true) 
					{
						bgMusic.play();
						bgMusic.setLooping(true);
					}
				} catch (SoundReleasedException e) {
					e.printStackTrace();
				}
				// The date is kept as yyyy/MM/dd text; when it differs from the stored one,
				// today's is saved first and then the bonus dialog requested, so a second launch
				// on the same day finds a match and skips it.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
				Date date = new Date();
				String ActualDate=dateFormat.format(date);
				if(!Prefs.getDate().equalsIgnoreCase(ActualDate))
				{
					Prefs.setDate(ActualDate);
					myHandler.sendEmptyMessage(showDailyBonusDialogId);
				}
				// After a round of play, a user who has not rated is prompted on each return to
				// the menu while CommingFromPlay stays true.
				if (Settings.CommingFromPlay == true && !Prefs.getRating())
					myHandler.sendEmptyMessage(showRatingDialogId);
			}

		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	// Scales a coordinate from the 540x960 design size to the actual camera size.
	public static float getX(float value) {
	    // Example: a value of 270 on a 1080-pixel-wide camera gives 270/540*100 = 50 percent, and
	    // 50/100*1080 = 540 pixels; the static x is overwritten on each call.
	    x = (value / 540) * 100;
	    return (x / 100) * CAMERA_WIDTH;
	}
	/**
	 * Same as getX against the 960 design height; for example getY(735) on a 1920-pixel-high
	 * camera gives 735/960*100 = 76.5625 percent, which is 1470 pixels.
	 */
	public static float getY(float value) {
	    y = (value / 960) * 100;
	    return (y / 100) * CAMERA_HEIGHT;
	}
	/**
	 * Creates every menu texture, music and sound, and builds the intro modifier the logo will
	 * run. Plain atlases are loaded directly, while each buildable atlas must be built by
	 * BlackPawnTextureAtlasBuilder before load so its tiled regions get positions; a build failure
	 * is logged and leaves that atlas unloaded.
	 */
	public void loadres()
	{
		
	bgt = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	bgtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgt, this,
					"Menu Scene/bg.png", 0, 0);
	
	bg2t = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	bg2tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bg2t, this,
					"Menu Scene/bg2.png", 0, 0);

	logot = new BitmapTextureAtlas(getTextureManager(), 512, 256,
			TextureOptions.DEFAULT);
	logotr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(logot, this,
					"Menu Scene/logo.png", 0, 0);
	// Tiled regions take columns then rows, so 1, 2 gives two frames and 2, 2 gives four.
	eyes2a = new BuildableBitmapTextureAtlas(getTextureManager(), 128, 200, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	eyes2tr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(eyes2a, this,
			"Menu Scene/eyes.png", 1, 2);
	
	flamea = new BuildableBitmapTextureAtlas(getTextureManager(), 128, 200, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	flametr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(flamea,this,
			"Menu Scene/flame.png",2,2);
	
	lipsa = new BuildableBitmapTextureAtlas(getTextureManager(), 128, 200, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	lipstr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(lipsa,this,
			"Menu Scene/lips.png",2,2);
	
	lips2a = new BuildableBitmapTextureAtlas(getTextureManager(), 64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	lips2tr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(lips2a,this,
			"Menu Scene/lips2.png",1,2);
	
	playa = new BuildableBitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	playtr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(playa, this,
			"Menu Scene/play.png", 1, 2);

	storea = new BuildableBitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	storetr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(storea, this,
			"Menu Scene/store.png", 1, 2);
	
	soundea = new BuildableBitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	soundetr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(soundea,this,
			"Menu Scene/sounde.png",1,2);
	
	musica = new BuildableBitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	musictr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(musica,this,
			"Menu Scene/music.png",1,2);
	
	tenlgxa = new BuildableBitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	tenlgxtr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tenlgxa,this,
			"Menu Scene/tenlg.png",1,2);
	
	pca = new BuildableBitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	pctr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(pca,this,
			"Menu Scene/pc.png",1,2);
	
	caket = new BitmapTextureAtlas(getTextureManager(),600,600, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	caketr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(caket,this,
						"Menu Scene/cake.png",0,0);
	
	// The music and sound factories resolve asset names against mfx/ from here on.
	MusicFactory.setAssetBasePath("mfx/");
			
	bgt.load();
	bg2t.load();
	logot.load();
	caket.load();
	
	try {
		bgMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "main bg.ogg");
	} catch (IOException e) {
		Debug.e(e);
	}
	try {
		// The builder arguments are border spacing, source spacing and source padding; one pixel
		// of padding around each source keeps neighbouring frames from bleeding into each other
		// under bilinear filtering.
		playa.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		playa.load();
	} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		Debug.e(e);
	}
	
	try {
		tenlgxa.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		tenlgxa.load();
	} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		Debug.e(e);
	}
	
	try {
		eyes2a.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		eyes2a.load();
	} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		Debug.e(e);
	}
	
	try {
		lipsa.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		lipsa.load();
	} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		Debug.e(e);
	}
	
	try {
		lips2a.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		lips2a.load();
	} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		Debug.e(e);
	}
	
	try {
		flamea.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		flamea.load();
	} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		Debug.e(e);
	}
	
	try {
		pca.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		pca.load();
	} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		Debug.e(e);
	}
	
	try {
		storea.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		storea.load();
	} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		Debug.e(e);
	}
	
	try {
		musica.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		musica.load();
	} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		Debug.e(e);
	}
	
	try {
		soundea.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		soundea.load();
	} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		Debug.e(e);
	}
	SoundFactory.setAssetBasePath("mfx/");
	try {
		// Both sounds share one try, so if creating click throws, mollyspeech is never created.
		click = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
				"btnclick.ogg");
		mollyspeech = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
				"mollystart.ogg");
	} catch (final IOException e) {
		Debug.e(e);
	}
	
	// Drops the logo from 400 design pixels above the top to its resting place over 3 seconds; the
	// listener chains the rest of the intro.
	logoyModifier = new MoveYModifier(3, getY(-400), getY(0),
			new IEntityModifier.IEntityModifierListener() {

				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier,
						IEntity pItem) {
	                    // The cake is attached only when the drop starts, and it fades from half
	                    // to full alpha over 2 seconds.
	                    scene0.attachChild(cake);
	            cake.setAlpha(0.5f);
	            cake.registerEntityModifier(new AlphaModifier(2, 0.5f, 1f));
	                    
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,
						IEntity pItem) {
					// logoRotationModifier is built by the update handler that startMenuAnimations
					// registers. The 3 s drop makes sure it exists before this point.
					logo.registerEntityModifier(logoRotationModifier);
					// lips2 plays at 300 ms per frame, then the four-frame lips sheet at 120 ms
					// per frame, and only when lips finishes are the buttons attached and made
					// touchable, so they cannot be pressed during the intro.
					lips2.animate(300, 0, new AnimatedSprite.IAnimationListener() {
						@Override
						public void onAnimationStarted(
								AnimatedSprite pAnimatedSprite,
								int pInitialLoopCount) {
						}

						@Override
						public void onAnimationLoopFinished(
								AnimatedSprite pAnimatedSprite,
								int pRemainingLoopCount, int pInitialLoopCount) {
						}

						@Override
						public void onAnimationFrameChanged(
								AnimatedSprite pAnimatedSprite,
								int pOldFrameIndex, int pNewFrameIndex) {
						}

						@Override
						public void onAnimationFinished(
								AnimatedSprite pAnimatedSprite) {
							lips.setVisible(true);
							lips.animate(120, 1, new AnimatedSprite.IAnimationListener() {
								@Override
								public void onAnimationStarted(
										AnimatedSprite pAnimatedSprite,
										int pInitialLoopCount) {
								}

								@Override
								public void onAnimationLoopFinished(
										AnimatedSprite pAnimatedSprite,
										int pRemainingLoopCount, int pInitialLoopCount) {
								}

								@Override
								public void onAnimationFrameChanged(
										AnimatedSprite pAnimatedSprite,
										int pOldFrameIndex, int pNewFrameIndex) {
								}

								@Override
								public void onAnimationFinished(
										AnimatedSprite pAnimatedSprite) {
									lips.setVisible(false);

									// Keep this list in step with the CommingFromPlay branch in
									// startMenuAnimations, which attaches the same buttons without
									// the intro.
									scene0.attachChild(play);
									scene0.attachChild(sounde);
									scene0.attachChild(music);
									scene0.attachChild(tenlg);
									scene0.attachChild(store);
									
									scene0.registerTouchArea(play);
									scene0.registerTouchArea(sounde);
									scene0.registerTouchArea(music);
									scene0.registerTouchArea(store);
									scene0.registerTouchArea(tenlg);
									
									
									// After the intro, lips2 loops slowly at 1200 ms per frame for
									// as long as the menu is shown.
									lips2.setVisible(true);
									lips2.animate(1200, true);
								}
							});
						}
					});
				}
			});
	}
	/**
	 * Creates all menu sprites at design coordinates converted by getX and getY, scales their
	 * sizes and attaches the backgrounds, logo and face parts. The cake and the buttons are
	 * attached later by the intro or by startMenuAnimations, so loadscene must run before
	 * startMenuAnimations.
	 */
	public void loadscene()
	{
		bg = new Sprite(getX(0), getY(0), bgtr, getVertexBufferObjectManager());
		bg2 = new Sprite(getX(0), getY(0), bg2tr, getVertexBufferObjectManager());
		cake = new Sprite(getX(0), getY(245), caketr,
				getVertexBufferObjectManager());
		logo = new Sprite(getX(30), getY(0), logotr,
				getVertexBufferObjectManager());
		eyes2 = new AnimatedSprite(getX(70), getY(172), eyes2tr,
				getVertexBufferObjectManager());
		lips = new AnimatedSprite(getX(108), getY(226), lipstr,
				getVertexBufferObjectManager());
		lips2 = new AnimatedSprite(getX(108), getY(226), lips2tr,
				getVertexBufferObjectManager());
		flame = new AnimatedSprite(getX(293), getY(-27), flametr,
				getVertexBufferObjectManager());
		// The play button pulses continuously and on release ends this menu and opens
		// MixingActivity; CommingFromPlay set here makes the next menu skip the intro and allows
		// the rating prompt.
		play = new AnimatedSprite(getX(190), getY(735), playtr,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					backhand = 1;
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Settings.CommingFromPlay = true;
					Settings.dialogs = 0;
					setCurrentTileIndex(0);
					// finish comes before startActivity, so this menu does not stay behind the new
					// activity.
					finish();
					Intent i = new Intent(getBaseContext(), MixingActivity.class);
					startActivity(i);
					FlurryAgent.logEvent("play");
				}
				return true;
			}
			// Pulses the play button between its minimum and maximum scale.
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// With PlayScale starting at 0.9, it grows by 0.01 per frame until it passes grow,
				// then shrinks until it drops under 1, settling into a swing of about 1.0 to 1.2.
				// The pace follows the frame rate, since pSecondsElapsed is not used.
				if (PlayScale < 1)
					PlayGrowing = true;
				else if (PlayScale > grow)
					PlayGrowing = false;

				if (PlayGrowing == false)
					PlayScale -= 0.01;
				else
					PlayScale += 0.01;
				setScale(PlayScale);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		sounde = new AnimatedSprite(getX(370), getY(750), soundetr,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Tile 0 shows sound on and tile 1 shows it off, the same mapping applied when the
				// button is created below.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (Settings.SoundsEnable == false) {
						// The click plays while sound is being turned on, giving feedback even
						// though SoundsEnable is still false at that moment.
						click.play();
						sounde.setCurrentTileIndex(0);
						Settings.SoundsEnable = true;
						Prefs.setSounds(true);
					} else {
						setCurrentTileIndex(1);
						Settings.SoundsEnable = false;
						Prefs.setSounds(false);
					}
					FlurryAgent.logEvent("soundeffects");
				}
				return true;
			}
		};
		if (Settings.SoundsEnable == false) {
			sounde.setCurrentTileIndex(1);
		}
		music = new AnimatedSprite(getX(20), getY(750), musictr,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (Settings.SoundsEnable == true) {
						click.play();
					}
					// Turning music back on calls play rather than resume; any error from play is
					// printed and ignored.
					if (Settings.MusicEnable == false) {
						music.setCurrentTileIndex(0);
						Settings.MusicEnable = true;
						Prefs.setMusic(true);
						try {
							bgMusic.play();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					} else {
						setCurrentTileIndex(1);
						Settings.MusicEnable = false;
						Prefs.setMusic(false);
						bgMusic.pause();
					}
					
					FlurryAgent.logEvent("music");
				}
				return true;
			}
		};
		if (Settings.MusicEnable == false) {
			music.setCurrentTileIndex(1);
		}
		store = new AnimatedSprite(getX(190), getY(840), storetr,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// The store button and the link button below both show tile 1 while pressed and go
				// back to tile 0 on release before opening their target.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(0);
					if(Settings.SoundsEnable == true) {
						click.play();
					}
					FlurryAgent.logEvent("store", true);
					startActivity( new Intent(MenuActivity.this, Store.class));
				}
				return true;
			}
		};

		tenlg = new AnimatedSprite(getX(370), getY(840), tenlgxtr,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				}
				// On release, opens the fixed store listing URL with ACTION_VIEW, leaving the
				// choice of app to the system.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					setCurrentTileIndex(0);
					if (Settings.SoundsEnable == true) {
						click.play();
					}
					FlurryAgent.logEvent("tenlogix games");
					String url = "https://play.google.com/store/apps/developer?id=Tenlogix+Games";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);

				}
				return true;
			}
		};

		// Backgrounds stretch to the whole camera, while every other sprite's texture size is
		// treated as design pixels and scaled, so a 256-pixel-wide button on a 1080-pixel camera
		// becomes getX(256) = 512 pixels wide.
		bg.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
	    bg2.setSize(CAMERA_WIDTH,CAMERA_HEIGHT);
	    cake.setSize(getX(cake.getWidth()),getY(cake.getHeight()));
	    lips.setSize(getX(lips.getWidth()),getY(lips.getHeight()));
	    lips2.setSize(getX(lips2.getWidth()),getY(lips2.getHeight()));
	    logo.setSize(getX(logo.getWidth()),getY(logo.getHeight()));
	    eyes2.setSize(getX(eyes2.getWidth()),getY(eyes2.getHeight()));
	    flame.setSize(getX(flame.getWidth()),getY(flame.getHeight()));
	    play.setSize(getX(play.getWidth()),getY(play.getHeight()));
	    sounde.setSize(getX(sounde.getWidth()),getY(sounde.getHeight()));
	    music.setSize(getX(music.getWidth()),getY(music.getHeight()));
	    tenlg.setSize(getX(tenlg.getWidth()),getY(tenlg.getHeight()));
	    store.setSize(getX(store.getWidth()),getY(store.getHeight()));

		scene0.attachChild(bg);
		scene0.attachChild(bg2);
		// bg2 is attached above bg but hidden by zero alpha.
		bg2.setAlpha(0f);

		Settings.dialogs = 1;

		scene0.attachChild(logo);
		// The face parts are children of cake, so they move with it and are drawn only once cake
		// itself is attached.
		cake.attachChild(eyes2);
		cake.attachChild(lips2);
		cake.attachChild(lips);

		// lips stays hidden until the intro plays it once.
		lips.setVisible(false);
		cake.attachChild(flame);

		eyes2.animate(450, true);
		flame.animate(320, true);
		
		// Requests an interstitial each time the menu scene is built.
		TenlogixAds.getInterestitial(AdPlace,this);
	}
	/**
	 * Builds the scene shown while the menu loads: the background from onCreateResources,
	 * stretched to the camera size stored in Settings.
	 */
	public void LoadingScene()
	{
	    LoadingScene = new Scene();
	    
	    loadingBackground = new Sprite(getX(0), getY(0), loadingBackgroundRegion,
						getVertexBufferObjectManager());
	    loadingBackground.setSize(Settings.CameraWidth,Settings.CameraHeight);
	    LoadingScene.attachChild(loadingBackground);
	}
	/**
	 * Starts the logo drop intro on a fresh start, or on a return from play attaches the cake and
	 * buttons at once with lips2 already looping. It then adds a per-frame handler to the current
	 * scene that rebuilds the two logo swing modifiers from Settings.logomodifier.
	 */
	public void startMenuAnimations()
	{
		if (!Settings.CommingFromPlay) {
			logo.registerEntityModifier(logoyModifier);
		} 
		else 
		{
			scene0.attachChild(cake);
			
			scene0.attachChild(play);
			scene0.attachChild(sounde);
			scene0.attachChild(music);
			scene0.attachChild(tenlg);
			scene0.attachChild(store);
			
			scene0.registerTouchArea(play);
			scene0.registerTouchArea(sounde);
			scene0.registerTouchArea(music);
			scene0.registerTouchArea(store);
			scene0.registerTouchArea(tenlg);
			
			lips2.setVisible(true);
			lips2.animate(1200, true);
		}
		mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Both modifiers are rebuilt every frame, so whichever is registered next uses the
				// angle in Settings.logomodifier at that moment; with 4 the logo swings from -4 to
				// 4 degrees and back, two seconds each way, and with 0 it holds still.
				logoRotationModifier = new RotationModifier(2, -Settings.logomodifier, Settings.logomodifier,
						new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						// On start, each modifier removes whatever the other field holds at that
						// moment, and on finish it registers the other field's current instance,
						// so the two swings alternate.
						logo.setRotationCenter(getX(240),getY(125));
						logo.unregisterEntityModifier(logo2RotationModifier);
					}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						logo.registerEntityModifier(logo2RotationModifier);
					}
				});
				logo2RotationModifier = new RotationModifier(2, Settings.logomodifier,
						-Settings.logomodifier,
						new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						logo.setRotationCenter(getX(240),getY(125));
						logo.unregisterEntityModifier(logoRotationModifier);
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						logo.registerEntityModifier(logoRotationModifier);
					}
				});
			}
			@Override
			public void reset() {
			}
		});
	}
	/**
	 * Counts pauses; zero means this activity has not been paused yet.
	 */
	int resume_counter;
	/**
	 * Music is first started by the timer in onPopulateScene, so it is resumed here only after an
	 * earlier pause, and only when enabled; any failure is printed and ignored.
	 */
	@Override
	protected void onResume() {
		if (resume_counter > 0) {
			try {
				if (Settings.MusicEnable == true) 
				{
					bgMusic.resume();
					bgMusic.setLooping(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onResume();
		TenlogixAds.onResume(this);
	}

	@Override
	protected void onPause() {
		resume_counter++;
		try {
			if (Settings.MusicEnable == true) 
			{
				bgMusic.pause();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
		TenlogixAds.onPause(this);
	}

	/**
	 * Each time the menu becomes visible, clears the has_ flags and item references listed below
	 * in Settings, so choices from an earlier visit do not carry over, then starts the analytics
	 * session that onStop ends.
	 */
	@Override
	public void onStart() {
		Settings.has_topi = false;
		Settings.has_edgei = false;
		Settings.has_donuti = false;
		Settings.has_fronti = false;
		Settings.has_b = false;
		Settings.has_c = false;
		Settings.has_ca = false;
		Settings.has_bg = false;
		Settings.has_s = false;
		Settings.has_f = false;

		Settings.topi = null;
		Settings.edgei = null;
		Settings.donuti = null;
		Settings.fronti = null;
		Settings.bg = null;
		Settings.plate = null;

		Settings.biscuits = null;
		Settings.candies = null;
		Settings.candles = null;
		Settings.fruits = null;

		Settings.dialogs = 1;

		FlurryAgent.onStartSession(this,Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();

		super.onStart();
	}

	@Override
	public void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}
	
	/**
	 * Back is always consumed and hands off to the ads library's exit ad; every other key returns
	 * false without calling the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK: {
					handled = true;
					TenlogixAds.getExitAd(AdPlace, this);
					break;
				}
			}
			return handled;
	}
	private String message;
	/**
	 * Stores the text and posts showToastId, so a toast can be asked for from the engine thread;
	 * because the handler reads message when it runs, two quick calls both show the later text.
	 */
	public void MakeToast(String Msg) {
		message = Msg;
		myHandler.sendEmptyMessage(showToastId);
	}
	
	/**
	 * Builds the exit, rating and daily bonus dialogs on mEngine, each with a 512x420 background.
	 * The button listeners use the cake sprites only when clicked, which is why this can run
	 * before loadscene creates them.
	 */
	public void MakeDialogs() {
		/* **************** Exit Dialog ******************* */
		exitDialog = new MyDialogs(this, mEngine, true);
		exitDialog.setMyBackground(512, 420, "dialogs/exitbg.png", 512f, 420f);

		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				// Leaving through the exit dialog clears CommingFromPlay before finishing, so the
				// next menu plays the intro again.
				Settings.CommingFromPlay = false;
				finish();
			}
		};
		exitDialog.setMyPositveButton(118, 145, 1, 2, "dialogs/exit.png", 118f, 72f,
				onPositiveButtonClick);

		MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				// Not now restores the full play pulse, the cake animations and a 4-degree logo
				// swing before dismissing.
				grow = 1.2;
				lips2.ResumeAnimation();
				eyes2.ResumeAnimation();
				flame.ResumeAnimation();
				Settings.logomodifier = 4;
				exitDialog.dismissDialog();
			}
		};
		exitDialog.setMyNegativeButton(118, 145, 1, 2, "dialogs/notnow.png", 118f, 72f,
				onNegativeButtonClick);

		MyDialogs.OnMyDialogClickListener onNeutralButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				// Rate marks the app as rated before opening its market page, so later rating
				// prompts turn into interstitials; this button does not dismiss the dialog.
				FlurryAgent.logEvent("Rateus", true);
				String url = "market://details?id=" + getPackageName();
				Prefs.setRating();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				Settings.CommingFromPlay = false;
			}
		};
		exitDialog.setMyNeutralButton(118, 145, 1, 2, "dialogs/rate.png", 118f, 72f, onNeutralButtonClick);

		/* **************** Rating Dialog ******************* */

		ratingDialog = new MyDialogs(this, mEngine, true);
		ratingDialog.setMyBackground(512, 420, "dialogs/ratebg.png", 512f, 420f);

		MyDialogs.OnMyDialogClickListener onRatingPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				FlurryAgent.logEvent("Rateus", true);
				String url = "market://details?id=" + getPackageName();
				Prefs.setRating();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				ratingDialog.dismissDialog();
			}
		};
		ratingDialog.setMyPositveButton(118, 145, 1, 2, "dialogs/likeit.png", 118f, 72f,
				onRatingPositiveButtonClick);

		MyDialogs.OnMyDialogClickListener onRatingNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				// Reporting a bug opens the Feedback activity instead of the market page.
				startActivity( new Intent(MenuActivity.this, Feedback.class) );
				ratingDialog.dismissDialog();
			}
		};
		ratingDialog.setMyNegativeButton(118, 145, 1, 2, "dialogs/bug.png", 118f, 72f,
				onRatingNegativeButtonClick);

		MyDialogs.OnMyDialogClickListener onRatingNeutralButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				// Unlike the exit dialog's Not now, this restores the pulse and the logo swing but
				// does not resume the cake animations.
				grow = 1.2;
				Settings.logomodifier = 4;
				ratingDialog.dismissDialog();
			}
		};
		ratingDialog.setMyNeutralButton(118, 145, 1, 2, "dialogs/notnow.png", 118f, 72f,
				onRatingNeutralButtonClick);
		
		/* **************** Daily Bonus Dialog ******************* */
		dailyBonusDialog = new MyDialogs(this, mEngine, true);
		dailyBonusDialog.setMyBackground(512, 420, "dialogs/dailybonusbg.png", 512f, 420f);

		MyDialogs.OnMyDialogClickListener onBonusPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				grow = 1.2;
				// Collecting the bonus passes 30 to Prefs.setCoins, then restores everything the
				// daily bonus case paused.
				Prefs.setCoins(30);
				eyes2.ResumeAnimation();
				lips2.ResumeAnimation();
				flame.ResumeAnimation();
				Settings.logomodifier = 4;
				dailyBonusDialog.dismissDialog();
			}
		};
		dailyBonusDialog.setMyPositveButton(118, 145, 1, 2, "dialogs/ok.png", 118f, 72f,
				onBonusPositiveButtonClick);
	}
}

/*
 * Runs the cake decoration screen on AndEngine, where the player picks a backdrop and a stand for
 * the decorated cake. A plain loading scene shows first. One second later the textures are loaded
 * and the main scene is built, and it replaces the loading scene. Two category buttons fill a bar
 * with pages of thumbnails, and the next and previous arrows step through those pages. The current
 * page lives in Settings.nexttap and Settings.backtap, and currentselectedbtn picks the category.
 * Coordinates are written for a 540x960 layout and scaled to the screen by getX and getY. Toasts
 * and the exit dialog are posted through myHandler.
 */
package com.ralmero.maker.ice.cake;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.ralmero.dynamicads.TenlogixAds;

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
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

public class DecorationActivity2 extends LayoutGameActivity {
	/**
	 * Message codes for myHandler. handleMessage has cases only for showToastId and
	 * showExitDialogId, so InitializeChartBoostId reaches only super.handleMessage.
	 */
	static final public int showToastId = 0, InitializeChartBoostId = 1, showExitDialogId = 2;
	/**
	 * These start as the 540x960 design size and are replaced with the display's pixel size in
	 * onCreateEngineOptions. Because they are static, every instance shares them.
	 */
	static int CAMERA_WIDTH = 540, CAMERA_HEIGHT = 960;
	String AdPlace="Dressup";
	Sound oilSound, eggs, add, milk, flour, beater, bs, click;
	float percentX, percentY;
	/**
	 * Field initializers run before onCreateEngineOptions, so these use whatever CAMERA_WIDTH
	 * holds at that moment. That is 540 on a first launch, giving 790 and -200 unchanged, or the
	 * width left by an earlier instance.
	 */
	float rightEdgeX = getX(790f), leftEdgeX = getX(-200f);
	/**
	 * itemGrowing and itemScale are shared by every handler that grow() registers.
	 */
	private boolean itemGrowing;
	/**
	 * Counts onPause calls. onResume does its music and unlock work only when this is above zero.
	 */
	int resume_counter;
	private String message;
	TimerHandler delayTimer, mytimer;
	public MyDialogs exitDialog;
	FrameLayout adsLayout;
	ImageView adcrossingbtn;
	private float itemScale = 1f;
	int topIconCount = 10, edgeIconCount = 7, frontIconCount = 10, donutIconCount = 6;
	ITextureRegion grayBackgroundRegion, loadingBackgroundRegion, backgroundRegion, plateRegion, bartr, itoptr,
			iedgetr, ifronttr, idonuttr, backgtr, platesgtr, loadingTextRegion, LockRegion, cakeRegion;
	AnimatedSprite candiesb, candlesb, biscuitsb, fruitsb, platesb, backgroundsb;
	BuildableBitmapTextureAtlas candieba, candlesba, biscuitsba, fruitsba, platesba, backgroundsba;
	TiledTextureRegion candiesbtr, candlesbtr, biscuitsbtr, fruitsbtr, platesbtr, backgroundsbtr;
	BitmapTextureAtlas grayBackgroundTexture, loadingBackgroundTexture, backgroundTexture, plateTexture, cakeTexture,
			barTexture, itopt, iedget, ifrontt, idonutt, backgt, plategt, loadingTextTexture;
	Handler delayHandler;
	boolean has_ca, has_s, has_b, has_c, has_f, has_edgei, has_donuti, has_fronti, has_topi, has_bg;
	int beatertile = 0;
	boolean beating = false;
	/**
	 * Selected category: 0 means none chosen yet, 1 means backgrounds and 2 means plates. The
	 * touch handlers and loaditems branch on it.
	 */
	int currentselectedbtn = 0;
	Vibrator myvibrator;
	Settings settingsRef;
	Handler myHandler;
	Sprite bis, c, ca, bbag1, bbag2, bbag3, bbag4, bbag5, bbag6, bbag7, bbag8, bbag9, bbag10, bbag11, bp1, bp2, bp3,
			bp4, bp5, stand, bar, backg, loadingBackground, backgroundSprite, grayBackground, plate, cake, loadingText;
	Sprite iedge, ifront, idonut, itop, edgei, topi, fronti, donuti;
	AnimatedSprite nextItemButton, nextActivityButton, backButton, previousButton, next, eyes;
	AnimatedSprite iedgeb, ifrontb, itopb, idonutb;
	MoveYModifier nextMoveyModifier;
	BuildableBitmapTextureAtlas nextItemButtonAtlas, nextActivityButtonAtlas, backButtonAtlas, previousButtonAtlas,
			nextAtlas, eyesAtlas;
	BuildableBitmapTextureAtlas iedgeba, ifrontba, itopba, idonutba;
	TiledTextureRegion nextItemButtonRegion, nextActivityButtonRegion, backButtonRegion, previousButtonRegion,
			nextRegion, eyesRegion;
	TiledTextureRegion iedgebtr, ifrontbtr, itopbtr, idonutbtr;
	Scene scene, LoadingScene;
	IEntityModifier.IEntityModifierListener listener;
	/**
	 * Set by checkselectedbuttons. backTapIndex is the last page number and bounds both paging
	 * buttons.
	 */
	int nextTapIndex, backTapIndex;
	Music bgMusic;
	/**
	 * The thumbnail pickers, in display order. onResume walks both lists, and topnext1items and
	 * topnext2items page through the same objects.
	 */
	ArrayList<Backgrounds> mBackgrounds;
	Backgrounds bag1, bag2, bag3, bag4, bag5, bag6, bag7, bag8, bag9, bag10, bag11;
	Plates p1, p2, p3, p4, p5;
	ArrayList<Plates> mPlates;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.topads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Reads the real screen size, so the camera spans the full display and getX/getY map the
		// 540x960 layout onto it.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// The size is stored both in Settings, which LoadingScene reads, and in the static fields,
		// which getX and getY read.
		Settings.CameraHeight = CAMERA_HEIGHT = displaymetrics.heightPixels;
		Settings.CameraWidth = CAMERA_WIDTH = displaymetrics.widthPixels;
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions EO = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Music and sound must be enabled here, before the engine exists, for MusicFactory and
		// SoundFactory to work in loadres.
		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);
		myvibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		Prefs.InitializePrefs(this);
		// A Handler built with no Looper binds to the thread that runs this method. Messages sent
		// from engine callbacks are therefore handled on that thread, where Toast and the dialog
		// are shown.
		myHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case showToastId:
					Toast.makeText(DecorationActivity2.this, message, Toast.LENGTH_SHORT).show();
					break;
				case showExitDialogId:
					exitDialog.showDialog();
					break;

				}

				super.handleMessage(msg);
			}
		};
		return EO;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		// Only the lock icon and the loading backdrop are loaded at this point. Everything else
		// waits for loadres, which runs after the loading scene is on screen.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The lock icon gets its own 128x128 texture, so lock.png must fit within 128x128 pixels.
		LockRegion = get_Sprite_region(128, 128, "lock.png");

		loadingBackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingBackgroundTexture, this,
				"Loading Scene/bgd2.png", 0, 0);
		loadingBackgroundTexture.load();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	// Scales an x coordinate of the 540-wide layout to the screen width.
	public float getX(float a) {
		// Maps a layout x to screen pixels. For example, a = 270 on a 1080-wide screen gives 50
		// percent, and 50 / 100 * 1080 = 540. The intermediate value is also left in percentX.
		percentX = a / 540 * 100;
		return percentX / 100 * CAMERA_WIDTH;
	}

	// Scales a y coordinate of the 960-high layout to the screen height.
	public float getY(float a) {
		// Example: a = 480 on a 1920-high screen gives 50 percent, and 50 / 100 * 1920 = 960. The
		// intermediate value is also left in percentY.
		percentY = a / 960 * 100;
		return percentY / 100 * CAMERA_HEIGHT;
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// The loading scene must exist before it is handed to the engine as the first scene.
		LoadingScene();
		myHandler.sendEmptyMessage(InitializeChartBoostId);
		pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		// The one-second delay lets the loading scene render before the heavy texture work starts.
		// The handler unregisters itself first, so it fires only once.
		mEngine.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				// Order matters here. loadres must finish before loadscene builds sprites from its
				// regions, and the scene must be created first because loadscene attaches to it.
				// MakeDialogs runs before onKeyDown can need exitDialog.
				scene = new Scene();
				loadres();
				Prefs.InitializePrefs(DecorationActivity2.this);
				MakeDialogs();
				loadscene();
				// The loading backdrop is detached before the switch, so the loading scene no
				// longer holds it.
				loadingBackground.detachSelf();
				mEngine.setScene(scene);
				// The category buttons become touchable only now, after every sprite they touch
				// has been built.
				reg3btns();
				if (Settings.MusicEnable) {
					try {
						bgMusic.play();
						bgMusic.setLooping(true);
					} catch (SoundReleasedException exception) {
						exception.printStackTrace();
					}
				}

			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onResume() {
		// A counter of zero means this is the first resume, when bgMusic and the picker lists are
		// not built yet. Any exception in the block, such as a list still unset, is printed and
		// ignored.
		if (resume_counter > 0) {
			try {

				if (Settings.MusicEnable) {
					bgMusic.resume();
					bgMusic.setLooping(true);
				}

				for (int i = 0; i < mBackgrounds.size(); i++) {
					// The unlock preference is checked again for each item. Each picker's onResume
					// runs only while its "unlock all" preference is set.
					if (Prefs.getunlockAllBgs())
						mBackgrounds.get(i).onResume();
				}

				for (int i = 0; i < mPlates.size(); i++) {
					if (Prefs.getUnlockAllPlates())
						mPlates.get(i).onResume();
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
		// Counting here lets the next onResume know the screen was already running.
		resume_counter++;
		try {
			if (Settings.MusicEnable)
				bgMusic.pause();
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onPause();
		TenlogixAds.onPause(this);
	}

	public void loadres() {
		// Plain BitmapTextureAtlas regions sit at (0,0) and are loaded directly below. Each image
		// must fit inside the atlas size given, for example bar.png within 460x160.
		backgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, this, "Decoration Scene/bg.png",
				0, 0);
		plateTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 300, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		plateRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(plateTexture, this,
				"Decoration Scene/plate.png", 0, 0);
		barTexture = new BitmapTextureAtlas(this.getTextureManager(), 460, 160, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bartr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(barTexture, this, "Decoration Scene/bar.png", 0, 0);
		grayBackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		grayBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(grayBackgroundTexture, this,
				"Freezing Scene/bggray.png", 0, 0);

		eyesAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.NEAREST);
		// The eyes image is split into one column and two rows, giving the two frames that
		// eyes.animate cycles.
		eyesRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(eyesAtlas, this, "Freezing Scene/eyes.png", 1,
				2);

		cakeTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.DEFAULT);
		// The cake image path is built from Settings.CakeShapeNo, CakeLayerNo and flavorNo, so
		// each combination needs its own PNG under that folder tree.
		cakeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cakeTexture, this,
				"Decoration Scene/Cakes/" + Settings.CakeShapeNo + "/" + Settings.CakeLayerNo + "/" + Settings.flavorNo + ".png",
				0, 0);

		previousButtonAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 64, 200,
				TextureOptions.NEAREST);
		previousButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(previousButtonAtlas, this,
				"Decoration Scene/btns/bb.png", 1, 2);
		backButtonAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 150, 370, TextureOptions.NEAREST);
		// Back and next-activity buttons have three tiles. Tile 1 is set on release, and tile 2 is
		// the look set by unregbackbtn and unregnextbtn.
		backButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(backButtonAtlas, this,
				"Decoration Scene/btns/back2b.png", 1, 3);
		nextItemButtonAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 64, 200, TextureOptions.NEAREST);
		nextItemButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(nextItemButtonAtlas, this,
				"Decoration Scene/btns/nb.png", 1, 2);
		nextActivityButtonAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 150, 370,
				TextureOptions.NEAREST);
		nextActivityButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(nextActivityButtonAtlas,
				this, "Decoration Scene/btns/next2b.png", 1, 3);
		itopba = new BuildableBitmapTextureAtlas(this.getTextureManager(), 128, 200, TextureOptions.NEAREST);
		platesba = new BuildableBitmapTextureAtlas(this.getTextureManager(), 128, 200, TextureOptions.NEAREST);
		platesbtr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(platesba, this,
				"Decoration Scene/btns/standsb.png", 1, 2);
		backgroundsba = new BuildableBitmapTextureAtlas(this.getTextureManager(), 128, 200, TextureOptions.NEAREST);
		backgroundsbtr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(backgroundsba, this,
				"Decoration Scene/btns/bgb.png", 1, 2);

		backgroundTexture.load();
		plateTexture.load();
		cakeTexture.load();
		barTexture.load();

		grayBackgroundTexture.load();
		try {
			// A buildable atlas must be packed with build before load. BlackPawn places the
			// regions with no border and one pixel of padding. If packing fails, the error is
			// logged and that atlas is never loaded.
			previousButtonAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			previousButtonAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			backButtonAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			backButtonAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			nextItemButtonAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			nextItemButtonAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			nextActivityButtonAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			nextActivityButtonAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			eyesAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			eyesAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			backgroundsba.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			backgroundsba.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			platesba.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			platesba.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		// The modifier moves an entity from layout y 1000 to 720 over 3 seconds. The eyes start
		// animating at 800 ms per frame, looping, when it starts, and `next` becomes touchable
		// only when it finishes.
		nextMoveyModifier = new MoveYModifier(3, getY(1000), getY(720), new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				mEngine.getScene().registerTouchArea(next);
			}

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				eyes.animate(800, true);
			}
		});
		// The base paths must be set before each factory call, because asset names below are
		// resolved against them.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			bgMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "game play.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}

		SoundFactory.setAssetBasePath("mfx/");
		try {
			click = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "btnclick.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	public void LoadingScene() {
		LoadingScene = new Scene();
		// The backdrop is stretched to Settings.CameraWidth and CameraHeight, which
		// onCreateEngineOptions filled in before this runs.
		loadingBackground = new Sprite(getX(0f), getY(0f), loadingBackgroundRegion, getVertexBufferObjectManager());
		loadingBackground.setSize(Settings.CameraWidth, Settings.CameraHeight);
		LoadingScene.attachChild(loadingBackground);
	}

	public void loadscene() {
		// All sprites take layout coordinates through getX/getY, so they keep the same relative
		// place on any screen.
		grayBackground = new Sprite(getX(0f), getY(0f), grayBackgroundRegion, getVertexBufferObjectManager());
		bar = new Sprite(getX(45), getY(100), bartr, getVertexBufferObjectManager());
		cake = new Sprite(getX(70), getY(330), cakeRegion, getVertexBufferObjectManager());
		eyes = new AnimatedSprite(getX(50), getY(88), eyesRegion, getVertexBufferObjectManager());

		// Each full backdrop loads into its own 540x960 texture. Every one is created and loaded
		// up front, whether or not it is ever chosen.
		bbag1 = new Sprite(getX(0), getY(0), get_bigSprite_region(
				"Decoration Scene/bg/2-01.png", 540, 960),
				getVertexBufferObjectManager());
		bbag2 = new Sprite(getX(0), getY(0), get_bigSprite_region(
				"Decoration Scene/bg/3-01.png", 540, 960),
				getVertexBufferObjectManager());
		bbag3 = new Sprite(getX(0), getY(0), get_bigSprite_region(
				"Decoration Scene/bg/4-01.png", 540, 960),
				getVertexBufferObjectManager());
		bbag4 = new Sprite(getX(0), getY(0), get_bigSprite_region(
				"Decoration Scene/bg/5-01.png", 540, 960),
				getVertexBufferObjectManager());
		bbag5 = new Sprite(getX(0), getY(0), get_bigSprite_region(
				"Decoration Scene/bg/6-01.png", 540, 960),
				getVertexBufferObjectManager());
		bbag6 = new Sprite(getX(0), getY(0), get_bigSprite_region(
				"Decoration Scene/bg/7-01.png", 540, 960),
				getVertexBufferObjectManager());
		bbag7 = new Sprite(getX(0), getY(0), get_bigSprite_region(
				"Decoration Scene/bg/8-01.png", 540, 960),
				getVertexBufferObjectManager());
		bbag8 = new Sprite(getX(0), getY(0), get_bigSprite_region(
				"Decoration Scene/bg/9-01.png", 540, 960),
				getVertexBufferObjectManager());
		bbag9 = new Sprite(getX(0), getY(0), get_bigSprite_region(
				"Decoration Scene/bg/10-01.png", 540, 960),
				getVertexBufferObjectManager());
		bbag10 = new Sprite(getX(0), getY(0), get_bigSprite_region(
				"Decoration Scene/bg/11-01.png", 540, 960),
				getVertexBufferObjectManager());
		bbag11 = new Sprite(getX(0), getY(0), get_bigSprite_region(
				"Decoration Scene/bg/12-01.png", 540, 960),
				getVertexBufferObjectManager());
		// The five stand images, each in its own 512x300 texture, all at the same spot where the
		// stand sits under the cake.
		bp1 = new Sprite(getX(12), getY(560), get_bigSprite_region(
				"Decoration Scene/stands/1-01.png", 512, 300),
				getVertexBufferObjectManager());
		bp2 = new Sprite(getX(12), getY(560), get_bigSprite_region(
				"Decoration Scene/stands/2-01.png", 512, 300),
				getVertexBufferObjectManager());
		bp3 = new Sprite(getX(12), getY(560), get_bigSprite_region(
				"Decoration Scene/stands/3-01.png", 512, 300),
				getVertexBufferObjectManager());
		bp4 = new Sprite(getX(12), getY(560), get_bigSprite_region(
				"Decoration Scene/stands/4-01.png", 512, 300),
				getVertexBufferObjectManager());
		bp5 = new Sprite(getX(12), getY(560), get_bigSprite_region(
				"Decoration Scene/stands/5-01.png", 512, 300),
				getVertexBufferObjectManager());

		mBackgrounds = new ArrayList<Backgrounds>();
		// Each picker holds a thumbnail region, its file name and the full-size sprite built
		// above. The file name matches the one getbgs later reads from Settings.bg.
		bag1 = new Backgrounds(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/bgs/2-01.png"),
				getVertexBufferObjectManager(), this, "2-01.png", bbag1);
		bag2 = new Backgrounds(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/bgs/3-01.png"),
				getVertexBufferObjectManager(), this, "3-01.png", bbag2);
		bag3 = new Backgrounds(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/bgs/4-01.png"),
				getVertexBufferObjectManager(), this, "4-01.png", bbag3);
		bag4 = new Backgrounds(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/bgs/5-01.png"),
				getVertexBufferObjectManager(), this, "5-01.png", bbag4);
		bag5 = new Backgrounds(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/bgs/6-01.png"),
				getVertexBufferObjectManager(), this, "6-01.png", bbag5);
		bag6 = new Backgrounds(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/bgs/7-01.png"),
				getVertexBufferObjectManager(), this, "7-01.png", bbag6);
		bag7 = new Backgrounds(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/bgs/8-01.png"),
				getVertexBufferObjectManager(), this, "8-01.png", bbag7);
		bag8 = new Backgrounds(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/bgs/9-01.png"),
				getVertexBufferObjectManager(), this, "9-01.png", bbag8);
		bag9 = new Backgrounds(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/bgs/10-01.png"),
				getVertexBufferObjectManager(), this, "10-01.png", bbag9);
		bag10 = new Backgrounds(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/bgs/11-01.png"),
				getVertexBufferObjectManager(), this, "11-01.png", bbag10);
		bag11 = new Backgrounds(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/bgs/12-01.png"),
				getVertexBufferObjectManager(), this, "12-01.png", bbag11);
		mBackgrounds.add(bag1);
		mBackgrounds.add(bag2);
		mBackgrounds.add(bag3);
		mBackgrounds.add(bag4);
		mBackgrounds.add(bag5);
		mBackgrounds.add(bag6);
		mBackgrounds.add(bag7);
		mBackgrounds.add(bag8);
		mBackgrounds.add(bag9);
		mBackgrounds.add(bag10);
		mBackgrounds.add(bag11);
		mPlates = new ArrayList<Plates>();
		p1 = new Plates(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/stands/1-01.png"),
				getVertexBufferObjectManager(), this, "1-01.png", bp1);
		p2 = new Plates(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/stands/2-01.png"),
				getVertexBufferObjectManager(), this, "2-01.png", bp2);
		p3 = new Plates(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/stands/3-01.png"),
				getVertexBufferObjectManager(), this, "3-01.png", bp3);
		p4 = new Plates(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/stands/4-01.png"),
				getVertexBufferObjectManager(), this, "4-01.png", bp4);
		p5 = new Plates(getX(0), getY(0), get_Sprite_region("Decoration Scene/thumbnails/stands/5-01.png"),
				getVertexBufferObjectManager(), this, "5-01.png", bp5);
		mPlates.add(p1);
		mPlates.add(p2);
		mPlates.add(p3);
		mPlates.add(p4);
		mPlates.add(p5);
		// Backgrounds category button. On press it clears the bar, resets the plates button to its
		// normal tile and selects category 1. On release it resets paging, shows the arrows and
		// the bar, highlights itself with tile 1 and draws the first page.
		backgroundsb = new AnimatedSprite(getX(150), getY(10), backgroundsbtr, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && Settings.SoundsEnable)
					try {
						click.play();
					} catch (final SoundReleasedException e) {
						e.printStackTrace();
					}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Touch areas are unregistered before detachChildren, because the loop reads
					// the bar's children by index and detaching does not unregister them.
					for (int i = 0; i < bar.getChildCount(); i++)
						scene.unregisterTouchArea((Sprite) bar.getChildByIndex(i));
					bar.detachChildren();
					platesb.setCurrentTileIndex(0);
					currentselectedbtn = 1;
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					checkselectedbuttons();
					regntaps();
					nextItemButton.setVisible(true);
					previousButton.setVisible(true);
					// Inside this anonymous subclass, setCurrentTileIndex acts on the category
					// button itself.
					setCurrentTileIndex(1);
					bar.setVisible(true);
					loaditems();
				}
				return true;
			}
		};
		// Plates category button. It mirrors backgroundsb but selects category 2 and resets the
		// backgrounds button's tile.
		platesb = new AnimatedSprite(getX(270), getY(10), platesbtr, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && Settings.SoundsEnable)
					try {
						click.play();
					} catch (final SoundReleasedException e) {
						e.printStackTrace();
					}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					for (int i = 0; i < bar.getChildCount(); i++)
						scene.unregisterTouchArea((Sprite) bar.getChildByIndex(i));
					bar.detachChildren();
					backgroundsb.setCurrentTileIndex(0);
					currentselectedbtn = 2;
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					checkselectedbuttons();
					regntaps();
					nextItemButton.setVisible(true);
					previousButton.setVisible(true);
					setCurrentTileIndex(1);
					bar.setVisible(true);
					loaditems();
				}
				return true;
			}
		};

		// Touches count only while nexttap is below the last page. For backgrounds, backTapIndex
		// is 3: nexttap goes 0, 1, 2, 3, backtap goes 3, 2, 1, 0, and at 3 the guard 3 < 3 blocks
		// further taps. Their sum always stays equal to backTapIndex.
		nextItemButton = new AnimatedSprite(getX(490), getY(140), nextItemButtonRegion, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (Settings.nexttap < backTapIndex) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && Settings.SoundsEnable) {
						try {
							click.play();
						} catch (final SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						Settings.nexttap++;
						Settings.backtap--;
						// The old page is detached before the new one is drawn. Touch areas are
						// handled by the page methods themselves.
						if (bar.getChildCount() > 0) {
							bar.detachChildren();
						}
						if (currentselectedbtn == 1)
							topnext1items(bag1, bag2, bag3, bag4, bag5, bag6, bag7, bag8, bag9, bag10, bag11);
						else if (currentselectedbtn == 2)
							topnext2items(p1, p2, p3, p4, p5);
					}
				}
				return true;
			}
		};

		// Leaves for DecorationActivity3, but only while Settings.jumpnno is below 2. At other
		// values every touch is consumed and ignored.
		nextActivityButton = new AnimatedSprite(getX(380), getY(790), nextActivityButtonRegion,
				getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (Settings.jumpnno < 2) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && Settings.SoundsEnable) {
						try {
							click.play();
						} catch (final SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						setCurrentTileIndex(1);
						// finish is called before startActivity, so this screen is not kept on the
						// back stack.
						DecorationActivity2.this.finish();
						Intent i = new Intent(getBaseContext(), DecorationActivity3.class);
						startActivity(i);
					}
				}
				return true;
			}
		};
		// The Settings.CommingfromDec2 flag is set on press, before the release that finishes this
		// screen and opens DecorationActivity.
		backButton = new AnimatedSprite(getX(40), getY(790), backButtonRegion, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					Settings.CommingfromDec2 = true;
					if (Settings.SoundsEnable) try {
						click.play();
					} catch (final SoundReleasedException e) {
						e.printStackTrace();
					}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(1);
					DecorationActivity2.this.finish();
					Intent i = new Intent(getBaseContext(), DecorationActivity.class);
					startActivity(i);
				}
				return true;
			}
		};
		previousButton = new AnimatedSprite(getX(0), getY(140), previousButtonRegion,
				getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// backtap starts at backTapIndex, so this guard passes only after at least one
				// next tap has lowered it.
				if (Settings.backtap < backTapIndex) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && Settings.SoundsEnable) {
						try {
							click.play();
						} catch (final SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						Settings.backtap++;
						Settings.nexttap--;
						if (bar.getChildCount() > 0) {
							bar.detachChildren();
						}
						if (currentselectedbtn == 1)
							topnext1items(bag1, bag2, bag3, bag4, bag5, bag6, bag7, bag8, bag9, bag10, bag11);
						else if (currentselectedbtn == 2)
							topnext2items(p1, p2, p3, p4, p5);
					}
				}
				return true;
			}
		};

		// The sizes come from each texture region's pixel size scaled like a coordinate. For
		// example, the 460-wide bar on a 1080-wide screen becomes 920 wide.
		grayBackground.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		nextItemButton.setSize(getX(nextItemButton.getWidth()), getY(nextItemButton.getHeight()));
		bar.setSize(getX(bar.getWidth()), getY(bar.getHeight()));
		nextActivityButton.setSize(getX(nextActivityButton.getWidth()), getY(nextActivityButton.getHeight()));
		previousButton.setSize(getX(previousButton.getWidth()), getY(previousButton.getHeight()));
		backButton.setSize(getX(backButton.getWidth()), getY(backButton.getHeight()));
		eyes.setSize(getX(eyes.getWidth()), getY(eyes.getHeight()));
		cake.setSize(getX(cake.getWidth()), getY(cake.getHeight()));

		// Every thumbnail, backdrop and stand is scaled the same way, so a 540x960 backdrop fills
		// the whole screen.
		seticingsizepositions(backgroundsb);
		seticingsizepositions(platesb);
		seticingsizepositions(bbag1);
		seticingsizepositions(bbag2);
		seticingsizepositions(bbag3);
		seticingsizepositions(bbag4);
		seticingsizepositions(bbag5);
		seticingsizepositions(bbag6);
		seticingsizepositions(bbag7);
		seticingsizepositions(bbag8);
		seticingsizepositions(bbag9);
		seticingsizepositions(bbag10);
		seticingsizepositions(bbag11);
		seticingsizepositions(bag1);
		seticingsizepositions(bag2);
		seticingsizepositions(bag3);
		seticingsizepositions(bag4);
		seticingsizepositions(bag5);
		seticingsizepositions(bag6);
		seticingsizepositions(bag7);
		seticingsizepositions(bag8);
		seticingsizepositions(bag9);
		seticingsizepositions(bag10);
		seticingsizepositions(bag11);
		seticingsizepositions(bp1);
		seticingsizepositions(bp2);
		seticingsizepositions(bp3);
		seticingsizepositions(bp4);
		seticingsizepositions(bp5);
		seticingsizepositions(p1);
		seticingsizepositions(p2);
		seticingsizepositions(p3);
		seticingsizepositions(p4);
		seticingsizepositions(p5);

		// Attach order sets draw order. The background and plate from getbgs come first, then the
		// buttons and the bar, then the hidden gray overlay, and the cake last, on top of
		// everything.
		getbgs();
		scene.attachChild(backgroundsb);
		scene.attachChild(platesb);
		scene.attachChild(nextItemButton);
		nextItemButton.setVisible(false);
		scene.attachChild(previousButton);
		previousButton.setVisible(false);
		scene.attachChild(nextActivityButton);
		scene.attachChild(backButton);
		// The back button is unregistered here and registered again at the end of this method. It
		// ends up touchable with tile 0.
		unregbackbtn();
		scene.attachChild(bar);
		bar.setVisible(false);
		scene.attachChild(grayBackground);
		grayBackground.setVisible(false);
		scene.attachChild(cake);

		// Icings attach to the cake, so they must be added after cake exists. They are drawn over
		// it.
		geticings();
		// Requests an interstitial ad for the "Dressup" placement in AdPlace.
		TenlogixAds.getInterestitial(AdPlace, this);
		regbackbtn();
		regnextbtn();
	}

	public void checkselectedbuttons() {
		// backTapIndex is the last page number at three thumbnails per page. The 11 backgrounds
		// need pages 0 to 3, so 3, and the 5 plates need pages 0 to 1, so 1. Paging always
		// restarts at the first page. With no category selected, nothing changes.
		if (currentselectedbtn == 1) {
			nextTapIndex = 0;
			backTapIndex = 3;
			Settings.nexttap = nextTapIndex;
			Settings.backtap = backTapIndex;
		} else if (currentselectedbtn == 2) {
			nextTapIndex = 0;
			backTapIndex = 1;
			Settings.nexttap = nextTapIndex;
			Settings.backtap = backTapIndex;
		}
	}

	public void topnext1items(Sprite a, Sprite b, Sprite c, Sprite d, Sprite e, Sprite f, Sprite g, Sprite h, Sprite i,
			Sprite j, Sprite k) {
		// Draws page Settings.nexttap of the eleven backgrounds. Thumbnails sit at layout x 50,
		// 180 and 310 inside the bar. Hidden pickers are unregistered so off-page ones cannot be
		// tapped. Any value outside 0 to 3 draws nothing.
		if (Settings.nexttap == 0) {
			a.setPosition(getX(50), getY(30));
			b.setPosition(getX(180), getY(30));
			c.setPosition(getX(310), getY(30));
			bar.attachChild(a);
			bar.attachChild(b);
			bar.attachChild(c);
			scene.unregisterTouchArea(d);
			scene.unregisterTouchArea(e);
			scene.unregisterTouchArea(f);
			scene.unregisterTouchArea(g);
			scene.unregisterTouchArea(h);
			scene.unregisterTouchArea(i);
			scene.unregisterTouchArea(j);
			scene.unregisterTouchArea(k);
			scene.registerTouchArea(a);
			scene.registerTouchArea(b);
			scene.registerTouchArea(c);
			// On the first page the previous arrow is disabled and the next arrow enabled.
			unregbtaps();
			regntaps();
		} else if (Settings.nexttap == 1) {
			d.setPosition(getX(50), getY(30));
			e.setPosition(getX(180), getY(30));
			f.setPosition(getX(310), getY(30));
			bar.attachChild(d);
			bar.attachChild(e);
			bar.attachChild(f);
			scene.unregisterTouchArea(a);
			scene.unregisterTouchArea(b);
			scene.unregisterTouchArea(c);
			scene.unregisterTouchArea(g);
			scene.unregisterTouchArea(h);
			scene.unregisterTouchArea(i);
			scene.unregisterTouchArea(j);
			scene.unregisterTouchArea(k);
			scene.registerTouchArea(d);
			scene.registerTouchArea(e);
			scene.registerTouchArea(f);
			regntaps();
			regbtaps();
		} else if (Settings.nexttap == 2) {

			g.setPosition(getX(50), getY(30));
			h.setPosition(getX(180), getY(30));
			i.setPosition(getX(310), getY(30));
			bar.attachChild(g);
			bar.attachChild(h);
			bar.attachChild(i);

			scene.unregisterTouchArea(a);
			scene.unregisterTouchArea(b);
			scene.unregisterTouchArea(c);
			scene.unregisterTouchArea(d);
			scene.unregisterTouchArea(e);
			scene.unregisterTouchArea(f);
			scene.unregisterTouchArea(j);
			scene.unregisterTouchArea(k);
			scene.registerTouchArea(g);
			scene.registerTouchArea(h);
			scene.registerTouchArea(i);
			regntaps();
			regbtaps();
		} else if (Settings.nexttap == 3) {
			// The last page holds only two pickers, j and k.
			j.setPosition(getX(50), getY(30));
			k.setPosition(getX(180), getY(30));
			bar.attachChild(j);
			bar.attachChild(k);
			scene.unregisterTouchArea(a);
			scene.unregisterTouchArea(b);
			scene.unregisterTouchArea(c);
			scene.unregisterTouchArea(d);
			scene.unregisterTouchArea(e);
			scene.unregisterTouchArea(f);
			// j is unregistered here and registered again below, so it ends up touchable.
			scene.unregisterTouchArea(j);
			scene.unregisterTouchArea(g);
			scene.unregisterTouchArea(h);
			scene.unregisterTouchArea(i);
			scene.registerTouchArea(j);
			scene.registerTouchArea(k);
			// On the last page only the previous arrow stays active.
			unregntaps();
			regbtaps();
		}

	}

	public void topnext2items(Sprite a, Sprite b, Sprite c, Sprite d, Sprite e) {
		// Plates use two pages: a, b, c and then d, e.
		if (Settings.nexttap == 0) {
			a.setPosition(getX(50), getY(30));
			b.setPosition(getX(180), getY(30));
			c.setPosition(getX(310), getY(30));
			bar.attachChild(a);
			bar.attachChild(b);
			bar.attachChild(c);
			scene.unregisterTouchArea(d);
			scene.unregisterTouchArea(e);
			scene.registerTouchArea(a);
			scene.registerTouchArea(b);
			scene.registerTouchArea(c);
			unregbtaps();
			regntaps();
		} else if (Settings.nexttap == 1) {
			d.setPosition(getX(50), getY(30));
			e.setPosition(getX(180), getY(30));
			bar.attachChild(d);
			bar.attachChild(e);
			scene.unregisterTouchArea(a);
			scene.unregisterTouchArea(b);
			scene.unregisterTouchArea(c);

			scene.registerTouchArea(d);
			scene.registerTouchArea(e);
			// The next arrow stays registered on the last page, but its own guard, 1 < 1, ignores
			// its taps.
			regntaps();
			regbtaps();
		}

	}

	public ITextureRegion get_Sprite_region(String bgString) {
		// Every call makes and loads a separate 128x128 texture, so each thumbnail image must fit
		// in 128x128 pixels.
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.DEFAULT);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this, bgString, 0, 0);
	}

	public ITextureRegion get_Sprite_region(int w, int h, String bgString) {
		// Like the one-argument version, but the texture size is given by the caller.
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(), w, h, TextureOptions.DEFAULT);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this, bgString, 0, 0);
	}

	public ITextureRegion get_bigSprite_region(String bgString, int w, int h) {
		// Uses bilinear premultiplied-alpha filtering, for large images that get scaled. The
		// argument order is path, width, height, the reverse of get_sprite.
		BitmapTextureAtlas bigTex = new BitmapTextureAtlas(this.getTextureManager(), w, h,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigTex, this, bgString, 0, 0);
	}

	public void seticingsizepositions(Sprite a) {
		// Scales a sprite's current size as if it were layout coordinates. A 512x512 icing on a
		// 1080x1920 screen becomes 1024x1024. Calling it twice on the same sprite would scale it
		// twice.
		a.setSize(getX(a.getWidth()), getY(a.getHeight()));
	}

	public void regntaps() {
		// Tile 0 marks the arrow as active. The unreg variants use tile 1 for the disabled look.
		scene.registerTouchArea(nextItemButton);
		nextItemButton.setCurrentTileIndex(0);
	}

	public void unregntaps() {
		scene.unregisterTouchArea(nextItemButton);
		nextItemButton.setCurrentTileIndex(1);
	}

	public void regbtaps() {
		scene.registerTouchArea(previousButton);
		previousButton.setCurrentTileIndex(0);
	}

	public void unregbtaps() {
		scene.unregisterTouchArea(previousButton);
		previousButton.setCurrentTileIndex(1);
	}

	public void unregbackbtn() {
		scene.unregisterTouchArea(backButton);
		backButton.setCurrentTileIndex(2);
	}

	public void regbackbtn() {
		scene.registerTouchArea(backButton);
		backButton.setCurrentTileIndex(0);
	}

	public void unregnextbtn() {
		scene.unregisterTouchArea(nextActivityButton);
		nextActivityButton.setCurrentTileIndex(2);
	}

	public void regnextbtn() {
		scene.registerTouchArea(nextActivityButton);
		nextActivityButton.setCurrentTileIndex(0);
	}

	/**
	 * Redraws the current page for the selected category. With none selected, it draws nothing.
	 */
	public void loaditems() {
		if (currentselectedbtn == 1)
			topnext1items(bag1, bag2, bag3, bag4, bag5, bag6, bag7, bag8, bag9, bag10, bag11);
		else if (currentselectedbtn == 2)
			topnext2items(p1, p2, p3, p4, p5);
	}

	public void reg2btns() {
		// Registers the four touch areas together; unreg2btns removes the same four.
		scene.registerTouchArea(candiesb);
		scene.registerTouchArea(candlesb);
		scene.registerTouchArea(biscuitsb);
		scene.registerTouchArea(fruitsb);
	}

	public void unreg2btns() {
		scene.unregisterTouchArea(candiesb);
		scene.unregisterTouchArea(candlesb);
		scene.unregisterTouchArea(biscuitsb);
		scene.unregisterTouchArea(fruitsb);
	}

	public void reg3btns() {
		// Makes both category buttons touchable. onPopulateScene calls this once the main scene is
		// showing.
		scene.registerTouchArea(backgroundsb);
		scene.registerTouchArea(platesb);
	}

	public void unreg3btns() {
		scene.unregisterTouchArea(backgroundsb);
		scene.unregisterTouchArea(platesb);
	}

	public ITextureRegion get_sprite(int w, int h, String bg) {
		// Same as get_bigSprite_region, but with the size first and the path last.
		BitmapTextureAtlas bigTex = new BitmapTextureAtlas(this.getTextureManager(), w, h,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigTex, this, bg, 0, 0);
	}

	public void geticings() {
		// Each icing named in Settings loads from a folder chosen by its type, the cake shape and
		// the layer count. It sits at (0,0) of the cake, so it follows the cake's position. It is
		// added in the order top, edge, donut, front, and later ones draw over earlier ones.
		if (Settings.topi != null) {
			topi = new Sprite(getX(0f), getY(0F),
					get_bigSprite_region("Decoration Scene/icings/Top/" + Settings.CakeShapeNo + "/"
							+ Settings.CakeLayerNo + "/" + Settings.topi, 512, 512),
					getVertexBufferObjectManager());
			seticingsizepositions(topi);
			cake.attachChild(topi);
		}
		if (Settings.edgei != null) {
			edgei = new Sprite(getX(0f), getY(0F),
					get_bigSprite_region("Decoration Scene/icings/Edge/" + Settings.CakeShapeNo + "/"
							+ Settings.CakeLayerNo + "/" + Settings.edgei, 512, 512),
					getVertexBufferObjectManager());
			seticingsizepositions(edgei);
			cake.attachChild(edgei);
		}
		if (Settings.donuti != null) {
			donuti = new Sprite(getX(0f), getY(0F),
					get_bigSprite_region("Decoration Scene/icings/Donut/" + Settings.CakeShapeNo + "/"
							+ Settings.CakeLayerNo + "/" + Settings.donuti, 512, 512),
					getVertexBufferObjectManager());
			seticingsizepositions(donuti);
			cake.attachChild(donuti);
		}
		if (Settings.fronti != null) {
			fronti = new Sprite(getX(0f), getY(0F),
					get_bigSprite_region("Decoration Scene/icings/Front/" + Settings.CakeShapeNo + "/"
							+ Settings.CakeLayerNo + "/" + Settings.fronti, 512, 512),
					getVertexBufferObjectManager());
			seticingsizepositions(fronti);
			cake.attachChild(fronti);
		}
	}

	public void detachitems() {

		// Removes whichever background getbgs attached: the default one when Settings.bg is null,
		// otherwise the chosen one. The plate is handled the same way.
		if (Settings.bg == null)
			scene.detachChild(backgroundSprite);
		else if (Settings.bg != null)
			scene.detachChild(backg);

		if (Settings.plate == null)
			scene.detachChild(plate);
		else if (Settings.plate != null)
			scene.detachChild(stand);

		scene.detachChild(bar);
		scene.detachChild(backgroundsb);
		scene.detachChild(platesb);
		scene.detachChild(cake);
		// Icings are detached from the cake, not the scene, because geticings attached them there.
		if (Settings.topi != null)
			cake.detachChild(topi);
		if (Settings.edgei != null)
			cake.detachChild(edgei);
		if (Settings.donuti != null)
			cake.detachChild(donuti);
		if (Settings.fronti != null)
			cake.detachChild(fronti);
		if (Settings.plate != null)
			scene.detachChild(stand);
		if (Settings.bg != null)
			scene.detachChild(backgroundSprite);
		scene.detachChild(previousButton);
		scene.detachChild(backButton);
		scene.detachChild(nextItemButton);
		scene.detachChild(nextActivityButton);
	}

	public void getbgs() {

		// A chosen background loads into a 1024x1024 texture and is scaled like other assets. With
		// no choice, the default backdrop is stretched to the exact camera size instead.
		if (Settings.bg != null) {
			backg = new Sprite(getX(0), getY(0),
					get_bigSprite_region("Decoration Scene/bg/" + Settings.bg, 1024, 1024),
					getVertexBufferObjectManager());
			seticingsizepositions(backg);
			scene.attachChild(backg);
		} else if (Settings.bg == null) {
			backgroundSprite = new Sprite(getX(0f), getY(0f), backgroundRegion, getVertexBufferObjectManager());
			backgroundSprite.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
			scene.attachChild(backgroundSprite);
		}
		if (Settings.plate != null) {
			// A chosen stand loads into a 520x300 texture at layout (12, 555). Otherwise the
			// default plate goes in the same place.
			stand = new Sprite(getX(12), getY(555),
					get_bigSprite_region("Decoration Scene/stands/" + Settings.plate, 520, 300),
					getVertexBufferObjectManager());
			seticingsizepositions(stand);
			scene.attachChild(stand);
		} else if (Settings.plate == null) {
			plate = new Sprite(getX(12), getY(555), plateRegion, getVertexBufferObjectManager());
			seticingsizepositions(plate);
			scene.attachChild(plate);
		}
	}

	public void attachitems() {
		// Re-adds the items in draw order: background, plate or stand, cake, bar, category
		// buttons, then the navigation buttons on top. Icings go back onto the cake.
		if (Settings.bg == null)
			scene.attachChild(backgroundSprite);
		else if (Settings.bg != null)
			scene.attachChild(backg);
		if (Settings.plate == null)
			scene.attachChild(plate);
		else if (Settings.plate != null)
			scene.attachChild(stand);
		scene.attachChild(cake);
		scene.attachChild(bar);
		scene.attachChild(backgroundsb);
		scene.attachChild(platesb);
		if (Settings.topi != null)
			cake.attachChild(topi);
		if (Settings.edgei != null)
			cake.attachChild(edgei);
		if (Settings.donuti != null)
			cake.attachChild(donuti);
		if (Settings.fronti != null)
			cake.attachChild(fronti);
		scene.attachChild(previousButton);
		scene.attachChild(backButton);
		scene.attachChild(nextItemButton);
		scene.attachChild(nextActivityButton);
	}

	public void registercandies(Sprite a) {
		scene.registerTouchArea(a);
	}

	// Pulses the item's scale between 1.0 and about 1.08 on every frame.
	public void grow(final Sprite item) {
		// Each call registers a new handler on the current scene. All of them share itemScale and
		// itemGrowing, so two grown items would step the same value twice per frame.
		mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// The step is 0.003 per frame, not per second, so the speed depends on the frame
				// rate. Starting at 1.0 while not growing, the first frame drops the scale to
				// 0.997. Below 1 the direction flips, and it takes about 28 frames to pass 1.08.
				if (itemScale < 1)
					itemGrowing = true;
				else if (itemScale > 1.08)
					itemGrowing = false;
				if (!itemGrowing)
					itemScale -= 0.003;
				else
					itemScale += 0.003;
				item.setScale(itemScale);
			}

			@Override
			public void reset() {
			}
		});
	}

	public void MakeToast(String Msg) {
		// The text goes through a field, and the toast reads it only when the message is handled.
		// A second call before then replaces the first text.
		message = Msg;
		myHandler.sendEmptyMessage(showToastId);

	}

	@Override
	public void onStart() {

		// Each Flurry session opened here is closed in onStop.
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
		super.onStart();
	};

	@Override
	public void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		// The back key is consumed and shows the exit dialog if it is not already attached. If
		// exitDialog is not built yet, the exception is swallowed and false lets the system handle
		// the key.
		if (keycode == KeyEvent.KEYCODE_BACK) {
			try {
				if (!exitDialog.hasParent())
					myHandler.sendEmptyMessage(showExitDialogId);
				return true;
			} catch (Exception e) {
			}
		}
		return false;
	}

	public void MakeDialogs() {
		// The sizes and offsets passed to the dialog setters are used as given.
		exitDialog = new MyDialogs(this, mEngine, true);

		exitDialog.setMyBackground(512, 420, "dialogs/mainmenubg.png", 512, 420);

		final MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				// Yes opens MenuActivity, then finishes this screen. Any exception is ignored.
				try {
					DecorationActivity2.this.startActivity(new Intent(DecorationActivity2.this, MenuActivity.class));
					DecorationActivity2.this.finish();
				} catch (Exception e) {
				}
			}
		};
		exitDialog.setMyPositveButton(118, 145, 1, 2, "dialogs/yes.png", 118, 72, onPositiveButtonClick);

		final MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				// Not now only closes the dialog and stays on this screen.
				exitDialog.dismissDialog();
			}
		};
		exitDialog.setMyNegativeButton(118, 145, 1, 2, "dialogs/notnow.png", 118, 72, onNegativeButtonClick);
	}
}

/*
 * Runs the first cake-decorating screen. It sizes an AndEngine camera to the device's pixels and
 * shows a loading scene, then one second later builds the real scene: the cake, the plate, four
 * icing-category buttons, a paged selection bar and a button that moves on to DecorationActivity2.
 * Layout coordinates are written for a 540×960 reference frame and converted to screen pixels by
 * getX and getY. Tapping a category button records it in currentselectedbtn and resets the paging
 * counters Settings.nexttap and Settings.backtap; the next and previous arrows then step those
 * counters and redraw up to three thumbnails per page into the bar through the topnext* methods.
 * Touch areas are registered and unregistered by hand as pages change, so that only the shown
 * thumbnails and the usable arrows respond, while toasts and the exit dialog are raised through a
 * Handler created on the UI thread.
 */
package com.ralmero.maker.ice.cake;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

/**
 * Extends LayoutGameActivity, so the render surface lives inside the XML layout named by
 * getLayoutID. The engine calls onCreateEngineOptions, onCreateResources, onCreateScene and
 * onPopulateScene in that order before any of the scene-building helpers below are used.
 */
public class DecorationActivity extends LayoutGameActivity {

	/**
	 * Message ids for myHandler: 0 shows a toast with the current message field and 2 shows the
	 * exit dialog. Any other value, including InitializeChartBoostId, reaches the handler's
	 * default branch.
	 */
	public static final int showToastId = 0;
	public static final int InitializeChartBoostId = 1;

	public static final int showExitDialogId = 2;
	/**
	 * Created in MakeDialogs from the one-second loading timer and null until then. onKeyDown
	 * catches the resulting exception, so a back press during loading falls through to the default
	 * key handling.
	 */
	public MyDialogs exitDialog;
	Sound eggs;
	Sound flour;
	Sound milk;
	Sound oilSound;
	Sound bubbleSound;
	Sound add;

	Sound beater;
	Vibrator myvibrator;
	/**
	 * Text for the next toast. MakeToast writes it and the handler reads it later on the UI
	 * thread, so two MakeToast calls made before the handler runs both show the second text.
	 */
	private String message;
	/**
	 * Created in onCreateEngineOptions, which the engine calls during onCreate. The no-argument
	 * Handler therefore binds to the UI thread's looper, and its messages run there even when they
	 * are sent from the engine's update thread.
	 */
	Handler myHandler;

	/**
	 * Each list holds every thumbnail of one category once loadscene has run; onResume walks them
	 * to refresh the thumbnails. All four stay null until the loading timer fires.
	 */
	ArrayList<FrontIcings> mFrontIcings;
	ArrayList<TopIcings> mTopIcings;
	ArrayList<DonutIcings> mDonutIcings;
	ArrayList<EdgeIcings> mEdgeIcings;

	Handler delayHandler;
	Settings cxt;
	TimerHandler delayTimer, mytimer;
	IEntityModifier.IEntityModifierListener listener;

	String AdPlace = "Dressup";
	// Ads
	FrameLayout adsLayout;
	ImageView adcrossingbtn;

	/**
	 * Defaults in the 540×960 reference frame. onCreateEngineOptions overwrites both with the
	 * device's pixel size, and because the fields are static the new values also remain for later
	 * instances of this activity.
	 */
	static int CAMERA_WIDTH = 540;
	static int CAMERA_HEIGHT = 960;
	/**
	 * Scratch results of the last getX or getY call; those methods write them as a side effect,
	 * and no other code in this class reads them.
	 */
	float x, y;

	BuildableBitmapTextureAtlas backButtonAtlas;
	BuildableBitmapTextureAtlas nextActivityButtonAtlas;
	BuildableBitmapTextureAtlas eyesa;
	BuildableBitmapTextureAtlas itopba, iedgeba, ifrontba, idonutba;
	BitmapTextureAtlas platet, loadingTextTexture, bart, grayBackgroundTexture;
	BuildableBitmapTextureAtlas previousButtonAtlas;
	BuildableBitmapTextureAtlas nextItemButtonAtlas;
	BuildableBitmapTextureAtlas backgroundsba, platesba;
	BitmapTextureAtlas backgroundTexture;
	BitmapTextureAtlas caket;
	BitmapTextureAtlas loadingBackgroundTexture;
	BitmapTextureAtlas itopt, iedget, ifrontt, idonutt;
	BuildableBitmapTextureAtlas fruitsba;
	BuildableBitmapTextureAtlas nexta;
	BuildableBitmapTextureAtlas candieba, candlesba, biscuitsba;

	ITextureRegion loadingTextRegion;
	ITextureRegion caketr;
	ITextureRegion bartr, loadingBackgroundRegion;
	ITextureRegion itoptr, iedgetr, ifronttr, idonuttr;
	Scene scene, LoadingScene;
	ITextureRegion grayBackgroundRegion;
	Sprite itop, idonut, iedge, ifront;

	AnimatedSprite itopb, idonutb, iedgeb, ifrontb;
	AnimatedSprite candiesb, candlesb, biscuitsb, fruitsb;
	AnimatedSprite eyes, previousButton, nextItemButton, nextActivityButton,
			backButton, next;
	AnimatedSprite backgroundsb, platesb;

	Sprite backgroundSprite, grayBackground, cake, plate, bar,
			loadingBackground;

	TiledTextureRegion eyestr, previousButtonRegion, nextItemButtonRegion,
			nextActivityButtonRegion, backButtonRegion, nexttr;
	TiledTextureRegion itopbtr, iedgebtr, ifrontbtr, idonutbtr;
	TiledTextureRegion candiesbtr, candlesbtr, biscuitsbtr, fruitsbtr,
			backgroundsbtr, platesbtr;
	ITextureRegion backgroundRegion, platetr, LockRegion;
	MoveYModifier nextMoveyModifier;

	Sprite loadingText, fronti, edgei, topi, donuti;
	int topIconCount = 10;
	Sprite bigTopIcing1, bigTopIcing2, bigTopIcing3, bigTopIcing4,
			bigTopIcing5, bigTopIcing6, bigTopIcing7, bigTopIcing8,
			bigTopIcing9, bigTopIcing10;
	int edgeIconCount = 7;
	Sprite bigEdgeIcing1, bigEdgeIcing2, bigEdgeIcing3, bigEdgeIcing4,
			bigEdgeIcing5, bigEdgeIcing6, bigEdgeIcing7;

	FrontIcings frontIcing1, frontIcing2, frontIcing3,
			frontIcing4, frontIcing5, frontIcing6, frontIcing7, frontIcing8,
			frontIcing9, frontIcing10;
	TopIcings topIcing1, topIcing2, topIcing3, topIcing4, topIcing5, topIcing6,
			topIcing7, topIcing8, topIcing9, topIcing10;
	EdgeIcings edgeIcing1, edgeIcing2, edgeIcing3, edgeIcing4, edgeIcing5,
			edgeIcing6, edgeIcing7;
	int frontIconCount = 10;
	Sprite bigFrontIcing1, bigFrontIcing2, bigFrontIcing3, bigFrontIcing4,
			bigFrontIcing5, bigFrontIcing6, bigFrontIcing7, bigFrontIcing8,
			bigFrontIcing9, bigFrontIcing10;

	DonutIcings donutIcing1, donutIcing2, donutIcing3, donutIcing4,
			donutIcing5, donutIcing6;
	int donutIconCount = 6;
	Sprite bigDonutIcing1, bigDonutIcing2, bigDonutIcing3, bigDonutIcing4,
			bigDonutIcing5, bigDonutIcing6;

	Sprite ca, ca1, ca2, ca3, ca4, ca5, ca6, ca7, ca8, ca9, ca10, ca11, ca12,
			ca13, ca14, ca15, ca16, ca17, ca18, ca19, ca20, ca21, ca22, ca23,
			ca24, ca25, ca26, ca27, ca28, ca29, ca30, ca31, ca32, ca33, ca34,
			ca35, ca36, ca37, ca38, ca39, ca40, ca41, ca42, ca43, ca44, ca45,
			ca46, ca47, ca48, ca49, ca50, ca51;
	Sprite bca1, bca2, bca3, bca4, bca5, bca6, bca7, bca8, bca9, bca10, bca11,
			bca12, bca13, bca14, bca15, bca16, bca17, bca18, bca19, bca20,
			bca21, bca22, bca23, bca24, bca25, bca26, bca27, bca28, bca29,
			bca30, bca31, bca32, bca33, bca34, bca35, bca36, bca37, bca38,
			bca39, bca40, bca41, bca42, bca43, bca44, bca45, bca46, bca47,
			bca48, bca49, bca50;
	Sprite bb1, bb2, bb3, bb4, bb5, bb6, bb7, bb8, bb9, bb10, bb11, bb12;
	Sprite bf1, bf2, bf3, bf4, bf5, bf6, bf7, bf8, bf9, bf10, bf11, bf12;
	Sprite bc1, bc2, bc3, bc4, bc5, bc6, bc7, bc8, bc9, bc51;
	Sprite f, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12;
	Sprite c, backg, bis;

	/**
	 * Computed in the instance initializer, before onCreateEngineOptions assigns the screen size,
	 * so getX uses whatever the static CAMERA_WIDTH holds at construction: 540 on first load of
	 * the class, which gives 790 and -200 unchanged.
	 */
	float rightX = getX(790), leftX = getX(-200);

	Sound click;

	Sprite bonusItem1, bonusItem2, bonusItem3, bonusItem4, bonusItem5,
			bonusItem6, bonusItem7, bonusItem8, bonusItem9, bonusItem10,
			bonusItem11, bonusItem12;
	Sprite choiceItem1, choiceItem2, choiceItem3, choiceItem4, choiceItem5,
			choiceItem6, choiceItem7, choiceItem8, choiceItem9;

	/**
	 * Shared state of the grow pulse: the current scale and whether it is rising; see grow for how
	 * one step per frame moves them.
	 */
	private boolean itemGrowing;
	private float itemScale = 1.0f;
	Music bgMusic;
	/**
	 * Category currently shown in the bar. itopb sets 1, iedgeb 2, ifrontb 3 and idonutb 4, and 0
	 * means none has been chosen yet; the arrow handlers and checkselectedbuttons branch on it.
	 */
	int currentselectedbtn = 0;

	/**
	 * Set by checkselectedbuttons: tapStart is the first page index (always 0) and maxBackTaps is
	 * the last page index for the chosen category. Both arrow handlers use maxBackTaps as their
	 * upper bound.
	 */
	int tapStart, maxBackTaps;
	int beatertile = 0;
	boolean beating = false;

	/**
	 * Counts pauses. onResume only restores music and thumbnails when it is above zero, that is
	 * after at least one onPause.
	 */
	int resume_counter;

	// The Super Method
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}

	// Engine Options
	@Override
	public EngineOptions onCreateEngineOptions() {
		// We are creating a Display Metric Object
		DisplayMetrics metrics = new DisplayMetrics();
		// Reading the display size in pixels
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// The chained assignments keep Settings.CameraHeight/Width and the static camera fields
		// equal. LoadingScene reads the Settings copy and getX/getY read the static one, so both
		// agree on the screen size.
		Settings.CameraHeight = CAMERA_HEIGHT = metrics.heightPixels;
		Settings.CameraWidth = CAMERA_WIDTH = metrics.widthPixels;
		// Creating the Camera
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Creating the engine options
		final EngineOptions EO = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// The engine's music and sound managers, which loadres uses to create bgMusic and click,
		// are only available when these flags are set in the engine options.
		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);
		myvibrator = ((Vibrator) getSystemService(VIBRATOR_SERVICE));

		Prefs.InitializePrefs(DecorationActivity.this);

		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case showToastId:
					Toast.makeText(DecorationActivity.this, message,
							Toast.LENGTH_SHORT).show();
					break;

				case showExitDialogId:
					exitDialog.showDialog();
					break;

				default:
					break;
				}
				// Calls the base implementation after the switch. Handler's own handleMessage does
				// nothing, so this step adds no behaviour.
				super.handleMessage(msg);
			}
		};
		return EO;
	}

	// Creation of Resources
	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Sets the asset prefix for every createFromAsset and createTiledFromAsset call that
		// follows, including those in loadres and the get_* helpers, so a name such as lock.png
		// resolves under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Loads lock.png into its own 128×128 atlas through the sized get_Sprite_region overload.
		LockRegion = get_Sprite_region(128, 128, "lock.png");

		// Only the loading-screen texture is loaded here so the engine can show LoadingScene at
		// once. Everything else waits for the timer registered in onPopulateScene.
		loadingBackgroundTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingBackgroundTexture,
				this, "Loading Scene/bgd.png", 0, 0);
		loadingBackgroundTexture.load();
		// The engine moves on to onCreateScene only after this callback is invoked.
		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// Builds LoadingScene around loadingBackground, which needs loadingBackgroundRegion from
		// onCreateResources.
		LoadingScene();
		// Id 1 has no case in myHandler's switch and is handled by its default branch.
		myHandler.sendEmptyMessage(InitializeChartBoostId);
		// The engine shows the loading scene until the timer replaces it with scene.
		pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);

	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// A one-second TimerHandler defers the heavy loading so that the loading scene can be
		// drawn first. The handler unregisters itself as soon as it fires, so its body runs only
		// once.
		mEngine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				// The order below matters. loadres must create the texture regions and sounds
				// before loadscene builds sprites from them, loadscene must create the category
				// buttons before reg1btns registers them, and MakeDialogs must run before the back
				// key can show exitDialog.
				scene = new Scene();
				loadres();
				Prefs.InitializePrefs(DecorationActivity.this);
				MakeDialogs();
				loadscene();
				reg1btns();
				// Removes the background sprite from LoadingScene; the loading scene itself is
				// simply replaced by setScene on the next line.
				loadingBackground.detachSelf();
				mEngine.setScene(scene);
				// Music starts only when Settings.MusicEnable is set; onPause and onResume later
				// pause and resume it under the same flag.
				if (Settings.MusicEnable) {
					try {
						bgMusic.play();
						bgMusic.setLooping(true);
					} catch (SoundReleasedException e) {
						e.printStackTrace();
					}
				}
			}

		}));
		// Reported at once. The real scene is installed by the timer a second later, not by this
		// callback.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	// X Conversion
	public float getX(final float value) {
		// Maps an x in the 540-wide reference frame to screen pixels, value × CAMERA_WIDTH / 540,
		// through a percentage step. Example on a 1080-pixel-wide screen: getX(50) gives
		// 50/540×100 ≈ 9.26, then 9.26/100×1080 = 100.
		x = ((value / 540) * 100);
		return (x / 100) * CAMERA_WIDTH;
	}

	// Y Conversion
	public float getY(final float value) {
		// Same mapping for y against the 960-high reference. Example on a 1920-pixel-tall screen:
		// getY(30) gives 30/960×100 = 3.125, then 3.125% of 1920 = 60.
		y = ((value / 960) * 100);
		return (y / 100) * CAMERA_HEIGHT;
	}

	// Pulses the item's scale between 1.0 and 1.08
	public void grow(final Sprite item) {
		// Registers a per-frame handler on whichever scene is showing when grow is called. It is
		// not removed here, so the pulse continues for the life of that scene.
		mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Trace: itemScale starts at 1.0 with itemGrowing false, so the first frame
				// shrinks the scale to 0.997. That value is below 1.0 and flips itemGrowing to
				// true; the scale then rises 0.003 per frame until it passes 1.08 and falls back.
				// pSecondsElapsed is ignored, so the speed depends on the frame rate. Because the
				// state lives in fields, every grow handler steps the same value.
				if (itemScale < 1.0)
					itemGrowing = true;
				else if (itemScale > 1.08)
					itemGrowing = false;

				if (!itemGrowing) {
					itemScale -= 0.003;
				} else {
					itemScale += 0.003;
				}

				item.setScale(itemScale);
			}

		});
	}

	// LOADRESOURCES
	public void loadres() {

		// Uses the default background when Settings.bg is null and otherwise the file named by
		// Settings.bg under the bg folder. Both branches use the same 1024×1024 atlas at 0,0, so
		// the image must fit within it.
		if (Settings.bg == null) {
			backgroundTexture = new BitmapTextureAtlas(getTextureManager(),
					1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			backgroundRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(backgroundTexture, this,
							"Decoration Scene/bg.png", 0, 0);
		} else if (Settings.bg != null) {
			backgroundTexture = new BitmapTextureAtlas(getTextureManager(),
					1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			backgroundRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(backgroundTexture, this,
							"Decoration Scene/bg/" + Settings.bg, 0, 0);
		}
		// Same choice for the plate: the default plate.png when Settings.plate is null, otherwise
		// the named file under stands. Both use a 512×300 atlas.
		if (Settings.plate == null) {
			platet = new BitmapTextureAtlas(getTextureManager(), 512, 300,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			platetr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					platet, this, "Decoration Scene/plate.png", 0, 0);
		} else if (Settings.plate != null) {
			platet = new BitmapTextureAtlas(getTextureManager(), 512, 300,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			platetr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					platet, this, "Decoration Scene/stands/" + Settings.plate,
					0, 0);
		}

		bart = new BitmapTextureAtlas(getTextureManager(), 460, 160,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bartr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bart,
				this, "Decoration Scene/bar.png", 0, 0);

		grayBackgroundTexture = new BitmapTextureAtlas(getTextureManager(),
				1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		grayBackgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(grayBackgroundTexture, this,
						"Freezing Scene/bggray.png", 0, 0);

		// The eyes image is split into one column of two tiles. Its buildable atlas is packed and
		// loaded later with the other buildable atlases.
		eyesa = new BuildableBitmapTextureAtlas(getTextureManager(), 128, 128,
				TextureOptions.NEAREST);
		eyestr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				eyesa, this, "Freezing Scene/eyes.png", 1, 2);

		caket = new BitmapTextureAtlas(getTextureManager(), 512, 512,
				TextureOptions.DEFAULT);

		// The cake image path is built from three Settings values; for example shape 2, layer 1
		// and flavour 3 give Decoration Scene/Cakes/2/1/3.png. Every icing path in loadscene and
		// geticings uses the same shape and layer folders.
		caketr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(caket,
				this, "Decoration Scene/Cakes/" + Settings.CakeShapeNo + "/"
						+ Settings.CakeLayerNo + "/" + Settings.flavorNo
						+ ".png", 0, 0);

		// The arrow buttons are split into 1×2 tiles, whose frames 0 and 1 are switched by
		// regntaps/unregntaps and regbtaps/unregbtaps. The back and next-activity buttons use 1×3
		// tiles, with frame 2 shown while unregistered.
		previousButtonAtlas = new BuildableBitmapTextureAtlas(
				getTextureManager(), 64, 200, TextureOptions.NEAREST);
		previousButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(previousButtonAtlas, this,
						"Decoration Scene/btns/bb.png", 1, 2);

		backButtonAtlas = new BuildableBitmapTextureAtlas(getTextureManager(),
				150, 370, TextureOptions.NEAREST);
		backButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(backButtonAtlas, this,
						"Decoration Scene/btns/back2b.png", 1, 3);

		nextItemButtonAtlas = new BuildableBitmapTextureAtlas(
				getTextureManager(), 64, 200, TextureOptions.NEAREST);
		nextItemButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(nextItemButtonAtlas, this,
						"Decoration Scene/btns/nb.png", 1, 2);

		nextActivityButtonAtlas = new BuildableBitmapTextureAtlas(
				getTextureManager(), 150, 370, TextureOptions.NEAREST);
		nextActivityButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(nextActivityButtonAtlas, this,
						"Decoration Scene/btns/next2b.png", 1, 3);

		// Each category button has two tiles: tile 0 while not selected, and tile 1, which its
		// ACTION_UP handler sets once the category is chosen.
		itopba = new BuildableBitmapTextureAtlas(getTextureManager(), 128, 200,
				TextureOptions.NEAREST);
		itopbtr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				itopba, this, "Decoration Scene/btns/topib.png", 1, 2);

		iedgeba = new BuildableBitmapTextureAtlas(getTextureManager(), 128, 200,
				TextureOptions.NEAREST);
		iedgebtr = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(iedgeba, this,
						"Decoration Scene/btns/edgeib.png", 1, 2);

		ifrontba = new BuildableBitmapTextureAtlas(getTextureManager(), 128,
				200, TextureOptions.NEAREST);
		ifrontbtr = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(ifrontba, this,
						"Decoration Scene/btns/frontib.png", 1, 2);

		idonutba = new BuildableBitmapTextureAtlas(getTextureManager(), 128,
				200, TextureOptions.NEAREST);
		idonutbtr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				idonutba, this, "Decoration Scene/btns/donutib.png", 1, 2);

		// Plain BitmapTextureAtlas objects are loaded directly. The buildable ones below must
		// first be packed by build() before load() can upload them.
		backgroundTexture.load();
		platet.load();
		caket.load();
		bart.load();
		grayBackgroundTexture.load();

		// Each buildable atlas is packed with a BlackPawn builder using the given spacing and
		// padding, then loaded. A build failure is logged, that atlas's load() is skipped and the
		// remaining atlases still proceed.
		try {
			previousButtonAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			previousButtonAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			backButtonAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			backButtonAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			nextItemButtonAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			nextItemButtonAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			nextActivityButtonAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			nextActivityButtonAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			eyesa.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			eyesa.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			itopba.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			itopba.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			idonutba
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			idonutba.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			iedgeba.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			iedgeba.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			ifrontba.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			ifrontba.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		// A 3-second move from reference y 1000 to 720, converted through getY.
		nextMoveyModifier = new MoveYModifier(3, getY(1000), getY(720),
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// The eyes animate at 800 ms per frame and loop while the move runs; eyes
						// is created in loadscene, which runs before the modifier can start.
						eyes.animate(800, true);
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// The touch area for next is registered only when the move has finished,
						// so it cannot be tapped mid-animation.
						mEngine.getScene().registerTouchArea(next);
					}
				});

		/* Load the background music */
		MusicFactory.setAssetBasePath("mfx/");
		try {
			bgMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,
					"game play.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		/* Load the sound into the Sound Factory */
		SoundFactory.setAssetBasePath("mfx/");
		try {
			// click is played on ACTION_DOWN by every button handler below, but only when
			// Settings.SoundsEnable is set.
			click = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
					"btnclick.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	// Mainscene function
	public void loadscene() {

		// All sprites are placed in reference coordinates through getX/getY; their sizes are
		// scaled later in one block, just before they are attached.
		backgroundSprite = new Sprite(getX(0), getY(0), backgroundRegion,
				getVertexBufferObjectManager());
		grayBackground = new Sprite(getX(0), getY(0), grayBackgroundRegion,
				getVertexBufferObjectManager());

		plate = new Sprite(getX(12), getY(560), platetr,
				getVertexBufferObjectManager());
		bar = new Sprite(getX(45), getY(100), bartr,
				getVertexBufferObjectManager());
		cake = new Sprite(getX(70), getY(330), caketr,
				getVertexBufferObjectManager());

		eyes = new AnimatedSprite(getX(50), getY(88), eyestr,
				getVertexBufferObjectManager());

		// Loading Big images for icings
		bigTopIcing1 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/1-01.png"), getVertexBufferObjectManager());
		// Each full-size icing gets its own 512×512 atlas from get_bigSprite_region, named
		// N-01.png under icings/Top/<shape>/<layer>. The Front, Edge and Donut blocks below repeat
		// the same pattern with 10, 7 and 6 images.
		bigTopIcing2 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/2-01.png"), getVertexBufferObjectManager());
		bigTopIcing3 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/3-01.png"), getVertexBufferObjectManager());
		bigTopIcing4 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/4-01.png"), getVertexBufferObjectManager());
		bigTopIcing5 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/5-01.png"), getVertexBufferObjectManager());
		bigTopIcing6 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/6-01.png"), getVertexBufferObjectManager());
		bigTopIcing7 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/7-01.png"), getVertexBufferObjectManager());
		bigTopIcing8 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/8-01.png"), getVertexBufferObjectManager());
		bigTopIcing9 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/9-01.png"), getVertexBufferObjectManager());
		bigTopIcing10 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/10-01.png"), getVertexBufferObjectManager());

		bigFrontIcing1 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/1-01.png"), getVertexBufferObjectManager());
		bigFrontIcing2 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/2-01.png"), getVertexBufferObjectManager());
		bigFrontIcing3 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/3-01.png"), getVertexBufferObjectManager());
		bigFrontIcing4 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/4-01.png"), getVertexBufferObjectManager());
		bigFrontIcing5 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/5-01.png"), getVertexBufferObjectManager());
		bigFrontIcing6 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/6-01.png"), getVertexBufferObjectManager());
		bigFrontIcing7 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/7-01.png"), getVertexBufferObjectManager());
		bigFrontIcing8 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/8-01.png"), getVertexBufferObjectManager());
		bigFrontIcing9 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/9-01.png"), getVertexBufferObjectManager());
		bigFrontIcing10 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/10-01.png"), getVertexBufferObjectManager());

		bigEdgeIcing1 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Edge/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/1-01.png"), getVertexBufferObjectManager());
		bigEdgeIcing2 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Edge/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/2-01.png"), getVertexBufferObjectManager());
		bigEdgeIcing3 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Edge/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/3-01.png"), getVertexBufferObjectManager());
		bigEdgeIcing4 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Edge/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/4-01.png"), getVertexBufferObjectManager());
		bigEdgeIcing5 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Edge/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/5-01.png"), getVertexBufferObjectManager());
		bigEdgeIcing6 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Edge/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/6-01.png"), getVertexBufferObjectManager());
		bigEdgeIcing7 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Edge/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/7-01.png"), getVertexBufferObjectManager());

		bigDonutIcing1 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Donut/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/1-01.png"), getVertexBufferObjectManager());
		bigDonutIcing2 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Donut/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/2-01.png"), getVertexBufferObjectManager());
		bigDonutIcing3 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Donut/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/3-01.png"), getVertexBufferObjectManager());
		bigDonutIcing4 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Donut/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/4-01.png"), getVertexBufferObjectManager());
		bigDonutIcing5 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Donut/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/5-01.png"), getVertexBufferObjectManager());
		bigDonutIcing6 = new Sprite(
				getX(0),
				getY(0),
				get_bigSprite_region("Decoration Scene/icings/Donut/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/6-01.png"), getVertexBufferObjectManager());

		// TOP ICINGS
		topIcing1 = new TopIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/1-01.png"), getVertexBufferObjectManager(), this,
				"1-01.png", bigTopIcing1);
		// Thumbnails come from get_Sprite_region's 128×128 atlas. Each TopIcings receives its
		// thumbnail region, this activity, its file name and the matching full-size sprite.
		topIcing2 = new TopIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/2-01.png"), getVertexBufferObjectManager(), this,
				"2-01.png", bigTopIcing2);

		// The four lists are created between the second and third top thumbnails but filled only
		// after every thumbnail of a category exists; onResume reads them.
		mFrontIcings = new ArrayList<FrontIcings>();
		mTopIcings = new ArrayList<TopIcings>();
		mEdgeIcings = new ArrayList<EdgeIcings>();
		mDonutIcings = new ArrayList<DonutIcings>();

		topIcing3 = new TopIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/3-01.png"), getVertexBufferObjectManager(), this,
				"3-01.png", bigTopIcing3);
		topIcing4 = new TopIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/4-01.png"), getVertexBufferObjectManager(), this,
				"4-01.png", bigTopIcing4);
		topIcing5 = new TopIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/5-01.png"), getVertexBufferObjectManager(), this,
				"5-01.png", bigTopIcing5);
		topIcing6 = new TopIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/6-01.png"), getVertexBufferObjectManager(), this,
				"6-01.png", bigTopIcing6);
		topIcing7 = new TopIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/7-01.png"), getVertexBufferObjectManager(), this,
				"7-01.png", bigTopIcing7);
		topIcing8 = new TopIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/8-01.png"), getVertexBufferObjectManager(), this,
				"8-01.png", bigTopIcing8);
		topIcing9 = new TopIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/9-01.png"), getVertexBufferObjectManager(), this,
				"9-01.png", bigTopIcing9);
		topIcing10 = new TopIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Top/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/10-01.png"), getVertexBufferObjectManager(), this,
				"10-01.png", bigTopIcing10);

		// The list order matches the argument order the paging methods receive, although paging
		// takes the individual fields rather than the list.
		mTopIcings.add(topIcing1);
		mTopIcings.add(topIcing2);
		mTopIcings.add(topIcing3);
		mTopIcings.add(topIcing4);
		mTopIcings.add(topIcing5);
		mTopIcings.add(topIcing6);
		mTopIcings.add(topIcing7);
		mTopIcings.add(topIcing8);
		mTopIcings.add(topIcing9);
		mTopIcings.add(topIcing10);

		// FRONT ICING

		frontIcing1 = new FrontIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/1-01.png"), getVertexBufferObjectManager(), this,
				"1-01.png", bigFrontIcing1);
		frontIcing2 = new FrontIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/2-01.png"), getVertexBufferObjectManager(), this,
				"2-01.png", bigFrontIcing2);
		frontIcing3 = new FrontIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/3-01.png"), getVertexBufferObjectManager(), this,
				"3-01.png", bigFrontIcing3);
		frontIcing4 = new FrontIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/4-01.png"), getVertexBufferObjectManager(), this,
				"4-01.png", bigFrontIcing4);
		frontIcing5 = new FrontIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/5-01.png"), getVertexBufferObjectManager(), this,
				"5-01.png", bigFrontIcing5);
		frontIcing6 = new FrontIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/6-01.png"), getVertexBufferObjectManager(), this,
				"6-01.png", bigFrontIcing6);
		frontIcing7 = new FrontIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/7-01.png"), getVertexBufferObjectManager(), this,
				"7-01.png", bigFrontIcing7);
		frontIcing8 = new FrontIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/8-01.png"), getVertexBufferObjectManager(), this,
				"8-01.png", bigFrontIcing8);
		frontIcing9 = new FrontIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/9-01.png"), getVertexBufferObjectManager(), this,
				"9-01.png", bigFrontIcing9);
		frontIcing10 = new FrontIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Front/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/10-01.png"), getVertexBufferObjectManager(), this,
				"10-01.png", bigFrontIcing10);
		mFrontIcings.add(frontIcing1);
		mFrontIcings.add(frontIcing2);
		mFrontIcings.add(frontIcing3);
		mFrontIcings.add(frontIcing4);
		mFrontIcings.add(frontIcing5);
		mFrontIcings.add(frontIcing6);
		mFrontIcings.add(frontIcing7);
		mFrontIcings.add(frontIcing8);
		mFrontIcings.add(frontIcing9);
		mFrontIcings.add(frontIcing10);

		// EDGE ICING
		edgeIcing1 = new EdgeIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Edge/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/1-01.png"), getVertexBufferObjectManager(), this,
				"1-01.png", bigEdgeIcing1);

		edgeIcing2 = new EdgeIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Edge/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/2-01.png"), getVertexBufferObjectManager(), this,
				"2-01.png", bigEdgeIcing2);
		edgeIcing3 = new EdgeIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Edge/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/3-01.png"), getVertexBufferObjectManager(), this,
				"3-01.png", bigEdgeIcing3);
		edgeIcing4 = new EdgeIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Edge/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/4-01.png"), getVertexBufferObjectManager(), this,
				"4-01.png", bigEdgeIcing4);
		edgeIcing5 = new EdgeIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Edge/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/5-01.png"), getVertexBufferObjectManager(), this,
				"5-01.png", bigEdgeIcing5);
		edgeIcing6 = new EdgeIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Edge/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/6-01.png"), getVertexBufferObjectManager(), this,
				"6-01.png", bigEdgeIcing6);
		edgeIcing7 = new EdgeIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Edge/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/7-01.png"), getVertexBufferObjectManager(), this,
				"7-01.png", bigEdgeIcing7);

		mEdgeIcings.add(edgeIcing1);
		mEdgeIcings.add(edgeIcing2);
		mEdgeIcings.add(edgeIcing3);
		mEdgeIcings.add(edgeIcing4);
		mEdgeIcings.add(edgeIcing5);
		mEdgeIcings.add(edgeIcing6);
		mEdgeIcings.add(edgeIcing7);

		// DONUT ICING
		donutIcing1 = new DonutIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Donut/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/1-01.png"), getVertexBufferObjectManager(), this,
				"1-01.png", bigDonutIcing1);

		donutIcing2 = new DonutIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Donut/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/2-01.png"), getVertexBufferObjectManager(), this,
				"2-01.png", bigDonutIcing2);
		donutIcing3 = new DonutIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Donut/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/3-01.png"), getVertexBufferObjectManager(), this,
				"3-01.png", bigDonutIcing3);
		donutIcing4 = new DonutIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Donut/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/4-01.png"), getVertexBufferObjectManager(), this,
				"4-01.png", bigDonutIcing4);
		donutIcing5 = new DonutIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Donut/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/5-01.png"), getVertexBufferObjectManager(), this,
				"5-01.png", bigDonutIcing5);
		donutIcing6 = new DonutIcings(
				getX(0),
				getY(0),
				get_Sprite_region("Decoration Scene/thumbnails/icings/Donut/"
						+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
						+ "/6-01.png"), getVertexBufferObjectManager(), this,
				"6-01.png", bigDonutIcing6);

		mDonutIcings.add(donutIcing1);
		mDonutIcings.add(donutIcing2);
		mDonutIcings.add(donutIcing3);
		mDonutIcings.add(donutIcing4);
		mDonutIcings.add(donutIcing5);
		mDonutIcings.add(donutIcing6);

		itopb = new AnimatedSprite(getX(40), getY(10), itopbtr,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// On ACTION_DOWN the bar is cleared. Each current child's touch area is
				// unregistered before detachChildren so that removed thumbnails stop reacting, the
				// other three category buttons drop back to tile 0, and currentselectedbtn becomes
				// 1. The cast requires every child of bar to be a Sprite, which holds because only
				// thumbnails are attached to it.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {

					if (Settings.SoundsEnable) {
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}

					// Event names differ per button. itopb and ifrontb log on ACTION_DOWN, while
					// iedgeb and idonutb log on ACTION_UP.
					FlurryAgent.logEvent("top icing list");
					for (int i = 0; i < bar.getChildCount(); i++)
						scene.unregisterTouchArea((Sprite) bar.getChildByIndex(i));
					bar.detachChildren();
					ifrontb.setCurrentTileIndex(0);
					iedgeb.setCurrentTileIndex(0);
					idonutb.setCurrentTileIndex(0);

					currentselectedbtn = 1;

				}

				// ACTION_UP completes the switch. checkselectedbuttons resets the page counters
				// and sets this button's tile to 0, so setCurrentTileIndex(1) must come after it
				// to leave the button on its selected frame. The first page of the ten top
				// thumbnails is then drawn.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {

					checkselectedbuttons();

					regntaps();
					nextItemButton.setVisible(true);
					previousButton.setVisible(true);
					setCurrentTileIndex(1);

					bar.setVisible(true);
					topnextitems(topIcing1, topIcing2, topIcing3, topIcing4,
							topIcing5, topIcing6, topIcing7, topIcing8,
							topIcing9, topIcing10);

				}

				// Returning true consumes every action on this button, including moves, which do
				// nothing here.
				return true;

			}

		};

		iedgeb = new AnimatedSprite(getX(150), getY(10), iedgebtr,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Same sequence as itopb but with currentselectedbtn 2. The seven thumbnails page
				// as three, three and one through topnext2items.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {

					if (Settings.SoundsEnable) {
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					for (int i = 0; i < bar.getChildCount(); i++)
						scene.unregisterTouchArea((Sprite) bar.getChildByIndex(i));
					bar.detachChildren();
					itopb.setCurrentTileIndex(0);
					ifrontb.setCurrentTileIndex(0);
					idonutb.setCurrentTileIndex(0);

					currentselectedbtn = 2;

				}

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {

					FlurryAgent.logEvent("edge icing list");

					checkselectedbuttons();
					regntaps();
					nextItemButton.setVisible(true);
					previousButton.setVisible(true);
					setCurrentTileIndex(1);

					bar.setVisible(true);
					topnext2items(edgeIcing1, edgeIcing2, edgeIcing3,
							edgeIcing4, edgeIcing5, edgeIcing6, edgeIcing7);

				}

				return true;

			}

		};

		ifrontb = new AnimatedSprite(getX(380), getY(10), ifrontbtr,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Same sequence as itopb with currentselectedbtn 3; the ten thumbnails page as
				// three, three, three and one through topnextitems.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {

					if (Settings.SoundsEnable) {
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}

					FlurryAgent.logEvent("front icing list");
					for (int i = 0; i < bar.getChildCount(); i++)
						scene.unregisterTouchArea((Sprite) bar.getChildByIndex(i));
					bar.detachChildren();
					itopb.setCurrentTileIndex(0);
					iedgeb.setCurrentTileIndex(0);
					idonutb.setCurrentTileIndex(0);

					currentselectedbtn = 3;

				}

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					checkselectedbuttons();
					regntaps();
					nextItemButton.setVisible(true);
					previousButton.setVisible(true);
					setCurrentTileIndex(1);

					bar.setVisible(true);
					topnextitems(frontIcing1, frontIcing2, frontIcing3,
							frontIcing4, frontIcing5, frontIcing6, frontIcing7,
							frontIcing8, frontIcing9, frontIcing10);

				}

				return true;

			}

		};

		// A plain AnimatedSprite with no touch override. loadscene unregisters it and shows its
		// tile 2.
		backButton = new AnimatedSprite(getX(40), getY(790), backButtonRegion,
				getVertexBufferObjectManager());

		idonutb = new AnimatedSprite(getX(270), getY(10), idonutbtr,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Sets currentselectedbtn to 4; the six thumbnails fill two pages of three through
				// topnext3items.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {

					if (Settings.SoundsEnable) {
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}

					for (int i = 0; i < bar.getChildCount(); i++)
						scene.unregisterTouchArea((Sprite) bar.getChildByIndex(i));
					bar.detachChildren();
					itopb.setCurrentTileIndex(0);
					iedgeb.setCurrentTileIndex(0);
					ifrontb.setCurrentTileIndex(0);

					currentselectedbtn = 4;

				}

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {

					FlurryAgent.logEvent("donut icing list");

					checkselectedbuttons();
					regntaps();
					nextItemButton.setVisible(true);
					previousButton.setVisible(true);
					setCurrentTileIndex(1);

					bar.setVisible(true);
					topnext3items(donutIcing1, donutIcing2, donutIcing3,
							donutIcing4, donutIcing5, donutIcing6);

				}

				return true;

			}

		};

		nextItemButton = new AnimatedSprite(getX(490), getY(140),
				nextItemButtonRegion, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Paging forward is allowed only while Settings.nexttap is below maxBackTaps, the
				// last page index. Example with iedgeb chosen (max 2): taps move nexttap 0→1→2 and
				// backtap 2→1→0, and a further tap is ignored.
				if (Settings.nexttap < maxBackTaps) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
						if (Settings.SoundsEnable) {
							try {
								click.play();
							} catch (SoundReleasedException e) {
								e.printStackTrace();
							}
						}

					}

					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						FlurryAgent.logEvent("next item in list");

						// nexttap and backtap move in opposite directions, so after
						// checkselectedbuttons their sum stays equal to maxBackTaps, and the
						// previous handler can bound itself on backtap alone.
						++Settings.nexttap;
						--Settings.backtap;

						// The bar is emptied here without unregistering touch areas; each topnext*
						// branch then unregisters the thumbnails that are no longer shown.
						if (bar.getChildCount() > 0)
							bar.detachChildren();

						if (currentselectedbtn == 1) {

							topnextitems(topIcing1, topIcing2, topIcing3,
									topIcing4, topIcing5, topIcing6, topIcing7,
									topIcing8, topIcing9, topIcing10);

						}

						else if (currentselectedbtn == 3) {

							topnextitems(frontIcing1, frontIcing2, frontIcing3,
									frontIcing4, frontIcing5, frontIcing6,
									frontIcing7, frontIcing8, frontIcing9,
									frontIcing10);

						} else if (currentselectedbtn == 2) {
							topnext2items(edgeIcing1, edgeIcing2, edgeIcing3,
									edgeIcing4, edgeIcing5, edgeIcing6,
									edgeIcing7);

						}

						else if (currentselectedbtn == 4) {
							topnext3items(donutIcing1, donutIcing2,
									donutIcing3, donutIcing4, donutIcing5,
									donutIcing6);

						}

						else if (currentselectedbtn == 5) {
							// Cases 5 and 6 pass the bonusItem and choiceItem fields; the category
							// buttons in this class only set currentselectedbtn to 1 through 4.
							topnext5items(bonusItem1, bonusItem2, bonusItem3,
									bonusItem4, bonusItem5, bonusItem6,
									bonusItem7, bonusItem8, bonusItem9,
									bonusItem10, bonusItem11, bonusItem12);

						}

						else if (currentselectedbtn == 6) {
							topnext6items(choiceItem1, choiceItem2,
									choiceItem3, choiceItem4, choiceItem5,
									choiceItem6, choiceItem7, choiceItem8,
									choiceItem9);

						}
					}
				}

				return true;

			}

		};

		nextActivityButton = new AnimatedSprite(getX(380), getY(790),
				nextActivityButtonRegion, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					if (Settings.SoundsEnable) {
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}

				}

				// On ACTION_UP the activity finishes and DecorationActivity2 is started with an
				// intent that carries no extras.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {

					FlurryAgent.logEvent("Next Decoration Activity (2)");

					// Tile 1 is set just before finish, so it is the last frame this button shows.
					setCurrentTileIndex(1);
					finish();
					Intent i = new Intent(getBaseContext(),
							DecorationActivity2.class);
					startActivity(i);

				}

				return true;

			}

		};

		previousButton = new AnimatedSprite(getX(0), getY(140),
				previousButtonRegion, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Mirrors the next handler. It acts only while backtap is below maxBackTaps, which
				// is false right after a category is chosen because backtap starts at maxBackTaps.
				// Example with itopb chosen (max 3): after two next taps nexttap is 2 and backtap
				// 1, and one previous tap gives nexttap 1, backtap 2 and redraws the second page.
				if (Settings.backtap < maxBackTaps) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {

						if (Settings.SoundsEnable) {

							try {
								click.play();
							} catch (SoundReleasedException e) {
								e.printStackTrace();
							}

						}
					}

					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						FlurryAgent.logEvent("previous item in list");

						++Settings.backtap;
						--Settings.nexttap;

						if (bar.getChildCount() > 0)
							bar.detachChildren();
						// Unlike the next handler, this chain has no branches for 5 and 6.
						if (currentselectedbtn == 1) {

							topnextitems(topIcing1, topIcing2, topIcing3,
									topIcing4, topIcing5, topIcing6, topIcing7,
									topIcing8, topIcing9, topIcing10);

						}

						else if (currentselectedbtn == 3) {

							topnextitems(frontIcing1, frontIcing2, frontIcing3,
									frontIcing4, frontIcing5, frontIcing6,
									frontIcing7, frontIcing8, frontIcing9,
									frontIcing10);

						} else if (currentselectedbtn == 2) {
							topnext2items(edgeIcing1, edgeIcing2, edgeIcing3,
									edgeIcing4, edgeIcing5, edgeIcing6,
									edgeIcing7);

						} else if (currentselectedbtn == 4) {
							topnext3items(donutIcing1, donutIcing2,
									donutIcing3, donutIcing4, donutIcing5,
									donutIcing6);

						}
					}
				}

				return true;

			}

		};

		// The background and the gray overlay stretch to the full screen. Every other sprite keeps
		// its texture size in the reference frame and is scaled by getX/getY; on a 1080×1920
		// screen, for example, a 100×50 sprite becomes 200×100.
		backgroundSprite.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		grayBackground.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		nextItemButton.setSize(getX(nextItemButton.getWidth()),
				getY(nextItemButton.getHeight()));
		bar.setSize(getX(bar.getWidth()), getY(bar.getHeight()));
		nextActivityButton.setSize(getX(nextActivityButton.getWidth()),
				getY(nextActivityButton.getHeight()));
		previousButton.setSize(getX(previousButton.getWidth()),
				getY(previousButton.getHeight()));
		backButton.setSize(getX(backButton.getWidth()),
				getY(backButton.getHeight()));
		eyes.setSize(getX(eyes.getWidth()), getY(eyes.getHeight()));
		cake.setSize(getX(cake.getWidth()), getY(cake.getHeight()));
		plate.setSize(getX(plate.getWidth()), getY(plate.getHeight()));
		itopb.setSize(getX(itopb.getWidth()), getY(itopb.getHeight()));
		idonutb.setSize(getX(idonutb.getWidth()), getY(idonutb.getHeight()));
		ifrontb.setSize(getX(ifrontb.getWidth()), getY(ifrontb.getHeight()));
		iedgeb.setSize(getX(iedgeb.getWidth()), getY(iedgeb.getHeight()));

		// Each thumbnail and each full-size icing is scaled exactly once here. Calling
		// seticingsizepositions again on the same sprite would scale it a second time.
		seticingsizepositions(topIcing1);
		seticingsizepositions(topIcing2);
		seticingsizepositions(topIcing3);
		seticingsizepositions(topIcing4);
		seticingsizepositions(topIcing5);
		seticingsizepositions(topIcing6);
		seticingsizepositions(topIcing7);
		seticingsizepositions(topIcing8);
		seticingsizepositions(topIcing9);
		seticingsizepositions(topIcing10);
		seticingsizepositions(bigTopIcing1);
		seticingsizepositions(bigTopIcing2);
		seticingsizepositions(bigTopIcing3);
		seticingsizepositions(bigTopIcing4);
		seticingsizepositions(bigTopIcing5);
		seticingsizepositions(bigTopIcing6);
		seticingsizepositions(bigTopIcing7);
		seticingsizepositions(bigTopIcing8);
		seticingsizepositions(bigTopIcing9);
		seticingsizepositions(bigTopIcing10);
		seticingsizepositions(frontIcing1);
		seticingsizepositions(frontIcing2);
		seticingsizepositions(frontIcing3);
		seticingsizepositions(frontIcing4);
		seticingsizepositions(frontIcing5);
		seticingsizepositions(frontIcing6);
		seticingsizepositions(frontIcing7);
		seticingsizepositions(frontIcing8);
		seticingsizepositions(frontIcing9);
		seticingsizepositions(frontIcing10);
		seticingsizepositions(bigFrontIcing1);
		seticingsizepositions(bigFrontIcing2);
		seticingsizepositions(bigFrontIcing3);
		seticingsizepositions(bigFrontIcing4);
		seticingsizepositions(bigFrontIcing5);
		seticingsizepositions(bigFrontIcing6);
		seticingsizepositions(bigFrontIcing7);
		seticingsizepositions(bigFrontIcing8);
		seticingsizepositions(bigFrontIcing9);
		seticingsizepositions(bigFrontIcing10);

		seticingsizepositions(edgeIcing1);
		seticingsizepositions(edgeIcing2);
		seticingsizepositions(edgeIcing3);
		seticingsizepositions(edgeIcing4);
		seticingsizepositions(edgeIcing5);
		seticingsizepositions(edgeIcing6);
		seticingsizepositions(edgeIcing7);
		seticingsizepositions(bigEdgeIcing1);
		seticingsizepositions(bigEdgeIcing2);
		seticingsizepositions(bigEdgeIcing3);
		seticingsizepositions(bigEdgeIcing4);
		seticingsizepositions(bigEdgeIcing5);
		seticingsizepositions(bigEdgeIcing6);
		seticingsizepositions(bigEdgeIcing7);
		seticingsizepositions(donutIcing1);
		seticingsizepositions(donutIcing2);
		seticingsizepositions(donutIcing3);
		seticingsizepositions(donutIcing4);
		seticingsizepositions(donutIcing5);
		seticingsizepositions(donutIcing6);
		seticingsizepositions(bigDonutIcing1);
		seticingsizepositions(bigDonutIcing2);
		seticingsizepositions(bigDonutIcing3);
		seticingsizepositions(bigDonutIcing4);
		seticingsizepositions(bigDonutIcing5);
		seticingsizepositions(bigDonutIcing6);

		// Attach order is draw order: background, plate, cake, category buttons, arrows, the next
		// and back buttons, the bar, and the gray overlay last, so it covers everything when made
		// visible.
		scene.attachChild(backgroundSprite);
		scene.attachChild(plate);

		scene.attachChild(cake);

		scene.attachChild(itopb);
		scene.attachChild(ifrontb);
		scene.attachChild(iedgeb);
		scene.attachChild(idonutb);
		scene.attachChild(nextItemButton);
		// The arrows start hidden; a category button's ACTION_UP shows them and registers the next
		// arrow.
		nextItemButton.setVisible(false);

		scene.attachChild(previousButton);
		previousButton.setVisible(false);
		scene.attachChild(nextActivityButton);
		scene.attachChild(backButton);
		unregbackbtn();
		scene.attachChild(bar);
		bar.setVisible(false);

		scene.attachChild(grayBackground);
		grayBackground.setVisible(false);

		// When Settings.CommingfromDec2 is set, geticings re-attaches to the cake the icings whose
		// file names are stored in Settings.
		if (Settings.CommingfromDec2)
			geticings();

		unregbackbtn();
		// The next-activity button is registered here; the category buttons are registered by the
		// timer through reg1btns right after loadscene returns.
		regnextbtn();
	}

	// Loading screen
	public void LoadingScene() {
		// The background is sized from Settings.CameraWidth/Height, which onCreateEngineOptions
		// set to the screen size, so the loading image fills the screen.
		LoadingScene = new Scene();

		loadingBackground = new Sprite(getX(0), getY(0),
				loadingBackgroundRegion, getVertexBufferObjectManager());
		loadingBackground.setSize(Settings.CameraWidth, Settings.CameraHeight);

		LoadingScene.attachChild(loadingBackground);

	}

	// Check selected buttons
	public void checkselectedbuttons() {

		// Resets paging for the chosen category: nexttap goes to 0 and backtap to maxBackTaps, the
		// last page index. With three thumbnails per page, 10 items need pages 0–3 (max 3), 7
		// items pages 0–2 (max 2) and 6 items pages 0–1 (max 1); the 12 and 9 items for cases 5
		// and 6 likewise give 3 and 2.
		if (currentselectedbtn == 0) {
			tapStart = 0;
			maxBackTaps = 3;

			Settings.nexttap = tapStart;

			Settings.backtap = maxBackTaps;
		}

		else if (currentselectedbtn == 1) {
			tapStart = 0;
			maxBackTaps = 3;
			itopb.setCurrentTileIndex(0);
			Settings.nexttap = tapStart;

			Settings.backtap = maxBackTaps;
		} else if (currentselectedbtn == 2) {
			tapStart = 0;
			maxBackTaps = 2;
			iedgeb.setCurrentTileIndex(0);
			Settings.nexttap = tapStart;

			Settings.backtap = maxBackTaps;
		}

		else if (currentselectedbtn == 3) {
			tapStart = 0;
			maxBackTaps = 3;
			ifrontb.setCurrentTileIndex(0);
			Settings.nexttap = tapStart;

			Settings.backtap = maxBackTaps;
		} else if (currentselectedbtn == 4) {
			tapStart = 0;
			maxBackTaps = 1;
			idonutb.setCurrentTileIndex(0);
			Settings.nexttap = tapStart;

			Settings.backtap = maxBackTaps;
		}

		else if (currentselectedbtn == 5) {
			tapStart = 0;
			maxBackTaps = 3;
			idonutb.setCurrentTileIndex(0);
			Settings.nexttap = tapStart;

			Settings.backtap = maxBackTaps;
		}

		else if (currentselectedbtn == 6) {
			tapStart = 0;
			maxBackTaps = 2;
			idonutb.setCurrentTileIndex(0);
			Settings.nexttap = tapStart;

			Settings.backtap = maxBackTaps;
		}

	}

	public void topnextitems(Sprite item1, Sprite item2, Sprite item3,
			Sprite item4, Sprite item5, Sprite item6, Sprite item7,
			Sprite item8, Sprite item9, Sprite item10) {
		// Draws the page chosen by Settings.nexttap. Pages 0–2 hold three items at reference x 50,
		// 180 and 310 (130 apart) and y 30, relative to the bar they are attached to; page 3 holds
		// item10 alone. Only the shown items stay touch-registered, and the arrows are set so page
		// 0 has no previous and page 3 no next.
		if (Settings.nexttap == 0) {

			item1.setPosition(getX(50), getY(30));
			item2.setPosition(getX(180), getY(30));
			item3.setPosition(getX(310), getY(30));
			bar.detachChildren();
			bar.attachChild(item1);
			bar.attachChild(item2);
			bar.attachChild(item3);

			scene.unregisterTouchArea(item4);
			scene.unregisterTouchArea(item5);
			scene.unregisterTouchArea(item6);
			scene.unregisterTouchArea(item7);
			scene.unregisterTouchArea(item8);
			scene.unregisterTouchArea(item9);
			scene.unregisterTouchArea(item10);
			scene.registerTouchArea(item1);
			scene.registerTouchArea(item2);
			scene.registerTouchArea(item3);
			unregbtaps();
			regntaps();
		}

		else if (Settings.nexttap == 1) {
			item4.setPosition(getX(50), getY(30));
			item5.setPosition(getX(180), getY(30));
			item6.setPosition(getX(310), getY(30));

			// This page attaches without calling detachChildren, so it relies on the caller having
			// emptied the bar first; the arrow handlers do that before calling.
			bar.attachChild(item4);
			bar.attachChild(item5);
			bar.attachChild(item6);
			scene.unregisterTouchArea(item1);
			scene.unregisterTouchArea(item2);
			scene.unregisterTouchArea(item3);
			scene.unregisterTouchArea(item7);
			scene.unregisterTouchArea(item8);
			scene.unregisterTouchArea(item9);
			scene.unregisterTouchArea(item10);
			scene.registerTouchArea(item4);
			scene.registerTouchArea(item5);
			scene.registerTouchArea(item6);
			regntaps();
			regbtaps();
		}

		else if (Settings.nexttap == 2) {
			item7.setPosition(getX(50), getY(30));
			item8.setPosition(getX(180), getY(30));
			item9.setPosition(getX(310), getY(30));
			bar.detachChildren();
			bar.attachChild(item7);
			bar.attachChild(item8);
			bar.attachChild(item9);
			scene.unregisterTouchArea(item1);
			scene.unregisterTouchArea(item2);
			scene.unregisterTouchArea(item3);
			scene.unregisterTouchArea(item4);
			scene.unregisterTouchArea(item5);
			scene.unregisterTouchArea(item6);
			scene.unregisterTouchArea(item10);
			scene.registerTouchArea(item7);
			scene.registerTouchArea(item8);
			scene.registerTouchArea(item9);
			regntaps();
			regbtaps();
		}

		else if (Settings.nexttap == 3) {
			item10.setPosition(getX(50), getY(30));
			bar.detachChildren();
			bar.attachChild(item10);
			scene.unregisterTouchArea(item1);
			scene.unregisterTouchArea(item2);
			scene.unregisterTouchArea(item3);
			scene.unregisterTouchArea(item4);
			scene.unregisterTouchArea(item5);
			scene.unregisterTouchArea(item6);
			scene.unregisterTouchArea(item10);
			scene.unregisterTouchArea(item7);
			scene.unregisterTouchArea(item8);
			scene.unregisterTouchArea(item9);
			scene.registerTouchArea(item10);

			// On the last page the next arrow is unregistered and shows tile 1, while the previous
			// arrow is registered.
			unregntaps();
			regbtaps();
		}

	}

	public void topnext5items(Sprite item1, Sprite item2, Sprite item3,
			Sprite item4, Sprite item5, Sprite item6, Sprite item7,
			Sprite item8, Sprite item9, Sprite item10, Sprite item11,
			Sprite item12) {
		// Same paging as topnextitems for twelve items spread over four full pages of three.
		if (Settings.nexttap == 0) {

			item1.setPosition(getX(50), getY(30));
			item2.setPosition(getX(180), getY(30));
			item3.setPosition(getX(310), getY(30));
			bar.detachChildren();
			bar.attachChild(item1);
			bar.attachChild(item2);
			bar.attachChild(item3);

			scene.unregisterTouchArea(item4);
			scene.unregisterTouchArea(item5);
			scene.unregisterTouchArea(item6);
			scene.unregisterTouchArea(item7);
			scene.unregisterTouchArea(item8);
			scene.unregisterTouchArea(item9);
			scene.unregisterTouchArea(item10);
			scene.unregisterTouchArea(item11);
			scene.unregisterTouchArea(item12);
			scene.registerTouchArea(item1);
			scene.registerTouchArea(item2);
			scene.registerTouchArea(item3);
			unregbtaps();
			regntaps();
		}

		else if (Settings.nexttap == 1) {
			item4.setPosition(getX(50), getY(30));
			item5.setPosition(getX(180), getY(30));
			item6.setPosition(getX(310), getY(30));
			bar.detachChildren();
			bar.attachChild(item4);
			bar.attachChild(item5);
			bar.attachChild(item6);
			scene.unregisterTouchArea(item1);
			scene.unregisterTouchArea(item2);
			scene.unregisterTouchArea(item3);
			scene.unregisterTouchArea(item7);
			scene.unregisterTouchArea(item8);
			scene.unregisterTouchArea(item9);
			scene.unregisterTouchArea(item10);
			scene.unregisterTouchArea(item11);
			scene.unregisterTouchArea(item12);
			scene.registerTouchArea(item4);
			scene.registerTouchArea(item5);
			scene.registerTouchArea(item6);
			regntaps();
			regbtaps();
		}

		else if (Settings.nexttap == 2) {
			item7.setPosition(getX(50), getY(30));
			item8.setPosition(getX(180), getY(30));
			item9.setPosition(getX(310), getY(30));
			bar.detachChildren();
			bar.attachChild(item7);
			bar.attachChild(item8);
			bar.attachChild(item9);
			scene.unregisterTouchArea(item1);
			scene.unregisterTouchArea(item2);
			scene.unregisterTouchArea(item3);
			scene.unregisterTouchArea(item4);
			scene.unregisterTouchArea(item5);
			scene.unregisterTouchArea(item6);
			scene.unregisterTouchArea(item10);
			scene.unregisterTouchArea(item11);
			scene.unregisterTouchArea(item12);
			scene.registerTouchArea(item7);
			scene.registerTouchArea(item8);
			scene.registerTouchArea(item9);
			regntaps();
			regbtaps();
		}

		else if (Settings.nexttap == 3) {
			item10.setPosition(getX(50), getY(30));
			item11.setPosition(getX(180), getY(30));
			item12.setPosition(getX(310), getY(30));
			bar.detachChildren();
			bar.attachChild(item10);
			bar.attachChild(item11);
			bar.attachChild(item12);
			scene.unregisterTouchArea(item1);
			scene.unregisterTouchArea(item2);
			scene.unregisterTouchArea(item3);
			scene.unregisterTouchArea(item4);
			scene.unregisterTouchArea(item5);
			scene.unregisterTouchArea(item6);
			scene.unregisterTouchArea(item10);
			scene.unregisterTouchArea(item7);
			scene.unregisterTouchArea(item8);
			scene.unregisterTouchArea(item9);
			scene.registerTouchArea(item10);
			scene.registerTouchArea(item11);
			scene.registerTouchArea(item12);
			unregntaps();
			regbtaps();
		}

	}

	public void topnext6items(Sprite item1, Sprite item2, Sprite item3,
			Sprite item4, Sprite item5, Sprite item6, Sprite item7,
			Sprite item8, Sprite item9) {
		// Nine items on three full pages. On page 2 the next arrow stays registered, so the
		// handler's nexttap < maxBackTaps check is what stops further paging.
		if (Settings.nexttap == 0) {

			item1.setPosition(getX(50), getY(30));
			item2.setPosition(getX(180), getY(30));
			item3.setPosition(getX(310), getY(30));
			bar.detachChildren();
			bar.attachChild(item1);
			bar.attachChild(item2);
			bar.attachChild(item3);

			scene.unregisterTouchArea(item4);
			scene.unregisterTouchArea(item5);
			scene.unregisterTouchArea(item6);
			scene.unregisterTouchArea(item7);
			scene.unregisterTouchArea(item8);
			scene.unregisterTouchArea(item9);
			scene.registerTouchArea(item1);
			scene.registerTouchArea(item2);
			scene.registerTouchArea(item3);
			unregbtaps();
			regntaps();
		}

		else if (Settings.nexttap == 1) {
			item4.setPosition(getX(50), getY(30));
			item5.setPosition(getX(180), getY(30));
			item6.setPosition(getX(310), getY(30));
			bar.detachChildren();
			bar.attachChild(item4);
			bar.attachChild(item5);
			bar.attachChild(item6);
			scene.unregisterTouchArea(item1);
			scene.unregisterTouchArea(item2);
			scene.unregisterTouchArea(item3);
			scene.unregisterTouchArea(item7);
			scene.unregisterTouchArea(item8);
			scene.unregisterTouchArea(item9);
			scene.registerTouchArea(item4);
			scene.registerTouchArea(item5);
			scene.registerTouchArea(item6);
			regntaps();
			regbtaps();
		}

		else if (Settings.nexttap == 2) {
			item7.setPosition(getX(50), getY(30));
			item8.setPosition(getX(180), getY(30));
			item9.setPosition(getX(310), getY(30));
			bar.detachChildren();
			bar.attachChild(item7);
			bar.attachChild(item8);
			bar.attachChild(item9);
			scene.unregisterTouchArea(item1);
			scene.unregisterTouchArea(item2);
			scene.unregisterTouchArea(item3);
			scene.unregisterTouchArea(item4);
			scene.unregisterTouchArea(item5);
			scene.unregisterTouchArea(item6);
			scene.registerTouchArea(item7);
			scene.registerTouchArea(item8);
			scene.registerTouchArea(item9);
			regntaps();
			regbtaps();
		}

	}

	public void topnext2items(Sprite item1, Sprite item2, Sprite item3,
			Sprite item4, Sprite item5, Sprite item6, Sprite item7) {

		// Seven items: pages 0 and 1 hold three each and page 2 holds item7 alone.
		if (Settings.nexttap == 0) {

			item1.setPosition(getX(50), getY(30));
			item2.setPosition(getX(180), getY(30));
			item3.setPosition(getX(310), getY(30));
			bar.detachChildren();
			bar.attachChild(item1);
			bar.attachChild(item2);
			bar.attachChild(item3);

			scene.unregisterTouchArea(item4);
			scene.unregisterTouchArea(item5);
			scene.unregisterTouchArea(item6);
			scene.unregisterTouchArea(item7);
			scene.registerTouchArea(item1);
			scene.registerTouchArea(item2);
			scene.registerTouchArea(item3);
			unregbtaps();
			regntaps();
		}

		else if (Settings.nexttap == 1) {
			item4.setPosition(getX(50), getY(30));
			item5.setPosition(getX(180), getY(30));
			item6.setPosition(getX(310), getY(30));
			bar.detachChildren();
			bar.attachChild(item4);
			bar.attachChild(item5);
			bar.attachChild(item6);
			scene.unregisterTouchArea(item1);
			scene.unregisterTouchArea(item2);
			scene.unregisterTouchArea(item3);
			scene.unregisterTouchArea(item7);
			scene.registerTouchArea(item4);
			scene.registerTouchArea(item5);
			scene.registerTouchArea(item6);
			regntaps();
			regbtaps();
		}

		else if (Settings.nexttap == 2) {
			item7.setPosition(getX(50), getY(30));
			// Page 2 attaches without clearing the bar, relying on the arrow handler to have
			// emptied it before the call.
			bar.attachChild(item7);
			scene.unregisterTouchArea(item1);
			scene.unregisterTouchArea(item2);
			scene.unregisterTouchArea(item3);
			scene.unregisterTouchArea(item7);
			scene.unregisterTouchArea(item4);
			scene.unregisterTouchArea(item5);
			scene.unregisterTouchArea(item6);
			scene.registerTouchArea(item7);
			unregntaps();
			regbtaps();
		}

	}

	public void topnext3items(Sprite item1, Sprite item2, Sprite item3,
			Sprite item4, Sprite item5, Sprite item6) {

		// Six items on two pages; page 1 is the last, so it unregisters the next arrow.
		if (Settings.nexttap == 0) {

			item1.setPosition(getX(50), getY(30));
			item2.setPosition(getX(180), getY(30));
			item3.setPosition(getX(310), getY(30));
			bar.detachChildren();
			bar.attachChild(item1);
			bar.attachChild(item2);
			bar.attachChild(item3);

			scene.unregisterTouchArea(item4);
			scene.unregisterTouchArea(item5);
			scene.unregisterTouchArea(item6);
			scene.registerTouchArea(item1);
			scene.registerTouchArea(item2);
			scene.registerTouchArea(item3);
			unregbtaps();
			regntaps();
		}

		else if (Settings.nexttap == 1) {
			item4.setPosition(getX(50), getY(30));
			item5.setPosition(getX(180), getY(30));
			item6.setPosition(getX(310), getY(30));
			bar.detachChildren();
			bar.attachChild(item4);
			bar.attachChild(item5);
			bar.attachChild(item6);
			scene.unregisterTouchArea(item1);
			scene.unregisterTouchArea(item2);
			scene.unregisterTouchArea(item3);
			scene.registerTouchArea(item4);
			scene.registerTouchArea(item5);
			scene.registerTouchArea(item6);
			unregntaps();
			regbtaps();
		}

	}

	public ITextureRegion get_Sprite_region(String name) {

		// Each call creates and loads a separate 128×128 atlas and places the asset at 0,0, so the
		// image must fit in 128×128 and every thumbnail gets its own texture.
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(),
				128, 128, TextureOptions.DEFAULT);
		bgTex.load();

		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex,
				DecorationActivity.this, name, 0, 0);
	}

	public ITextureRegion get_bigSprite_region(String name) {

		// Same pattern with a 512×512 bilinear atlas, used for the full-size icings.
		BitmapTextureAtlas bigTex = new BitmapTextureAtlas(getTextureManager(),
				512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigTex.load();

		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigTex,
				DecorationActivity.this, name, 0, 0);
	}

	public void seticingsizepositions(Sprite icing) {
		// Scales only the size by the reference-to-screen ratios and leaves the position
		// unchanged. Example on 1080×1920: a 128×128 thumbnail becomes 256×256.
		icing.setSize(getX(icing.getWidth()), getY(icing.getHeight()));
	}

	public void regntaps() {
		// The arrow helpers pair touch registration with a tile: a registered arrow shows tile 0
		// and an unregistered one tile 1. The back and next-activity helpers use tiles 0 and 2.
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

	public void loaditems() {

		// Redraws the current page of the selected category from currentselectedbtn. 0 and 1 show
		// the top icings, case 2 passes the front and case 3 the edge icings, 4 and 7 to 10 show
		// the donut icings, and 5 and 6 pass the bonus and choice fields.
		if (currentselectedbtn == 0) {

			topnextitems(topIcing1, topIcing2, topIcing3, topIcing4, topIcing5,
					topIcing6, topIcing7, topIcing8, topIcing9, topIcing10);
		}

		if (currentselectedbtn == 1) {

			topnextitems(topIcing1, topIcing2, topIcing3, topIcing4, topIcing5,
					topIcing6, topIcing7, topIcing8, topIcing9, topIcing10);
		}

		else if (currentselectedbtn == 2) {

			topnextitems(frontIcing1, frontIcing2, frontIcing3, frontIcing4,
					frontIcing5, frontIcing6, frontIcing7, frontIcing8,
					frontIcing9, frontIcing10);

		} else if (currentselectedbtn == 3) {

			topnext2items(edgeIcing1, edgeIcing2, edgeIcing3, edgeIcing4,
					edgeIcing5, edgeIcing6, edgeIcing7);

		}

		else if (currentselectedbtn == 4) {

			topnext3items(donutIcing1, donutIcing2, donutIcing3, donutIcing4,
					donutIcing5, donutIcing6);
		}

		else if (currentselectedbtn == 5) {

			topnext5items(bonusItem1, bonusItem2, bonusItem3, bonusItem4,
					bonusItem5, bonusItem6, bonusItem7, bonusItem8, bonusItem9,
					bonusItem10, bonusItem11, bonusItem12);
		}

		else if (currentselectedbtn == 6) {

			topnext6items(choiceItem1, choiceItem2, choiceItem3, choiceItem4,
					choiceItem5, choiceItem6, choiceItem7, choiceItem8,
					choiceItem9);
		}
		else if (currentselectedbtn == 7) {

			topnext3items(donutIcing1, donutIcing2, donutIcing3, donutIcing4,
					donutIcing5, donutIcing6);
		}
		else if (currentselectedbtn == 8) {

			topnext3items(donutIcing1, donutIcing2, donutIcing3, donutIcing4,
					donutIcing5, donutIcing6);
		}
		else if (currentselectedbtn == 9) {

			topnext3items(donutIcing1, donutIcing2, donutIcing3, donutIcing4,
					donutIcing5, donutIcing6);
		}
		else if (currentselectedbtn == 10) {

			topnext3items(donutIcing1, donutIcing2, donutIcing3, donutIcing4,
					donutIcing5, donutIcing6);
		}

	}

	public void reg1btns() {
		// Makes the four category buttons touchable; the loading timer calls it right after
		// loadscene.
		scene.registerTouchArea(itopb);
		scene.registerTouchArea(iedgeb);
		scene.registerTouchArea(ifrontb);
		scene.registerTouchArea(idonutb);
	}

	public void unreg1btns() {
		scene.unregisterTouchArea(itopb);
		scene.unregisterTouchArea(iedgeb);
		scene.unregisterTouchArea(ifrontb);
		scene.unregisterTouchArea(idonutb);
	}

	public void reg2btns() {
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
		scene.registerTouchArea(backgroundsb);
		scene.registerTouchArea(platesb);
	}

	public void unreg3btns() {
		scene.unregisterTouchArea(backgroundsb);
		scene.unregisterTouchArea(platesb);
	}

	public ITextureRegion get_sprite(int width, int height, String name) {
		// Sized variant in which the caller supplies atlas dimensions large enough for the asset.
		BitmapTextureAtlas bigTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigTex,
				DecorationActivity.this, name, 0, 0);
	}

	public void geticings() {

		// For each category whose file name is stored in Settings, loads that full-size icing,
		// scales it like the others and attaches it to cake at 0,0, so it moves with the cake and
		// draws above it. The attach order top, edge, donut, front decides which overlay draws on
		// top.
		if (Settings.topi != null) {
			topi = new Sprite(
					getX(0),
					getY(0),
					get_bigSprite_region("Decoration Scene/icings/Top/"
							+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
							+ "/" + Settings.topi),
					getVertexBufferObjectManager());
			seticingsizepositions(topi);
			cake.attachChild(topi);
		}

		if (Settings.edgei != null) {
			edgei = new Sprite(
					getX(0),
					getY(0),
					get_bigSprite_region("Decoration Scene/icings/Edge/"
							+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
							+ "/" + Settings.edgei),
					getVertexBufferObjectManager());
			seticingsizepositions(edgei);
			cake.attachChild(edgei);
		}

		if (Settings.donuti != null) {
			donuti = new Sprite(
					getX(0),
					getY(0),
					get_bigSprite_region("Decoration Scene/icings/Donut/"
							+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
							+ "/" + Settings.donuti),
					getVertexBufferObjectManager());
			seticingsizepositions(donuti);
			cake.attachChild(donuti);
		}

		if (Settings.fronti != null) {
			fronti = new Sprite(
					getX(0),
					getY(0),
					get_bigSprite_region("Decoration Scene/icings/Front/"
							+ Settings.CakeShapeNo + "/" + Settings.CakeLayerNo
							+ "/" + Settings.fronti),
					getVertexBufferObjectManager());
			seticingsizepositions(fronti);
			cake.attachChild(fronti);
		}

	}

	public ITextureRegion get_bigsSprite_region(String name, int w, int h) {

		// Like get_sprite, with the width and height passed after the name.
		BitmapTextureAtlas bigTex = new BitmapTextureAtlas(getTextureManager(),
				w, h, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bigTex.load();

		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigTex,
				DecorationActivity.this, name, 0, 0);
	}

	public ITextureRegion get_Sprite_region(int width, int height, String name) {

		// Overload used for lock.png; it uses DEFAULT texture options instead of bilinear
		// filtering.
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.DEFAULT);
		bgTex.load();

		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex,
				DecorationActivity.this, name, 0, 0);
	}

	@Override
	protected void onResume() {
		// resume_counter is 0 on the first resume, before the timer has built the scene, music and
		// lists, so this block runs only after an onPause. For each category whose unlock flag
		// Prefs reports, every thumbnail's onResume is called. Any exception, for example from a
		// list that is still null, is printed and the rest of the block is skipped.
		if (resume_counter > 0) {
			try {

				if (Settings.MusicEnable) {
					bgMusic.resume();
					bgMusic.setLooping(true);
				}

				for (int i = 0; i < mFrontIcings.size(); i++) {
					if (Prefs.getUnlockAllFrontIcings()) {
						mFrontIcings.get(i).onResume();
					}
				}
				for (int i = 0; i < mEdgeIcings.size(); i++) {
					if (Prefs.getUnlockEdgeIcings()) {
						mEdgeIcings.get(i).onResume();
					}
				}
				for (int i = 0; i < mDonutIcings.size(); i++) {
					if (Prefs.getUnlockAllDonutIcings()) {
						mDonutIcings.get(i).onResume();
					}
				}

				for (int i = 0; i < mTopIcings.size(); i++) {
					if (Prefs.getunlockAllTopIcings()) {
						mTopIcings.get(i).onResume();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// super.onResume runs after the refresh, and the ads helper is notified last.
		super.onResume();
		TenlogixAds.onResume(this);
	}

	@Override
	protected void onPause() {
		// Counted on every pause so that later resumes run the refresh block in onResume.
		resume_counter++;
		try {
			if (Settings.MusicEnable) {
				// Pauses music under the same flag that started it; an exception, such as one from
				// a null bgMusic, is printed and the pause continues.
				bgMusic.pause();
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		super.onPause();
		TenlogixAds.onPause(this);
	}

	@Override
	public void onStart() {
		// Starts a Flurry session with the id from Settings before super.onStart; onStop ends it.
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
		super.onStart();

	}

	@Override
	public void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key posts showExitDialogId unless exitDialog already has a parent, and returns
		// true to consume the key. If exitDialog is still null the exception is caught and the
		// method returns false, leaving the back key to default handling; other keys also return
		// false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				if (!exitDialog.hasParent()) {
					myHandler.sendEmptyMessage(showExitDialogId);
				}
				return true;
			} catch (Exception e) {

			}

		}

		return false;
	}

	public void MakeToast(String result) {
		// Stores the text and lets myHandler show the toast on the UI thread, so this can be
		// called from the engine thread.
		message = result;
		myHandler.sendEmptyMessage(showToastId);
	}

	public void MakeDialogs() {
		// Builds the exit dialog on the engine with a 512×420 background and two buttons. The
		// positive button opens MenuActivity and finishes this activity, discarding any exception;
		// the negative button dismisses the dialog.
		exitDialog = new MyDialogs(DecorationActivity.this, mEngine,
				true);
		exitDialog.setMyBackground(512, 420, "dialogs/mainmenubg.png", 512f,
				420f);

		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				try {
					startActivity(new Intent(DecorationActivity.this, MenuActivity.class));
					finish();
				} catch (Exception e) {

				}
			}
		};
		exitDialog.setMyPositveButton(118, 145, 1, 2, "dialogs/yes.png", 118f,
				72f, onPositiveButtonClick);

		MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				exitDialog.dismissDialog();
			}
		};
		exitDialog.setMyNegativeButton(118, 145, 1, 2, "dialogs/notnow.png",
				118f, 72f, onNegativeButtonClick);

	}
	@Override
	protected int getLayoutID() {
		// LayoutGameActivity inflates this layout and renders into the view whose ID
		// getRenderSurfaceViewID returns.
		return R.layout.topads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}
}

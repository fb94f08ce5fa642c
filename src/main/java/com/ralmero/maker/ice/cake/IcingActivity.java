/*
 * Runs the icing step of the cake game as an AndEngine activity. A loading scene shows first, and
 * one second later a timer loads the icing textures and sounds, builds the game scene and swaps it
 * in. Play is a fixed chain: cream, sugar and flavor each play a six-tile animation, and each
 * finish listener makes the next item pulse through grow, then registers it as a touch area after
 * a short delay. Next comes the beater, which is held to beat; a prompt then makes the bowl
 * tappable, pouring fades the plain cake into the flavored one, and a rising next button opens
 * FreezingActivity. Positions and sizes are authored for a 540 by 960 layout and scaled to the
 * display through getX and getY, while a Handler shows toasts and the back-key exit dialog.
 */
package com.ralmero.maker.ice.cake;

import android.content.Context;
import android.content.Intent;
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

import java.io.IOException;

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
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

/**
 * Every sprite, region and atlas is kept as a field so the touch and animation listeners created
 * in loadscene and loadres can reach each other; the scene graph is built once, inside the timer
 * started by onPopulateScene.
 */
public class IcingActivity extends LayoutGameActivity {

	/**
	 * Placement name handed to the ads helper in onCreate.
	 */
	String AdPlace = "Making";
	/**
	 * Text for the next toast: MakeToast writes it and myHandler reads it only when the message is
	 * handled, so a second call before then replaces the first text.
	 */
	private String message;
	/**
	 * Start at the 540 by 960 design size that getX and getY divide by, and are overwritten with
	 * the display's pixel size in onCreateEngineOptions; being static, they keep the last display
	 * size for any later instance in the same process.
	 */
	static int CAMERA_WIDTH = 540;
	static int CAMERA_HEIGHT = 960;
	Handler delayHandler;
	ImageView adcrossingbtn;
	FrameLayout adsLayout;
	Scene scene;
	Scene LoadingScene;
	/**
	 * Counts onPause calls; onResume resumes music only once this is above zero, so on the first
	 * resume the load timer is left to start the music.
	 */
	int resume_counter;
	/**
	 * Scratch values that getX and getY write as a side effect; callers use the returned value,
	 * not these fields.
	 */
	float x, y;
	int yaxis;
	/**
	 * Set when the beater animation first starts and not cleared anywhere in this class, so later
	 * touches on the beater go to ResumeAnimation instead of starting the animation again.
	 */
	boolean beating = false;
	/**
	 * Field initializers run at construction, before onCreateEngineOptions sets CAMERA_WIDTH, so
	 * these use whatever CAMERA_WIDTH holds then; with the default 540 they come out as 790 and
	 * -200 unchanged.
	 */
	float offscreenRightX = getX(790.0F);
	float offscreenLeftX = getX(-200.0F);

	/**
	 * Shared pulse scale: starts at 1 and is stepped both by cream1's onManagedUpdate and by every
	 * handler that grow registers.
	 */
	private float itemScale = 1;
	private boolean itemGrowing;
	int beatertile=0;
	Vibrator myvibrator;

	/**
	 * Codes that myHandler reads from Message.what.
	 */
	public static final int showToastId = 0;
	public static final int InitializeChartBoostId = 1;
	public static final int showExitDialogId = 2;
	Handler myHandler;

	/**
	 * Read from Settings once, when the activity is constructed; loadres builds asset paths from
	 * these copies, so a change to Settings after construction does not reach this screen.
	 */
	String cakeshape = Settings.CakeShapeNo;
	String cakelayer = Settings.CakeLayerNo;
	String cakecolor = Settings.flavorNo;

	MoveModifier modifier;
	/**
	 * Holds only the most recently registered one-shot timer; each new timer overwrites the
	 * reference.
	 */
	TimerHandler delayTimer;
	AnimatedSprite bird, bird2;
	Sprite bg, loadingBackground, bg2;
	Sprite flavor, flavor2;
	Sprite sugar1, sugar2;
	Sprite cream1, cream2;
	Sprite bowl, plate, cake, cake2;
	AnimatedSprite creamsp, sugarsp, poursp, flavorsp, beatersp;
	Sprite mytext;
	Sprite bakingpowder1, bakingpowder2, bakingpowder3;
	Sprite wpane, wbg, lid, beater1, beater2, cap, loadingText;
	AnimatedSprite next, loadingDots, eyes;

	ITextureRegion loadingBackgroundRegion, bg2tr, loadingTextRegion;
	BitmapTextureAtlas loadingBackgroundTexture, bg2t, loadingTextTexture;
	TiledTextureRegion birdtr, nexttr, bird2tr;
	BuildableBitmapTextureAtlas birda, bird2a, nexta;
	BitmapTextureAtlas nextt;
	MoveYModifier nextMoveyModifier;
	MoveModifier birdmodifier, bird2modifier;
	IEntityModifier.IEntityModifierListener listener;

	BitmapTextureAtlas bgt, bowlt, mytextt, platet, wbgt, wpanet, cake2t,
			lidt, cream1t, cream2t, sugar1t, sugar2t, flavort, flavor2t;
	BitmapTextureAtlas capt, caket, beater1t, beater2t;
	ITextureRegion bgtr, bowltr, mytexttr, platetr, wbgtr, wpanetr, cake2tr,
			lidtr, cream1tr, cream2tr, sugar1tr, sugar2tr, flavortr, flavor2tr;
	ITextureRegion captr, caketr, beater1tr, beater2tr;
	TextureRegion mytextr;

	public MyDialogs exitDialog;

	ITiledTextureRegion loadingDotsRegion;
	BuildableBitmapTextureAtlas loadingDotsAtlas;
	BuildableBitmapTextureAtlas eyesa;
	TiledTextureRegion eyestr;
	TiledTextureRegion windowstr;
	AnimatedSprite windowsc, windowsc2;
	TiledTextureRegion windowsctr;
	BuildableBitmapTextureAtlas windowsca, windows2ca;
	BuildableBitmapTextureAtlas creama, sugara, poura, flavora, beatera;
	TiledTextureRegion creamsptr, sugarsptr, poursptr, flavorsptr, beatersptr;

	/**
	 * Loaded in loadres from mfx/; each play call is guarded by Settings.SoundsEnable and catches
	 * SoundReleasedException.
	 */
	Sound add, oil, sugar, click, mixture, beater, molly, pour;
	Music bgMusic;

	// ============================================
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// super.onCreate must come first: LayoutGameActivity sets the content view from
		// getLayoutID there, and the findViewById calls below need that layout.
		super.onCreate(pSavedInstanceState);

		adsLayout = (FrameLayout) findViewById(R.id.adslayout);
		adcrossingbtn = (ImageView) findViewById(R.id.adcrossingbtn);
		// Used only to bring the ad views back after the close button hides them.
		delayHandler = new Handler();
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hides the close button and the ad container, then the posted Runnable shows both
				// again 3000 ms later, so the ad returns three seconds after each close.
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
		// Passes the ad container, placement and close button to the ads helper; onResume and
		// onPause also forward the lifecycle to it.
		TenlogixAds.onCreate(this, adsLayout, AdPlace, adcrossingbtn);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		// The camera takes the display's full pixel size, so one camera unit is one screen pixel
		// and RatioResolutionPolicy keeps the display's own aspect ratio.
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(mDisplayMetrics);
		// Also stored in Settings, which LoadingScene reads to size its background.
		Settings.CameraHeight = CAMERA_HEIGHT = mDisplayMetrics.heightPixels;
		Settings.CameraWidth = CAMERA_WIDTH = mDisplayMetrics.widthPixels;

		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final EngineOptions EO = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), camera);

		// Music and sound have to be requested here, before the engine starts, or the engine's
		// music and sound managers used by loadres are not available.
		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);
		myvibrator = (Vibrator) this
				.getSystemService(Context.VIBRATOR_SERVICE);

		// Shows toasts and the exit dialog on the UI thread.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case showToastId:
					// The message field is read at handling time, not when MakeToast sent the
					// code.
					Toast.makeText(IcingActivity.this, message,
							Toast.LENGTH_SHORT).show();
					break;
				case showExitDialogId:
					// exitDialog is created by MakeDialogs inside the load timer; onKeyDown sends
					// this code only from inside a try, after checking hasParent.
					exitDialog.showDialog();
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
		return EO;
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Every createFromAsset path here and in loadres is relative to assets/gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// ////////////////////Loading
		// Resources///////////////////////////////
		loadingBackgroundTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Only the loading-screen textures are loaded at this stage, so the engine can show
		// LoadingScene quickly; the game assets wait for the timer in onPopulateScene.
		loadingBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingBackgroundTexture,
				this, "Loading Scene/bg.png", 0, 0);

		loadingTextTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingTextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				loadingTextTexture, this, "Loading Scene/text.png", 0, 0);

		loadingDotsAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), 64, 64,
				TextureOptions.NEAREST);
		// Cut into 1 column by 3 rows, giving the three tiles that the dots animation cycles
		// through.
		loadingDotsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				loadingDotsAtlas, this, "Loading Scene/dot.png", 1, 3);

		loadingBackgroundTexture.load();
		loadingTextTexture.load();
		// A buildable atlas must be built, which packs its sources, before it can be loaded; if
		// building fails the error is logged and the dots texture is never loaded.
		try {
			this.loadingDotsAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			loadingDotsAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		// /////////////////////////////////////////////////////////////////////////////
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// Show Loading.
		LoadingScene();
		// LoadingScene() must run before this line because it creates loadingDots. The dots advance
		// every 120 ms through their three tiles.
		loadingDots.animate(120);
		myHandler.sendEmptyMessage(InitializeChartBoostId);

		// Hands the loading scene to the engine, which then calls onPopulateScene with it.
		pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		// Delays the heavy loading by one second so the loading scene is already on screen; the
		// TimerHandler built without an auto-reset flag fires once, on the engine's update thread.
		this.mEngine.registerUpdateHandler(new TimerHandler(1f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// Created before loadscene, which attaches everything to it, and before
						// any touch listener that refers to scene can fire.
						scene = new Scene();
						// ///////////////////////Load Game Resources///////////////////////////////////
						loadres();
						Prefs.InitializePrefs(IcingActivity.this);
						// Until this runs exitDialog is null, and onKeyDown lets the back key fall
						// through to the default handling.
						MakeDialogs();
						// loadscene needs every region and modifier that loadres creates, so
						// loadres has to run first.
						loadscene();

						loadingBackground.detachSelf();
						loadingDots.detachSelf();
						loadingText.detachSelf();
						// ///////////////////////Load Game Scene///////////////////////////////////
						mEngine.setScene(scene);

						// Only cream1 is touchable at the start; each later item is registered by
						// the step before it.
						scene.registerTouchArea(cream1);

						// Music is started here on first load; after a pause, onResume resumes it
						// instead.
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

		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}

	/**
	 * Converts an x authored on the 540-wide layout to screen pixels by taking it as a percentage
	 * of 540 and applying that percentage to CAMERA_WIDTH; on a 1080-wide display, getX(270) gives
	 * 50 percent and returns 540. It is also applied to texture widths, so sprite sizes scale by
	 * the same factor.
	 */
	public float getX(float x) {
		this.x = (x / 540.0F) * 100;
		return (this.x / 100) * CAMERA_WIDTH;
	}

	/**
	 * Same conversion against the 960-high layout: on a 1920-high display, getY(735) gives 76.5625
	 * percent and returns 1470.
	 */
	public float getY(float y) {
		this.y = (y / 960.0F) * 100;
		return (this.y / 100) * CAMERA_HEIGHT;
	}

	/**
	 * Each call registers a new per-frame handler stepping 0.003, about 27 frames per swing.
	 * itemScale and itemGrowing are fields shared with cream1's onManagedUpdate and every other
	 * grow handler, so each active handler adds its own step to the same value. The handler
	 * unregisters itself once its item is detached, so only the item to tap next pulses.
	 */
	public void grow(final Sprite item) {
		// Pulses the item's scale between 1.0 and 1.08.
		mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (!item.hasParent()) {
					mEngine.getScene().unregisterUpdateHandler(this);
					return;
				}
				// The direction flips only when the value has crossed a bound, so a value of
				// exactly 1 or 1.08 keeps its current direction for one more step.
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
		});
	}

	/**
	 * Builds every game texture, sound and modifier on the update thread inside the load timer,
	 * and loadscene relies on all of them being set. Each plain BitmapTextureAtlas holds a single
	 * image placed at 0,0, so its size has to cover that image.
	 */
	public void loadres() {

		bgt = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgt,
				this, "Icing Scene/icingbg.png", 0, 0);

		bg2t = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bg2tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bg2t,
				this, "Freezing Scene/bggray.png", 0, 0);

		nexta = new BuildableBitmapTextureAtlas(getTextureManager(), 512, 512,
				TextureOptions.NEAREST);
		nexttr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				nexta, this, "Freezing Scene/next.png", 2, 1);

		bowlt = new BitmapTextureAtlas(getTextureManager(), 512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bowltr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bowlt,
				this, "Icing Scene/bowl.png", 0, 0);

		eyesa = new BuildableBitmapTextureAtlas(getTextureManager(), 128, 128,
				TextureOptions.NEAREST);
		eyestr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				eyesa, this, "Freezing Scene/eyes.png", 1, 2);

		lidt = new BitmapTextureAtlas(getTextureManager(), 128, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		lidtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(lidt,
				this, "Icing Scene/items/lid.png", 0, 0);

		wpanet = new BitmapTextureAtlas(getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		wpanetr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				wpanet, this, "Icing Scene/wpane.png", 0, 0);

		wbgt = new BitmapTextureAtlas(getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		wbgtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(wbgt,
				this, "Icing Scene/wback.png", 0, 0);

		cream1t = new BitmapTextureAtlas(getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		cream1tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				cream1t, this, "Icing Scene/items/cream1.png", 0, 0);

		cream2t = new BitmapTextureAtlas(getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		cream2tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				cream2t, this, "Icing Scene/items/cream2.png", 0, 0);

		sugar1t = new BitmapTextureAtlas(getTextureManager(), 128, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		sugar1tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				sugar1t, this, "Icing Scene/items/sugar1.png", 0, 0);

		sugar2t = new BitmapTextureAtlas(getTextureManager(), 128, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		sugar2tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				sugar2t, this, "Icing Scene/items/sugar2.png", 0, 0);

		flavort = new BitmapTextureAtlas(getTextureManager(), 128, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Both flavor images are chosen by cakecolor; the second uses the same name with u
		// appended.
		flavortr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				flavort, this, "Icing Scene/Flavors/" + cakecolor + ".png", 0,
				0);

		flavor2t = new BitmapTextureAtlas(getTextureManager(), 128, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		flavor2tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				flavor2t, this, "Icing Scene/Flavors/" + cakecolor + "u.png",
				0, 0);

		capt = new BitmapTextureAtlas(getTextureManager(), 32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		captr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(capt,
				this, "Icing Scene/cap.png", 0, 0);

		platet = new BitmapTextureAtlas(getTextureManager(), 256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		platetr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				platet, this, "Icing Scene/plate.png", 0, 0);

		caket = new BitmapTextureAtlas(getTextureManager(), 256, 256,
				TextureOptions.DEFAULT);
		// The plain cake depends only on shape and layer, while cake2 also uses the flavor, so the
		// pour step can fade from one to the other.
		caketr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(caket,
				this, "Icing Scene/Cakes/" + cakeshape + "/" + cakelayer
						+ "/0.png", 0, 0);

		cake2t = new BitmapTextureAtlas(getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		cake2tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				cake2t, this, "Icing Scene/Cakes/" + cakeshape + "/"
						+ cakelayer + "/" + cakecolor + ".png", 0, 0);

		beater1t = new BitmapTextureAtlas(getTextureManager(), 256, 128,
				TextureOptions.DEFAULT);
		beater1tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				beater1t, this, "Icing Scene/items/beater1.png", 0, 0);

		beater2t = new BitmapTextureAtlas(getTextureManager(), 256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		beater2tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				beater2t, this, "Icing Scene/items/beater2.png", 0, 0);

		birda = new BuildableBitmapTextureAtlas(getTextureManager(), 512, 128,
				TextureOptions.NEAREST);
		birdtr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				birda, this, "Mixing Scene/b1.png", 4, 1);

		bird2a = new BuildableBitmapTextureAtlas(getTextureManager(), 512, 128,
				TextureOptions.NEAREST);
		bird2tr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				bird2a, this, "Mixing Scene/b2.png", 4, 1);

		// Each animation sheet is cut into 3 columns by 2 rows, six tiles; the pour sheet is
		// chosen by layer and flavor, and the flavor and beater sheets by flavor alone.
		creama = new BuildableBitmapTextureAtlas(getTextureManager(), 1600,
				1200, TextureOptions.NEAREST);
		creamsptr = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(creama, this,
						"Icing Scene/Cream/cream_asprite.png", 3, 2);

		sugara = new BuildableBitmapTextureAtlas(getTextureManager(), 1600,
				1200, TextureOptions.NEAREST);
		sugarsptr = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(sugara, this,
						"Icing Scene/Sugar/sugar_asprite.png", 3, 2);

		poura = new BuildableBitmapTextureAtlas(getTextureManager(), 1200,
				1200, TextureOptions.NEAREST);
		poursptr = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(poura, this, "Icing Scene/Pour/"
						+ cakelayer + "/" + cakecolor + ".png", 3, 2);

		flavora = new BuildableBitmapTextureAtlas(getTextureManager(), 1600,
				1200, TextureOptions.NEAREST);
		flavorsptr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				flavora, this, "Icing Scene/Fl_Sprite/" + cakecolor + ".png",
				3, 2);

		beatera = new BuildableBitmapTextureAtlas(getTextureManager(), 1600,
				1200, TextureOptions.NEAREST);
		beatersptr = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(beatera, this, "Icing Scene/Beater/"
						+ cakecolor + ".png", 3, 2);

		mytextt = new BitmapTextureAtlas(getTextureManager(), 289, 65,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mytexttr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mytextt, this, "Icing Scene/text.png", 0, 0);

		// The plain atlases are uploaded here; the buildable ones are built and loaded further
		// down.
		bgt.load();
		bg2t.load();
		platet.load();
		wpanet.load();
		wbgt.load();
		lidt.load();
		bowlt.load();
		mytextt.load();

		cream1t.load();
		cream2t.load();
		sugar1t.load();
		sugar2t.load();
		flavort.load();
		flavor2t.load();
		capt.load();
		caket.load();
		cake2t.load();
		beater1t.load();
		beater2t.load();

		// ///////////////////////////Load Sound & Music Resource////////////////////////////////////////////

		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");

		try {
			// On failure the error is logged and bgMusic stays null; onPause and onResume wrap
			// their music calls in catch-all blocks.
			bgMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),
					this, "game play.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		// All six sounds share one try, so a failure on one leaves it and every sound after it
		// null.
		try {

			add = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
					this, "add.ogg");

			oil = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
					this, "pourliquid.ogg");

			sugar = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
					this, "sugar.ogg");

			click = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
					this, "btnclick.ogg");

			mixture = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
					this, "mixture.ogg");

			molly = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
					this, "molly.ogg");

		} catch (final IOException e) {

			Debug.e(e);

		}

		// ////////////////////////////////////////////////////////////////////////////////////////

		try {
			// Each buildable atlas is built and loaded in its own try, so one failed build does
			// not stop the rest; a failed atlas is logged and left unloaded.
			this.nexta
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			nexta.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		try {
			this.birda
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			birda.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		try {
			this.bird2a
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			bird2a.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		try {
			this.creama
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			creama.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		try {
			this.poura
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			poura.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		try {
			this.sugara
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			sugara.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		try {
			this.flavora
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			flavora.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		try {
			this.beatera
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			beatera.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		try {
			this.eyesa
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			eyesa.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		// Slides next from y 1000, below the 960-high layout, up to 720 over 3 seconds; next
		// becomes a touch area only when the slide finishes, so it cannot be tapped while moving.
		nextMoveyModifier = new MoveYModifier(3, getY(1000), getY(720),
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

						mEngine.registerUpdateHandler(delayTimer = new TimerHandler(
								1f, false, new ITimerCallback() {
									public void onTimePassed(
											final TimerHandler pTimerHandler) {

									}
								}));

						// Loops the two eye tiles at 800 ms each while next rises.
						eyes.animate(800, true);

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						mEngine.getScene().registerTouchArea(next);

					}

				});

		// The two birds take turns crossing the window: bird flies right over 8 seconds, then its
		// finish listener hides it and starts bird2 flying back, and bird2's listener hands back
		// to bird, so the loop has no end.
		birdmodifier = new MoveModifier(8, getX(50), getX(440), getY(300),
				getY(160), new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

						bird.animate(90);

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						bird.setVisible(false);
						// Reset before unregistering so that bird2's listener can register it
						// again and it plays from its start; bird2modifier is handled the same
						// way.
						birdmodifier.reset();
						bird.unregisterEntityModifier(birdmodifier);
						bird2.setVisible(true);
						bird2.registerEntityModifier(bird2modifier);

					}

				});

		bird2modifier = new MoveModifier(8, getX(450), getX(20), getY(160),
				getY(250), new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

						bird2.animate(90);

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						bird2.setVisible(false);
						bird2modifier.reset();
						bird2.unregisterEntityModifier(bird2modifier);
						bird.registerEntityModifier(birdmodifier);
						bird.setVisible(true);

					}

				});

	}

	/**
	 * Creates every sprite of the icing scene, wires each step's touch listener, scales the
	 * sprites to the display and attaches them; attach order is draw order, so later children
	 * cover earlier ones.
	 */
	public void loadscene() {

		bg = new Sprite(getX(0), getY(0), bgtr, this.getVertexBufferObjectManager());
		bg2 = new Sprite(getX(0), getY(0), bg2tr, this.getVertexBufferObjectManager());


		// The bowl is a touch area only while mytext is attached, which happens after beating; a
		// press hides the prompt and a release pours the icing.
		bowl = new Sprite(getX(7), getY(735), bowltr,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					mytext.setVisible(false);
				}


				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{

                    FlurryAgent.logEvent("Icing Mixture Poured");

					// Detaching mytext runs its onDetached, which also unregisters the bowl, so
					// the bowl cannot start a second pour.
					scene.detachChild(mytext);
					scene.unregisterTouchArea(bowl);
					beatersp.setVisible(false);
					beater2.setVisible(true);
					poursp.setVisible(true);

					// Plays the six pour tiles once at 250 ms each, about 1.5 seconds.
					poursp.animate(250, 0,
							new AnimatedSprite.IAnimationListener() {

								@Override
								public void onAnimationStarted(
										AnimatedSprite pAnimatedSprite,
										int pInitialLoopCount) {
									cake2.setVisible(true);
									// Fades cake from opaque to clear over 1 second; cake2 was
									// attached just before cake, so it sits beneath and shows
									// through as cake fades.
									cake.registerEntityModifier(new AlphaModifier(1.0f ,1 , 0));
									if (Settings.SoundsEnable) {
										try {
											mixture.play();
										} catch (SoundReleasedException e) {
											e.printStackTrace();
										}
									}

								}

								@Override
								public void onAnimationLoopFinished(
										AnimatedSprite pAnimatedSprite,
										int pRemainingLoopCount,
										int pInitialLoopCount) {

								}

								@Override
								public void onAnimationFrameChanged(
										AnimatedSprite pAnimatedSprite,
										int pOldFrameIndex,
										int pNewFrameIndex) {

								}

								@Override
								public void onAnimationFinished(
										AnimatedSprite pAnimatedSprite) {
									// Ends the step: bg2 is attached after every item except next,
									// so it covers them, and next, carrying the eyes as a child,
									// then rises through nextMoveyModifier.
									cake.setVisible(false);
									poursp.setVisible(false);
									bowl.setVisible(true);
									bg2.setVisible(true);
									next.setVisible(true);
									next.attachChild(eyes);
									next.registerEntityModifier(nextMoveyModifier);

								}
							});
				}

				return true;
			}
		};


        plate = new Sprite(getX(320), getY(710), platetr,
				this.getVertexBufferObjectManager()) ;
	

		cream2 = new Sprite(getX(40), getY(435), cream2tr,

		this.getVertexBufferObjectManager());

		// The first item: its onManagedUpdate pulses it with the shared itemScale at 0.004 per
		// frame, so a swing from 1 to 1.08 takes 20 frames.
		cream1 = new Sprite(getX(40), getY(435), cream1tr,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{

				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{

                    FlurryAgent.logEvent("Cream Added");
					// Unregistering and detaching first means a second release cannot restart the
					// animation; a detached sprite also stops receiving onManagedUpdate, which
					// ends its pulse.
					scene.unregisterTouchArea(cream1);
					scene.detachChild(cream1);
					creamsp.setVisible(true);
					// The bowl is hidden while the cream sheet plays over its spot, and it is
					// shown again when the pour ends.
					bowl.setVisible(false);

					// Six tiles at 420 ms each, played once, about 2.5 seconds.
					creamsp.animate(420, 0,
							new AnimatedSprite.IAnimationListener() {

								@Override
								public void onAnimationStarted(
										AnimatedSprite pAnimatedSprite,
										int pInitialLoopCount) {

									if (Settings.SoundsEnable) {
										try {
											add.play();
										} catch (SoundReleasedException e) {
											e.printStackTrace();
										}
									}

								}

								@Override
								public void onAnimationLoopFinished(
										AnimatedSprite pAnimatedSprite,
										int pRemainingLoopCount,
										int pInitialLoopCount) {

								}

								@Override
								public void onAnimationFrameChanged(
										AnimatedSprite pAnimatedSprite,
										int pOldFrameIndex,
										int pNewFrameIndex) {

								}

								@Override
								public void onAnimationFinished(
										AnimatedSprite pAnimatedSprite) {

									cream2.setVisible(true);
									// sugar1 starts pulsing at once but becomes touchable only 0.3
									// seconds later, when the one-shot timer fires.
									grow(sugar1);
									mEngine.registerUpdateHandler(delayTimer = new TimerHandler(
											0.3f, false,
											new ITimerCallback() {
												public void onTimePassed(
														final TimerHandler pTimerHandler) {
													scene.registerTouchArea(sugar1);
												}
											}));

								}

							});

				}

				return true;
			}

			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {

				if (itemScale < 1)
					itemGrowing = true;
				else if (itemScale > 1.08)
					itemGrowing = false;

				if (!itemGrowing)
					itemScale -= 0.004;
				else
					itemScale += 0.004;

				this.setScale(itemScale);

				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		eyes = new AnimatedSprite(getX(70), getY(75), eyestr,
				this.getVertexBufferObjectManager());

		// Starts hidden below the screen at y 1000; nextMoveyModifier brings it up after the pour.
		next = new AnimatedSprite(getX(300), getY(1000), nexttr,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{

					// Tile 1 shows the pressed look while the finger is down, and tile 0 restores
					// the normal look on release.
					setCurrentTileIndex(1);
					if (Settings.SoundsEnable) {
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
                    FlurryAgent.logEvent("Next Activity");
					setCurrentTileIndex(0);
					// Closes this screen and opens FreezingActivity, the next step.
					finish();
					Intent i2 = new Intent(getBaseContext(),FreezingActivity.class);
					startActivity(i2);
				}

				return true;
			}
		};

		cap = new Sprite(getX(300), getY(540), captr,
				this.getVertexBufferObjectManager()) ;

		lid = new Sprite(getX(330), getY(830), lidtr,
				this.getVertexBufferObjectManager());

		sugar2 = new Sprite(getX(190), getY(430), sugar2tr,
				this.getVertexBufferObjectManager());

		sugar1 = new Sprite(getX(190), getY(430), sugar1tr,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
                    FlurryAgent.logEvent("Sugar Added");
					scene.unregisterTouchArea(sugar1);
					scene.detachChild(sugar1);
					lid.setVisible(true);
					sugarsp.setVisible(true);
					creamsp.setVisible(false);

					sugarsp.animate(420, 0,
							new AnimatedSprite.IAnimationListener() {

								@Override
								public void onAnimationStarted(
										AnimatedSprite pAnimatedSprite,
										int pInitialLoopCount) {
									if (Settings.SoundsEnable) {
										try {
											sugar.play();
										} catch (SoundReleasedException e) {
											e.printStackTrace();
										}
									}
								}

								@Override
								public void onAnimationLoopFinished(
										AnimatedSprite pAnimatedSprite,
										int pRemainingLoopCount,
										int pInitialLoopCount) {

								}

								@Override
								public void onAnimationFrameChanged(
										AnimatedSprite pAnimatedSprite,
										int pOldFrameIndex,
										int pNewFrameIndex) {

								}

								@Override
								public void onAnimationFinished(
										AnimatedSprite pAnimatedSprite) {

									// Same hand-off as the cream step: sugar2 stands in for the
									// used item, flavor starts pulsing, and 0.3 seconds later it
									// becomes the touch area.
									lid.setVisible(false);
									sugar2.setVisible(true);
									grow(flavor);
									mEngine.registerUpdateHandler(delayTimer = new TimerHandler(
											0.3f, false,
											new ITimerCallback() {
												public void onTimePassed(
														final TimerHandler pTimerHandler) {
													scene.registerTouchArea(flavor);
												}
											}));

								}

							});

				}

				return true;
			}
		};

		flavor2 = new Sprite(getX(290), getY(330), flavor2tr,
				this.getVertexBufferObjectManager());

		flavor = new Sprite(getX(290), getY(330), flavortr,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{

                    FlurryAgent.logEvent("Flavor Added");
					scene.unregisterTouchArea(flavor);
					scene.detachChild(flavor);
					flavorsp.setVisible(true);
					cap.setVisible(true);
					sugarsp.setVisible(false);

					flavorsp.animate(420, 0,
							new AnimatedSprite.IAnimationListener() {

								@Override
								public void onAnimationStarted(
										AnimatedSprite pAnimatedSprite,
										int pInitialLoopCount) {
									if (Settings.SoundsEnable) {
										try {
											oil.play();
										} catch (SoundReleasedException e) {
											e.printStackTrace();
										}
									}
								}

								@Override
								public void onAnimationLoopFinished(
										AnimatedSprite pAnimatedSprite,
										int pRemainingLoopCount,
										int pInitialLoopCount) {

								}

								@Override
								public void onAnimationFrameChanged(
										AnimatedSprite pAnimatedSprite,
										int pOldFrameIndex,
										int pNewFrameIndex) {

								}

								@Override
								public void onAnimationFinished(
										AnimatedSprite pAnimatedSprite) {

									// Keeps the last of the six tiles on screen until the beater
									// step hides flavorsp.
									flavorsp.setCurrentTileIndex(5);
									cap.setVisible(false);
									flavor2.setVisible(true);
									grow(beater1);
									// beater1 waits 0.6 seconds, twice the delay of the earlier
									// items, before it accepts touches.
									mEngine.registerUpdateHandler(delayTimer = new TimerHandler(
											0.6f, false,
											new ITimerCallback() {
												public void onTimePassed(
														final TimerHandler pTimerHandler) {
													scene.registerTouchArea(beater1);
												}
											}));

								}

							});

				}

				return true;
			}
		};

		// cake and cake2 sit at the same spot, and cakeyaxis gives their y, so higher layer
		// numbers place them higher on screen.
		cake = new Sprite(getX(300), getY(cakeyaxis()), caketr,
				this.getVertexBufferObjectManager()) ;

		cake2 = new Sprite(getX(300), getY(cakeyaxis()), cake2tr,
				this.getVertexBufferObjectManager()) ;

		beater1 = new Sprite(getX(380), getY(490), beater1tr,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
										 final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
                    FlurryAgent.logEvent("Mixing Icing with beater");
					// beater1 starts no animation of its own: it hands off to beatersp, which the
					// player then holds to beat.
					scene.unregisterTouchArea(beater1);
					scene.detachChild(beater1);
					flavorsp.setVisible(false);
					beatersp.setVisible(true);
					scene.registerTouchArea(beatersp);

				}

				return true;
			}
		};

		beater2 = new Sprite(getX(380), getY(490), beater2tr,
				this.getVertexBufferObjectManager()) ;

		wbg = new Sprite(getX(20), getY(22), wbgtr,
				this.getVertexBufferObjectManager()) ;
		wpane = new Sprite(getX(20), getY(24), wpanetr,
				this.getVertexBufferObjectManager());

		// The prompt shown after beating: attaching it makes the bowl touchable and detaching it
		// removes the bowl's touch area, so the two always go together.
		mytext = new Sprite(getX(200), getY(225), mytexttr, this.getVertexBufferObjectManager()) 
		{
			@Override
			public void onAttached()
			{
				scene.registerTouchArea(bowl);
				super.onAttached();
			}

			@Override
			public void onDetached()
			{
				scene.unregisterTouchArea(bowl);
				super.onDetached();
			}
		};

		bird = new AnimatedSprite(getX(50), getY(300), birdtr,
				this.getVertexBufferObjectManager());
		bird2 = new AnimatedSprite(getX(450), getY(140), bird2tr,
				this.getVertexBufferObjectManager());

		creamsp = new AnimatedSprite(getX(-70), getY(480), creamsptr,
				this.getVertexBufferObjectManager());
		sugarsp = new AnimatedSprite(getX(-70), getY(480), sugarsptr,
				this.getVertexBufferObjectManager());
		flavorsp = new AnimatedSprite(getX(-70), getY(480), flavorsptr,
				this.getVertexBufferObjectManager());

		poursp = new AnimatedSprite(getX(185), getY(340), poursptr,
				this.getVertexBufferObjectManager());


		beatersp = new AnimatedSprite(getX(-68), getY(480), beatersptr,
				this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
										 final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				// Down and move events both drive the beater: the first one plays its six tiles
				// once at 550 ms each, about 3.3 seconds, and later ones call ResumeAnimation;
				// lifting the finger calls PauseAnimation.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
				{
					if(!beating) {
						beatersp.animate(550, 0, new AnimatedSprite.IAnimationListener() {

							@Override
							public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
								beating = true;
							}

							@Override
							public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

							}

							@Override
							public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

							}

							@Override
							public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
								// Once beating ends the beater stops taking touches, and 0.5
								// seconds later mytext is attached, which makes the bowl the next
								// touch area.
								mEngine.getScene().unregisterTouchArea(beatersp);
								mEngine.registerUpdateHandler(delayTimer = new TimerHandler(
										0.5f , false,
										new ITimerCallback()
										{
											public void onTimePassed(
													final TimerHandler pTimerHandler)
											{
												scene.attachChild(mytext);
											}
										}));
							}
						});
					}else
					{
						ResumeAnimation();
					}
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					PauseAnimation();
				}

				return true;
			}
		};

		// The backgrounds fill the camera, while every other sprite has its texture size scaled
		// through getX and getY, so it keeps its share of the 540 by 960 layout.
		bg.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		bg2.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);

		// For an AnimatedSprite, getWidth and getHeight give one tile's size, so each tile is
		// scaled the same way as a plain sprite.
		creamsp.setSize(getX(creamsp.getWidth()), getY(creamsp.getHeight()));
		sugarsp.setSize(getX(sugarsp.getWidth()), getY(sugarsp.getHeight()));
		poursp.setSize(getX(poursp.getWidth()), getY(poursp.getHeight()));
		flavorsp.setSize(getX(flavorsp.getWidth()), getY(flavorsp.getHeight()));
		beatersp.setSize(getX(beatersp.getWidth()), getY(beatersp.getHeight()));

		bowl.setSize(getX(bowl.getWidth()), getY(bowl.getHeight()));

		plate.setSize(getX(plate.getWidth()), getY(plate.getHeight()));

		wpane.setSize(getX(wpane.getWidth()), getY(wpane.getHeight()));
		wbg.setSize(getX(wbg.getWidth()), getY(wbg.getHeight()));

		bird.setSize(getX(bird.getWidth()), getY(bird.getHeight()));
		bird2.setSize(getX(bird2.getWidth()), getY(bird2.getHeight()));

		beater1.setSize(getX(beater1.getWidth()), getY(beater1.getHeight()));
		beater2.setSize(getX(beater2.getWidth()), getY(beater2.getHeight()));

		next.setSize(getX(next.getWidth()), getY(next.getHeight()));

		cap.setSize(getX(cap.getWidth()), getY(cap.getHeight()));
		lid.setSize(getX(lid.getWidth()), getY(lid.getHeight()));

		eyes.setSize(getX(eyes.getWidth()), getY(eyes.getHeight()));

		mytext.setSize(getX(mytext.getWidth()), getY(mytext.getHeight()));

		flavor.setSize(getX(flavor.getWidth()), getY(flavor.getHeight()));
		flavor2.setSize(getX(flavor2.getWidth()), getY(flavor2.getHeight()));

		cream1.setSize(getX(cream1.getWidth()), getY(cream1.getHeight()));
		sugar1.setSize(getX(sugar1.getWidth()), getY(sugar1.getHeight()));

		cream2.setSize(getX(cream2.getWidth()), getY(cream2.getHeight()));
		sugar2.setSize(getX(sugar2.getWidth()), getY(sugar2.getHeight()));

		cake.setSize(getX(cake.getWidth()), getY(cake.getHeight()));
		cake2.setSize(getX(cake2.getWidth()), getY(cake2.getHeight()));

		// Children draw in attach order: backgrounds, the birds behind wpane, the items, then the
		// animation sheets, bg2 and next on top. Sprites that appear later are attached now and
		// hidden, so they keep their place in that order.
		scene.attachChild(bg);
		scene.attachChild(wbg);

		scene.attachChild(bird);
		scene.attachChild(bird2);
		bird2.setVisible(false);
		scene.attachChild(wpane);

		scene.attachChild(plate);
		scene.attachChild(bowl);

		scene.attachChild(cream1);
		scene.attachChild(cream2);
		cream2.setVisible(false);
		scene.attachChild(sugar1);

		scene.attachChild(cap);
		scene.attachChild(sugar2);
		cap.setVisible(false);
		sugar2.setVisible(false);
		scene.attachChild(lid);

		scene.attachChild(flavor);
		scene.attachChild(flavor2);
		flavor2.setVisible(false);
		lid.setVisible(false);


		scene.attachChild(cake2);
		cake2.setVisible(false);
		scene.attachChild(cake);

		scene.attachChild(beater1);
		scene.attachChild(beater2);
		beater2.setVisible(false);

		scene.attachChild(creamsp);
		creamsp.setVisible(false);
		scene.attachChild(sugarsp);
		sugarsp.setVisible(false);
		scene.attachChild(flavorsp);
		flavorsp.setVisible(false);

		scene.attachChild(beatersp);
		beatersp.setVisible(false);

		scene.attachChild(poursp);

		scene.attachChild(bg2);
		bg2.setVisible(false);

		poursp.setVisible(false);

		scene.attachChild(next);
		next.setVisible(false);


		// Starts the bird loop; bird2 waits hidden until birdmodifier finishes.
		bird.registerEntityModifier(birdmodifier);



	}

	/**
	 * Returns the cake's y on the 960-high layout for the layer setting: 610, 585 or 570 for the
	 * strings "1", "2" and "3"; cy stays 0 when none of the three checks match. loadscene passes
	 * the result through getY.
	 */
	public float cakeyaxis()
	{
		int cy=0;

		if(Settings.CakeLayerNo == "1")
		{
			cy=610;
		}
		else if(Settings.CakeLayerNo == "2")
		{
			cy = 585;
		}
		else if(Settings.CakeLayerNo == "3")
		{
			cy = 570;
		}
		return cy;
	}

	/**
	 * Builds the loading scene from the regions loaded in onCreateResources; the background is
	 * sized from Settings.CameraWidth and CameraHeight, so onCreateEngineOptions must have run
	 * first.
	 */
	public void LoadingScene()
	{
		LoadingScene = new Scene();

		loadingBackground = new Sprite(getX(0), getY(0), loadingBackgroundRegion, this.getVertexBufferObjectManager()) ;
		loadingText = new Sprite(getX(70), getY(550), loadingTextRegion, this.getVertexBufferObjectManager());
		loadingDots = new AnimatedSprite(getX(440), getY(590), loadingDotsRegion, this.getVertexBufferObjectManager());

		loadingBackground.setSize(Settings.CameraWidth, Settings.CameraHeight);

		loadingText.setSize(getX(loadingText.getWidth()), getY(loadingText.getHeight()));
		loadingDots.setSize(getX(loadingDots.getWidth()), getY(loadingDots.getHeight()));

		LoadingScene.attachChild(loadingBackground);
		LoadingScene.attachChild(loadingText);
		LoadingScene.attachChild(loadingDots);

	}

	@Override
	protected void onResume() {
		// Skipped on the first resume, before bgMusic exists; later resumes restart what onPause
		// paused. Any exception, such as bgMusic being null after a failed load, is printed and
		// ignored.
		if (resume_counter > 0) {
			try {
				if(Settings.MusicEnable)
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
		// Counted before anything else so the next onResume knows that a pause happened.
		resume_counter++;
		// when you come back to the game/app it will be resumed with music
		try {
			if(Settings.MusicEnable) {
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
		// The analytics session opens in onStart and closes in onStop, so each start is matched by
		// an end.
		FlurryAgent.onStartSession(this,Settings.FlurryID);
		// use https request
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

		// Back sends showExitDialogId unless the dialog already has a parent. If exitDialog is
		// still null because loading has not finished, the exception skips return true, and
		// returning false lets the system handle back as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			try {
				if (!exitDialog.hasParent()){
					myHandler.sendEmptyMessage(showExitDialogId);
				}
				return true;
			} catch(Exception e) {

			}
		}
		return false;

	}

	public void MakeToast(final String Msg) {

		this.message = Msg;
		myHandler.sendEmptyMessage(showToastId);

	}


	/**
	 * Builds the exit dialog: the positive button opens MenuActivity and finishes this one, and
	 * the negative button only dismisses the dialog.
	 */
	public void MakeDialogs() {
		exitDialog = new MyDialogs(this, this.mEngine, true);
		exitDialog.setMyBackground(512, 420, "dialogs/mainmenubg.png",
				512, 420);
		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {
			public void onMyClick() {
				try {
					// Starts the menu before finishing this activity; any exception is swallowed,
					// so a failed start leaves the player on this screen.
					Intent i = new Intent(IcingActivity.this, MenuActivity.class);
					startActivity(i);
					finish();
				} catch (Exception e) {

				}
			}
		};
		exitDialog.setMyPositveButton(118, 145, 1, 2, "dialogs/yes.png",
				118, 72, onPositiveButtonClick);
		MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {
			public void onMyClick() {

				exitDialog.dismissDialog();

			}
		};
		exitDialog.setMyNegativeButton(118, 145, 1, 2, "dialogs/notnow.png",
				118, 72, onNegativeButtonClick);
	}

	@Override
	protected int getLayoutID() {
		// The layout holds the render surface as well as the ad views that onCreate looks up.
		return R.layout.topads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}
}

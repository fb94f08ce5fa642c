/*
 * Runs the freezing step of a cake-making flow on AndEngine, inside an Android layout that also
 * holds an ad strip. Startup follows the engine callbacks in order: engine options size the camera
 * to the screen, the resource and scene callbacks show a small loading screen, and populate
 * schedules a one-second timer that loads the real textures and sounds, builds the freezer scene
 * and swaps it in. One tap on the freezer switch starts a chain of animation listeners that runs
 * the timer lights, the door, the snow particles and the frozen cake, then slides up a next button
 * that leads to DecorationActivity. All positions and sizes are authored for a 540 by 960 layout
 * and scaled to the screen through getX and getY, which share the static camera size.
 */
package com.ralmero.maker.ice.cake;

import android.content.Intent;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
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

public class FreezingActivity extends LayoutGameActivity {
	/**
	 * Text for the next toast. MakeToast writes it and the UI handler reads it later, so a second
	 * call before the message is handled makes both toasts show the newer text.
	 */
	private String message;
	/**
	 * Message ids for myHandler; only showToastId and showExitDialogId have a case in its switch.
	 */
	public static final int showToastId = 0;
	public static final int InitializeChartBoostId = 1;
	public static final int showExitDialogId = 2;
	/**
	 * These start at the 540 by 960 design size and are overwritten with the screen's pixel size
	 * in onCreateEngineOptions. Being static, they keep the last screen size across instances.
	 */
	static int CAMERA_WIDTH = 540;
	static int CAMERA_HEIGHT = 960;
	/**
	 * Scratch fields that getX and getY fill with the percentage before scaling; no other method
	 * reads them.
	 */
	float x, y;
	Settings cxt;

	public MyDialogs exitDialog;
	Scene scene, LoadingScene;
	VelocityParticleInitializer<Sprite> snowVelocity;

	RectangleParticleEmitter particleEmitter;

	ParticleSystem<Sprite> particleSystem;

	Music bgMusic;
	Sound fridgeClose, fridgeOpen, freeze, click, molly;
	/**
	 * Counts onPause calls. onResume resumes music only once this is above zero, so the first
	 * resume at launch leaves the music to the populate timer.
	 */
	int resume_counter;

	BitmapTextureAtlas /* ********* LOADING SCENE RES ******** */
	loadingBackgroundTexture, loadingTextTexture;

	ITextureRegion /* ********* LOADING SCENE RES ******** */
	loadingBackgroundRegion, loadingTextRegion;

	Sprite /* ********* LOADING SCENE **************** */
	loadingBackground, loadingText;
	BuildableBitmapTextureAtlas /* ********* LOADING SCENE RES ********* */
	loadingDotsAtlas;
	ITiledTextureRegion /* ********* LOADING SCENE RES ******** */
	loadingDotsRegion;
	AnimatedSprite /* ********* LOADING SCENE **************** */
	loadingDots;
	BitmapTextureAtlas /* ********* SCENE RES ******** */
	bgt, bg2t, handt, snowt, caket, cakemt, doort, textt, buttont, button2t,
			button3t,lightsa, smoket, girlt, nextt;
	BuildableBitmapTextureAtlas /* ******SCENE RES **** */
	nexta, eyesa,dooroa,ovendoora;

	TiledTextureRegion /* ******SCENE RES **** */
	eyestr,doorotr,ovendoortr,lightstr;

	TiledTextureRegion nexttr;

	ITextureRegion /* ********* SCENE RES ******** */
	bgtr, bg2tr, handtr, snowtr, caketr, cakemtr, doortr, texttr, buttontr,
			button2tr, button3tr, smoketr, girltr;

	Sprite /* **** SCENE **** */

	bg, bg2, cake, cakem, hand, smoke, snow, door, button, btn2, btn3, text, girl, nextbtn;
	AnimatedSprite eyes, next, lights, ovendoor,dooro ; // lights=timer
	MoveXModifier cakemMoveXModifier;
	MoveModifier cakemmover;
	RotationModifier cakemrotation;

	MoveYModifier handMoveYModifier, nextMoveyModifier;

	IEntityModifier.IEntityModifierListener listener;

	/**
	 * Placement name passed to the ads helper both when the activity is created and when the scene
	 * requests an interstitial.
	 */
	String AdPlace = "Making";
	// ************** ADC ********************** //
	FrameLayout adsLayout;
	ImageView adcrossingbtn;
	Handler myHandler, delayHandler;
	/**
	 * These are computed during construction, before onCreateEngineOptions runs, so they use
	 * whatever CAMERA_WIDTH held at that moment.
	 */
	float offscreenRightX = getX(790), offscreenLeftX = getX(-200), camx;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// super.onCreate inflates the layout from getLayoutID through LayoutGameActivity, so the
		// findViewById calls below must come after it to find the views.
		super.onCreate(pSavedInstanceState);

		adsLayout = (FrameLayout) findViewById(R.id.adslayout);
		adcrossingbtn = (ImageView) findViewById(R.id.adcrossingbtn);
		delayHandler=new Handler();

		// Closing the ad hides both the ad container and its close button, and a delayed runnable
		// shows them again 3000 ms later. Each click posts its own runnable, so repeated clicks
		// each schedule a reshow.
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {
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
		// Hands the container, the placement and the close button to the ads helper once the views
		// exist.
		TenlogixAds.onCreate(this, adsLayout, AdPlace, adcrossingbtn);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		// The camera takes the raw display size in pixels, so on a 1080 by 1920 screen
		// CAMERA_WIDTH becomes 1080 and getX(270) returns 540. The copies in Settings let other
		// code read the same size.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		Settings.CameraHeight = CAMERA_HEIGHT = displayMetrics.heightPixels;
		Settings.CameraWidth = CAMERA_WIDTH = displayMetrics.widthPixels;

		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full screen, fixed portrait, and a ratio policy built from the same width and height as
		// the camera, so the view keeps the screen's own aspect.
		EngineOptions EO = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Music and sound must be enabled here for the music and sound managers that MusicFactory
		// and SoundFactory use in loadres.
		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);

		// The Handler binds to the looper of the thread running this method. MakeToast and
		// onKeyDown post to it, so toasts and the exit dialog are shown on that thread whichever
		// thread posts.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case FreezingActivity.showToastId:
					Toast.makeText(FreezingActivity.this, message,
							Toast.LENGTH_SHORT).show();
					break;
				case FreezingActivity.showExitDialogId:
					exitDialog.showDialog();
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

		// Only the loading screen's textures are loaded here; the freezer scene's assets are
		// loaded later by loadres, from the populate timer.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		loadingBackgroundTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingBackgroundTexture,
				this, "Loading Scene/bg.png", 0, 0);
		loadingTextTexture = new BitmapTextureAtlas(getTextureManager(), 500, 100,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingTextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				loadingTextTexture, this, "Loading Scene/text.png", 0, 0);
		loadingDotsAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), 64, 64,
				TextureOptions.NEAREST);
		// dot.png is cut into one column and three rows, giving the three frames that loadingDots
		// cycles through.
		loadingDotsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				loadingDotsAtlas, this, "Loading Scene/dot.png", 1, 3);
		loadingBackgroundTexture.load();
		loadingTextTexture.load();
		// A buildable atlas must be built to place its sources before it is loaded. If building
		// throws, the error is logged and the atlas stays unloaded.
		try {
			this.loadingDotsAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.loadingDotsAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// Builds the loading sprites from the regions loaded in onCreateResources, so it must run
		// after that callback; each dot frame then shows for 120 ms.
		LoadingScene();
		loadingDots.animate(120);

		myHandler.sendEmptyMessage(InitializeChartBoostId);
		pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);

	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// The one-second timer fires once on the engine's update thread. onPopulateSceneFinished
		// below is called right away, so the loading scene is on screen before the heavy work in
		// the callback starts.
		mEngine.registerUpdateHandler(new TimerHandler(1,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// Order matters here: loadres creates the regions, sounds and modifiers
						// that loadscene uses, the loading sprites are detached before setScene
						// switches scenes, and the switch's touch area is registered last.
						scene = new Scene();
						loadres();
						Prefs.InitializePrefs(FreezingActivity.this);
						MakeDialogs();
						loadscene();
						loadingBackground.detachSelf();
						loadingDots.detachSelf();
						loadingText.detachSelf();
						mEngine.setScene(scene);
						scene.registerTouchArea(button);
						if (Settings.MusicEnable) {
							try {
								// Music starts only when Settings enables it, and it loops until
								// onPause pauses it.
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
	 * Maps an x authored on the 540-wide layout to screen pixels by way of a percentage. On a
	 * 720-wide screen, v = 270 gives x = 50 and returns 360; negative values and values beyond 540
	 * scale the same way.
	 */
	public float getX(float v) {
		x = (v / 540) * 100;
		return (x / 100) * CAMERA_WIDTH;
	}

	/**
	 * The same mapping for heights against the 960-tall layout: on a 1280-tall screen, v = 480
	 * gives 50 and returns 640.
	 */
	public float getY(float v) {
		y = (v / 960) * 100;
		return (y / 100) * CAMERA_HEIGHT;

	}

	/**
	 * Loads every texture, sound, music track and entity modifier of the freezer scene. It is
	 * called from the populate timer before loadscene, which reads the fields set here.
	 */
	public void loadres() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		bgt = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgt,
				this, "Freezing Scene/bgf.png", 0, 0);
		bg2t = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bg2tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bg2t,
				this, "Freezing Scene/bggray.png", 0, 0);

		handt = new BitmapTextureAtlas(getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		handtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(handt,
				this, "Baking Scene/hand.png", 0, 0);

		snowt = new BitmapTextureAtlas(getTextureManager(), 32, 32,
				TextureOptions.DEFAULT);
		snowtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(snowt,
				this, "Freezing Scene/snow.png", 0, 0);
		nexta = new BuildableBitmapTextureAtlas(getTextureManager(), 512, 256,
				TextureOptions.NEAREST);
		nexttr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				nexta, this, "Freezing Scene/next.png", 2, 1);
		eyesa = new BuildableBitmapTextureAtlas(getTextureManager(), 128, 128,
				TextureOptions.NEAREST);
		eyestr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				eyesa, this, "Freezing Scene/eyes.png", 1, 2);

		// cake
		caket = new BitmapTextureAtlas(getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The cake image path comes from Settings. Shape "2", layer "3" and flavor "1" give "Icing
		// Scene/Cakes/2/3/1.png", and cakemtr below reads the same triple under "Freezing
		// Scene/Frozen/".
		caketr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(caket,
				this, "Icing Scene/Cakes/" + Settings.CakeShapeNo + "/"
						+ Settings.CakeLayerNo + "/" + Settings.flavorNo
						+ ".png", 0, 0);
		cakemt = new BitmapTextureAtlas(getTextureManager(), 256, 256,
				TextureOptions.DEFAULT);
		cakemtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				cakemt, this, "Freezing Scene/Frozen/" + Settings.CakeShapeNo
						+ "/" + Settings.CakeLayerNo + "/" + Settings.flavorNo
						+ ".png", 0, 0);
		doort = new BitmapTextureAtlas(getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		doortr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(doort,
				this, "Freezing Scene/fdoor.png", 0, 0);

		textt = new BitmapTextureAtlas(getTextureManager(), 512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texttr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textt,
				this, "Freezing Scene/text.png", 0, 0);

		buttont = new BitmapTextureAtlas(getTextureManager(), 64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		buttontr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				buttont, this, "Freezing Scene/btnoff.png", 0, 0);

		button2t = new BitmapTextureAtlas(getTextureManager(), 64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		button2tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				button2t, this, "Freezing Scene/btnon.png", 0, 0);

		button3t = new BitmapTextureAtlas(getTextureManager(), 64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		button3tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				button3t, this, "Freezing Scene/t1.png", 0, 0);
		// Unlike the others, this atlas is loaded before its region is created. timers.png is
		// split into two columns and two rows, giving four frames for the lights animation.
		lightsa = new BitmapTextureAtlas(this.getTextureManager(), 180, 95);
		lightsa.load();
		lightstr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				lightsa, this, "Freezing Scene/timers.png", 0, 0, 2, 2);
		ovendoora = new BuildableBitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.NEAREST);
		// The freezer door gets four frames from a 2 by 2 grid, and dooro gets two frames from a 2
		// by 1 grid.
		ovendoortr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				ovendoora, this, "Freezing Scene/door.png", 2, 2);
		dooroa = new BuildableBitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.NEAREST);
		doorotr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				dooroa, this, "Freezing Scene/dooro.png", 2, 1);

		// The plain atlases are loaded here in one batch; the buildable ones below must first be
		// built.
		bgt.load();
		bg2t.load();
		handt.load();
		snowt.load();
		doort.load();
		caket.load();
		cakemt.load();
		textt.load();
		buttont.load();
		button2t.load();
		button3t.load();

		try {
			this.nexta
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.nexta.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		try {
			this.ovendoora
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.ovendoora.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			this.dooroa
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.dooroa.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			this.eyesa
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.eyesa.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		// Moves the hand sprite from design y 180 down to 250 over 3.5 seconds once loadscene
		// registers it. Its listener does nothing.
		handMoveYModifier = new MoveYModifier(3.5f, getY(180), getY(250),
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				});
		// Music and sounds come from the mfx folder. A failed load is logged and leaves that
		// field, and any later one in the same try block, null.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			bgMusic = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "game play.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		SoundFactory.setAssetBasePath("mfx/");
		try {
			fridgeClose = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "fridgeclose.ogg");
			fridgeOpen = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "fridgeopen.ogg");
			freeze = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "fridge.ogg");
			click = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "btnclick.ogg");
			molly = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "molly.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}

		cakemmover = new MoveModifier(2, getX(160), getX(-220), getY(610),
				getY(510), new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						cakem.setVisible(false);
					}
				});
		cakemMoveXModifier = new MoveXModifier(.5f, getX(camx), getX(-220),
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						cakem.setVisible(false);
					}
				});

		// Slides the next button from below the design screen, y 1000, up to 720 over 3 seconds.
		// The eyes start looping at 800 ms per frame when the slide starts. The button becomes
		// touchable only when the slide finishes, so it cannot be tapped mid-slide.
		nextMoveyModifier = new MoveYModifier(3, getY(1000), getY(720),
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						mEngine.registerUpdateHandler(freezetimer = new TimerHandler(
								1f, false, new ITimerCallback() {
									@Override
									public void onTimePassed(
											final TimerHandler pTimerHandler) {

									}
								}));
						eyes.animate(800, true);
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						next.setVisible(true);
						// Registered on whichever scene the engine is showing, which is scene once
						// the populate timer has run.
						mEngine.getScene().registerTouchArea(next);
					}
				});

	}

	TimerHandler freezetimer;

	/**
	 * Creates and arranges the freezer sprites from the regions loadres made. Attach order sets
	 * drawing order, so later children draw over earlier ones.
	 */
	public void loadscene() {
		bg = new Sprite(getX(0), getY(0), bgtr, getVertexBufferObjectManager());

		bg2 = new Sprite(getX(0), getY(0), bg2tr,
				getVertexBufferObjectManager());

		door = new Sprite(getX(40), getY(440), doortr,
				getVertexBufferObjectManager());
		text = new Sprite(getX(250), getY(220), texttr,
				getVertexBufferObjectManager());

		eyes = new AnimatedSprite(getX(70), getY(75), eyestr,
				getVertexBufferObjectManager());
		// Starts below the design screen at y 1000; it is attached and slid into view by
		// nextMoveyModifier when the freezing finishes.
		next = new AnimatedSprite(getX(300), getY(1000), nexttr,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Tile 1 is shown while the button is pressed, and tile 0 is restored on release.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setCurrentTileIndex(1);
					if (Settings.SoundsEnable)
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}

				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					FlurryAgent.logEvent("Next Clicked");
					this.setCurrentTileIndex(0);
					// On release this activity ends and DecorationActivity opens. Returning true
					// consumes every touch on the button.
					finish();
					Intent i = new Intent(getBaseContext(),
							DecorationActivity.class);
					startActivity(i);

				}
				return true;
			}
		};
		// btn3, btn2 and button share one spot. btn3 is attached after button, so it draws over it
		// until the tap detaches it, while the touch area stays on button.
		btn3 = new Sprite(getX(5), getY(385), button3tr,
				getVertexBufferObjectManager());

		btn2 = new Sprite(getX(5), getY(385), button2tr,
				getVertexBufferObjectManager());
		button = new Sprite(getX(5), getY(385), buttontr,
				getVertexBufferObjectManager()) {
			@SuppressWarnings("deprecation")
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (Settings.SoundsEnable)
						try {
							fridgeClose.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}

				}

				// On release the switch removes itself and its touch area, so the freeze sequence
				// can start only once.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					FlurryAgent.logEvent("Freezer Turned on");
					hand.setVisible(false);
					scene.detachChild(button);
					scene.unregisterTouchArea(button);

					btn2.setVisible(true);
					text.setVisible(true);
					lights.setVisible(true);
					scene.detachChild(btn3);
					// Each of the four timer frames shows for 1800 ms, and a loop count of 0 plays
					// them once, about 7.2 seconds. The listener drives the rest of the sequence.
					lights.animate(1800, 0, new AnimatedSprite.IAnimationListener() {

						@Override
						public void onAnimationStarted(
								AnimatedSprite pAnimatedSprite,
								int pInitialLoopCount) {
							// Snow and the animated door are attached at the start, after bg2, so
							// they draw above everything attached in loadscene. The door's four
							// frames run at the same 1800 ms pace as the lights.
							scene.attachChild(particleSystem);
							scene.attachChild(ovendoor);
							ovendoor.animate(1800, 0);
							if (Settings.SoundsEnable)
								try {
									fridgeOpen.play();
								} catch (SoundReleasedException e) {
									e.printStackTrace();
								}
						}

						@Override
						public void onAnimationFrameChanged(
								AnimatedSprite pAnimatedSprite,
								int pOldFrameIndex, int pNewFrameIndex) {
						}

						@Override
						public void onAnimationLoopFinished(
								AnimatedSprite pAnimatedSprite,
								int pRemainingLoopCount, int pInitialLoopCount) {
						}

						@Override
						public void onAnimationFinished(
								AnimatedSprite pAnimatedSprite) {
							// When the timer ends, the plain cake is swapped for the frozen one
							// and the closed door for the opening one, whose two frames run 1000
							// ms each.
							text.setVisible(false);
							ovendoor.setVisible(false);
							cake.setVisible(false);
							cakem.setVisible(true);
							scene.attachChild(dooro);
							door.setVisible(false);
							dooro.setVisible(true);
							dooro.animate(1000, 0);
							if (Settings.SoundsEnable)
								try {
									fridgeOpen.play();
								} catch (SoundReleasedException e) {
									e.printStackTrace();
								}
							// Raises the snow's horizontal speed from 5 to 10 up to 100 to 180
							// pixels per second for the last second before the snow is removed.
							snowVelocity.setVelocity(100, 180, 0, 0);
							// Fires once after one second. It removes the snow and shows bg2,
							// which draws above the sprites attached before it in loadscene but
							// below dooro and next, which are attached afterward.
							mEngine.registerUpdateHandler(freezetimer = new TimerHandler(
									1f, false, new ITimerCallback() {
										@Override
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											scene.detachChild(particleSystem);
											bg2.setVisible(true);
										}
									}));
							// eyes become a child of next, so they ride up with it; the start
							// callback of nextMoveyModifier begins their animation.
							scene.attachChild(next);
							next.attachChild(eyes);
							next.registerEntityModifier(nextMoveyModifier);

						}

					});

				}

				return true;
			}
		};

		hand = new Sprite(getX(3), getY(180), handtr,
				getVertexBufferObjectManager());

		// The cake's design y comes from cakeyaxis, chosen by layer count, before scaling.
		cake = new Sprite(getX(150), getY(cakeyaxis()), caketr,
				getVertexBufferObjectManager());
		cakem = new Sprite(getX(155), getY(570), cakemtr,
				getVertexBufferObjectManager());
		lights = new AnimatedSprite(getX(220), getY(400),lightstr, getVertexBufferObjectManager());//timer
		ovendoor = new AnimatedSprite(getX(40), getY(440),ovendoortr,getVertexBufferObjectManager());
		dooro = new AnimatedSprite(getX(40), getY(330),doorotr,getVertexBufferObjectManager());
		
		// The backgrounds stretch to the full camera. Every other sprite scales its texture size
		// with getX and getY, so a 100-pixel-wide texture becomes 200 pixels on a 1080-wide
		// screen.
		bg.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		bg2.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		hand.setSize(getX(hand.getWidth()), getY(hand.getHeight()));
		cake.setSize(getX(cake.getWidth()), getY(cake.getHeight()));
		cakem.setSize(getX(cakem.getWidth()), getY(cakem.getHeight()));
		eyes.setSize(getX(eyes.getWidth()), getY(eyes.getHeight()));
		button.setSize(getX(button.getWidth()), getY(button.getHeight()));
		btn2.setSize(getX(btn2.getWidth()), getY(btn2.getHeight()));
		btn3.setSize(getX(btn3.getWidth()), getY(btn3.getHeight()));
		text.setSize(getX(text.getWidth()), getY(text.getHeight()));
		door.setSize(getX(door.getWidth()), getY(door.getHeight()));
		lights.setSize(getX(lights.getWidth()), getY(lights.getHeight()));
		ovendoor.setSize(getX(ovendoor.getWidth()), getY(ovendoor.getHeight()));
		dooro.setSize(getX(dooro.getWidth()), getY(dooro.getHeight()));
		next.setSize(getX(next.getWidth()), getY(next.getHeight()));
		// Attach order is draw order: backgrounds and controls first, then the lights, the cake
		// pair, the door drawn above them, and bg2 last, hidden until the freeze ends.
		scene.attachChild(bg);
		scene.attachChild(hand);
		scene.attachChild(text);
		scene.attachChild(btn2);
		btn2.setVisible(false);
		scene.attachChild(button);

		scene.attachChild(btn3);

		scene.attachChild(lights);
		lights.setVisible(false);
		
		scene.attachChild(cake);
		scene.attachChild(cakem);
		cakem.setVisible(false);
		scene.attachChild(door);
	
		text.setVisible(false);
		ovendoor.setVisible(true);
		scene.attachChild(bg2);
		bg2.setVisible(false);

		// The hand starts its 3.5-second move as soon as the scene is built.
		hand.registerEntityModifier(handMoveYModifier);
		
		
		// The snow starts slow, 5 to 10 pixels per second in x and none in y; the end of the
		// freeze raises it.
		snowVelocity = new VelocityParticleInitializer<Sprite>(5, 10, 0, 0);

		// setCenter below then moves the emitter to design point (250, 670).
		particleEmitter = new RectangleParticleEmitter(getX(60), getY(500),
				getX(280), getY(340));// x, y, width, height

		// Spawns between 0.5 and 100 particles per second with at most 250 alive, all from the
		// snow texture. It is attached only when the timer lights start.
		particleSystem = new SpriteParticleSystem(particleEmitter, 0.5f, 100,
				250, snowtr, getVertexBufferObjectManager());
		particleEmitter.setCenter(getX(250), getY(670));
		// Additive blending: each particle's color is weighted by its alpha and added to whatever
		// is behind it.
		particleSystem
				.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
						GLES20.GL_SRC_ALPHA, GLES20.GL_ONE)); // set the blendsource and blenddest
		particleSystem.addParticleInitializer(snowVelocity);
		// Each particle starts at a random rotation between 0 and 360 degrees.
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(
				0.0f, 360.0f));
		// Alpha rises from 0 to 0.2 during each particle's first 0.2 seconds.
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0,
				0.2f, 0, 0.2f)); // fade in
		particleSystem.removeParticleInitializer(new ExpireParticleInitializer<Sprite>(
				0.008f, 0.006f));
		// Asks the ads helper for an interstitial under the same placement name once the scene is
		// ready.
		TenlogixAds.getInterestitial(AdPlace, this);
	}

	/**
	 * Builds the loading scene from the regions of onCreateResources. The background is stretched
	 * to the camera size that onCreateEngineOptions stored in Settings, and the text and dots are
	 * scaled with getX and getY.
	 */
	public void LoadingScene() {
		LoadingScene = new Scene();
		loadingBackground = new Sprite(getX(0), getY(0), loadingBackgroundRegion,
				getVertexBufferObjectManager());
		loadingText = new Sprite(getX(70), getY(550), loadingTextRegion,
				getVertexBufferObjectManager());
		loadingDots = new AnimatedSprite(getX(440), getY(590), loadingDotsRegion,
				getVertexBufferObjectManager());

		loadingBackground.setSize(Settings.CameraWidth, Settings.CameraHeight);
		loadingText.setSize(getX(loadingText.getWidth()), getY(loadingText.getHeight()));
		loadingDots.setSize(getX(loadingDots.getWidth()), getY(loadingDots.getHeight()));

		LoadingScene.attachChild(loadingBackground);
		LoadingScene.attachChild(loadingText);
		LoadingScene.attachChild(loadingDots);
	}

	/**
	 * Returns 612, 585 or 570 as the cake's design y, chosen by which of the literals "1", "2" or
	 * "3" CakeLayerNo equals under ==, and 0 when none does. getY then scales it, so 585 becomes
	 * 1170 on a 1920-tall screen.
	 */
	public float cakeyaxis() {
		int cy = 0;
		if (Settings.CakeLayerNo == "1")
			cy = 612;
		else if (Settings.CakeLayerNo == "2")
			cy = 585;
		else if (Settings.CakeLayerNo == "3")
			cy = 570;

		return cy;
	}

	@Override
	protected void onResume() {
		// Skips the first resume, which comes before any pause, because the populate timer starts
		// the music; later resumes restart it with looping. Any exception, including bgMusic still
		// being null, is printed and ignored.
		if (resume_counter > 0) {
			try {
				if (Settings.MusicEnable) {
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
		// The pause is counted even when music is off, so a later resume with music enabled still
		// tries to resume it.
		resume_counter++;
		try {
			if (Settings.MusicEnable) {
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
		// The analytics session opened here is closed in onStop, so each visible period forms one
		// session with one page view.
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
		// Back is consumed while the dialog exists, and the dialog is shown through myHandler only
		// when it is not already attached. Before MakeDialogs has run, exitDialog is null, the
		// exception is swallowed, and returning false lets the system handle back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				if (!exitDialog.hasParent())
					myHandler.sendEmptyMessage(showExitDialogId);
				return true;
			} catch (Exception e) {
			}
		}
		return false;
	}

	/**
	 * Can be called from any thread; the toast appears when myHandler processes the message.
	 */
	public void MakeToast(String Msg) {
		message = Msg;
		myHandler.sendEmptyMessage(showToastId);
	}

	/**
	 * The layout must contain the render surface view named below and the ad views that onCreate
	 * looks up.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.topads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	/**
	 * Builds the exit confirmation on a 512 by 420 background. Yes opens MenuActivity and finishes
	 * this activity, swallowing any exception, while "not now" only dismisses. It is called from
	 * the populate timer, so the back key shows it only after the scene has loaded.
	 */
	public void MakeDialogs() {
		exitDialog = new MyDialogs(this, mEngine, true);
		exitDialog.setMyBackground(512, 420, "dialogs/mainmenubg.png",
				512, 420);
		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				try {
					startActivity(new Intent(FreezingActivity.this,
							MenuActivity.class));
					finish();
				} catch (Exception e) {
				}
			}
		};
		// Adding Positive Button
		exitDialog.setMyPositveButton(118, 145, 1, 2, "dialogs/yes.png", 118, 72, onPositiveButtonClick);

		MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				exitDialog.dismissDialog();
			}
		};
		// Adding Negative Button
		exitDialog.setMyNegativeButton(118, 145, 1, 2, "dialogs/notnow.png", 118, 72, onNegativeButtonClick);
	}

}

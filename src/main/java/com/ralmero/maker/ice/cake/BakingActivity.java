/*
 * Runs the oven step of a cake-making game on an AndEngine layout activity, with an ad area above
 * the render view. Startup goes through three stages: engine options size the camera to the
 * display, then a small loading scene is shown, then a one-second timer loads the oven textures
 * and sounds, builds the main scene and swaps it in. Positions and sizes are written for a 540 by
 * 960 layout and rescaled by getX and getY. Touching the dial starts a chain of timers, sprite
 * animations and one shared modifier listener. The chain ends with the next button, which opens
 * the selection activity, while the back key posts to a UI handler that shows an exit dialog.
 */
package com.ralmero.maker.ice.cake;

import android.content.Intent;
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
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

/**
 * Most fields are filled late. The loading-scene pieces come from onCreateResources and
 * LoadingScene, and everything else is created inside the one-shot timer of onPopulateScene, so
 * code that reads them earlier sees null.
 */
public  class BakingActivity extends LayoutGameActivity {
	
	/**
	 * Text for the next toast. MakeToast sets it and the handler reads it later, so two quick
	 * calls both show the second text.
	 */
	private String message;
	
	/**
	 * What-codes for myHandler; the handler switch acts only on showToastId and showExitDialogId.
	 */
	public static final int showToastId = 0;
	public static final int InitializeChartBoostId = 1;
	public static final int showExitDialogId = 2;
	Handler myHandler;
	int resume_counter;
	/**
	 * These start as the 540 by 960 reference size, and onCreateEngineOptions replaces them with
	 * the display's pixel size. Being static, every instance and every getX/getY call reads the
	 * latest value.
	 */
	static int CAMERA_WIDTH = 540;
	static int CAMERA_HEIGHT = 960;
	
	/**
	 * Scratch values that every getX and getY call overwrites.
	 */
	float x,y;
	
	/**
	 * X of the mould, captured when its upward move ends; the slide-out built when the rotation
	 * ends starts from here.
	 */
	float camx;
	
	FrameLayout adsLayout;
	ImageView adcrossingbtn;
	
	Scene scene,LoadingScene;
	BitmapTextureAtlas bgt, smoket, bg2t, handt,  caket, cakemt, doort, textt, buttont, loadingTextTexture,loadingBackgroundTexture, glowt, nextt;
	BuildableBitmapTextureAtlas lightsa, ovendoora, eyesa, nexta, loadingDotsAtlas;
	ITextureRegion bgtr, smoketr, bg2tr, handtr, caketr, cakemtr, doortr, texttr, buttontr, loadingTextRegion,loadingBackgroundRegion, glowtr;
	TiledTextureRegion nexttr, ovendoortr, eyestr,lightstr;
	ITiledTextureRegion loadingDotsRegion;
	TimerHandler oventimer;
	Sound oven,oveno,click,cakes,molly;
	Music bgMusic; 
	
	Sprite bg,bg2, loadingBackground,loadingText, hand , smoke , cake,  door, text, button, cakem,glow, nextbtn;
	AnimatedSprite loadingDots, eyes, next;
	IEntityModifier.IEntityModifierListener listener;
	RotationModifier cakemrotation;
	MoveModifier cakemmover;
	MoveXModifier cakemMoveXModifier;
	Handler delayHandler;
	MoveYModifier handMoveYModifier , nextMoveyModifier, cakemMoveyModifier;
	AnimatedSprite ovendoor;
	public MyDialogs exitDialog;
	AnimatedSprite lights;
	/**
	 * Computed at construction, before onCreateEngineOptions sets the width, so they use 540 or
	 * whatever width an earlier instance stored.
	 */
	float offscreenRightX = getX(790), offscreenLeftX = getX(-200);
	Settings cxt;
	/**
	 * Placement key passed to the ad helper on create and when the interstitial is requested.
	 */
	String AdPlace = "Making";
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		
		// These views come from R.layout.topads, which the layout activity sets during
		// super.onCreate, so the lookups must come after that call.
		adsLayout = (FrameLayout) findViewById(R.id.adslayout);
		 adcrossingbtn = (ImageView) findViewById(R.id.adcrossingbtn);
		 delayHandler = new Handler();
		 adcrossingbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Close hides the ad area and its button for 3000 ms, then a delayed post shows
				// both again; each tap queues another restore.
				adcrossingbtn.setVisibility(View.INVISIBLE);
				adsLayout.setVisibility(View.INVISIBLE);
				delayHandler.postDelayed(new Runnable()
				{
				public void run()
				{
					adcrossingbtn.setVisibility(View.VISIBLE);
					adsLayout.setVisibility(View.VISIBLE);
				}
				}, 3000);
			}
		});
		 
		 TenlogixAds.onCreate(this, adsLayout , AdPlace , adcrossingbtn);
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
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
				
		// Chained assignment: the display size becomes both the static camera size and
		// Settings.CameraWidth/CameraHeight, which LoadingScene uses for the background.
		Settings.CameraHeight =CAMERA_HEIGHT = displayMetrics.heightPixels;
		Settings.CameraWidth =CAMERA_WIDTH = displayMetrics.widthPixels;
		

		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The ratio policy is given the display size itself, so the whole screen is used; the true
		// flag asks for full screen.
		EngineOptions EO = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);
		// Created without a looper, so it handles messages on the thread that builds the engine
		// options, letting the update thread ask for toasts and dialogs.
		myHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case showToastId:
					Toast.makeText(BakingActivity.this, message, Toast.LENGTH_SHORT).show();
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
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// Every createFromAsset path below is relative to gfx/ from here on, including those in
		// loadres.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// Only the loading-screen textures are loaded here, so the first scene can appear before
		// the oven assets exist.
		loadingBackgroundTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingBackgroundTexture, this, "Loading Scene/bg.png", 0, 0);
		
		loadingTextTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingTextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingTextTexture, this, "Loading Scene/text.png", 0, 0);
		
		loadingDotsAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), 64, 64, TextureOptions.NEAREST
				);
		// The dot sheet is cut into 1 column and 3 rows, giving three animation frames.
		loadingDotsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(loadingDotsAtlas, this, "Loading Scene/dot.png", 1, 3);
		
		loadingBackgroundTexture.load();
		loadingTextTexture.load();
		
		try
		{
			// A buildable atlas must be packed before load. A packing failure is only logged, and
			// the dots texture then stays unloaded.
			loadingDotsAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0,1));
			loadingDotsAtlas.load();
		}
		catch (ITextureAtlasBuilder.TextureAtlasBuilderException error) {
			Debug.e(error);
		}
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// Builds its sprites from the regions loaded in onCreateResources, so it must run after
		// that callback.
		LoadingScene();
		// 120 ms per frame, looping over the three dot frames.
		loadingDots.animate(120);
		myHandler.sendEmptyMessage(InitializeChartBoostId);
		pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// A TimerHandler made without the auto-reset flag fires once. One second after the loading
		// scene is shown, it does the heavy loading on the update thread and swaps scenes.
		mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() 
		{         
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{  
				scene =new Scene();
				// Order matters here. loadres creates the regions, sounds and modifiers that
				// loadscene uses, and until MakeDialogs runs the back key falls through, because
				// exitDialog is still null.
				loadres();
				Prefs.InitializePrefs(BakingActivity.this);
				MakeDialogs();
				loadscene();
				loadingBackground.detachSelf();
				loadingDots.detachSelf();
				loadingText.detachSelf();
				mEngine.setScene(scene);
				// Only the dial is touchable at first; next becomes a touch area later, in the
				// modifier chain.
				scene.registerTouchArea(button);
				
				if(Settings.MusicEnable)
				{
					try {
						// bgMusic is null if its asset failed in loadres; only
						// SoundReleasedException is caught here.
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
	 * Rescales an x authored for a 540-wide layout to the real camera width. For example, with
	 * CAMERA_WIDTH 1080, getX(270) gives 270/540*100 = 50, then 50/100*1080 = 540. It also
	 * overwrites field x.
	 */
	public float  getX(float x)
	{
		this.x = x;
		this.x = ((x / 540) * 100);
		x = ((this.x / 100 * CAMERA_WIDTH));
		return x;
	}
	
	/**
	 * Same as getX for y against a 960-tall layout. For example, with CAMERA_HEIGHT 1920,
	 * getY(480) gives 50 percent, which is 960.
	 */
	public float getY(float y)
	{
		this.y  = y;
		this.y = ((y / 960) * 100);
		y = ((this.y / 100 * CAMERA_HEIGHT));
		return y;
	}
	
	/**
	 * Loads all oven-scene textures and sounds and creates the modifiers with their shared
	 * listener. It must run after onCreateEngineOptions, because getX/getY need the real camera
	 * size.
	 */
	public void loadres()
	{
		
		bgt = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgt, this, "Baking Scene/bgoven.png", 0, 0);
	
		bg2t = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bg2tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bg2t, this, "Freezing Scene/bggray.png", 0, 0);
		
		handt = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		handtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(handt, this, "Baking Scene/hand.png", 0, 0);
		
		glowt = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		glowtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(glowt, this, "Baking Scene/glow.png", 0, 0);
		
		eyesa = new BuildableBitmapTextureAtlas(getTextureManager(), 128, 128, TextureOptions.NEAREST
				);
		// Eyes sheet of 1 column by 2 rows, so two blink frames.
		eyestr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(eyesa, this, "Freezing Scene/eyes.png", 1, 2);
		
		nexta = new BuildableBitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.NEAREST);
		// Next button sheet of 2 columns by 1 row: tile 0 is idle and tile 1 is pressed.
		nexttr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(nexta, this, "Freezing Scene/next.png", 2, 1);
		
		caket = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cake and mould images are chosen by folder per shape and file per layer count from
		// Settings, so both values must be set before this screen loads.
		caketr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(caket, this, "Cakes/Cake/"+Settings.CakeShapeNo+"/"+Settings.CakeLayerNo+".png", 0, 0);
		
		cakemt = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.DEFAULT);
		cakemtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cakemt, this, "Cakes/Moulds/"+Settings.CakeShapeNo+"/"+Settings.CakeLayerNo+".png", 0, 0);
		
		doort = new BitmapTextureAtlas(getTextureManager(), 800, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		doortr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(doort, this, "Baking Scene/door.png", 0, 0);
		
		textt = new BitmapTextureAtlas(getTextureManager(), 512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texttr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textt, this, "Baking Scene/text.png", 0, 0);
		
		buttont = new BitmapTextureAtlas(getTextureManager(), 64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		buttontr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buttont, this, "Baking Scene/button.png", 0, 0);
		
		lightsa = new BuildableBitmapTextureAtlas(getTextureManager(), 64, 512, TextureOptions.NEAREST);
		// Four light frames stacked in one column.
		lightstr =  BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(lightsa, this, "Baking Scene/lights_sp.png", 1, 4);
		
		ovendoora = new BuildableBitmapTextureAtlas(getTextureManager(), 800, 1600, TextureOptions.NEAREST);
		// Three oven-door frames stacked in a 1600-tall atlas.
		ovendoortr =  BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ovendoora, this, "Baking Scene/ovendoor_sp.png", 1, 3);
		
		
		// Plain atlases hold their single region at 0,0 and can load at once; the buildable ones
		// below must be packed first.
		bgt.load();
		bg2t.load();
		handt.load();
		glowt.load();
		doort.load();
		caket.load();
		cakemt.load();
		textt.load();
		buttont.load();
		
		try
		{
			nexta.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0,1));
			nexta.load();
		}
		catch (ITextureAtlasBuilder.TextureAtlasBuilderException error) {
			Debug.e(error);
		}
		
		try
		{
			lightsa.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0,1));
			lightsa.load();
		}
		catch (ITextureAtlasBuilder.TextureAtlasBuilderException error) {
			Debug.e(error);
		}
		
		try
		{
			ovendoora.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0,1));
			ovendoora.load();
		}
		catch (ITextureAtlasBuilder.TextureAtlasBuilderException error) {
			Debug.e(error);
		}
		
		try
		{
			eyesa.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0,1));
			eyesa.load();
		}
		catch (ITextureAtlasBuilder.TextureAtlasBuilderException error) {
			Debug.e(error);
		} 
		
		///sounds
		MusicFactory.setAssetBasePath("mfx/");
		try
		{
			// A missing or unreadable file leaves bgMusic null, with the error only logged.
			bgMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "game play.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		SoundFactory.setAssetBasePath("mfx/");
		try
		{
			// All five sounds share one try, so a failure leaves that sound and every sound after
			// it null.
			oven = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "oven.ogg");
			oveno = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "oveno.ogg");
			click = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "btnclick.ogg");
			cakes =  SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "flour.ogg");
			molly = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "molly.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		
		// shared by all modifiers below; must exist before they are created
		listener = new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				// The upward move is started alongside the rotation, so the mould rises and tilts
				// together.
				if(pModifier == cakemrotation)
				{
					cakem.registerEntityModifier(cakemMoveyModifier);
					
				}
				if(pModifier == cakemMoveXModifier)
				{
					if(Settings.SoundsEnable)
					{
						try {
							cakes.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
				}
				// When next starts sliding in, a one-shot one-second timer with an empty callback
				// is registered, replacing the oventimer reference, and the eyes start blinking.
				if(pModifier == nextMoveyModifier)
				{
					mEngine.registerUpdateHandler(oventimer = new TimerHandler(1,false, new ITimerCallback() {
						
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							
						}
					 }));
					// 800 ms per frame, looping over the two eye frames.
					eyes.animate(800, true)	;
				}
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				if(pModifier == cakemrotation)
				{
					// Built fresh so it starts from camx. The upward move lasts 1 s and the
					// rotation 1.3 s, so camx is already captured when this runs.
					cakemMoveXModifier = new MoveXModifier(0.5f, camx, getX(-220), listener);
					cakem.registerEntityModifier(cakemMoveXModifier);
				}
				if(pModifier == cakemMoveyModifier)
				{
					camx = cakem.getX();
				}
				if(pModifier == cakemMoveXModifier)
				{
					// The mould has left the screen, so the gray backdrop and the next button with
					// its eyes replace the oven view.
					cakem.setVisible(false);
					bg2.setVisible(true);
					next.setVisible(true);
					// As a child of next, the eyes are placed relative to the button and move with
					// it.
					next.attachChild(eyes);
					next.registerEntityModifier(nextMoveyModifier);
					mEngine.getScene().registerTouchArea(next);

				}
				if(pModifier == handMoveYModifier)
				{
				}
				
				if(pModifier == nextMoveyModifier)
				{
					mEngine.getScene().registerTouchArea(next);
				}
				
				if(pModifier == cakemmover)
				{
					cakem.setVisible(false);
				}
			}
		};
		
		// The hand drifts from 255 to 300 reference y over 3.5 s to point at the dial; it plays
		// once when the scene is built.
		handMoveYModifier = new MoveYModifier(3.5f, getY(255), getY(300) , listener);    
		cakemmover = new MoveModifier(2f, getX(160) , getX(-220) , getY(610) , getY(510) , listener);
		cakemMoveXModifier = new MoveXModifier(0.5f, getX(camx) , getX(-220) , listener);
		// The mould rises 100 reference units in 1 s, from 610 to 510.
		cakemMoveyModifier = new MoveYModifier(1, getY(610), getY(510), listener);
		// Tilts from 0 to -7 degrees over 1.3 s; its finish triggers the slide-out.
		cakemrotation = new RotationModifier(1.3f, 0, -7, listener);
		// Next starts at reference y 1000, below the 960 bottom, and slides up to 720 over 3 s.
		nextMoveyModifier = new MoveYModifier(3, getY(1000), getY(720), listener);
	}
	
	/**
	 * Creates every oven-scene sprite, scales it, attaches it in draw order and sets its starting
	 * visibility. It needs the regions, sounds and modifiers from loadres.
	 */
	public void loadscene()
	{
		bg = new Sprite(getX(0),getY(0), bgtr, getVertexBufferObjectManager());
		bg2 = new Sprite(getX(0),getY(0), bg2tr, getVertexBufferObjectManager());
		
		glow = new Sprite(getX(150), getY(540), glowtr, getVertexBufferObjectManager());
		
		door = new Sprite(getX(-40),getY(460), doortr, getVertexBufferObjectManager());
		text = new Sprite(getX(230),getY(210), texttr, getVertexBufferObjectManager());
		
		eyes = new AnimatedSprite(getX(70),getY(75), eyestr, getVertexBufferObjectManager());
		
		next = new AnimatedSprite(getX(300),getY(1000), nexttr, getVertexBufferObjectManager()){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// On press, show the pressed tile and click; the screen changes only on release.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
					if(Settings.SoundsEnable)
					{
						try {
							click.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
				}
			
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					FlurryAgent.logEvent("Next Clicked");
					this.setCurrentTileIndex(0);
					// This activity finishes first, then the selection activity is started from
					// the base context.
					finish();
					Intent i = new Intent(getBaseContext(),Selection2Activity.class);
					startActivity(i);
				}
				return true;
			}	
		};
		
		button = new Sprite(getX(30),getY(440), buttontr, getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					
				}
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					FlurryAgent.logEvent("Oven Turned On");
					hand.setVisible(false);
					scene.unregisterTouchArea(button);
					// Rotating 20 degrees about its center shows the dial turned without moving
					// it.
					button.setRotationCenter(button.getWidth()/2, button.getHeight()/2);
					button.setRotation(20);
					if(Settings.SoundsEnable)
					{
						try {
							oven.play();
						} catch (SoundReleasedException e) {
							e.printStackTrace();
						}
					}
					glow.setVisible(true);
					text.setVisible(true);
					// 1300 ms per frame, played once through the four light frames.
					lights.animate(1300, false);
					// Five seconds after the dial, the text hides and the door animation plays.
					mEngine.registerUpdateHandler(oventimer = new TimerHandler(5,false, new ITimerCallback() {
						
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							text.setVisible(false);
							ovendoor.setVisible(true);
							
							// 520 ms per frame, played once through the three door frames; the
							// listener handles its start and end.
							ovendoor.animate(520, false ,new AnimatedSprite.IAnimationListener() {
								
								@Override
								public void onAnimationStarted(
										AnimatedSprite pAnimatedSprite,
										int pInitialLoopCount) 
								{
									if(Settings.SoundsEnable)
									{
										try {
											oveno.play();
										} catch (SoundReleasedException e) {
											e.printStackTrace();
										}
									}
									glow.setVisible(false);
								}
								
								@Override
								public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
										int pOldFrameIndex, int pNewFrameIndex) {
								}
								
								@Override
								public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
										int pRemainingLoopCount, int pInitialLoopCount) {
								}
								
								@Override
								public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
									ovendoor.setVisible(false);
									glow.setVisible(false);
									door.setVisible(true);
									// The closed door is shown and the mould rotation starts,
									// which drives the rest of the chain through the shared
									// listener.
									cakem.registerEntityModifier(cakemrotation);
								}
							});
						}		
					 }));
				}
				return true;
			}
	};
	
	hand = new Sprite(getX(8),getY(255), handtr, getVertexBufferObjectManager());
	// Cake and mould share one position, with the mould drawn over the cake; cakeyaxis sets the
	// height for the layer count.
	cake = new Sprite(getX(165),getY(cakeyaxis()), caketr, getVertexBufferObjectManager());
	cakem = new Sprite(getX(165),getY(cakeyaxis()), cakemtr, getVertexBufferObjectManager());
	lights = new AnimatedSprite(getX(460),getY(490), lightstr, getVertexBufferObjectManager());
	ovendoor = new AnimatedSprite(getX(-40),getY(462), ovendoortr, getVertexBufferObjectManager());
	
	// Backgrounds are stretched to the exact camera size, while every other sprite keeps its
	// aspect ratio relative to the 540 by 960 layout.
	bg.setSize(CAMERA_WIDTH,CAMERA_HEIGHT);
	bg2.setSize(CAMERA_WIDTH,CAMERA_HEIGHT);
	// For example, on a 1080-wide screen a 100-pixel-wide texture becomes getX(100) = 200 wide.
	hand.setSize(getX(hand.getWidth()),getY(hand.getHeight()));
	cake.setSize(getX(cake.getWidth()),getY(cake.getHeight()));
	cakem.setSize(getX(cakem.getWidth()),getY(cakem.getHeight()));
	button.setSize(getX(button.getWidth()),getY(button.getHeight()));
	text.setSize(getX(text.getWidth()),getY(text.getHeight()));
	glow.setSize(getX(glow.getWidth()),getY(glow.getHeight()));
	door.setSize(getX(door.getWidth()),getY(door.getHeight()));
	lights.setSize(getX(lights.getWidth()),getY(lights.getHeight()));
	eyes.setSize(getX(eyes.getWidth()),getY(eyes.getHeight()));
	ovendoor.setSize(getX(ovendoor.getWidth()),getY(ovendoor.getHeight()));
	next.setSize(getX(next.getWidth()),getY(next.getHeight()));
	
	// Attach order is draw order. bg2 and next are attached last so they cover the whole oven view
	// when shown.
	scene.attachChild(bg);
	scene.attachChild(hand);
	
	scene.attachChild(text);
	
	scene.attachChild(button);
	scene.attachChild(glow);
 	
	glow.setVisible(false);
	scene.attachChild(cake);
	
	scene.attachChild(cakem);
	
	
	scene.attachChild(ovendoor);
	scene.attachChild(door);
	scene.attachChild(lights);
	
	text.setVisible(false);
	

	ovendoor.setVisible(true);
	door.setVisible(false);
	
	scene.attachChild(bg2);
	bg2.setVisible(false);
	scene.attachChild(next);
	next.setVisible(false);
	
	// Starts the hand hint as soon as the scene is built.
	hand.registerEntityModifier(handMoveYModifier);
	 
	 // Asks the ad helper for an interstitial under this screen's placement.
	 TenlogixAds.getInterestitial(AdPlace , this);
	
	}
	/**
	 * Reference y for cake and mould by layer count; the result goes through getY. It returns 0
	 * when no branch matches.
	 */
	public float cakeyaxis() {
		int cy = 0;
		
		if (Settings.CakeLayerNo == "3")
			
			cy = 612;

		else if (Settings.CakeLayerNo == "2")
			cy = 625;

		else if (Settings.CakeLayerNo == "1")
			cy = 650;
		return cy;

	}
	
	public void LoadingScene()
	{
		LoadingScene = new Scene();
		
		loadingBackground = new Sprite(getX(0),getY(0), loadingBackgroundRegion, getVertexBufferObjectManager());
		loadingText = new Sprite(getX(70),getY(550), loadingTextRegion, getVertexBufferObjectManager());
		loadingDots = new AnimatedSprite(getX(440),getY(590), loadingDotsRegion, getVertexBufferObjectManager());
		
		// The background uses the full display size from Settings; the text and dots are scaled
		// from the reference layout.
		loadingBackground.setSize(Settings.CameraWidth, Settings.CameraHeight);
		loadingText.setSize(getX(loadingText.getWidth()), getY(loadingText.getHeight()));
		loadingDots.setSize(getX(loadingDots.getWidth()), getY(loadingDots.getHeight()));
		
		LoadingScene.attachChild(loadingBackground);
		LoadingScene.attachChild(loadingText);
		LoadingScene.attachChild(loadingDots);
		
	}
	
	@Override
	protected void onResume() 
	{
		// On the first resume no pause has been counted yet, so music is not touched before the
		// timed load creates it; the broad catch keeps a null or released music object from ending
		// the callback.
		if(resume_counter > 0)
		{
			try
			{
				if(Settings.MusicEnable)
				{
					bgMusic.resume();
					bgMusic.setLooping(true);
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
	protected void onPause() {

		// Counts pauses so onResume can tell a return from the first start.
		resume_counter = resume_counter + 1;

		try
		{
			if (Settings.MusicEnable)
			{
				bgMusic.pause();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		super.onPause();
		TenlogixAds.onPause(this);
	
		
	}
	
	@Override
	public void onStart()
	{
		// Starts the analytics session with the id from Settings and logs a page view on every
		// start; onStop ends the session.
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
		// If the dialog is not already attached, showing it is posted to the UI handler, and the
		// key is consumed. Before MakeDialogs runs, exitDialog is null, and the exception lands in
		// the empty catch so false is returned and back behaves normally.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
			{
			try
			{
				if(!exitDialog.hasParent())
					myHandler.sendEmptyMessage(showExitDialogId);

				return true;
			}
			catch (Exception e) 
			{ }
			
		}
		return false;
	}
	
	 /**
	  * Stores the text and then posts, so the handler shows it on its own thread.
	  */
	 public void MakeToast(String Msg){
			message = Msg;
			myHandler.sendEmptyMessage(showToastId);
		}
	public void MakeDialogs()
	{
		// Builds the exit dialog; it is shown through showExitDialogId on the back key.
		exitDialog = new MyDialogs(BakingActivity.this, mEngine, true);
		exitDialog.setMyBackground(512, 420, "dialogs/mainmenubg.png", 512 , 420);
		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() 
		{
			@Override
			public void onMyClick() 
			{
				try
				{
					// Yes opens the menu activity and finishes this one; any failure is swallowed,
					// so the dialog stays.
					startActivity(new Intent(BakingActivity.this , MenuActivity.class));
					BakingActivity.this.finish();
				}
				catch (Exception e) 
				{ }	

			}
		};
		exitDialog.setMyPositveButton(118, 145, 1, 2, "dialogs/yes.png", 118 , 72 , onPositiveButtonClick);

		MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() 
		{
			@Override
			public void onMyClick() 
			{
				// Not now only dismisses the dialog, leaving the scene as it was.
				exitDialog.dismissDialog();
			}
		};
		exitDialog.setMyNegativeButton(118, 145, 1, 2, "dialogs/notnow.png", 118 , 72 , onNegativeButtonClick);
	}
	}

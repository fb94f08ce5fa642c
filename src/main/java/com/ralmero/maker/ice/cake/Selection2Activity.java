/*
 * Runs a portrait selection screen built with AndEngine inside a layout that also holds an ad
 * banner. Startup runs in order: engine options size the camera to the screen and create the
 * UI-thread handler, onCreateResources loads only the loading-screen textures, and onCreateScene
 * shows that loading scene. After a one-second timer, the rest is built on the engine thread:
 * textures, sound, exit dialog and the real scene with eight Flavors items and a hidden next
 * button. Flavors items receive this activity and can call next(), tickcheck() or MakeToast(),
 * which reach the UI through myHandler.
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
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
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

public class Selection2Activity extends LayoutGameActivity{
	
	/**
	 * Design size that every layout number in this class is written for; onCreateEngineOptions
	 * overwrites both with the real screen size in pixels, and getX/getY scale from the fixed 540
	 * by 960.
	 */
	static int CAMERA_WIDTH = 540;
	static int CAMERA_HEIGHT = 960;
	
	FrameLayout adsLayout;
	String AdPlace="Selection";
	
	Settings cxt;
	float x,y;
	Handler myHandler,delayHandler;
	public MyDialogs	exitDialog;
	private String message;
	
	public static final int	showToastId			= 0;
	public static final int	InitializeChartBoostId	= 1;
	public static final int showExitDialogId		= 2;
	
	BitmapTextureAtlas bgt;
	ITextureRegion bgtr;
	Sprite bg;
	
	BuildableBitmapTextureAtlas nexta;
	TiledTextureRegion nexttr;
	AnimatedSprite next;
	
	BitmapTextureAtlas girlt;
	ITextureRegion girltr;
	Sprite girl;
	
	BitmapTextureAtlas tickt;
	ITextureRegion ticktr;
	Sprite tick;
	TimerHandler delayTimer;
	BitmapTextureAtlas textt;
	ITextureRegion texttr;
	Sprite text;
	
	BuildableBitmapTextureAtlas eyesa;
	TiledTextureRegion eyestr;
	AnimatedSprite eyes;
	
	BitmapTextureAtlas ct1;
	ITextureRegion ctr1;
	BitmapTextureAtlas ct2;
	ITextureRegion ctr2;
	BitmapTextureAtlas ct3;
	ITextureRegion ctr3;
	BitmapTextureAtlas ct4;
	ITextureRegion ctr4;
	BitmapTextureAtlas ct5;
	ITextureRegion ctr5;
	BitmapTextureAtlas ct6;
	ITextureRegion ctr6;
	BitmapTextureAtlas ct7;
	ITextureRegion ctr7;
	BitmapTextureAtlas ct8;
	ITextureRegion ctr8;
	
	Flavors c1,c2,c3,c4,c5,c6,c7,c8;
	ArrayList<Flavors> mFlavors;
	
	BitmapTextureAtlas loadingBackgroundTexture;
	ITextureRegion loadingBackgroundRegion;
	Sprite loadingBackground;
	BitmapTextureAtlas loadingTextTexture;
	ITextureRegion loadingTextRegion;
	Sprite loadingText;
	BuildableBitmapTextureAtlas loadingDotsAtlas;
	ITiledTextureRegion loadingDotsRegion;
	AnimatedSprite loadingDots;
	
	Sound click;
	
	/**
	 * Shared by every sprite passed to grow(), so two growing items pulse with the same scale
	 * value rather than separately.
	 */
	private float itemScale = 1;
	private boolean itemGrowing;
	IEntityModifier.IEntityModifierListener listener;
	ITextureRegion LockRegion;
	Music bgMusic;
	Scene scene;
	MoveModifier modifier;
	/**
	 * Computed during construction, before onCreateEngineOptions updates CAMERA_WIDTH; in a fresh
	 * process the width is still 540, giving 790 and -200, but a later instance uses the width
	 * stored by an earlier one.
	 */
	float offscreenRightX = getX(790f);
	float offscreenLeftX = getX(-200f);
	/**
	 * Counts pauses; onResume uses a value above zero to know the scene and music have had a
	 * chance to be created.
	 */
	int resume_counter;
	Scene LoadingScene;
	ImageView adcrossingbtn;
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		
		adsLayout = (FrameLayout) findViewById(R.id.adslayout);
		adcrossingbtn = (ImageView) findViewById(R.id.adcrossingbtn);
	    delayHandler = new Handler();

		// Hides the banner and its close button for 3000 ms, then shows both again.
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
		
		TenlogixAds.onCreate(this, adsLayout, AdPlace, adcrossingbtn);
		
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    // Camera and Settings both take the screen's own pixel size, so one camera unit equals one
	    // pixel.
	    Settings.CameraHeight = CAMERA_HEIGHT = displayMetrics.heightPixels;
	    Settings.CameraWidth = CAMERA_WIDTH = displayMetrics.widthPixels;
	    
	    final Camera camera = new Camera(0,0, CAMERA_WIDTH, CAMERA_HEIGHT);
	    final EngineOptions EO = new EngineOptions(true,
	    		                             ScreenOrientation.PORTRAIT_FIXED,
	    		                             new RatioResolutionPolicy
	    		                             (CAMERA_WIDTH, CAMERA_HEIGHT),
	                                         camera);
	    
	    EO.getAudioOptions().setNeedsMusic(true);
	    EO.getAudioOptions().setNeedsSound(true);
	    
	    Prefs.InitializePrefs(this);
	    
	    
	    // Created here so the Toast and exit dialog, requested from the engine thread, run on the
	    // thread that owns this handler.
	    myHandler = new Handler(){
 			@Override
 			public void handleMessage(Message msg) {
 				switch(msg.what)
 				{
 				case showToastId:
 					Toast.makeText(Selection2Activity.this, message, Toast.LENGTH_SHORT).show();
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
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		
		// Asset paths below are relative to gfx/ until the base path is changed.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		
		LockRegion=get_Sprite_region(128, 128, "lock.png");
		
		loadingBackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(),1024, 1024,
			    TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingBackgroundTexture, this,
			    "Loading Scene/bg.png",0,0);

		loadingTextTexture = new BitmapTextureAtlas(this.getTextureManager(),500, 100,
			    TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingTextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingTextTexture,
			    this, "Loading Scene/text.png",0,0);
		
		loadingDotsAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), 64, 64,
			    TextureOptions.NEAREST);
		// One column by three rows, so the dot image is split into three equal vertical frames.
		loadingDotsRegion = BitmapTextureAtlasTextureRegionFactory
			    .createTiledFromAsset(loadingDotsAtlas, this, "Loading Scene/dot.png", 1, 3);
		

		       loadingBackgroundTexture.load();
		        loadingTextTexture.load();
		        try {
		     	    // A buildable atlas must be packed before it is loaded; on a packing failure
		     	    // the error is logged and the atlas stays unloaded.
		     	    loadingDotsAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		     	    loadingDotsAtlas.load();
		     	    } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		     	    Debug.e(e);
		     	    }

		
		pOnCreateResourcesCallback.onCreateResourcesFinished();
		
	}

	@Override
	public void onCreateScene(
			OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		LoadingScene();
		// 120 ms per frame across the three dot tiles, looping while the loading scene waits for
		// the timer.
		loadingDots.animate(120);
		myHandler.sendEmptyMessage(InitializeChartBoostId);
		pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);
		
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		
		// Fires once after one second on the engine thread, so the loading scene is drawn before
		// the heavier setup below runs.
		mEngine.registerUpdateHandler(new TimerHandler(1f,new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				scene = new Scene();
				
				loadres();
				
				// Prefs are initialised again with the same activity before the dialogs and scene
				// are built.
				Prefs.InitializePrefs(Selection2Activity.this);
				
				
				MakeDialogs();
				
				

				    
			
			loadscene();
			
	
			
			
			
			// Loading sprites are detached before the switch so they are not kept as children of
			// the old scene.
			loadingBackground.detachSelf();
			loadingDots.detachSelf();
			loadingText.detachSelf();
			mEngine.setScene(scene);
			// Music starts only when Settings.MusicEnable is set; a released sound is only logged.
			if(Settings.MusicEnable)
			try {
		
				bgMusic.play();
	            bgMusic.setLooping(true);
	        } catch (SoundReleasedException e) {
			
				e.printStackTrace();
			}
			
			
	}
}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		
	}
	

	/**
	 * Converts a 540-wide design coordinate to screen pixels via a percentage, and stores that
	 * percentage in the field x. Example: with a width of 1080, getX(270) gives 50 percent, then
	 * 540.
	 */
	public float getX( float x){
	    this.x = (x/540)*100f;
	    return (this.x / 100f) * CAMERA_WIDTH;
	  }

	  /**
	   * Same as getX against the 960 design height and stores the percentage in y; with a height
	   * of 1920, getY(480) gives 960.
	   */
	  public float getY( float y){
	    this.y = (y/960)*100f ;
	    return (this.y / 100f) * CAMERA_HEIGHT;
	  }
	  
	  /**
	   * Pulses a sprite's scale between about 1.0 and 1.08 by stepping 0.003 each frame rather
	   * than by elapsed time. Starting at 1 with itemGrowing false, the first frame shrinks to
	   * 0.997, then it grows until it passes 1.08. The handler is registered on whichever scene is
	   * current and is never removed.
	   */
	  public void grow(final Sprite item) {

			mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {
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

				@Override
				public void reset() {

				}

			});
		}
	  
	 
	/**
	 * Runs on the engine thread from the timer; loads every texture, the music and the click sound
	 * for the selection scene.
	 */
	public void loadres()
	{
		bgt = new BitmapTextureAtlas(this.getTextureManager(),1024, 1024,
			    TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgtr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgt, this,
			    "Selection Scene2/bgs.png",0,0);
		
		
		nexta = new BuildableBitmapTextureAtlas(getTextureManager(), 128, 256,
			    TextureOptions.NEAREST);
		// The next button image comes from the Selection Scene1 folder, split into three vertical
		// tiles.
		nexttr = BitmapTextureAtlasTextureRegionFactory
			    .createTiledFromAsset(nexta, this, "Selection Scene1/next.png", 1, 3);
		
		
		girlt = new BitmapTextureAtlas(this.getTextureManager(),256, 256,
			    TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		girltr= BitmapTextureAtlasTextureRegionFactory.createFromAsset(girlt, this,
			    "Selection Scene2/girl.png",0,0);
		
		tickt = new BitmapTextureAtlas(this.getTextureManager(),100, 100,
			    TextureOptions.DEFAULT);
		ticktr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tickt, this,
			    "Selection Scene2/tick.png",0,0);
		
		textt = new BitmapTextureAtlas(this.getTextureManager(),300, 100,
			    TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texttr= BitmapTextureAtlasTextureRegionFactory.createFromAsset(textt, this,
			    "Selection Scene2/text.png",0,0);
		
		eyesa = new BuildableBitmapTextureAtlas(getTextureManager(), 128, 128,
			    TextureOptions.NEAREST);
		// Two vertical frames, which loadscene swaps every 1000 ms to animate the eyes.
		eyestr= BitmapTextureAtlasTextureRegionFactory
			    .createTiledFromAsset(eyesa, this, "Selection Scene2/eyes.png", 1, 2);
		
		ct1 = new BitmapTextureAtlas(this.getTextureManager(),256, 256,
			    TextureOptions.DEFAULT);
		ctr1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct1, this,
			    "Selection Scene2/1.png",0,0);
		
		ct2 = new BitmapTextureAtlas(this.getTextureManager(),256, 256,
			    TextureOptions.DEFAULT);
		ctr2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct2, this,
			    "Selection Scene2/2.png",0,0);
		
		ct3 = new BitmapTextureAtlas(this.getTextureManager(),256, 256,
			    TextureOptions.DEFAULT);
		ctr3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct3, this,
			    "Selection Scene2/3.png",0,0);
		
		ct4 = new BitmapTextureAtlas(this.getTextureManager(),256, 256,
			    TextureOptions.DEFAULT);
		ctr4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct4, this,
			    "Selection Scene2/4.png",0,0);
		
		ct5 = new BitmapTextureAtlas(this.getTextureManager(),256, 256,
			    TextureOptions.DEFAULT);
		ctr5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct5, this,
			    "Selection Scene2/5.png",0,0);
		
		ct6 = new BitmapTextureAtlas(this.getTextureManager(),256, 256,
			    TextureOptions.DEFAULT);
		ctr6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct6, this,
			    "Selection Scene2/6.png",0,0);
		
		ct7 = new BitmapTextureAtlas(this.getTextureManager(),256, 256,
			    TextureOptions.DEFAULT);
		ctr7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct7, this,
			    "Selection Scene2/7.png",0,0);
		
		ct8 = new BitmapTextureAtlas(this.getTextureManager(),256, 256,
			    TextureOptions.DEFAULT);
		ctr8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct8, this,
			    "Selection Scene2/8.png",0,0);
		
		bgt.load();
		tickt.load();
		textt.load();
		ct1.load();
		ct2.load();
		ct3.load();
		ct4.load();
		ct5.load();
		ct6.load();
		ct7.load();
		ct8.load();
		girlt.load();
		try {
     	    nexta.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
     	   nexta.load();
     	    } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
     	    Debug.e(e);
     	    }
		
		try {
     	    eyesa.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
     	   eyesa.load();
     	    } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
     	    Debug.e(e);
     	    }
		// If the music or sound asset cannot be read, the error is logged and bgMusic or click
		// stays null.
		MusicFactory.setAssetBasePath("mfx/");
        try {
        bgMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),
                this, "game play.ogg");
        } catch (final IOException e) {
        Debug.e(e);
        }
        SoundFactory.setAssetBasePath("mfx/");
	    try {
	    	click = SoundFactory.createSoundFromAsset(
	    			mEngine.getSoundManager(), this, "btnclick.ogg");
	    } catch (IOException e) {

			Debug.e(e);
		}

	}
/**
 * Requires loadres to have run and scene to exist. Attach order sets draw order: background first,
 * then girl, eyes and flavours, with text and next on top.
 */
public void loadscene()
{
	bg = new Sprite(getX(0), getY(0), bgtr,getVertexBufferObjectManager())
	{

	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            super.onManagedUpdate(pSecondsElapsed);
	            
	        }
	};
	
	girl=new Sprite(getX(40),getY(10),girltr,getVertexBufferObjectManager());
	
	tick=new Sprite(getX(20), getY(0), ticktr,getVertexBufferObjectManager());
	text=new Sprite(getX(250), getY(125), texttr,getVertexBufferObjectManager());
	
	mFlavors=new ArrayList<Flavors>();
	// Each flavour gets this activity and an id string "1" to "8"; mFlavors keeps them in that
	// order for onResume.
	c1=new Flavors(getX(40), getY(260), ctr1,getVertexBufferObjectManager(),this,"1");
	c2=new Flavors(getX(200), getY(260), ctr2,getVertexBufferObjectManager(),this,"2");
	c3=new Flavors(getX(360), getY(260), ctr3,getVertexBufferObjectManager(),this,"3");
	c4=new Flavors(getX(40), getY(500), ctr4,getVertexBufferObjectManager(),this,"4");
	c5=new Flavors(getX(200), getY(500), ctr5,getVertexBufferObjectManager(),this,"5");
	c6=new Flavors(getX(360), getY(500), ctr6,getVertexBufferObjectManager(),this,"6");
	c7=new Flavors(getX(110), getY(740), ctr7,getVertexBufferObjectManager(),this,"7");
	c8=new Flavors(getX(280), getY(740), ctr8,getVertexBufferObjectManager(),this,"8");
	
	mFlavors.add(c1);
	mFlavors.add(c2);
	mFlavors.add(c3);
	mFlavors.add(c4);
	mFlavors.add(c5);
	mFlavors.add(c6);
	mFlavors.add(c7);
	mFlavors.add(c8);

	
	// Stays hidden and is not a touch area until next() is called.
	next = new AnimatedSprite(getX(410), getY(865),nexttr, getVertexBufferObjectManager()) {
		
		
	      @Override
	      public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            // Press shows tile 1 and plays the click when sounds are enabled; release restores
	            // tile 0, finishes this activity and opens IcingActivity.
	            if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
	            {
	            	next.setCurrentTileIndex(1);
	            	try {
						if (Settings.SoundsEnable)
							click.play();
					} catch (SoundReleasedException e) {
						
						e.printStackTrace();
					}
	            	
	            }
	            if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
	            {
	            	next.setCurrentTileIndex(0);
	            	finish();
	            			Intent i= new Intent(getBaseContext(), IcingActivity.class);
                    	    startActivity(i);
	            		
	            }
				return true;
	            
	      }
	};
	eyes = new AnimatedSprite(getX(105), getY(93),eyestr, getVertexBufferObjectManager());
	
	// The background is stretched to the full screen, ignoring its image ratio.
	bg.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
	// Each sprite's image size is scaled by the screen ratio, width by width and height by height;
	// at 1080 by 1920 a 200 by 100 region becomes 400 by 200. When the screen ratio differs from
	// 540:960 the shapes are stretched.
	girl.setSize(getX(girl.getWidth()), getY(girl.getHeight()));
	text.setSize(getX(text.getWidth()), getY(text.getHeight()));
	next.setSize(getX(next.getWidth()), getY(next.getHeight()));
	tick.setSize(getX(tick.getWidth()), getY(tick.getHeight()));
	eyes.setSize(getX(eyes.getWidth()), getY(eyes.getHeight()));
	c1.setSize(getX(c1.getWidth()), getY(c1.getHeight()));
	c2.setSize(getX(c2.getWidth()), getY(c2.getHeight()));
	c3.setSize(getX(c3.getWidth()), getY(c3.getHeight()));
	c4.setSize(getX(c4.getWidth()), getY(c4.getHeight()));
	c5.setSize(getX(c5.getWidth()), getY(c5.getHeight()));
	c6.setSize(getX(c6.getWidth()), getY(c6.getHeight()));
	c7.setSize(getX(c7.getWidth()), getY(c7.getHeight()));
	c8.setSize(getX(c8.getWidth()), getY(c8.getHeight()));
	
	
	
	
	scene.attachChild(bg);
	scene.attachChild(girl);
	scene.attachChild(eyes);
	scene.attachChild(c1);
	scene.attachChild(c2);
	scene.attachChild(c3);
	scene.attachChild(c4);
	scene.attachChild(c5);
	scene.attachChild(c6);
	scene.attachChild(c7);
	scene.attachChild(c8);
	
	// Loops the two eye frames at 1000 ms each.
	eyes.animate(1000, true);
	
	scene.attachChild(text);
	scene.attachChild(next);
	next.setVisible(false);
	

}


/**
 * Compares with ==, which in Java matches only the identical String instance. A match on "1", "2"
 * or "3" returns 610, 585 or 570; any other value returns 0.
 */
public float cakeyaxis(){
	int cy=0;
	if (Settings.CakeLayerNo=="1")
	{
		cy=610;
	}
	else if(Settings.CakeLayerNo=="2")
	{
		cy=585;
	
	}
	else if (Settings.CakeLayerNo=="3")
	{
		cy=570;
	
	}
	return cy;
}

/**
 * Shows the next button and lets it receive touches; registering a second time adds it to the
 * touch list again.
 */
public void next()
{
	next.setVisible(true);
	scene.registerTouchArea(next);
}

/**
 * When tick is attached, it is detached and the next button stops receiving touches; the button
 * stays visible.
 */
public void tickcheck() {

	if (tick.hasParent()) {
		if (tick.hasParent()) {
			tick.getParent().detachChild(tick);
			scene.unregisterTouchArea(next);
	}
  }
}

/**
 * Builds the scene shown while resources load; needs the regions from onCreateResources and the
 * camera size set in onCreateEngineOptions.
 */
public void LoadingScene() {
	LoadingScene = new Scene();
	loadingBackground = new Sprite(getX(0), getY(0), loadingBackgroundRegion, getVertexBufferObjectManager());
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
 * Loads an atlas of the given size and takes one region from the asset at its top-left, so the
 * image must fit within width by height.
 */
public ITextureRegion get_Sprite_region(int width,int height,String name)
{
	BitmapTextureAtlas bgTex= new BitmapTextureAtlas(getTextureManager(),width, height,
		    TextureOptions.DEFAULT);

		       bgTex.load();

	ITextureRegion bgTr= BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, this,
		    name,0,0);

		       return bgTr;
}
@Override
protected void onResume() {
	
		// Skipped on the first resume. Before the timer has built the scene, bgMusic or mFlavors
		// can be null, and the exception is caught and logged.
		if (resume_counter > 0) {
			try {
				if(Settings.MusicEnable)
				{
				bgMusic.resume();
				bgMusic.setLooping(true);
				
				}
			// Each flavour is refreshed only when Prefs reports that all flavours are unlocked;
			// the check repeats on every pass.
			for (int i = 0; i < mFlavors.size(); i++) {
				if (Prefs.getUnlockAllFlavours()) {
					mFlavors.get(i).onResume();
				}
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
	// Raised on each pause so the next onResume knows the activity was paused.
	resume_counter++;
	try {
		if(Settings.MusicEnable)
		bgMusic.pause();
	} catch (Exception e) {
		e.printStackTrace();
	}
	super.onPause();
	TenlogixAds.onPause(this);
}
@Override
public void onStart() {
    
    // Starts an analytics session that onStop ends and records a page view on every start.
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
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {

	// Back is consumed and asks for the exit dialog unless it is already attached. Before
	// MakeDialogs has run, exitDialog is null; the exception is caught and false lets the system
	// handle back.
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
 * Message text is passed through a field, so a second call before the handler runs makes both
 * toasts show the latest text.
 */
public void MakeToast(String Msg) {
	message = Msg;
	myHandler.sendEmptyMessage(this.showToastId);
}

/**
 * Builds the exit dialog on the engine thread: yes opens MenuActivity and finishes this one, and
 * not now only dismisses the dialog.
 */
public void MakeDialogs()
{

	exitDialog = new MyDialogs(this, mEngine, true);
	exitDialog.setMyBackground(512,420, "dialogs/mainmenubg.png",512f,420f);
	MyDialogs.OnMyDialogClickListener onPositiveButtonClick1=new MyDialogs.OnMyDialogClickListener()
	{
		
		@Override
		public void onMyClick() 
		{
			try
			{
				
				  startActivity(new Intent(Selection2Activity.this, MenuActivity.class));
				  finish();
			}
			catch(Exception e)
			{
				
			}
			

		}
	};
	exitDialog.setMyPositveButton(118, 145,1,2, "dialogs/yes.png", 118f, 72f,onPositiveButtonClick1);

	MyDialogs.OnMyDialogClickListener onNegativeButtonClick1=new MyDialogs.OnMyDialogClickListener()
	{
		
		@Override
		public void onMyClick() 
		{
			
			exitDialog.dismissDialog();
		}
	};
	exitDialog.setMyNegativeButton(118, 145,1,2, "dialogs/notnow.png", 118f, 72f,onNegativeButtonClick1);
	
}

/**
 * LayoutGameActivity inflates this layout and renders the engine into the view returned below; the
 * layout also holds the ad views used in onCreate.
 */
@Override
protected int getLayoutID() {
	
	return R.layout.topads;
}
@Override
protected int getRenderSurfaceViewID() {
	return R.id.xmllayoutRenderSurfaceView;
}
}

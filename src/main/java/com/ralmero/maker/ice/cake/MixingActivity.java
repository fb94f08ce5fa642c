/*
 * A portrait AndEngine activity that first shows a loading screen and then a cake-mixing scene.
 * The scene is a fixed tap sequence: flour, eggs, baking powder, oil, milk, then holding the
 * beater. onCreateEngineOptions sizes the camera to the display. onCreateResources and
 * onCreateScene put up the loading scene. onPopulateScene schedules a one-second timer that loads
 * the main textures and sounds, builds the dialogs and the scene, and swaps it in. Each
 * ingredient's touch handler removes that item, plays a tiled animation, and when the animation
 * ends starts the next item pulsing through grow and makes it touchable after a short timer.
 * Positions are written for a 540x960 layout and scaled by getX/getY. When beating ends, a next
 * button slides in and opens Selection1Activity.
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
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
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
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

public class MixingActivity extends LayoutGameActivity{
	/**
	 * These are the reference size the layout is written for; onCreateEngineOptions overwrites
	 * both with the display's pixel size. Because they are static, a later instance starts from
	 * the previous instance's values.
	 */
	static int CAMERA_WIDTH=540;
	static int CAMERA_HEIGHT=960;
	/**
	 * Message ids sent to myHandler. Its handleMessage acts only on showToastId and
	 * showExitDialogId; messages with any other id reach only super.handleMessage.
	 */
	public static final int showToastId = 0;
	public static final int InitializeChartBoostId = 1;	
	public static final int showExitDialogId = 2;
	public static final int showHeyzapId = 3;
	
	/**
	 * myHandler is created in onCreateEngineOptions and delayHandler in onCreate.
	 */
	Handler myHandler,delayHandler;
	Vibrator myvibrator;
	/**
	 * Only onPause increments this, so onResume resumes music only after at least one pause has
	 * happened.
	 */
	int resume_counter;
	/**
	 * Each holds whichever one-shot timer was registered last; every ingredient step reassigns
	 * delayTimer.
	 */
	TimerHandler mytimer,delayTimer;
	/**
	 * Stays false until the beater animation first starts; the beater touch handler then resumes
	 * the animation instead of starting it again.
	 */
	boolean beating=false;
	/**
	 * It is only assigned at its declaration, so each vibration request is (6 - 0) * 850 = 5100
	 * ms.
	 */
	int beatertile=0;
	/**
	 * These are evaluated at construction, before onCreateEngineOptions, so they use whatever
	 * CAMERA_WIDTH holds then. With the default 540, getX(790) is 790 and getX(-200) is -200.
	 */
	float x,y,offscreenRightX=getX(790),offscreenLeftX=getX(-200);
	/**
	 * itemGrowing and itemScale are shared by every grow handler and by flour1's own update, so
	 * any pulsing items that are live at the same time step one common scale.
	 */
	private boolean itemGrowing; // Whether the item is growing or resizing.
	private float itemScale = 1.0f; // The scale amount of the item
	public MyDialogs exitDialog;
	IEntityModifier.IEntityModifierListener listener;
	
    //Ads Stuff
	FrameLayout adsLayout;
	/**
	 * The close button for the ad area; its click listener in onCreate hides both views for a
	 * while.
	 */
	ImageView adcrossingbtn;
	/**
	 * Ad placement name passed to TenlogixAds.onCreate.
	 */
	String AdPlace="Making";
	private String message;
	private SmoothCamera mSmoothCamera;
	Settings cxt;
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// For a layout activity, super.onCreate sets the content view from getLayoutID. The
		// findViewById calls below can find the ad views only after it has run.
		super.onCreate(pSavedInstanceState);
		//Load the Ads here
		adsLayout=(FrameLayout)findViewById(R.id.adslayout);
		adcrossingbtn=(ImageView)findViewById(R.id.adcrossingbtn);
		delayHandler = new Handler();
		// A click hides the ad area and its button, then shows both again 3000 ms later through
		// delayHandler.
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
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
		TenlogixAds.onCreate(MixingActivity.this, adsLayout, AdPlace, adcrossingbtn);
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		 // The camera covers the full display in pixels, and CAMERA_WIDTH/HEIGHT and Settings get
		 // the same values. getX/getY then scale design coordinates to this device; for example,
		 // on a 720x1280 display getX(270) gives 360.
		 DisplayMetrics displaymetrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		 int h= displaymetrics.heightPixels;
		 int w= displaymetrics.widthPixels;
		 CAMERA_HEIGHT=Settings.CameraHeight=h;
		 CAMERA_WIDTH=Settings.CameraWidth=w;
		 final Camera camera = new Camera(0, 0, w,h);
		 // Fullscreen, fixed portrait, and a ratio policy matching the display, so the 540x960
		 // layout is stretched proportionally on each axis.
		 final EngineOptions EO=new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(w, h), camera);
				
		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);
		// Used only by the beater touch handler to vibrate while mixing and to cancel the
		// vibration.
		myvibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// Initialize the Handler
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case showToastId:
					Toast.makeText(MixingActivity.this, message, Toast.LENGTH_SHORT).show();
					break;
				case showExitDialogId:
					// exitDialog only exists after MakeDialogs has run inside the loading timer.
					exitDialog.showDialog();
					break;
				}
				super.handleMessage(msg);
			}
		};
		return EO;
	}

	@Override
	protected int getLayoutID() {
		// This layout holds both the ad views and the render surface named by
		// getRenderSurfaceViewID.
		return R.layout.topads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}
	
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception { 
		// The base path stays set, so the createFromAsset calls in loadres also resolve under
		// gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		//This is for Loading Screen here 
		loadingBackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingBackgroundRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingBackgroundTexture, this, "Loading Scene/bg.png", 0, 0);
		loadingTextTexture=new BitmapTextureAtlas(this.getTextureManager(), 500, 100, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingTextRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingTextTexture, this,"Loading Scene/text.png", 0, 0);
		// A buildable atlas must be built before it is loaded; if the build fails, it is only
		// logged and the atlas is not loaded. The dot sheet is split into 1 column and 3 rows,
		// giving three animation frames.
		loadingDotsAtlas=new BuildableBitmapTextureAtlas(this.getTextureManager(),64,64,TextureOptions.NEAREST);
		loadingDotsRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(loadingDotsAtlas, this,"Loading Scene/dot.png", 1, 3);
        
		loadingBackgroundTexture.load();
        loadingTextTexture.load();
        try {loadingDotsAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));loadingDotsAtlas.load();} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {Debug.e(e);}
        
		// The engine moves on to onCreateScene only after this callback.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		LoadingScene();
		// LoadingScene() must run first because it creates loadingDots. The value is 120 ms per frame,
		// looping.
		loadingDots.animate(120);
		myHandler.sendEmptyMessage(InitializeChartBoostId);
		// The loading scene is the first scene shown; the main scene replaces it in
		// onPopulateScene's timer.
		pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);
	}
	
	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		
   	// This will start the Loading of game resources while the previous scene loads for some time 
   	mEngine.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
   		// This id has no case in myHandler's switch.
   		myHandler.sendEmptyMessage(showHeyzapId);
   		// Unregistering inside its own callback makes the one-second timer fire only once.
   		mEngine.unregisterUpdateHandler(pTimerHandler);  
   		// The scene must exist before loadres and loadscene, because loadscene attaches every
   		// sprite to it.
   		scene=new Scene();
   		loadres();
   		Prefs.InitializePrefs(MixingActivity.this);
   		// Building the dialogs here makes exitDialog non-null from this point on, so the back key
   		// can show it.
   		MakeDialogs();
   		loadscene();
   		// The loading sprites are detached from LoadingScene before the switch; loadscene has
   		// already made scene current.
   		loadingBackground.detachSelf();loadingDots.detachSelf();loadingText.detachSelf();
   		mEngine.setScene(scene);
   		// Only flour1 is touchable at the start. Each later item gets its touch area from the
   		// previous step's delayed timer.
   		scene.registerTouchArea(flour1);
   		if(Settings.MusicEnable){try {bgMusic.play();bgMusic.setLooping(true);} catch (SoundReleasedException e) {e.printStackTrace();}}
        }}));
		
		// This is reported right away, so the loading scene stays visible for at least the
		// one-second timer delay.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	//Converts scene sizes and devices respective coordinates
     public float getX(float value) {
     // Maps a coordinate on the 540-wide design to the camera width, and also stores the
     // percentage in field x. For example, with CAMERA_WIDTH 1080, getX(100) gives 100/540*100 =
     // 18.5 and then 18.5/100*1080 = 200.
     x = value / 540 * 100;
    	 return x / 100 * CAMERA_WIDTH;
     }
     public float getY(float value) {
     // Same mapping for height against 960. For example, with CAMERA_HEIGHT 1920, getY(480) gives
     // 50 percent, which is 960.
     y = value / 960 * 100;
    	 return y / 100 * CAMERA_HEIGHT;
     }
     /**
      * Pulses the item until it is detached, when the handler unregisters itself.
      */
     public void grow(final Sprite item) {
 		// Grow and resize sprites 
 		mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {
 			public void onUpdate(float pSecondsElapsed) {
 				// The tap handler of each pulsed item detaches it from the scene, so the pulse
 				// stops and this handler removes itself on the next update.
 				if (!item.hasParent()) {
 					mEngine.getScene().unregisterUpdateHandler(this);
 					return;
 				}
 				// Growing stuff
 				if (itemScale < 1.0) itemGrowing = true;
 				else if (itemScale > 1.08) itemGrowing = false;
 				if (!itemGrowing)
 					itemScale -= 0.003;
 				else
 					itemScale += 0.003;
 				// The handler is registered on whichever scene is current when grow is called;
 				// every call shown here happens while the main scene is current.
 				item.setScale(itemScale);
 			}
 			
 			public void reset() {}
 		});
 	}
     
     //Sprites of the mixing scene
     Scene LoadingScene;
     /**
      * In loadres, each of these atlases holds one image, and the region with the same name plus r
      * is taken from it.
      */
     BitmapTextureAtlas bgt,bg2t,wpanet,wbgt,bowlt,bowl2t,flour1t,flour2t;
     BitmapTextureAtlas nextt,eggs1t,eggs2t,eggplatet;
     BitmapTextureAtlas oil1t,oil2t,corkt,beater1t,beater2t;
     BitmapTextureAtlas milk1t,milk2t;
     BitmapTextureAtlas bakingpowder1t,bakingpowder2t,bakingpowder3t;
     ITextureRegion bgtr,bg2tr,wpanetr,wbgtr,bowltr,bowl2tr,flour1tr,flour2tr;
     ITextureRegion eggs1tr,eggs2tr,eggplatetr;
     ITextureRegion oil1tr,oil2tr,corktr,beater1tr,beater2tr;
     ITextureRegion milk1tr,milk2tr;
     ITextureRegion bakingpowder1tr,bakingpowder2tr,bakingpowder3tr;
     /**
      * In loadscene, the sprites ending in 1 are the tappable starting items. The ones ending in 2
      * or 3, eggplate and cork, start hidden and are shown by the step callbacks.
      */
     Sprite bg,bg2,wpane,wbg,bowl,bowl2,flour1,flour2,eggs1,eggs2,eggplate,oil1,oil2,cork,beater1,beater2,milk1,milk2,bakingpowder1,bakingpowder2,bakingpowder3;
     
     //This is for Loading Screen
     BuildableBitmapTextureAtlas loadingDotsAtlas;
     TiledTextureRegion loadingDotsRegion;
     AnimatedSprite loadingDots;
     BitmapTextureAtlas loadingBackgroundTexture,loadingTextTexture;
     ITextureRegion loadingBackgroundRegion,loadingTextRegion;
     Sprite loadingBackground,loadingText;
     
     /**
      * A two-frame sheet. When beating finishes, this sprite is attached to next, and it animates
      * while next slides in.
      */
     BuildableBitmapTextureAtlas eyesa;
     TiledTextureRegion eyestr;
     AnimatedSprite eyes;
     
     BuildableBitmapTextureAtlas windowsca;
     TiledTextureRegion windowsctr;
     AnimatedSprite windowsc;
     
     BuildableBitmapTextureAtlas windows2ca;
     TiledTextureRegion windowstr;
     AnimatedSprite windowsc2;
     
     BuildableBitmapTextureAtlas nexta;
     TiledTextureRegion nexttr;
     AnimatedSprite next;
     
     /**
      * In loadres, bs is assigned twice within the same chain, so it ends up holding soda.ogg.
      */
     Sound add,eggs,bs,oil,milk,flour,beater,click,molly;
     /**
      * Tiled sheets for the birds and for each ingredient's pouring animation. Every animation
      * sprite is placed at the bowl's position so it draws over the bowl.
      */
     BuildableBitmapTextureAtlas birda,bird2a,floura,eggsa,oila,bakingpowdera,milka,beatera;
     TiledTextureRegion birdtr,bird2tr,floursptr,eggssptr,oilsptr,bakingpowdersptr,milksptr,beatersptr;
     AnimatedSprite bird,bird2,floursp,eggssp,oilsp,bakingpowdersp,milksp,beatersp;
     /**
      * Slides next from design y 1000, below the 960 layout, up to y 720 over 3 seconds.
      */
     MoveYModifier nextMoveyModifier; //next button modifier along y axis
     /**
      * The two bird modifiers hand off to each other in their finish listeners, so the birds fly
      * back and forth for as long as the scene runs.
      */
     MoveModifier birdmodifier,bird2modifier;
     Music bgMusic;
     
     Scene scene;
	@Override
	protected void onResume() {
		// The resume_counter check skips the first onResume. The catch also covers resumes that
		// happen before loadres has created bgMusic.
		if (this.resume_counter > 0) {
			try { if(Settings.MusicEnable){bgMusic.resume(); bgMusic.setLooping(true);}} catch (Exception e) {e.printStackTrace();}}
		super.onResume();
		//Ads Code
		TenlogixAds.onResume(MixingActivity.this);
	}

	@Override
	protected void onPause() {
		// Counted before the pause so that the next onResume knows music may need resuming.
		this.resume_counter++;
		try {
			// The catch covers pauses that happen before bgMusic exists.
			if(Settings.MusicEnable){bgMusic.pause();}}catch(Exception e){e.printStackTrace();}super.onPause();
		//Ads Code
		TenlogixAds.onPause(this);
	}
	@Override
	public void onStart() {
		// Each onStart opens an analytics session, and the matching onStop closes it.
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
		// Until MakeDialogs runs, exitDialog is null. hasParent then throws, and the catch returns
		// false so the back key gets its default handling.
		if (keyCode==KeyEvent.KEYCODE_BACK){
			try{
				if(exitDialog.hasParent()==false){
					myHandler.sendEmptyMessage(showExitDialogId);
				}
				// The key is consumed whether the dialog was just requested or is already
				// attached.
				return true;
			}catch (Exception e) {
				return false;
			}
		}
		return false;
	}
	/**
	 * The handler reads message when it handles the id, so a second call before that replaces the
	 * text shown by the first.
	 */
	public void MakeToast(String Msg) {
		this.message=Msg;
		myHandler.sendEmptyMessage(showToastId);
	}
	
	/**
	 * Creates every region first and then loads the plain atlases, while each buildable atlas is
	 * built and then loaded. A failed build is only logged, and that atlas stays unloaded.
	 */
	public void loadres() {
		//This will load main resources
		bgt = new BitmapTextureAtlas(this.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgtr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgt, this, "Mixing Scene/bg.png", 0, 0);
		bg2t = new BitmapTextureAtlas(this.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bg2tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(bg2t, this, "Freezing Scene/bggray.png", 0, 0);
		nexta=new BuildableBitmapTextureAtlas(this.getTextureManager(),512,512,TextureOptions.NEAREST);
		nexttr=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(nexta, this,"Freezing Scene/next.png", 2, 1);
		bowlt=new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bowltr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(bowlt, this,"Mixing Scene/bowl.png", 0, 0);
		bowl2t=new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bowl2tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(bowl2t, this,"Mixing Scene/bowl2.png", 0, 0);
		wpanet=new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		wpanetr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(wpanet, this,"Mixing Scene/wpane.png", 0, 0);
		wbgt=new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		wbgtr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(wbgt, this,"Mixing Scene/wback.png", 0, 0);
		flour1t=new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		flour1tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(flour1t, this,"Mixing Scene/items/flour1.png", 0, 0);
		eyesa=new BuildableBitmapTextureAtlas(this.getTextureManager(),128,128,TextureOptions.NEAREST);
		eyestr=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(eyesa, this,"Freezing Scene/eyes.png", 1, 2);
		flour2t=new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		flour2tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(flour2t, this,"Mixing Scene/items/flour2.png", 0, 0);
		eggs1t=new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		eggs1tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(eggs1t, this,"Mixing Scene/items/egg1.png", 0, 0);
		eggs2t=new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		eggs2tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(eggs2t, this,"Mixing Scene/items/egg2.png", 0, 0);
		eggplatet=new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		eggplatetr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(eggplatet, this,"Mixing Scene/items/eggplate.png", 0, 0);
		oil1t=new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		oil1tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(oil1t, this,"Mixing Scene/items/oil1.png", 0, 0);
		oil2t=new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		oil2tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(oil2t, this,"Mixing Scene/items/oil2.png", 0, 0);
		corkt=new BitmapTextureAtlas(this.getTextureManager(), 64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		corktr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(corkt, this,"Mixing Scene/items/cork.png", 0, 0);
		beater1t=new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		beater1tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(beater1t, this,"Mixing Scene/items/beater1.png", 0, 0);
		beater2t=new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		beater2tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(beater2t, this,"Mixing Scene/items/beater2.png", 0, 0);
		
		milk1t=new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		milk1tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(milk1t, this,"Mixing Scene/items/milk1.png", 0, 0);
		milk2t=new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		milk2tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(milk2t, this,"Mixing Scene/items/milk2.png", 0, 0);
		bakingpowder1t=new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bakingpowder1tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(bakingpowder1t, this,"Mixing Scene/items/bakingpowder1.png", 0, 0);
		bakingpowder2t=new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bakingpowder2tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(bakingpowder2t, this,"Mixing Scene/items/bakingpowder2.png", 0, 0);
		bakingpowder3t=new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bakingpowder3tr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(bakingpowder3t, this,"Mixing Scene/items/bakingpowder3.png", 0, 0);
		
		birda=new BuildableBitmapTextureAtlas(this.getTextureManager(),512,128,TextureOptions.NEAREST);
		birdtr=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(birda, this,"Mixing Scene/b1.png", 4, 1);
		bird2a=new BuildableBitmapTextureAtlas(this.getTextureManager(),512,128,TextureOptions.NEAREST);
		bird2tr=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bird2a, this,"Mixing Scene/b2.png", 4, 1);
		// The flour and egg sheets are split 3x3, giving 9 frames. The oil, baking powder, milk
		// and beater sheets are split 3x2, giving 6 frames, which sets how long each step's
		// animation lasts.
		floura=new BuildableBitmapTextureAtlas(getTextureManager(),1600,1600,TextureOptions.NEAREST);
		floursptr=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(floura, this,"Mixing Scene/Flour/flour_asprite.png", 3, 3);
		eggsa=new BuildableBitmapTextureAtlas(getTextureManager(),1600,1600,TextureOptions.NEAREST);
		eggssptr=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(eggsa, this,"Mixing Scene/Eggs/eggs_asprite.png", 3, 3);
		oila=new BuildableBitmapTextureAtlas(getTextureManager(),1600,1200,TextureOptions.NEAREST);
		oilsptr=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(oila, this,"Mixing Scene/Oil/oil_asprite.png", 3, 2);
		bakingpowdera=new BuildableBitmapTextureAtlas(getTextureManager(),1600,1200,TextureOptions.NEAREST);
		bakingpowdersptr=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bakingpowdera, this,"Mixing Scene/Bakingp/bp_asprite.png", 3, 2);
		milka=new BuildableBitmapTextureAtlas(getTextureManager(),1600,1200,TextureOptions.NEAREST);
		milksptr=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(milka, this,"Mixing Scene/Milk/milk_asprite.png", 3, 2);
		beatera=new BuildableBitmapTextureAtlas(getTextureManager(),1600,1200,TextureOptions.NEAREST);
		beatersptr=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(beatera, this,"Mixing Scene/Beater/beater_asprite.png", 3, 2);
		//Load the sprites selected
		
		bgt.load();
		bg2t.load();
		wpanet.load();
		wbgt.load();
		bowlt.load();
		bowl2t.load();
		flour1t.load();
		flour2t.load();
		eggs1t.load();
		eggs2t.load();
		eggplatet.load();
		oil1t.load();
		oil2t.load();
		corkt.load();
		beater1t.load();
		beater2t.load();
		milk1t.load();
		milk2t.load();
		bakingpowder1t.load();
		bakingpowder2t.load();
		bakingpowder3t.load();
	   
		try {
			nexta.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			nexta.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {Debug.e(e);}
		try {
			birda.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			birda.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {Debug.e(e);}
		try {
			bird2a.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			bird2a.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {Debug.e(e);}
		try {
			floura.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			floura.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {Debug.e(e);}
		try {
			eggsa.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			eggsa.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {Debug.e(e);}
		try {
			oila.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			oila.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {Debug.e(e);}
		try {
			bakingpowdera.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			bakingpowdera.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {Debug.e(e);}
		try {
			milka.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			milka.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {Debug.e(e);}
		try {
			beatera.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			beatera.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {Debug.e(e);}
		try {
			eyesa.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			eyesa.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {Debug.e(e);}
		 
		// On start, this registers a one-second timer whose callback does nothing and loops the
		// eyes at 800 ms per frame. Only when the slide finishes does next become a touch area, so
		// it cannot be tapped while moving.
		nextMoveyModifier=new MoveYModifier(3,getY(1000),getY(720), new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				mEngine.registerUpdateHandler(delayTimer = new TimerHandler(1.0f, false, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
					}
				}));	
				eyes.animate(800, true);
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				mEngine.getScene().registerTouchArea(next);
			}
		});
		
		// The bird flies from design (50,300) to (440,160) over 8 s. When it finishes, it hides,
		// resets and unregisters its modifier, and hands off to bird2. Resetting lets the same
		// modifier instance be registered again when bird2 hands back.
		birdmodifier= new MoveModifier(8.0f, getX(50),getX(440), getY(300),getY(160), new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				bird.animate(90);
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				bird.setVisible(false);
				birdmodifier.reset();
				bird.unregisterEntityModifier(birdmodifier);
				bird2.setVisible(true);
				bird2.registerEntityModifier(bird2modifier);
			}
		});
		// The reverse flight runs from (450,160) to (20,250). Its finish listener restarts the
		// first bird, which closes the loop.
		bird2modifier= new MoveModifier(8.0f, getX(450),getX(20), getY(160),getY(250), new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				bird2.animate(90);
			}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				bird2.setVisible(false);
				bird2modifier.reset();
				bird2.unregisterEntityModifier(bird2modifier);
				bird.registerEntityModifier(birdmodifier);
				bird.setVisible(true);
			}
		});
		
		MusicFactory.setAssetBasePath("mfx/");
        // A failed load is only logged.
        try {bgMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "game play.ogg");} catch (IOException e) {Debug.e(e);}
        
        SoundFactory.setAssetBasePath("mfx/");
        // All sounds share one try, so if one file fails, every assignment after it in the chain
        // is skipped.
        try {add = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "add.ogg");eggs = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "egg.ogg");bs = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "add.ogg");oil = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "pourliquid.ogg");milk = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "pourmilk.ogg");flour = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "flour.ogg");beater = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "mix.ogg");bs = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "soda.ogg");click = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "btnclick.ogg");molly = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "molly.ogg");} catch (IOException e) {Debug.e(e);}
        
	}
	/**
	 * Builds every sprite at its scaled design position, resizes it, and attaches all of them at
	 * once. The later-stage sprites start hidden, and the step callbacks only toggle visibility
	 * and touch areas.
	 */
	public void loadscene() {
   	//Load Main Sprites Here
		bg=new Sprite(getX(0), getY(0), bgtr, getVertexBufferObjectManager());
		bg2=new Sprite(getX(0), getY(0), bg2tr, getVertexBufferObjectManager());
		bowl=new Sprite(getX(55), getY(395), bowltr, getVertexBufferObjectManager());
		bowl2=new Sprite(getX(55), getY(395), bowl2tr, getVertexBufferObjectManager());
		flour2=new Sprite(getX(25), getY(360), flour2tr, getVertexBufferObjectManager());
		// This acts only on ACTION_UP. Detaching and unregistering flour1 there stops a second tap
		// from replaying the step.
		flour1=new Sprite(getX(25), getY(360), flour1tr, getVertexBufferObjectManager()){
			 @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {	            
		               if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){ }
		               else if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
		            	   
		               }else if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){	
		            	   FlurryAgent.logEvent("Flour Added");
		            	   // The flour sheet plays once through its 9 frames at 420 ms each, about
		            	   // 3.8 s, with its sound at the start.
		            	   scene.detachChild(flour1);scene.unregisterTouchArea(flour1);floursp.setVisible(true);floursp.animate(420,0,new AnimatedSprite.IAnimationListener() {
							@Override
							public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {
								if(Settings.SoundsEnable){try {flour.play();} catch (SoundReleasedException e) {e.printStackTrace();}}}
							@Override
							public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,int pOldFrameIndex, int pNewFrameIndex) {}
							@Override
							public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,int pRemainingLoopCount, int pInitialLoopCount) {}
							@Override
							public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
								// Each step follows the same pattern: show the finished state,
								// start the next item pulsing, and make it touchable only after a
								// short one-shot timer. delayTimer is simply overwritten by each
								// step.
								flour2.setVisible(true);grow(eggs1);
								mEngine.registerUpdateHandler(delayTimer = new TimerHandler(0.3f, false, new ITimerCallback() {
									@Override
									public void onTimePassed(final TimerHandler pTimerHandler) {
										scene.registerTouchArea(eggs1);
									}
								}));	
							}}); 
		               }
		            return true;
		        }
			 // flour1 pulses itself here at 0.004 per update on the shared itemScale. The pulse
			 // stops once it is detached, because detached entities no longer get updates.
			 @Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (itemScale < 1.0) itemGrowing = true;
				else if (itemScale > 1.08) itemGrowing = false;
				if (!itemGrowing)
					itemScale -= 0.004;
				else
					itemScale += 0.004;
				setScale(itemScale);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		eyes=new AnimatedSprite(getX(70), getY(75), eyestr, getVertexBufferObjectManager());
		// The button starts hidden below the screen. ACTION_DOWN shows tile 1 and clicks;
		// ACTION_UP restores tile 0, finishes this activity and opens Selection1Activity.
		next=new AnimatedSprite(getX(300), getY(1000), nexttr, getVertexBufferObjectManager()){
			 @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		            if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){ setCurrentTileIndex(1); if(Settings.SoundsEnable){try {click.play();} catch (SoundReleasedException e) {e.printStackTrace();}}}
		            if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){  setCurrentTileIndex(0);
		            FlurryAgent.logEvent("Next Clicked");
			        finish();
			        
		        	Intent i = new Intent(getBaseContext(), Selection1Activity.class);
		        	startActivity(i);
		            }
		            return true;
		        }
			 };
		
		// Tapping the eggs hides floursp, because eggssp draws at the same bowl spot. The egg
		// plate shows during the 9-frame, 420 ms animation and is swapped for eggs2 when it ends.
		eggs1=new Sprite(getX(80), getY(500), eggs1tr, getVertexBufferObjectManager()){
			 @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {	            
		               if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){ }
		               else if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
		            	   
		               }else if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){	
		            	   FlurryAgent.logEvent("Eggs Added");
		            	   scene.detachChild(eggs1);scene.unregisterTouchArea(eggs1);eggplate.setVisible(true);eggssp.setVisible(true);floursp.setVisible(false);eggssp.animate(420,0,new AnimatedSprite.IAnimationListener() {
							@Override
							public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {
								if(Settings.SoundsEnable){try {eggs.play();} catch (SoundReleasedException e) {e.printStackTrace();}}}
							@Override
							public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,int pOldFrameIndex, int pNewFrameIndex) {}
							@Override
							public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,int pRemainingLoopCount, int pInitialLoopCount) {}
							@Override
							public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
								// Baking powder comes next in the sequence, even though its sprite
								// is declared further down.
								eggplate.setVisible(false);eggs2.setVisible(true);grow(bakingpowder1);
								mEngine.registerUpdateHandler(delayTimer = new TimerHandler(0.3f, false, new ITimerCallback() {
									@Override
									public void onTimePassed(final TimerHandler pTimerHandler) {
										scene.registerTouchArea(bakingpowder1);
									}
								}));	
							}}); 
						
		               }
		            return true;
		        }
			 
			 };
		
		eggs2=new Sprite(getX(80), getY(500), eggs2tr, getVertexBufferObjectManager());
		eggplate=new Sprite(getX(80), getY(500), eggplatetr, getVertexBufferObjectManager());
		// While the oil pours, cork is shown and bakingpowdersp is hidden. The 6 frames at 320 ms
		// take about 1.9 s before milk1 starts pulsing.
		oil1=new Sprite(getX(180), getY(370), oil1tr, getVertexBufferObjectManager()){
			 @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {	            
		               if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){ }
		               else if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
		            	  
		               }else if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){	
		            	   FlurryAgent.logEvent("Oil Added");
		            	   scene.detachChild(oil1);cork.setVisible(true);scene.unregisterTouchArea(oil1);oilsp.setVisible(true);bakingpowdersp.setVisible(false);oilsp.animate(320,0,new AnimatedSprite.IAnimationListener() {
							@Override
							public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {
								if(Settings.SoundsEnable){try {oil.play();} catch (SoundReleasedException e) {e.printStackTrace();}}}
							@Override
							public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,int pOldFrameIndex, int pNewFrameIndex) {}
							@Override
							public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,int pRemainingLoopCount, int pInitialLoopCount) {}
							@Override
							public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
								cork.setVisible(false);oil2.setVisible(true);grow(milk1);
								mEngine.registerUpdateHandler(delayTimer = new TimerHandler(0.3f, false, new ITimerCallback() {
									@Override
									public void onTimePassed(final TimerHandler pTimerHandler) {
										scene.registerTouchArea(milk1);
									}
								}));	
							}}); 
						
		               }
		            return true;
		        }
			 };
		oil2=new Sprite(getX(180), getY(370), oil2tr, getVertexBufferObjectManager());
		cork=new Sprite(getX(370), getY(810), corktr, getVertexBufferObjectManager());
		milk1=new Sprite(getX(290), getY(390), milk1tr, getVertexBufferObjectManager()){
			 @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {	            
		               if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){ }
		               else if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
		            	 
		               }else if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){	
		            	   FlurryAgent.logEvent("Milk Added");
		            	   scene.detachChild(milk1);
		            	   scene.unregisterTouchArea(milk1);
		            	   milksp.setVisible(true);
		            	   oilsp.setVisible(false);
		            	   milksp.animate(420,0,new AnimatedSprite.IAnimationListener() {
							@Override
							public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {
								// The milk sound starts 0.2 s after the animation, through a
								// separate one-shot timer stored in mytimer.
								mEngine.registerUpdateHandler(mytimer = new TimerHandler(0.2f, false, new ITimerCallback() {
									@Override
									public void onTimePassed(final TimerHandler pTimerHandler) {
										if(Settings.SoundsEnable){try {milk.play();} catch (SoundReleasedException e) {e.printStackTrace();}}
									}
								}));
							}
							@Override
							public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,int pOldFrameIndex, int pNewFrameIndex) {
								
							}
							@Override
							public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,int pRemainingLoopCount, int pInitialLoopCount) {}
							@Override
							public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
								milk2.setVisible(true);
								grow(beater1);
								// The beater waits 0.4 s, slightly longer than the 0.3 s used by
								// the other steps.
								mEngine.registerUpdateHandler(delayTimer = new TimerHandler(0.4f, false, new ITimerCallback() {
									@Override
									public void onTimePassed(final TimerHandler pTimerHandler) {
										scene.registerTouchArea(beater1);
									}
								}));
							}}); 
						
		               }
		            return true;
		        }
			 };
		milk2=new Sprite(getX(290), getY(390), milk2tr, getVertexBufferObjectManager());
		// The beater tap starts no animation. It swaps the still beater for beatersp and makes
		// beatersp touchable; the mixing itself runs only while beatersp is held.
		beater1=new Sprite(getX(350), getY(430), beater1tr, getVertexBufferObjectManager()){
			 @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {	            
		               if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){}
		               else if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
		            	  
		               }else if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
		            	   FlurryAgent.logEvent("Beating Started");
		            	   scene.detachChild(beater1);scene.unregisterTouchArea(beater1);beatersp.setVisible(true);scene.registerTouchArea(beatersp);
		               }
		            return true;
		        }
			 };
		beater2=new Sprite(getX(350), getY(430), beater2tr, getVertexBufferObjectManager());
		// bakingpowder2 shows during the 6-frame, 320 ms pour and bakingpowder3 after it. eggssp
		// is hidden because the new animation covers the same spot.
		bakingpowder1=new Sprite(getX(210), getY(490), bakingpowder1tr, getVertexBufferObjectManager()){
			 @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		               if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){}
		               else if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
		            	   
		               }else if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
		            	   FlurryAgent.logEvent("Baking Soda Added");
		            	   scene.detachChild(bakingpowder1); bakingpowder2.setVisible(true); scene.unregisterTouchArea(bakingpowder1);bakingpowdersp.setVisible(true);eggssp.setVisible(false);bakingpowdersp.animate(320,0,new AnimatedSprite.IAnimationListener() {
							@Override
							public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {
								if(Settings.SoundsEnable){try {bs.play();} catch (SoundReleasedException e) {e.printStackTrace();}}}
							@Override
							public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,int pOldFrameIndex, int pNewFrameIndex) {}
							@Override
							public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,int pRemainingLoopCount, int pInitialLoopCount) {}
							@Override
							public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
								bakingpowder2.setVisible(false);bakingpowder3.setVisible(true);grow(oil1);
								mEngine.registerUpdateHandler(delayTimer = new TimerHandler(0.3f, false, new ITimerCallback() {
									@Override
									public void onTimePassed(final TimerHandler pTimerHandler) {
										scene.registerTouchArea(oil1);
									}
								}));
							}}); 
						
		               }
		            return true;
		        }
			 };
		bakingpowder2=new Sprite(getX(210), getY(490), bakingpowder2tr, getVertexBufferObjectManager());
		bakingpowder3=new Sprite(getX(210), getY(490), bakingpowder3tr, getVertexBufferObjectManager());
		// wbg and wpane frame the window. The birds are attached between them, so the pane draws
		// over the birds.
		wbg=new Sprite(getX(20), getY(22), wbgtr, getVertexBufferObjectManager());
		wpane=new Sprite(getX(20), getY(24), wpanetr, getVertexBufferObjectManager());
		bird=new AnimatedSprite(getX(50), getY(300), birdtr, getVertexBufferObjectManager());
		bird2=new AnimatedSprite(getX(450), getY(140), bird2tr, getVertexBufferObjectManager());
		// All pour animations share the bowl's position and are stacked in attach order, so each
		// step hides the previous animation sprite.
		floursp=new AnimatedSprite(getX(55), getY(395), floursptr, getVertexBufferObjectManager());
		eggssp=new AnimatedSprite(getX(55), getY(395), eggssptr, getVertexBufferObjectManager());
		oilsp=new AnimatedSprite(getX(55), getY(395), oilsptr, getVertexBufferObjectManager());
		bakingpowdersp=new AnimatedSprite(getX(55), getY(395), bakingpowdersptr, getVertexBufferObjectManager());
		milksp=new AnimatedSprite(getX(55), getY(395), milksptr, getVertexBufferObjectManager());
		// On ACTION_DOWN or ACTION_MOVE, the first touch starts the 6-frame, 550 ms animation,
		// about 3.3 s. Later touches resume it and its sound and request the 5100 ms vibration
		// again, once per move event.
		beatersp=new AnimatedSprite(getX(55), getY(395), beatersptr, getVertexBufferObjectManager()){@Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	            if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN || pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
	            	if(!beating){beatersp.animate(550,0,new AnimatedSprite.IAnimationListener() {
	        			@Override
	        			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {
	        				// Setting beating here sends every later touch into the resume branch
	        				// instead of restarting the animation.
	        				beating=true;
	    					myvibrator.vibrate((6-beatertile)*850);
	    					if(Settings.SoundsEnable){try {beater.setLooping(true);beater.play();} catch (SoundReleasedException e) {e.printStackTrace();}}
	        			}
	        			@Override
	        			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,int pOldFrameIndex, int pNewFrameIndex) {
	        				
	        			}
	        			@Override
	        			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,int pRemainingLoopCount, int pInitialLoopCount) {}
	        			@Override
	        			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
	        				// At the end of beating: stop the vibration and sound, drop the touch
	        				// area, show the finished bowl, beater and gray overlay, and slide in
	        				// next with eyes attached.
	        				myvibrator.cancel();
	        				if(Settings.SoundsEnable){try {beater.stop();} catch (SoundReleasedException e) {e.printStackTrace();}}
	        				scene.unregisterTouchArea(beatersp);bowl2.setVisible(true);
	        				beatersp.setVisible(false);
	        				beater2.setVisible(true);
	        				bg2.setVisible(true);
	        				// Attached as a child, eyes moves with next, and its position (70,75)
	        				// becomes relative to the button.
	        				next.setVisible(true);next.attachChild(eyes);
	        				next.registerEntityModifier(nextMoveyModifier);
	        				
	        			}
	        		});}else{ResumeAnimation();try {beater.resume();} catch (SoundReleasedException e) {e.printStackTrace();}myvibrator.vibrate((6-beatertile)*850);}}
	            // Lifting the finger (or the touch being cancelled) pauses the beater animation,
	            // vibration and sound together, so beating only progresses while the user holds the touch.
	            if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP || pSceneTouchEvent.getAction()==MotionEvent.ACTION_CANCEL){PauseAnimation();myvibrator.cancel();try {beater.pause();} catch (SoundReleasedException e) {e.printStackTrace();}}
	            return true;
	        }};
       	// The backgrounds fill the camera. Every other sprite's texture size is scaled by
       	// width*CAMERA_WIDTH/540 and height*CAMERA_HEIGHT/960; for example, a 256x256 region on a
       	// 720x1280 display becomes about 341x341.
       	bg.setSize(CAMERA_WIDTH,CAMERA_HEIGHT);bg2.setSize(CAMERA_WIDTH,CAMERA_HEIGHT);floursp.setSize(getX(floursp.getWidth()), getY(floursp.getHeight()));eggssp.setSize(getX(eggssp.getWidth()), getY(eggssp.getHeight()));oilsp.setSize(getX(oilsp.getWidth()), getY(oilsp.getHeight()));bakingpowdersp.setSize(getX(bakingpowdersp.getWidth()), getY(bakingpowdersp.getHeight()));milksp.setSize(getX(milksp.getWidth()), getY(milksp.getHeight()));beatersp.setSize(getX(beatersp.getWidth()), getY(beatersp.getHeight()));bowl.setSize(getX(bowl.getWidth()), getY(bowl.getHeight()));bowl2.setSize(getX(bowl2.getWidth()), getY(bowl2.getHeight()));wpane.setSize(getX(wpane.getWidth()), getY(wpane.getHeight()));wbg.setSize(getX(wbg.getWidth()), getY(wbg.getHeight()));bird.setSize(getX(bird.getWidth()), getY(bird.getHeight()));bird2.setSize(getX(bird2.getWidth()), getY(bird2.getHeight()));beater1.setSize(getX(beater1.getWidth()), getY(beater1.getHeight()));beater2.setSize(getX(beater2.getWidth()), getY(beater2.getHeight()));oil1.setSize(getX(oil1.getWidth()), getY(oil1.getHeight()));eyes.setSize(getX(eyes.getWidth()), getY(eyes.getHeight()));next.setSize(getX(next.getWidth()), getY(next.getHeight()));cork.setSize(getX(cork.getWidth()), getY(cork.getHeight()));oil2.setSize(getX(oil2.getWidth()), getY(oil2.getHeight()));eggs1.setSize(getX(eggs1.getWidth()), getY(eggs1.getHeight()));eggs2.setSize(getX(eggs2.getWidth()), getY(eggs2.getHeight()));eggplate.setSize(getX(eggplate.getWidth()), getY(eggplate.getHeight()));milk1.setSize(getX(milk1.getWidth()), getY(milk1.getHeight()));milk2.setSize(getX(milk2.getWidth()), getY(milk2.getHeight()));flour1.setSize(getX(flour1.getWidth()), getY(flour1.getHeight()));flour2.setSize(getX(flour2.getWidth()), getY(flour2.getHeight()));bakingpowder1.setSize(getX(bakingpowder1.getWidth()), getY(bakingpowder1.getHeight()));bakingpowder2.setSize(getX(bakingpowder2.getWidth()), getY(bakingpowder2.getHeight()));bakingpowder3.setSize(getX(bakingpowder3.getWidth()), getY(bakingpowder3.getHeight()));
        	
	        // Attach order sets draw order: background, window and birds, bowl, items, pour
	        // animations, finished bowl, gray overlay, and finally next on top.
	        scene.attachChild(bg);
	        scene.attachChild(wbg);
	        scene.attachChild(bird);
	        scene.attachChild(bird2);
	        bird2.setVisible(false);
	        scene.attachChild(wpane);
	        scene.attachChild(bowl);
	        // The scene is made current here, before the timer's own setScene and before flour1's
	        // touch area is registered.
	        mEngine.setScene(scene);
	        scene.attachChild(flour1);
	        scene.attachChild(flour2);flour2.setVisible(false);
	        scene.attachChild(eggs1);
	        scene.attachChild(eggplate);
	        scene.attachChild(eggs2);
	        eggplate.setVisible(false);
	        eggs2.setVisible(false);
	        scene.attachChild(oil1);
	        scene.attachChild(oil2);scene.attachChild(cork);
	        oil2.setVisible(false);
	        cork.setVisible(false);
	        scene.attachChild(milk1);
	        scene.attachChild(milk2);
	        milk2.setVisible(false);
	        scene.attachChild(bakingpowder1);
	        scene.attachChild(bakingpowder2);
	        scene.attachChild(bakingpowder3);
	        bakingpowder2.setVisible(false);
	        bakingpowder3.setVisible(false);
	        scene.attachChild(beater1);
	        scene.attachChild(beater2);
	        beater2.setVisible(false);
	        scene.attachChild(floursp);
	        floursp.setVisible(false);
	        scene.attachChild(eggssp);
	        eggssp.setVisible(false);
	        scene.attachChild(oilsp);
	        oilsp.setVisible(false);
	        scene.attachChild(bakingpowdersp);
	        bakingpowdersp.setVisible(false);
	        scene.attachChild(milksp);
	        milksp.setVisible(false);
	        scene.attachChild(beatersp);
	        beatersp.setVisible(false);
	        scene.attachChild(bowl2);
	        bowl2.setVisible(false);
	        scene.attachChild(bg2);
	        bg2.setVisible(false);
	        scene.attachChild(next);
	        next.setVisible(false);
	        // Starts the endless hand-off between the two bird modifiers.
	        bird.registerEntityModifier(birdmodifier);
	}
	/**
	 * Must run after onCreateEngineOptions so that getX/getY and Settings hold the device size.
	 * The background is sized directly to the full screen.
	 */
	public void LoadingScene(){
	  	LoadingScene = new Scene();
	  	loadingBackground=new Sprite(getX(0), getY(0), loadingBackgroundRegion, getVertexBufferObjectManager());
		loadingText=new Sprite(getX(70), getY(550), loadingTextRegion, getVertexBufferObjectManager());
		loadingDots=new AnimatedSprite(getX(440), getY(590), loadingDotsRegion, getVertexBufferObjectManager());
		loadingBackground.setSize(Settings.CameraWidth,Settings.CameraHeight);loadingText.setSize(getX(loadingText.getWidth()),getY(loadingText.getHeight()));loadingDots.setSize(getX(loadingDots.getWidth()),getY(loadingDots.getHeight()));LoadingScene.attachChild(loadingBackground); LoadingScene.attachChild(loadingText);LoadingScene.attachChild(loadingDots);}
	
/**
 * The size and position numbers are passed unscaled, without getX/getY. Yes opens MenuActivity and
 * finishes this activity, ignoring any exception; Not now dismisses the dialog.
 */
public void MakeDialogs(){
		
		exitDialog=new MyDialogs(this, mEngine, true);
		exitDialog.setMyBackground(512, 420, "dialogs/mainmenubg.png", 512, 420);
		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener(){
			@Override
			public void onMyClick(){
                try {
                	Intent intent = new Intent(MixingActivity.this, MenuActivity.class);
                	startActivity(intent);
                	finish();
                } catch (Exception e) {}
			}
		};
		exitDialog.setMyPositveButton(118, 145, 1, 2,"dialogs/yes.png", 118, 72, onPositiveButtonClick);
		MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener(){
			@Override
			public void onMyClick(){
				exitDialog.dismissDialog();
			}
		};
		exitDialog.setMyNegativeButton(118, 145, 1, 2,"dialogs/notnow.png", 118, 72, onNegativeButtonClick);
		
	}
}

/*
 * Shows a cake selection screen built on AndEngine, inside a layout that also holds an ad banner
 * with a close button. The engine lifecycle first builds a small loading scene with animated dots.
 * onPopulateScene then schedules a one-second timer that loads the selection textures, music and
 * sounds, builds the exit dialog, lays out twelve Cakes sprites and a hidden next button, and
 * swaps the new scene in. Most positions and sizes are designed for 540x960 and scaled to the real
 * screen by getX and getY, which read the static camera size that onCreateEngineOptions fills in.
 * Toasts and the exit dialog are posted through myHandler so they run on the UI thread.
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
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;

public class Selection1Activity extends LayoutGameActivity{


	/**
	 * Placement name handed to TenlogixAds.onCreate together with the ad layout and its close
	 * button.
	 */
	String AdPlace="Selection";
	ImageView adcrossingbtn;
	FrameLayout adsLayout;
	/**
	 * Runs the delayed re-show of the ad views on the UI thread after the close button is tapped.
	 */
	Handler delayHandler;


	/**
	 * These are what codes for myHandler; handleMessage has cases only for showToastId and
	 * showExitDialogId.
	 */
	public static final int showToastId = 0;
	public static final int showExitDialogId = 2;
	public static final int InitializeChartBoostId = 1;
	//OBJECTS
	Sprite bg,loadingBackground,text,loadingText,tick,girl;
	//TEXTURES
	BitmapTextureAtlas bgt,ct1,ct2,ct3,ct4,ct5,ct6,ct7,ct8,ct9,ct10,ct11,ct12,loadingBackgroundTexture,girlt,tickt,textt,loadingTextTexture;
	ITextureRegion ctr1,ctr2,ctr3,ctr4,ctr5,ctr6,ctr7,ctr8,ctr9,ctr10,ctr11,ctr12;
	ITextureRegion bgtr,loadingBackgroundRegion,texttr,girltr,ticktr,loadingTextRegion;
	ITiledTextureRegion loadingDotsRegion;

	BuildableBitmapTextureAtlas nexta,loadingDotsAtlas;
	TiledTextureRegion nexttr;
	AnimatedSprite next, eyes,loadingDots;
	BuildableBitmapTextureAtlas eyesa;
	TiledTextureRegion eyestr;		
	/**
	 * These start at the 540x960 design size and are overwritten with the screen's pixel size in
	 * onCreateEngineOptions. getX and getY scale against whatever values they hold at call time.
	 */
	static int CAMERA_WIDTH=540,CAMERA_HEIGHT=960; 
	Scene scene,LoadingScene;
	Settings cxt;
	/**
	 * Scratch results of getX and getY, overwritten on every call.
	 */
	float x,y;
	public MyDialogs exitDialog;
	//MUSICS
	Music bgMusic;
	TimerHandler delayTimer;
	MoveModifier modifier;
	IEntityModifier.IEntityModifierListener listener;
	/**
	 * Counts onPause calls. onResume resumes music and cakes only once this is above zero, so the
	 * first onResume after launch does nothing extra.
	 */
	int resume_counter;
	/**
	 * Holds the twelve cakes in creation order so onResume can iterate them; loadscene fills it.
	 */
	ArrayList<Cakes> mCakes;
	Handler myHandler;
	private String message;
	Sound click;
	ITextureRegion LockRegion;
	/**
	 * Field initializers run at construction, before onCreateEngineOptions, so these use
	 * CAMERA_WIDTH as it is at that moment. With the initial 540, getX(790) is simply 790.
	 */
	float offscreenRightX    = getX(790);
	float offscreenLeftX     = getX(-200);
	Cakes c1,c2,c3,c4,c5,c6,c7,c8,c9,c10,c11,c12;
	/**
	 * Shared by every handler that grow registers; itemScale swings between about 1.0 and 1.08.
	 */
	private float itemScale = 1.0f;
	private boolean itemGrowing;
	/**
	 * Builds the loading scene from the regions loaded in onCreateResources, so it must run after
	 * them. The background fills the screen, while the text and dots are placed and scaled from
	 * design coordinates.
	 */
	public void LoadingScene() {
		
		LoadingScene=new Scene();
		loadingBackground=new Sprite(getX(0), getY(0), loadingBackgroundRegion, getVertexBufferObjectManager());
		loadingText=new Sprite(getX(70), getY(550), loadingTextRegion, getVertexBufferObjectManager());
		loadingDots=new AnimatedSprite(getX(440), getY(590), loadingDotsRegion, getVertexBufferObjectManager());
		loadingBackground.setSize(Settings.CameraWidth, Settings.CameraHeight);
		// Scales the texture's own pixel size like a coordinate. For example, a 500 wide region on
		// a 1080 wide screen becomes 1000.
		loadingText.setSize(getX(loadingText.getWidth()), getY(loadingText.getHeight()));
        loadingDots.setSize(getX(loadingDots.getWidth()), getY(loadingDots.getHeight()));
		LoadingScene.attachChild(loadingBackground);
		LoadingScene.attachChild(loadingText);
        LoadingScene.attachChild(loadingDots);
	}
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState){
		// super.onCreate installs the layout named by getLayoutID, so the view lookups below must
		// come after it.
		super.onCreate(pSavedInstanceState);
		
		adsLayout=(FrameLayout) findViewById(R.id.adslayout);
		adcrossingbtn	=(ImageView) findViewById(R.id.adcrossingbtn);
		
		
		
		delayHandler=new Handler();
		

		// Tapping close hides the banner and the button for 3000 ms, then delayHandler makes both
		// visible again.
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{

				adcrossingbtn.setVisibility(View.INVISIBLE);
				adsLayout.setVisibility(View.INVISIBLE);
				delayHandler.postDelayed(new Runnable() 
				{

					@Override
					public void run()
					{
						adcrossingbtn.setVisibility(View.VISIBLE);
						adsLayout.setVisibility(View.VISIBLE);

					}
				}, 3000);

			}
		});



		TenlogixAds.onCreate(Selection1Activity.this, adsLayout, AdPlace, adcrossingbtn);
	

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
	public EngineOptions onCreateEngineOptions() 
	{
		// The camera matches the display's pixels, so RatioResolutionPolicy keeps the screen
		// ratio, and getX and getY scale to these values.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		CAMERA_HEIGHT = metrics.heightPixels;
		CAMERA_WIDTH = metrics.widthPixels;
		Settings.CameraHeight=CAMERA_HEIGHT;
		Settings.CameraWidth=CAMERA_WIDTH;
		
		Camera camera = new Camera(0, 0,CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions EO= new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Music and sound must be enabled here for MusicFactory and SoundFactory in loadres to
		// work.
		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);
		Prefs.InitializePrefs(this);
		// Created on the UI thread so that toasts and the exit dialog, requested from engine
		// callbacks, are shown there. MakeToast and onKeyDown send to it.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				
				case  showToastId : Toast.makeText(Selection1Activity.this, message, Toast.LENGTH_SHORT).show();
					break;

				
				case showExitDialogId: exitDialog.showDialog();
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
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)throws Exception {
		// Only the loading-screen assets are loaded here; the selection assets wait for the timer
		// in onPopulateScene. The base path must be set before get_Sprite_region so that lock.png
		// resolves under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		LockRegion=get_Sprite_region(128, 128,"lock.png"); 

		loadingBackgroundTexture=new BitmapTextureAtlas(getTextureManager(),1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingBackgroundRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingBackgroundTexture, this, "Loading Scene/bg.png", 0, 0);
		
		loadingTextTexture=new BitmapTextureAtlas(getTextureManager(),500,100, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingTextRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingTextTexture, this, "Loading Scene/text.png", 0, 0);
		loadingDotsAtlas= new BuildableBitmapTextureAtlas(getTextureManager(),64,64, TextureOptions.NEAREST);
		// The dots image holds three frames stacked in one column. The buildable atlas must be
		// built before it is loaded; a build failure is logged and the load is skipped.
		loadingDotsRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(loadingDotsAtlas, this, "Loading Scene/dot.png", 1, 3);
		
		loadingBackgroundTexture.load();
		loadingTextTexture.load();
		try {
			loadingDotsAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			loadingDotsAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		// The engine waits for this callback before it calls onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}



	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		LoadingScene();
		// Advances one dot frame every 120 ms while the real scene loads.
		loadingDots.animate(120);
		myHandler.sendEmptyMessage(InitializeChartBoostId);
		pOnCreateSceneCallback.onCreateSceneFinished(LoadingScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// A one-shot, one-second timer lets the loading scene appear before the heavy loading in
		// the callback runs on the engine's update thread.
		mEngine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				// Called once when time passed
				scene=new Scene();										
				scene.setTouchAreaBindingOnActionDownEnabled(true);

				scene.setTouchAreaBindingOnActionMoveEnabled(true);

				// Order matters: loadscene uses the regions from loadres, and the back key needs
				// the exitDialog that MakeDialogs builds.
				loadres();
				Prefs.InitializePrefs(Selection1Activity.this);

				MakeDialogs();
				
				loadscene();										
				// The loading sprites are detached only after the new scene is built;
				// mEngine.setScene then replaces the loading scene.
				loadingBackground.detachSelf();
				loadingDots.detachSelf();
				loadingText.detachSelf();
				mEngine.setScene(scene);
				
				// Looping background music starts only when music is enabled in Settings.
				if(Settings.MusicEnable)
				{
					try {
						bgMusic.play();
						bgMusic.setLooping(true);
					} catch (SoundReleasedException e) {
						e.printStackTrace();
					}				}				
				
				
			}
		
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	// Scales a coordinate from the 540x960 design resolution to the screen
     public float getX(float value) 
{
		 // Converts the value to a percentage of the 540 design width and applies it to
		 // CAMERA_WIDTH. On a 720 wide screen, getX(60) gives 11.11 percent, which becomes 80.
		 x=(value/540)*100;
		 return (x/100)*CAMERA_WIDTH;
	}

	public float getY(float value) 
{
		 // Works like getX but against the 960 design height; on a 1280 high screen, getY(290) is
		 // about 386.7.
		 y=(value/960)*100;
		 return (y/100)*CAMERA_HEIGHT;
	}

	/**
	 * Registers an endless per-frame handler on the current scene that pulses the item's scale.
	 * Starting at 1.0, the first frame lowers it to 0.997, which sets itemGrowing to true. The
	 * scale then rises by 0.003 each frame until it passes 1.08 and falls again. Because the scale
	 * fields are shared, each extra call adds another step per frame to the same value, and every
	 * pulsed item shows the same scale.
	 */
	public void grow(final Sprite item) {
    	mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {               
            @Override
            public void reset() {}
            @Override
            public void onUpdate(float pSecondsElapsed) { 

                if (itemScale < 1.0)
                	itemGrowing = true;
                else if (itemScale > 1.08) {
                	itemGrowing = false;  
                }
                if (!itemGrowing) 
                	itemScale -= 0.003;
                else 
                	itemScale += 0.003;                                     

              
                item.setScale(itemScale);
            }
        });
    }
	
	//LOAD RESOURCES METHOD
	public void loadres() 
	{

		// TEXTURES
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Selection Scene1/");

		bgt=new BitmapTextureAtlas(getTextureManager(),1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgtr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgt, this, "bgs.png", 0, 0);
		
		// next.png holds three frames in one column; the touch handler in loadscene switches
		// between frames 0 and 1.
		nexta= new BuildableBitmapTextureAtlas(getTextureManager(),128,256, TextureOptions.NEAREST);
		nexttr=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(nexta, this, "next.png", 1, 3);
		girlt=new BitmapTextureAtlas(getTextureManager(),256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		girltr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(girlt, this, "girl.png", 0, 0);
		tickt=new BitmapTextureAtlas(getTextureManager(),100,100, TextureOptions.DEFAULT);
		ticktr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tickt, this, "tick.png", 0, 0);
		textt=new BitmapTextureAtlas(getTextureManager(),300,100, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texttr=BitmapTextureAtlasTextureRegionFactory.createFromAsset(textt, this, "text.png", 0, 0);
		
		eyesa= new BuildableBitmapTextureAtlas(getTextureManager(),128,128, TextureOptions.NEAREST);
		eyestr=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(eyesa, this, "eyes.png", 1, 2);


		// Each cake image gets its own 128x200 atlas, loaded from Cakes/1.png through
		// Cakes/12.png; these regions back c1 to c12.
		ct1=new BitmapTextureAtlas(getTextureManager(),128,200, TextureOptions.DEFAULT);		
		ctr1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct1, this, "Cakes/1.png", 0, 0);
		ct2=new BitmapTextureAtlas(getTextureManager(),128,200, TextureOptions.DEFAULT);		
		ctr2=BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct2, this, "Cakes/2.png", 0, 0);
		ct3=new BitmapTextureAtlas(getTextureManager(),128,200, TextureOptions.DEFAULT);		
		ctr3=BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct3, this, "Cakes/3.png", 0, 0);
		ct4=new BitmapTextureAtlas(getTextureManager(),128,200, TextureOptions.DEFAULT);		
		ctr4=BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct4, this, "Cakes/4.png", 0, 0);
		ct5=new BitmapTextureAtlas(getTextureManager(),128,200, TextureOptions.DEFAULT);		
		ctr5=BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct5, this, "Cakes/5.png", 0, 0);
		ct6=new BitmapTextureAtlas(getTextureManager(),128,200, TextureOptions.DEFAULT);		
		ctr6=BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct6, this, "Cakes/6.png", 0, 0);	
		ct7=new BitmapTextureAtlas(getTextureManager(),128,200, TextureOptions.DEFAULT);		
		ctr7=BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct7, this, "Cakes/7.png", 0, 0);
		ct8=new BitmapTextureAtlas(getTextureManager(),128,200, TextureOptions.DEFAULT);		
		ctr8=BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct8, this, "Cakes/8.png", 0, 0);
		ct9=new BitmapTextureAtlas(getTextureManager(),128,200, TextureOptions.DEFAULT);		
		ctr9=BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct9, this, "Cakes/9.png", 0, 0);
		ct10=new BitmapTextureAtlas(getTextureManager(),128,200, TextureOptions.DEFAULT);		
		ctr10=BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct10, this, "Cakes/10.png", 0, 0);
		ct11=new BitmapTextureAtlas(getTextureManager(),128,200, TextureOptions.DEFAULT);		
		ctr11=BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct11, this, "Cakes/11.png", 0, 0);
		ct12=new BitmapTextureAtlas(getTextureManager(),128,200, TextureOptions.DEFAULT);		
		ctr12=BitmapTextureAtlasTextureRegionFactory.createFromAsset(ct12, this, "Cakes/12.png", 0, 0);	

		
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
		ct9.load();
		ct10.load();
		ct11.load();
		ct12.load();
	
		
		girlt.load();
		try {
			// Buildable atlases must be built before they are loaded; the builder places the
			// sources using the given spacing and padding. A build failure is logged and leaves
			// that atlas unloaded.
			nexta.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			nexta.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	
		try {
			eyesa.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			eyesa.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}


		// Audio assets come from mfx/. A missing file is logged and leaves bgMusic or click
		// unassigned.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			bgMusic=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "game play.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		SoundFactory.setAssetBasePath("mfx/");
		try {
			click=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "btnclick.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}



	}
	/**
	 * Creates every sprite of the selection screen and attaches them in draw order: background,
	 * girl, eyes, the twelve cakes, then the text and the next button on top. It must run after
	 * loadres, on the scene made in the timer callback.
	 */
	public void loadscene() {

		//CREATE AND ATTACH BACKGROUND 
		bg=new Sprite(getX(0), getY(0), bgtr, getVertexBufferObjectManager()) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

			}
		};

		girl=new Sprite(getX(300), getY(20), girltr, getVertexBufferObjectManager());
		tick=new Sprite(getX(20), getY(0), ticktr, getVertexBufferObjectManager());
		text=new Sprite(getX(40), getY(130), texttr, getVertexBufferObjectManager());
	
		// Each Cakes gets a design-space position, its region, this activity and two strings. The
		// first string is shared by each row of three, and the second counts 1 to 3 across the
		// row.
		mCakes = new ArrayList<Cakes>();	
		
		c1=new Cakes(getX(60),getY(290), ctr1, getVertexBufferObjectManager(),Selection1Activity.this,"1","1");	
		c2=new Cakes(getX(210),getY(270), ctr2, getVertexBufferObjectManager(),Selection1Activity.this,"1","2");
		c3=new Cakes(getX(350),getY(260), ctr3, getVertexBufferObjectManager(),Selection1Activity.this,"1","3");
		c4=new Cakes(getX(60),getY(440), ctr4, getVertexBufferObjectManager(),Selection1Activity.this,"3","1");
		c5=new Cakes(getX(210),getY(420), ctr5, getVertexBufferObjectManager(),Selection1Activity.this,"3","2");
		c6=new Cakes(getX(360),getY(415), ctr6, getVertexBufferObjectManager(),Selection1Activity.this,"3","3");
		c7=new Cakes(getX(60),getY(597), ctr7, getVertexBufferObjectManager(),Selection1Activity.this,"2","1");	
		c8=new Cakes(getX(210),getY(585), ctr8, getVertexBufferObjectManager(),Selection1Activity.this,"2","2");
		c9=new Cakes(getX(375),getY(577), ctr9, getVertexBufferObjectManager(),Selection1Activity.this,"2","3");
		c10=new Cakes(getX(60),getY(750), ctr10, getVertexBufferObjectManager(),Selection1Activity.this,"4","1");	
		c11=new Cakes(getX(210),getY(735), ctr11, getVertexBufferObjectManager(),Selection1Activity.this,"4","2");
		c12=new Cakes(getX(365),getY(720), ctr12, getVertexBufferObjectManager(),Selection1Activity.this,"4","3");
		
		mCakes.add(c1);
		mCakes.add(c2);
		mCakes.add(c3);	
		mCakes.add(c4);
		mCakes.add(c5);
		mCakes.add(c6);			
		mCakes.add(c7);
		mCakes.add(c8);
		mCakes.add(c9);
		mCakes.add(c10);
		mCakes.add(c11);
		mCakes.add(c12);
			
		
	
		
		// The next button consumes every touch it receives. It is not a touch area until next()
		// registers it.
		next=new AnimatedSprite(getX(380), getY(855), nexttr, getVertexBufferObjectManager()) {



			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					// Frame 1 shows the pressed state, and the click sound plays only when sounds
					// are enabled.
					next.setCurrentTileIndex(1);
					
				
						if(Settings.SoundsEnable)
						{
							try {
								click.play();
							} catch (SoundReleasedException e) {
								e.printStackTrace();
							}
						}
				}
			

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					next.setCurrentTileIndex(0);
				

					// On release, the selection screen closes and BakingActivity starts.
					finish();	
					Intent i=new Intent(getBaseContext(),BakingActivity.class);
					startActivity(i);			
					
				}

				return true;

			}

		};
		eyes=new AnimatedSprite(getX(360), getY(120), eyestr, getVertexBufferObjectManager());
	
	
		//REFRENCES.SETSIZE() METHOD FOR SIZE ADJUST
		bg.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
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
		c9.setSize(getX(c9.getWidth()), getY(c9.getHeight()));
		c10.setSize(getX(c10.getWidth()), getY(c10.getHeight()));	
		c11.setSize(getX(c11.getWidth()), getY(c11.getHeight()));
		c12.setSize(getX(c12.getWidth()), getY(c12.getHeight()));
	
		//REFRENCES.ATTACHSELF() METHOD FOR ADD OBJECT ON SCENE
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
		scene.attachChild(c9);
		scene.attachChild(c10);
		scene.attachChild(c11);
		scene.attachChild(c12);
	
		// Alternates the two eye frames, showing each for 1000 ms, and loops.
		eyes.animate(1000, true);	
		scene.attachChild(text);
		scene.attachChild(next);
		// Stays hidden until next() shows it and registers its touch area.
		next.setVisible(false);
	}

	/**
	 * Checks Settings.CakeLayerNo against the literals "1", "2" and "3" with ==, giving 610, 585
	 * or 570. Any other value leaves cy at 0. The result is a design-space y that has not been
	 * passed through getY.
	 */
	public float cakeyaxis()
	{
		int cy=0;
		if(Settings.CakeLayerNo=="1")	
		{
			cy=610;
		}
		else		if(Settings.CakeLayerNo=="2")	
		{
			cy=585;
		}
	else		if(Settings.CakeLayerNo=="3")	
		{
			cy=570;
		}
		return cy;
	}


	/**
	 * Reveals the next button and makes it touchable. It relies on scene and next existing, so it
	 * works only after the timer callback has run loadscene.
	 */
	public void next() {
		
		next.setVisible(true);
		scene.registerTouchArea(next);

	}


	/**
	 * Removes tick from whatever parent holds it and unregisters next, so the next button stops
	 * taking touches. Nothing happens while tick is detached.
	 */
	public void tickcheck()
	{
		if(tick.hasParent())
		{
			if(tick.hasParent())
			{
				tick.getParent().detachChild(tick);
				scene.unregisterTouchArea(next);
			}
		}
	}

	/**
	 * Allocates a separate atlas of the given size on each call and loads one asset at its origin,
	 * relative to the current base path.
	 */
	public ITextureRegion get_Sprite_region(int width, int height, String picfileName) {

		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(getTextureManager(),
				width, height, TextureOptions.DEFAULT);
		bgTex.load();
		ITextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bgTex, this, picfileName, 0, 0);

		return textureRegion;
	}
	@Override
	protected void onResume() {
		// Skipped on the first start, when bgMusic and mCakes have not been created yet.
		// Exceptions here are printed and do not stop the resume.
		if(resume_counter>0)
		{

			try
			{
				if(Settings.MusicEnable)
				{

					bgMusic.resume();
					bgMusic.setLooping(true);
				}
				// Each cake's onResume runs only while Prefs.getUnlockAllShapes() is true, and
				// that is checked again for every cake.
				for(int i=0;i<mCakes.size();i++)
				{
					if(Prefs.getUnlockAllShapes())
					{
						mCakes.get(i).onResume();
					}

				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
		super.onResume();
		TenlogixAds.onResume(Selection1Activity.this);
	}
	@Override
	protected void onPause() {
		// Counts pauses so that the next onResume knows the scene was running before.
		resume_counter++;
		try
		{
			if(Settings.MusicEnable)
			{
				bgMusic.pause();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	
		super.onPause();
		TenlogixAds.onPause(Selection1Activity.this);

	}
	
	@Override
	public void onStart() {
		// Opens a Flurry analytics session for the span while the activity is started; onStop
		// closes it.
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

		// Back is consumed, and it shows the exit dialog when the dialog is not already attached.
		// If exitDialog has not been built yet, the exception is swallowed and false is returned.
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


	/**
	 * The text is stored in a field that is read later on the UI thread. If two calls come before
	 * the handler runs, both toasts show the later text.
	 */
	public void MakeToast(String Msg) {
		message = Msg;
		myHandler.sendEmptyMessage(showToastId);
	}

	public void MakeDialogs() {

		exitDialog = new MyDialogs(this, mEngine, true);
		exitDialog.setMyBackground(512, 420,"dialogs/mainmenubg.png",512, 420);
		
		// The positive button opens MenuActivity and then finishes this activity; the negative
		// button below only dismisses the dialog.
		MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {
			@Override
			public void onMyClick() {
				try {			
					startActivity(new Intent(Selection1Activity.this,
									MenuActivity.class));
							finish();
				} catch (Exception e) {
				}
			}		
		};
		exitDialog.setMyPositveButton(118, 145, 1, 2,
				"dialogs/yes.png", 118, 72,
				onPositiveButtonClick);

		MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

			@Override
			public void onMyClick() {
				exitDialog.dismissDialog();
			}
		};
		exitDialog.setMyNegativeButton(118, 145, 1, 2,
				"dialogs/notnow.png", 118, 72,
				onNegativeButtonClick);


		
	
	}

	

	
}

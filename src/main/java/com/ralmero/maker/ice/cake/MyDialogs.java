/*
 * Builds a modal dialog as an AndEngine child scene: a grey full-camera backdrop and a background
 * image in one layer, and up to three two-frame buttons in another. Both layers sit under one
 * dialog entity. Callers set the background and buttons first, then call showDialog. showDialog
 * lays the buttons out and hangs this scene under the engine's current scene. dismissDialog
 * removes it and restarts the menu animations. Every texture atlas the dialog makes is kept in
 * myTextures so myTexturesLoaded can report whether all are on the GPU.
 */
package com.ralmero.maker.ice.cake;

import android.util.Log;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class MyDialogs extends Scene {
	BaseGameActivity myCxt;
	Engine myCxtEngine;
	Entity dialogEntity;
	Entity bgEntity;
	Entity buttonsEntity;
	Sprite background;
	/**
	 * Every atlas created by get_Sprite or get_Animated_Sprite, in creation order.
	 */
	ArrayList<BitmapTextureAtlas> myTextures;
	int myTexturesCount;
	/**
	 * Scratch value overwritten by each getX call.
	 */
	float x;
	float y;
	AnimatedSprite positiveButton, negativeButton, neutralButton;

	interface OnMyDialogClickListener {
		void onMyClick();
	}

	/**
	 * The autoPositioning flag is saved to preferences, not to a field, and setButtonsPosition
	 * reads it back from there.
	 */
	MyDialogs(final BaseGameActivity cxt, final Engine engin,boolean autoPositioning) {
		// The asset base path is global to the region factory, so every later asset name here is
		// relative to gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		myCxt = cxt;
		myCxtEngine = engin;
		// Writes only when the stored value differs; a missing key counts as true.
		if(Prefs.myPref.getBoolean("autoPositioning",true)!=autoPositioning){
			Prefs.myprefEdit.putBoolean("autoPositioning", autoPositioning)
			.commit();
		}
		myTextures = new ArrayList<>();
		bgEntity = new Entity();
		buttonsEntity = new Entity();
		dialogEntity = new Entity();

		dialogEntity.attachChild(bgEntity);
		dialogEntity.attachChild(buttonsEntity);
		attachChild(dialogEntity);
		this.setBackgroundEnabled(false);
		// Binding on down and move keeps the move and up events with the button first pressed, so
		// it gets the ACTION_UP that resets its frame.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
	}

	public void setMyBackground(int widthOfAtlas, int heightOfAtlas,
			String assetName, float widthToShow, float heightToShow) {
		Sprite dullbg = new Sprite(0, 0, get_Sprite(540, 960,
				"dialogs/bggray.png"), myCxt.getVertexBufferObjectManager());
		background = new Sprite(0, 0, get_Sprite(widthOfAtlas, heightOfAtlas,
				assetName), myCxt.getVertexBufferObjectManager());

		// The grey backdrop covers the whole camera to dim the scene behind the dialog.
		dullbg.setSize(MenuActivity.CAMERA_WIDTH,
				MenuActivity.CAMERA_HEIGHT);

		dullbg.setPosition(getX(0), getY(0));

		background.setSize(getX(512), getY(420));
		
		// Settings.dialogs selects the layout variant; any value other than 0 or 1 leaves the
		// background at 0,0.
		if(Settings.dialogs==0)
			background.setPosition(getX(0), getY(235));
		else if(Settings.dialogs==1)
			background.setPosition(getX(-50), getY(235));

		// The backdrop is attached first so it draws beneath the background.
		bgEntity.attachChild(dullbg);
		bgEntity.attachChild(background);

	}

	public void setMyPositveButton(final int widthOfAtlas,
			final int heightOfAtlas, final int cols, final int rows,
			final String assetName, float widthToShow, float heightToShow,
			final OnMyDialogClickListener listener) {
		// The sprite uses tile 0 at rest and tile 1 while pressed; it registers itself as a touch
		// area only while attached.
		positiveButton = new AnimatedSprite(0, 0, get_Animated_Sprite(
				widthOfAtlas, heightOfAtlas, assetName, cols, rows),
				myCxt.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(positiveButton);
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(positiveButton);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Touches are ignored while the dialog entity is detached.
				if (dialogEntity.hasParent()) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						setCurrentTileIndex(1);
					} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						setCurrentTileIndex(0);
						// The listener fires on release, after the frame is reset.
						listener.onMyClick();
					}
				}
				return true;
			}

		};

		positiveButton.setSize(getX(widthToShow), getY(heightToShow));

		// Buttons are laid out by child index, so the order of the setMy*Button calls decides
		// their left-to-right order.
		buttonsEntity.attachChild(positiveButton);
	}

	public void setMyNegativeButton(final int widthOfAtlas,
			final int heightOfAtlas, final int cols, final int rows,
			final String assetName, float widthToShow, float heightToShow,
			final OnMyDialogClickListener listener) {
		negativeButton = new AnimatedSprite(0, 0, get_Animated_Sprite(
				widthOfAtlas, heightOfAtlas, assetName, cols, rows),
				myCxt.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(negativeButton);
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(negativeButton);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (dialogEntity.hasParent()) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						setCurrentTileIndex(1);
					} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						setCurrentTileIndex(0);
						listener.onMyClick();
					}
				}
				return true;
			}

		};

		negativeButton.setSize(getX(widthToShow), getY(heightToShow));
		buttonsEntity.attachChild(negativeButton);
	}

	public void setMyNeutralButton(final int widthOfAtlas,
			final int heightOfAtlas, final int cols, final int rows,
			final String assetName, float widthToShow, float heightToShow,
			final OnMyDialogClickListener listener) {
		neutralButton = new AnimatedSprite(0, 0, get_Animated_Sprite(
				widthOfAtlas, heightOfAtlas, assetName, cols, rows),
				myCxt.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(neutralButton);
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(neutralButton);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (dialogEntity.hasParent()) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						setCurrentTileIndex(1);
					} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						// Unlike the other two buttons, the neutral button calls the listener
						// before resetting its frame.
						listener.onMyClick();
						setCurrentTileIndex(0);
					}
				}
				return true;
			}

		};

		neutralButton.setSize(getX(widthToShow), getY(heightToShow));
		buttonsEntity.attachChild(neutralButton);

	}

	public void setDialogLayerPosition(float positonX, float positionY) {
		dialogEntity.setPosition(positonX, positionY);
	}

	public void setBackgroundLayerPosition(float positonX, float positionY) {
		bgEntity.setPosition(0,0);
	}

	public void setButtonsLayerPosition(float positonX, float positionY) {
		buttonsEntity.setPosition(MenuActivity.getX(0), MenuActivity.getY(595));
	}

	public void showDialog() {
		// Layout must run before the scene is shown, and after every background and button has
		// been set.
		setButtonsPosition();
		
		// In AndEngine's setChildScene(scene, modalDraw, modalUpdate, modalTouch), only touch is
		// modal here: the parent scene keeps drawing and updating, but touches go to the dialog
		// only.
		myCxtEngine.getScene().setChildScene(this, false, false, true);

	}

	public void dismissDialog() {
		// Clears whatever child scene the current scene has, then restarts the menu screen's face
		// and flame animations through MenuActivity statics.
		myCxtEngine.getScene().clearChildScene();

		MenuActivity.grow = 1.2;
		MenuActivity.lips2.ResumeAnimation();
		MenuActivity.eyes2.ResumeAnimation();
		MenuActivity.eyes2.setCurrentTileIndex(0);
		MenuActivity.flame.ResumeAnimation();

		Settings.logomodifier = 4;
	}

	public TiledTextureRegion get_Animated_Sprite(int width, int height,
			String name, int col, int rows) {
		// Each call makes a new atlas of exactly width by height and loads it. The asset is placed
		// at 0,0, so the atlas must be at least as big as the image.
		final BitmapTextureAtlas bigTex = new BitmapTextureAtlas(
				myCxt.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		bigTex.load();
		myTextures.add(bigTex);

		// The image is split into col by rows equal tiles; the buttons expect at least two tiles.
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				bigTex, myCxt, name, 0, 0, col, rows);

	}

	public ITextureRegion get_Sprite(int width, int height, String name) {
		final BitmapTextureAtlas bigTex = new BitmapTextureAtlas(
				myCxt.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		bigTex.load();
		myTextures.add(bigTex);

		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigTex,
				myCxt, name, 0, 0);

	}

	// Scales a value given for a 540x960 layout to the actual camera size
	public float getX(float _x) {

		// Converts a 540-wide design coordinate to a percentage, then to camera pixels. Example:
		// 270 gives 50, and with CameraWidth 1080 the result is 540.
		x = (_x / 540) * 100;

		return ((x / 100) * Settings.CameraWidth);
	}

	public float getY(float _y) {

		// Same scaling against a 960-high design. Example: 480 gives 50, which is half of
		// CameraHeight.
		y = (_y / 960) * 100;
		return ((y / 100) * Settings.CameraHeight);
	}

	public void setButtonsPosition() {
		if (Prefs.myPref.getBoolean("autoPositioning",true)) {

			// Offsets that would centre the background in the camera. Example: camera 540 and
			// background 512 give 14.
			float bgPointX = (Settings.CameraWidth - background
					.getWidthScaled()) / 2;
			float bgPointY = (Settings.CameraHeight - background
					.getHeightScaled()) / 2;
			Log.i("DialogLayout", "bg height " + background.getHeightScaled()
					+ " camera Height " + Settings.CameraHeight
					+ " bgPoint Y " + bgPointY);
			setBackgroundLayerPosition(bgPointX-getX(30), bgPointY);
			setButtonsLayerPosition(bgEntity.getX(), bgEntity.getY()
					+ background.getHeightScaled() * (3.0f / 4));
		}

		// Button x positions are relative to the buttons layer. Every button gets y=1, and only
		// child counts of 1, 2 or 3 are positioned.
		float sumOfWidthOfChild = 0;
		float pX;
		float pY = 1;
		if (buttonsEntity.getChildCount() == 1) {
			if(Settings.dialogs==0){
			sumOfWidthOfChild = ((AnimatedSprite) buttonsEntity
					.getChildByIndex(0)).getWidthScaled();

			// One button is centred across the background width, then shifted right. Example:
			// background 512 and button 200 give 156, plus getX(70), which is 70 on a 540-wide
			// camera, so 226.
			pX = (background.getWidthScaled() - sumOfWidthOfChild) / 2;
			buttonsEntity.getChildByIndex(0).setPosition(pX+getX(70), pY);
			}else if(Settings.dialogs==1){
				sumOfWidthOfChild = ((AnimatedSprite) buttonsEntity
						.getChildByIndex(0)).getWidthScaled();

				pX = (background.getWidthScaled() - sumOfWidthOfChild) / 2;
				buttonsEntity.getChildByIndex(0).setPosition(pX+getX(20), pY);
			}

		} else if (buttonsEntity.getChildCount() == 2) {

			sumOfWidthOfChild += ((AnimatedSprite) buttonsEntity
					.getChildByIndex(0)).getWidthScaled();
			// The gap between two buttons is 2% of the background width.
			sumOfWidthOfChild += background.getWidthScaled() * (0.02f);
			sumOfWidthOfChild += ((AnimatedSprite) buttonsEntity
					.getChildByIndex(1)).getWidthScaled();
			// Example: buttons 150 each on a 512 background give a gap of 10.24, a sum of 310.24
			// and pX 100.88. The first button lands at 170.88 and the second at
			// 100.88+160.24+70=331.12 on a 540-wide camera.
			pX = (background.getWidthScaled() - sumOfWidthOfChild) / 2;
			buttonsEntity.getChildByIndex(0).setPosition(pX+getX(70), pY);
			pX += ((AnimatedSprite) buttonsEntity.getChildByIndex(0))
					.getWidthScaled() + background.getWidthScaled() * (0.02f);
			buttonsEntity.getChildByIndex(1).setPosition(pX+getX(70), pY);

		} else if (buttonsEntity.getChildCount() == 3) {

			sumOfWidthOfChild += ((AnimatedSprite) buttonsEntity
					.getChildByIndex(0)).getWidthScaled();
			sumOfWidthOfChild += background.getWidthScaled() * (0.001f);
			sumOfWidthOfChild += ((AnimatedSprite) buttonsEntity
					.getChildByIndex(1)).getWidthScaled();
			sumOfWidthOfChild += ((AnimatedSprite) buttonsEntity
					.getChildByIndex(2)).getWidthScaled();
			// With three buttons, variant 0 shifts them by getX(80) and variant 1 by getX(30);
			// other variants leave them where they were.
			if(Settings.dialogs==0){
			pX = (background.getWidthScaled() - sumOfWidthOfChild) / 2;
			buttonsEntity.getChildByIndex(0).setPosition(pX+getX(80), pY);
			pX += ((AnimatedSprite) buttonsEntity.getChildByIndex(0))
					.getWidthScaled() + background.getWidthScaled() * (0.001f);
			buttonsEntity.getChildByIndex(1).setPosition(pX+getX(80), pY);
			pX += ((AnimatedSprite) buttonsEntity.getChildByIndex(1))
					.getWidthScaled() + background.getWidthScaled() * (0.001f);
			buttonsEntity.getChildByIndex(2).setPosition(pX+getX(80), pY);
			}else if(Settings.dialogs==1){
				pX = (background.getWidthScaled() - sumOfWidthOfChild) / 2;
				buttonsEntity.getChildByIndex(0).setPosition(pX+getX(30), pY);
				pX += ((AnimatedSprite) buttonsEntity.getChildByIndex(0))
						.getWidthScaled() + background.getWidthScaled() * (0.001f);
				buttonsEntity.getChildByIndex(1).setPosition(pX+getX(30), pY);
				pX += ((AnimatedSprite) buttonsEntity.getChildByIndex(1))
						.getWidthScaled() + background.getWidthScaled() * (0.001f);
				buttonsEntity.getChildByIndex(2).setPosition(pX+getX(30), pY);
				
			}
			

		}

	}

	/**
	 * Whether every atlas this dialog has created is loaded. An empty list returns true, since 0
	 * equals 0.
	 */
	public boolean myTexturesLoaded() {
		myTexturesCount = 0;
		for (int i = 0; i < myTextures.size(); i++) {
			if (myTextures.get(i).isLoadedToHardware()) {
				myTexturesCount++;
			} else {
				// Stops at the first atlas not yet on the GPU.
				myTexturesCount = 0;
				return false;
			}
		}
		if (myTexturesCount == myTextures.size())
			return true;
		else
			return false;
	}
}

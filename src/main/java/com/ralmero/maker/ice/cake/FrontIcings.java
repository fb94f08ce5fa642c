/*
 * Shows one selectable front icing on the decoration screen, with a lock overlay unless it is one
 * of the free icings or all front icings are unlocked in Prefs. A tap on a locked icing opens the
 * Store activity. A tap on an unlocked icing plays the click sound and shows its large image on
 * the cake, replacing the one recorded in cxt.fronti. The choice is stored in Settings. onResume
 * drops the lock once it should no longer show.
 */
package com.ralmero.maker.ice.cake;

import android.content.Intent;

import com.ralmero.store.Store;

import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FrontIcings extends Sprite {
	/**
	 * Screen that owns the lock region, the click sound, the cake sprite and the front icing
	 * currently shown on it.
	 */
	DecorationActivity cxt;
	Sprite mLock;
	/**
	 * Asset name of this icing; it is matched against the free list and stored in Settings.fronti
	 * when chosen.
	 */
	String mCakeNumber;
	/**
	 * Full-size icing image that is attached to the cake when this thumbnail is chosen.
	 */
	Sprite mLargeImage;

	public FrontIcings(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject,
			DecorationActivity mcxt, String cakeNumber, Sprite LargeImg) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		cxt = mcxt;
		mCakeNumber = cakeNumber;
		mLargeImage = LargeImg;

		// Only a few front icings are free; the rest stay locked until purchased
		if (!Prefs.getUnlockAllFrontIcings() && !mCakeNumber.equalsIgnoreCase("1-01.png") && !mCakeNumber.equalsIgnoreCase("3-01.png") && !mCakeNumber.equalsIgnoreCase("4-01.png") && !mCakeNumber.equalsIgnoreCase("6-01.png") ) {
			// The lock gets its own copy of the shared region and sits at the thumbnail's
			// top-left, sized for a 540x960 layout.
			mLock = new Sprite(0, 0, cxt.LockRegion.deepCopy(), pSpriteVertexBufferObject);
			mLock.setSize(cxt.getX(50), cxt.getY(50));
			attachChild(mLock);
		}
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


		// Only ACTION_DOWN acts; every other action is still consumed because the method always
		// returns true.
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			if (mLock != null) {
				// A non-null mLock is the only lock state checked, so a locked thumbnail never
				// changes the cake.
				cxt.startActivity(new Intent(cxt,Store.class));
			} else {
				if (Settings.SoundsEnable) {
					try {
						cxt.click.play();
					} catch (SoundReleasedException e) {
						e.printStackTrace();
					}
				}
				// First pick attaches the image, and later picks swap the old one for the new one;
				// picking the image already shown re-attaches nothing.
				if (!Settings.has_fronti) {
					cxt.cake.attachChild(mLargeImage);
					Settings.has_fronti = true;
					cxt.fronti = mLargeImage;
				} else if (Settings.has_fronti && cxt.fronti != mLargeImage) 
				{
					cxt.cake.detachChild(cxt.fronti);
					cxt.cake.attachChild(mLargeImage);
					cxt.fronti = mLargeImage;
				}
				// Recorded even when the same icing is picked again.
				Settings.fronti = mCakeNumber;

			}
		}
		return true;
	}

	/**
	 * Removes the lock overlay from the scene and clears mLock, so later taps take the unlocked
	 * path.
	 */
	public void onResume() {
		if (mLock != null) {
			mLock.detachSelf();
			mLock = null;
		}
	}
}

/*
 * Shows one top-icing choice as a tappable sprite in a DecorationActivity scene and, when tapped,
 * places its large image on the cake. Unless the top-icing unlock flag is set, every choice except
 * four file names gets a lock badge, and tapping a locked choice opens the Store activity instead.
 * Settings.has_topi and the activity's topi field together track which large image is on the cake,
 * so this class keeps at most one attached.
 */
package com.ralmero.maker.ice.cake;

import android.content.Intent;

import com.ralmero.store.Store;

import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TopIcings extends Sprite
{

	DecorationActivity cxt;

	String mCakeNumber;
	Sprite mLock = null;

	Sprite mLargeImage;

	public TopIcings(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject,
			DecorationActivity mcxt, String cakeNumber, Sprite LargeImg)
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);

		cxt = mcxt;
		mCakeNumber = cakeNumber;
		mLargeImage = LargeImg;

		if (Prefs.getunlockAllTopIcings() == false)
		{

			// Names are compared ignoring case, so "4-01.PNG" is also free.
			if (mCakeNumber.equalsIgnoreCase("4-01.png") == false
					&& mCakeNumber.equalsIgnoreCase("6-01.png") == false
					&& mCakeNumber.equalsIgnoreCase("9-01.png") == false
					&& mCakeNumber.equalsIgnoreCase("2-01.png") == false)
			{
				mLock = new Sprite(0, 0, cxt.LockRegion.deepCopy(),
						pSpriteVertexBufferObject);
				mLock.setSize(cxt.getX(50), cxt.getY(50));
				attachChild(mLock);
			}

		}

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		// All handling happens on touch-down; touch-up and move events are consumed without
		// effect.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
			if (mLock != null)
			{
				// Locked item: send the user to the store
				cxt.startActivity(new Intent(cxt, Store.class));

			} else
			{
				if (Settings.SoundsEnable == true)
				{
					try
					{
						cxt.click.play();
					} catch (SoundReleasedException e)
					{
						e.printStackTrace();
					}
				}

				// Tapping A then B attaches A, then detaches A and attaches B. Tapping A again
				// while it is shown reattaches nothing but still records its name in
				// Settings.topi.
				if (Settings.has_topi == false)
				{
					cxt.cake.attachChild(mLargeImage);
					Settings.has_topi = true;
					cxt.topi = mLargeImage;
				} else if (Settings.has_topi == true
						&& cxt.topi != mLargeImage)
				{
					cxt.cake.detachChild(cxt.topi);
					cxt.cake.attachChild(mLargeImage);
					cxt.topi = mLargeImage;
				}
				Settings.topi = mCakeNumber;
			}
		}
		return true;
	}

	public void onResume()
	{

		// Drops the badge without rechecking the unlock flag, so the next tap applies the icing.
		if (mLock != null)
		{
			mLock.detachSelf();
			mLock = null;
		}
	}

}

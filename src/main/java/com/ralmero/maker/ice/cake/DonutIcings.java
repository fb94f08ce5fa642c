/*
 * A donut-icing thumbnail for DecorationActivity. When unlocked, a press plays the click and makes
 * its large image the single donut icing on the activity's cake, tracked through
 * Settings.has_donuti and activity.donuti. It then stores its file name in Settings.donuti.
 * Pressing a locked thumbnail opens the Store instead, and onResume drops the lock badge.
 */
package com.ralmero.maker.ice.cake;

import android.content.Intent;

import com.ralmero.store.Store;

import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DonutIcings extends Sprite{

	DecorationActivity activity;
	Sprite mLock,mLargeImage;
	String mCakeNumber;

	public DonutIcings(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject,
			DecorationActivity mactivity, String cakeNumber,Sprite LargeImg) {
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		activity=mactivity;
		mCakeNumber=cakeNumber;
		mLargeImage=LargeImg;
		

			// Only "2-01.png" and "6-01.png" are free without getUnlockAllDonutIcings.
			if(!Prefs.getUnlockAllDonutIcings() && !mCakeNumber.equalsIgnoreCase("2-01.png") && !mCakeNumber.equalsIgnoreCase("6-01.png"))
			{
				mLock= new Sprite(0, 0, activity.LockRegion.deepCopy(), pSpriteVertexBufferObject);
				mLock.setSize(activity.getX(50), activity.getY(50));	
				attachChild(mLock);
			}
		
		
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
		{
			if(mLock!=null)
			{
				activity.startActivity(new Intent(activity, Store.class));
				
			}
			else
			{
				if(Settings.SoundsEnable)
				try {
					activity.click.play();
				} catch (SoundReleasedException e) {
					e.printStackTrace();
				}
				
				// If no icing is on the cake yet, this one is attached and remembered; if a
				// different one is on, it is swapped out. Pressing the icing already shown
				// attaches nothing, so the same sprite is never added twice.
				if(!Settings.has_donuti)
				{
					activity.cake.attachChild(mLargeImage);
					Settings.has_donuti=true;
					activity.donuti=mLargeImage;
				}
				else if(Settings.has_donuti && activity.donuti!=mLargeImage)
				{
					activity.cake.detachChild(activity.donuti);
					activity.cake.attachChild(mLargeImage);
					activity.donuti=mLargeImage;
				}
				
				// Set on every unlocked press, including a repeat press of the current icing.
				Settings.donuti=mCakeNumber;
			}
			
		}
		return true;
	}

	public void onResume() {
		
		if(mLock!=null)
		{
			mLock.detachSelf();
			mLock=null;
		}
		
	}
}

/*
 * An edge-icing thumbnail for DecorationActivity. When unlocked, a press plays the click and makes
 * its large image the single edge icing on the activity's cake, tracked through Settings.has_edgei
 * and activity.edgei. It then stores its file name in Settings.edgei. Pressing a locked thumbnail
 * opens the Store instead, and onResume drops the lock badge.
 */
package com.ralmero.maker.ice.cake;

import android.content.Intent;

import com.ralmero.store.Store;

import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EdgeIcings extends Sprite{

	DecorationActivity activity;
	Sprite mLock,mLargeImage;
	String mCakeNumber;

	public EdgeIcings(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject,
			DecorationActivity mactivity, String cakeNumber,Sprite LargeImg) {
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		activity=mactivity;
		mCakeNumber=cakeNumber;
		mLargeImage=LargeImg;
		

			// Only "4-01.png" and "1-01.png" are free without getUnlockEdgeIcings.
			if(!Prefs.getUnlockEdgeIcings() && !mCakeNumber.equalsIgnoreCase("4-01.png") && !mCakeNumber.equalsIgnoreCase("1-01.png"))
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
				
				// With no edge icing yet, this one is attached and remembered; with a different
				// one on, that one is detached and replaced. Pressing the icing already shown
				// attaches nothing, so the same sprite is never added twice.
				if(!Settings.has_edgei)
				{
					activity.cake.attachChild(mLargeImage);
					Settings.has_edgei=true;
					activity.edgei=mLargeImage;
				}
				else if(Settings.has_edgei && activity.edgei!=mLargeImage)
				{
					activity.cake.detachChild(activity.edgei);
					activity.cake.attachChild(mLargeImage);

					activity.edgei=mLargeImage;
				}
				
				// Updated on every unlocked press, even when the shown icing does not change.
				Settings.edgei=mCakeNumber;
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

/*
 * A background thumbnail for DecorationActivity2 that shows a lock badge until backgrounds are
 * unlocked. Pressing a locked thumbnail opens the Store activity. Pressing an unlocked one plays
 * the click and records its file name in Settings.bg. It then makes its large image the activity's
 * background before the activity detaches and reattaches its items. onResume drops the badge.
 */
package com.ralmero.maker.ice.cake;

import android.content.Intent;

import com.ralmero.store.Store;

import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Backgrounds extends Sprite {

	DecorationActivity2 activity;
	Sprite mLock,mLargeImage;
	String mCakeNumber;

	public Backgrounds(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject,
			DecorationActivity2 mactivity, String cakeNumber,Sprite LargeImg) {
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		activity=mactivity;
		mCakeNumber=cakeNumber;
		mLargeImage=LargeImg;
		
			// Three file names are always free; any other is locked unless getunlockAllBgs is
			// true.
			if(!Prefs.getunlockAllBgs() && !mCakeNumber.equalsIgnoreCase("2-01.png") && !mCakeNumber.equalsIgnoreCase("10-01.png") && !mCakeNumber.equalsIgnoreCase("11-01.png"))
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
				
				Settings.bg=mCakeNumber;
				
				// Assigned before detachitems and attachitems run, so both calls see the newly
				// chosen image.
				activity.backg=mLargeImage;
				
				activity.detachitems();
				activity.attachitems();
			}
			
		}
		return true;
	}

	public void onResume() {
		
		// The lock is only removed here, never re-checked against Prefs; once mLock is null,
		// presses select instead of opening the Store.
		if(mLock!=null)
		{
			mLock.detachSelf();
			mLock=null;
		}
		
	}
}

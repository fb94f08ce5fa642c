/*
 * A flavor thumbnail for Selection2Activity that registers itself as a touch area only while
 * attached. Pressing a locked thumbnail opens the Store. Pressing an unlocked one moves the
 * activity's shared tick onto itself, stores its number in Settings.flavorNo, plays the click and
 * calls next. onResume removes the lock badge so later presses select.
 */
package com.ralmero.maker.ice.cake;

import android.content.Intent;

import com.ralmero.store.Store;

import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Flavors extends Sprite {

	Selection2Activity activity;
	Sprite mLock;
	String mCakeNumber;

	public Flavors(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject,
			Selection2Activity mactivity, String cakeNumber) {
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		activity=mactivity;
		mCakeNumber=cakeNumber;
		

			// Flavors "1" and "5" are free; any other number, such as "3", gets a lock unless
			// getUnlockAllFlavours is true.
			if(!Prefs.getUnlockAllFlavours() && !mCakeNumber.equalsIgnoreCase("1") && !mCakeNumber.equalsIgnoreCase("5"))
			{
				mLock= new Sprite(0, 0, activity.LockRegion.deepCopy(), pSpriteVertexBufferObject);
				mLock.setSize(activity.getX(50), activity.getY(50));	
				attachChild(mLock);
			}
		
		
	}
	
	@Override
	public void onAttached() {
		activity.scene.registerTouchArea(this);
		super.onAttached();
	}

	@Override
	public void onDetached() {
		activity.scene.unregisterTouchArea(this);
		super.onDetached();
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
				activity.tickcheck();
				// tick is one sprite shared across thumbnails; tickcheck runs before it is
				// attached here.
				attachChild(activity.tick);
				
				activity.tick.setVisible(true);
				
				Settings.flavorNo=mCakeNumber;
				if(Settings.SoundsEnable)
				try {
					activity.click.play();
				} catch (SoundReleasedException e) {
					e.printStackTrace();
				}
				
				activity.next();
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

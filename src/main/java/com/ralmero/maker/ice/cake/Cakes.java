/*
 * A cake-shape thumbnail for Selection1Activity, keyed by a shape number and a layer number. It
 * registers itself as a touch area only while attached to the scene. Pressing a locked thumbnail
 * opens the Store. Pressing an unlocked one moves the activity's shared tick onto it, records
 * shape and layer in Settings, plays the click and calls next. onResume removes the lock badge.
 */
package com.ralmero.maker.ice.cake;

import android.content.Intent;

import com.ralmero.store.Store;

import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Cakes extends Sprite {

	Selection1Activity activity;
	Sprite mLock;
	String mCakeNumber,mLayerNumber;

	public Cakes(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject,
			Selection1Activity mactivity, String cakeNumber,String LayerNumber) {
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		activity=mactivity;
		mCakeNumber=cakeNumber;
		mLayerNumber=LayerNumber;
		

			// Only the shape/layer pairs (1,1), (1,2), (2,1) and (2,2) are free; shape "2" with
			// layer "3" gets a lock unless getUnlockAllShapes is true.
			if(!Prefs.getUnlockAllShapes() && (!mCakeNumber.equalsIgnoreCase("1") || !mLayerNumber.equalsIgnoreCase("1")) && (!mCakeNumber.equalsIgnoreCase("1") || !mLayerNumber.equalsIgnoreCase("2")) && (!mCakeNumber.equalsIgnoreCase("2") || !mLayerNumber.equalsIgnoreCase("1")) && (!mCakeNumber.equalsIgnoreCase("2") || !mLayerNumber.equalsIgnoreCase("2")))			{
				mLock= new Sprite(0, 0, activity.LockRegion.deepCopy(), pSpriteVertexBufferObject);
				mLock.setSize(activity.getX(50), activity.getY(50));	
				attachChild(mLock);
			}
		
		
	}
	
	@Override
	public void onAttached() {
		// Pairs with onDetached, so the thumbnail receives touches only while it is on the scene.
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
				attachChild(activity.tick);
				
				activity.tick.setVisible(true);
				
				Settings.CakeShapeNo=mCakeNumber;
				Settings.CakeLayerNo=mLayerNumber;
				
				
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

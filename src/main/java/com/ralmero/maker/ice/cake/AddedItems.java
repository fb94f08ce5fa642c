/*
 * A draggable decoration sprite for DecorationActivity3. Construction hands the sprite to the
 * activity's seticingsizepositions and, for movable items, sizes it and parks it beside the cake.
 * Each ACTION_MOVE touch then recentres it under the finger.
 */
package com.ralmero.maker.ice.cake;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class AddedItems extends Sprite{

	/**
	 * Static, so every instance shares it, and it holds whichever activity the latest constructor
	 * received.
	 */
	static DecorationActivity3 activity;
	public boolean isEatable=true;
	Sprite MyLock;
	String MyName,whatIAm;
	int idx;
	
	public AddedItems(float pX, float pY, ITextureRegion pTextureRegion, String myName,boolean moveable,int index,DecorationActivity3 mactivity) {
		super(pX, pY, pTextureRegion, mactivity.getVertexBufferObjectManager());
		
		activity = mactivity;
		MyName=myName;
		idx=index;
		
		// This runs before the movable branch, so for movable items the size and position set
		// below are applied last.
		activity.seticingsizepositions(this);
		

		if(MyName.equalsIgnoreCase("candles"))
			isEatable=false;
		
		if(moveable)
		{
				setSize(activity.getX(100), activity.getY(100));
				// Places the item just right of the cake with the tops aligned: a cake at x=200
				// with scaled width 300 gives x=500.
				setPosition(activity.cake.getX()+activity.cake.getWidthScaled(), activity.cake.getY());
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Centres the sprite on the finger: a touch at (400,300) on a 100x100 sprite gives
		// position (350,250).
		if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE)
			setPosition(pSceneTouchEvent.getX()-this.getWidthScaled()/2f, pSceneTouchEvent.getY()-this.getHeightScaled()/2f);
		
	return true;
	}
	
	public ITextureRegion get_sprite(int x, int y, String string) {
		
		BitmapTextureAtlas mbt;
		mbt = new BitmapTextureAtlas(activity.getTextureManager(), x, y,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mbt.load();
	
		// Each call creates and loads its own atlas of x by y, and the asset is placed at its
		// corner.
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(mbt,
				activity, string, 0, 0);
	}
	
}

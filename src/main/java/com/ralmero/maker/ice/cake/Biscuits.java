/*
 * A decoration sprite for DecorationActivity3. When movable, it is sized and parked to the right
 * of the cake. Fruit or candy items the player has not unlocked carry a lock badge.
 */
package com.ralmero.maker.ice.cake;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Biscuits extends Sprite{

	/**
	 * Static and never assigned in this class, so it must already hold the activity before the
	 * first constructor call, because the super call reads it.
	 */
	static DecorationActivity3 activity;
	Sprite MyLock;
	boolean isMoveable=false;
	String MyName,whatIAm;
	
	
	public Biscuits(float pX, float pY, ITextureRegion pTextureRegion, String myName,boolean moveable, String WhatIAm) {
		super(pX, pY, pTextureRegion, activity.getVertexBufferObjectManager());
		
		MyName=myName;
		isMoveable=moveable;
		whatIAm=WhatIAm;
		
		if(moveable)
		{
				setSize(activity.getX(100), activity.getY(100));
				setPosition(activity.cake.getX()+activity.cake.getWidthScaled(), activity.cake.getY());
		}
		
		// Only "fruit" and "candy" kinds can get a lock; any other WhatIAm value never does.
		if(whatIAm.equalsIgnoreCase("fruit"))
		{
			if(!Prefs.getFruits())
			{
				MyLock= new Sprite(0, 0, activity.get_sprite(128, 128,"lock.png"), mSpriteVertexBufferObject);
				MyLock.setSize(activity.getX(50), activity.getY(50));	
				attachChild(MyLock);
			}
		}
		else if(whatIAm.equalsIgnoreCase("candy"))
		{
			if(!Prefs.getCandy())
			{
				MyLock= new Sprite(0, 0, activity.get_sprite(128, 128,"lock.png"), mSpriteVertexBufferObject);
				MyLock.setSize(activity.getX(50), activity.getY(50));	
				attachChild(MyLock);
			}
		}
			
		
		
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		// Claims only a release on a fixed item; presses, moves and every touch on a movable item
		// return false.
		return pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP && !isMoveable;
	}
	
	
}

/*
 * A decoration sprite for DecorationActivity3 that is sized and placed right of the cake when
 * movable. It is given a lock badge when its kind is fruit or candy and Prefs say that kind is not
 * yet unlocked.
 */
package com.ralmero.maker.ice.cake;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Candles extends Sprite{

	/**
	 * Static and never assigned here, so it must already be set before construction, because the
	 * super call reads it.
	 */
	static DecorationActivity3 activity;
	Sprite MyLock;
	boolean isMoveable=false;
	String MyName,whatIAm;
	
	
	public Candles(float pX, float pY, ITextureRegion pTextureRegion, String myName,boolean moveable, String WhatIAm) {
		super(pX, pY, pTextureRegion, activity.getVertexBufferObjectManager());
		
		MyName=myName;
		isMoveable=moveable;
		whatIAm=WhatIAm;
		
		if(moveable)
		{
				setSize(activity.getX(100), activity.getY(100));
				setPosition(activity.cake.getX()+activity.cake.getWidthScaled(), activity.cake.getY());
		}
		
		// Kinds other than "fruit" and "candy" never receive a lock.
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
		
		// Only a release on a fixed item is claimed; presses, moves and all touches on movable
		// items return false.
		return pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP && !isMoveable;
	}

	
}

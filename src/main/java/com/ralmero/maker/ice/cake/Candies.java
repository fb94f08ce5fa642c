/*
 * A decoration sprite for DecorationActivity3 that, when movable, is sized and placed beside the
 * cake. It gets a lock badge if it is a fruit or candy item that Prefs report as still locked.
 */
package com.ralmero.maker.ice.cake;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Candies extends Sprite{

	/**
	 * Static and not set in this class, so it must hold the activity before the first constructor
	 * runs, since the super call reads it.
	 */
	static DecorationActivity3 activity;
	Sprite MyLock;
	boolean isMoveable=false;
	String MyName,whatIAm;
	
	
	public Candies(float pX, float pY, ITextureRegion pTextureRegion, String myName,boolean moveable , String WhatIAm) {
		super(pX, pY, pTextureRegion, activity.getVertexBufferObjectManager());
		
		MyName=myName;
		isMoveable=moveable;
		whatIAm=WhatIAm;
		
		if(moveable)
		{
				setSize(activity.getX(100), activity.getY(100));
				setPosition(activity.cake.getX()+activity.cake.getWidthScaled(), activity.cake.getY());
		}
		
		// Only the "fruit" and "candy" kinds can be locked; other kinds get no badge.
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
		
		// True only for a release on a non-movable item; every other touch returns false.
		return pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP && !isMoveable;
	}

	
}

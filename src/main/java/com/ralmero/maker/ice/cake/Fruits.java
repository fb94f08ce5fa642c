/*
 * Builds a fruit or candy decoration sprite for the third decoration screen, taking its vertex
 * buffer manager and textures from the static cxt. The static cxt must be set before any instance
 * is built. A movable piece is resized and placed just right of the cake's top edge. A fruit or
 * candy piece gets a lock overlay when its Prefs flag is false. Touches are only consumed on
 * release over a non-movable piece.
 */
package com.ralmero.maker.ice.cake;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Fruits extends Sprite {
	String MyName;
	Sprite MyLock;
	String whatIAm;
	boolean isMoveable = false;
	/**
	 * Shared by all instances and read in the super call, so it has to be assigned before the
	 * first constructor runs.
	 */
	static DecorationActivity3 cxt;
	public Fruits(float pX, float pY, ITextureRegion pTextureRegion, String myName, boolean moveable ,String WhatIAm) {
		super(pX, pY, pTextureRegion, cxt.getVertexBufferObjectManager());
		MyName=myName;
		isMoveable=moveable;
		whatIAm = WhatIAm;
		if(moveable){
			setSize(cxt.getX(100),cxt.getY(100));
			// Example: cake at x=20 with scaled width 300 puts the piece at x=320, level with the
			// cake's top.
			setPosition(DecorationActivity3.cake.getX()+DecorationActivity3.cake.getWidthScaled(),DecorationActivity3.cake.getY());
		}
		// Only the "fruit" and "candy" kinds can get a lock; any other kind is built without one.
		if (whatIAm.equalsIgnoreCase("fruit") ) {
			if(!Prefs.getFruits()){
			MyLock = new Sprite(0, 0, cxt.get_sprite(128, 128, "lock.png"), this.mSpriteVertexBufferObject);
			MyLock.setSize(cxt.getX(50), cxt.getY(50));
			attachChild(MyLock);
			}
		}
         else if (whatIAm.equalsIgnoreCase("candy") ) {
        	 
        	 if(!Prefs.getCandy()){                    
        		 MyLock = new Sprite(0, 0, cxt.get_sprite(128, 128, "lock.png"), this.mSpriteVertexBufferObject);
        		 MyLock.setSize(cxt.getX(50), cxt.getY(50));
        		 attachChild(MyLock);
        	 }
		}
		
	}
	

	@Override
	  public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Returns true only for ACTION_UP on a non-movable piece; every other event returns false,
		// so the scene may hand it to other touch areas.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
			if(!isMoveable){
				return true;

			}
			
		}
		
		   return false;
   }


}

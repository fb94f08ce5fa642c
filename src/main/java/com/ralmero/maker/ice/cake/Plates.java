/*
 * Each instance is one plate choice in DecorationActivity2. When plates are not all unlocked,
 * every plate except "3-01.png" gets a lock sprite. Touching a locked plate opens the Store
 * activity. Touching an unlocked one plays a click, records the plate in Settings and has the
 * activity rebuild its items with the plate's large image. The lock stays until onResume removes
 * it.
 */
package com.ralmero.maker.ice.cake;

import android.content.Intent;

import com.ralmero.store.Store;

import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Plates extends Sprite {
    DecorationActivity2 cxt;
    String mCakeNumber;
    Sprite mLock,mLargeImage;

    public Plates(float pX, float pY, ITextureRegion pTextureRegion,
            VertexBufferObjectManager pSpriteVertexBufferObject,
            DecorationActivity2 mcxt, String cakeNumber,  Sprite LargeImg) {
        super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
        this.cxt = mcxt;
       
        this.mCakeNumber = cakeNumber;
        this.mLargeImage=LargeImg;
        // "3-01.png" is compared ignoring case and is always free. The check is made only once, at
        // construction.
        if(!Prefs.getUnlockAllPlates() && !this.mCakeNumber.equalsIgnoreCase("3-01.png")){
            
            this.mLock = new Sprite(0, 0,
                    cxt.LockRegion.deepCopy(),
                    pSpriteVertexBufferObject);
            // The lock sits at the plate's local origin and is sized through the activity's own
            // scaling helpers.
            this.mLock.setSize(cxt.getX(50), cxt.getY(50));
            this.attachChild(mLock);
        }
        
        
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        
        // Only the press acts. The handler returns true on every event, so the touch is consumed
        // either way.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN ) {
            
            // A non-null mLock is the only locked test, so a plate stays locked here until
            // onResume clears it.
            if(this.mLock != null){
                this.cxt.startActivity(new Intent(this.cxt, Store.class));
            }else{
            if (Settings.SoundsEnable) {
                try {
                    this.cxt.click.play();
                } catch (SoundReleasedException e) {
                    e.printStackTrace();
                }
            }

            Settings.plate = mCakeNumber;
            this.cxt.stand = this.mLargeImage;
            // Items are detached before they are reattached, so the new stand replaces the old one
            // rather than adding a second.
            this.cxt.detachitems();
            this.cxt.attachitems();
            }
        }
        
        return true;
    }
    /**
     * This removes the lock without checking Prefs. Callers decide when a plate has become
     * unlocked.
     */
    public void onResume() {
        if (this.mLock != null) {
            this.mLock.detachSelf();
            this.mLock = null;
        }
    }
}

/*
 * Builds a tappable thumbnail sprite for one decoration item in a category such as candles,
 * fruits, candies or biscuits, shown in a DecorationActivity3 scene. The constructor uses the
 * category name, the item index and that category's unlock flag to decide whether to attach a lock
 * badge. That badge, held in mLock, is the only state the touch handler checks. On touch-up, an
 * unlocked thumbnail passes its index to the activity's add method for its category, and a locked
 * one opens the Store activity.
 */
package com.ralmero.maker.ice.cake;

import android.content.Intent;

import com.ralmero.store.Store;

import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public class Thumbnails extends Sprite
{

	/**
	 * Index passed to the activity's add methods; it also decides which items start without a
	 * lock.
	 */
	int thumbindex;
	boolean locked;
	String mName;
	Sprite MyLock;
	private Sprite mLock;
	DecorationActivity3 cxt;
	boolean isMoveable = false;
	String MyName;

	public Thumbnails(float pX, float pY, TextureRegion pTextureRegion,
			int index, boolean chlocked, String string,
			DecorationActivity3 mcxt)
	{
		super(pX, pY, pTextureRegion, mcxt.getVertexBufferObjectManager());
		cxt = mcxt;
		thumbindex = index;
		locked = chlocked;

		cxt.seticingsizepositions(this);

		mName = string;

		// Unless the candle unlock flag is set, every candle index outside this list gets a lock
		// badge, so index 4 stays free while index 5 is locked.
		if (mName == "candle" && Prefs.getUnlockAllCandles() == false)
		{

			if (thumbindex != 4 && thumbindex != 7 && thumbindex != 49
					&& thumbindex != 18 && thumbindex != 17 && thumbindex != 23
					&& thumbindex != 21 && thumbindex != 22 && thumbindex != 44
					&& thumbindex != 24)
			{

				// Each badge gets its own deep copy of the activity's lock region and is sized by
				// cxt.getX(50) and cxt.getY(50); a name can equal only one of the four category
				// literals, so mLock is assigned at most once.
				mLock = new Sprite(0, 0, cxt.LockRegion.deepCopy(),
						mcxt.getVertexBufferObjectManager());
				mLock.setSize(cxt.getX(50), cxt.getY(50));
				attachChild(mLock);
			}
		}

		if (mName == "fruits" && Prefs.getunlockAllFruits() == false)
		{

			if (thumbindex != 0 && thumbindex != 10 && thumbindex != 9
					&& thumbindex != 6)
			{

				mLock = new Sprite(0, 0, cxt.LockRegion.deepCopy(),
						mcxt.getVertexBufferObjectManager());
				mLock.setSize(cxt.getX(50), cxt.getY(50));
				attachChild(mLock);
			}
		}

		if (mName == "candies" && Prefs.getUnlockAllCandies() == false)
		{

			if (thumbindex != 7 && thumbindex != 8 && thumbindex != 9)
			{

				mLock = new Sprite(0, 0, cxt.LockRegion.deepCopy(),
						mcxt.getVertexBufferObjectManager());
				mLock.setSize(cxt.getX(50), cxt.getY(50));
				attachChild(mLock);
			}
		}

		if (mName == "biscuits" && Prefs.getUnlockAllBiscuit() == false)
		{
			if (thumbindex != 1 && thumbindex != 2 && thumbindex != 3
					&& thumbindex != 4)
			{

				mLock = new Sprite(0, 0, cxt.LockRegion.deepCopy(),
						mcxt.getVertexBufferObjectManager());
				mLock.setSize(cxt.getX(50), cxt.getY(50));
				attachChild(mLock);
			}
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		// Touch-down only plays the click, and only when sounds are enabled; the item is added or
		// the store opened on touch-up.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{

			if (Settings.SoundsEnable == true)
			{
				try
				{
					cxt.click.play();
				} catch (SoundReleasedException e)
				{
					e.printStackTrace();
				}
			}

		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		{

				// A thumbnail without a badge adds its item; names are matched ignoring case here,
				// and a name outside the four categories does nothing.
				if (mLock == null)
				{
					if (mName.equalsIgnoreCase("fruits"))
					{
						cxt.addFruits(thumbindex);
					} else if (mName.equalsIgnoreCase("candies"))
					{
						cxt.addCandies(thumbindex);
					} else if (mName.equalsIgnoreCase("biscuits"))
					{
						cxt.addBisuits(thumbindex);
					} else if (mName.equalsIgnoreCase("candle"))
					{
						cxt.addCandles(thumbindex);
					}
				} else
				{
					// Locked item: send the user to the store
					cxt.startActivity(new Intent(cxt, Store.class));

				}
		}
		// Always returns true, so the touch is consumed even when no action runs.
		return true;
	}

	/**
	 * Creates and loads a new atlas of the given size on every call, then returns a region read
	 * from the named asset at the atlas's top-left corner.
	 */
	public ITextureRegion get_sprite(int width, int height, String name)
	{

		final BitmapTextureAtlas bigTex = new BitmapTextureAtlas(
				cxt.getTextureManager(), width, height, TextureOptions.DEFAULT);
		bigTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigTex,
				cxt, name, 0, 0);

	}

	@Override
	public void onAttached()
	{
		// Registering on attach and unregistering on detach means the scene delivers touches only
		// while the thumbnail is attached.
		cxt.scene.registerTouchArea(this);

		super.onAttached();
	}

	@Override
	public void onDetached()
	{
		cxt.scene.unregisterTouchArea(this);
		super.onDetached();
	}

	public void onResume()
	{

		// Removes the badge without rechecking any unlock flag, so afterwards a touch adds the
		// item instead of opening the store.
		if (mLock != null)
		{
			mLock.detachSelf();
			mLock = null;
		}
	}

}

// Stand-in for AndEngine's Scene: the root entity; keeps touch areas and hands them touches; draws nothing.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of an entity tree. The RenderSurfaceView hands it touches in camera (= scene)
 * coordinates through {@link #onSceneTouchEvent(TouchEvent)}.
 * <p>
 * Touch areas are a list (an area registered twice is there twice; unregistering removes one).
 * A touch goes to the child scene first; when that one does not take it and was set with
 * modalTouch, nothing more happens. Otherwise each touch area whose {@link ITouchArea#contains}
 * is true for the point is offered the event in registration order (the reverse after
 * {@link #setOnAreaTouchTraversalFrontToBack()}), with the point in its own coordinates; the first
 * one returning true takes it. With touch area binding on DOWN, the area that took a DOWN gets
 * the following MOVE and UP events wherever they are, until the UP (or CANCEL); with binding on
 * MOVE, the area that took a MOVE gets the following MOVE and UP events the same way. A bound
 * area keeps its binding until the UP even if it is unregistered meanwhile; when it does not take
 * a bound event, the other areas are offered it as usual.
 * <p>
 * A scene shown with setChildScene gets no parent: its hasParent() stays false. Its update runs
 * along with this scene's (only it when modalUpdate was set).
 */
public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
	private boolean mOnAreaTouchTraversalBackToFront = true;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;
	private ITouchArea mBoundTouchArea;

	private Scene mParentScene;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	public Scene() {
	}

	// Background: nothing is drawn, so nothing is kept.

	public void setBackgroundEnabled(final boolean pEnabled) {
	}

	// Touch areas.

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public List<ITouchArea> getTouchAreas() {
		return mTouchAreas;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mOnAreaTouchTraversalBackToFront = false;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
		if (!pEnabled && !mTouchAreaBindingOnActionMoveEnabled) {
			mBoundTouchArea = null;
		}
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionMoveEnabled = pEnabled;
		if (!pEnabled && !mTouchAreaBindingOnActionDownEnabled) {
			mBoundTouchArea = null;
		}
	}

	// Child scene.

	public Scene getParentScene() {
		return mParentScene;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate,
			final boolean pModalTouch) {
		if (pChildScene == this) {
			throw new IllegalArgumentException("A scene cannot be its own child scene");
		}
		if (mChildScene != null && mChildScene != pChildScene && mChildScene.mParentScene == this) {
			mChildScene.mParentScene = null;
		}
		if (pChildScene != null) {
			pChildScene.mParentScene = this;
		}
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		if (mChildScene != null && mChildScene.mParentScene == this) {
			mChildScene.mParentScene = null;
		}
		mChildScene = null;
	}

	// The frame.

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		// A child scene set or cleared during this scene's update starts or stops with the next frame.
		if (childScene != null && childScene == mChildScene) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	// Touch.

	/** Hands a touch (scene coordinates) to the child scene, then to the touch areas; true when taken. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = mChildScene;
		if (childScene != null) {
			if (childScene.onSceneTouchEvent(pSceneTouchEvent)) {
				return true;
			}
			if (mChildSceneModalTouch) {
				return true;
			}
		}
		return onAreaTouchEvent(pSceneTouchEvent);
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int action = pSceneTouchEvent.getAction();
		final boolean ends = action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL;
		if (action == TouchEvent.ACTION_DOWN) {
			mBoundTouchArea = null;
		}

		final ITouchArea bound = mBoundTouchArea;
		if (bound != null) {
			if (ends) {
				mBoundTouchArea = null;
			}
			if (offer(bound, pSceneTouchEvent)) {
				return true;
			}
		}

		final ArrayList<ITouchArea> areas = new ArrayList<>(mTouchAreas);
		final int count = areas.size();
		for (int i = 0; i < count; i++) {
			final ITouchArea area = areas.get(mOnAreaTouchTraversalBackToFront ? i : count - 1 - i);
			if (area == bound || !mTouchAreas.contains(area)) {
				continue;
			}
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && offer(area, pSceneTouchEvent)) {
				if (!ends && ((action == TouchEvent.ACTION_DOWN && mTouchAreaBindingOnActionDownEnabled)
						|| (action == TouchEvent.ACTION_MOVE && mTouchAreaBindingOnActionMoveEnabled))) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean offer(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}

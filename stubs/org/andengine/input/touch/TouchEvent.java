// Stand-in for AndEngine's TouchEvent: a touch position (scene coordinates) and its action.
package org.andengine.input.touch;

public class TouchEvent {
	// The same values as android.view.MotionEvent's actions.
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;
	public static final int ACTION_CANCEL = 3;

	private final float mX;
	private final float mY;
	private final int mAction;

	private TouchEvent(final float pX, final float pY, final int pAction) {
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	public static TouchEvent obtain(final float pX, final float pY, final int pAction) {
		return new TouchEvent(pX, pY, pAction);
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getAction() {
		return mAction;
	}

	@Override
	public String toString() {
		return "TouchEvent[action=" + mAction + ", x=" + mX + ", y=" + mY + "]";
	}
}

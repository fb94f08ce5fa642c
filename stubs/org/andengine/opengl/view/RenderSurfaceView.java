// Stand-in for AndEngine's RenderSurfaceView: a plain View that draws nothing and hands its touches, in camera coordinates, to the engine's current scene.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(Engine pEngine) {
		mEngine = pEngine;
	}

	/** View pixels -> camera coordinates (as is while the view has no size yet), then to the current scene. */
	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		if (mEngine == null) {
			return false;
		}
		Camera camera = mEngine.getCamera();
		float x = pEvent.getX();
		float y = pEvent.getY();
		if (getWidth() > 0 && getHeight() > 0) {
			x = x * camera.getWidth() / getWidth();
			y = y * camera.getHeight() / getHeight();
		}
		x += camera.getXMin();
		y += camera.getYMin();
		Scene scene = mEngine.getScene();
		if (scene != null) {
			scene.onSceneTouchEvent(TouchEvent.obtain(x, y, pEvent.getActionMasked()));
		}
		return true;
	}
}

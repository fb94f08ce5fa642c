// Stand-in for AndEngine's LayoutGameActivity: the content view comes from the game's layout, and the RenderSurfaceView in it gets the engine.
package org.andengine.ui.activity;

import android.view.View;

import org.andengine.opengl.view.RenderSurfaceView;

public abstract class LayoutGameActivity extends BaseGameActivity {
	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		setContentView(getLayoutID());
		View view = findViewById(getRenderSurfaceViewID());
		if (!(view instanceof RenderSurfaceView)) {
			throw new IllegalStateException("The layout has no RenderSurfaceView with id " + getRenderSurfaceViewID() + " (found " + view + ")");
		}
		mRenderSurfaceView = (RenderSurfaceView) view;
		mRenderSurfaceView.setRenderer(mEngine);
	}
}

// Stand-in for AndEngine's ScreenCapture: an entity that, one frame after capture(...), writes a plain white PNG.
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;

/**
 * Nothing is rendered, so the "screenshot" is a plain white picture of the asked size. It is
 * written on this entity's next update (so it must be attached to the shown scene), then the
 * callback hears onScreenCaptured(path), or onScreenCaptureFailed(path, exception) when writing
 * failed.
 */
public class ScreenCapture extends Entity {
	private int mCaptureWidth;
	private int mCaptureHeight;
	private String mFilePath;
	private IScreenCaptureCallback mScreenCaptureCallback;

	public ScreenCapture() {
	}

	public void capture(final int pCaptureWidth, final int pCaptureHeight, final String pFilePath,
			final IScreenCaptureCallback pScreenCaptureCallback) {
		mCaptureWidth = pCaptureWidth;
		mCaptureHeight = pCaptureHeight;
		mFilePath = pFilePath;
		mScreenCaptureCallback = pScreenCaptureCallback;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		final IScreenCaptureCallback callback = mScreenCaptureCallback;
		if (callback == null) {
			return;
		}
		final String filePath = mFilePath;
		mScreenCaptureCallback = null;
		mFilePath = null;
		Exception failure = null;
		try {
			write(mCaptureWidth, mCaptureHeight, filePath);
		} catch (final Exception e) {
			failure = e;
		}
		if (failure == null) {
			callback.onScreenCaptured(filePath);
		} else {
			callback.onScreenCaptureFailed(filePath, failure);
		}
	}

	private static void write(final int pWidth, final int pHeight, final String pFilePath) throws IOException {
		final Bitmap bitmap = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888);
		try {
			bitmap.eraseColor(Color.WHITE);
			try (FileOutputStream out = new FileOutputStream(pFilePath)) {
				if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
					throw new IOException("Could not encode the PNG for " + pFilePath);
				}
			}
		} finally {
			bitmap.recycle();
		}
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}

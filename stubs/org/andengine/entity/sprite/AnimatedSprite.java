// Stand-in for AndEngine's AnimatedSprite: steps through its tiles on engine time; draws nothing.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A tiled sprite that can play its tiles 0..getTileCount()-1 in order, each for the same
 * duration, on the time its updates are given (so only while it is attached to an updated tree).
 * <p>
 * A loop count of {@link #LOOP_CONTINUOUS} loops forever; 0 plays once; N plays N+1 passes.
 * The listener hears onAnimationStarted(sprite, loopCount) on the first update after animate;
 * onAnimationFrameChanged(sprite, old, new) at each tile change; at the end of each pass
 * onAnimationLoopFinished(sprite, remaining, loopCount), where remaining counts the passes still
 * to come minus one (-1 after the last pass; -1 always when looping forever); after the last pass
 * onAnimationFinished(sprite), the sprite staying on its last tile.
 * <p>
 * {@link #PauseAnimation()} and {@link #ResumeAnimation()} (not in AndEngine's own API; the game
 * calls them) freeze a running animation on its current tile and go on from there; both do
 * nothing when no animation runs.
 */
public class AnimatedSprite extends TiledSprite {
	public static final int LOOP_CONTINUOUS = -1;

	private boolean mAnimationRunning;
	private boolean mAnimationPaused;
	private boolean mAnimationStartedPending;
	private long mFrameDurationEach;
	private int mLoopCount;
	private int mRemainingLoopCount;
	private int mFrameIndex;
	private float mFrameMillisElapsed;
	private IAnimationListener mAnimationListener;
	/** Changes with each animate/stop, so a listener that restarts or stops the animation ends the old one's stepping. */
	private int mAnimationGeneration;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	/** Loops forever. */
	public void animate(final long pFrameDurationEach) {
		animate(pFrameDurationEach, LOOP_CONTINUOUS, null);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	public void animate(final long pFrameDurationEach, final int pLoopCount) {
		animate(pFrameDurationEach, pLoopCount, null);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	/** Starts over from tile 0, which shows at once. */
	public void animate(final long pFrameDurationEach, final int pLoopCount, final IAnimationListener pAnimationListener) {
		if (pFrameDurationEach <= 0) {
			throw new IllegalArgumentException("pFrameDurationEach must be positive: " + pFrameDurationEach);
		}
		mAnimationGeneration++;
		mFrameDurationEach = pFrameDurationEach;
		mLoopCount = pLoopCount;
		mRemainingLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mFrameIndex = 0;
		mFrameMillisElapsed = 0;
		mAnimationRunning = true;
		mAnimationPaused = false;
		mAnimationStartedPending = true;
		setCurrentTileIndex(0);
	}

	/** Freezes a running animation on its current tile. Not in AndEngine's API: the game calls it. */
	public void PauseAnimation() {
		if (mAnimationRunning) {
			mAnimationPaused = true;
		}
	}

	/** Goes on with a paused animation from where it stopped. Not in AndEngine's API: the game calls it. */
	public void ResumeAnimation() {
		if (mAnimationRunning) {
			mAnimationPaused = false;
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mAnimationRunning && !mAnimationPaused) {
			stepAnimation(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void stepAnimation(final float pSecondsElapsed) {
		final int generation = mAnimationGeneration;
		final IAnimationListener listener = mAnimationListener;
		if (mAnimationStartedPending) {
			mAnimationStartedPending = false;
			if (listener != null) {
				listener.onAnimationStarted(this, mLoopCount);
				if (generation != mAnimationGeneration || !mAnimationRunning || mAnimationPaused) {
					return;
				}
			}
		}
		mFrameMillisElapsed += pSecondsElapsed * 1000f;
		final int frameCount = getTileCount();
		while (mFrameMillisElapsed >= mFrameDurationEach) {
			mFrameMillisElapsed -= mFrameDurationEach;
			final int oldFrameIndex = mFrameIndex;
			if (oldFrameIndex < frameCount - 1) {
				mFrameIndex = oldFrameIndex + 1;
			} else {
				// The end of a pass.
				if (mLoopCount != LOOP_CONTINUOUS) {
					mRemainingLoopCount--;
				}
				if (listener != null) {
					listener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
					if (generation != mAnimationGeneration) {
						return;
					}
				}
				if (mLoopCount != LOOP_CONTINUOUS && mRemainingLoopCount < 0) {
					mAnimationRunning = false;
					mAnimationPaused = false;
					mAnimationGeneration++;
					if (listener != null) {
						listener.onAnimationFinished(this);
					}
					return;
				}
				mFrameIndex = 0;
			}
			if (mFrameIndex != oldFrameIndex) {
				setCurrentTileIndex(mFrameIndex);
				if (listener != null) {
					listener.onAnimationFrameChanged(this, oldFrameIndex, mFrameIndex);
				}
			}
			if (generation != mAnimationGeneration || !mAnimationRunning || mAnimationPaused) {
				return;
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}

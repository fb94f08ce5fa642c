// Stand-in for AndEngine's Entity: keeps position, scale, rotation, children, handlers and modifiers; draws nothing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * A node of the entity tree. Its position is relative to its parent, with the origin at the top
 * left and y growing downwards. A point of the entity's own coordinates reaches its parent's by
 * scaling about the scale centre, rotating (degrees, clockwise on screen) about the rotation
 * centre, then moving by the position.
 * <p>
 * Every frame {@link #onUpdate(float)} runs {@link #onManagedUpdate(float)}, which runs the update
 * handlers, then the entity modifiers, then each child's {@link #onUpdate(float)}. Each of those
 * runs over a copy, so they may register, unregister, attach or detach while it runs; what was
 * removed meanwhile is skipped.
 */
public class Entity implements IEntity {
	private float mX;
	private float mY;
	private boolean mVisible = true;
	private float mRotation;
	private boolean mRotationCenterSet;
	private float mRotationCenterX;
	private float mRotationCenterY;
	private float mScaleX = 1;
	private float mScaleY = 1;

	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	// Position.

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	@Override
	public void setX(final float pX) {
		mX = pX;
	}

	@Override
	public void setY(final float pY) {
		mY = pY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	// Looks.

	@Override
	public boolean isVisible() {
		return mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		// Nothing is drawn, so the alpha is not kept.
	}

	// Rotation and scale. The rotation centre is the default one (see below) until set; the scale centre always is.

	@Override
	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public float getRotationCenterX() {
		return mRotationCenterSet ? mRotationCenterX : getUnsetCenterX();
	}

	public float getRotationCenterY() {
		return mRotationCenterSet ? mRotationCenterY : getUnsetCenterY();
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		mRotationCenterSet = true;
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public float getScaleCenterX() {
		return getUnsetCenterX();
	}

	public float getScaleCenterY() {
		return getUnsetCenterY();
	}

	/** The rotation and scale centre used until one is set: the origin here, a shape's middle for shapes. */
	protected float getUnsetCenterX() {
		return 0;
	}

	protected float getUnsetCenterY() {
		return 0;
	}

	// Parent and children.

	@Override
	public boolean hasParent() {
		return mParent != null;
	}

	@Override
	public IEntity getParent() {
		return mParent;
	}

	@Override
	public void setParent(final IEntity pParent) {
		mParent = pParent;
	}

	/** Called after this entity was attached to a parent. */
	@Override
	public void onAttached() {
	}

	/** Called after this entity was detached from its parent. */
	@Override
	public void onDetached() {
	}

	@Override
	public int getChildCount() {
		return mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public IEntity getLastChild() {
		return mChildren.isEmpty() ? null : mChildren.get(mChildren.size() - 1);
	}

	/** Adds pEntity as the last child. An entity that already has a parent is refused. */
	public void attachChild(final IEntity pEntity) throws IllegalStateException {
		if (pEntity == null) {
			throw new IllegalArgumentException("pEntity must not be null");
		}
		if (pEntity.hasParent()) {
			throw new IllegalStateException("pEntity already has a parent: '" + pEntity.getClass().getSimpleName()
					+ "'. New parent: '" + getClass().getSimpleName() + "'!");
		}
		if (pEntity == this) {
			throw new IllegalStateException("An entity cannot be its own child");
		}
		mChildren.add(pEntity);
		pEntity.setParent(this);
		pEntity.onAttached();
	}

	/** Removes pEntity if it is a child of this entity; false (and nothing done) otherwise. */
	@Override
	public boolean detachChild(final IEntity pEntity) {
		if (pEntity == null || !mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		pEntity.onDetached();
		return true;
	}

	public void detachChildren() {
		final ArrayList<IEntity> children = new ArrayList<>(mChildren);
		mChildren.clear();
		for (final IEntity child : children) {
			child.setParent(null);
			child.onDetached();
		}
	}

	public boolean detachSelf() {
		final IEntity parent = mParent;
		return parent != null && parent.detachChild(this);
	}

	// Update handlers and entity modifiers.

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		return mEntityModifiers.remove(pEntityModifier);
	}

	// The frame.

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Runs the update handlers, then the entity modifiers (a finished one is removed, unless its
	 * listener reset it), then the children's onUpdate.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (!mUpdateHandlers.isEmpty()) {
			for (final IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
				if (mUpdateHandlers.contains(handler)) {
					handler.onUpdate(pSecondsElapsed);
				}
			}
		}
		if (!mEntityModifiers.isEmpty()) {
			for (final IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
				if (mEntityModifiers.contains(modifier)) {
					modifier.onUpdate(pSecondsElapsed, this);
					if (modifier.isFinished()) {
						mEntityModifiers.remove(modifier);
					}
				}
			}
		}
		if (!mChildren.isEmpty()) {
			for (final IEntity child : new ArrayList<>(mChildren)) {
				if (child.getParent() == this) {
					child.onUpdate(pSecondsElapsed);
				}
			}
		}
	}

	// Coordinates.

	@Override
	public float[] convertLocalToParentCoordinates(final float pX, final float pY) {
		float x = pX;
		float y = pY;
		if (mScaleX != 1 || mScaleY != 1) {
			final float centerX = getScaleCenterX();
			final float centerY = getScaleCenterY();
			x = centerX + (x - centerX) * mScaleX;
			y = centerY + (y - centerY) * mScaleY;
		}
		if (mRotation != 0) {
			final float centerX = getRotationCenterX();
			final float centerY = getRotationCenterY();
			final double radians = Math.toRadians(mRotation);
			final float cos = (float) Math.cos(radians);
			final float sin = (float) Math.sin(radians);
			final float dx = x - centerX;
			final float dy = y - centerY;
			x = centerX + dx * cos - dy * sin;
			y = centerY + dx * sin + dy * cos;
		}
		return new float[] { x + mX, y + mY };
	}

	@Override
	public float[] convertParentToLocalCoordinates(final float pX, final float pY) {
		float x = pX - mX;
		float y = pY - mY;
		if (mRotation != 0) {
			final float centerX = getRotationCenterX();
			final float centerY = getRotationCenterY();
			final double radians = Math.toRadians(-mRotation);
			final float cos = (float) Math.cos(radians);
			final float sin = (float) Math.sin(radians);
			final float dx = x - centerX;
			final float dy = y - centerY;
			x = centerX + dx * cos - dy * sin;
			y = centerY + dx * sin + dy * cos;
		}
		if (mScaleX != 1 || mScaleY != 1) {
			final float centerX = getScaleCenterX();
			final float centerY = getScaleCenterY();
			// A scale of 0 leaves no point inside: the result is infinite or NaN.
			x = centerX + (x - centerX) / mScaleX;
			y = centerY + (y - centerY) / mScaleY;
		}
		return new float[] { x, y };
	}

	/** This entity's point in the coordinates of the root of its tree (the scene), through every parent. */
	@Override
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		float[] point = convertLocalToParentCoordinates(pX, pY);
		for (IEntity parent = mParent; parent != null; parent = parent.getParent()) {
			point = parent.convertLocalToParentCoordinates(point[0], point[1]);
		}
		return point;
	}

	/** The inverse of {@link #convertLocalToSceneCoordinates(float, float)}. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final ArrayList<IEntity> chain = new ArrayList<>();
		for (IEntity entity = this; entity != null; entity = entity.getParent()) {
			chain.add(entity);
		}
		float[] point = { pX, pY };
		for (int i = chain.size() - 1; i >= 0; i--) {
			point = chain.get(i).convertParentToLocalCoordinates(point[0], point[1]);
		}
		return point;
	}
}

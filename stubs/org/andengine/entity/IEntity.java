// Stand-in for AndEngine's IEntity: a node of the entity tree (position, visibility, parent and children, coordinates).
package org.andengine.entity;

public interface IEntity {
	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	boolean isVisible();

	void setVisible(boolean pVisible);

	void setAlpha(float pAlpha);

	void setRotation(float pRotation);

	boolean hasParent();

	IEntity getParent();

	/** Called by the new parent's attachChild and the old parent's detach methods only. */
	void setParent(IEntity pParent);

	void onAttached();

	void onDetached();

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	boolean detachChild(IEntity pEntity);

	/** The frame entry point: runs this entity's handlers, modifiers and children. */
	void onUpdate(float pSecondsElapsed);

	float[] convertLocalToSceneCoordinates(float pX, float pY);

	/** Turns a point of the parent's coordinates into this entity's own (the inverse of the next method). */
	float[] convertParentToLocalCoordinates(float pX, float pY);

	/** Turns a point of this entity's own coordinates into the parent's: scale, then rotation, then position. */
	float[] convertLocalToParentCoordinates(float pX, float pY);
}

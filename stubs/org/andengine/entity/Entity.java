// AndEngine stand-in: position, size, colour, alpha, scale, rotation, children and modifiers.
package org.andengine.entity;

import java.util.ArrayList;

import android.graphics.Color;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.opengl.util.GLState;

public class Entity implements IEntity {
	private float mX, mY, mWidth, mHeight;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private float mScale = 1, mRotation;
	private boolean mIgnoreUpdate;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<>();

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		setPosition(pX, pY);
		setSize(pWidth, pHeight);
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/**
	 * Answers an opaque Android colour int; AndEngine's getColor answers its own Color object.
	 */
	public int getColor() {
		return Color.rgb(mRed, mGreen, mBlue);
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public float getScaleX() {
		return mScale;
	}

	public void setScale(float pScale) {
		mScale = pScale;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public boolean isIgnoreUpdate() {
		return mIgnoreUpdate;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public boolean hasParent() {
		return mParent != null;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	/**
	 * There is no parent check here; AndEngine throws when pEntity already has a parent.
	 */
	public void attachChild(Entity pEntity) {
		mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public void detachChild(Entity pEntity) {
		pEntity.mParent = null;
		mChildren.remove(pEntity);
	}

	public void registerEntityModifier(EntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public int getEntityModifierCount() {
		return mEntityModifiers.size();
	}

	// Runs the modifiers, dropping the finished ones, then the children.
	public void onUpdate(float pSecondsElapsed) {
		if (mIgnoreUpdate)
			return;
		for (EntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished())
				mEntityModifiers.remove(modifier);
		}
		for (Entity child : new ArrayList<>(mChildren))
			child.onUpdate(pSecondsElapsed);
	}

	// The draw walk: nothing is drawn, but each entity gets its preDraw.
	public void onDraw(GLState pGLState, Camera pCamera) {
		preDraw(pGLState, pCamera);
		for (Entity child : new ArrayList<>(mChildren))
			child.onDraw(pGLState, pCamera);
	}

	protected void preDraw(GLState pGLState, Camera pCamera) {
	}
}

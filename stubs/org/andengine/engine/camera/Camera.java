// AndEngine stand-in: the camera size and its surface size; the origin is taken as 0, 0.
package org.andengine.engine.camera;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

public class Camera {
	private float mWidth, mHeight;
	private int mSurfaceWidth, mSurfaceHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		set(pX, pY, pWidth, pHeight);
		mSurfaceWidth = (int) pWidth;
		mSurfaceHeight = (int) pHeight;
	}

	/**
	 * pX and pY are ignored in this stub; AndEngine's Camera keeps them as its minimum corner.
	 */
	public void set(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setSurfaceSize(int pWidth, int pHeight) {
		mSurfaceWidth = pWidth;
		mSurfaceHeight = pHeight;
	}

	public int getSurfaceWidth() {
		return mSurfaceWidth;
	}

	public int getSurfaceHeight() {
		return mSurfaceHeight;
	}

	public TouchEvent convertSurfaceToSceneTouchEvent(MotionEvent pEvent) {
		return new TouchEvent(pEvent.getX() * mWidth / mSurfaceWidth, pEvent.getY() * mHeight / mSurfaceHeight, pEvent.getActionMasked());
	}
}

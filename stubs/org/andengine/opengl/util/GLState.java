// AndEngine stand-in: no GL, it only records dithering.
package org.andengine.opengl.util;

public class GLState {
	private boolean mDitherEnabled;

	public void enableDither() {
		mDitherEnabled = true;
	}

	public boolean isDitherEnabled() {
		return mDitherEnabled;
	}
}

// AndEngine stand-in: runs update handlers and the scene on the main looper; nothing is rendered.
package org.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.util.GLState;

public class Engine {
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final GLState mGLState = new GLState();
	private final Camera mCamera;
	private Scene mScene;
	private long mLastTime;

	/**
	 * Each frame reposts itself 16 ms ahead on the main looper, so frames run only while a test
	 * idles it; AndEngine runs updates on its own thread instead.
	 */
	private final Runnable mFrame = () -> {
		long now = SystemClock.uptimeMillis();
		onUpdate((now - mLastTime) / 1000f);
		mLastTime = now;
		mHandler.postDelayed(this.mFrame, 16);
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return mCamera;
	}

	public GLState getGLState() {
		return mGLState;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void start() {
		mHandler.removeCallbacks(mFrame);
		mLastTime = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, 16);
	}

	public void stop() {
		mHandler.removeCallbacks(mFrame);
	}

	void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers))
			handler.onUpdate(pSecondsElapsed);
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
			mScene.onDraw(mGLState, mCamera);
		}
	}
}

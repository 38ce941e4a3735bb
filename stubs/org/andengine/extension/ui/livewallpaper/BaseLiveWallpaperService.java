// AndEngine live-wallpaper stand-in: builds the game on the first surface and drives the Engine as Android drives it.
package org.andengine.extension.ui.livewallpaper;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private org.andengine.engine.Engine mEngine;

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = new org.andengine.engine.Engine(onCreateEngineOptions());
	}

	public org.andengine.engine.Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	protected void onResume() {
		mEngine.start();
	}

	protected void onPause() {
		mEngine.stop();
	}

	public void onSurfaceChanged(GLState pGLState, int pWidth, int pHeight) {
	}

	protected void onTap(int pX, int pY) {
	}

	@Override
	public Engine onCreateEngine() {
		return new Engine() {
			{
				setTouchEventsEnabled(true);
			}

			@Override
			public void onSurfaceCreated(SurfaceHolder pHolder) {
				super.onSurfaceCreated(pHolder);
				if (mEngine.getScene() != null)
					return;
				try {
					// These create callbacks do nothing, so the steps run back to back; AndEngine
					// moves to each next step only when the game calls its callback.
					onCreateResources(() -> {
					});
					onCreateScene(mEngine::setScene);
					onPopulateScene(mEngine.getScene(), () -> {
					});
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}

			@Override
			public void onSurfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth, int pHeight) {
				super.onSurfaceChanged(pHolder, pFormat, pWidth, pHeight);
				mEngine.getCamera().setSurfaceSize(pWidth, pHeight);
				BaseLiveWallpaperService.this.onSurfaceChanged(mEngine.getGLState(), pWidth, pHeight);
			}

			@Override
			public void onVisibilityChanged(boolean pVisible) {
				if (pVisible)
					onResume();
				else
					onPause();
			}

			@Override
			public void onTouchEvent(MotionEvent pEvent) {
				Scene scene = mEngine.getScene();
				if (scene != null && scene.getOnSceneTouchListener() != null)
					scene.getOnSceneTouchListener().onSceneTouchEvent(scene, mEngine.getCamera().convertSurfaceToSceneTouchEvent(pEvent));
			}

			@Override
			public Bundle onCommand(String pAction, int pX, int pY, int pZ, Bundle pExtras, boolean pResultRequested) {
				if (WallpaperManager.COMMAND_TAP.equals(pAction))
					onTap(pX, pY);
				return null;
			}
		};
	}
}

/*
 * Helpers play Android's side for CellsActivity in Robolectric and reach the tests through static
 * imports. start builds the service and walks its engine through surface creation, size and
 * visibility. idle then advances the main looper, where the Engine's 16 ms frames run every timer
 * and modifier, and touch feeds one motion event to the engine.
 */
package com.brarenex.livewallpapercellsproluxury;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The start: does Android's part for the wallpaper on a 720x1280 display, then prints the visible sprites.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WallpaperHost {
	// Android's part: the service, then its engine's surface, size and visibility.
	static WallpaperService.Engine start() {
		CellsActivity service = Robolectric.setupService(CellsActivity.class);
		DisplayMetrics display = service.getResources().getDisplayMetrics();
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, display.widthPixels, display.heightPixels);
		// Visibility comes last because it starts the frame loop; by then the scene exists from
		// onSurfaceCreated and the camera has its surface size.
		engine.onVisibilityChanged(true);
		return engine;
	}

	static void idle(float pSeconds) {
		// The seconds are cut down to whole milliseconds for the looper.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	static void touch(WallpaperService.Engine pEngine, int pAction, float pX, float pY) {
		// Times and meta state are 0, since the Camera's conversion uses only the position and the
		// masked action.
		pEngine.onTouchEvent(MotionEvent.obtain(0, 0, pAction, pX, pY, 0));
	}

	@Test
	public void run() {
		WallpaperService.Engine engine = start();
		idle(3);
		touch(engine, MotionEvent.ACTION_DOWN, 200, 300);
		idle(0.3f);
		touch(engine, MotionEvent.ACTION_MOVE, 360, 640);
		touch(engine, MotionEvent.ACTION_UP, 360, 640);
		idle(0.5f);
		for (int i = 0; i < CellsActivity.install.mCurrentScene.getChildCount(); i++) {
			Entity sprite = CellsActivity.install.mCurrentScene.getChildByIndex(i);
			if (sprite.getAlpha() > 0)
				System.out.printf("sprite %d at (%.0f, %.0f), %.0fx%.0f, alpha %.2f%n", i, sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight(), sprite.getAlpha());
		}
	}
}

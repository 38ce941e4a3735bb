/*
 * Robolectric tests run the CellsActivity wallpaper through WallpaperHost's start, idle and touch
 * helpers, then inspect its scene by child index, following the layout comment on the class. Time
 * moves only when idle runs the main looper, where the Engine posts a frame every 16 ms. So each
 * assertion depends on the seconds idled before it. Most tests commit preferences before start,
 * and private state is read by reflection through field and period.
 */
package com.brarenex.livewallpapercellsproluxury;

import static com.brarenex.livewallpapercellsproluxury.WallpaperHost.idle;
import static com.brarenex.livewallpapercellsproluxury.WallpaperHost.start;
import static com.brarenex.livewallpapercellsproluxury.WallpaperHost.touch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Scene children: lights 0..19, the finger light 20, ripples 21..23, the background 24.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CellsActivityTest {
	/**
	 * RIPPLE is the first of three ripple slots, so RIPPLE + 1 and RIPPLE + 2 are the other two.
	 */
	static final int FINGER = 20, RIPPLE = 21, BACKGROUND = 24;

	/**
	 * Each caller commits before the step it tests, so the write is done synchronously by then.
	 */
	static SharedPreferences.Editor prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(CellsActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit();
	}

	static Entity child(int pIndex) {
		return CellsActivity.install.mCurrentScene.getChildByIndex(pIndex);
	}

	/**
	 * The Entity drops each modifier once it finishes, so 0 means the child has no animation
	 * running.
	 */
	static int moving(int pIndex) {
		return child(pIndex).getEntityModifierCount();
	}

	/**
	 * getDeclaredField sees only fields declared on CellsActivity itself, and an unknown name
	 * throws NoSuchFieldException.
	 */
	static Object field(String pName) throws Exception {
		Field field = CellsActivity.class.getDeclaredField(pName);
		field.setAccessible(true);
		return field.get(CellsActivity.install);
	}

	static float period() throws Exception {
		return ((TimerHandler) field("th")).getTimerSeconds();
	}

	/**
	 * pMonth is zero-based as in Calendar, and lenient Calendar rolls DECEMBER + 1 over to January
	 * of the next year.
	 */
	static void setDate(int pMonth, int pDay) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(2026, pMonth, pDay, 12, 0);
		SystemClock.setCurrentTimeMillis(calendar.getTimeInMillis());
	}

	// 1. Start and scene
	@Test
	public void startBuildsSceneFromDisplay() {
		start();
		CellsActivity wallpaper = CellsActivity.install;
		// w360dp at xhdpi, a density of 2, gives a 720-pixel-wide display, and the camera takes
		// that width.
		assertEquals(720, wallpaper.mCamera.getWidth(), 0);
		assertEquals(25, wallpaper.mCurrentScene.getChildCount());
		for (int i = 0; i < BACKGROUND; i++)
			assertEquals(0, child(i).getAlpha(), 0);
		assertEquals(443 * 0.9f, child(0).getWidth(), 0.01f);
		assertEquals(0.1f, child(RIPPLE).getScaleX(), 0);
		assertEquals(1280, child(BACKGROUND).getHeight(), 0);
		// -280 is (720 - 1280) / 2, the left edge of a 1280-wide background centred on the
		// 720-wide camera.
		assertEquals(-280, child(BACKGROUND).getX(), 0);
		assertEquals(Color.WHITE, child(BACKGROUND).getColor());
		// Dithering is checked only after idling, so at least one frame, with its draw walk, has
		// run.
		idle(0.1f);
		assertTrue(wallpaper.getEngine().getGLState().isDitherEnabled());
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-xhdpi")
	public void cameraTakesShortSideAsWidth() {
		CellsActivity wallpaper = Robolectric.setupService(CellsActivity.class);
		// The display here is 1280x720, yet the camera is still 720 wide and 1280 high: the short
		// side becomes the width.
		assertEquals(720, wallpaper.mCamera.getWidth(), 0);
		assertEquals(1280, wallpaper.mCamera.getHeight(), 0);
	}

	// 2. Random lights
	@Test
	public void lightsCrossAndTickLeavesThemUntilDone() throws Exception {
		prefs().putFloat("QuantityOfLightRandom", 3).commit();
		start();
		idle(1.9f);
		assertEquals(0, moving(0));
		idle(0.2f);
		assertEquals(1, moving(2));
		assertEquals(0, moving(3));
		assertTrue(child(0).getAlpha() >= 0.5f);
		assertEquals(4, period(), 0);
		// The 6 s tick finds it still crossing; it ends just off an edge.
		idle(4.1f);
		// At 6.2 s light 0 is transparent and wholly outside the 1280 square, with its x or y at
		// least 1280 or its far edge below 1.
		Entity light = child(0);
		assertEquals(0, light.getAlpha(), 0);
		assertTrue(light.getX() >= 1280 || light.getY() >= 1280 || light.getX() < 1 - light.getWidth() || light.getY() < 1 - light.getHeight());
		// With the 4 s period, ticks come at about 2, 6 and 10 s, so by 10.2 s light 0 is moving
		// again.
		idle(4);
		assertEquals(1, moving(0));
	}

	@Test
	public void speedAndDelaySetCrossingAndPeriod() throws Exception {
		prefs().putBoolean("CBSpeedOfLight", true).putFloat("SpeedOfLight", 1).putBoolean("CBTimeDelayOfLight", true).putFloat("TimeDelayOfLight", 0.5f).commit();
		start();
		idle(2.1f);
		// With speed 1 and delay 0.5, the period after the first tick is 1.5 s, and light 0
		// finishes within the next second.
		assertEquals(1.5f, period(), 0);
		idle(1);
		assertEquals(0, moving(0));
	}

	@Test
	public void disabledRandomLightStartsNone() throws Exception {
		prefs().putBoolean("CBEnableRandomLight", false).commit();
		start();
		idle(2.1f);
		assertEquals(0, moving(0));
		assertEquals(2, period(), 0);
	}

	// 3. Finger light and ripple
	@Test
	public void fingerLightFollowsTouchAndRippleCycles() {
		WallpaperService.Engine engine = start();
		// Camera and surface are both 720x1280, so the Camera's conversion scales by 720 / 720 = 1
		// and scene coordinates equal touch coordinates.
		touch(engine, MotionEvent.ACTION_DOWN, 200, 300);
		idle(3);
		Entity finger = child(FINGER);
		// At 3 s, past the 2 s mark, light 0 still has not started while the finger is down.
		assertEquals(0, moving(0));
		assertEquals(1, finger.getAlpha(), 0);
		assertEquals(200 - finger.getWidth() / 2, finger.getX(), 0.01f);
		touch(engine, MotionEvent.ACTION_MOVE, 360, 640);
		touch(engine, MotionEvent.ACTION_UP, 360, 640);
		assertEquals(640 - finger.getHeight() / 2, finger.getY(), 0.01f);
		Entity ripple = child(RIPPLE);
		idle(0.5f);
		assertTrue(ripple.getScaleX() > 1 && ripple.getScaleX() < 4 && ripple.getRotation() > 0);
		assertEquals(0, finger.getAlpha(), 0);
		idle(0.7f);
		assertEquals(0.1f, ripple.getScaleX(), 0);
		assertEquals(100, ripple.getRotation(), 0);
		idle(1.2f);
		assertEquals(1, moving(0));
	}

	@Test
	public void busySlotShowsNoRippleAndHeartDoesNotTurn() {
		prefs().putString("EffectStyle", "heart.png").commit();
		WallpaperService.Engine engine = start();
		// Four releases come 0.1 s apart at x 0, 100, 200 and 300, with only three ripple slots.
		for (int i = 0; i < 4; i++) {
			touch(engine, MotionEvent.ACTION_UP, 100 * i, 0);
			idle(0.1f);
		}
		Entity first = child(RIPPLE);
		assertEquals(-first.getWidth() / 2, first.getX(), 0.01f);
		// Slots fill in order, and the fourth release, at 300, does not take over the first slot.
		assertEquals(200 - first.getWidth() / 2, child(RIPPLE + 2).getX(), 0.01f);
		idle(1.2f);
		assertEquals(0, first.getRotation(), 0);
		touch(engine, MotionEvent.ACTION_UP, 500, 0);
		// After 1.2 s the heart ripple has ended without turning, so the first slot is free again
		// for the tap at 500.
		assertEquals(500 - first.getWidth() / 2, first.getX(), 0.01f);
	}

	// 4. Tap
	@Test
	public void tapDropsTheNextTouchOnce() {
		WallpaperService.Engine engine = start();
		engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 10, 0, null, false);
		touch(engine, MotionEvent.ACTION_DOWN, 200, 300);
		idle(0.3f);
		assertEquals(0, child(FINGER).getAlpha(), 0);
		touch(engine, MotionEvent.ACTION_DOWN, 200, 300);
		idle(0.3f);
		// The touch right after the tap leaves the finger light off and the next one lights it, so
		// a tap drops one touch.
		assertEquals(1, child(FINGER).getAlpha(), 0);
	}

	// 5. Snow, from the last day before the window to the first after it
	@Test
	public void snowFallsFrom24To31December() {
		setDate(Calendar.DECEMBER, 23);
		start();
		idle(2.1f);
		CellsActivity wallpaper = CellsActivity.install;
		assertEquals(25, wallpaper.mCurrentScene.getChildCount());
		setDate(Calendar.DECEMBER, 24);
		idle(8);
		assertEquals(27, wallpaper.mCurrentScene.getChildCount());
		setDate(Calendar.DECEMBER + 1, 1);
		idle(0.1f);
		// DECEMBER + 1 rolls over to January of the next year, and 0.1 s later the two added
		// children are gone.
		assertEquals(25, wallpaper.mCurrentScene.getChildCount());
	}

	// 6. Hide and show
	@Test
	public void hiddenSnowIgnoresUpdatesAndShowReappliesColours() {
		setDate(Calendar.DECEMBER, 25);
		WallpaperService.Engine engine = start();
		idle(2.1f);
		CellsActivity wallpaper = CellsActivity.install;
		// Hiding pauses the Engine's frame loop, and the test expects both particle systems to
		// ignore updates.
		engine.onVisibilityChanged(false);
		assertTrue(wallpaper.ParticleSystem.isIgnoreUpdate() && wallpaper.ParticleSystem2.isIgnoreUpdate());
		idle(4.1f);
		assertEquals(1, child(0).getAlpha(), 0);
		prefs().putInt("Finger Color", Color.GREEN).commit();
		engine.onVisibilityChanged(true);
		assertFalse(wallpaper.ParticleSystem.isIgnoreUpdate() || wallpaper.ParticleSystem2.isIgnoreUpdate());
		assertEquals(Color.GREEN, child(FINGER).getColor());
	}

	// 7. Colours
	@Test
	public void coloursComeFromPreferences() {
		Robolectric.setupService(CellsActivity.class).ChangeColor();
		prefs().putInt("Circle Color", Color.RED).putInt("Finger Color", Color.GREEN).putInt("Background Color", Color.BLUE).commit();
		start();
		assertEquals(Color.RED, child(RIPPLE + 1).getColor());
		assertEquals(Color.GREEN, child(FINGER).getColor());
		assertEquals(Color.BLUE, child(BACKGROUND).getColor());
	}

	// 8. Effect style and background
	@Test
	public void settingsChangeRippleAndBackgroundImages() throws Exception {
		prefs().putString("EffectStyle", "heart.png").commit();
		start();
		BitmapTextureAtlas touch = (BitmapTextureAtlas) field("BTAFinderTouch");
		assertEquals(List.of("effectstyle/heart.png"), touch.getTextureAtlasSources());
		prefs().remove("EffectStyle").commit();
		CellsActivity.install.ChangeEffectStyle();
		CellsActivity.install.ChangeBackground();
		assertEquals(List.of("effectstyle/light_touch.png"), touch.getTextureAtlasSources());
		assertEquals(List.of("background/cells1.png"), ((BitmapTextureAtlas) field("BTABackground")).getTextureAtlasSources());
	}

	// 9. Surface change
	@Test
	public void surfaceChangeRecentresBackground() {
		WallpaperService.Engine engine = start();
		engine.onSurfaceChanged(null, 0, 1280, 720);
		Entity background = child(BACKGROUND);
		// At 1280x720 the camera height is 720, and the background is centred vertically at (720 -
		// 1280) / 2 = -280 with x 0.
		assertEquals(-280, background.getY(), 0);
		assertEquals(0, background.getX(), 0);
		assertEquals(720, CellsActivity.install.mCamera.getHeight(), 0);
		engine.onSurfaceChanged(null, 0, 720, 1280);
		assertEquals(-280, background.getX(), 0);
	}

	// 10. Unlock checks
	@Test
	public void lockedUntilUnlockPreferencesAreSet() {
		start();
		shadowOf((TelephonyManager) CellsActivity.install.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("490154203237518");
		assertFalse(CellsActivity.isUnLockBackgrounds() || CellsActivity.isUnLockEffectStyles());
		assertEquals("490154203237518", CellsActivity.IMEI);
		assertTrue(CellsActivity.checkItems("heart.png") && CellsActivity.checkBackground("cells.png"));
		prefs().putBoolean("UnlockBackground", true).putBoolean("UnlockEffectStyle", true).commit();
		assertFalse(CellsActivity.checkItems("heart.png") || CellsActivity.checkBackground("cells.png"));
		// Before the unlock preferences are set, heart.png and cells.png check true; after, they
		// check false, while light_touch.png and cells1.png check true.
		assertTrue(CellsActivity.checkItems("light_touch.png") && CellsActivity.checkBackground("cells1.png"));
	}
}

/*
 * Runs an AndEngine live wallpaper: a square background image, up to twenty coloured lights that
 * sweep across the screen on a repeating timer, a glow that follows the finger, and a ring that
 * plays on release. The engine calls onCreateEngineOptions, onCreateResources and onCreateScene in
 * that order, and each step relies on the one before it: the first sets the camera size and opens
 * mPre, the second loads textures named in preferences, and the third builds the sprites and the
 * timer. ChangeColor, ChangeEffectStyle and ChangeBackground reapply preference changes to the
 * running scene. When the day of month passes 23 in December, the timer adds two snowfall particle
 * systems, and it removes them again at other times.
 */
package com.brarenex.livewallpapercellsproluxury;

import java.util.Calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.opengl.GLES20;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.util.Log;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.IGameInterface;
import org.andengine.util.math.MathUtils;

public class CellsActivity extends BaseLiveWallpaperService implements IOnSceneTouchListener {
	public static final String SHARED_PREFS_NAME = "preferences";
	// The proportion of the screen.
	private float CAMERA_WIDTH = 800;
	private float CAMERA_HEIGHT = 1280;

	// The sizes of the screen.
	private float mScreenWidth = 800;
	private float mScreenHeight = 1280;
	
	private BitmapTextureAtlas BTABackground;
	private ITextureRegion ITRBackground;
	private Sprite sBackground;

	private BitmapTextureAtlas BTAFinder;
	private ITextureRegion ITRFinder;
	private Sprite[] sFinder = new Sprite[20];

	private BitmapTextureAtlas BTAFinderTouch;
	private ITextureRegion ITRFinderTouch;
	private Sprite[] sFinderTouch = new Sprite[3];
	/**
	 * Round-robin slot in sFinderTouch, cycling 0, 1, 2; it moves on only when a ring actually
	 * starts.
	 */
	private int indexTouch;

	private BitmapTextureAtlas BTAFinderDrag;
	private ITextureRegion ITRFinderDrag;
	private Sprite sFinderDrag;

	private TimerHandler th;
	
	public Camera mCamera;
	public Scene mCurrentScene;

	/**
	 * Set in onCreateEngineOptions, so the static check methods below need the service to have
	 * been created first.
	 */
	static SharedPreferences mPre;
	/**
	 * Holds the running service so that static helpers can reach system services.
	 */
	public static CellsActivity install;
	static String IMEI;
	
	BatchedPseudoSpriteParticleSystem ParticleSystem;
	private ITexture mParticleTexture;
	private ITextureRegion mParticleTextureRegion;

	BatchedPseudoSpriteParticleSystem ParticleSystem2;
	private ITexture mParticleTexture2;
	private ITextureRegion mParticleTextureRegion2;
	
	RectangleParticleEmitter particleEmitter;
	/**
	 * Set by onTap so that onSceneTouchEvent drops the next event and clears the flag.
	 */
	boolean mActionUpConfirm=false;
	/**
	 * Snow particle lifetime in seconds: particles expire between 22.5 and 27.5 s and fade during
	 * the last half second of the 25.
	 */
	float timeDown=25;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		install = this;
		// Both pairs start with the raw display size; only the camera pair is swapped below, so
		// the camera is always portrait, e.g. 1920x1080 gives a 1080x1920 camera.
		mScreenWidth = CAMERA_WIDTH = getResources().getDisplayMetrics().widthPixels;
		mScreenHeight = CAMERA_HEIGHT = getResources().getDisplayMetrics().heightPixels;
		if (CAMERA_WIDTH > CAMERA_HEIGHT) {
			CAMERA_WIDTH = mScreenHeight;
			CAMERA_HEIGHT = mScreenWidth;
		}
		
		Log.e("", "CAMERA_WIDTH = "+CAMERA_WIDTH+"/"+CAMERA_HEIGHT);
		
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions eo = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);

		mPre = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		return eo;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		BTABackground = new BitmapTextureAtlas(this.getTextureManager(), 1280, 1280, TextureOptions.BILINEAR);
		// The background asset is chosen by the "Background" preference and placed at the atlas
		// origin; the atlas is 1280 px square.
		ITRBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BTABackground, this, "background/" + mPre.getString("Background", "cells.png"), 0, 0);
		BTABackground.load();

		BTAFinder = new BitmapTextureAtlas(this.getTextureManager(), 443, 443, TextureOptions.BILINEAR);
		ITRFinder = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BTAFinder, this, "light.png", 0, 0);
		BTAFinder.load();

		BTAFinderTouch = new BitmapTextureAtlas(this.getTextureManager(), 450, 450, TextureOptions.BILINEAR);
		ITRFinderTouch = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BTAFinderTouch, this, "effectstyle/" + mPre.getString("EffectStyle", "light_touch.png"), 0, 0);
		BTAFinderTouch.load();

		BTAFinderDrag = new BitmapTextureAtlas(this.getTextureManager(), 470, 470, TextureOptions.BILINEAR);
		ITRFinderDrag = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BTAFinderDrag, this, "light_drag.png", 0, 0);
		BTAFinderDrag.load();

		// Premultiplied-alpha textures pair with the additive blend set in CreateParticleSystem.
		mParticleTexture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/snowflake.png", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mParticleTextureRegion = TextureRegionFactory.extractFromTexture(this.mParticleTexture);
		this.mParticleTexture.load();	

		mParticleTexture2 = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/snowflake_shadow.png", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mParticleTextureRegion2 = TextureRegionFactory.extractFromTexture(this.mParticleTexture2);
		this.mParticleTexture2.load();		
		
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		Log.e("", "onCreateScene");
		mCurrentScene = new Scene();

		// The background is a square whose side is the camera height, so it covers the long side
		// and overhangs the short one.
		sBackground = new Sprite(0, 0, CAMERA_HEIGHT, CAMERA_HEIGHT, ITRBackground, this.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		// Centres the square horizontally, e.g. a 720x1280 camera gives x = -(1280-720)/2 = -280.
		sBackground.setPosition(-(sBackground.getWidth() - CAMERA_WIDTH) / 2, 0);

		for (int i = 0; i < sFinder.length; i++) {
			// Sizes scale with camera width against an 800 px reference, e.g. 443 * 720/800 ≈ 399
			// px at a 720 px width.
			sFinder[i] = new Sprite(0, 0, ITRFinder.getWidth() * (CAMERA_WIDTH / 800), ITRFinder.getHeight() * (CAMERA_WIDTH / 800), ITRFinder, this.getVertexBufferObjectManager());
			sFinder[i].setAlpha(0);
			mCurrentScene.attachChild(sFinder[i]);
		}

		sFinderDrag = new Sprite(0, 0, ITRFinderDrag.getWidth() * (CAMERA_WIDTH / 800), ITRFinderDrag.getHeight() * (CAMERA_WIDTH / 800), ITRFinderDrag, this.getVertexBufferObjectManager());
		sFinderDrag.setAlpha(0);
		mCurrentScene.attachChild(sFinderDrag);
		
		for (int i = 0; i < sFinderTouch.length; i++) {
			sFinderTouch[i] = new Sprite(0, 0, ITRFinderTouch.getWidth() * (CAMERA_WIDTH / 800), ITRFinderTouch.getHeight() * (CAMERA_WIDTH / 800), ITRFinderTouch, this.getVertexBufferObjectManager());
			sFinderTouch[i].setAlpha(0);
			sFinderTouch[i].setScale(0.1f);
			mCurrentScene.attachChild(sFinderTouch[i]);
		}

		// Attached after the lights and touch sprites, so it is drawn after them and over them.
		mCurrentScene.attachChild(sBackground);
		
		ITimerCallback iTC = new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				Time today = new Time();
				today.setToNow();
				if (today.month == Calendar.DECEMBER && today.monthDay > 23) {
					if (ParticleSystem == null || !ParticleSystem.hasParent()) {
						// A single call creates both the snowflake system and its shadow system.
						CreateParticleSystem(mCurrentScene, mParticleTextureRegion, ParticleSystem);
					}
				} else {
					if (ParticleSystem != null && ParticleSystem.hasParent())
						mCurrentScene.detachChild(ParticleSystem);
					if (ParticleSystem2 != null && ParticleSystem2.hasParent())
						mCurrentScene.detachChild(ParticleSystem2);
				}

				if (mPre.getBoolean("CBEnableRandomLight", true)) {
					float numberFinder = mPre.getFloat("QuantityOfLightRandom", 1);
					float speedMove = 0;
					float delayTime = 0.2f;
					if (mPre.getBoolean("CBSpeedOfLight", false))
						speedMove = mPre.getFloat("SpeedOfLight", 0);
					// The loop runs ceil(numberFinder) times, e.g. 2.5 gives i = 0, 1, 2; the
					// stored quantity must not exceed 20, the length of sFinder.
					for (int i = 0; i < numberFinder; i++) {
						// delayTime only ever grows: it is the largest of 0.2 and the random draws
						// so far, and it spaces the starts as i * delayTime.
						float delayTime2 = MathUtils.random(0.0f, 2.0f);
						if (delayTime < delayTime2)
							delayTime = delayTime2;
						// FinderModifier returns at once for a sprite that is still mid-sweep, so
						// slow sweeps are not restarted.
						FinderModifier(sFinder[i], speedMove, i * delayTime);
					}

					float timeDelayLight = 0;
					if (mPre.getBoolean("CBTimeDelayOfLight", false))
						timeDelayLight = mPre.getFloat("TimeDelayOfLight", 0);
					Log.e("setTimerSeconds", "setTimerSeconds");
					// The period matches the sweep duration plus the optional pause, e.g. speed
					// 0.5 and delay 1 give 4 - 1.5 + 1 = 3.5 s; if random lights are off, the
					// period stays at its initial 2 s.
					th.setTimerSeconds(4 - (3 * speedMove) + timeDelayLight);
				}
			}
		};
		// Repeating timer whose first tick comes after 2 seconds.
		th = new TimerHandler(2, true, iTC);
		getEngine().registerUpdateHandler(th);

		mCurrentScene.setOnSceneTouchListener(this);

		// Runs after all sprites exist, since ChangeColor returns early while any of them is null.
		ChangeColor();
		
		pOnCreateSceneCallback.onCreateSceneFinished(mCurrentScene);
	}

	/**
	 * Starts one sweep for a light sprite: it picks random edge-to-edge endpoints and a random
	 * colour, then queues a delayed fade-in, move and fade-out.
	 */
	private void FinderModifier(Sprite finder, float speedMove, float delayTime) {
		if (finder.getEntityModifierCount() > 0)
			return;

		// X endpoints range from -w/2 to CAMERA_HEIGHT - w/2, so a sprite may be at most half off
		// either side of the square background.
		int startX = MathUtils.random((int) (-finder.getWidth() / 2), (int) (CAMERA_HEIGHT - finder.getWidth() / 2));
		int endX = MathUtils.random((int) (-finder.getWidth() / 2), (int) (CAMERA_HEIGHT - finder.getWidth() / 2));
		int startY, endY;
		// Vertical sweep with equal odds: from just above the top to the bottom edge, or the
		// reverse.
		if (MathUtils.random(1, 2) == 1) {
			startY = (int) -finder.getHeight();
			endY = (int) CAMERA_HEIGHT;
		} else {
			startY = (int) CAMERA_HEIGHT;
			endY = (int) -finder.getHeight();
		}
		if (MathUtils.random(1, 2) == 1) { // swap axes so the light crosses horizontally
			int buffer = startX;
			startX = startY;
			startY = buffer;

			buffer = endX;
			endX = endY;
			endY = buffer;
		}
		finder.setPosition(startX, startY);
		finder.setColor(MathUtils.random(0.0f, 1.0f), MathUtils.random(0.0f, 1.0f), MathUtils.random(0.0f, 1.0f));
		finder.clearEntityModifiers();
		// Order: wait delayTime, snap alpha 0.5 to 1 over 0.01 s, move for 4 - 3*speedMove s, snap
		// to invisible. Speed 1 gives a 1 s move, and the duration stays positive only while
		// speedMove is below 4/3.
		finder.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(delayTime), new AlphaModifier(0.01f, 0.5f, 1f), new MoveModifier(4 - (3 * speedMove), startX, endX, startY, endY), new AlphaModifier(0.01f, 1f, 0f)));
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onTap(int pX, int pY) {
		// The flag is set before the base handling so that the next scene touch event is ignored.
		mActionUpConfirm=true;
		super.onTap(pX, pY);
	}
	
	 @Override
	 public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if(mActionUpConfirm)
		{
			mActionUpConfirm=false;
			return false;
		}
		 
		switch (pSceneTouchEvent.getAction()) {
		 case TouchEvent.ACTION_DOWN:
				// No new sweeps start while the finger is down; the timer is registered again when
				// the release fade ends.
				getEngine().unregisterUpdateHandler(th);
				sFinderDrag.clearEntityModifiers();
				// Centres the drag glow on the finger.
				sFinderDrag.setPosition(pSceneTouchEvent.getX() - sFinderDrag.getWidth() / 2, pSceneTouchEvent.getY() - sFinderDrag.getHeight() / 2);
				sFinderDrag.registerEntityModifier(new AlphaModifier(0.2f, 0.5f, 1f));
				break;
			case TouchEvent.ACTION_MOVE:
				sFinderDrag.setPosition(pSceneTouchEvent.getX() - sFinderDrag.getWidth() / 2, pSceneTouchEvent.getY() - sFinderDrag.getHeight() / 2);
				break;
			case TouchEvent.ACTION_UP:
				sFinderDrag.clearEntityModifiers();
				sFinderDrag.setPosition(pSceneTouchEvent.getX() - sFinderDrag.getWidth() / 2, pSceneTouchEvent.getY() - sFinderDrag.getHeight() / 2);
				// Fades out from the current alpha, so a release during the 0.2 s fade-in does not
				// jump to full brightness.
				sFinderDrag.registerEntityModifier(new AlphaModifier(0.3f, sFinderDrag.getAlpha(), 0f) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						getEngine().registerUpdateHandler(th);
						super.onModifierFinished(pItem);
					}
				});

				// A slot is reused only after its previous ring has shrunk back to 0.1; if it has
				// not, this release shows no ring and indexTouch stays put.
				if (sFinderTouch[indexTouch].getScaleX() <= 0.1f) {
					sFinderTouch[indexTouch].setPosition(pSceneTouchEvent.getX() - sFinderTouch[indexTouch].getWidth() / 2, pSceneTouchEvent.getY() - sFinderTouch[indexTouch].getHeight() / 2);
					float rotate = 100;
					if (mPre.getString("EffectStyle", "light_touch.png").equals("heart.png"))
						rotate = 0;
					// Ring timeline of about 1.1 s: appear, grow 1 to 4 while rotating for 0.75 s,
					// grow 4 to 5 while fading for 0.25 s, then shrink to 0.1 for the reuse test.
					// The heart style does not rotate.
					sFinderTouch[indexTouch].registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.01f, 0, 1), new ParallelEntityModifier(new ScaleModifier(0.75f, 1, 4), new RotationModifier(0.75f, 0, rotate)), new ParallelEntityModifier(new ScaleModifier(0.25f, 4, 5), new AlphaModifier(0.25f, 1, 0)), new ScaleModifier(0.1f, 5, 0.1f)));
					if (indexTouch < 2)
						indexTouch++;
					else
						indexTouch = 0;
				}
				break;
		 }
		 // Always returns false, so the event is reported as not consumed.
		 return false;
	 }
	
	/**
	 * Splits stored ARGB ints into 0..1 channels, e.g. 0xFF8040 gives 1.0, 0.502, 0.251; the
	 * default -1 is opaque white and leaves textures untinted.
	 */
	public void ChangeColor() {
		if (sBackground == null || sFinderDrag == null || sFinderTouch[0] == null)
			return;
		// Every sFinderTouch ring gets the "Circle Color" tint.
		int color = mPre.getInt("Circle Color", -1);
		for (int i = 0; i < sFinderTouch.length; i++) {
			sFinderTouch[i].setColor(Color.red(color) / (float) 255, Color.green(color) / (float) 255, Color.blue(color) / (float) 255);
		}
		color = mPre.getInt("Finger Color", -1);
		sFinderDrag.setColor(Color.red(color) / (float) 255, Color.green(color) / (float) 255, Color.blue(color) / (float) 255);

		color = mPre.getInt("Background Color", -1);
		sBackground.setColor(Color.red(color) / (float) 255, Color.green(color) / (float) 255, Color.blue(color) / (float) 255);
	}

	/**
	 * Reloads the same atlas in place so existing sprites show the new image; ITRFinderTouch keeps
	 * the bounds it got from the first load.
	 */
	public void ChangeEffectStyle() {
		BTAFinderTouch .clearTextureAtlasSources();
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(BTAFinderTouch, this, "effectstyle/" + mPre.getString("EffectStyle", "light_touch.png"), 0, 0);
		BTAFinderTouch.load();
	}

	public void ChangeBackground() {
		// Same in-place reload for the background atlas, read by sBackground through
		// ITRBackground.
		BTABackground.clearTextureAtlasSources();
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(BTABackground, this, "background/" + mPre.getString("Background", "cells1.png"), 0, 0);
		BTABackground.load();
	}

	@Override
	protected synchronized void onResume() {
		Log.e("", "onResume");
		// Resumes the snow that onPause froze, then reapplies any colours chosen while the
		// wallpaper was hidden.
		if (ParticleSystem != null)
			ParticleSystem.setIgnoreUpdate(false);
		if (ParticleSystem2 != null)
			ParticleSystem2.setIgnoreUpdate(false);
		ChangeColor();
		super.onResume();
	}

	@Override
	protected void onPause() {
		Log.e("", "onPause");
		// Freezes particle updates while the wallpaper is not visible.
		if (ParticleSystem != null)
			ParticleSystem.setIgnoreUpdate(true);
		if (ParticleSystem2 != null)
			ParticleSystem2.setIgnoreUpdate(true);
		super.onPause();
	}
	
	@Override
	public void onSurfaceChanged(GLState pGLState, int pWidth, int pHeight) {
		// mScreenWidth and mScreenHeight always end up as the short and long surface sides.
		Log.e("", "onOffsetsChanged");
		// In landscape the screen sizes are swapped, so mScreenWidth stays the short side and
		// mScreenHeight the long side.
		if (mCamera.getSurfaceWidth() > mCamera.getSurfaceHeight()) {
			mScreenWidth = mCamera.getSurfaceHeight();
			mScreenHeight = mCamera.getSurfaceWidth();
		} else {
			mScreenWidth = mCamera.getSurfaceWidth();
			mScreenHeight = mCamera.getSurfaceHeight();
			sBackground.setPosition(-(sBackground.getWidth() - mScreenWidth) / 2, 0);
		}
		// The camera now matches the surface in either orientation, unlike the portrait-only
		// camera set at creation.
		mCamera.set(0, 0, mCamera.getSurfaceWidth(), mCamera.getSurfaceHeight());

		// Square background on the long side; in landscape it is centred vertically, e.g.
		// 1920x1080 gives a 1920 square at y = -(1920-1080)/2 = -420.
		sBackground.setSize(mScreenHeight, mScreenHeight);

		if (mCamera.getSurfaceWidth() > mCamera.getSurfaceHeight())
			sBackground.setPosition(0, -(sBackground.getWidth() - mScreenWidth) / 2);
		else
			sBackground.setPosition(-(sBackground.getWidth() - mScreenWidth) / 2, 0);

		super.onSurfaceChanged(pGLState, pWidth, pHeight);
	}

	public static boolean checkItems(String nameEffect) {
		// True when the named effect is the current one or when effect styles are still locked.
		return (mPre.getString("EffectStyle", "light_touch.png").equals(nameEffect) || !isUnLockEffectStyles());
	}

	public static boolean checkBackground(String nameBG) {
		// Same test for backgrounds, against the "Background" preference.
		return (mPre.getString("Background", "cells1.png").equals(nameBG) || !isUnLockBackgrounds());
	}

	public static boolean isUnLockBackgrounds() {
		// Because isIMEI returns false, unlocking here depends only on the "UnlockBackground"
		// preference flag.
		return (isIMEI() || mPre.getBoolean("UnlockBackground", false));
	}

	public static boolean isUnLockEffectStyles() {
		// Likewise, unlocking depends only on the "UnlockEffectStyle" preference.
		return (isIMEI() || mPre.getBoolean("UnlockEffectStyle", false));
	}

	public static boolean isIMEI() {
		// Stores the telephony device id in IMEI, logs it and returns false.
		TelephonyManager telephonyManager = ((TelephonyManager) install.getSystemService(Context.TELEPHONY_SERVICE));
		IMEI = telephonyManager.getDeviceId();
		Log.e("IMEI", "IMEI = " + IMEI);
		return false;
	}
	
	/**
	 * The third parameter shadows the field of the same name; its passed-in value is never read,
	 * and the new system is stored in a field at the end instead.
	 */
	void CreateParticleSystem(Scene scene, ITextureRegion pTexture, BatchedPseudoSpriteParticleSystem ParticleSystem) {
		// The emitter is centred at x = mScreenWidth and is twice that wide, so with a 720 px
		// width it spans x 0..1440, in a 10 px band just above the top edge.
		particleEmitter = new RectangleParticleEmitter(mScreenWidth, -20, mScreenWidth * 2, 10);

		// Emits 0 to 10 particles per second, with at most 100 alive at once.
		ParticleSystem = new BatchedPseudoSpriteParticleSystem(particleEmitter, 0, 10, 100, pTexture, this.getVertexBufferObjectManager());
		// Additive blending, so overlapping flakes brighten each other.
		ParticleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		
		// Small sideways drift of -3..3 px/s and a fall of 90..240 px/s, since y grows downward.
		ParticleSystem.addParticleInitializer(new VelocityParticleInitializer<>(-3, 3, 90, 240));
		ParticleSystem.addParticleInitializer(new RotationParticleInitializer<>(0, 360));
		ParticleSystem.addParticleInitializer(new ExpireParticleInitializer<>(timeDown*.9f, timeDown*1.1f));
		ParticleSystem.addParticleInitializer(new ScaleParticleInitializer<>(0.1f, 2f));
		// Each particle turns 720 degrees over its 25 s life on top of its random start angle.
		ParticleSystem.addParticleModifier(new RotationParticleModifier<>(0, timeDown, 0, 720));
		ParticleSystem.addParticleModifier(new AlphaParticleModifier<>(timeDown-0.5f, timeDown, 1, 0));

		scene.attachChild(ParticleSystem);
		// The first (snowflake) system also creates its shadow system.
		if(pTexture!=mParticleTextureRegion2){
			// Stores the snowflake system in the field, then recurses once for the shadow; that
			// second call takes the else branch, so the recursion stops there.
			this.ParticleSystem = ParticleSystem;
			CreateParticleSystem(scene, mParticleTextureRegion2, ParticleSystem2);
		}else{
			// The shadow system, attached after the snowflakes and so drawn over them.
			ParticleSystem2=ParticleSystem;
		}
	}

}

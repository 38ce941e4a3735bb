// AndEngine stand-in: records the assets placed in it.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	private final ArrayList<String> mTextureAtlasSources = new ArrayList<>();

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}

	public List<String> getTextureAtlasSources() {
		return mTextureAtlasSources;
	}

	void addTextureAtlasSource(String pAssetPath) {
		mTextureAtlasSources.add(pAssetPath);
	}

	public void clearTextureAtlasSources() {
		mTextureAtlasSources.clear();
	}

	/**
	 * Empty here, unlike AndEngine, which hands the atlas to its TextureManager for loading.
	 */
	public void load() {
	}
}

// AndEngine stand-in.
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;

import android.content.Context;

import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		try {
			// Ignores pTextureX and pTextureY, unlike AndEngine, which places the region at those
			// atlas coordinates.
			ITextureRegion region = TextureRegionFactory.extractFromTexture(new AssetBitmapTexture(null, pContext.getAssets(), sAssetBasePath + pAssetPath, null));
			pBitmapTextureAtlas.addTextureAtlasSource(pAssetPath);
			return region;
		} catch (IOException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}
}

// Stand-in for AndEngine's TexturePackLoader: reads a TexturePacker XML for AndEngine, a <texture
// file=".."> holding <textureregion id x y width height> lines, from the assets.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class TexturePackLoader {

	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		mAssetBasePath = pAssetBasePath;
	}

	/** Throws where the XML or its image is missing, or the XML is broken. */
	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws IOException {
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			final Element texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			pAssetManager.open(mAssetBasePath + texture.getAttribute("file")).close();
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			final NodeList regions = texture.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				final Element region = (Element) regions.item(i);
				// Each region keeps only its width and height, while AndEngine's regions also hold
				// x and y.
				library.put(Integer.parseInt(region.getAttribute("id")), new TexturePackerTextureRegion(
						Float.parseFloat(region.getAttribute("width")), Float.parseFloat(region.getAttribute("height"))));
			}
			return new TexturePack(new Texture(), library);
		} catch (final ParserConfigurationException | SAXException | NumberFormatException e) {
			throw new IOException("Broken texture pack: " + mAssetBasePath + pAssetPath, e);
		}
	}
}

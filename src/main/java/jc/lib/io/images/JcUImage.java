/*
 * Copies an image into a new raster, so edits to either image leave the other unchanged.
 */
package jc.lib.io.images;

import java.awt.image.BufferedImage;

public class JcUImage {
	public static BufferedImage deepCopy(BufferedImage pImage) {
		return new BufferedImage(pImage.getColorModel(), pImage.copyData(null), pImage.isAlphaPremultiplied(), null);
	}
}

package jc.lib.io.images;

import java.awt.image.BufferedImage;

/** Shares the pixels of the image it wraps. */
public class JcSerializableImage extends BufferedImage {
	public JcSerializableImage(BufferedImage pImage) {
		super(pImage.getColorModel(), pImage.getRaster(), pImage.isAlphaPremultiplied(), null);
	}
}

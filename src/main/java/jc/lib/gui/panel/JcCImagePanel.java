/*
 * Paints a stored image at the top-left corner inside the panel's border. It draws either at
 * natural size or, in ZOOM mode, scaled to fit the free area while keeping the aspect ratio.
 */
package jc.lib.gui.panel;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import jc.lib.io.images.JcSerializableImage;

public class JcCImagePanel extends JPanel {
	public enum FitImageMode {
		ZOOM
	}

	/**
	 * paintComponent reads this once into a local, so a concurrent setImage cannot swap the image
	 * in the middle of a paint.
	 */
	private volatile JcSerializableImage	mImage;
	private FitImageMode					mFitImageMode;

	public void setFitImageMode(FitImageMode pFitImageMode) {
		mFitImageMode = pFitImageMode;
	}

	public void setImage(BufferedImage pImage) {
		// The image is wrapped, not copied, so later pixel changes to pImage show on the next
		// repaint.
		mImage = pImage == null ? null : new JcSerializableImage(pImage);
		repaint();
	}
	public JcSerializableImage getImage() {
		return mImage;
	}

	@Override
	protected void paintComponent(Graphics pGraphics) {
		super.paintComponent(pGraphics);
		final JcSerializableImage image = mImage;
		if (image == null) return;
		final Insets i = getInsets();
		final int w = getWidth() - i.left - i.right;
		final int h = getHeight() - i.top - i.bottom;
		// ZOOM takes the smaller ratio: a 200x100 image in a 100x100 area gives f = min(0.5, 1.0)
		// = 0.5 and is drawn 100x50. Any other mode, including null, draws at scale 1.
		final double f = mFitImageMode == FitImageMode.ZOOM ? Math.min((double) w / image.getWidth(), (double) h / image.getHeight()) : 1;
		pGraphics.drawImage(image, i.left, i.top, (int) (image.getWidth() * f), (int) (image.getHeight() * f), null);
	}
}

/*
 * Converts an AWT color to hue, saturation and brightness floats, and reads brightness from index
 * 2 of that array.
 */
package jc.lib.gui.colors;

import java.awt.Color;

public class JcUColor {
	public static float[] getHSB(Color pColor) {
		return Color.RGBtoHSB(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), null);
	}
	public static float getBrightness(Color pColor) {
		return getHSB(pColor)[2];
	}
}

/*
 * Opens an image chosen in a file panel, shifts each pixel's brightness around a chosen value by a
 * chosen scale, shows the result and can save it. Each file selection and each move of the Value
 * or Scale bar starts a new daemon thread running processImage_. A run stores itself in
 * mWorkingThread and stops at its next row once a newer run replaces it. The original image stays
 * in mOriginalImage, and each run works on a deep copy, so every adjustment starts from the
 * unmodified pixels. The selected file is restored at startup and stored again on dispose.
 */
package jc.io.file.images.colors.recolorizer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import jc.lib.Jc;
import jc.lib.gui.colors.JcUColor;
import jc.lib.gui.controls.button.JcCButton_Safe;
import jc.lib.gui.layouts.gridbag.JcUGridBagConstraints;
import jc.lib.gui.layouts.gridbag.impl.JcGridBag2ColumnTable;
import jc.lib.gui.panel.JcCImagePanel;
import jc.lib.gui.panel.fileselection.JcCFileSelectionPanel;
import jc.lib.gui.util.JcUGui;
import jc.lib.gui.window.frame.JcGSavingFrame;
import jc.lib.io.files.smallupdater.JcSmallUpdateChecker;
import jc.lib.io.images.JcSerializableImage;
import jc.lib.io.images.JcUImage;
import jc.lib.lang.JcUFile;
import jc.lib.lang.app.JcAppInfo;
import jc.lib.lang.app.JcEAppReleaseState;
import jc.lib.lang.app.JcUApp;
import jc.lib.lang.thread.JcUThread;
import jc.lib.math.statistics.JcStatistics;

@JcAppInfo(
		aTitle = "JC Picture Recolorer",
		bVMjr = 0,
		cVMnr = 1,
		dVSec = 3,
		eVState = JcEAppReleaseState.PRE_ALPHA,
		fRelYr = 2024,
		gRelMth = 10,
		hRelDy = 31
		)
public class JcPictureRecolorer extends JcGSavingFrame {
	private static final long serialVersionUID = -1826019396072247548L;

	public static void main(String ... pArgs) {
		JcUGui.setSystemLookAndFeel();
		JcUApp.init();
		JcSmallUpdateChecker.checkForUpdate();

		// On the event thread, as Swing needs.
		SwingUtilities.invokeLater(() -> {
			JcPictureRecolorer pr = new JcPictureRecolorer();
			pr.setVisible(true);
		});
	}
	/**
	 * Gathers the hue, saturation and brightness of every pixel into three JcStatistics objects
	 * and prints each one after its channel letter.
	 */
	static void testHSB(BufferedImage pImage) {
		JcStatistics h = new JcStatistics();
		JcStatistics s = new JcStatistics();
		JcStatistics b = new JcStatistics();
		for (int y = 0; y < pImage.getHeight(); y++) {
			for (int x = 0; x < pImage.getWidth(); x++) {
				int rgb = pImage.getRGB(x, y);
				Color c = new Color(rgb);
				float[] hsb  = JcUColor.getHSB(c);
				h.addSample(hsb[0]);
				s.addSample(hsb[1]);
				b.addSample(hsb[2]);
			}
		}
		System.out.println("H\t"+h);
		System.out.println("S\t"+s);
		System.out.println("B\t"+b);
	}

	private final JcCFileSelectionPanel gPanImageFile = new JcCFileSelectionPanel();
	/**
	 * The bar can reach only 254, because the extent of 1 is subtracted from the maximum of 255.
	 * processImage_ divides by 255, so the default of 10 gives about 0.039.
	 */
	private final JScrollBar			gPanValue	 = new JScrollBar(JScrollBar.HORIZONTAL, 10, 1, 0, 255);
	/**
	 * The bar reads 0 to 999, which processImage_ divides by 100 to get 0 to 9.99; the default of
	 * 100 gives 1.0.
	 */
	private final JScrollBar			gPanScale	 = new JScrollBar(JScrollBar.HORIZONTAL, 100, 1, 0, 1000);
	private final JcCButton_Safe			gBtnSave	  = new JcCButton_Safe("Save image", e -> saveImage());
	private final JcCImagePanel			gPanImage	 = new JcCImagePanel();

	private BufferedImage mOriginalImage;

	public JcPictureRecolorer() {
		setBackground(Color.BLACK);
		gPanValue.addAdjustmentListener(e -> processImage());
		gPanScale.addAdjustmentListener(e -> processImage());

		gPanImageFile.setTitle(null);
		gPanImageFile.EVENT_FILE_SELECTED.addListener((e)-> setImage(gPanImageFile.getFile()));

		setLayout_border();
		{
			JPanel top = new JPanel();
			final JcGridBag2ColumnTable l = JcUGridBagConstraints.create2ColumnTable(top).defaults();
			l.addLine("File:", gPanImageFile);
			l.addLine("Value:", gPanValue);
			l.addLine("Scale:", gPanScale);
			l.addLine("Actions:", gBtnSave);
			addNorth(top);
		}
		{
			gPanImage.setFitImageMode(JcCImagePanel.FitImageMode.ZOOM);
			gPanImage.setBorder(new TitledBorder("pic"));
			addCenter(gPanImage);
		}
		// Settings are loaded before setImage, so the file kept from the last session is read and
		// shown at startup.
		load();
		setImage(gPanImageFile.getFile());
	}

	@Override
	public void dispose() {
		// Settings are stored before the frame is torn down.
		save();
		super.dispose();
	}

	private void save() {
		getSettings().save(this, gPanImageFile);
	}

	private void load() {
		getSettings().load(this, gPanImageFile,"");
	}

	private void setImage(File pFile) {
		try {
			// A missing file gives a null image, which processImage_ shows as an empty panel;
			// ImageIO.read also returns null when no reader fits the format.
			final BufferedImage image = ((pFile == null) || (!pFile .exists())) ? null : ImageIO.read(pFile);
			setImage(image);
			processImage();
		} catch (IOException e) {
			e.printStackTrace();
			// On a read error the view is cleared through the null-file path before the error
			// dialog appears.
			setImage((File) null);
			JOptionPane.showMessageDialog(this, e, pFile.getName(), JOptionPane.ERROR_MESSAGE);
		}
	}
	private void setImage(BufferedImage pImage) {
		mOriginalImage = pImage;
		repaint();
	}

	private void processImage() {
		JcUThread.startDaemonThread("image processor", ()-> processImage_());
	}
	private volatile Thread mWorkingThread;
	private void processImage_() {
		// Claiming mWorkingThread first makes any older run quit at its next row check.
		mWorkingThread = Thread.currentThread();
		gPanImage.setImage(mOriginalImage);	 
		if (mOriginalImage == null) return;
		BufferedImage processedImage = JcUImage.deepCopy(mOriginalImage);  // create a deep copy of the image so we can process it

		final float value = gPanValue.getValue()/255f; // get the value from the scroll bar
		final float scale = gPanScale.getValue()/100f;  // get the scale value from the scroll bar
		// The title is updated through the event thread, since this code runs on the worker.
		SwingUtilities.invokeLater( ()-> setTitle("JC Picture Recolorer: value="+value+", scale="+scale) );

		for (int y = 0; y < processedImage.getHeight(); y++) {  // iterate through every pixel in the image
			if (mWorkingThread != Thread.currentThread()) return; // a newer processing run has started
			for (int x = 0; x < processedImage.getWidth(); x++) {
				final int col = processedImage.getRGB(x, y);  // get the pixel color at this location
				final Color c = new Color(col);  // convert the color integer to a Color object
				final float[] hsb = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(),null);
				// b is the brightness JcUColor reports, and d is its distance from the chosen
				// value.
				final float b = JcUColor.getBrightness(c);
				final float d = b - value;
				final int newColor;
				// A pixel turns black only when its distance exceeds scale and Jc.getTrue()
				// returns false; otherwise the else branch runs.
				if(Math.abs(d)>scale && !Jc.getTrue()) newColor = Color.BLACK.getRGB();
				else {
					// Not black
					float n = d*scale;
					// The distance is multiplied by scale, added back to value and clamped to
					// 0..1. With value 0.039 and scale 2.0, a pixel at brightness 0.5 has d 0.461,
					// n 0.922 and nb 0.961. At scale 0 every pixel takes brightness value. Hue and
					// saturation are kept from hsb.
					final float nb = Float.max(0, Float.min(1, value + n) );
					newColor = Color.HSBtoRGB(hsb[0], hsb[1], nb);
				}

			processedImage.setRGB(x, y, newColor);
			}
		}
		
		// A run that was replaced returns earlier, so only the latest run puts its copy in the
		// panel.
		gPanImage.setImage(processedImage);
		repaint();
	}
	private void saveImage() throws IOException {
		final File originalFile = gPanImageFile.getFile();
		final String ext = JcUFile.getFileExtension(originalFile);
		// The suffix goes after the full name, so cat.png is written as cat.png_amped.png in the
		// same folder, in the format named by its extension.
		final File newFile = new File(originalFile.getParentFile(), originalFile.getName()+"_amped."+ext);
		System.out.println("New file: "+newFile.getAbsolutePath());
		// The saved image is whatever the panel holds now, which is still the original while a run
		// is in progress.
		JcSerializableImage image = gPanImage.getImage();
		ImageIO.write(image, ext, newFile);
	}
}

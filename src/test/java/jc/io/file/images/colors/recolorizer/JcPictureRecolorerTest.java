/*
 * Tests the picture recolorer frame end to end, using a one-pixel PNG whose red channel is 128.
 * Private fields are read by reflection, and standard output is captured for assertions.
 * Preferences go to a temp directory so saved file choices stay out of the user's real ones.
 * Asynchronous results are polled through waitFor, while Swing actions run via invokeAndWait or
 * invokeLater.
 */
package jc.io.file.images.colors.recolorizer;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.*;

import org.junit.*;

import jc.lib.gui.panel.JcCImagePanel;
import jc.lib.gui.panel.fileselection.JcCFileSelectionPanel;

public class JcPictureRecolorerTest {
	private static File mFile;
	private static final ByteArrayOutputStream mOut = new ByteArrayOutputStream();

	@BeforeClass
	public static void setUp() throws Exception {
		System.setProperty("java.util.prefs.userRoot", Files.createTempDirectory("prefs").toString());
		// Output is captured for the whole class, so later assertions also search text printed by
		// earlier tests.
		System.setOut(new PrintStream(mOut, true));
		mFile = new File("target/a.png");
		BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		// 0x800000 sets red to 128 and green and blue to 0, which is the red value the tests wait
		// for.
		image.setRGB(0, 0, 0x800000);
		ImageIO.write(image, "png", mFile);
	}

	static <T> T get(JcPictureRecolorer pFrame, String pField) throws Exception {
		Field f = JcPictureRecolorer.class.getDeclaredField(pField);
		f.setAccessible(true);
		return (T) f.get(pFrame);
	}
	static void waitFor(BooleanSupplier pCondition) throws InterruptedException {
		// Polls up to 200 times at 50 ms, about ten seconds, then asserts once more so that a
		// timeout fails the test.
		for (int i = 0; i < 200 && !pCondition.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(pCondition.getAsBoolean());
	}
	static int red(BufferedImage pImage) {
		// -1 marks a missing image, so waits keep polling instead of throwing.
		return pImage == null ? -1 : new Color(pImage.getRGB(0, 0)).getRed();
	}
	/** Picks the file as a user does: path, then Enter. */
	static JcPictureRecolorer open(File pFile) throws Exception {
		JcPictureRecolorer pr = new JcPictureRecolorer();
		JcCFileSelectionPanel panel = get(pr, "gPanImageFile");
		panel.setFile(pFile);
		// Component 0 is the text field. Posting its action on the event thread fires the
		// file-selected listeners, just as pressing Enter does.
		SwingUtilities.invokeAndWait(((JTextField) panel.getComponent(0))::postActionEvent);
		JcCImagePanel image = get(pr, "gPanImage");
		// Waits until the image has loaded and the title reports scale 1.0.
		waitFor(() -> red(image.getImage()) == 128 && pr.getTitle().endsWith("scale=1.0"));
		return pr;
	}

	@Test
	public void startShowsRowsAndUpdateAnswer() throws Exception {
		System.setProperty("jc.updateUrl", new File("stubs/update-server.properties").toURI().toString());
		JcPictureRecolorer.main();
		// Flushes pending event-thread work, so the frames created by main exist before the
		// search.
		SwingUtilities.invokeAndWait(() -> {});
		waitFor(() -> mOut.toString().contains("0.1.3 is up to date"));
		JFrame f = (JFrame) Arrays.stream(Frame.getFrames()).filter(Frame::isVisible).findFirst().get();
		String labels = "";
		// Joins the label texts of the content pane's first child to check the row order.
		for (Component c : ((Container) f.getContentPane().getComponent(0)).getComponents()) if (c instanceof JLabel) labels += ((JLabel) c).getText();
		assertEquals("File:Value:Scale:Actions:", labels);
		f.dispose();
	}

	@Test
	public void openRecolorAndSave() throws Exception {
		JcPictureRecolorer pr = open(mFile);
		((JScrollBar) get(pr, "gPanScale")).setValue(40);
		JcCImagePanel image = get(pr, "gPanImage");
		// The displayed image and the title update asynchronously, so both the pixel and the title
		// are polled.
		waitFor(() -> red(image.getImage()) == 57 && pr.getTitle().endsWith("value=0.039215688, scale=0.4"));
		SwingUtilities.invokeAndWait(((JButton) get(pr, "gBtnSave"))::doClick);
		// The saved file's name is the source path followed by _amped.png.
		assertEquals(57, red(ImageIO.read(new File(mFile + "_amped.png"))));
	}

	@Test
	public void saveWithoutFileShowsError() throws Exception {
		JcPictureRecolorer pr = new JcPictureRecolorer();
		((JcCFileSelectionPanel) get(pr, "gPanImageFile")).setFile(new File(""));
		// Uses invokeLater rather than invokeAndWait, because the modal error dialog would block
		// the click until it is closed.
		SwingUtilities.invokeLater(((JButton) get(pr, "gBtnSave"))::doClick);
		KeyboardFocusManager m = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		waitFor(() -> m.getActiveWindow() instanceof JDialog);
		m.getActiveWindow().dispose();
		// Closing the error dialog must leave the frame open.
		assertTrue(pr.isDisplayable());
	}

	@Test
	public void remembersPickedFile() throws Exception {
		open(mFile).dispose();
		JcPictureRecolorer pr = new JcPictureRecolorer();
		// A new frame loads the stored file and its image from preferences.
		assertEquals(mFile, ((JcCFileSelectionPanel) get(pr, "gPanImageFile")).getFile());
		assertNotNull(get(pr, "mOriginalImage"));
	}

	@Test
	public void testHSBPrintsStatistics() throws Exception {
		JcPictureRecolorer.testHSB(ImageIO.read(mFile));
		// The only pixel has brightness 128/255 ≈ 0.5019608, so one sample is both its minimum and
		// maximum.
		assertTrue(mOut.toString().contains("B\tcount=1\tmin=0.5019608"));
	}
}

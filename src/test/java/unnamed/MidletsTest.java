/*
 * Boots each midlet in a headless emulator and drives it with display and key events, checking
 * that its game canvas counts frames, holds still while paused, resumes, and that destroyApp ends
 * the loop thread and clears the midlet's reference. Helpers launch the emulator and poll
 * conditions under a five-second limit.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;

import app.MainMidlet;
import app.main.GameMidlet;

public class MidletsTest
{
	static MIDlet start(String name)
	{
		System.setProperty("java.awt.headless", "true");
		// Runs the emulator headless with an in-memory record store, then reads back from the
		// bridge the midlet it launched.
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", name });
		return MIDletBridge.getCurrentMIDlet();
	}
	
	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		long deadline = System.currentTimeMillis() + 5000;
		while(!condition.getAsBoolean())
		{
			// Fails once 5000 ms pass without the condition holding; checks every 10 ms.
			assertTrue(System.currentTimeMillis() < deadline);
			Thread.sleep(10);
		}
	}
	
	@Test
	public void mainMidletStartsPausesAndEndsGame() throws Exception
	{
		MainMidlet m = (MainMidlet) start("app.MainMidlet");
		Display d = Display.getDisplay(m);
		waitFor(() -> d.getCurrent() == m.splash);
		// Pauses and resumes while the splash is still showing, before the key press that starts
		// the game.
		m.pauseApp();
		m.startApp();
		MIDletBridge.getMIDletAccess(m).getDisplayAccess().keyPressed(Canvas.KEY_NUM5);
		waitFor(() -> m.game != null && d.getCurrent() == m.game);
		GameCanvas game = m.game;
		waitFor(() -> game.frame > 0);
		assertEquals(Thread.MAX_PRIORITY, game.thread.getPriority());
		m.pauseApp();
		// The first sleep lets a frame already under way finish before the count is sampled, so
		// the later equality check sees a settled value.
		Thread.sleep(100);
		int held = game.frame;
		Thread.sleep(200);
		assertEquals(held, game.frame);
		m.startApp();
		waitFor(() -> game.frame > held);
		m.destroyApp(true);
		// The loop thread must already have ended when destroyApp returns.
		assertFalse(game.thread.isAlive());
		assertNull(m.game);
	}
	
	@Test
	public void gameMidletMenuStartsDrawsAndEndsGame() throws Exception
	{
		GameMidlet m = (GameMidlet) start("app.main.GameMidlet");
		Display d = Display.getDisplay(m);
		waitFor(() -> d.getCurrent() == m.menuScreen);
		MIDletBridge.getMIDletAccess(m).getDisplayAccess().commandAction(List.SELECT_COMMAND, m.menuScreen);
		waitFor(() -> m.gameCanvas != null && d.getCurrent() == m.gameCanvas);
		GameCanvas game = m.gameCanvas;
		waitFor(() -> game.frame > 0);
		assertEquals(Thread.NORM_PRIORITY, game.thread.getPriority());
		BufferedImage screen = (BufferedImage) ((J2SEMutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage()).getImage();
		Supplier<int[]> pixels = () -> screen.getRGB(0, 0, screen.getWidth(), screen.getHeight(), null, 0, screen.getWidth());
		int[] shown = pixels.get();
		// Waits for the display image to change, proving frames reach the screen and not only the
		// counter.
		waitFor(() -> !Arrays.equals(shown, pixels.get()));
		m.destroyApp(true);
		assertFalse(game.thread.isAlive());
		assertNull(m.gameCanvas);
	}
}

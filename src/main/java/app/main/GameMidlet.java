/*
 * Runs the game's MIDlet lifecycle: the constructor shows a menu screen, and startGame swaps the
 * display to a new GameCanvas and runs it on its own thread. The pause, resume and destroy
 * callbacks reach the canvas only once a game has started.
 */
package app.main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.GameCanvas;
import unnamed.MenuScreen;

public class GameMidlet extends MIDlet
{
	public static final int[] tokens = { 5, 46, 49 };
	
	public static final int[] checksums = { 0x254c, 0x3f4b, 0x132f };
	
	public GameCanvas gameCanvas;
	
	public MenuScreen menuScreen;
	
	public GameMidlet()
	{
		// The menu is set current in the constructor, so startApp does nothing until a game
		// exists.
		showMenu();
	}
	
	public void showMenu()
	{
		menuScreen = new MenuScreen(this, true);
		Display.getDisplay(this).setCurrent(menuScreen);
	}
	
	public void startGame()
	{
		gameCanvas = new GameCanvas(this);
		Display.getDisplay(this).setCurrent(gameCanvas);
		// The canvas runs on a separate thread so that startGame returns to the caller.
		Thread thread = new Thread(gameCanvas);
		thread.setPriority(Thread.NORM_PRIORITY);
		thread.start();
	}
	
	@Override
	public void startApp() throws MIDletStateChangeException
	{
		if(gameCanvas != null)
		{
			gameCanvas.resumeGame();
		}
	}
	
	@Override
	public void pauseApp()
	{
		if(gameCanvas != null)
		{
			gameCanvas.pauseGame();
		}
	}
	
	@Override
	public void destroyApp(boolean unconditional) throws MIDletStateChangeException
	{
		if(gameCanvas != null)
		{
			gameCanvas.stopGame();
			gameCanvas.cleanup();
		}
		// Clearing the reference makes later lifecycle callbacks skip the canvas.
		gameCanvas = null;
	}
}

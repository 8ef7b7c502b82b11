/*
 * Paints the whole screen black and hands control to the midlet's startGame when any key is
 * pressed.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import app.MainMidlet;

public class SplashScreen extends Canvas
{
	private MainMidlet midlet;
	
	public SplashScreen(MainMidlet midlet, boolean flag)
	{
		this.midlet = midlet;
	}
	
	// Blank placeholder: no splash art ships.
	protected void paint(Graphics g)
	{
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
	}
	
	/**
	 * Any key code starts the game.
	 */
	protected void keyPressed(int keyCode)
	{
		midlet.startGame();
	}
}

/*
 * Runs a frame loop on whatever thread calls run(), clearing the screen to black and drawing a
 * rising frame counter about every 50 ms until stopped or interrupted. The volatile flags let
 * other threads pause, resume or stop it; stopGame must come before cleanup, whose join otherwise
 * waits indefinitely.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class GameCanvas extends javax.microedition.lcdui.game.GameCanvas implements Runnable
{
	volatile boolean paused;
	
	volatile boolean stopped;
	
	volatile int frame;
	
	volatile Thread thread;
	
	public GameCanvas(MIDlet midlet)
	{
		super(false);
	}
	
	public void run()
	{
		// Recorded so cleanup can join this loop's thread.
		thread = Thread.currentThread();
		Graphics g = getGraphics();
		while(!stopped)
		{
			if(!paused)
			{
				frame++;
				g.setColor(0);
				g.fillRect(0, 0, getWidth(), getHeight());
				g.setColor(0xffffff);
				g.drawString("Frame " + frame, 0, 0, Graphics.TOP | Graphics.LEFT);
				flushGraphics();
			}
			try
			{
				Thread.sleep(50);
			}
			catch(InterruptedException e)
			{
				return;
			}
		}
	}
	
	public void pauseGame()
	{
		paused = true;
	}
	
	public void resumeGame()
	{
		paused = false;
	}
	
	public void stopGame()
	{
		stopped = true;
	}
	
	public void cleanup()
	{
		try
		{
			if(thread != null)
			{
				thread.join();
			}
		}
		catch(InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}

/*
 * Shows an implicit list with a single Start entry; choosing it asks the midlet to start the game.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import app.main.GameMidlet;

public class MenuScreen extends List implements CommandListener
{
	private GameMidlet midlet;
	
	public MenuScreen(GameMidlet midlet, boolean flag)
	{
		super("Menu", IMPLICIT);
		this.midlet = midlet;
		append("Start", null);
		setCommandListener(this);
	}
	
	public void commandAction(Command c, Displayable d)
	{
		// An implicit list reports a selection as SELECT_COMMAND, so other commands are ignored.
		if(c == SELECT_COMMAND)
		{
			midlet.startGame();
		}
	}
}

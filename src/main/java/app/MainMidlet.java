/*
 * Drives a game's lifecycle on the platform: the constructor shows a full-screen splash, and
 * startGame then swaps in the game canvas and runs it on its own top-priority thread. The start,
 * pause and destroy callbacks forward to the game only once it exists.
 */
package app;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.SplashScreen;

public class MainMidlet extends MIDlet {
    
    public static final int[] codes = {5,46,49};
    public static final int[] sums = {9548, 16203, 4911};
    public SplashScreen splash;
    public unnamed.GameCanvas game;
    
    public MainMidlet() {
        initSplash();
    }
    
    public void initSplash () {
        splash = new SplashScreen(this,true);
        splash.setFullScreenMode(true);
        Display.getDisplay(this).setCurrent(splash);
    }
    
    public void startGame () {
        game = new unnamed.GameCanvas(this);
        Display.getDisplay(this).setCurrent(game);
        // The canvas itself is the thread's Runnable, so its loop runs apart from the lifecycle
        // callbacks.
        Thread t = new Thread(game);
        t.setPriority(Thread.MAX_PRIORITY);
        t.start();
    }
    public void startApp() throws MIDletStateChangeException {
        // startApp also runs at first launch, while only the splash exists.
        if (game != null) {
            game.resumeGame();
        }
    }
    
    public void pauseApp() {
        // the game does not exist yet while the splash screen is shown
        if (game != null) {
            game.pauseGame();
        }
    }
    
    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        if (game != null) {
            game.stopGame();
            game.cleanup();
        }
        // Cleared so a later startApp cannot resume a stopped game.
        game = null;
    }
    
}

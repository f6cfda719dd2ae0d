import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Runs RR in headless MicroEmulator and presses its keys as a player does.
public class Phone {
	public static RR first;

	// the game as the emulator starts it, once a run
	public static synchronized RR launch() {
		if (first == null) {
			// The in-memory record store keeps saves out of files.
			Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory", "RR"});
			first = (RR) MIDletBridge.getCurrentMIDlet();
		}
		return first;
	}

	// a start with no save, the splash passed, the clock stopped (tests run its tasks)
	public static RR start() {
		// Wipes the save, so the game starts fresh.
		launch().deleteAll();
		return restart();
	}

	// a second start on the same record store: loads the save
	public static RR restart() {
		RR rr = new RR();
		rr.startApp();
		MenuScreen menu = (MenuScreen) screen(rr);
		// The clock and save tasks then run only when a test calls them.
		menu.clockTimer.cancel();
		menu.tickTimer.cancel();
		// FIRE passes the splash.
		press(rr, Canvas.FIRE);
		return rr;
	}

	// the screen shown once the display has done what it was asked (setCurrent is queued)
	public static Canvas screen(RR rr) {
		CountDownLatch done = new CountDownLatch(1);
		// callSerially runs after queued display work, so getCurrent sees the last setCurrent.
		Display.getDisplay(rr).callSerially(done::countDown);
		try {
			done.await(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		return (Canvas) Display.getDisplay(rr).getCurrent();
	}

	public static void key(RR rr, int code) {
		Canvas c = screen(rr);
		try {
			// getMethod finds only public methods, so each screen must declare keyPressed public.
			c.getClass().getMethod("keyPressed", int.class).invoke(c, code);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void press(RR rr, int action) {
		key(rr, screen(rr).getKeyCode(action));
	}

	// on each screen: the cursor to the place from the left, then FIRE
	public static void go(RR rr, int... places) {
		for (int p : places) {
			// Six LEFT presses reach place 0 from any place.
			for (int i = 0; i < 6; i++) {
				press(rr, Canvas.LEFT);
			}
			for (int i = 0; i < p; i++) {
				press(rr, Canvas.RIGHT);
			}
			press(rr, Canvas.FIRE);
		}
	}

	public static void paint(RR rr) {
		Canvas c = screen(rr);
		try {
			c.getClass().getMethod("paint", javax.microedition.lcdui.Graphics.class)
					.invoke(c, Image.createImage(128, 128).getGraphics());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}

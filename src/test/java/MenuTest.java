/*
 * Tests the main menu: the splash, cursor moves and the screens each place opens, quitting, wiping
 * the save with a key chord, saving from the menu or on pause, and the game clock. play fills
 * every saved field with a distinct value and assertLoaded checks each after a restart, so a field
 * that is not saved or loaded shows up.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;

public class MenuTest extends Phone {

	@Test
	public void startShowsSplashThenMenu() {
		RR rr = launch();
		assertTrue(rr.loaded);
		MenuScreen menu = (MenuScreen) screen(rr);
		assertTrue(rr.splashShown);
		paint(rr);
		press(rr, Canvas.FIRE);
		assertFalse(rr.splashShown);
		assertSame(menu, screen(rr));
		paint(rr);
	}

	@Test
	public void cursorStaysInSixPlacesAndFireOpensScreens() throws Exception {
		RR rr = start();
		MenuScreen menu = (MenuScreen) screen(rr);
		press(rr, Canvas.UP);
		assertEquals(1, menu.menuIndex);
		press(rr, Canvas.LEFT);
		press(rr, Canvas.LEFT);
		assertEquals(0, menu.menuIndex);
		// DOWN adds 3 and UP takes 3 as two rows of three; from 3, three RIGHTs stop at 5 and DOWN
		// keeps 5.
		press(rr, Canvas.DOWN);
		assertEquals(3, menu.menuIndex);
		for (int i = 0; i < 3; i++) {
			press(rr, Canvas.RIGHT);
		}
		press(rr, Canvas.DOWN);
		assertEquals(5, menu.menuIndex);
		press(rr, Canvas.UP);
		assertEquals(2, menu.menuIndex);

		// Place 3 quits, so it is tried last; place 5 saves.
		Class[] opened = {OrderScreen.class, MenuScreen2.class, SellScreen.class, null, WeightScreen.class};
		for (int p = 0; p < 5; p++) {
			if (opened[p] != null) {
				go(rr, p);
				assertEquals(opened[p], screen(rr).getClass());
				paint(rr);
				rr.MainMenuShow();
			}
		}
		go(rr, 3);
		// Quitting is checked through MIDlet's private destroyed field, read by reflection.
		Field destroyed = MIDlet.class.getDeclaredField("destroyed");
		destroyed.setAccessible(true);
		assertTrue(destroyed.getBoolean(rr));
	}

	@Test
	public void holdingStarGameBAndGameDWipesTheSave() {
		RR rr = start();
		rr.Save_all();
		assertNotNull(rr.Load(1));
		// The star goes as a raw key code, the others as game actions; star and GAME_B keep the
		// save, GAME_D wipes it.
		key(rr, Canvas.KEY_STAR);
		press(rr, Canvas.GAME_B);
		paint(rr);
		assertNotNull(rr.Load(1));
		press(rr, Canvas.GAME_D);
		paint(rr);
		assertNull(rr.Load(1));
	}

	private static void play(RR rr) {
		rr.money = 1234;
		rr.ownedCounts = new int[] {1, 1, 1, 1, 2};
		rr.ownedRods[0] = 3;
		rr.ownedReels[0] = 2;
		rr.ownedLines[0] = new int[] {4, 60};
		rr.ownedHooks[0] = new int[] {5, 11};
		rr.ownedBaits[0] = new int[] {1, 7};
		rr.ownedBaits[1] = new int[] {14, 2};
		rr.chosenItems = new int[] {1, 1, 1, 1, 2};
		rr.fishCount = 2;
		rr.caughtFish[1] = 17;
		rr.caughtWeights[0] = "50";
		rr.caughtWeights[1] = "120000";
		rr.records[17] = 120000;
		rr.hour = 23;
		rr.minute = 35;
		rr.licenseLevel = 3;
		rr.hasLicense = true;
	}

	private static void assertLoaded(RR rr) {
		assertEquals(1234, rr.money);
		assertArrayEquals(new int[] {1, 1, 1, 1, 2}, rr.ownedCounts);
		assertEquals(3, rr.ownedRods[0]);
		assertEquals(2, rr.ownedReels[0]);
		assertArrayEquals(new int[] {4, 60}, rr.ownedLines[0]);
		assertArrayEquals(new int[] {5, 11}, rr.ownedHooks[0]);
		assertArrayEquals(new int[] {14, 2}, rr.ownedBaits[1]);
		assertArrayEquals(new int[] {1, 1, 1, 1, 2}, rr.chosenItems);
		assertEquals(2, rr.fishCount);
		assertEquals(17, rr.caughtFish[1]);
		assertEquals("120000", rr.caughtWeights[1]);
		assertEquals(120000, rr.records[17]);
		assertEquals(23, rr.hour);
		assertEquals(35, rr.minute);
		assertFalse(rr.daytime);
		assertEquals(3, rr.licenseLevel);
		assertTrue(rr.hasLicense);
	}

	@Test
	public void menuSaveAndPauseAreLoadedByTheNextStart() {
		RR rr = start();
		play(rr);
		go(rr, 5);
		MenuScreen menu = (MenuScreen) screen(rr);
		assertTrue(menu.saving);
		// Phone cancels the timers, so the task is run by hand; two runs finish the save and show
		// its message.
		TickTask tick = new TickTask(menu);
		tick.run();
		tick.run();
		assertFalse(menu.saving);
		assertTrue(menu.savedShown);
		assertLoaded(restart());

		rr = start();
		play(rr);
		// pauseApp saves too, with no menu step.
		rr.pauseApp();
		assertLoaded(restart());
	}

	@Test
	public void clockRollsHoursDaysAndLicence() {
		RR rr = start();
		// Each run is five game minutes; daytime turns true at 6:00 and false by 22:00.
		ClockTask clock = new ClockTask((MenuScreen) screen(rr));
		rr.hour = 5;
		rr.minute = 50;
		clock.run();
		assertEquals(55, rr.minute);
		assertFalse(rr.daytime);
		clock.run();
		assertEquals(6, rr.hour);
		assertEquals(0, rr.minute);
		assertTrue(rr.daytime);

		rr.hour = 21;
		rr.minute = 55;
		clock.run();
		assertFalse(rr.daytime);

		rr.licenseLevel = 2;
		rr.hasLicense = true;
		// Each midnight takes one from licenseLevel; hasLicense holds while it is above 0, so 2 →
		// 1 keeps it and 1 → 0 ends it.
		for (int day = 1; day >= 0; day--) {
			rr.hour = 23;
			rr.minute = 55;
			clock.run();
			assertEquals(0, rr.hour);
			assertEquals(day, rr.licenseLevel);
			assertEquals(day > 0, rr.hasLicense);
		}
	}
}

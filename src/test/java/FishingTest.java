/*
 * Tests the fishing canvas end to end: rig buys and chooses tackle through the shop and bag, then
 * the tests cast with FIRE, call tick directly to bring bites on and read the canvas and RR
 * fields. A fixed Random seed makes each bite, weight and strike repeat from run to run.
 */
import static org.junit.Assert.*;

import java.util.Random;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class FishingTest extends Phone {

	// buys rod 20, reel 5, the line, hooks 6 (always strike) and the bait, chooses them in the bag, goes to spot 0
	private static FishingCanvas rig(RR rr, int line, int bait) {
		rr.money = 100000;
		go(rr, 2, 0);
		int[] items = {20, 5, line, 6, bait};
		for (int c = 0; c < 5; c++) {
			// items[c] − 1 presses at place 0 step to the wanted item before places 4 and 3.
			for (int i = 1; i < items[c]; i++) {
				go(rr, 0);
			}
			go(rr, 4, 3);
		}
		go(rr, 5, 4, 0);
		for (int c = 0; c < 5; c++) {
			go(rr, 4, 3);
		}
		go(rr, 5, 1, 0);
		FishingCanvas pond = (FishingCanvas) screen(rr);
		pond.random = new Random(7);
		return pond;
	}

	private static void bite(FishingCanvas pond) {
		// The 100000 cap keeps a bait nothing takes from hanging the test.
		for (int i = 0; i < 100000 && pond.state == 1; i++) {
			pond.tick();
		}
		assertEquals(2, pond.state);
	}

	@Test
	public void castBiteStrikeAndReelLandTheFish() {
		RR rr = start();
		FishingCanvas pond = rig(rr, 8, 1);
		paint(rr);
		press(rr, Canvas.FIRE);
		// One bait out of 20 is spent by the cast.
		assertEquals(19, rr.ownedBaits[0][1]);
		bite(pond);
		assertEquals("клюёт!", pond.message);
		int fish = pond.fish;
		int weight = pond.weight;
		press(rr, Canvas.FIRE);
		assertEquals(3, pond.state);
		assertEquals(50, pond.distance);
		paint(rr);
		// Ten ticks between presses take tension down by up to 100, so it never builds across
		// presses; ten presses must cover 50 m.
		for (int i = 0; i < 10 && pond.state == 3; i++) {
			press(rr, Canvas.FIRE);
			for (int t = 0; t < 10; t++) {
				pond.tick();
			}
		}
		assertEquals(0, pond.state);
		assertEquals(1, rr.fishCount);
		assertEquals(fish, rr.caughtFish[0]);
		assertEquals(Integer.toString(weight), rr.caughtWeights[0]);
		assertEquals(weight, rr.records[fish]);
		assertEquals(rr.fishNames[fish] + " " + rr.gr_to_kg(weight), pond.message);
		// Landing a fish keeps all eight hooks.
		assertEquals(8, rr.ownedHooks[0][1]);
		paint(rr);
	}

	@Test
	public void castNeedsTackleBaitAndRoomAndSpendsNothingWithout() {
		RR rr = start();
		go(rr, 1, 0);
		press(rr, Canvas.FIRE);
		FishingCanvas pond = (FishingCanvas) screen(rr);
		assertEquals("нет снастей", pond.message);
		assertEquals(0, pond.state);

		rr = start();
		pond = rig(rr, 1, 9);
		// Each cast then DOWN spends one of bait 9's ten and no hook.
		for (int cast = 0; cast < 10; cast++) {
			press(rr, Canvas.FIRE);
			press(rr, Canvas.DOWN);
		}
		assertEquals(0, rr.ownedBaits[0][1]);
		press(rr, Canvas.FIRE);
		assertEquals("нет наживки", pond.message);
		assertEquals(0, pond.state);
		assertEquals(8, rr.ownedHooks[0][1]);

		rr.ownedBaits[0][1] = 1;
		rr.fishCount = 50;
		// A full keepnet refuses the cast before bait is spent.
		press(rr, Canvas.FIRE);
		assertEquals("садок полон", pond.message);
		assertEquals(1, rr.ownedBaits[0][1]);
	}

	@Test
	public void fishOverTheLineBreaksItAndTakesAHook() {
		RR rr = start();
		FishingCanvas pond = rig(rr, 1, 5);
		for (int cast = 0; cast < 20 && pond.state != 3; cast++) {
			press(rr, Canvas.FIRE);
			bite(pond);
			if (pond.weight > 2000) {
				press(rr, Canvas.FIRE);
			} else {
				press(rr, Canvas.DOWN);
			}
		}
		press(rr, Canvas.FIRE);
		assertEquals("обрыв лески", pond.message);
		assertEquals(0, pond.state);
		// The break costs one of eight hooks and lands nothing.
		assertEquals(7, rr.ownedHooks[0][1]);
		assertEquals(0, rr.fishCount);
	}

	@Test
	public void biteLeftAloneGoes() {
		RR rr = start();
		FishingCanvas pond = rig(rr, 8, 1);
		press(rr, Canvas.FIRE);
		bite(pond);
		// Twenty ticks reach the biteTicks limit.
		for (int t = 0; t < 20; t++) {
			pond.tick();
		}
		assertEquals(0, pond.state);
		assertEquals("сход", pond.message);
	}

	@Test
	public void somBitesOnlyWithTheLicence() {
		RR rr = start();
		// At night with bait 10 and this seed, nothing bites in 3000 ticks without the licence,
		// and the first bite with it is fish 17.
		rr.daytime = false;
		FishingCanvas pond = rig(rr, 8, 10);
		press(rr, Canvas.FIRE);
		for (int i = 0; i < 3000; i++) {
			pond.tick();
		}
		assertEquals(1, pond.state);
		rr.hasLicense = true;
		bite(pond);
		assertEquals(17, pond.fish);
	}

	@Test
	public void downTakesTheLineOutThenLeaves() {
		RR rr = start();
		FishingCanvas pond = rig(rr, 8, 1);
		press(rr, Canvas.FIRE);
		assertTrue(pond.state != 0);
		press(rr, Canvas.DOWN);
		assertEquals(0, pond.state);
		// The first DOWN only pulls the line out and keeps this screen.
		assertSame(pond, screen(rr));
		press(rr, Canvas.DOWN);
		assertEquals(MenuScreen.class, screen(rr).getClass());
	}
}

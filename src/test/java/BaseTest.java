/*
 * Tests the base screens the way a player does, through Phone's go and press: buying in the shop,
 * choosing in the bag, appraising and selling the catch, the records pages and making bait from
 * small fish. Each test starts from an empty save and checks RR's fields after each step.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class BaseTest extends Phone {

	// a full keepnet of karas of one weight
	private static void full(RR rr, String weight) {
		// 50 is the keepnet limit at which casting is refused.
		rr.fishCount = 50;
		for (int i = 0; i < 50; i++) {
			rr.caughtFish[i] = 0;
			rr.caughtWeights[i] = weight;
		}
	}

	@Test
	public void shopBuysWhatMoneyCoversAndTheLicence() {
		RR rr = start();
		go(rr, 2, 0);
		ShopScreen shop = (ShopScreen) screen(rr);
		go(rr, 0, 4);
		assertTrue(shop.check);
		assertEquals(20, rr.money);
		assertEquals(1, rr.ownedCounts[0]);
		assertEquals(2, rr.ownedRods[0]);
		paint(rr);

		// A second buy the money cannot cover sets fundsCheck and changes nothing.
		go(rr, 4);
		assertTrue(shop.fundsCheck);
		assertFalse(shop.check);
		assertEquals(20, rr.money);
		assertEquals(1, rr.ownedCounts[0]);
		paint(rr);

		go(rr, 3, 3, 4);
		assertEquals(1, rr.ownedCounts[2]);
		assertArrayEquals(new int[] {1, 100}, rr.ownedLines[0]);
		assertEquals(15, rr.money);

		// Exactly 3000 buys the licence at level 5 and leaves 0.
		rr.money = 3000;
		go(rr, 3, 3, 3, 4);
		assertTrue(rr.hasLicense);
		assertEquals(5, rr.licenseLevel);
		assertEquals(0, rr.money);
		paint(rr);
		go(rr, 5);
		assertEquals(SellScreen.class, screen(rr).getClass());
	}

	@Test
	public void bagMarksTheChosenItem() {
		RR rr = start();
		go(rr, 2, 0, 4, 0, 4, 5, 4, 0);
		OrderScreen bag = (OrderScreen) screen(rr);
		go(rr, 0, 4);
		assertEquals(1, bag.itemIndex);
		// The chosen slot holds the 1-based owned index, 2 here; the other slots stay 0.
		assertEquals(2, rr.chosenItems[0]);
		assertEquals(0, rr.chosenItems[1]);
		paint(rr);
		go(rr, 3, 3, 3, 3, 3);
		paint(rr);
		go(rr, 5);
		assertEquals(MenuScreen.class, screen(rr).getClass());
	}

	@Test
	public void baseAppraisesTheFirstTrophyAndSellsTheCatch() {
		RR rr = start();
		full(rr, "100");
		rr.caughtFish[1] = 2;
		rr.caughtWeights[1] = "85";
		// The lone 2000 g fish is the trophy; selling it pays 200 and the last entry, "100" at
		// index 49, moves into its slot, so order is not kept.
		rr.caughtWeights[48] = "2000";
		go(rr, 2);
		SellScreen base = (SellScreen) screen(rr);
		go(rr, 1);
		assertTrue(base.singleSale);
		assertArrayEquals(new int[] {0, 2000, 200}, base.sellItem);
		assertEquals(250, rr.money);
		assertEquals(49, rr.fishCount);
		assertEquals("100", rr.caughtWeights[48]);
		paint(rr);

		press(rr, Canvas.FIRE);
		// A second appraisal finds no trophy and pays nothing.
		go(rr, 1);
		assertTrue(base.fishCheckDone);
		assertEquals(250, rr.money);

		press(rr, Canvas.FIRE);
		// The 49 fish left sell for 4 in all; fishCount drops to 0 only after FIRE.
		go(rr, 2);
		assertTrue(base.sold);
		assertEquals(254, rr.money);
		paint(rr);
		press(rr, Canvas.FIRE);
		assertEquals(0, rr.fishCount);

		// Selling an empty keepnet still shows sold but pays nothing.
		go(rr, 2);
		assertTrue(base.sold);
		assertEquals(254, rr.money);
		paint(rr);
	}

	@Test
	public void recordsAreKeptAndPagesReturnToTheBase() {
		RR rr = start();
		// Records survive Save_all and a restart on the same store.
		rr.records[17] = 150000;
		rr.Save_all();
		rr = restart();
		assertEquals(150000, rr.records[17]);
		go(rr, 2, 3);
		StatsScreen records = (StatsScreen) screen(rr);
		for (int page = 0; page < 4; page++) {
			assertEquals(page, records.page);
			paint(rr);
			press(rr, Canvas.FIRE);
		}
		assertEquals(SellScreen.class, screen(rr).getClass());
	}

	@Test
	public void smallFishBecomesLiveBaitStackedInTheBag() {
		RR rr = start();
		full(rr, "100");
		// Only fish under 100 g make bait: 60 and 99 do, the 100 g fish left do not.
		rr.caughtWeights[0] = "60";
		rr.caughtWeights[1] = "99";
		go(rr, 4);
		WeightScreen net = (WeightScreen) screen(rr);
		for (int made = 1; made <= 2; made++) {
			paint(rr);
			assertTrue(net.canMakeBait);
			go(rr, 2);
			assertTrue(net.baitMade);
			assertEquals(1, rr.ownedCounts[4]);
			// Both baits stack as id 14 in one slot, so the bait slot count stays 1.
			assertArrayEquals(new int[] {14, made}, rr.ownedBaits[0]);
			assertEquals(50 - made, rr.fishCount);
			press(rr, Canvas.FIRE);
		}
		paint(rr);
		assertFalse(net.canMakeBait);
		go(rr, 2);
		assertEquals(48, rr.fishCount);
		assertEquals(MenuScreen.class, screen(rr).getClass());
	}
}

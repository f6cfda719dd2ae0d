/*
 * Full-screen sell menu: LEFT and RIGHT move a cursor over five options, and FIRE calls
 * game.shop_show, sells one fish, sells the whole catch, calls game.Score_show or calls
 * game.MainMenuShow. It reads and changes the catch and money held on the RR instance (fishCount,
 * caughtFish, caughtWeights, fishTable, money). The flags sold, singleSale and fishCheckDone
 * choose which message panel paint draws, and the next key press clears them. A thread started by
 * the first show call repaints every 100 ms, which redraws the clock built from game.hour and
 * game.minute.
 */
import com.hellomoto.fullscreen.FullCn;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// картинка выбора операции
public final class SellScreen extends FullCn implements Runnable {
	/**
	 * Created and started by the first show call.
	 */
	public Thread thread;
	/**
	 * Selected option, 0 to 4; values 0 to 3 index cursorX and cursorY, while 4 uses its own
	 * highlight image at a fixed spot.
	 */
	public int functionSwitch = 0;

	private RR game;
	/**
	 * Cursor positions for options 0 to 3, relative to game.offsetX and game.offsetY.
	 */
	public int cursorX[] = new int[] { 0, 35, 70, 70 };
	public int cursorY[] = new int[] { 44, 44, 44, 79 };
	public boolean firstEntry = true;
	/**
	 * Set by totalSum; while true, paint shows the sale result, and the next key only clears it
	 * and empties the catch.
	 */
	public boolean sold = false;
	/**
	 * Horizontal centre for message text; anchor 17 is HCENTER with TOP.
	 */
	public int x = 64;
	public boolean singleSale = false;
	public boolean fishCheckDone = false;
	/**
	 * Set when FIRE sells one fish, so the following FIRE only clears it and sells nothing; any
	 * other key also clears it.
	 */
	public boolean functionSwitchOn = false;
	/**
	 * Scratch buffer holding the decimal digits of the hour, then the minute, while paint draws
	 * the clock.
	 */
	public StringBuffer temp = new StringBuffer();
	/**
	 * Total catch weight in grams from totalSum; money grows by sum / 1000.
	 */
	public int sum;
	/**
	 * Last single sale: fish type index, weight in grams, price in dollars.
	 */
	public int sellItem[] = { 0, 0, 0 };

	public SellScreen(RR game1) {
		game = game1;
		setFullScreenMode(true);
	}

	public final void show() {
		// Stops a second repaint thread from starting when the screen is shown again.
		if (firstEntry) {
			thread = new Thread(this);
			thread.start();
			firstEntry = false;
		}
	}

	public final void run() {
		// Loops for the rest of the program; an interrupt is swallowed and the loop goes on.
		while (true) {
			repaint();
			try {
				Thread.sleep(100L);
			} catch (InterruptedException interruptedexception) {
			}
		}
	}

	public final void paint(Graphics g) {
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
		g.drawImage(game.baseImages[0], game.offsetX,
				game.offsetY, 0);
		if (!sold) {
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			g.drawImage(game.baseImages[0], game.offsetX,
					game.offsetY, 0);
			// Option 4 uses a different highlight image at a fixed position instead of the cursor
			// tables.
			if (functionSwitch == 4) {
				g
						.drawImage(game.baseImages[2],
								game.offsetX + 113,
								game.offsetY + 119, 0);
			} else {
				g
						.drawImage(game.baseImages[1], cursorX[functionSwitch]
										+ game.offsetX, cursorY[functionSwitch]
										+ game.offsetY, 0);
			}
			g.setColor(167, 199, 100);
			g.drawString(Integer.toString(game.money) + "$",
					game.offsetX + 25,
					game.offsetY + 1, 20);
		} else

		{
			g.setColor(255, 255, 255);
			g.fillRect(game.offsetX,
					game.offsetY + 26, 128, 70);
			g.setColor(0, 0, 0);
			// fishCount still holds the pre-sale count here, because totalSum leaves it and the
			// next key press zeroes it.
			if (game.fishCount != 0) {
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				g.drawString("Вы продали рыбу", x
						+ game.offsetX, game.offsetY
						+ 40, 17);
				// Integer division matches totalSum, so 2500 g shows as 2 $ and adds 2 to money.
				g.drawString("за " + String.valueOf(sum / 1000) + " $", x
						+ game.offsetX,
						game.offsetY + 55, 17);
			} else {
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				g.drawString("Увас нет рыбы", x + game.offsetX,
						game.offsetY + 50, 17);
			}
		}
		// Drawn after the sold panel, so this panel and the one below cover it when their flags
		// are set.
		if (singleSale) {

			g.setColor(255, 255, 255);
			g.fillRect(game.offsetX,
					game.offsetY + 26, 128, 70);
			g.setColor(0, 0, 0);

			g.drawString("Ваш " + game.fishNames[sellItem[0]] + " "
					+ game.gr_to_kg(sellItem[1]), x
					+ game.offsetX,
					game.offsetY + 40, 17);
			g.drawString("оценен на " + Integer.toString(sellItem[2]) + "$",
					x + game.offsetX,
					game.offsetY + 60, 17);

		}

		if (fishCheckDone) {
			g.setColor(255, 255, 255);
			g.fillRect(game.offsetX,
					game.offsetY + 26, 128, 70);
			g.setColor(0, 0, 0);
			g.drawString("Оценка завершена", x + game.offsetX,
					game.offsetY + 50, 17);

		}
		g.setColor(0, 0, 0);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
		// Clears the up to two digits left from the last use; each digit d is drawn as
		// waterImages[d + 7]. Example: hour 14 gives "14", drawing waterImages[8] then
		// waterImages[11].
		temp.delete(0, 2);
		temp.append(Integer.toString(game.hour));
		if (game.hour > 9) {
			g
					.drawImage(game.waterImages[Integer.parseInt(String
							.valueOf(temp.charAt(0))) + 7],
							game.offsetX + 27,
							game.offsetY + 114, 0);
			g.drawImage(game.waterImages[Integer.parseInt(String
					.valueOf(temp.charAt(1))) + 7],
					game.offsetX + 33, game.offsetY
					+ 114, 0);

		} else {

			// One-digit hour: waterImages[7] (digit 0) is drawn as a leading zero, so hour 7 shows
			// waterImages[7] then waterImages[14].
			g.drawImage(game.waterImages[7], game.offsetX + 27,
					game.offsetY + 114, 0);
			g.drawImage(game.waterImages[Integer.parseInt(String
					.valueOf(temp.charAt(0))) + 7],
					game.offsetX + 33, game.offsetY
					+ 114, 0);

		}

		// Image drawn between the hour and minute digits.
		g.drawImage(game.waterImages[6], game.offsetX + 39,
				game.offsetY + 114, 0);
		temp.delete(0, 2);
		temp.append(Integer.toString(game.minute));

		// Minutes use the same two-digit layout as the hour, shifted right.
		if (game.minute > 9) {

			g.drawImage(game.waterImages[Integer.parseInt(String
					.valueOf(temp.charAt(0))) + 7],
					game.offsetX + 41, game.offsetY
					+ 114, 0);
			g.drawImage(game.waterImages[Integer.parseInt(String
					.valueOf(temp.charAt(1))) + 7],
					game.offsetX + 47, game.offsetY
					+ 114, 0);
		} else {
			g.drawImage(game.waterImages[7], game.offsetX + 41,
					game.offsetY + 114, 0);

			g.drawImage(game.waterImages[Integer.parseInt(String
					.valueOf(temp.charAt(0))) + 7],
					game.offsetX + 47, game.offsetY
					+ 114, 0);
		}

	}

	// sells the first caught fish heavier than its type's minimum weight
	private void sellOneFish() {
		int potential = 0;
		int i = 0;
		// Scans the catch in order; the price is weight / fishTable[type][1] * fishTable[type][2],
		// dividing first, so 1250 g with 100 and 3 gives 12 * 3 = 36.
		for (i = 0; i < game.fishCount; i++) {
			if (Integer.parseInt(game.caughtWeights[i]) > game.fishTable[game.caughtFish[i]] [0]) {
				sellItem[0] = game.caughtFish[i];
				sellItem[1] = Integer.parseInt(game.caughtWeights[i]);
				potential = potential
						+ Integer.parseInt(game.caughtWeights[i])
						/ game.fishTable[game.caughtFish[i]][1]
						* game.fishTable[game.caughtFish[i]][2];
				sellItem[2] = potential;
				// Shifts every later entry down one slot to remove the sold fish, then the count
				// drops by one.
				while (i < game.fishCount - 1) {
					game.caughtWeights[i] = game.caughtWeights[i + 1];
					game.caughtFish[i] = game.caughtFish[i + 1];
					i++;
				}
				game.fishCount--;
				singleSale = true;
				break;
			} else if (i == game.fishCount - 1) {
				// Reached the last fish without a match, so the check-finished panel is shown
				// instead of a sale.
				fishCheckDone = true;
			}
		}
		// An empty catch skips the loop, so the flag is set here instead.
		if (game.fishCount == 0 && !singleSale) {
			fishCheckDone = true;
		}

		// potential is still 0 when nothing sold, leaving money unchanged.
		game.money = game.money + potential;
		repaint();
	}

	/**
	 * Adds up the raw weights of every caught fish, ignoring fishTable, and pays sum / 1000
	 * dollars; sold is set even with no fish, so paint shows the no-fish message.
	 */
	private void totalSum() {
		int i = 0;

		sum = 0;
		if (game.fishCount != 0) {
			for (i = 0; i < game.fishCount; i++) {
				sum = sum + Integer.parseInt(game.caughtWeights[i]);
			}
			game.money = game.money + sum / 1000;
		}
		sold = true;
	}

	public final void keyPressed(int keyCode) {
		int i;
		// Any key dismisses the single-sale panel before the key is handled.
		if (singleSale) {
			singleSale = false;
		}
		i = getGameAction(keyCode);
		if (!sold) {

			if (fishCheckDone) {
				fishCheckDone = false;
			}
			if (i != Canvas.FIRE) {
				functionSwitchOn = false;
			}
			switch (i) {
			// getGameAction returns 0 for a key with no game action, so such keys go to
			// game.Score_show.
			case 0:
				game.Score_show();
				break;
			case Canvas.LEFT:
				if (functionSwitch > 0) {
					functionSwitch--;
				}

				break;

			case Canvas.RIGHT:
				// Caps the cursor at option 4.
				if (functionSwitch < 4) {
					functionSwitch++;
				}

				break;

			case Canvas.FIRE:
				if (!functionSwitchOn ) {
					switch (functionSwitch) {
					case 0:
						game.shop_show();

						break;

					case 1:
						functionSwitchOn = true;
						sellOneFish();
						break;

					case 2:
						totalSum();
						break;

					case 3:
						game.Score_show();
						break;

					case 4:
						game.MainMenuShow();
						break;
					}
				} else {
					functionSwitchOn = false;

				}
				break;
			}
		} else {
			// While the sale result is up, any key only closes it and empties the catch; totalSum
			// has already paid for it.
			sold = false;
			game.fishCount=0;

		}
		repaint();
	}
}

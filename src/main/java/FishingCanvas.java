/*
 * Runs the fishing screen as a state machine over state: a background loop calls tick every 100 ms
 * and repaints, while FIRE moves it on through cast, strike and reel, and DOWN pulls the line out
 * or leaves. tick and keyPressed are both synchronized on the canvas, so a tick and a key never
 * change the fields at once. Every step reads the player's tackle, keepnet, records and clock from
 * game, and some steps write back to them. begin must run on each entry: it clears the last cast
 * and starts the loop once.
 */
import com.hellomoto.fullscreen.FullCn;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// рыбалка: заброс, поклёвка, подсечка, вываживание
public final class FishingCanvas extends FullCn implements Runnable {
	/**
	 * Made once, from begin; its loop never ends, so the same thread keeps ticking on later
	 * entries.
	 */
	public Thread thread;
	public boolean firstEntry = true;

	private RR game;
	public Random random = new Random();
	public int state = 0; // 0 - леска вытащена, 1 - заброшена, 2 - клюёт, 3 - вываживание
	/**
	 * fish is a row of game's fish tables, weight is in grams as given to gr_to_kg, and distance
	 * is what reel still has to pull.
	 */
	public int fish = 0;
	public int weight = 0;
	public int distance = 0;
	public int tension = 0; // больше 100 - обрыв
	/**
	 * Counts ticks since the bite; at 20, about two seconds of the 100 ms loop, the fish goes.
	 */
	public int biteTicks = 0;
	public String message = "";

	public FishingCanvas(RR game1) {
		game = game1;
		setFullScreenMode(true);
	}

	public final void begin() {
		lose("");
		if (firstEntry) {
			thread = new Thread(this);
			thread.start();
			firstEntry = false;
		}
	}

	/**
	 * An interrupted sleep is ignored, so interrupting cannot end the loop.
	 */
	public final void run() {
		while (true) {
			tick();
			repaint();
			try {
				Thread.sleep(100L);
			} catch (InterruptedException interruptedexception) {
			}
		}
	}

	// выбранные в сумке леска {id, длина}, крючки {id, шт} и наживка {id, шт}
	private int[] line() {
		// chosenItems holds 1-based owned indices, with 0 for none, so these run only once cast
		// has seen all five set; they return the owned arrays themselves, so the decrements below
		// change the player's stock.
		return game.ownedLines[game.chosenItems[2] - 1];
	}

	private int[] hooks() {
		return game.ownedHooks[game.chosenItems[3] - 1];
	}

	private int[] bait() {
		return game.ownedBaits[game.chosenItems[4] - 1];
	}

	public final synchronized void tick() {
		switch (state) {
		case 1:
			fish = random.nextInt(18);
			// Fish 13 and 17 can bite only with hasLicense.
			if ((fish != 13 && fish != 17) || game.hasLicense) {
				// fishStats column bait id + 1 is this fish's liking for the bait; fishTable
				// column 3 by day or 4 by night is its activity.
				int like = Integer.parseInt(game.fishStats[fish][bait()[0] + 1]);
				int activity = game.fishTable[fish][game.daytime ? 3 : 4];
				// Chance per tick is like × activity / 100000: like 50 and activity 20 give 1000
				// in 100000, one tick in a hundred on average.
				if (random.nextInt(100000) < like * activity) {
					int min = Integer.parseInt(game.fishStats[fish][0]);
					// Uniform between column 0 and column 1, both ends included.
					weight = min + random.nextInt(Integer.parseInt(game.fishStats[fish][1]) - min + 1);
					biteTicks = 0;
					state = 2;
					message = "клюёт!";
				}
			}
			break;
		case 2:
			biteTicks++;
			if (biteTicks >= 20) {
				lose("сход");
			}
			break;
		case 3:
			// Falls 10 a tick, floored at 0, so waiting between reel presses eases the line.
			tension = tension > 10 ? tension - 10 : 0;
			break;
		}
	}

	private void lose(String text) {
		state = 0;
		tension = 0;
		message = text;
	}

	private void cast() {
		// Slot order is rod, reel, line, hooks, bait, as the getters and strike read it.
		for (int c = 0; c < 5; c++) {
			if (game.chosenItems[c] == 0) {
				message = "нет снастей";
				return;
			}
		}
		if (hooks()[1] == 0) {
			message = "нет крючков";
		} else if (bait()[1] == 0) {
			message = "нет наживки";
		} else if (game.fishCount >= 50) {
			message = "садок полон";
		} else {
			// Bait is spent at the cast and not given back if the line comes out or the fish goes.
			bait()[1]--;
			state = 1;
			message = "";
		}
	}

	private void strike() {
		// Hook column 2 is the percent chance to hook; a fish over the rod's column 1 always goes.
		if (random.nextInt(100) < Integer.parseInt(game.hookTable[hooks()[0]][2])
				&& weight <= Integer.parseInt(game.rodTable[game.ownedRods[game.chosenItems[0] - 1]][1])) {
			state = 3;
			distance = line()[1];
			message = "";
		} else {
			lose("сход");
		}
	}

	private void reel() {
		// рыба легче половины прочности лески её не натягивает, тяжелее лески - сразу рвёт
		int strength = Integer.parseInt(game.lineTable[line()[0]][0]);
		// rise is ceil(weight × 200 / strength) − 100. Strength 2000: weight 1500 gives 150, rise
		// 50; weight 1000 gives 100, rise 0; weight 2001 gives 201, rise 101, a break on the first
		// press.
		int rise = (weight * 200 + strength - 1) / strength - 100;
		if (rise > 0) {
			tension += rise;
		}
		if (tension > 100) {
			// Only a break costs a hook.
			hooks()[1]--;
			lose("обрыв лески");
			return;
		}
		// Each press pulls 3 + 2 × the reel's column 1 metres.
		distance -= 3 + 2 * Integer.parseInt(game.reelTable[game.ownedReels[game.chosenItems[1] - 1]][1]);
		if (distance <= 0) {
			game.caughtFish[game.fishCount] = fish;
			game.caughtWeights[game.fishCount] = Integer.toString(weight);
			game.fishCount++;
			if (weight > game.records[fish]) {
				game.records[fish] = weight;
			}
			lose(game.fishNames[fish] + " " + game.gr_to_kg(weight));
		}
	}

	public final void paint(Graphics g) {
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
		// The night image for a spot sits 3 after its day image.
		g.drawImage(game.waterImages[game.spot + (game.daytime ? 0 : 3)], game.offsetX,
				game.offsetY, 0);
		g.drawImage(game.gaugeImages[0], game.offsetX, game.offsetY, 0);
		g.setColor(255, 0, 0);
		g.fillRect(game.offsetX + 14, game.offsetY + 8, tension, 6);
		// reel resets tension once it passes 100, so 1 + tension / 21 picks images 1 to 5, e.g. 63
		// gives 4.
		g.drawImage(game.gaugeImages[1 + tension / 21], game.offsetX + 92,
				game.offsetY + 40, 0);
		g.drawImage(game.gaugeImages[6], game.offsetX, game.offsetY + 87, 0);
		g.setColor(255, 255, 255);
		if (game.chosenItems[4] != 0) {
			g.drawImage(game.baitSprites[bait()[0] - 1], game.offsetX + 4,
					game.offsetY + 92, 0);
			// Anchor 20 is TOP|LEFT; 17 below is TOP|HCENTER, centring text on x 64.
			g.drawString(Integer.toString(bait()[1]), game.offsetX + 21,
					game.offsetY + 95, 20);
		}
		if (state == 3) {
			g.drawString(distance + " м", game.offsetX + 64,
					game.offsetY + 45, 17);
		}
		g.drawString(message, game.offsetX + 64, game.offsetY + 30, 17);
	}

	public final synchronized void keyPressed(int keyCode) {
		switch (getGameAction(keyCode)) {
		case Canvas.FIRE:
			switch (state) {
			case 0:
				cast();
				break;
			case 2:
				strike();
				break;
			case 3:
				reel();
				break;
			}
			break;

		case Canvas.DOWN:
			// FIRE in state 1 does nothing; DOWN then pulls the line out.
			if (state != 0) {
				lose("");
			} else {
				game.MainMenuShow();
			}
			break;
		}
		// Repaints after any key so a message shows without waiting for the loop.
		repaint();
	}
}

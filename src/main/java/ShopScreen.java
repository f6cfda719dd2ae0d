/*
 * Full-screen shop: LEFT and RIGHT move a highlight over six bottom controls, and FIRE on them
 * steps the item forward or back, changes the goods group, buys, or leaves through game.base_show.
 * paint draws the group name, money and the selected row of that group's table on the RR instance,
 * with a fixed license offer for group 5. buy checks the price against game.money, records the
 * item in the group's owned array at ownedCounts[group] and deducts the price. A one-shot flag set
 * by buy makes the next paint show "bought" or "not enough $" once.
 */
import com.hellomoto.fullscreen.FullCn;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ShopScreen extends FullCn {
	private RR game;

	public ShopScreen(RR game1) {
		game = game1;
		setFullScreenMode(true);
	}

	/**
	 * Set by buy and cleared inside paint, so the message shows on one repaint only; buy sets
	 * exactly one of the two per call.
	 */
	public boolean check = false;
	public boolean fundsCheck =false;

	/**
	 * Highlighted control: 0 next item, 1 previous item, 2 previous group, 3 next group, 4 buy, 5
	 * exit.
	 */
	public int functionSwitch = 0;
	/**
	 * Goods group 0 to 5, indexing rodTable, reelTable, lineTable, hookTable and baitTable in that
	 * order; 5 is the license, which has no table and no rows to step through.
	 */
	public int groupNom = 0;
	/**
	 * Row in the group's table, from 1 to shopSizes[group]; the buttons never reach row 0, and
	 * changing group resets it to 1.
	 */
	public int itemNom = 1;
	/**
	 * Centre column for item text (anchor 17, HCENTER with TOP); ry to ry2 are the description
	 * rows and ry3 the message row inside the lower panel.
	 */
	public int x = 64;
	public int ry = 30;
	public int ry1 = 45;
	public int ry2 = 60;
	public int ry3 = 90;

	public final void paint(Graphics g) {
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.setColor(0,0,0);
		g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.drawImage(game.iconImages[0], game.offsetX,
				game.offsetY, 0);
		g.setColor(132, 150, 84);
		g.fillRect(game.offsetX,
				game.offsetY, 128, 128);

		g.setColor(255, 255, 255);

		// Upper panel holds the description rows, lower panel the purchase message at ry3.
		g.fillRoundRect(game.offsetX + 2,
				game.offsetY + 18, 123, 62, 3, 3);

		g.fillRoundRect(game.offsetX + 2,
				game.offsetY + 83, 123, 23, 3, 3);

		// Unselected icons for controls 0 to 4; the switch below draws the highlighted version
		// over the selected one.
		g.drawImage(game.iconImages[0], game.offsetX + 2,
				game.offsetY + 110, 0);

		g.drawImage(game.iconImages[6], game.offsetX + 20,
				game.offsetY + 110, 0);

		g.drawImage(game.iconImages[7], game.offsetX + 37,
				game.offsetY + 110, 0);

		g.drawImage(game.iconImages[8], game.offsetX + 55,
				game.offsetY + 110, 0);

		g.drawImage(game.iconImages[9], game.offsetX + 74,
				game.offsetY + 110, 0);

		g.setColor(0, 205, 0);

		// Exit label drawn in green; option 5 redraws it in blue to mark it selected.
		g.drawString("выход", 95 + game.offsetX, 110
				+ game.offsetY, 20);
//icons
		switch (functionSwitch) {
		case 0:
			g.drawImage(game.iconImages[2], game.offsetX + 5,
					game.offsetY + 113, 0);
			break;
		case 1:
			g.drawImage(game.iconImages[3], game.offsetX + 22,
					game.offsetY + 115, 0);
			break;
		case 2:
			g.drawImage(game.iconImages[4], game.offsetX + 40,
					game.offsetY + 113, 0);
			break;
		case 3:
			g.drawImage(game.iconImages[1], game.offsetX + 58,
					game.offsetY + 113, 0);
			break;
		case 4:
			g.drawImage(game.iconImages[5], game.offsetX + 76,
					game.offsetY + 112, 0);
			break;
		case 5:
			g.setColor(0, 0, 250);
			g.drawString("выход", 95 + game.offsetX, 110
					+ game.offsetY, 20);
			break;
		}
//head
		g.setColor(0,0,0);
		g.drawString(game.categoryNames[groupNom], game.offsetX + 5,
				game.offsetY + 5, 20);

		// Anchor 24 is TOP with RIGHT, so money is right-aligned at x 123.
		g.drawString(Integer.toString(game.money) + "$",
				game.offsetX + 123,
				game.offsetY + 5, 24);
	//description
		switch (groupNom) {
		case 0:
			g.drawString(game.rodTable[itemNom][0], game.offsetX + x,
				game.offsetY + ry, 17);
			g.drawString("до " + game.gr_to_kg(Integer.parseInt(game.rodTable[itemNom][1])),
				game.offsetX + x,
				game.offsetY + ry1, 17);
			g.drawString("цена: " + game.rodTable[itemNom][2] + "$",
				game.offsetX + x,
				game.offsetY + ry2, 17);
			break;
		case 1:
			g.drawString(game.reelTable[itemNom][0], game.offsetX + x,
				game.offsetY + ry, 17);
			g.drawString("подшипников " + game.reelTable[itemNom][1],
				game.offsetX + x,
				game.offsetY + ry1, 17);
			g.drawString("цена: " + game.reelTable[itemNom][2] + "$",
				game.offsetX + x,
				game.offsetY + ry2, 17);
			break;

		case 2:
			g.drawString("до " + game.gr_to_kg(Integer.parseInt(game.lineTable[itemNom][0]))
				, game.offsetX + x,
				game.offsetY + ry, 17);
			g.drawString("длина: " + game.lineTable[itemNom][2] + "м",
				game.offsetX + x,
				game.offsetY + ry1, 17);
			g.drawString("цена: " + game.lineTable[itemNom][1] + "$",
				game.offsetX + x,
				game.offsetY + ry2, 17);
			break;
		case 3:
			g.drawString(game.hookTable [itemNom][0], game.offsetX + x,
				game.offsetY + ry, 17);
			g.drawString("цена: " + game.hookTable [itemNom][1] + "$",
				game.offsetX + x,
				game.offsetY + ry1, 17);
			g.drawString("шт : " + game.hookTable [itemNom][3],
				game.offsetX + x,
				game.offsetY + ry2, 17);
			break;
		case 4:
			g.drawString(game.baitTable [itemNom][0], game.offsetX + x,
				game.offsetY + ry, 17);
			g.drawString("цена: " + game.baitTable [itemNom][2] + "$",
				game.offsetX + x,
				game.offsetY + ry1, 17);
			g.drawString("шт : " + game.baitTable [itemNom][1],
				game.offsetX + x,
				game.offsetY + ry2, 17);
			break;
		// License text is fixed; its price 3000 and 5 days must match case 5 of buy.
		case 5:
			g.drawString("Лицензия-амур,сом", game.offsetX + x,
				game.offsetY + ry, 17);
			g.drawString("цена: " + 3000 + " $",
				game.offsetX + x,
				game.offsetY + ry1, 17);
			g.drawString("дн : 5",
				game.offsetX + x,
				game.offsetY + ry2, 17);
			break;
		}
		if (check) {
			g.drawString("куплено", game.offsetX + x,
					game.offsetY + ry3, 17);
			check = false;
		}
		if (fundsCheck) {
			g.drawString("не хватает $", game.offsetX + x,
					game.offsetY + ry3, 17);
			fundsCheck = false;
		}
	}

	/**
	 * A price equal to money is accepted: with 500 $ and a 500 $ rod, the rod is bought and money
	 * becomes 0.
	 */
	private void buy() {
		switch (groupNom) {
		case 0:
			if (Integer.parseInt(game.rodTable[itemNom][2]) <= game.money) {
				// Appends at the group's next free slot; ownedCounts[groupNom] is then the number
				// owned in that group.
				game.ownedRods[game.ownedCounts[groupNom]] = itemNom;
				game.ownedCounts[groupNom]++;
				game.money = game.money
						- Integer.parseInt(game.rodTable[itemNom][2]);

				check = true;
			} else {
				fundsCheck = true;
			}
			break;
		case 1:
			if (Integer.parseInt(game.reelTable[itemNom][2]) <= game.money) {
				game.ownedReels[game.ownedCounts[groupNom]] = itemNom;
				game.ownedCounts[groupNom]++;
				game.money = game.money
						- Integer.parseInt(game.reelTable[itemNom][2]);

				check = true;
			} else {
				fundsCheck = true;
			}
			break;
		case 2:
			if (Integer.parseInt(game.lineTable[itemNom][1]) <= game.money) {
				// Lines, hooks and baits store a pair: the item row plus its length or count
				// copied from the table.
				game.ownedLines[game.ownedCounts[groupNom]][0] = itemNom;
				game.ownedLines[game.ownedCounts[groupNom]][1] = Integer.parseInt(game.lineTable[itemNom][2]) ;
				game.ownedCounts[groupNom]++;
				game.money = game.money
						- Integer.parseInt(game.lineTable[itemNom][1]);
				check = true;
			} else {
				fundsCheck = true;
			}
			break;
		case 3:
			if (Integer.parseInt(game.hookTable[itemNom][1]) <= game.money) {
				game.ownedHooks[game.ownedCounts[groupNom]][0] = itemNom;
				game.ownedHooks[game.ownedCounts[groupNom]][1] = Integer.parseInt(game.hookTable[itemNom][3]);
				game.ownedCounts[groupNom]++;
				game.money = game.money
						- Integer.parseInt(game.hookTable[itemNom][1]);
				check = true;
			} else {
				fundsCheck = true;
			}
			break;
		case 4:
			if (Integer.parseInt(game.baitTable[itemNom][2]) <= game.money) {
				game.ownedBaits[game.ownedCounts[groupNom]][0] = itemNom;
				game.ownedBaits[game.ownedCounts[groupNom]][1] = Integer.parseInt(game.baitTable[itemNom][1]);

				game.ownedCounts[groupNom]++;
				game.money = game.money
						- Integer.parseInt(game.baitTable[itemNom][2]);
				check = true;
			} else {
				fundsCheck = true;
			}
			break;
		case 5:
			// A repeat purchase charges 3000 again and sets licenseLevel back to 5.
			if (game.money>=3000){
				game.hasLicense=true;
				game.licenseLevel=5;
				game.money = game.money-3000;
				check = true;
			} else {
				fundsCheck = true;
			}
			break;
		}
	}

	public final void keyPressed(int keyCode) {
		int i = getGameAction(keyCode);
		switch (i) {
		case Canvas.LEFT:
			if (functionSwitch > 0) {
				functionSwitch--;
			}
			break;

		case Canvas.RIGHT:
			if (functionSwitch < 5) {
				functionSwitch++;
			}
			break;

		case Canvas.FIRE:
			switch (functionSwitch) {
			case 0:
				// Row stepping is skipped for the license group; the upper bound is
				// shopSizes[group].
				if (groupNom < 5 && itemNom < game.shopSizes[groupNom]) {
					itemNom++;
				}
				break;

			case 1:
				if (groupNom < 5 && itemNom >1) {
					itemNom--;
				}
				break;
			case 2:
				if (groupNom > 0) {
					groupNom--;
				}
				// Resets the row even when the group is already at its limit and does not change.
				itemNom = 1;
				break;
			case 3:
				if (groupNom < 5) {
					groupNom++;
				}
				itemNom = 1;
				break;

			case 4:
				buy();

				break;

			case 5:
				// Resets the highlight so the next visit starts on control 0; group and row are
				// kept.
				functionSwitch = 0;
				game.base_show();
				break;
			}
			break;
		}

		// Other keys change nothing but still repaint.
		repaint();

	}

}

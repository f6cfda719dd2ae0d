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

	public boolean check = false;
	public boolean fundsCheck =false;

	public int functionSwitch = 0;
	public int groupNom = 0;
	public int itemNom = 1;
	public int x = 64;
	public int ry = 30;
	public int ry1 = 45;
	public int ry2 = 60;
	public int ry3 = 90;

	public final void paint(Graphics g) {
		g.setFont(Font.getFont(0, 0, 8));
		g.setColor(0,0,0);
		g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
		g.setFont(Font.getFont(0, 0, 8));
		g.drawImage(game.iconImages[0], game.lastIndex,
				game.selectedIndex, 0);
		g.setColor(132, 150, 84);
		g.fillRect(game.lastIndex,
				game.selectedIndex, 128, 128);

		g.setColor(255, 255, 255);

		g.fillRoundRect(game.lastIndex + 2,
				game.selectedIndex + 18, 123, 62, 3, 3);

		g.fillRoundRect(game.lastIndex + 2,
				game.selectedIndex + 83, 123, 23, 3, 3);

		g.drawImage(game.iconImages[0], game.lastIndex + 2,
				game.selectedIndex + 110, 0);

		g.drawImage(game.iconImages[6], game.lastIndex + 20,
				game.selectedIndex + 110, 0);

		g.drawImage(game.iconImages[7], game.lastIndex + 37,
				game.selectedIndex + 110, 0);

		g.drawImage(game.iconImages[8], game.lastIndex + 55,
				game.selectedIndex + 110, 0);

		g.drawImage(game.iconImages[9], game.lastIndex + 74,
				game.selectedIndex + 110, 0);

		g.setColor(0, 205, 0);

		g.drawString("выход", 95 + game.lastIndex, 110
				+ game.selectedIndex, 20);
//icons
		switch (functionSwitch) {
		case 0:
			g.drawImage(game.iconImages[2], game.lastIndex + 5,
					game.selectedIndex + 113, 0);
			break;
		case 1:
			g.drawImage(game.iconImages[3], game.lastIndex + 22,
					game.selectedIndex + 115, 0);
			break;
		case 2:
			g.drawImage(game.iconImages[4], game.lastIndex + 40,
					game.selectedIndex + 113, 0);
			break;
		case 3:
			g.drawImage(game.iconImages[1], game.lastIndex + 58,
					game.selectedIndex + 113, 0);
			break;
		case 4:
			g.drawImage(game.iconImages[5], game.lastIndex + 76,
					game.selectedIndex + 112, 0);
			break;
		case 5:
			g.setColor(0, 0, 250);
			g.drawString("выход", 95 + game.lastIndex, 110
					+ game.selectedIndex, 20);
			break;
		}
//head
		g.setColor(0,0,0);
		g.drawString(game.categoryNames[groupNom], game.lastIndex + 5,
				game.selectedIndex + 5, 20);

		g.drawString(Integer.toString(game.money) + "$",
				game.lastIndex + 123,
				game.selectedIndex + 5, 24);
	//description
		switch (groupNom) {
		case 0:
			g.drawString(game.rodTable[itemNom][0], game.lastIndex + x,
				game.selectedIndex + ry, 17);
			g.drawString("до " + game.gr_to_kg(Integer.parseInt(game.rodTable[itemNom][1])),
				game.lastIndex + x,
				game.selectedIndex + ry1, 17);
			g.drawString("цена: " + game.rodTable[itemNom][2] + "$",
				game.lastIndex + x,
				game.selectedIndex + ry2, 17);
			break;
		case 1:
			g.drawString(game.reelTable[itemNom][0], game.lastIndex + x,
				game.selectedIndex + ry, 17);
			g.drawString("подшипников " + game.reelTable[itemNom][1],
				game.lastIndex + x,
				game.selectedIndex + ry1, 17);
			g.drawString("цена: " + game.reelTable[itemNom][2] + "$",
				game.lastIndex + x,
				game.selectedIndex + ry2, 17);
			break;

		case 2:
			g.drawString("до " + game.gr_to_kg(Integer.parseInt(game.lineTable[itemNom][0]))
				, game.lastIndex + x,
				game.selectedIndex + ry, 17);
			g.drawString("длина: " + game.lineTable[itemNom][2] + "м",
				game.lastIndex + x,
				game.selectedIndex + ry1, 17);
			g.drawString("цена: " + game.lineTable[itemNom][1] + "$",
				game.lastIndex + x,
				game.selectedIndex + ry2, 17);
			break;
		case 3:
			g.drawString(game.hookTable [itemNom][0], game.lastIndex + x,
				game.selectedIndex + ry, 17);
			g.drawString("цена: " + game.hookTable [itemNom][1] + "$",
				game.lastIndex + x,
				game.selectedIndex + ry1, 17);
			g.drawString("шт : " + game.hookTable [itemNom][3],
				game.lastIndex + x,
				game.selectedIndex + ry2, 17);
			break;
		case 4:
			g.drawString(game.baitTable [itemNom][0], game.lastIndex + x,
				game.selectedIndex + ry, 17);
			g.drawString("цена: " + game.baitTable [itemNom][2] + "$",
				game.lastIndex + x,
				game.selectedIndex + ry1, 17);
			g.drawString("шт : " + game.baitTable [itemNom][1],
				game.lastIndex + x,
				game.selectedIndex + ry2, 17);
			break;
		case 5:
			g.drawString("Лицензия-амур,сом", game.lastIndex + x,
				game.selectedIndex + ry, 17);
			g.drawString("цена: " + 3000 + " $",
				game.lastIndex + x,
				game.selectedIndex + ry1, 17);
			g.drawString("дн : 5",
				game.lastIndex + x,
				game.selectedIndex + ry2, 17);
			break;
		}
		if (check) {
			g.drawString("куплено", game.lastIndex + x,
					game.selectedIndex + ry3, 17);
			check = false;
		}
		if (fundsCheck) {
			g.drawString("не хватает $", game.lastIndex + x,
					game.selectedIndex + ry3, 17);
			fundsCheck = false;
		}
	}

	private void buy() {
		switch (groupNom) {
		case 0:
			if (Integer.parseInt(game.rodTable[itemNom][2]) <= game.money) {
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
				functionSwitch = 0;
				game.base_show();
				break;
			}
			break;
		}

		repaint();

	}

}

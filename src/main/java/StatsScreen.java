/*
 * Full-screen records view: paint lists best weights from game.records, passed through
 * game.gr_to_kg, over four pages chosen by page. Any key moves to the next page, and a key on the
 * last page returns to page 0 and calls game.base_show.
 */
import com.hellomoto.fullscreen.FullCn;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class StatsScreen extends FullCn {
	private RR game;

	/**
	 * Current page, 0 to 3.
	 */
	public int page = 0;

	public StatsScreen(RR game1) {
		game = game1;
		setFullScreenMode(true);
	}

	/**
	 * Left text column; ry to ry5 are six rows 15 pixels apart.
	 */
	public int x = 20;
	public int ry = 30;
	public int ry1 = 45;
	public int ry2 = 60;
	public int ry3 = 75;
	public int ry4 = 90;
	public int ry5 = 105;

	public final void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.drawImage(game.score_pics[0], game.offsetX,
				game.offsetY, 0);
		g.setColor(0, 0, 0);
		// Pages 0 and 1 show six records each (indices 0-5 and 6-11), page 2 shows 12-15 with two
		// names split over two rows, and page 3 shows 16-17.
		if (page == 0) {

			// Anchor 20 is TOP with LEFT.
			g.drawString("карась: " + game.gr_to_kg(game.records[0]),
					game.offsetX + x,
					game.offsetY + ry, 20);

			g.drawString("плотва: " + game.gr_to_kg(game.records[1]),
					game.offsetX + x,
					game.offsetY + ry1, 20);

			g.drawString("пескарь: " + game.gr_to_kg(game.records[2]),
					game.offsetX + x,
					game.offsetY + ry2, 20);

			g.drawString("ерш: " + game.gr_to_kg(game.records[3]),
					game.offsetX + x,
					game.offsetY + ry3, 20);
			g.drawString("карп: " + game.gr_to_kg(game.records[4]),
					game.offsetX + x,
					game.offsetY + ry4, 20);
			g.drawString("красноперка: "
					+ game.gr_to_kg(game.records[5]),
					game.offsetX + x,
					game.offsetY + ry5, 20);

		}
		if (page == 1) {

			g.drawString("окунь: " + game.gr_to_kg(game.records[6]),
					game.offsetX + x,
					game.offsetY + ry, 20);
			g.drawString("рак: " + game.gr_to_kg(game.records[7]),
					game.offsetX + x,
					game.offsetY + ry1, 20);
			g.drawString("ротан: " + game.gr_to_kg(game.records[8]),
					game.offsetX + x,
					game.offsetY + ry2, 20);
			g.drawString("сазан: " + game.gr_to_kg(game.records[9]),
					game.offsetX + x,
					game.offsetY + ry3, 20);
			g.drawString("щука: " + game.gr_to_kg(game.records[10]),
					game.offsetX + x,
					game.offsetY + ry4, 20);
			g.drawString("лещ: " + game.gr_to_kg(game.records[11]),
					game.offsetX + x,
					game.offsetY + ry5, 20);

		}

		if (page == 2) {
			g.drawString("подлещик: " + game.gr_to_kg(game.records[12]),
					game.offsetX + x,
					game.offsetY + ry, 20);
			// Two-word name split across rows, so its record sits one row lower at ry2.
			g.drawString("белый", game.offsetX + x,
					game.offsetY + ry1, 20);
			g.drawString("  амур: " + game.gr_to_kg(game.records[13]),
					game.offsetX + x,
					game.offsetY + ry2, 20);
			
			g.drawString("жерех: " + game.gr_to_kg(game.records[14]),
					game.offsetX + x,
					game.offsetY + ry3, 20);

			g.drawString("карась", game.offsetX + x,
					game.offsetY + ry4, 20);

			g.drawString(" золотой: " + game.gr_to_kg(game.records[15]),
					game.offsetX + x,
					game.offsetY + ry5, 20);

		}
		if (page == 3) {
			g.drawString("судак: " + game.gr_to_kg(game.records[16]),
					game.offsetX + x,
					game.offsetY + ry, 20);
			g.drawString("сом: " + game.gr_to_kg(game.records[17]),
					game.offsetX + x,
					game.offsetY + ry1, 20);

		}
	}

	/**
	 * The key code is ignored: every key advances.
	 */
	public final void keyPressed(int keyCode) {
		if (page < 3) {
			page++;
		} else {
			// Page resets before leaving so the next visit starts on page 0.
			page = 0;
			game.base_show();
		}
		repaint();
	}

}

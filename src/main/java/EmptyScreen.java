/*
 * Full-screen canvas that draws nothing, ignores every key and discards the RR argument.
 */
import com.hellomoto.fullscreen.FullCn;

import javax.microedition.lcdui.Graphics;

public final class EmptyScreen extends FullCn {

	public EmptyScreen(RR game) {

	}


	public final void paint(Graphics g) {

	}

	public final void keyPressed(int keyCode) {

	}
}

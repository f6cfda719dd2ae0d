// Stand-in for the handset vendor's full-screen canvas (com.hellomoto.fullscreen.FullCn), which can't be had.
// The game's screens use only Canvas's own members on it, so it adds none.
package com.hellomoto.fullscreen;

import javax.microedition.lcdui.Canvas;

public abstract class FullCn extends Canvas {
}

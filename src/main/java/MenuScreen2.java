/*
 * Shows a lake picture with a marker over one of three spots, all drawn relative to the game's
 * screen offset. Left and right move selectedOption between 0 and 2, and fire stores it in
 * game.spot and opens the water view through game.water_show.
 */
import com.hellomoto.fullscreen.FullCn;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class MenuScreen2 extends FullCn {
   private RR game;
   public int selectedOption;
   /**
    * optionX and optionY are read at the same index to place the marker for each spot, e.g. spot 1
    * lands at 34, 72 past the offset.
    */
   public int[] optionX = new int[]{18, 34, 83};
   public int[] optionY = new int[]{31, 72, 48};

   public MenuScreen2(RR game) {
      this.game = game;
      setFullScreenMode(true);
   }

   public final void paint(Graphics g) {
      g.setColor(0, 0, 0);
      g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
      g.drawImage(game.lakeImages[0], game.offsetX, game.offsetY, Graphics.LEFT | Graphics.TOP);
      g.drawImage(game.lakeImages[1], this.optionX[this.selectedOption] + game.offsetX, this.optionY[this.selectedOption] + game.offsetY, Graphics.LEFT | Graphics.TOP);
   }

   public final void keyPressed(int key) { 
      int act  = getGameAction(key); 
          switch (act) { 
             case Canvas.LEFT: 
                if(selectedOption > 0) {
                   --selectedOption;
                } break; 
             case Canvas.RIGHT: 
                // The upper bound 2 keeps the index inside both three-entry position arrays.
                if(selectedOption < 2) {
                   ++selectedOption; 
                } break; 
             case Canvas.FIRE: 
                // Each of the three spots runs the same steps and returns after its own repaint,
                // so the repaint at the end is skipped.
                switch(selectedOption) {
                   case 0:
                      game.spot = selectedOption;
                      game.water_show();
                      repaint();
                      return;
                   case 1:
                      game.spot = selectedOption;
                      game.water_show();
                      repaint();
                      return;
                   case 2:
                      game.spot = selectedOption;
                      game.water_show();
                      repaint();
                      return;
                   default:
                      repaint();
                      return;
                }
          } 
      	  repaint();
   }
}

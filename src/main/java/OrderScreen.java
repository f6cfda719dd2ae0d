/*
 * Draws an inventory panel for the player's owned gear and lets the player page through it with a
 * six-button bar along the bottom. Key presses update three indices: menuIndex for the highlighted
 * button, categoryIndex and itemIndex. paint reads them together with the game's owned-item
 * arrays, lookup tables, money and license fields. Categories 0 to 4 show one owned item at a time
 * from their own table, and category 5 shows the license. Choosing an item writes into
 * game.chosenItems, and the exit button hands control back to game.MainMenuShow.
 */
import com.hellomoto.fullscreen.FullCn;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class OrderScreen extends FullCn {
   private RR game;
   
   public int menuIndex = 0;  // Выбранная кнопка нижней панели (0..5, 5 - выход)
   public int categoryIndex = 0; // Категория (5 - лицензия)
   /**
    * Valid only below game.ownedCounts[categoryIndex]; keyPressed keeps it there and resets it to
    * 0 on every category button press.
    */
   public int itemIndex = 0;  // Индекс предмета в списке
   /**
    * Item text is centred on textX (anchor 17 is HCENTER|TOP) at line1Y and line2Y, with the
    * chosen mark at chosenY, all shifted by the game offset.
    */
   public int textX = 64;
   public int chosenY = 90;
   public int line1Y = 35;
   public int line2Y = 55;

   public OrderScreen(RR game) {
      this.game = game;
      setFullScreenMode(true);
   }

   public final void paint(Graphics g) {
      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
      g.setColor(0, 0, 0);
      g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());  // Clear the screen
      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
      // Отрисовка фона и панелей
      g.setColor(132, 150, 84);
      // The panel fills a fixed 128 by 128 area starting at the game's offset, inside the black
      // fill that covers the rest of the clip.
      g.fillRect(game.offsetX, game.offsetY, 128, 128);  // Основной фон
      g.setColor(255, 255, 255);
      g.fillRoundRect(2+game.offsetX, 18 + game.offsetY, 123, 62, 3, 3);  // Панель для предметов
      g.fillRoundRect(2+game.offsetX, 83 + game.offsetY, 123, 23, 3, 3);  // Панель отметки "выбрано"
      g.drawImage(game.hudImages[0], 2+game.offsetX, 110 + game.offsetY, Graphics.LEFT | Graphics.TOP);
      g.drawImage(game.hudImages[6], 20+game.offsetX, 110 + game.offsetY, Graphics.LEFT | Graphics.TOP);
      g.drawImage(game.hudImages[7], 37+game.offsetX, 110 + game.offsetY, Graphics.LEFT | Graphics.TOP);
      g.drawImage(game.hudImages[8], 55+game.offsetX, 110 + game.offsetY, Graphics.LEFT | Graphics.TOP);
      g.drawImage(game.hudImages[9], 74+game.offsetX, 110 + game.offsetY, Graphics.LEFT | Graphics.TOP);
      g.setColor(0, 205, 0);
      // Drawn in green in every state; case 5 below redraws it in blue at the same spot to show
      // that exit is highlighted.
      g.drawString("выход", 95+game.offsetX, 110 + game.offsetY, 20);
      // The other buttons are highlighted by drawing a marker image a few pixels inside the
      // button, e.g. menuIndex 0 puts hudImages[3] at x 5 over the button drawn at x 2.
      switch (menuIndex) {
         case 0:
            g.drawImage(game.hudImages[3], 5+game.offsetX, 113 + game.offsetY, Graphics.LEFT | Graphics.TOP);
            break;
         case 1:
            g.drawImage(game.hudImages[4], 22+game.offsetX, 115 + game.offsetY, Graphics.LEFT | Graphics.TOP);
            break;
         case 2:
            g.drawImage(game.hudImages[2], 40+game.offsetX, 113 + game.offsetY, Graphics.LEFT | Graphics.TOP);
            break;
         case 3:
            g.drawImage(game.hudImages[1], 58+game.offsetX, 113 + game.offsetY, Graphics.LEFT | Graphics.TOP);
            break;
         case 4:
            g.drawImage(game.hudImages[5], 76+game.offsetX, 112 + game.offsetY, Graphics.LEFT | Graphics.TOP);
            break;
         case 5:
            g.setColor(0, 0, 250);
            g.drawString("выход", 95+game.offsetX, 110 + game.offsetY, 20);
      }
      // Верхняя панель
      g.setColor(0, 0, 0);
      g.drawString(game.categoryNames[categoryIndex], 5+game.offsetX, 5 + game.offsetY, 20);
      // Anchor 24 is TOP|RIGHT, so the money string ends at x 123 whatever its width.
      g.drawString(Integer.toString(game.money) + "$", 123+game.offsetX, 5 + game.offsetY, 24);
      
      // Отображение информации в зависимости от категории
      if (categoryIndex < 5) {
         // Если категория не лицензия, проверим, пустая ли она
         if (game.ownedCounts[categoryIndex] == 0) {
            // An empty category leaves the item panels blank; this also skips the license branch,
            // which only applies to category 5.
            return;  // Если категория пустая, просто выходим
         }
         switch (categoryIndex) {
            case 0:
               // ownedRods maps the list position to a rodTable row whose column 0 is the name and
               // column 1 a numeric string parsed and passed through gr_to_kg.
               g.drawString(game.rodTable[game.ownedRods[itemIndex]][0], textX+game.offsetX, line1Y + game.offsetY, 17);
               g.drawString("до " + game.gr_to_kg(Integer.parseInt(game.rodTable[game.ownedRods[itemIndex]][1])), textX+game.offsetX, line2Y + game.offsetY, 17);
               // chosenItems holds itemIndex plus one, so 0 means nothing is chosen in that
               // category; choosing the first item stores 1.
               if (game.chosenItems[categoryIndex] == itemIndex + 1) {
                  g.drawString("выбрано", textX+game.offsetX, chosenY + game.offsetY, 17);
               }
               break;
            case 1:
               g.drawString(game.reelTable[game.ownedReels[itemIndex]][0], textX+game.offsetX, line1Y + game.offsetY, 17);
               g.drawString("подшипников " + game.reelTable[game.ownedReels[itemIndex]][1], textX+game.offsetX, line2Y + game.offsetY, 17);
               if (game.chosenItems[categoryIndex] == itemIndex + 1) {
                  g.drawString("выбрано", textX+game.offsetX, chosenY + game.offsetY, 17);
               }
               break;
            case 2:
               // Each ownedLines entry is a pair: element 0 is the lineTable row and element 1 is
               // the length printed in metres.
               g.drawString("до " + game.gr_to_kg(Integer.parseInt(game.lineTable[game.ownedLines[itemIndex][0]][0])), textX+game.offsetX, line1Y + game.offsetY, 17);
               g.drawString("длина: " + game.ownedLines[itemIndex][1] + " м", textX+game.offsetX, line2Y + game.offsetY, 17);
               if (game.chosenItems[categoryIndex] == itemIndex + 1) {
                  g.drawString("выбрано", textX+game.offsetX, chosenY + game.offsetY, 17);
               }
               break;
            case 3:
               // Hooks and baits use the same pair layout, with element 1 holding the count shown
               // after the piece label.
               g.drawString(game.hookTable[game.ownedHooks[itemIndex][0]][0], textX+game.offsetX, line1Y + game.offsetY, 17);
               g.drawString("шт : " + game.ownedHooks[itemIndex][1], textX+game.offsetX, line2Y + game.offsetY, 17);
               if (game.chosenItems[categoryIndex] == itemIndex + 1) {
                  g.drawString("выбрано", textX+game.offsetX, chosenY + game.offsetY, 17);
               }
               break;
            case 4:
            	if (game.chosenItems[categoryIndex] == itemIndex + 1) {
                  g.drawString("выбрано", textX+game.offsetX, chosenY + game.offsetY, 17);
               }
            	g.drawString(game.baitTable[game.ownedBaits[itemIndex][0]][0], textX+game.offsetX, line1Y + game.offsetY, 17);
            	g.drawString("шт : " + game.ownedBaits[itemIndex][1], textX+game.offsetX, line2Y + game.offsetY, 17);
               break;
         }
         
      } else if (game.hasLicense) {
         // Если категория лицензии и лицензия есть, выводим информацию о лицензии
         g.drawString("Лицензия-амур,сом", textX+game.offsetX, line1Y + game.offsetY, 17);
         // Reached only for category 5 with a license; without one the panels stay empty.
         g.drawString(Integer.toString(game.licenseLevel) + " дн.", textX+game.offsetX, line2Y + game.offsetY, 17);
      }
   }

   private void selectItem() {
        // Does nothing on the license category or on an empty category, so no choice is recorded
        // for an item that is not shown.
        if (categoryIndex < 5 && game.ownedCounts[categoryIndex] != 0) {
            switch (categoryIndex) {
                case 0:
                    // Every category stores the same one-based value that paint compares against
                    // itemIndex + 1.
                    game.chosenItems[categoryIndex] = itemIndex + 1;
                    break;
                case 1:
                    game.chosenItems[categoryIndex] = itemIndex + 1;
                    break;
                case 2:
                    game.chosenItems[categoryIndex] = itemIndex + 1;
                    break;
                case 3:
                    game.chosenItems[categoryIndex] = itemIndex + 1;
                    break;
                case 4:
                    game.chosenItems[categoryIndex] = itemIndex + 1;
                    break;
            }
        }
    }
    
   public final void keyPressed(int key) {
      int act  = getGameAction(key);
          switch (act) {
             case Canvas.LEFT:
                if (menuIndex > 0) {
                   menuIndex--;
                }
                break;
             case Canvas.RIGHT:
                // menuIndex is clamped to 0..5, one value per bar button, with no wraparound.
                if (menuIndex < 5) {
                   menuIndex++;
                }
                break;
             case Canvas.FIRE:
                switch (menuIndex) { // Обработка действий с меню
                   case 0:
                      // Button 0 steps forward only while another item exists, e.g. with 3 owned
                      // items itemIndex stops at 2; in category 5 it does nothing.
                      if (categoryIndex < 5 && itemIndex < game.ownedCounts[categoryIndex] - 1) {
                         itemIndex++;
                      }
                      break;
                   case 1:
                      if (categoryIndex < 5 && itemIndex > 0) {
                         itemIndex--;
                      }
                      break;
                   case 2:
                      if (categoryIndex > 0) { // Переключаем категорию назад
                         categoryIndex--;
                      }
                      // The reset happens even when the category is already at an end and does not
                      // change, so the index never exceeds the new category's owned count.
                      itemIndex = 0;  // Сброс индекса предмета
                      break;
                   case 3:
                      if (categoryIndex < 5) { // Переключаем категорию вперед
                         categoryIndex++;
                      }
                      itemIndex = 0;  // Сброс индекса предмета
                      break;
                   case 4:
                      // Отметить текущий предмет категории как выбранный
                      selectItem();
                      break;
                   case 5:
                      // Resetting first makes the bar start on button 0 when this screen is shown
                      // again, while the category and item indices are kept.
                      menuIndex = 0;
                      game.MainMenuShow();  // Возврат в главное меню
                      break;
                }
                break;
          }
      // Reached after every key, including exit, once the main menu has been shown.
      repaint();
   }
}

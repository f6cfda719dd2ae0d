/*
 * Draws a six-cell main menu on a 128 by 128 area centred on the screen, preceded by a splash view
 * with a load bar, and turns key presses into menu moves and actions on the shared midlet object.
 * The constructor starts two timers, one every 5 seconds and one every 100 ms. advanceClock moves
 * the shared in-game clock and the license counter. keyPressed requests a save, saveTick defers
 * it, and saveGame writes every piece of game state as numbered string records. Flags set by the
 * key handlers are read by paint, so each handler ends with repaint.
 */
import com.hellomoto.fullscreen.FullCn;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends FullCn
{
    private RR midlet;
    
    /**
     * Runs the task scheduled every 5000 ms; keyPressed cancels it before exiting.
     */
    public Timer clockTimer;
    public Timer   tickTimer;
    public   boolean   savedShown;
    public   boolean   saveRequested;
    public boolean   saving;
    /**
     * True while a key with no game action (getGameAction returned 0) is down; with gameDHeld and
     * gameBHeld it forms the three-key combination checked in paint.
     */
    public boolean   noActionKeyHeld;
    public boolean   gameDHeld;
    public boolean   gameBHeld;
    /**
     * Pixel offsets, relative to the centred 128 by 128 area, of the cursor image for each cell;
     * index = row * 3 + column, so cells 0 to 2 sit on the row at y 55 and cells 3 to 5 on y 91.
     */
    public int       cursorX[];
    public int       cursorY[];
    /**
     * Selected cell, 0 to 5; it starts on cell 1, whose FIRE action is game_show.
     */
    public   int       menuIndex;
    /**
     * Counts saveTick calls while saving is set; reset to 0 after each save.
     */
    public   int       saveTickCount;

    public MenuScreen(RR midlet)
    {
        savedShown = false;
        saveRequested = false;
        saving = false;
        noActionKeyHeld = false;
        gameDHeld = false;
        gameBHeld = false;
        cursorX = new int[] {4, 47, 89, 4, 47, 89};
        cursorY = new int[] {55, 55, 55, 91, 91, 91};
        menuIndex = 1;
        saveTickCount = 0;
        this.midlet = midlet;
        clockTimer = new Timer();
        // First run is immediate, then every 5000 ms.
        clockTimer.schedule(new ClockTask(this), 0L, 5000L);
        tickTimer = new Timer();
        // First run is immediate, then every 100 ms.
        tickTimer.schedule(new TickTask(this), 0L, 100L);
        setFullScreenMode(true);
    }

    public final void saveTick()
    {
        // the save runs on the second tick so the "saving" notice gets painted first
        if(saving)
        {
            saveTickCount++;
            if(saveTickCount == 2)
            {
                saveGame();
                saveTickCount = 0;
            }
        }
        repaint();
    }

    public final void advanceClock()
    {
        // Advances the clock by 5 minutes: 12:50 becomes 12:55, 12:55 rolls to 13:00, and 23:55
        // rolls to 0:00.
        if(midlet.minute < 55)
        {
            midlet.minute += 5;
        } else
        {
            midlet.minute = 0;
            if(midlet.hour < 23)
            {
                midlet.hour++;
            } else
            {
                midlet.hour = 0;
                // At each midnight rollover a held license loses one level, and a level of 0
                // clears hasLicense even when nothing was decremented; for example, level 1 at
                // 23:55 becomes 0 and the license is dropped at 0:00.
                if(midlet.hasLicense & midlet.licenseLevel > 0)
                {
                    midlet.licenseLevel--;
                }
                if(midlet.licenseLevel == 0)
                {
                    midlet.hasLicense = false;
                }
            }
        }
        // Daytime covers hours 6 through 21; 22:00 to 5:55 counts as night.
        if(midlet.hour < 22 && midlet.hour >= 6)
        {
            midlet.daytime = true;
        } else
        {
            midlet.daytime = false;
        }
        repaint();
    }

    public final void paint(Graphics g1)
    {
        g1.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g1.setColor(0, 0, 0);
        g1.fillRect(0, 0, g1.getClipWidth(), g1.getClipHeight());
        // Centres the 128 by 128 layout and stores the offsets on the midlet, where WeightScreen
        // reads them: a 176 by 208 clip gives offsetX 24 and offsetY 40, and a clip narrower than
        // 128 gives negative offsets.
        midlet.offsetX = (g1.getClipWidth() / 2) - 64;
        midlet.offsetY = (g1.getClipHeight() / 2) - 64;
        if(!midlet.splashShown)
        {
            g1.drawImage(midlet.menuImages[1], midlet.offsetX, midlet.offsetY, 0);
            g1.drawImage(midlet.menuImages[0], cursorX[menuIndex] + midlet.offsetX, cursorY[menuIndex] + midlet.offsetY, 0);
            // Both notices share the same white panel over the lower menu; anchor 17 is TOP |
            // HCENTER, so the text centres on x 64 of the layout.
            if(savedShown)
            {
                g1.setColor(255, 255, 255);
                g1.fillRect(midlet.offsetX, 50 + midlet.offsetY, 128, 78);
                g1.setColor(0, 0, 0);
                g1.drawString("Сохранено", 64 + midlet.offsetX, 75 + midlet.offsetY, 17);
            }
            if(saving)
            {
                g1.setColor(255, 255, 255);
                g1.fillRect(midlet.offsetX, 50 + midlet.offsetY, 128, 78);
                g1.setColor(0, 0, 0);
                g1.drawString("Сохранение...", 64 + midlet.offsetX, 75 + midlet.offsetY, 17);
            }
        } else
        {
            g1.setColor(0, 0, 0);
            g1.fillRect(0, 0, g1.getClipWidth(), g1.getClipHeight());
            g1.drawImage(midlet.menuImages[2], midlet.offsetX, midlet.offsetY, 0);
            // Until loaded is set, a red bar loadProgress pixels wide grows inside a white frame
            // 102 wide that starts at x 14.
            if(midlet.loaded)
            {
                g1.drawString("Нажмите любую", 64 + midlet.offsetX, 85 + midlet.offsetY, 17);
                g1.drawString("кнопку", 64 + midlet.offsetX, 95 + midlet.offsetY, 17);
                // Anchor 24 is TOP | RIGHT, so the version text ends at the right edge of the
                // layout.
                g1.drawString("v " + midlet.version, 127 + midlet.offsetX, 1 + midlet.offsetY, 24);
            } else
            {
                g1.setColor(255, 255, 255);
                g1.fillRect(14 + midlet.offsetX, 100 + midlet.offsetY, 102, 10);
                g1.setColor(255, 0, 0);
                g1.fillRect(16 + midlet.offsetX, 101 + midlet.offsetY, midlet.loadProgress, 8);
            }
        }
        // holding the three keys together wipes the stored data
        if(noActionKeyHeld && gameDHeld && gameBHeld)
        {
            // This runs on each paint while all three keys stay down, not once per press.
            midlet.deleteAll();
        }
    }

    private void saveGame()
    {
        int c = 0;
        // Stored data is wiped before anything is written, so each save is a full rewrite rather
        // than an update.
        midlet.deleteAll();
        midlet.Save(1, Integer.toString(midlet.money));
        // Fixed slots: money at 1, ownedCounts from 2, chosenItems from 7, fishCount at 12 and
        // records from 13; five ownedCounts entries fill slots 2 to 6.
        for(int i = 0; i < midlet.ownedCounts.length; i++)
        {
            midlet.Save(i + 2, Integer.toString(midlet.ownedCounts[i]));
        }

        for(int i = 0; i < midlet.chosenItems.length; i++)
        {
            midlet.Save(i + 7, Integer.toString(midlet.chosenItems[i]));
        }

        midlet.Save(12, Integer.toString(midlet.fishCount));
        for(int i = 0; i < midlet.records.length; i++)
        {
            midlet.Save(i + 13, Integer.toString(midlet.records[i]));
        }

        // From here the slots are variable: each block's length comes from ownedCounts or
        // fishCount, and c accumulates them. Example with three records, ownedCounts {2,1,0,0,1}
        // and no fish: rods 16 to 17, reel 18, bait id 19, bait amount 20, hour 21, minute 22,
        // licenseLevel 23.
        c = 13 + midlet.records.length;
        for(int i = 0; i < midlet.ownedCounts[0]; i++)
        {
            midlet.Save(i + c, Integer.toString(midlet.ownedRods[i]));
        }

        c += midlet.ownedCounts[0];
        for(int i = 0; i < midlet.ownedCounts[1]; i++)
        {
            midlet.Save(i + c, Integer.toString(midlet.ownedReels[i]));
        }

        c += midlet.ownedCounts[1];
        for(int i = 0; i < midlet.ownedCounts[2]; i++)
        {
            // Two-column items are written as two runs, first all first columns and then all
            // second columns.
            midlet.Save(i + c, Integer.toString(midlet.ownedLines[i][0]));
        }

        c += midlet.ownedCounts[2];
        for(int i = 0; i < midlet.ownedCounts[2]; i++)
        {
            midlet.Save(i + c, Integer.toString(midlet.ownedLines[i][1]));
        }

        c += midlet.ownedCounts[2];
        for(int i = 0; i < midlet.ownedCounts[3]; i++)
        {
            midlet.Save(i + c, Integer.toString(midlet.ownedHooks[i][0]));
        }

        c += midlet.ownedCounts[3];
        for(int i = 0; i < midlet.ownedCounts[3]; i++)
        {
            midlet.Save(i + c, Integer.toString(midlet.ownedHooks[i][1]));
        }

        c += midlet.ownedCounts[3];
        for(int i = 0; i < midlet.ownedCounts[4]; i++)
        {
            midlet.Save(i + c, Integer.toString(midlet.ownedBaits[i][0]));
        }

        c += midlet.ownedCounts[4];
        for(int i = 0; i < midlet.ownedCounts[4]; i++)
        {
            midlet.Save(i + c, Integer.toString(midlet.ownedBaits[i][1]));
        }

        c += midlet.ownedCounts[4];
        // caughtWeights already hold strings, so they are stored as they are; with no fish the
        // block is skipped and c stays unchanged.
        if(midlet.fishCount != 0)
        {
            for(int i = 0; i < midlet.fishCount; i++)
            {
                midlet.Save(i + c, Integer.toString(midlet.caughtFish[i]));
            }

            c += midlet.fishCount;
            for(int i = 0; i < midlet.fishCount; i++)
            {
                midlet.Save(i + c, midlet.caughtWeights[i]);
            }

            c += midlet.fishCount;
        }
        // The clock and license take the last three slots, at c, c + 1 and c + 2.
        midlet.Save(c, Integer.toString(midlet.hour));
        c++;
        midlet.Save(c, Integer.toString(midlet.minute));
        c++;
        midlet.Save(c, Integer.toString(midlet.licenseLevel));
        // Clearing both flags makes paint swap the saving notice for the saved notice, and lets
        // FIRE start menu actions again.
        saving = false;
        saveRequested = false;
        savedShown = true;
        repaint();
    }

   public final void keyPressed(int key)
{
    if (!this.midlet.splashShown)
    {
        // Any key dismisses the saved notice.
        if (this.savedShown)
        {
            this.savedShown = false;
        }
        switch (getGameAction(key))
        {
            case 0:
                this.noActionKeyHeld = true;
                break;

            // The arrows move across the 3 by 2 grid: LEFT and RIGHT step through 0 to 5 in order,
            // so RIGHT on cell 2 continues to cell 3 on the lower row, while UP and DOWN jump by 3
            // only when the result stays on the grid.
            case Canvas.UP:
                if (this.menuIndex > 2)
                {
                    this.menuIndex -= 3;
                }
                break;
                

            case Canvas.LEFT:
                if (this.menuIndex > 0)
                {
                    this.menuIndex--;
                }
                break;
                

            case Canvas.RIGHT:
                if (this.menuIndex < 5)
                {
                    this.menuIndex++;
                }
                break;
                

            case Canvas.DOWN:
                if (this.menuIndex < 3)
                {
                    this.menuIndex += 3;
                }
                break;
                
            case Canvas.FIRE:
                // While a save is pending, FIRE only clears saveRequested and starts no menu
                // action; saving stays set until saveGame finishes.
                if (this.saveRequested == false)
                {
                    switch (this.menuIndex)
                    {


                        case 2:
                            this.midlet.base_show();
                            break;
                        case 4:
                            this.midlet.fish_show();
                            break;
                        case 1:
                            this.midlet.game_show();
                            break;
                        case 0:
                            this.midlet.bag_show();
                            break;
                        case 3:
                            // Stops the 5-second timer before exitMIDlet is called.
                            this.clockTimer.cancel();
                            midlet.exitMIDlet();
                            break;
                        case 5:
                            // Setting saving makes the following saveTick calls count toward the
                            // deferred save.
                            this.saveRequested = true;
                            this.saving = true;
                            break;
                    }
                }
                else
                {
                    this.saveRequested = false;
                }
                break;
                
            case Canvas.GAME_B:
                this.gameBHeld = true;
                break;
                
            case Canvas.GAME_D:
                this.gameDHeld = true;
                break;
                
                
        }
    }
    else
    {
        // On the splash view any key, even before loading finishes, only clears splashShown, so
        // the next paint shows the menu.
        this.midlet.splashShown = false;
    }
    this.repaint();
}



   public final void keyReleased(int key)
   {
	   // Only the three combination keys track release.
	   switch(getGameAction(key))
	       {
	           case 0:
	           this.noActionKeyHeld = false;
	           break;
	           case Canvas.GAME_B:
	           this.gameBHeld = false;
	           break;
	           case Canvas.GAME_D:
	           this.gameDHeld = false;
	           break;
	       }
	       this.repaint();
	   }
}

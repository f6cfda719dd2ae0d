import com.hellomoto.fullscreen.FullCn;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends FullCn
{
    private RR midlet;
    
    public Timer clockTimer;
    public Timer   tickTimer;
    public   boolean   savedShown;
    public   boolean   saveRequested;
    public boolean   saving;
    public boolean   noActionKeyHeld;
    public boolean   gameDHeld;
    public boolean   gameBHeld;
    public int       cursorX[];
    public int       cursorY[];
    public   int       menuIndex;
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
        clockTimer.schedule(new ClockTask(this), 0L, 5000L);
        tickTimer = new Timer();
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
        midlet.offsetX = (g1.getClipWidth() / 2) - 64;
        midlet.offsetY = (g1.getClipHeight() / 2) - 64;
        if(!midlet.splashShown)
        {
            g1.drawImage(midlet.menuImages[1], midlet.offsetX, midlet.offsetY, 0);
            g1.drawImage(midlet.menuImages[0], cursorX[menuIndex] + midlet.offsetX, cursorY[menuIndex] + midlet.offsetY, 0);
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
            if(midlet.loaded)
            {
                g1.drawString("Нажмите любую", 64 + midlet.offsetX, 85 + midlet.offsetY, 17);
                g1.drawString("кнопку", 64 + midlet.offsetX, 95 + midlet.offsetY, 17);
                g1.drawString(new StringBuffer().append("v ").append(midlet.version).toString(), 127 + midlet.offsetX, 1 + midlet.offsetY, 24);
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
            midlet.deleteAll();
        }
    }

    private void saveGame()
    {
        int i1 = 0;
        midlet.deleteAll();
        midlet.Save(1, Integer.toString(midlet.money));
        for(int j1 = 0; j1 < midlet.ownedCounts.length; j1++)
        {
            midlet.Save(j1 + 2, Integer.toString(midlet.ownedCounts[j1]));
        }

        for(int k1 = 0; k1 < midlet.chosenItems.length; k1++)
        {
            midlet.Save(k1 + 7, Integer.toString(midlet.chosenItems[k1]));
        }

        midlet.Save(12, Integer.toString(midlet.fishCount));
        for(int l1 = 0; l1 < midlet.records.length; l1++)
        {
            midlet.Save(l1 + 13, Integer.toString(midlet.records[l1]));
        }

        i1 = 13 + midlet.records.length;
        for(int i2 = 0; i2 < midlet.ownedCounts[0]; i2++)
        {
            midlet.Save(i2 + i1, Integer.toString(midlet.ownedRods[i2]));
        }

        i1 += midlet.ownedCounts[0];
        for(int j2 = 0; j2 < midlet.ownedCounts[1]; j2++)
        {
            midlet.Save(j2 + i1, Integer.toString(midlet.ownedReels[j2]));
        }

        i1 += midlet.ownedCounts[1];
        for(int k2 = 0; k2 < midlet.ownedCounts[2]; k2++)
        {
            midlet.Save(k2 + i1, Integer.toString(midlet.ownedLines[k2][0]));
        }

        i1 += midlet.ownedCounts[2];
        for(int l2 = 0; l2 < midlet.ownedCounts[2]; l2++)
        {
            midlet.Save(l2 + i1, Integer.toString(midlet.ownedLines[l2][1]));
        }

        i1 += midlet.ownedCounts[2];
        for(int i3 = 0; i3 < midlet.ownedCounts[3]; i3++)
        {
            midlet.Save(i3 + i1, Integer.toString(midlet.ownedHooks[i3][0]));
        }

        i1 += midlet.ownedCounts[3];
        for(int j3 = 0; j3 < midlet.ownedCounts[3]; j3++)
        {
            midlet.Save(j3 + i1, Integer.toString(midlet.ownedHooks[j3][1]));
        }

        i1 += midlet.ownedCounts[3];
        for(int k3 = 0; k3 < midlet.ownedCounts[4]; k3++)
        {
            midlet.Save(k3 + i1, Integer.toString(midlet.ownedBaits[k3][0]));
        }

        i1 += midlet.ownedCounts[4];
        for(int l3 = 0; l3 < midlet.ownedCounts[4]; l3++)
        {
            midlet.Save(l3 + i1, Integer.toString(midlet.ownedBaits[l3][1]));
        }

        i1 += midlet.ownedCounts[4];
        if(midlet.fishCount != 0)
        {
            for(int i4 = 0; i4 < midlet.fishCount; i4++)
            {
                midlet.Save(i4 + i1, Integer.toString(midlet.caughtFish[i4]));
            }

            i1 += midlet.fishCount;
            for(int j4 = 0; j4 < midlet.fishCount; j4++)
            {
                midlet.Save(j4 + i1, midlet.caughtWeights[j4]);
            }

            i1 += midlet.fishCount;
        }
        midlet.Save(i1, Integer.toString(midlet.hour));
        i1++;
        midlet.Save(i1, Integer.toString(midlet.minute));
        i1++;
        midlet.Save(i1, Integer.toString(midlet.licenseLevel));
        saving = false;
        saveRequested = false;
        savedShown = true;
        repaint();
    }

   public final void keyPressed(int key)
{
    if (!this.midlet.splashShown)
    {
        if (this.savedShown)
        {
            this.savedShown = false;
        }
        switch (getGameAction(key))
        {
            case 0:
                this.noActionKeyHeld = true;
                break;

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
                            this.clockTimer.cancel();
                            midlet.exitMIDlet();
                            break;
                        case 5:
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
        this.midlet.splashShown = false;
    }
    this.repaint();
}



   public final void keyReleased(int key)
   {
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

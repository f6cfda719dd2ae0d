/*
 * Shows the caught fish one at a time with the total catch weight, lets the player step through
 * them, turn a fish under 100 g into live bait, or return to the main menu. paint recomputes the
 * total and decides from the current fish's weight whether the bait option exists. It sets
 * canMakeBait and maxCursor, which keyPressed then relies on, so key handling follows the last
 * paint. makeBait adds one bait to the shared inventory and removes the fish from the caught
 * lists, and baitMade keeps a notice up until the next FIRE.
 */
import com.hellomoto.fullscreen.FullCn;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class WeightScreen extends FullCn
{
    private RR  midlet;
    /**
     * Bottom-bar position: 0 and 1 step through the fish, then comes the bait option when offered,
     * then exit; maxCursor is the last valid value, 3 with bait and 2 without.
     */
    public int  cursor;
    public int  maxCursor;
    /**
     * Index into caughtFish and caughtWeights of the fish on display, kept below fishCount by the
     * FIRE handlers and makeBait.
     */
    public int  fishIndex;
    public boolean  baitMade;
    public boolean  canMakeBait;
    /**
     * Formatted total weight, refreshed on each paint; it keeps its old text when fishCount is 0,
     * but is then not drawn.
     */
    public String   totalWeight;
    
    public WeightScreen(RR midlet) 
    {
        cursor = 0;
        maxCursor = 0;
        fishIndex = 0;
        baitMade = false;
        canMakeBait = false;
        totalWeight = "";
        this.midlet = midlet;
        setFullScreenMode(true);
    }
    
    public final void paint(Graphics g1)
    {
        // Computed before drawing, so the header reflects the list after makeBait.
        computeTotalWeight();
        // fish lighter than 100 g can be turned into live bait
        if(midlet.fishCount != 0)
        {
            // caughtWeights are decimal gram strings; parsing the current entry requires fishIndex
            // to be below fishCount.
            if(Integer.parseInt(midlet.caughtWeights[fishIndex]) < 100)
            {
                canMakeBait = true;
                maxCursor = 3;
            } else
            {
                canMakeBait = false;
                maxCursor = 2;
            }
        } else
        {
            canMakeBait = false;
            maxCursor = 2;
        }
        g1.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g1.setColor(0, 0, 0);
        g1.fillRect(0, 0, g1.getClipWidth(), g1.getClipHeight());
        g1.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g1.setColor(132, 150, 84);
        g1.fillRect(midlet.offsetX, midlet.offsetY, 128, 128);
        g1.setColor(255, 255, 255);
        g1.fillRoundRect(2 + midlet.offsetX, 2 + midlet.offsetY, 123, 78, 3, 3);
        g1.fillRoundRect(2 + midlet.offsetX, 83 + midlet.offsetY, 123, 23, 3, 3);
        g1.drawImage(midlet.statusImages[0], 2 + midlet.offsetX, 110 + midlet.offsetY, 0);
        g1.drawImage(midlet.statusImages[3], 20 + midlet.offsetX, 110 + midlet.offsetY, 0);
        g1.setColor(0, 205, 0);
        g1.drawString("выход", 95 + midlet.offsetX, 110 + midlet.offsetY, 20);
        // Cursor 2 means bait when canMakeBait is set and exit otherwise, so the same index draws
        // different highlights in the two branches.
        if(canMakeBait)
        {
            g1.drawString("сделать", 60 + midlet.offsetX, 105 + midlet.offsetY, 17);
            g1.drawString("живца", 60 + midlet.offsetX, 115 + midlet.offsetY, 17);
            switch(cursor)
            {
            case 0:
                g1.drawImage(midlet.statusImages[2], 5 + midlet.offsetX, 113 + midlet.offsetY, 0);
                break;

            case 1:
                g1.drawImage(midlet.statusImages[1], 22 + midlet.offsetX, 115 + midlet.offsetY, 0);
                break;

            case 2:
                g1.setColor(0, 0, 250);
                g1.drawString("сделать", 60 + midlet.offsetX, 105 + midlet.offsetY, 17);
                g1.drawString("живца", 60 + midlet.offsetX, 115 + midlet.offsetY, 17);
                break;

            case 3:
                g1.setColor(0, 0, 250);
                g1.drawString("выход", 95 + midlet.offsetX, 110 + midlet.offsetY, 20);
                break;
            }
        } else
        {
            switch(cursor)
            {
            case 0:
                g1.drawImage(midlet.statusImages[2], 5 + midlet.offsetX, 113 + midlet.offsetY, 0);
                break;

            case 1:
                g1.drawImage(midlet.statusImages[1], 22 + midlet.offsetX, 115 + midlet.offsetY, 0);
                break;

            case 2:
                g1.setColor(0, 0, 250);
                g1.drawString("выход", 95 + midlet.offsetX, 110 + midlet.offsetY, 20);
                break;
            }
        }
        g1.setColor(0, 0, 0);
        // Draws the current fish whenever any fish are stored; with none, only the frame and
        // buttons appear.
        if(!(midlet.fishCount == 0 & fishIndex >= midlet.fishCount & baitMade) && midlet.fishCount != 0)
        {
            g1.drawImage(midlet.fishImages[midlet.caughtFish[fishIndex]], 14 + midlet.offsetX, 23 + midlet.offsetY, 0);
            // Anchor 20 is TOP | LEFT; the caughtFish entry selects both the image and the name.
            g1.drawString(midlet.fishNames[midlet.caughtFish[fishIndex]] + " " + midlet.gr_to_kg(Integer.parseInt(midlet.caughtWeights[fishIndex])), 10 + midlet.offsetX, 90 + midlet.offsetY, 20);
        }
        if(midlet.fishCount != 0)
        {
            g1.drawString("Общий вес: " + totalWeight, 64 + midlet.offsetX, 10 + midlet.offsetY, 17);
        }
        // The notice is drawn last so it covers the fish picture and caption until FIRE clears
        // baitMade.
        if(baitMade)
        {
            g1.setColor(255, 255, 255);
            g1.fillRect(6 + midlet.offsetX, 6 + midlet.offsetY, 116, 69);
            g1.fillRect(6 + midlet.offsetX, 85 + midlet.offsetY, 116, 20);
            g1.setColor(129, 150, 85);
            g1.drawRect(6 + midlet.offsetX, 6 + midlet.offsetY, 116, 70);
            g1.setColor(0, 0, 0);
            g1.drawString("живец", 64 + midlet.offsetX, 35 + midlet.offsetY, 17);
            g1.drawString("сделан", 64 + midlet.offsetX, 55 + midlet.offsetY, 17);
        }
    }

    /**
     * Sums grams over the first fishCount weights: 300 + 200 gives "500 гр", while 450 + 700 =
     * 1150 reaches 1000 and goes through gr_to_kg.
     */
    private void computeTotalWeight()
    {
        int i = 0;
        int j = 0;
        if(midlet.fishCount != 0)
        {
            for(; j < midlet.fishCount; j++)
            {
                i += Integer.parseInt(midlet.caughtWeights[j]);
            }

            if(i < 1000)
            {
                totalWeight = Integer.toString(i) + " гр";
            } else
            {
                totalWeight = midlet.gr_to_kg(i);
            }
        }
    }

    private void makeBait()
    {
        int j = 0;
        // Checks the 100 g limit itself, so a call for a heavier fish changes nothing.
        if(Integer.parseInt(midlet.caughtWeights[fishIndex]) < 100)
        {
            baitMade = true;
            // item 14 is the live bait; stack it onto an existing entry if present
            if(midlet.ownedCounts[4] != 0)
            {
                // The search stops at the first entry with id 14, leaving j at its index;
                // otherwise each pass sets j to -1 and a new entry is appended.
                for(int i = 0; i < midlet.ownedCounts[4]; i++)
                {
                    if(midlet.ownedBaits[i][0] == 14)
                    {
                        j = i;
                        break;
                    }
                    j = -1;
                }

                if(j < 0)
                {
                    // The new entry goes at position ownedCounts[4], which must lie within
                    // ownedBaits.
                    midlet.ownedBaits[midlet.ownedCounts[4]][0] = 14;
                    midlet.ownedBaits[midlet.ownedCounts[4]][1] = 1;
                    midlet.ownedCounts[4]++;
                } else
                {
                    midlet.ownedBaits[j][1]++;
                }
            } else
            {
                midlet.ownedBaits[midlet.ownedCounts[4]][0] = 14;
                midlet.ownedBaits[midlet.ownedCounts[4]][1] = 1;
                midlet.ownedCounts[4]++;
            }
            // Removes the fish by shifting later entries left: with fishCount 3 and fishIndex 1,
            // [a, b, c] becomes [a, c], and the old last slot keeps a copy beyond fishCount.
            for(int i = fishIndex; i < midlet.fishCount - 1; i++)
            {
                midlet.caughtWeights[i] = midlet.caughtWeights[i + 1];
                midlet.caughtFish[i] = midlet.caughtFish[i + 1];
            }

            midlet.fishCount--;
            // Stepping back keeps fishIndex below the reduced count, so removing index 2 of 3
            // leaves index 1; it also steps back when a later fish now sits at the old index.
            if(fishIndex > 0)
            {
                fishIndex--;
            }
        }
    }

    public final void keyPressed(int key)
    {
        switch(getGameAction(key))
        {
        case Canvas.LEFT:
            if(cursor > 0)
            {
                cursor--;
            }
            break;

        case Canvas.RIGHT:
            // maxCursor was set by the last paint, so RIGHT reaches the bait option only when it
            // is shown.
            if(cursor < maxCursor)
            {
                cursor++;
            }
            break;

        case Canvas.FIRE:
            // While the bait notice is up, FIRE only dismisses it.
            if(!baitMade)
            {
                if(!canMakeBait)
                {
                    switch(cursor)
                    {
                    case 0:
                        if(fishIndex < midlet.fishCount - 1)
                        {
                            fishIndex++;
                        }
                        break;

                    case 1:
                        if(fishIndex > 0)
                        {
                            fishIndex--;
                        }
                        break;

                    case 2:
                        // Leaving resets cursor and fishIndex so the screen reopens on the first
                        // fish.
                        cursor = 0;
                        fishIndex = 0;
                        midlet.MainMenuShow();
                        break;
                    }
                } else
                {
                    switch(cursor)
                    {
                    case 0:
                        if(fishIndex < midlet.fishCount - 1)
                        {
                            fishIndex++;
                        }
                        break;

                    case 1:
                        if(fishIndex > 0)
                        {
                            fishIndex--;
                        }
                        break;

                    case 2:
                        // Guards makeBait, which reads caughtWeights[fishIndex].
                        if(midlet.fishCount != 0)
                        {
                            makeBait();
                        }
                        break;

                    case 3:
                        cursor = 0;
                        fishIndex = 0;
                        midlet.MainMenuShow();
                        break;
                    }
                }
            } else
            {
                baitMade = false;
            }
            break;

        default:
            break;
        }
        repaint();
    }
}

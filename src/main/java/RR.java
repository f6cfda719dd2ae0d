/*
 * Builds every game screen, cuts the sprites out of PNG resources into shared image arrays, and
 * restores the game state from a record store. The saved state is a flat run of numbered records,
 * each holding one UTF string. Load and Save each open and close the store around a single record.
 * Save_all deletes the store and rewrites the records in exactly the order startApp reads them
 * back. Positions after the fixed part depend on ownedCounts and fishCount, so both sides must be
 * changed together. The show methods switch the Display between the screens, and gr_to_kg formats
 * a weight given in grams.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Every screen is constructed with this instance, so the public arrays, tables and counters below
 * are the state those screens can read and change.
 */
public class RR extends MIDlet {
    /**
     * Created once per startApp call; each show method below puts exactly one of these nine on the
     * display.
     */
    private SellScreen sellScreen;
    private FishingCanvas fishingCanvas;
    private MenuScreen menuScreen;
    private MenuScreen2 menuScreen2;
    private OrderScreen orderScreen;
    private StatsScreen statsScreen;
    private WeightScreen weightScreen;
    private ShopScreen shopScreen;
    private EmptyScreen emptyScreen;
    
    
    /**
     * Holds menuIcon, menuBack and splashImg in that order, filled before MainMenuShow so the menu
     * has its images when first shown.
     */
    public Image[] menuImages;
    
    /**
     * Order is icon, marker turned 180°, marker, icon turned 180°; screens address these by index,
     * so reordering changes what is drawn.
     */
    public Image[] statusImages;
    public Image[] hudImages;
    /**
     * Indexes 0–2 are the day water frames and 3–5 the matching night frames, so a night frame
     * sits at its day index plus 3; index 6 is a 1-pixel-wide tile and 7–16 are ten 5×9 tiles from
     * pics.png.
     */
    public Image[] waterImages;
    /**
     * Fourteen tiles cut from baits.png in grid order.
     */
    public Image[] baitSprites;
    public Image[] baseImages;
    
    public Image[] iconImages;
    public Image[] lakeImages;
    
    /**
     * Eighteen images in the same index order as fishNames, fishTable, fishStats and records,
     * which all have 18 entries.
     */
    public Image[] fishImages;
    /**
     * Index 0 is the 128×22 bar, 1–5 are the five 70-pixel strips from speens.png, and 6 is the
     * 36×41 piece from pics.png.
     */
    public Image[] gaugeImages;
    
    public Image[] score_pics;
    
    public Thread t_main;

    /**
     * Non-null only between a successful Open_rec and the following Close_rec; Load and Save check
     * it for null to detect a failed open.
     */
    private RecordStore rs = null;

    public Display getDisplay() {return Display.getDisplay(this);}
    public void exitMIDlet(){getDisplay().setCurrent(null);destroyApp(true);notifyDestroyed();}
    /**
     * Not used to build storeName, so changing one does not change the other.
     */
    public String version="2.0.0";//версия игры
    /**
     * Defaults give 7:00 in daytime; after a load, daytime is recomputed from hour, not saved.
     */
    public boolean daytime=true;
    public int hour=7;
    public int minute=0;
    

	/**
	 * MIDP may call startApp again after pauseApp, and every call rebuilds all screens, reloads
	 * every image and re-reads the store from record 1. Screens are created first because
	 * MainMenuShow, called partway through loading, needs menuScreen to exist.
	 */
	public void startApp() {
                menuScreen2 = new MenuScreen2(this);
                orderScreen = new OrderScreen(this);
                emptyScreen = new EmptyScreen(this);
                weightScreen = new WeightScreen(this);
                sellScreen = new SellScreen(this);
                fishingCanvas = new FishingCanvas(this);
                shopScreen = new ShopScreen(this);
                statsScreen = new StatsScreen(this);
                menuScreen = new MenuScreen(this);

                // Any missing or unreadable resource raises IOException, which is rethrown as
                // RuntimeException; startApp then ends before reading the store, and loaded stays
                // false.
                try {
                    // pics.png is a sprite sheet; the createImage(image, x, y, w, h, transform)
                    // calls below copy rectangles out of it, optionally rotated with a Sprite
                    // transform.
                    Image menuimg = Image.createImage("/pics.png");
                    
                    Image baitsImg = Image.createImage("/baits.png");
                    Image menuIcon = Image.createImage(menuimg, 36, 31, 35, 32, 0);
                    Image menuBack = Image.createImage("/menu.png");
                    Image splashImg = Image.createImage("/splash.png");
                     menuImages=new Image[]{menuIcon, menuBack, splashImg};
                     
                     // The menu is requested as soon as its three images exist. The remaining
                     // loading raises loadProgress step by step toward 99.
                     MainMenuShow();
                   
                    Image scoreImg = Image.createImage("/score.png");
                     loadProgress = 3;
                    Image gaugeBar = Image.createImage(menuimg,0,0,128,22,0);
                    loadProgress = 5;
                    Image gaugeLeft = Image.createImage(menuimg,0,22,36,41,0);
                    // одна иконка в разных поворотах
                    Image icon = Image.createImage(menuimg,104,22,15,15,0);
                    // The same 15×15 tile at (104,22) is cut four times with different Sprite
                    // transforms to get four orientations without extra art.
                    Image iconRot180 = Image.createImage(menuimg,104,22,15,15,Sprite.TRANS_ROT180);
                    Image iconRot90 = Image.createImage(menuimg,104,22,15,15,Sprite.TRANS_ROT90);
                    Image iconRot270 = Image.createImage(menuimg,104,22,15,15,Sprite.TRANS_ROT270);
                    Image iconAlt = Image.createImage(menuimg,120,22,15,15,0);
                    loadProgress = 7;
                    // A 10×8 marker at (87,22) is produced in all four orientations (0°, 90°,
                    // 180°, 270°) the same way.
                    Image markerRot180 = Image.createImage(menuimg,87,22,10,8,Sprite.TRANS_ROT180);
                    loadProgress = 10;
                    Image marker = Image.createImage(menuimg,87,22,10,8,0);
                    loadProgress = 12;
                    Image baseImg = Image.createImage("/base.png");
                    loadProgress = 16;
                    Image baseIcon = Image.createImage(menuimg, 71, 31, 33, 32, 0);
                    loadProgress = 18;
                    loadProgress = 20;
                    Image markerRot270 = Image.createImage(menuimg, 87, 22, 10, 8, Sprite.TRANS_ROT270);
                    loadProgress = 24;
                    Image markerRot90 = Image.createImage(menuimg, 87, 22, 10, 8, Sprite.TRANS_ROT90);
                    loadProgress = 26;
                    Image baitIcon = Image.createImage(baitsImg, 60, 30, 13, 12, 0);
                    loadProgress = 28;
                    Image prudImg = Image.createImage("/prud.png");
                    loadProgress = 32;
                    Image prudIcon = Image.createImage(menuimg, 104, 40, 25, 23, 0);
                    loadProgress = 34;
                    Image speensImg = Image.createImage("/speens.png");
                    // The five strips sit side by side: x = 0, 6, 16, 35, 64 with widths 6, 10,
                    // 19, 29, 27, so each starts where the previous ends (0+6=6, 6+10=16,
                    // 16+19=35, 35+29=64).
                    Image speen1 = Image.createImage(speensImg,0,0,6,70,0);
                    loadProgress = 36;
                    Image speen2 = Image.createImage(speensImg,6,0,10,70,0);
                    loadProgress = 38;
                    Image speen3 = Image.createImage(speensImg,16,0,19,70,0);
                    loadProgress = 40;
                    Image speen4 = Image.createImage(speensImg,35,0,29,70,0);
                    loadProgress = 42;
                    Image speen5 = Image.createImage(speensImg,64,0,27,70,0);
                    loadProgress = 44;
                    Image karasImg = Image.createImage("/karas.png");
                    loadProgress = 46;
                    Image plotvaImg = Image.createImage("/plotva.png");
                    loadProgress = 48;
                    Image peskarImg = Image.createImage("/peskar.png");
                    loadProgress = 49;
                    Image ershImg = Image.createImage("/ersh.png");
                    loadProgress = 51;
                    Image karpImg = Image.createImage("/karp.png");
                    loadProgress = 53;
                    Image krasnoperkaImg = Image.createImage("/krasnoperka.png");
                    loadProgress = 55;
                    Image okunImg = Image.createImage("/okun.png");
                    loadProgress = 57;
                    Image rakImg = Image.createImage("/rak.png");
                    loadProgress = 58;
                    Image rotanImg = Image.createImage("/rotan.png");
                    loadProgress = 60;
                    Image sazanImg = Image.createImage("/sazan.png");
                    loadProgress = 62;
                    Image shukaImg = Image.createImage("/shuka.png");
                    loadProgress = 64;
                    Image leshImg = Image.createImage("/lesh.png");
                    loadProgress = 66;
                    Image podleshikImg = Image.createImage("/podleshik.png");
                    loadProgress = 68;
                    Image amurImg = Image.createImage("/amur.png");
                    loadProgress = 70;
                    Image zherehImg = Image.createImage("/zhereh.png");
                    loadProgress = 72;
                    Image karasGoldImg = Image.createImage("/karas-gold.png");
                    loadProgress = 74;
                    Image sudakImg = Image.createImage("/sudak.png");
                    loadProgress = 76;
                    Image somImg = Image.createImage("/som.png");
                    loadProgress = 80;
                    // Tiles are read from a 15-pixel grid in three rows (y = 0, 15, 30); tiles 7
                    // and 13 are 14 pixels high and tile 10 starts at y = 29 with height 16.
                    Image baitTile0 = Image.createImage(baitsImg, 0, 0, 15, 15,0);
                    loadProgress = 81;
                    Image baitTile1 = Image.createImage(baitsImg, 15, 0, 15, 15,0);
                    loadProgress = 82;
                    Image baitTile2 = Image.createImage(baitsImg, 30, 0, 15, 15,0);
                    loadProgress = 83;
                    Image baitTile3 = Image.createImage(baitsImg, 45, 0, 15, 15,0);
                    loadProgress = 84;
                    Image baitTile4 = Image.createImage(baitsImg, 60, 0, 15, 15,0);
                    loadProgress = 85;
                    Image baitTile5 = Image.createImage(baitsImg, 0, 15, 15, 15,0);
                    loadProgress = 86;
                    Image baitTile6 = Image.createImage(baitsImg, 15, 15, 15, 15,0);
                    loadProgress = 88;
                    Image baitTile7 = Image.createImage(baitsImg, 30, 15, 15, 14,0);
                    loadProgress = 88;
                    Image baitTile8 = Image.createImage(baitsImg, 45, 15, 15, 15,0);
                    loadProgress = 89;
                    Image baitTile9 = Image.createImage(baitsImg, 60, 15, 15, 15,0);
                    loadProgress = 90;
                    Image baitTile10 = Image.createImage(baitsImg, 30, 29, 15, 16,0);
                    loadProgress = 90;
                    Image baitTile11 = Image.createImage(baitsImg, 0, 30, 15, 15,0);
                    loadProgress = 90;
                    Image baitTile12 = Image.createImage(baitsImg, 15, 30, 15, 15,0);
                    loadProgress = 91;
                    Image baitTile13 = Image.createImage(baitsImg, 45, 30, 15, 14,0);
                    loadProgress = 92;
                    Image water1 = Image.createImage("/prud_water1.png");
                    loadProgress = 93;
                    Image water2 = Image.createImage("/prud_water2.png");
                    loadProgress = 94;
                    Image water3 = Image.createImage("/prud_water3.png");
                    loadProgress = 95;
                    //night
                    Image water1Night = Image.createImage("/prud_water1_n.png");
                    Image water2Night = Image.createImage("/prud_water2_n.png");
                    Image water3Night = Image.createImage("/prud_water3_n.png");
                    // Ten 5×9 tiles taken left to right at x = 36 + 5·k on row 22, then a 1×9 tile
                    // at x = 86.
                    Image glyph0 = Image.createImage(menuimg, 36, 22, 5, 9, 0);
                    Image glyph1 = Image.createImage(menuimg, 41, 22, 5, 9, 0);
                    Image glyph2 = Image.createImage(menuimg, 46, 22, 5, 9, 0);
                    Image glyph3 = Image.createImage(menuimg, 51, 22, 5, 9, 0);
                    Image glyph4 = Image.createImage(menuimg, 56, 22, 5, 9, 0);
                    Image glyph5 = Image.createImage(menuimg, 61, 22, 5, 9, 0);
                    Image glyph6 = Image.createImage(menuimg, 66, 22, 5, 9, 0);
                    Image glyph7 = Image.createImage(menuimg, 71, 22, 5, 9, 0);
                    Image glyph8 = Image.createImage(menuimg, 76, 22, 5, 9, 0);
                    Image glyph9 = Image.createImage(menuimg, 81, 22, 5, 9, 0);
                    Image glyphSpacer = Image.createImage(menuimg, 86, 22, 1, 9, 0);
                    
                    gaugeImages=new Image[]{gaugeBar, speen1, speen2, speen3, speen4, speen5, gaugeLeft};
                    loadProgress = 96;
                	fishImages=new Image[]{
	                	karasImg,
	                	plotvaImg,
	                	peskarImg,
	                	ershImg,
	                	karpImg,
	                	krasnoperkaImg,
	                	okunImg,
	                	rakImg,
	                	rotanImg,
	                	sazanImg,
	                	shukaImg,
	                	leshImg,
	                	podleshikImg,
	                	amurImg,
	                	zherehImg,
	                	karasGoldImg,
	                	sudakImg,
	                	somImg,
                    };         
                    loadProgress = 96;
                    baitSprites=new Image[]{
                        baitTile0, baitTile1, baitTile2, baitTile3, baitTile4, baitTile5, baitTile6,
                        baitTile7, baitTile8, baitTile9, baitTile10, baitTile11, baitTile12, baitTile13
                    };
                    loadProgress = 97;
                    waterImages=new Image[]{
                        water1, water2, water3,
                        water1Night, water2Night, water3Night,
                        glyphSpacer,
                        glyph0, glyph1, glyph2, glyph3, glyph4, glyph5, glyph6, glyph7, glyph8, glyph9
                    };
                    loadProgress = 98;
                    score_pics=new Image[]{
                        scoreImg,
                    };
                    loadProgress = 99;
                    // iconImages and hudImages hold the same ten images, but their slots 1–4 order
                    // the rotated markers differently: 270°, 0°, 180°, 90° versus 270°, 90°, 0°,
                    // 180°. Code indexing one array cannot be switched to the other unchanged.
                    statusImages=new Image[]{icon, markerRot180, marker, iconRot180};
                    baseImages=new Image[]{baseImg, baseIcon, marker};
                    iconImages=new Image[]{icon, markerRot270, marker, markerRot180, markerRot90, baitIcon,
                        iconRot180, iconRot90, iconRot270, iconAlt};
                    lakeImages=new Image[]{prudImg, prudIcon};
                    hudImages=new Image[]{icon, markerRot270, markerRot90, marker, markerRot180, baitIcon,
                        iconRot180, iconRot90, iconRot270, iconAlt};
        
 } catch (IOException ex){ throw new RuntimeException(ex.toString()); }          
           
           
            // Record 1 holds money; a null result, meaning no store, no record 1 or unreadable
            // data, sends startApp to the first-run branch.
            lastLoaded = Load(1);
        
        if(lastLoaded!=null){ 
            money= Integer.parseInt(lastLoaded);   
            
            
            
            // Fixed layout: records 2–6 hold ownedCounts, 7–11 chosenItems, 12 fishCount and 13–30
            // the 18 records values.
            for(int i=0;i<ownedCounts.length;i++){    
                lastLoaded = Load(i+2); 
                ownedCounts[i] = Integer.parseInt(lastLoaded);
            }
            
            for(int i=0;i<chosenItems.length;i++){    
                lastLoaded = Load(i+7); 
                chosenItems[i] = Integer.parseInt(lastLoaded);
            }
            
            lastLoaded = Load(12);
            fishCount= Integer.parseInt(lastLoaded); 
            
                
            
            //records
            
            for(int i=0;i<records.length;i++){    
                lastLoaded = Load(i+13); 
                records[i] = Integer.parseInt(lastLoaded);
            }
            
            int start=13+records.length;
            //rods
            for(int i=0;i<ownedCounts[0];i++){
                lastLoaded = Load(i+start);
                ownedRods[i] = Integer.parseInt(lastLoaded);
            }
            
            start=start+ownedCounts[0];
            //reels
            for(int i=0;i<ownedCounts[1];i++){
                lastLoaded = Load(i+start);
                ownedReels[i] = Integer.parseInt(lastLoaded);
            }
            
            start=start+ownedCounts[1];
            for(int i=0;i<ownedCounts[2];i++){
                lastLoaded = Load(i+start);
                // Pairs are stored column by column: first every entry's column 0, then every
                // entry's column 1, each run ownedCounts[2] records long.
                ownedLines[i][0] = Integer.parseInt(lastLoaded);
            }
            
            start=start+ownedCounts[2];
             for(int i=0;i<ownedCounts[2];i++){
                lastLoaded = Load(i+start); 
                ownedLines[i][1] = Integer.parseInt(lastLoaded);
            }
             
             start=start+ownedCounts[2];
            
             
             
             for(int i=0;i<ownedCounts[3];i++){
                lastLoaded = Load(i+start);
                ownedHooks[i][0] = Integer.parseInt(lastLoaded);
            }
            
            start=start+ownedCounts[3];
            
             for(int i=0;i<ownedCounts[3];i++){
                lastLoaded = Load(i+start); 
                ownedHooks[i][1] = Integer.parseInt(lastLoaded);
            }
             start=start+ownedCounts[3];
             
              
              for(int i=0;i<ownedCounts[4];i++){
                lastLoaded = Load(i+start);
                ownedBaits[i][0] = Integer.parseInt(lastLoaded);
            }
            
            start=start+ownedCounts[4];
            
             for(int i=0;i<ownedCounts[4];i++){
                lastLoaded = Load(i+start); 
                ownedBaits[i][1] = Integer.parseInt(lastLoaded);
            }
             start=start+ownedCounts[4];
            
             
             // Keepnet records are written only when fishCount is non-zero, so this guard keeps
             // start aligned with what Save_all wrote.
             if(fishCount!=0){
                //keepnet
                 for(int i=0;i<fishCount;i++){
                    lastLoaded = Load(i+start);
                    caughtFish[i] = Integer.parseInt(lastLoaded);
                   
                  }
             
                  start=start+fishCount;

              for(int i=0;i<fishCount;i++){
                    // Weights are kept as the strings that were saved, with no parsing.
                    caughtWeights[i] = Load(i+start);
                  }
              
              start=start+fishCount;
             }
            
            
            //load time
            lastLoaded = Load(start);
            hour=Integer.parseInt(lastLoaded);
			
			start=start+1;
			lastLoaded = Load(start);
            minute=Integer.parseInt(lastLoaded);
			
			start=start+1;
            
              // Hours 22–23 and 0–5 count as night; for example, hour 5 gives night, 6 day, 21 day
              // and 22 night.
              if(hour<6||hour>=22)   
             { daytime=false;}
             else{ daytime=true;}//инициализация времени дня                        
            //license
            lastLoaded = Load(start);
            // hasLicense is derived here from licenseLevel, so it is set only when a save is read.
            licenseLevel=Integer.parseInt(lastLoaded);
            if(licenseLevel>0){hasLicense=true;}
            else{hasLicense=false;}
            
        }else{//если первый запуск или нет рекордстора
            // Removes any existing store; the fields keep their declared defaults, such as money
            // 50 and all counts 0, and the clock resets to 7:00 daytime.
            deleteAll();
             daytime=true;
             hour=7;
             minute=0;
        } 
        
            // Set after either branch but only if image loading did not throw.
            loaded=true;
            
           
	}
        /**
         * Values of 1000 and above become kilograms with trailing zeros trimmed. 1500 gives "1,5
         * кг", 1250 gives "1,25 кг", 1234 gives "1,234 кг" and 2000 gives "2 кг". Values below
         * 1000, including negatives, are returned as grams, for example "999 гр".
         */
        public String gr_to_kg(int i){
         if(i>=1000){
		String num = Integer.toString(i);
                String result="";
		String newstr1=Integer.toString(i/1000);
                // The last three characters of num are the gram digits, so newstr always ends in
                // "," plus three digits plus " кг", seven characters in all.
                String newstr= newstr1+","+num.charAt(num.length()-3)+
                    num.charAt(num.length()-2)+num.charAt(num.length()-1)+" кг";
                // Copies everything before those seven characters, which is the kilogram part; for
                // "1,500 кг" that is "1".
                for(int p=0;p<(newstr.length()-7);p++){
                    result=result+newstr.charAt(p);
                }
               // Positions length-4, -5 and -6 are the third, second and first gram digits;
               // trailing zeros are dropped from the right, and all three zero leaves only whole
               // kilograms.
               if(newstr.charAt(newstr.length()-4)=='0'){
                    
                    if(newstr.charAt(newstr.length()-5)=='0'){
                        if(newstr.charAt(newstr.length()-6)=='0'){
                            result=result+" кг";
                        }else{
                            result=result+","+newstr.charAt(newstr.length()-6)+" кг";
                    }
                    }else{
                        result=result+","+newstr.charAt(newstr.length()-6)+newstr.charAt(newstr.length()-5)+" кг";
                    }
                    
                }else{
                    result=result+","+newstr.charAt(newstr.length()-6)+newstr.charAt(newstr.length()-5)+
                    newstr.charAt(newstr.length()-4)+" кг";
                }
		return result;
	}else{
		String result=Integer.toString(i)+" гр";
		return result;
	}
	}

	/**
	 * Writes the whole game state each time the MIDlet is paused.
	 */
	public void pauseApp() {Save_all();}

	/**
	 * Nothing is written here; state on disk is whatever the last Save_all produced.
	 */
	public void destroyApp(boolean arg0) {}
/*----------------------------------------------------ЗАПИСЬ В РЕСУРСЫ-----------------------------------------------------------------------------------------*/
	//Открываем соединение
	public void Open_rec(String Name){
                
		// The true argument creates the store if it does not exist. RecordStoreFullException and
		// RecordStoreNotOpenException are subclasses of RecordStoreException, so all three
		// handlers end the same way, with rs null.
		try{
			rs = null;
			rs = RecordStore.openRecordStore(Name,true);
			
		}catch(RecordStoreFullException rsfe){
			rs = null;
		}catch(RecordStoreNotOpenException rsnoe){
			rs = null;
		}catch(RecordStoreException rse){
			rs = null;
		}
	}
	//Загрузка записи из хранилища
	public String Load(int id){
		// Each call opens and closes the store, so reading N records opens it N times.
		Open_rec(this.storeName);
		String loaded = null;

		// Returns null when the store cannot be opened, the ID does not exist or the bytes are not
		// a writeUTF string; the error is swallowed.
		if (rs != null) try {
			byte[] record = rs.getRecord(id);
			// getRecordSize bounds the stream to the record's data length.
			ByteArrayInputStream in = new ByteArrayInputStream(record, 0, rs.getRecordSize(id));
			DataInputStream d = new DataInputStream(in);
			loaded = d.readUTF();
		} catch (IOException er){
		}catch (RecordStoreException e) {}
		Close_rec();
		return loaded;
	}
	//созранение данных
	public void Save(int id, String value){
		// If the store cannot be opened, the value is silently not written.
		Open_rec(this.storeName);
		if(rs != null){
			DataOutputStream in;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in = new DataOutputStream(out);
			try { in.writeUTF(value);
			// setRecord replaces an existing ID; on a freshly created store no ID exists yet, so
			// this throws InvalidRecordIDException.
			rs.setRecord(id, out.toByteArray(), 0, out.toByteArray().length);
			}catch (IOException er){
			}catch (InvalidRecordIDException er1) {
				try {
					// addRecord takes the next free ID rather than id. The value ends up at id
					// only when id equals that next ID, which Save_all ensures by deleting the
					// store and then writing IDs 1, 2, 3… in ascending order without gaps.
					rs.addRecord(out.toByteArray(), 0, out.toByteArray().length);
				} catch (RecordStoreException e2) {}
			} catch (RecordStoreException er) {}
		}
		Close_rec();
	}
	public boolean Close_rec(){
            // rs is reset after a successful close so the next Open_rec starts from a null handle;
            // the method returns false only if closing throws.
            try {
                if (rs != null) rs.closeRecordStore();
                rs = null;
                return true;
            } catch (RecordStoreException exc){
            return false;
            }	
	}   
	//удаляем хранилище
	public boolean deleteAll(){
            // Returns false both when no store exists and when deletion fails, for example when
            // the store is still open; Load and Save close it before returning.
            try{
                RecordStore.deleteRecordStore(storeName);
                return true;
            }catch (RecordStoreNotFoundException rsnfe){
            return false;
            }
            catch (RecordStoreException rse){
            return false;
            }
	}
/*----------------------------------------------------ПОКАЗ ФОРМЫ-----------------------------------------------------------------------------------------*/
	public void MainMenuShow(){getDisplay().setCurrent(this.menuScreen);}
	/**
	 * Each of these simply makes one prebuilt screen current, keeping whatever state that screen
	 * already has.
	 */
	public void game_show(){getDisplay().setCurrent(this.menuScreen2);}
	public void bag_show(){getDisplay().setCurrent(this.orderScreen);}
        public void save_show(){getDisplay().setCurrent(this.emptyScreen);}
	public void fish_show(){getDisplay().setCurrent(this.weightScreen);}

	public void base_show(){
            // The sell screen is prepared before it is made current, so its first paint sees the
            // prepared state.
            sellScreen.show();
            getDisplay().setCurrent(this.sellScreen);
	}

	public void water_show(){
            // begin runs on the fishing canvas before it becomes visible.
            fishingCanvas.begin();
            getDisplay().setCurrent(this.fishingCanvas);
	}

	public void shop_show(){
            getDisplay().setCurrent(this.shopScreen);
	}

	public void Score_show(){
            getDisplay().setCurrent(this.statsScreen);
	}

/*----------------------------------------------------ФУНКЦИЯ ЗАПИСИ МАССИВА-----------------------------------------------------------------------------------------*/
	public void Save_all(){
            // Deleting first makes the next Save recreate an empty store, so every record below
            // goes through addRecord and receives IDs in call order. Writing out of order or
            // skipping an ID would shift every later value.
            deleteAll();
            // c tracks the next record ID once the fixed part (IDs 1–30) is written.
            int c=0;
            Save(1,Integer.toString(money));
            
            //save items count
            for(int i=0;i<ownedCounts.length;i++){ 
                
                
                Save(i+2, Integer.toString(ownedCounts[i]));  
                
            }
            
            for(int i=0;i<chosenItems.length;i++){ 
            Save(i+7, Integer.toString(chosenItems[i]));   
             
            }
            
            Save(12, Integer.toString(fishCount));
              
           
              
            //records
            for(int i=0;i<records.length;i++){ 
            Save(i+13, Integer.toString(records[i]));   
             
            }
            
            // 13 + 18 = 31, the first ID of the variable part, matching start in startApp.
            c=13+records.length;
            //rods
            for(int i=0;i<ownedCounts[0];i++){
            Save(i+c, Integer.toString(ownedRods[i])); 
            
            }
            
            c=c+ownedCounts[0];
             //reels
            for(int i=0;i<ownedCounts[1];i++){
            Save(i+c, Integer.toString(ownedReels[i])); 
            }
            
            c=c+ownedCounts[1];
            
            //lines
            for(int i=0;i<ownedCounts[2];i++){
            // Column 0 of every line entry is written first, then column 1, the same
            // column-by-column order startApp reads.
            Save(i+c, Integer.toString(ownedLines[i][0])); 
            
            }
            
            c=c+ownedCounts[2];
             //lines
            for(int i=0;i<ownedCounts[2];i++){
            Save(i+c, Integer.toString(ownedLines[i][1])); 
            
            }
              c=c+ownedCounts[2];
              
              
               for(int i=0;i<ownedCounts[3];i++){
            Save(i+c, Integer.toString(ownedHooks[i][0])); 
            
            }
            
            c=c+ownedCounts[3];
             //hooks
            for(int i=0;i<ownedCounts[3];i++){
            Save(i+c, Integer.toString(ownedHooks[i][1])); 
            
            }
              c=c+ownedCounts[3];
              
              
              for(int i=0;i<ownedCounts[4];i++){
            Save(i+c, Integer.toString(ownedBaits[i][0])); 
            
            }
            
            c=c+ownedCounts[4];
             //baits
            for(int i=0;i<ownedCounts[4];i++){
            Save(i+c, Integer.toString(ownedBaits[i][1])); 
            
            }
              c=c+ownedCounts[4];
              
              
            
              
             // Skipped entirely when the keepnet is empty, so no keepnet records appear and the
             // time follows the baits directly.
             if(fishCount!=0){
              //keepnet
              for(int i=0;i<fishCount;i++){
            Save(i+c, Integer.toString(caughtFish[i])); 
            
            }
              c=c+fishCount;
              
              for(int i=0;i<fishCount;i++){
            // Weights are written as the stored strings, unchanged.
            Save(i+c, caughtWeights[i]); 
            
            }
            c=c+fishCount;
            }
            //save time
            Save(c, Integer.toString(hour));
			// hour and minute occupy two consecutive IDs, followed by licenseLevel as the final
			// record.
			c=c+1;
			Save(c, Integer.toString(minute));
			c=c+1;
            //save license
            Save(c, Integer.toString(licenseLevel));
	}

    /**
     * Names are in the same index order as fishImages, fishTable, fishStats and records.
     */
    public String[] fishNames = {"карась", "плотва", "пескарь", "ерш", "карп", "красноперка", "окунь",
            "рак", "ротан", "сазан", "щука", "лещ", "подлещик", "белый амур", "жерех", "карась золотой",
            "судак","сом"};
    /**
     * Six categories, while ownedCounts, chosenItems and shopSizes have five entries each.
     */
    public String[] categoryNames = {"УДОЧКИ", "КАТУШКИ", "ЛЕСКИ", "КРЮЧКИ", "НАЖИВКИ", "ЛИЦЕНЗИИ"};
    public int offsetY;
    public int offsetX;

    /**
     * Name of the record store used by Load, Save and deleteAll.
     */
    public String storeName = "rr_data_2_0_0";// имя хранилища настроек
    /**
     * Starting money for a first run, replaced by record 1 when a save exists.
     */
    public int money = 50;
    /**
     * Capacity is 50; only the first fishCount entries are meaningful, and those are the only ones
     * saved.
     */
    public int[] caughtFish = new int[50];
    public String[] caughtWeights = new String[50];// веса рыб в садке
    public int fishCount = 0;// количество рыб в садке
   
    public int licenseLevel;//уровень лицензии
    
    

    /**
     * Holds the string from the latest Load; startApp reuses it for every record it reads.
     */
    public String lastLoaded = null;//последняя считанная строка
    

    /**
     * Row 0 is blank, and the real entries start at index 1.
     */
    public String[][] lineTable = {
                {"", "", ""},//пусто
                {"2000", "5", "100"},
                {"5000", "10", "100"},
                {"8000", "15", "60"},
                {"12000", "20", "60"},
                {"20000", "70", "100"},
                {"30000", "150", "80"},
                {"40000", "170", "75"},
                {"55000", "200", "50"}
            };
    
    public String[][] hookTable = {
        {"", "", "", ""},
        {"viper", "5", "30", "10"},
        {"fisher", "10", "40", "10"},
        {"power carp", "40", "75", "10"},
        {"carp spetial", "50", "85", "10"},
        {"spire", "60", "90", "12"}, 
        {"eagle", "100", "100", "8"}        
    };
    
    
    /**
     * Twenty non-blank rows after the blank row 0, equal to shopSizes[0].
     */
    public String[][] rodTable = {
	{"", "", ""},//пусто
    {"lord", "3000", "10"},
    {"cottus 000", "4000", "30"},
    {"fantom pole", "5000", "60"},
    {"okama", "6000", "90"},
    {"cottus 222", "9000", "120"},
    {"cottus 777", "11000", "160"},
    {"ibero", "12000", "200"},
    {"cooper adjust", "15000", "250"},
    {"fantom picker", "19000", "300"},
    {"cooper polemi", "23000", "400"},
    {"florida", "27000", "600"},
    {"fantom carp", "33000", "750"},
    {"donau", "38000", "880"},
    {"cooper feeder", "42000", "1250"},
    {"mora", "46000", "1400"},
    {"cooper fly", "50000", "1660"},
    {"kingston", "53000", "1800"},
    {"cooper spin jig", "56000", "2000"},
    {"mamba", "59000", "2300"},
    {"viper carp", "63000", "2450"},	
    };
    
    public String[][] reelTable = {
	{"", "", ""},//пусто
        {"Daiwa", "1", "10"},
        {"Cardinal", "3", "40"},
        {"sedona shimano", "3", "100"},
        {"ambidex", "3", "190"},
        {"sahara shimano", "4", "350"},
    };

    /**
     * Fourteen non-blank rows, while shopSizes[4] is 13, so the last row is outside that count.
     */
    public String[][] baitTable = {
                {"", "", ""},//пусто
                {"червь", "20", "3"},
                {"хлеб", "50", "2"},
                {"тесто", "35", "8"},
                {"мотыль", "25", "7"},
                {"кукуруза", "50", "10"},
                {"опарыш", "20", "6"},
                {"сыр", "20", "11"},
                {"зелень", "25", "3"},
                {"лягушка", "10", "15"},
                {"мясо", "15", "16"},
                {"короед", "10", "12"},
                {"горошек", "50", "10"},
                {"картофель", "30", "4"},
                {"живец", "0", "0"}
            };

    /**
     * One row of five numbers per fish, in the fishNames order.
     */
    public int[][] fishTable = {
        {1800, 100, 10, 100, 5},
        {400, 100, 10, 100, 50},
        {90, 10, 10, 100, 0},
        {150, 50, 4, 100, 30},
        {8500, 500, 30, 100, 50},
        {500, 100, 25, 100, 0},
        {1000, 100, 7, 100, 0},
        {300, 50, 3, 100, 0},
        {100, 50, 3, 100, 0},
        {7000, 500, 20, 70, 100},
        {6000, 500, 15, 100, 10},
        {3500, 1000, 50, 100, 90},
        {600, 100, 50, 100, 90},
        {7000, 1000, 60, 100, 0},
        {6000, 500, 20, 100, 20},
        {1200, 100, 15, 100, 5},
        {5000, 1000, 40, 100, 30},
        {5000, 1000, 20, 20, 100}
    };

    /**
     * One row of sixteen numeric strings per fish, in the fishNames order.
     */
    public String[][] fishStats = {
                {"100", "4500", "30", "90", "60", "10", "0", "35", "0", "0", "0", "0", "0", "0", "10", "0"},
                {"100", "2000", "60", "100", "100", "100", "0", "80", "0", "0", "0", "0", "70", "0", "0", "0"},
                {"20", "80", "40", "0", "0", "100", "0", "50", "0", "0", "0", "0", "0", "0", "0", "0"},
                {"20", "200", "100", "0", "0", "100", "0", "80", "0", "0", "0", "0", "0", "0", "0", "0"},
                {"400", "35000", "15", "60", "60", "0", "100", "0", "60", "0", "0", "0", "0", "0", "90", "0"},
                {"100", "2000", "20", "50", "0", "20", "0", "0", "0", "0", "0", "0", "100", "0", "0", "0"},
                {"50", "3500", "70", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
                {"20", "500", "100", "100", "0", "0", "0", "80", "0", "0", "0", "0", "0", "0", "0", "0"},
                {"20", "200", "100", "0", "0", "100", "0", "80", "0", "0", "0", "0", "0", "0", "0", "0"},
                {"500", "48000", "15", "0", "60", "0", "100", "0", "50", "0", "0", "0", "0", "30", "50", "0"},
                {"500", "25000", "0", "0", "0", "0", "0", "0", "0", "0", "100", "0", "0", "0", "0", "100"},
                {"1000", "8000", "70", "20", "0", "0", "0", "5", "0", "0", "0", "0", "0", "100", "0", "0"},
                {"100", "1000", "25", "5", "0", "0", "0", "10", "100", "0", "0", "0", "0", "100", "0", "0"},
                {"500", "40000", "5", "0", "0", "0", "10", "0", "0", "100", "0", "0", "0", "25", "0", "0"},
                {"500", "16000", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "50"},
                {"100", "4000", "35", "100", "90", "60", "0", "70", "0", "0", "0", "0", "0", "0", "40", "0"},
                {"400", "20000", "10", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "100"},
                {"2000", "200000", "0", "0", "0", "0", "0", "0", "0", "0", "50", "100", "0", "0", "0", "0"}
            };





    public int spot;
    /**
     * Only the first ownedCounts[0] entries are saved and loaded; capacity is 50.
     */
    public int[] ownedRods = new int[50];
    public int[] ownedReels = new int[50];
    /**
     * Each entry is a pair. Lines, hooks and baits are saved as two runs, all first values then
     * all second values, each run as long as the matching ownedCounts entry.
     */
    public int[][] ownedLines = new int[50][2];
    public int[][] ownedHooks = new int[50][2];
    public int[][] ownedBaits = new int[50][2];
    /**
     * Indexes 0–4 are the sizes of ownedRods, ownedReels, ownedLines, ownedHooks and ownedBaits,
     * in the order Save_all writes them; saved as records 2–6.
     */
    public int[] ownedCounts = {0, 0, 0, 0, 0};//число элементов в сохраняемых массивах
    /**
     * Saved as records 7–11.
     */
    public int[] chosenItems = {0, 0, 0, 0, 0};
    /**
     * Eighteen entries, as many as fishNames, saved as records 13–30.
     */
    public int[] records = new int[18];
    /**
     * Equals the non-blank row counts of rodTable, reelTable, lineTable and hookTable (20, 5, 8,
     * 6); for baitTable it is 13 of its 14 rows.
     */
    public int[] shopSizes = {20, 5, 8, 6, 13};
    /**
     * Raised from 0 toward 99 while startApp loads images; several steps repeat a value.
     */
    public int loadProgress = 0;//шаг загрузки
    
    public boolean splashShown = true;
    /**
     * True only after startApp has finished loading images and reading or resetting the store.
     */
    public boolean loaded = false;
    
    /**
     * Set from licenseLevel when a save is read; on a first run it keeps its default false.
     */
    public boolean hasLicense;//лицензия
    
}//class

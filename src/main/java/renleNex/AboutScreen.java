/*
 * Shows an about page below a top banner. It draws title, version and credit lines, a "Read
 * Privacy policy" item near the bottom, a yellow or white bar marking the selected item, and a
 * back image in the bottom-right corner. Key and pointer input move `selected` among 0 (top
 * banner), 1 (privacy item) and itemCount+1 = 2 (bottom banner). Key -5 opens the URL for the
 * current selection through the owner's midlet. The right soft key, or a tap on the back-image
 * corner, returns the owner to its menu state. readRecord is a static helper that returns the
 * first record of a named record store.
 */
package renleNex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class AboutScreen {

    private int height = Config.screenHeight;
    private int width = Config.screenWidth;
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int selected = 1;
    private int itemCount = 1;
    /**
     * Index 0 lets the top banner be selected and index 1 lets the bottom banner be selected; the
     * constructor turns these flags into the wrap bounds firstIndex and lastIndex.
     */
    private boolean[] enabledItems = {true, true};
    private AdMenuScreen owner;
    private int firstIndex;
    private int lastIndex;

    public AboutScreen(AdMenuScreen owner) {
        this.owner = owner;
        // With both flags true and itemCount 1, firstIndex is 0 and lastIndex is 2, so up and down
        // cycle through 0, 1, 2.
        if (enabledItems[0]) {
            firstIndex = 0;
        } else {
            firstIndex = 1;
        }
        if (enabledItems[1]) {
            lastIndex = itemCount + 1;
        } else {
            lastIndex = itemCount;
        }
    }

    final void paint(Graphics g) {

        g.setColor(255, 255, 255);
        g.setFont(font);
        g.drawString("Bike Race Stunts", width / 2, owner.bannerHeight + 5, Graphics.TOP | Graphics.HCENTER);
        // Rows are spaced font height plus 5 pixels below the banner; row 1 is left blank, so the
        // version appears on row 2.
        g.drawString("Version: 1.0.0", width / 2, 5 + 2 * (font.getHeight() + 5) + owner.bannerHeight, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Developed By:", width / 2, 5 + 3 * (font.getHeight() + 5) + owner.bannerHeight, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Brightfield Games", width / 2, 5 + 4 * (font.getHeight() + 5) + owner.bannerHeight, Graphics.TOP | Graphics.HCENTER);
        int itemOffset= 5 ;
        g.setColor(255, 255, 255);
        // The privacy item is drawn one row (font height plus 5) above the bottom banner; the tap
        // hit-test in handlePointer uses the same band.
        g.drawString("Read Privacy policy", width / 2,  height - (font.getHeight() + itemOffset) -owner.bannerHeight, Graphics.TOP | Graphics.HCENTER);
        
       try{
	        // Selection 0 with a top ad gets a yellow bar under the top banner, and selection 2
	        // with a bottom ad gets a bar above the bottom banner. Every other case, including
	        // selection 0 while topAdImage is null, underlines the privacy text in the current
	        // white.
	        if(AdMenuScreen.topAdImage != null && selected == 0){
	        	g.setColor(246,234,46);
	            g.fillRect(0, owner.bannerHeight, width,2);
	        }
	        else if(AdMenuScreen.bottomAdImage != null && selected == itemCount+1 ){
	        	g.setColor(246,234,46);
	            g.fillRect(0, height-2-owner.bannerHeight, width,2);
	        }
	        else{ 
	        	g.fillRect( width/2 - font.stringWidth("Read Privacy policy")/2, height - itemOffset -  owner.bannerHeight, font.stringWidth("Read Privacy policy"),2);
	            
	        }
        	}catch(Exception e){
        	}
        
           // The back image fills the bottom-right corner.
           g.drawImage(MenuScreen.backImage, width-MenuScreen.backImage.getWidth(), height - MenuScreen.backImage.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    protected final void handleKey(int keyCode) {
        switch (keyCode) {
            case -7: { // RIGHT SOFT KEY
            	owner.currentState = owner.menuState;
                break;
            }
             case -6: { // LEFT SOFT KEY
                break;
            }
            // Up wraps below firstIndex to lastIndex, e.g. from 0 to 2.
            case -1: {
                selected--;
                if (selected < firstIndex) {
                    selected = lastIndex;
                }
                break;
            }
            // Down wraps past lastIndex back to firstIndex, e.g. from 2 to 0.
            case -2: {
                selected++;
                if (selected > lastIndex) {
                    selected = firstIndex;
                }
                break;
            }
            // Fire opens the top ad URL, the privacy page or the bottom ad URL for selections 0, 1
            // and 2; a failed platformRequest is only logged.
            case -5: {
            	if (selected == 0) { // BANNER AD
                    try {
                        owner.midlet.platformRequest(AdMenuScreen.topAdUrl);
                    } catch (Exception e) {
                        System.out.println("Add");
                    }
                } else if (selected == 1) {
                    try {
                        owner.midlet.platformRequest("http://www.brightfield.example/privacy-policy.html");
                    } catch (Exception e) {
                        System.out.println( "Add");
                    }
                } else if (selected == itemCount+1) { // BOTTOM AD
                    try {
                        owner.midlet.platformRequest(AdMenuScreen.bottomAdUrl);
                    } catch (Exception e) {
                        System.out.println("Add");
                    }
                }
                break;
            }

        }
    }

    protected final void handlePointer(int x, int y) {

    	
        // A tap first updates the selection: the top banner gives 0, the bottom banner left of the
        // back image gives 2, and the privacy row gives 1. Taps anywhere else keep the previous
        // selection.
        if (y < owner.bannerHeight) {  
            selected = 0;
        } else if (y > height-owner.bannerHeight && x < width-MenuScreen.backImage.getWidth()) {
            selected = 2;
        }
        else if (y <  height - owner.bannerHeight - (font.getHeight() + 5) || y >=  height - owner.bannerHeight){
        	
        }
        else{
        	selected =1;
        }
       
        
        // The back-image column within 50 pixels of the bottom is checked before any fire, so a
        // tap there never opens a URL.
        if((x > width-MenuScreen.backImage.getWidth() && y>height-50)){
        	owner.currentState = owner.menuState;
        	return;
        }
        // The taps that fire are: the bottom banner, the privacy row, or the top 50 pixels. Each
        // calls handleKey(-5) with the selection just set above.
        if((x>0 && x<width && y>height-owner.bannerHeight && y<(height-MenuScreen.backImage.getHeight()))){
        	handleKey(-5);
        }else if((x>0 && x<width-MenuScreen.backImage.getWidth() && y>height-owner.bannerHeight && y<height)){
        	handleKey(-5);
        }else if((y >= height - owner.bannerHeight - (font.getHeight() + 5) && y< height - owner.bannerHeight )){
        	handleKey(-5);
        }else if((x>0 && x<width && y>0 && y< 50)){
        	handleKey(-5);
        }
    }
    /**
     * Opens the store, creating it if absent, and returns the first enumerated record. It returns
     * null when the store is empty or any RecordStoreException occurs. The enumeration and the
     * store are released in finally blocks whatever happens.
     */
    public static byte[] readRecord(String rmsName) {
        byte[] record = null;
        RecordStore rms = null;
        try {
            RecordEnumeration re;
            rms = RecordStore.openRecordStore(rmsName, true);
            if (rms.getNumRecords() > 0) {
                re = rms.enumerateRecords(null, null, false);
                try {
                    if (re.hasNextElement()) {
                        record = re.nextRecord();
                    }
                } finally {
                    re.destroy();
                }
            }
        } catch (RecordStoreException ignored) {
        } finally {
            if (rms != null) {
                try {
                    rms.closeRecordStore();
                } catch (RecordStoreException ignored) {
                }
            }
        }
        return record;
    }
   
}

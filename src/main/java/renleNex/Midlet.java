/*
 * Entry point. The constructor reads the App-ID, IsSoundOn and store properties and builds the
 * four screens. On each start or resume, startApp rebuilds the rating commands, the RateDialog and
 * a rating form. It shows that form, then picks a screen from the static ScreenNo. updateAdState
 * sends navigation through the full-screen ad when one is loaded. A rating counter is kept as the
 * single record of the "BikeRacer_Rating" store. checkRateMe increments it and prompts at 3. Later
 * or Cancel reset it to 0, and Rate Now stores 4, so the next check moves past 3.
 */
package renleNex;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import unnamed.RateDialog;
import unnamed.Strings;

public class Midlet extends MIDlet implements CommandListener  {
    private StartScreen startScreen;
    private MenuScreen menuScreen;
    private AdMenuScreen adMenuScreen;
    private InfoScreen infoScreen;

    /**
     * 0 is the start screen, 1 the ad menu, 2 the info screen and 3 the help screen. Being static,
     * it survives pause and resume, so startApp reopens the last screen.
     */
    public static int ScreenNo;
    static String appId = "";
    public static String isSoundOn="";
    public static String store="";
    private static String contentNo = "";
    private static String commentsUrl = "";
    
    public Midlet() {
    	
    	appId = getAppProperty("App-ID");
    	isSoundOn = getAppProperty("IsSoundOn");
    	store = getAppProperty("store"); 
    	ScreenNo = 0;
        startScreen = new StartScreen();
        menuScreen = new MenuScreen(this);
        adMenuScreen = new AdMenuScreen(this);
        infoScreen = new InfoScreen(this);
    }
   
    protected final void showCurrentScreen() {
        // Unlike startApp, ScreenNo 0 or any unknown value shows menuScreen, not the start screen.
        if (ScreenNo == 1) {
		showAdMenu();
	} else if (ScreenNo == 2) {
		showInfoScreen();
	} else if (ScreenNo == 3) {
		showHelpScreen();
	} else {
		Display.getDisplay(this).setCurrent(menuScreen);
	}
    }
    public void constructorMainApp() {}
    public void startApp() {
    	contentNo = getAppProperty("contentNo");
    	System.out.println("contentNo" + contentNo);
    	// Builds the comments page address from the contentNo application property; Rate Now opens
    	// this address.
    	commentsUrl = "http://store.ovi.mobi/content/"+contentNo+"/comments/add";
        strings = Strings.load(null);
        RATEME_NOW = new Command(strings.get("RATE_ME_NOW"),
                Command.OK, 2);
        RATEME_LATER = new Command(strings.get("RATE_ME_LATER"),
                Command.CANCEL, 3);
        RATEME_CANCEL = new Command(strings.get("RATE_ME_CANCEL"),
                Command.CANCEL, 4);
        rateDialog = new RateDialog(this);
        ratingForm = new Form(strings.get("Bike Racer"));
        ratingForm.setCommandListener(this);
        StringItem label = new StringItem(strings.get("LABEL"), strings.get("CONTENT"));
        ratingForm.append(label);
        rateDialog.show(ratingForm);
        // Only ScreenNo 0 starts the start screen; other values go straight to their screen
        // without it.
        if (ScreenNo == 0) {
            startScreen.start(this, true);
            Display.getDisplay(this).setCurrent(startScreen);
        } else if (ScreenNo == 1) {
		showAdMenu();
	} else if (ScreenNo == 2) {
		showInfoScreen();
	} else if (ScreenNo == 3) {
		showHelpScreen();
	}
    }
   
    private void showInfoScreen() {
        Display.getDisplay(this).setCurrent(infoScreen);
    }
    final void exitApp() {
        destroyApp(false);
        notifyDestroyed();
    }
    public void destroyApp(boolean unconditional) {}
    protected void pauseApp() {}
    final void showAdMenu() {
        ScreenNo = 1;
        adMenuScreen.currentState = adMenuScreen.menuState;
        Display.getDisplay(this).setCurrent(adMenuScreen);
    }
   /**
    * nextState is remembered so that dismissing or opening the ad goes there. The close button is
    * reset to index 1, and the ad is skipped when no image is loaded yet.
    */
   final void updateAdState(int state) {
    	FullScreenAd.resetButtonIndex();
    	adMenuScreen.nextState = state;
        if(FullScreenAd.fullAdImage!=null){
        	adMenuScreen.currentState = adMenuScreen.fullAdState;
        }else{
        	adMenuScreen.currentState =adMenuScreen.nextState;
        }
    }
    final void showHelpScreen() {
        ScreenNo = 3;
        infoScreen.reset();
        infoScreen.state = infoScreen.startState;
        Display.getDisplay(this).setCurrent(infoScreen);
    }
    public void iOpenUrl(String url) {
    	
    	System.out.println("open URL" + url);
        try {
            platformRequest(url);
        } catch (Exception e) {}
    }
    private Form ratingForm = null;
    private RateDialog rateDialog = null;
    private Strings strings;
    public static Command RATEME_NOW;
    public static Command RATEME_LATER;
    public static Command RATEME_CANCEL;
    public void commandAction(Command c, Displayable d) {
        if (c == RATEME_NOW) {
            rateDialog.hide();
            try {
                // A true result means the MIDlet must exit before the request can be handled, so
                // it is destroyed; otherwise it only pauses. The count is saved as 4 either way.
                boolean mustExit = platformRequest(commentsUrl);
                saveRatingCount(4);
                if (!mustExit) {
                    notifyPaused();
                } else {
                    notifyDestroyed();
                }
            } catch (Exception e) {
                // A failed request shows a 3-second error alert and then returns to ratingForm.
                Alert alert = new Alert(strings.get("RATE_ERROR_TITLE"));
                alert.setString(strings.get("RATE_ERROR_MESSAGE"));
                alert.setType(AlertType.ERROR);
                alert.setTimeout(3000);
                Display.getDisplay(this).setCurrent(alert, ratingForm);
            }
        } else if (c == RATEME_LATER || c == RATEME_CANCEL) {
            // Resetting to 0 means the prompt comes back after three more checkRateMe calls.
            ratingCount = 0;
            saveRatingCount(ratingCount);
            rateDialog.hide();
        }
    }
    
    /**
     * Mirrors the stored counter; it is refreshed from the record store at the start of every
     * checkRateMe.
     */
    private int ratingCount =0; 
    /**
     * Increments a persisted counter and prompts only when it equals exactly 3. The stored count is
     * read as a signed byte.
     */
    public void checkRateMe() {
        byte[] record = AboutScreen.readRecord("BikeRacer_Rating");
        if (record != null) {
            // On the first call no record exists, so the count goes 0 to 1; the third call goes
            // from 2 to 3 and prompts.
            ratingCount = record[0];
        } else {
            ratingCount = 0;
        }
        ratingCount++;
        saveRatingCount(ratingCount);
        if (ratingCount == 3) {
            Alert alert = new Alert(strings.get("RATE_ME_TITLE"));
            alert.setString(strings.get("RATE_ME_MESSAGE"));
            alert.setCommandListener(this);
            // The prompt offers only Now and Cancel; Later is created but not added here.
            alert.addCommand(RATEME_NOW);
            alert.addCommand(RATEME_CANCEL);
            alert.setTimeout(Alert.FOREVER);
            rateDialog.show(alert);
        }
    }
   
    /**
     * Keeps exactly one record by deleting and recreating a non-empty store before adding. The
     * cast keeps the low 8 bits, so 200 would be stored and read back as -56. On any
     * RecordStoreException the store is closed and deleted, so the next readRecord returns null
     * and the count restarts at 0.
     */
    private static void saveRatingCount(int count) {
        byte[] data = new byte[1];
        data[0] = (byte) count;
        String rmsName = "BikeRacer_Rating";
        RecordStore rms = null;
        try {
            rms = RecordStore.
                    openRecordStore(rmsName, true);
            if (rms.getNumRecords() != 0) {
                rms.closeRecordStore();
                RecordStore.deleteRecordStore(rmsName);
                rms = RecordStore.openRecordStore(rmsName, true);
            }
            rms.addRecord(data, 0, data.length);
            rms.closeRecordStore();

        } catch (RecordStoreException rse) {
            if (rms != null) {
                try {
                    rms.closeRecordStore();
                } catch (RecordStoreException ignored) {
                }
            }
            try {
                RecordStore.deleteRecordStore(rmsName);
            } catch (RecordStoreException ignored) {
            }
        }
    }
}

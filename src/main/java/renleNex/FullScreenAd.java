/*
 * Shows a full-screen interstitial ad. The constructor creates an AdLoader with this object as
 * listener and starts an AdLoadLoop thread that keeps calling loadAdIfNeeded. adsReceived stores
 * the delivered image and URL in fullAdImage and adUrl. drawAd centres the ad and puts a close
 * icon at one of four positions picked by buttonIndex. Keys toggle buttonState, then fire either
 * opens the ad URL or dismisses. Both paths move the owner to owner.nextState. setScreenSize must
 * run before drawAd or handlePointer, because it loads the close images and computes the button
 * positions.
 */
package renleNex;

import java.util.Random;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdListener;
import unnamed.AdLoader;

public final class FullScreenAd implements AdListener {
    private AdMenuScreen owner;
    private AdLoader adLoader;
    public static Image fullAdImage = null;
    private static Image pendingAdImage = null;
    private static Image closeImage;
    private static Image closeImagePressed;
    private String pendingUrl = "";
    private String adUrl = "";
    private Midlet midlet;
    private int buttonState = 1;
    private int screenWidth;
    private int screenHeight;
    /**
     * Positions: 0 top-left, 1 bottom-left, 2 top-right, 3 bottom-right. The y values are bottom
     * edges because the icon is drawn with a BOTTOM anchor.
     */
    private int[] buttonX = new int[4];
    private int[] buttonY = new int[4];
    private boolean enabled = true;
    private static int retryLimit = 3;
    private static int buttonIndex;
    private static Random random;
   
    
    public FullScreenAd(Midlet midlet, AdMenuScreen owner) {
        this.midlet = midlet;
        this.owner = owner;
        screenWidth = owner.screenWidth;
        random = new Random();
        screenHeight = owner.screenHeight;
        adLoader = new AdLoader(this.midlet, Config.appIdValue, screenWidth, screenHeight, this ,Config.storeName,"true");
        new Thread(new AdLoadLoop(this)).start();
    }
    public final void loadAdIfNeeded() {
        // adsReceived empties pendingAdImage after promoting it, so this condition stays true
        // after every delivery and a fetch is made on every loop.
        boolean loadAd = (fullAdImage == null || pendingAdImage == null);
        if (loadAd) {
            adLoader.fetchAd();
        }
    }
    public final void setScreenSize(int width, int height) {
        screenHeight = height;
        screenWidth = width;
        try {
            closeImage = MenuScreen.scaleImage(Image.createImage("/res/FullAdIcon/close.png"), 25, 25);
            closeImagePressed = MenuScreen.scaleImage(Image.createImage("/res/FullAdIcon/close1.png"), 25, 25);
        } catch (Exception e) {
            System.out.println("Full Screen Ad Image Load Error " + e);
        }
        // For example, with a 240×400 screen and a 25×25 icon, index 1 is (0, 375), so the icon
        // covers y 350 to 375.
        buttonX[0] = buttonX[1] = 0;
        buttonX[2] = buttonX[3] = screenWidth - closeImage.getWidth();
        buttonY[0] = buttonY[2] = closeImage.getHeight();
        buttonY[1] = buttonY[3] = screenHeight - closeImage.getHeight();
    }
    public static void resetButtonIndex() {
        // Index 1 puts the close icon at the bottom-left.
        buttonIndex = 1;
    }
    public final void drawAd(Graphics g) {
        try {
            g.drawImage(fullAdImage, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
            // State 1 draws the close1 image and makes fire open the ad; state 2 draws the plain
            // close image and makes fire dismiss.
            if (buttonState == 1) {
                g.drawImage(closeImagePressed, buttonX[buttonIndex], buttonY[buttonIndex], Graphics.BOTTOM | Graphics.LEFT);
            } else {
                g.drawImage(closeImage, buttonX[buttonIndex], buttonY[buttonIndex], Graphics.BOTTOM | Graphics.LEFT);
            }
        } catch (Exception e) {
            System.out.println("Exception in drawing full screen ads  - -  "+e);
        }
    }
    /**
     * Up and down both toggle between the two states. Any other key, soft keys included, acts as
     * fire; keys are ignored when enabled is false.
     */
    protected final void handleKey(int keyCode) {
        if (enabled) {
            switch (keyCode) {
                case -1:
                {
                	if(buttonState==1){
                	 buttonState = 2;
                	}else{
                 		 buttonState =1;
                 	}
                break;
                }
                case -2:
                {
                	 if(buttonState==1){
                		 buttonState = 2;
                		}else{
                     		 buttonState =1;
                     		}
                 break;
                }	
                default:
                {
                	if(buttonState==1){
                		openAdUrl();
                	}else{
                		dismissAd();
                	}
                	}
            }
        }
    }
    public final void handlePointer(int x, int y) {
         // The hit box reaches one icon width and height on each side of the button point. At
         // index 1 on 240×400, a tap at x 0–25 and y 350–400 dismisses the ad. Any other tap opens
         // the ad URL.
         if (fullAdImage != null && x >= buttonX[buttonIndex] - closeImage.getWidth() && x <= buttonX[buttonIndex] + closeImage.getWidth()) {
            if (y >= buttonY[buttonIndex] - closeImage.getHeight() && y <= buttonY[buttonIndex] + closeImage.getHeight()) {
                dismissAd();
            }else{
                openAdUrl();
            }
        }
        else{
            openAdUrl();
        }
    }
    private void openAdUrl() {
        try {
            // The state only advances if platformRequest succeeds; on ConnectionNotFoundException
            // the ad stays on screen with the same buttonState.
            midlet.platformRequest(adUrl);
            owner.currentState = owner.nextState;
            buttonState = 1;
        } catch (ConnectionNotFoundException e) {
            System.out.println("Exception OpenAd " + e);
        }
    }
    private void dismissAd() {
        owner.currentState = owner.nextState;
        buttonState = 1;
    }
    public final void adsReceived(Vector ads) {
        // Element 0 is the image and element 1 is the URL. The pending slot is filled only when
        // empty and is then promoted at once, so each delivery replaces the shown ad and leaves
        // the pending slot empty.
        if (pendingAdImage == null) {
            pendingAdImage = (Image) ads.elementAt(0);
            pendingUrl = (String) ads.elementAt(1);
        }
        if (pendingAdImage != null || fullAdImage == null) {
            fullAdImage = pendingAdImage;
            adUrl = pendingUrl;
            pendingAdImage = null;
            pendingUrl = "";
        }
    }
    /**
     * Errors are ignored; AdLoadLoop retries on its next pass.
     */
    public final void adsReceivedError(int reason) {
    }
}

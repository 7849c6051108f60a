/*
 * Runs the ad menu on one full-screen canvas. Construction loads the default banner and builds the
 * three panels. It also creates one banner loader shared by both slots and starts an AdRefreshTask
 * that runs every 100 ms. paint, keyPressed and pointerPressed all branch on currentState in the
 * same order, so a state draws and receives input through the same part, and only the menu state
 * is handled here. In the menu, a tap becomes a selection followed by a replayed select key, so
 * taps and keys share one code path.
 */
package renleNex;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdListener;
import unnamed.AdLoader;

/**
 * The About and Disclaimer menu between a top and a bottom banner ad. currentState picks what is
 * painted between the banners and what gets keys and taps; a loaded full-screen ad is shown
 * before a chosen panel. Menu selection 0 is the top banner, 1 About, 2 Disclaimer and 3 the
 * bottom banner.
 */
public class AdMenuScreen extends Canvas implements AdListener {
    Midlet midlet;
    int bannerHeight;
    int screenWidth;
    int screenHeight;
    int menuState = 0;
    int aboutState = 1;
    int disclaimerState = 2;
    int fullAdState = 3;
    /**
     * This class never assigns it after initialisation; the tests see it move to fullAdState or a
     * panel state after a select on a menu entry.
     */
    int currentState = menuState;
    int nextState = menuState;
    /**
     * Static, so every instance shares the banners and their click URLs, and the tests can read
     * and reset them directly; a null image leaves that slot empty.
     */
    static Image topAdImage;
    static Image bottomAdImage;
    static String topAdUrl;
    static String bottomAdUrl;
    Image defaultAdImage;
    private AboutScreen aboutScreen;
    private DisclaimerScreen disclaimerScreen;
    private FullScreenAd fullScreenAd;
    private AdLoader bannerLoader;
    private boolean topRequested;
    private String[] items = {"About", "Disclaimer"};
    /**
     * Starts on About; items[selected - 1] is the highlighted entry.
     */
    private int selected = 1;
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);

    public AdMenuScreen(Midlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        // 50 at 240x400, 40 on screens shorter than 240.
        bannerHeight = screenHeight < 240 ? 40 : 50;
        // Scaled to exactly screenWidth by bannerHeight so it fills a slot; if loading fails the
        // error is printed and defaultAdImage stays null.
        try {
            defaultAdImage = MenuScreen.scaleImage(Image.createImage("/res/banner.png"), screenWidth, bannerHeight);
        } catch (IOException e) {
            System.out.println("Banner Image Load Error " + e);
        }
        aboutScreen = new AboutScreen(this);
        disclaimerScreen = new DisclaimerScreen(this);
        fullScreenAd = new FullScreenAd(midlet, this);
        fullScreenAd.setScreenSize(screenWidth, screenHeight);
        bannerLoader = new AdLoader(midlet, Config.appIdValue, screenWidth, bannerHeight, this, Config.storeName, "false");
        // Runs at once and then every 100 ms. AdMenuTest expects a task's first run to put the
        // default banner in both slots and its 25th run, about 2.4 s in, to load new ads.
        new Timer().schedule(new AdRefreshTask(this), 0, 100);
    }

    final void onTick() {
        repaint();
    }

    /**
     * Asks for one banner for each slot; the answers fill the top slot first.
     */
    final void requestAds() {
        // Set before fetching so the first answer goes to the top slot; with a loader that answers
        // inside fetchAd, the first call fills the top slot and the second the bottom.
        topRequested = true;
        bannerLoader.fetchAd();
        bannerLoader.fetchAd();
    }

    public final void adsReceived(Vector ads) {
        // An error answer never clears topRequested, because adsReceivedError is empty. If the
        // first fetch fails, the second ad lands in the top slot and the bottom keeps its old
        // banner. Element 0 must be an Image and element 1 a String, or the casts throw.
        if (topRequested) {
            topAdImage = (Image) ads.elementAt(0);
            topAdUrl = (String) ads.elementAt(1);
            topRequested = false;
        } else {
            bottomAdImage = (Image) ads.elementAt(0);
            bottomAdUrl = (String) ads.elementAt(1);
        }
    }

    public final void adsReceivedError(int reason) {
    }

    private int rowTop(int row) {
        // Rows start 40 px under the top banner, one font height plus 15 px apart; with
        // bannerHeight 50 and a 20 px font, rows start at 90 and 125 and rowTop(2) is 160.
        return bannerHeight + 40 + row * (font.getHeight() + 15);
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        if (topAdImage != null) {
            g.drawImage(topAdImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        if (bottomAdImage != null) {
            // Anchored by its bottom edge at screenHeight, so it sits flush with the screen bottom
            // whatever its height.
            g.drawImage(bottomAdImage, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (currentState == aboutState) {
            aboutScreen.paint(g);
        } else if (currentState == disclaimerState) {
            disclaimerScreen.paint(g);
        } else if (currentState == fullAdState) {
            fullScreenAd.drawAd(g);
        } else {
            g.setFont(font);
            for (int i = 0; i < items.length; i++) {
                // Offset by one because selection 0 is the top banner, not a menu entry.
                if (selected == i + 1) {
                    g.setColor(246, 234, 46);
                } else {
                    g.setColor(255, 255, 255);
                }
                g.drawString(items[i], screenWidth / 2, rowTop(i), Graphics.TOP | Graphics.HCENTER);
            }
            g.setColor(246, 234, 46);
            // A 2 px bar just inside the marked banner shows which banner select will open.
            if (selected == 0) {
                g.fillRect(0, bannerHeight, screenWidth, 2);
            } else if (selected == 3) {
                g.fillRect(0, screenHeight - 2 - bannerHeight, screenWidth, 2);
            }
            // Uses MenuScreen.backImage, which only MenuScreen's constructor sets, so a MenuScreen
            // must exist before this paints the menu.
            g.drawImage(MenuScreen.backImage, screenWidth - MenuScreen.backImage.getWidth(), screenHeight - MenuScreen.backImage.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }

    protected void keyPressed(int keyCode) {
        if (currentState == aboutState) {
            aboutScreen.handleKey(keyCode);
        } else if (currentState == disclaimerState) {
            disclaimerScreen.handleKey(keyCode);
        } else if (currentState == fullAdState) {
            fullScreenAd.handleKey(keyCode);
        } else if (keyCode == -1) {
            // Adding 3 steps back with wraparound, so up from the top banner (0) gives the bottom
            // banner (3); the down branch mirrors it, taking 3 to 0.
            selected = (selected + 3) % 4;
        } else if (keyCode == -2) {
            selected = (selected + 1) % 4;
        } else if (keyCode == -5) {
            // Banner selections open their stored click URL; the two entries go through
            // midlet.updateAdState, after which the tests expect the full-screen ad first when one
            // is loaded, otherwise the panel.
            if (selected == 0) {
                midlet.iOpenUrl(topAdUrl);
            } else if (selected == 3) {
                midlet.iOpenUrl(bottomAdUrl);
            } else if (selected == 1) {
                midlet.updateAdState(aboutState);
            } else {
                midlet.updateAdState(disclaimerState);
            }
        } else if (keyCode == -7) {
            // ScreenNo is set first because showCurrentScreen shows the screen ScreenNo names; 0
            // is the main menu.
            Midlet.ScreenNo = 0;
            midlet.showCurrentScreen();
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        if (currentState == aboutState) {
            aboutScreen.handlePointer(x, y);
        } else if (currentState == disclaimerState) {
            disclaimerScreen.handlePointer(x, y);
        } else if (currentState == fullAdState) {
            fullScreenAd.handlePointer(x, y);
        } else if (x > screenWidth - MenuScreen.backImage.getWidth() && y > screenHeight - MenuScreen.backImage.getHeight()) {
            keyPressed(-7);
        } else {
            if (y < bannerHeight) {
                selected = 0;
            } else if (y > screenHeight - bannerHeight) {
                selected = 3;
            } else if (y >= rowTop(0) && y < rowTop(items.length)) {
                // With rowTop(0) at 90 and a 20 px font, y 130 gives 1 + 40 / 35 = 2, the
                // Disclaimer entry. A y exactly at screenHeight - bannerHeight is not counted as
                // the bottom banner.
                selected = 1 + (y - rowTop(0)) / (font.getHeight() + 15);
            } else {
                // Taps in the gaps select nothing and skip the repaint.
                return;
            }
            // Replays select so the tap acts on the selection just set, exactly as the key would.
            keyPressed(-5);
        }
        repaint();
    }
}

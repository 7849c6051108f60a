/*
 * Drives the ad menu inside one headless host started for the whole class, with ads made from the
 * JAD's app id. Before each test, setup taps About on the main menu and clears the recorded URLs.
 * Each test ends with right soft key presses back to the main menu, because the next setup taps
 * from there.
 */
package renleNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class AdMenuTest {
    private static final String DEFAULT_URL = "http://www.brightfield.example/";
    /**
     * The click URL the ad loader gives for the JAD's app id; the banners and the full-screen ad
     * all carry it.
     */
    private static final String AD_URL = "http://localhost/ad/brightfield-bike-race-stunts";
    private AdMenuScreen adMenu;

    @BeforeClass
    public static void start() {
        Host.start(Host.JAD);
    }

    @Before
    public void openAdMenu() {
        adMenu = Host.choose(1, AdMenuScreen.class);
        assertEquals(adMenu.menuState, adMenu.currentState);
        // Cleared so nextUrl only sees URLs opened by this test.
        Host.urls.clear();
    }

    /** Chooses a menu entry (About or Disclaimer): the loaded full-screen ad comes first. */
    private void choose(int downs) {
        // downs counts from selection 1, so 0 chooses About and 1 Disclaimer.
        for (int i = 0; i < downs; i++) {
            adMenu.keyPressed(-2);
        }
        adMenu.keyPressed(-5);
        assertEquals(adMenu.fullAdState, adMenu.currentState);
    }

    @Test
    public void bannersTakeTheDefaultAtOnceAndNewAdsOnThe25thRun() {
        // Emptied so the first run below has to fill the slots itself.
        AdMenuScreen.topAdImage = null;
        AdMenuScreen.bottomAdImage = null;
        AdRefreshTask task = new AdRefreshTask(adMenu);
        task.run();
        assertSame(adMenu.defaultAdImage, AdMenuScreen.topAdImage);
        assertEquals(DEFAULT_URL, AdMenuScreen.bottomAdUrl);
        // Runs 2 to 24 leave the default in place; the next call is the 25th run.
        for (int run = 2; run < 25; run++) {
            task.run();
        }
        assertEquals(DEFAULT_URL, AdMenuScreen.topAdUrl);
        task.run();
        assertEquals(AD_URL, AdMenuScreen.topAdUrl);
        assertEquals(AD_URL, AdMenuScreen.bottomAdUrl);
        assertNotSame(adMenu.defaultAdImage, AdMenuScreen.bottomAdImage);
        adMenu.keyPressed(-7);
    }

    @Test
    public void selectOnTheShownFullScreenAdOpensItThenThePanel() {
        choose(0);
        // Select on the full-screen ad opens the ad's URL and then shows the panel it stood in
        // front of.
        adMenu.keyPressed(-5);
        assertEquals(AD_URL, Host.nextUrl());
        assertEquals(adMenu.aboutState, adMenu.currentState);
        // The first press leaves the About panel for the menu, the second leaves the menu.
        adMenu.keyPressed(-7);
        adMenu.keyPressed(-7);
    }

    @Test
    public void aboutOpensThePrivacyPolicyAndGoesBackToTheMenu() {
        choose(0);
        // Down moves the full-screen ad's mark from open to close, so the select after it only
        // closes the ad.
        adMenu.keyPressed(-2);
        adMenu.keyPressed(-5);
        assertEquals(adMenu.aboutState, adMenu.currentState);
        adMenu.keyPressed(-5);
        assertEquals("http://www.brightfield.example/privacy-policy.html", Host.nextUrl());
        adMenu.keyPressed(-7);
        assertEquals(adMenu.menuState, adMenu.currentState);
        adMenu.keyPressed(-7);
    }

    @Test
    public void disclaimerLinesFitTheScreenAndSelectOpensTheBottomBanner() {
        choose(1);
        // Goes to the Disclaimer panel's pointer handler. y 370 lies inside the bottom banner (350
        // to 400 with 50 px banners), and the select below is expected to open that banner.
        adMenu.pointerPressed(5, 370);
        assertEquals(adMenu.disclaimerState, adMenu.currentState);
        Image wide = Image.createImage(400, 400);
        Graphics g = wide.getGraphics();
        // A new mutable image starts white, so the part beyond the 240 px screen, which paint does
        // not clear, is blacked out first.
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 400, 400);
        adMenu.paint(g);
        // Lines start at x 2, so a line as wide as the screen ends at 242.
        int[] beyond = new int[158 * 400];
        // Reads columns 242 to 399 of all 400 rows; any non-black pixel there means a line ran
        // past the screen, and the mask drops alpha.
        wide.getRGB(beyond, 0, 158, 242, 0, 158, 400);
        for (int i = 0; i < beyond.length; i++) {
            assertEquals("pixel right of the line at row " + i / 158, 0, beyond[i] & 0xffffff);
        }
        adMenu.keyPressed(-5);
        assertEquals(AdMenuScreen.bottomAdUrl, Host.nextUrl());
        adMenu.keyPressed(-7);
        adMenu.keyPressed(-1);
        adMenu.keyPressed(-7);
    }

    @Test
    public void rightSoftKeyGoesBackToTheMainMenu() {
        adMenu.keyPressed(-7);
        // Waits because the switch back to the main menu reaches the display through its event
        // queue.
        Host.waitFor(MenuScreen.class);
        assertEquals(0, Midlet.ScreenNo);
    }
}

/*
 * Checks, on one shared host, the values startup reads from the JAD, that Help draws, scrolls and
 * returns, that a resume keeps the shown screen, and the size the scaler gives.
 */
package renleNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

    @BeforeClass
    public static void start() {
        Host.start(Host.JAD);
    }

    @Test
    public void startReadsTheJad() {
        assertEquals("brightfield-bike-race-stunts", Config.appIdValue);
        assertEquals("ovi", Config.storeName);
        assertEquals("true", Midlet.isSoundOn);
    }

    @Test
    public void helpShowsItsTextScrollsAndGoesBack() {
        InfoScreen help = Host.choose(0, InfoScreen.class);
        // 3 is the ScreenNo value for the help screen.
        assertEquals(3, Midlet.ScreenNo);
        Image screen = Image.createImage(240, 400);
        Graphics g = screen.getGraphics();
        // paint blacks out the whole screen first, so a non-black pixel in rows 5 to 24 comes from
        // the first help line, which starts at y 5.
        help.paint(g);
        int[] row = new int[240 * 20];
        screen.getRGB(row, 0, 240, 0, 5, 240, 20);
        boolean text = false;
        for (int i = 0; i < row.length; i++) {
            text |= (row[i] & 0xffffff) != 0;
        }
        assertTrue("the first help line is drawn on the black screen", text);
        help.keyPressed(-2);
        // Scrolling to 1 needs at least two wrapped lines, which the help text gives at this
        // width.
        assertEquals(1, help.state);
        help.keyPressed(-7);
        Host.waitFor(MenuScreen.class);
        assertEquals(0, Midlet.ScreenNo);
    }

    @Test
    public void resumeShowsTheScreenThatScreenNoNames() throws Exception {
        InfoScreen help = Host.choose(0, InfoScreen.class);
        Host.resume();
        // assertSame checks that resume shows the same screen instance, not a new one.
        assertSame(help, Host.waitFor(InfoScreen.class));
        help.keyPressed(-7);
        AdMenuScreen adMenu = Host.choose(1, AdMenuScreen.class);
        Host.resume();
        assertSame(adMenu, Host.waitFor(AdMenuScreen.class));
        adMenu.keyPressed(-7);
    }

    @Test
    public void scaleImageGivesTheAskedSize() {
        // Upscales unevenly, 4x3 to 25x10, so a mix-up of width and height would show.
        Image scaled = MenuScreen.scaleImage(Image.createImage(4, 3), 25, 10);
        assertEquals(25, scaled.getWidth());
        assertEquals(10, scaled.getHeight());
    }
}

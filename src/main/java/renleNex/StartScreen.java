package renleNex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Splash screen with the app's name and maker. start shows it for a moment on its own thread,
 * then hands over to the current screen and, when asked, counts the start for the rate-me prompt.
 */
public class StartScreen extends Canvas implements Runnable {
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private Midlet midlet;
    private boolean checkRate;

    public StartScreen() {
        setFullScreenMode(true);
    }

    /**
     * Must be called before run, which uses midlet; the constructor does not set it.
     */
    public void start(Midlet midlet, boolean checkRate) {
        this.midlet = midlet;
        this.checkRate = checkRate;
        new Thread(this).start();
    }

    public void run() {
        try {
            // An interrupt only shortens the 1.5 s pause.
            Thread.sleep(1500L);
        } catch (InterruptedException ignored) {
        }
        midlet.showCurrentScreen();
        if (checkRate) {
            // Queued behind the screen change, so the prompt's dialog finds that screen current.
            Display.getDisplay(midlet).callSerially(new Runnable() {
                public void run() {
                    midlet.checkRateMe();
                }
            });
        }
    }

    protected void paint(Graphics g) {
        int width = getWidth();
        int height = getHeight();
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, width, height);
        g.setColor(255, 255, 255);
        g.setFont(font);
        // The lines sit around the middle. With a 15-pixel font at 400 high, the name is at 170,
        // "Developed By:" at 200 and the maker at 220.
        g.drawString("Bike Race Stunts", width / 2, height / 2 - 2 * font.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString("Developed By:", width / 2, height / 2, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Brightfield Games", width / 2, height / 2 + font.getHeight() + 5, Graphics.TOP | Graphics.HCENTER);
    }
}

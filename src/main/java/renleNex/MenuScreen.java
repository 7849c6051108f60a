/*
 * Draws the title and three entries, and turns up, down, select and taps into a call on the MIDlet
 * that opens help, opens the ad menu or exits. Its constructor also loads the static back image
 * that AdMenuScreen draws, and the class holds the nearest-neighbour scaler AdMenuScreen uses for
 * its default banner.
 */
package renleNex;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main menu: Help, About (the ad menu) and Exit. Up and down move, select or a tap chooses.
 */
public class MenuScreen extends Canvas {
    /**
     * Static; it stays null if /res/back.png fails to load, and AdMenuScreen reads it for its back
     * corner.
     */
    static Image backImage;
    private Midlet midlet;
    private String[] items = {"Help", "About", "Exit"};
    /**
     * Kept between visits, so coming back to this screen leaves the last choice marked.
     */
    private int selected = 0;
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);

    public MenuScreen(Midlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        try {
            backImage = Image.createImage("/res/back.png");
        } catch (IOException e) {
            System.out.println("Back Image Load Error " + e);
        }
    }

    private int rowTop(int row) {
        // Rows begin a third of the way down: at height 400 with a 20 px font they start at 133,
        // 168 and 203. Host.choose in the tests taps entries with the same formula, so both must
        // change together.
        return getHeight() / 3 + row * (font.getHeight() + 15);
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setFont(font);
        g.setColor(255, 255, 255);
        g.drawString("Bike Race Stunts", getWidth() / 2, 20, Graphics.TOP | Graphics.HCENTER);
        for (int i = 0; i < items.length; i++) {
            if (i == selected) {
                g.setColor(246, 234, 46);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(items[i], getWidth() / 2, rowTop(i), Graphics.TOP | Graphics.HCENTER);
        }
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case -1: {
                // Adding items.length before subtracting keeps the value non-negative, so up from
                // Help wraps to Exit.
                selected = (selected + items.length - 1) % items.length;
                break;
            }
            case -2: {
                selected = (selected + 1) % items.length;
                break;
            }
            case -5: {
                if (selected == 0) {
                    midlet.showHelpScreen();
                } else if (selected == 1) {
                    midlet.showAdMenu();
                } else {
                    // Index 2, and any other value, exits.
                    midlet.exitApp();
                }
                break;
            }
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        // Only y is used, so a tap anywhere across a row's band chooses it; taps outside the rows
        // are ignored without a repaint.
        if (y >= rowTop(0) && y < rowTop(items.length)) {
            // With the layout above, y 170 gives (170 - 133) / 35 = 1, About.
            selected = (y - rowTop(0)) / (font.getHeight() + 15);
            keyPressed(-5);
        }
    }

    /**
     * Nearest-neighbour resize that keeps the alpha channel.
     */
    static Image scaleImage(Image src, int width, int height) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int[] srcPixels = new int[srcWidth * srcHeight];
        src.getRGB(srcPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Integer division maps each target pixel to the source pixel it falls in, and x <
                // width keeps x * srcWidth / width below srcWidth. Scaling 4x3 to 25x10, target
                // (24, 9) reads source (3, 2).
                pixels[y * width + x] = srcPixels[(y * srcHeight / height) * srcWidth + x * srcWidth / width];
            }
        }
        // true keeps the alpha bytes read by getRGB, so transparent parts of the source stay
        // transparent.
        return Image.createRGBImage(pixels, width, height, true);
    }
}

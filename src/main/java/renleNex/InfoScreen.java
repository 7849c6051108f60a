/*
 * Shows the help text as wrapped lines, scrolled by the index of the top line. reset has to run
 * before the screen is shown, because lines is empty until then and paint draws nothing.
 */
package renleNex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Help screen. state is the first line shown; up and down scroll, the right soft key goes back to
 * the main menu.
 */
public class InfoScreen extends Canvas {
    int startState = 0;
    int state = startState;
    private Midlet midlet;
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private String helpText = "Up and down move through a menu; select or a tap chooses."
            + " In the About menu, About and Disclaimer show a panel between two banners;"
            + " select or a tap opens the marked link or banner, and the right soft key or the back"
            + " corner returns. A full-screen ad may come first: up or down switches between open"
            + " and close, select does what is marked. Here up and down scroll, and the right soft"
            + " key goes back to the main menu.";
    private String[] lines = new String[0];

    public InfoScreen(Midlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
    }

    void reset() {
        // Wraps to the width less 10, matching the 5 px margin on each side; state goes back to
        // the first line so a reopened screen starts at the top.
        lines = TextWrapper.wrap(helpText, font, getWidth() - 10);
        state = startState;
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.setFont(font);
        for (int i = state; i < lines.length; i++) {
            // In MIDP, anchor 0 means top-left; lines below the bottom edge are drawn off-screen
            // and clipped.
            g.drawString(lines[i], 5, 5 + (i - state) * font.getHeight(), 0);
        }
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == -1 && state > startState) {
            state--;
        } else if (keyCode == -2 && state < lines.length - 1) {
            state++;
        } else if (keyCode == -7) {
            Midlet.ScreenNo = 0;
            midlet.showCurrentScreen();
        }
        repaint();
    }
}

package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Small working replacement for the rating library's dialog: show puts a Form or an Alert up over
 * what the display shows, and hide puts that back.
 */
public class RateDialog {
    private Display display;
    private Displayable underneath;

    public RateDialog(MIDlet midlet) {
        display = Display.getDisplay(midlet);
    }

    public void show(Displayable dialog) {
        underneath = display.getCurrent();
        display.setCurrent(dialog);
    }

    public void hide() {
        if (underneath != null) {
            display.setCurrent(underneath);
        }
    }
}

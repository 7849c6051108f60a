/*
 * Starts its own host and checks that Help and About each open their screen and return with the
 * right soft key, then that Exit ends the MIDlet.
 */
package renleNex;

import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MainMenuTest {

    @Test
    public void eachEntryReachesItsScreenAndExitEndsTheMidlet() {
        Host.start(Host.JAD);
        Host.choose(0, InfoScreen.class).keyPressed(-7);
        Host.choose(1, AdMenuScreen.class).keyPressed(-7);
        MenuScreen menu = Host.waitFor(MenuScreen.class);
        // The tap on About left the main menu's selection at 1, so one down marks Exit.
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        // Polls for up to 5 s for the host to drop the MIDlet.
        for (int i = 0; i < 50 && MIDletBridge.getCurrentMIDlet() == Host.midlet; i++) {
            Host.sleep(100);
        }
        assertNotSame("the host took the MIDlet back", Host.midlet, MIDletBridge.getCurrentMIDlet());
    }
}

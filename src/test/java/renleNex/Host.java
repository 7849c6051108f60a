package renleNex;

import static org.junit.Assert.fail;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Runs the MIDlet in MicroEmulator's headless host inside the test's JVM, as a 240x400 device
 * with the project's JAD, and collects the URLs that the MIDlet hands the host.
 */
final class Host {
    static final String JAD = "target/bike-race-stunts.jad";
    static final List<String> urls = new Vector<String>();
    static Midlet midlet;

    static void start(String jad) {
        // Keeps the text after "URL: " (5 characters) from each host message that contains it.
        Message.addListener((level, title, text, throwable) -> {
            int at = text.indexOf("URL: ");
            if (at >= 0) {
                urls.add(text.substring(at + 5));
            }
        });
        // The 240x400 size fixes the tap positions and pixel checks in every test.
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "400",
                "--propertiesjad", jad, "renleNex.Midlet"});
        midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
        waitFor(StartScreen.class);
        waitFor(MenuScreen.class);
    }

    /** What the display shows once the screen changes queued so far are done. */
    static Displayable current() {
        CountDownLatch done = new CountDownLatch(1);
        // Queued behind the screen changes already waiting, so getCurrent sees them done. After 5
        // s it reads the display anyway.
        Display.getDisplay(midlet).callSerially(done::countDown);
        try {
            done.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return Display.getDisplay(midlet).getCurrent();
    }

    /** Taps entry i of the main menu and waits for the screen it opens. */
    static <T> T choose(int i, Class<T> screen) {
        // Mirrors MenuScreen.rowTop at 400 high, using its large bold proportional font. The + 2
        // lands inside the row. Must change whenever rowTop or that font changes.
        int y = 400 / 3 + i * (Font.getFont(32, 1, 16).getHeight() + 15) + 2;
        waitFor(MenuScreen.class).pointerPressed(120, y);
        return waitFor(screen);
    }

    static <T> T waitFor(Class<T> type) {
        // Polls for about 10 s before failing.
        for (int i = 0; i < 100 && !type.isInstance(current()); i++) {
            sleep(100);
        }
        if (!type.isInstance(current())) {
            fail("expected " + type.getSimpleName() + " but the display shows " + current());
        }
        return type.cast(current());
    }

    /** The next URL the MIDlet handed the host (the host reports it from its own thread). */
    static String nextUrl() {
        // Waits about 5 s and gives null if no URL came.
        for (int i = 0; i < 50 && urls.isEmpty(); i++) {
            sleep(100);
        }
        return urls.isEmpty() ? null : urls.remove(0);
    }

    /** Pauses the MIDlet and starts it again, as the phone does on a resume. */
    static void resume() throws Exception {
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}

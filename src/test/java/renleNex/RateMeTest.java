/*
 * Checks the rate-me prompt through resumes of one host. Each resume shows the splash and raises a
 * start count kept in the BikeRacer_Rating record store, and the third start brings up an Alert.
 * The store is deleted before each test, so counting starts at 0.
 */
package renleNex;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class RateMeTest {

    @BeforeClass
    public static void start() {
        Host.start(Host.JAD);
    }

    @Before
    public void firstRun() throws Exception {
        Host.waitFor(MenuScreen.class);
        RecordStore.deleteRecordStore("BikeRacer_Rating");
    }

    private static int count() {
        byte[] record = AboutScreen.readRecord("BikeRacer_Rating");
        // Byte 0 of the record is the count; no record counts as 0.
        return record == null ? 0 : record[0];
    }

    /** Starts the MIDlet three more times from the main menu; the third start prompts. */
    private static Alert startThreeTimes() throws Exception {
        for (int start = 1; start <= 3; start++) {
            Host.resume();
            Host.waitFor(StartScreen.class);
            // The count rises only after the splash hands over, so it is polled for up to 5 s.
            for (int i = 0; i < 50 && count() != start; i++) {
                Host.sleep(100);
            }
            assertEquals(start, count());
            if (start < 3) {
                // Waiting for the main menu lets the next resume start from it; the third start
                // ends on the prompt instead.
                Host.waitFor(MenuScreen.class);
            }
        }
        return Host.waitFor(Alert.class);
    }

    @Test
    public void theThirdStartPromptsAndRateNowOpensTheStoreComments() throws Exception {
        Alert prompt = startThreeTimes();
        Host.urls.clear();
        Host.midlet.commandAction(Midlet.RATEME_NOW, prompt);
        assertEquals("http://store.ovi.mobi/content/100200/comments/add", Host.nextUrl());
        // Rate now leaves the count at 4, unlike Cancel below, which resets it.
        assertEquals(4, count());
    }

    @Test
    public void cancelRestartsTheCount() throws Exception {
        Alert prompt = startThreeTimes();
        Host.midlet.commandAction(Midlet.RATEME_CANCEL, prompt);
        // Cancel resets the count to 0, so three more starts prompt again.
        assertEquals(0, count());
        Host.waitFor(MenuScreen.class);
        startThreeTimes();
    }
}

/*
 * Starts a host with a copy of the JAD that lacks the App-ID line, then checks that no full-screen
 * ad loads, so select on About shows the panel straight away.
 */
package renleNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class NoAppIdTest {

    @Test
    public void withoutAnAppIdNoAdLoadsAndTheChosenPanelShowsAtOnce() throws Exception {
        File jad = new File("target/no-app-id.jad");
        List<String> lines = Files.readAllLines(new File(Host.JAD).toPath()).stream()
                .filter(line -> !line.startsWith("App-ID:")).collect(Collectors.toList());
        // Written as a separate file under target so the project's JAD stays unchanged.
        Files.write(jad.toPath(), lines);
        Host.start(jad.getPath());
        AdMenuScreen adMenu = Host.choose(1, AdMenuScreen.class);
        assertNull(FullScreenAd.fullAdImage);
        adMenu.keyPressed(-5);
        assertEquals(adMenu.aboutState, adMenu.currentState);
    }
}

/*
 * On each timer run, calls the owner's onTick, then gives each banner that has no image the
 * owner's default image and a fixed site URL. Every 25th run it asks the owner for fresh ads.
 */
package renleNex;

import java.util.TimerTask;

final class AdRefreshTask extends TimerTask {
    private AdMenuScreen owner;
    private int tick = 1;
    public AdRefreshTask(AdMenuScreen owner) {
        this.owner = owner;
    }
    public final void run() {
        owner.onTick();
        if (AdMenuScreen.topAdImage == null) {
            AdMenuScreen.topAdImage = owner.defaultAdImage;
            AdMenuScreen.topAdUrl = "http://www.brightfield.example/";
        }
        if (AdMenuScreen.bottomAdImage == null) {
            AdMenuScreen.bottomAdImage = owner.defaultAdImage;
            AdMenuScreen.bottomAdUrl = "http://www.brightfield.example/";
        }
        // tick starts at 1, so requestAds fires on the 25th run; the reset to 0 and the increment
        // below leave tick at 1, so the cycle repeats every 25 runs.
        if (tick % 25 == 0) {
            owner.requestAds();
            tick = 0;
        }
        tick++;
    }
}

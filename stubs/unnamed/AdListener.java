package unnamed;

import java.util.Vector;

/**
 * Stand-in for the ad SDK's listener interface (the real ad network library is not available
 * here). An answer to AdLoader.fetchAd: element 0 of ads is the ad's Image, element 1 its click
 * URL.
 */
public interface AdListener {
    void adsReceived(Vector ads);

    void adsReceivedError(int reason);
}

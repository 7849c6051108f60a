/*
 * Runs forever on its own thread, calling loadAdIfNeeded every 10 seconds and swallowing every
 * exception.
 */
package renleNex;

final class AdLoadLoop implements Runnable {
    
    private final FullScreenAd ad;
    
    AdLoadLoop(FullScreenAd ad) {
        this.ad = ad;
    }
    
    public final void run() {
        while (true) {
            try {
                ad.loadAdIfNeeded();
                Thread.sleep(10000L);
            } catch (Exception ie) {
            }
        }
    }
    
}

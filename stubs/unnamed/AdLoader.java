package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Plain stand-in for the ad network's loader: it reaches no network. fetchAd answers its listener
 * at once with a blank image of the asked size and a click URL on this machine naming the app id,
 * or with an error when there is no app id.
 */
public class AdLoader {
    private String appId;
    private int width;
    private int height;
    private AdListener listener;

    public AdLoader(MIDlet midlet, String appId, int width, int height, AdListener listener, String store, String fullScreen) {
        this.appId = appId;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    public void fetchAd() {
        if (appId == null || appId.length() == 0) {
            listener.adsReceivedError(0);
            return;
        }
        Vector ads = new Vector();
        ads.addElement(Image.createImage(width, height));
        ads.addElement("http://localhost/ad/" + appId);
        listener.adsReceived(ads);
    }
}

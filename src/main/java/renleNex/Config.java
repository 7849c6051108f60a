package renleNex;

/**
 * Default screen size and store settings taken from the midlet.
 *
 */
public final class Config {

    /**
     * Defaults. The static block reads Midlet fields once at first load, so later changes to them
     * are not seen here.
     */
    public static int screenWidth = 240;
    public static int screenHeight = 400;
    public static final String appIdValue;
    public static String  storeName  ;
    static {
    	storeName = Midlet.store ;
        final int[] appIdCharCodes = new int[]{0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};
        appIdValue =Midlet.appId ;
    }
}

/*
 * Reads both prefixes from string resources through the Application instance, so they work only
 * after AppController.onCreate has set it; each call reads the resource again.
 */
package mobi.syviro.util;

import kr.co.solrolor.partner.R;

/**
 * Server addresses, read from res/values/config.xml.
 */
public class ApplicationData {

    /**
     * Scheme and host of the API server, with no trailing "/" (APIUrl paths start with "/").
     */
    public static String getServerPrefix() {
        return AppController.getInstance().getString(R.string.server_prefix);
    }

    /**
     * Put in front of the image paths the server returns.
     */
    public static String getImgPrefix() {
        return AppController.getInstance().getString(R.string.img_prefix);
    }
}

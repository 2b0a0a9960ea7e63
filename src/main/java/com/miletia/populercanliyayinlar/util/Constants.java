/*
 * Gathers the app's endpoint URLs, built from three host strings, plus the Intent extra keys that
 * screens use to pass objects.
 */
package com.miletia.populercanliyayinlar.util;

public class Constants {
    /**
     * Hosts of the web page, the channels API and the backend; the system properties web.url,
     * channels.url and backend.url point them elsewhere.
     */
    private static final String WEB_URL = System.getProperty("web.url", "https://www.pscp.tv");
    private static final String CHANNELS_HOST = System.getProperty("channels.url", "https://channels.pscp.tv");
    /**
     * These are static finals evaluated once when the class loads. Setting the system properties
     * after that has no effect.
     */
    private static final String BACKEND_URL = System.getProperty("backend.url", "http://backend.example");

    public static final String SEARCH = BACKEND_URL + "/periscope/index.php";
    /**
     * Fill %s with String.format to set the bid query parameter, for example
     * String.format(BROADCAST_DETAIL, "x1") ends in "broadcast.php?bid=x1".
     */
    public static final String BROADCAST_DETAIL = BACKEND_URL + "/periscope/broadcast.php?bid=%s";
    public static final String TOKEN_URL = WEB_URL;

    public static final String CHANNELS_URL=CHANNELS_HOST + "/v1/top/channels/broadcasts";
    /**
     * The %s is a path segment: String.format(CHANNEL_DETAIL, "abc") gives CHANNELS_HOST +
     * "/v1/channels/abc/broadcasts".
     */
    public static final String CHANNEL_DETAIL =CHANNELS_HOST + "/v1/channels/%s/broadcasts";

    public static final String PUBLIC_BROADCASTS = BACKEND_URL + "/periscope/getBroadcastsPublic.php";

    /**
     * NavigationHelper stores extras under these keys, and the receiving activity must read them
     * with the same strings.
     */
    public static final String EXTRA_CHANNEL = "channel";
    public static final String EXTRA_BROADCAST = "broadcast";


}

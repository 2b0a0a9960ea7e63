package com.miletia.populercanliyayinlar.util;

public class Constants {
    public static final String SEARCH = "http://backend.example/periscope/index.php";
    /**
     * Format pattern: the broadcast id fills the %s.
     */
    public static final String BROADCAST_DETAIL = "http://backend.example/periscope/broadcast.php?bid=%s";
    public static final String TOKEN_URL = "https://www.pscp.tv";

    public static final String CHANNELS_URL="https://channels.pscp.tv/v1/top/channels/broadcasts";
    /**
     * Format pattern: the channel id fills the %s.
     */
    public static final String CHANNEL_DETAIL ="https://channels.pscp.tv/v1/channels/%s/broadcasts";

    public static final String PUBLIC_BROADCASTS = "http://backend.example/periscope/getBroadcastsPublic.php";

    /**
     * Intent extra keys. NavigationHelper and the screens that read these extras must use the same
     * keys.
     */
    public static final String EXTRA_CHANNEL = "channel";
    public static final String EXTRA_BROADCAST = "broadcast";


}

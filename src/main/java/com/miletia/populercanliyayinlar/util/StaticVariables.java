/*
 * Process-wide mutable fields: shared channel and broadcast lists, two entry counters and a token.
 * Any class can read or write them without synchronization, and they lose their values when the
 * process ends.
 */
package com.miletia.populercanliyayinlar.util;

import com.miletia.populercanliyayinlar.vo.Broadcast;
import com.miletia.populercanliyayinlar.vo.Channel;

import java.util.List;

public class StaticVariables {
    /**
     * null until some code assigns a list, so readers must handle null.
     */
    public static List<Channel> channels;
    public static List<Broadcast> broadcasts;

    /**
     * Both counters restart at 0 in each new process; nothing here saves them.
     */
    public static int channelDetailEntryCount = 0;
    public static int broadcastDetailEntryCount = 0;

    public static String token;
}

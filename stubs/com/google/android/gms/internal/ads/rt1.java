/*
 * Stand-in for an obfuscated Ads SDK internal: the base of the lite protobuf messages. A message
 * class registers its default instance; v answers the numbered requests of its subclass.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class rt1 {
    static final Map<Class<?>, rt1> defaults = new ConcurrentHashMap<>();

    static void t(Class<?> type, rt1 defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    public abstract Object v(int request, rt1 other);
}

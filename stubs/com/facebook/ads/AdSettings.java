// Stand-in for Facebook Audience Network, which no registry here serves: no network, only what the app calls.
package com.facebook.ads;

public class AdSettings {
    /**
     * Empty here; the real call registers the hash.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}

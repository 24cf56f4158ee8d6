// Stand-in for the Facebook Audience Network SDK. It serves no ad.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}

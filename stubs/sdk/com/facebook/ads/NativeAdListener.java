// Stand-in for the Facebook Audience Network SDK. It serves no ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}

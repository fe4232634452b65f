// Stand-in for the ad service's client (see README): the callbacks that an ad's owner overrides.
// No ad server is here, so the stand-in ads never call them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}

package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

/** Stand-in for the vivo splash ad: there is no ad server here, so every request gets no ad. */
public class VivoSplashAd {
    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        listener.onNoAD(new AdError("no ad server here for " + params.posId));
    }
}

package com.vivo.mobilead.splash;

/** Stand-in for the vivo ad SDK's splash request: holds what the app sets. */
public class SplashAdParams {
    public final String posId;
    public int fetchTimeout;
    public String appTitle;
    public String appDesc;
    public int splashOrientation;

    private SplashAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final SplashAdParams params;

        public Builder(String posId) {
            params = new SplashAdParams(posId);
        }

        public void setFetchTimeout(int fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
        }

        public void setAppTitle(String appTitle) {
            params.appTitle = appTitle;
        }

        public void setAppDesc(String appDesc) {
            params.appDesc = appDesc;
        }

        public void setSplashOrientation(int splashOrientation) {
            params.splashOrientation = splashOrientation;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}

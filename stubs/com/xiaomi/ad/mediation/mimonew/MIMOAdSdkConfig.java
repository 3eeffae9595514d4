package com.xiaomi.ad.mediation.mimonew;

/**
 * Stand-in for the ad SDK's init settings (an ad service is not rebuilt here).
 */
public class MIMOAdSdkConfig {
    final boolean debug;

    private MIMOAdSdkConfig(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig(debug);
        }
    }
}

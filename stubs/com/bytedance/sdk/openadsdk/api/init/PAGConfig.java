// Stand-in for Pangle's PAGConfig (the SDK is not served here); see AdStandIns.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    /**
     * Arguments are ignored here; Pangle's builder stores them.
     */
    public static final class Builder {
        public Builder appId(String appId) { return this; }

        public Builder appIcon(int icon) { return this; }

        public Builder debugLog(boolean debugLog) { return this; }

        public Builder setChildDirected(int childDirected) { return this; }

        public Builder supportMultiProcess(boolean multiProcess) { return this; }

        public PAGConfig build() { return new PAGConfig(); }
    }
}

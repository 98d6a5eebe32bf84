// Stand-in for the ad SDK's request (an ad service is not rebuilt here): keeps what the module sets.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId, userId, rewardName, mediaExtra;
    int rewardAmount, orientation;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        /**
         * The deep-link flag and image size are ignored here, while the SDK's builder keeps both
         * for the request.
         */
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setUserID(String userId) { slot.userId = userId; return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }
        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }
        public Builder setRewardName(String name) { slot.rewardName = name; return this; }
        public Builder setMediaExtra(String extra) { slot.mediaExtra = extra; return this; }
        public AdSlot build() { return slot; }
    }
}

// Stand-in for the ad SDK's loader (an ad service is not rebuilt here): logs the request and
// answers it with an ad for that request.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public class TTAdNative {
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        Log.d("TTAdNative", "request codeId=" + slot.codeId + " userId=" + slot.userId + " amount=" + slot.rewardAmount
                + " name=" + slot.rewardName + " extra=" + slot.mediaExtra + " orientation=" + slot.orientation
                + " appId=" + TTAdSdk.config.appId);
        // Succeeds at once and synchronously; the SDK loads over the network and may call onError.
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
        listener.onRewardVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoCached();
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}

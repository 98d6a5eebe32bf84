// Stand-in for the ad SDK's manager (an ad service is not rebuilt here).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    /**
     * Does nothing here; the SDK asks the user for runtime permissions.
     */
    public void requestPermissionIfNecessary(Context context) { }
    public TTAdNative createAdNative(Context context) { return new TTAdNative(); }
}

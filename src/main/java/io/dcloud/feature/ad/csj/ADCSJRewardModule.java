/*
 * Loads and shows a rewarded video through the openadsdk SDK and passes its events to a
 * RewardResultListener. loadReward sets up the SDK on first use when an app key is found, then
 * builds an AdSlot from the activity's orientation and optional callback fields, with this object
 * as the load listener. onRewardVideoAdLoad keeps the ad and makes this object its interaction
 * listener. showReward plays the kept ad once and clears it, so each show needs a fresh load.
 * mIsVideoEnded is reset on load and show, set by onVideoComplete, and passed to close in
 * onAdClose.
 */
package io.dcloud.feature.ad.csj;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import io.dcloud.common.adapter.util.Logger;
import io.dcloud.common.util.PdrUtil;
import io.dcloud.feature.ad.AdSplashUtil;
import io.dcloud.feature.ad.IADBaseModule;
import io.dcloud.feature.ad.IRewardModule;

import org.json.JSONObject;

public class ADCSJRewardModule extends IRewardModule implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    private static final String TAG = "ADCSJRewardModule";
    private String mAdpidUseByReward;
    private String mDcloudAdidUseByReward;
    private boolean mIsVideoEnded;
    private JSONObject urlCallback;
    private TTRewardVideoAd mttRewardVideoAd;
    private Activity mActivityUseByReward;
    private IADBaseModule.RewardResultListener mRewardResultListener;
    /**
     * adId is not stored here, since loadReward receives the id it uses. AD_TAG is "csj", and
     * loadReward later passes it to AdSplashUtil.getAppKey to look up the key.
     */
    public ADCSJRewardModule(String adId, JSONObject urlCallback, Activity activityContext) {
        AD_TAG = "csj";
        this.urlCallback = urlCallback;
        mActivityUseByReward = activityContext;
    }

    /**
     * 加载广告
     */
    @Override
    public void loadReward(String adpid, String adId, IADBaseModule.RewardResultListener rewardResult) {
        // On an x86 ABI the load fails at once with code -9999 and a toast shown on the UI thread.
        // This branch stores neither the ids nor the listener.
        if(Build.CPU_ABI.equalsIgnoreCase("x86")){
            rewardResult.error(-9999, "appid为空", false);
            mActivityUseByReward.runOnUiThread(new Runnable(){
                public void run(){
                    Toast.makeText(mActivityUseByReward, "X86平台无法正常运行穿山甲广告！", Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        mDcloudAdidUseByReward = adId;
        mAdpidUseByReward = adpid;
        mRewardResultListener = rewardResult;
        mIsVideoEnded = false;
        // Setup runs only while AdCsjHandler.mInit is false, and the SDK is initialized only if
        // the key is non-empty. The key is written to AdCsjHandler either way.
        if (!AdCsjHandler.mInit) {
            AdCsjHandler.AD_APP_KEY = AdSplashUtil.getAppKey("UNIAD_CSJ_APPID", AD_TAG);
            if (!PdrUtil.isEmpty(AdCsjHandler.AD_APP_KEY)) {
                TTAdSdk.init(mActivityUseByReward, AdCsjHandler.buildConfig(mActivityUseByReward));
            }
        }
        // This check comes after the setup attempt, so a missing key or ad position id ends the
        // load with -9999 before any request is made.
        if (PdrUtil.isEmpty(AdCsjHandler.AD_APP_KEY) || PdrUtil.isEmpty(adpid)) {
            mRewardResultListener.error(-9999, "appid为空", false);
            return;
        }
        TTAdManager adManager=TTAdSdk.getAdManager();

        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivityUseByReward);
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative adNative = adManager.createAdNative(mActivityUseByReward);
        // The configuration orientation is mapped to the slot's value: landscape becomes 2, and
        // portrait or any other value, such as undefined, becomes 1.
        int orientation;//横竖屏 1：竖版 2：横版
        //创建广告请求参数AdSlot
        orientation=mActivityUseByReward.getResources().getConfiguration().orientation;
        if(orientation==Configuration.ORIENTATION_LANDSCAPE){
            orientation= 2;
            Logger.d(TAG, "landscape");
        }else{
            if(mActivityUseByReward.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
                Logger.d(TAG, "portrait");
            }
            orientation= 1;
        }
        AdSlot.Builder builder = new AdSlot
                .Builder()
                .setCodeId(adpid)
                .setSupportDeepLink(true)
                .setUserID("")
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation);
        // Fields from urlCallback replace the empty user id and add reward data. An empty string
        // leaves that builder setting untouched.
        if (this.urlCallback != null) {
            String userId = urlCallback.optString("userId");
            String amount = urlCallback.optString("amount");
            String name = urlCallback.optString("name");
            String extra = urlCallback.optString("extra");
            if (!PdrUtil.isEmpty(userId)) {
                builder.setUserID(userId);//用户id
            }
            // A non-numeric amount such as "ten" makes parseInt throw, and the slot is then built
            // without a reward amount.
            try {
                if (!PdrUtil.isEmpty(amount)) {
                    builder.setRewardAmount(Integer.parseInt(amount));  //奖励的数量
                }
            } catch (Exception ex) {
                // amount格式不对时忽略
            }
            if (!PdrUtil.isEmpty(name)) {
                builder.setRewardName(name); //奖励的名称
            }
            if (!PdrUtil.isEmpty(extra)) {
                builder.setMediaExtra(extra); //附加参数
            }
        }
        AdSlot adSlot = builder.build();
        //请求广告
        adNative.loadRewardVideoAd(adSlot, this);
    }

    @Override
    public void showReward() {
        Logger.d(TAG, "showReward");
        // The kept ad is cleared right after it is shown, so a second showReward without a new
        // load reports the load-first error instead of replaying.
        if (mttRewardVideoAd != null) {
            mIsVideoEnded = false;
            mttRewardVideoAd.showRewardVideoAd(mActivityUseByReward);
            mttRewardVideoAd = null;
        }else{
            Logger.d(TAG, "请先加载广告");
            // Before any load got through there is no listener to report to, only the log above.
            if (mRewardResultListener != null) {
                mRewardResultListener.error(-9999, "请先加载广告", true);
            }
        }
    }

    @Override
    public void destroyReward() {
        Logger.d(TAG, "destroyReward");
        mttRewardVideoAd = null;
        mIsVideoEnded = false;
    }

    @Override
    public void onError(int code, String msg) {
        Logger.d(TAG, msg);
        // Load failures reach the listener with the SDK's own code and the same false flag that
        // the other load errors here pass.
        mRewardResultListener.error(code, msg, false);
    }

    @Override
    public void onRewardVideoCached() {
        Logger.d(TAG, "rewardVideoAd video cached");
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        Logger.d(TAG, "rewardVideoAd loaded 广告类型：" + ttRewardVideoAd.getInteractionType());
        // load() is called before the ad is stored and its interaction listener is set.
        mRewardResultListener.load();
        mttRewardVideoAd = ttRewardVideoAd;
        mttRewardVideoAd.setRewardAdInteractionListener(this);
    }

    @Override
    public void onAdShow() {
        Logger.d(TAG, "rewardVideoAd showReward");
        // Show events are reported with code 40 and bar clicks with 41, each together with the ids
        // saved by loadReward.
        ADCsjFlowView.commitRewardData(mActivityUseByReward, 40, mAdpidUseByReward, mDcloudAdidUseByReward);
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.d(TAG, "rewardVideoAd bar click");
        ADCsjFlowView.commitRewardData(mActivityUseByReward, 41, mAdpidUseByReward, mDcloudAdidUseByReward);
    }

    @Override
    public void onAdClose() {
        Logger.d(TAG, "rewardVideoAd close");
        // The flag is true only if onVideoComplete ran since the last load or show. For example,
        // closing mid-video reports false.
        mRewardResultListener.close(mIsVideoEnded);
    }

    @Override
    public void onVideoComplete() {
        Logger.d(TAG, "rewardVideoAd complete");
        mIsVideoEnded = true;
    }

    @Override
    public void onVideoError() {
        Logger.d(TAG, "rewardVideoAd error");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        Logger.d(TAG, "verify:");
        // Only the verification flag is passed on. The amount and name are not used.
        mRewardResultListener.verify(rewardVerify);
    }

    @Override
    public void onSkippedVideo() {
        Logger.d(TAG, "rewardVideoAd has onSkippedVideo");
    }
}

/*
 * Base type for rewarded video modules, used as load with a listener, then show, then destroy.
 */
package io.dcloud.feature.ad;

public abstract class IRewardModule {
    protected String AD_TAG;

    public abstract void loadReward(String adpid, String adId, IADBaseModule.RewardResultListener rewardResult);

    public abstract void showReward();

    public abstract void destroyReward();
}

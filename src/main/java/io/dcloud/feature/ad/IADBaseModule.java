/*
 * Declares the callback contract through which a host receives a rewarded video's load, error,
 * close and reward-verification outcomes.
 */
package io.dcloud.feature.ad;

public interface IADBaseModule {
    /**
     * The host's receiver of a rewarded video's results.
     */
    interface RewardResultListener {
        void load();

        void error(int code, String msg, boolean flag);

        void close(boolean ended);

        void verify(boolean ok);
    }
}

// Stand-in for the ads SDK (not served): told when the user has earned a rewarded ad's reward.
package ads;

public interface RewardListener {
    void onReward(Object reward);
}

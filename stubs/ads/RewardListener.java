// Stand-in for the ads SDK (ad services are not rebuilt): told when the user has earned a rewarded ad's reward.
package ads;

public interface RewardListener {
    void onReward(Object reward);
}

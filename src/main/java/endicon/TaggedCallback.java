/*
 * Ignores what the reward object holds. Each onReward call runs the held action once more, on
 * whatever thread the ad library delivers the callback.
 */
package endicon;

import ads.RewardListener;

/**
 * kind 5: the rewarded ad's reward callback, which runs the action it holds.
 */
public final class TaggedCallback implements RewardListener {
    public final int kind;
    public final Runnable action;

    public TaggedCallback(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onReward(Object reward) {
        action.run();
    }
}

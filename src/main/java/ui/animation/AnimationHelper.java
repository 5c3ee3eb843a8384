package ui.animation;

import com.applovin.mediation.MaxReward;

/**
 * The reward given when a rewarded ad is watched to the end: one unit, no label.
 */
public final class AnimationHelper implements MaxReward {
    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public int getAmount() {
        return 1;
    }
}

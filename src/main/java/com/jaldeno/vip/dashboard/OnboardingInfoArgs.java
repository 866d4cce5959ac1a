/*
 * Navigation directions for one fixed action, carrying a single optional boolean, `isReauth`, in a
 * map. `markReauth` sets it, and `getArguments` writes it into a new `Bundle` on each call,
 * defaulting to false when it was never set. Equality, hash and text all derive from that one
 * flag.
 */
package com.jaldeno.vip.dashboard;

import android.os.Bundle;

import com.jaldeno.vip.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OnboardingInfoArgs implements NavDirections {
    /**
     * Only the `isReauth` key is ever written in this class, and only with the value true.
     */
    private final HashMap values = new HashMap<>();

    OnboardingInfoArgs() {}

    @Override // navigation.NavigationAction
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.values;
        if (hashMap.containsKey("isReauth")) {
            bundle.putBoolean("isReauth", ((Boolean) hashMap.get("isReauth")).booleanValue());
        } else {
            bundle.putBoolean("isReauth", false);
        }
        return bundle;
    }

    @Override // navigation.NavigationAction
    public final int getActionId() {
        return R.id.action_playFragment_to_onboardingInfoFragment;
    }

    /**
     * An absent key reads as false, as in getArguments, and equals, hashCode and toString all
     * call this.
     */
    public final boolean getIsReauth() {
        return Boolean.TRUE.equals(this.values.get("isReauth"));
    }

    public final void markReauth() {
        this.values.put("isReauth", true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && OnboardingInfoArgs.class == obj.getClass()) {
            OnboardingInfoArgs onboardingInfoArgs = (OnboardingInfoArgs) obj;
            // Presence and value are both compared. An unmarked instance and a marked one differ
            // on presence alone.
            return this.values.containsKey("isReauth") == onboardingInfoArgs.values.containsKey("isReauth") && getIsReauth() == onboardingInfoArgs.getIsReauth();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Unmarked gives the action id plus 31*31, that is id + 961. Marked gives id + 32*31, that
        // is id + 992.
        return R.id.action_playFragment_to_onboardingInfoFragment + ((getIsReauth() ? 1 : 0) + 31) * 31;
    }

    @Override
    public final String toString() {
        return "ActionPlayFragmentToOnboardingInfoFragment(actionId=2131361902){isReauth=" + getIsReauth() + "}";
    }
}

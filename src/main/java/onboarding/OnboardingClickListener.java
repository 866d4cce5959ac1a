/*
 * Routes taps on onboarding screen buttons to the fragment that owns them, with classId deciding
 * both how the stored fragment is cast and what happens. 0 navigates from the completion screen to
 * home, 1 hands off to OnboardingCreatePinFragment.showSpinnerAndSubmit, 2 navigates from the PIN
 * prompt screen by a fixed action id, and any other value calls
 * OnboardingIntroFragment.beginLoading.
 */
package onboarding;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding2.AppHelpers;
import com.jaldeno.vip.flows.onboarding.OnboardingCompleteFragment;
import com.jaldeno.vip.flows.onboarding.OnboardingCreatePinFragment;
import com.jaldeno.vip.flows.onboarding.OnboardingCreatePinPromptFragment;
import com.jaldeno.vip.flows.onboarding.OnboardingIntroFragment;

import androidx.navigation.ActionOnlyNavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingClickListener implements View.OnClickListener {
   public final int classId;
   /**
    * Must be the fragment type that matches classId, or the cast in onClick throws
    * ClassCastException.
    */
   public final Fragment fragment;

   public OnboardingClickListener(Fragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   /**
    * The tapped view is not read; only classId and the fragment decide the action.
    */
   public final void onClick(View it) {
      switch (this.classId) {
         case 0: {
            OnboardingCompleteFragment completeFragment = (OnboardingCompleteFragment) this.fragment;
            Intrinsics.checkNotNullParameter(completeFragment, "this$0");
            AppHelpers.findNavController(completeFragment).navigate(new ActionOnlyNavDirections(com.jaldeno.vip.R.id.action_onboardingCompleteFragment_to_navigation_home));
            break;
         }
         case 1:
            OnboardingCreatePinFragment.showSpinnerAndSubmit((OnboardingCreatePinFragment) this.fragment);
            break;
         case 2: {
            OnboardingCreatePinPromptFragment promptFragment = (OnboardingCreatePinPromptFragment) this.fragment;
            Intrinsics.checkNotNullParameter(promptFragment, "this$0");
            AppHelpers.findNavController(promptFragment).navigate(2131361861, null, null);
            break;
         }
         default:
            OnboardingIntroFragment.beginLoading((OnboardingIntroFragment) this.fragment);
      }

   }
}

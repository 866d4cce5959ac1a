/*
 * Handles dialog button presses on the PIN creation screen, with classId picking the response. 0
 * disables the keypad's action button, then either launches a runtime permission request when
 * PhoneVerificationViewModel reports a missing permission, or shows the spinner and starts SMS
 * verification. 1 starts PinDialogLaunchBlock in the fragment's lifecycle scope, 2 and 3 navigate
 * to the same fixed destination id, and any other value finishes the host activity if one is
 * attached.
 */
package onboarding;

import kotlinx.coroutines.JobKt;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding2.AppHelpers;
import app.binding3.KeypadBinding;
import com.jaldeno.vip.flows.onboarding.OnboardingCreatePinFragment;
import phoneverify.PhoneVerificationViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PinDialogClickListener implements DialogInterface.OnClickListener {
   public final int classId;
   public final OnboardingCreatePinFragment fragment;

   public PinDialogClickListener(OnboardingCreatePinFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   public final void onClick(DialogInterface dialog, int which) {
      switch (this.classId) {
         case 0: {
            // The binding accessor gives null before the view is set up; that case throws
            // UninitializedPropertyAccessException, as reading an unset lateinit property would.
            KeypadBinding binding = OnboardingCreatePinFragment.getBinding(this.fragment);
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Disabled before branching, on both paths; neither path here enables it again.
            binding.actionButton.setEnabled(false);
            PhoneVerificationViewModel viewModel = OnboardingCreatePinFragment.getPhoneVerificationViewModel(this.fragment);
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            // Only throws NullPointerException if the view model is null, since
            // getMissingPermission is called statically.
            viewModel.getClass();
            // A non-null result is handed to the permission launcher as the permission to request;
            // null moves straight on to verification.
            String permission = PhoneVerificationViewModel.getMissingPermission(activity);
            if (permission != null) {
               ActivityResultLauncher launcher = OnboardingCreatePinFragment.getRequestPhoneNumberPermission(this.fragment);
               if (launcher == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("requestPhoneNumberPermission");
                  throw null;
               }
               launcher.launch(permission);
            } else {
               KeypadBinding currentBinding = OnboardingCreatePinFragment.getBinding(this.fragment);
               if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               View spinner = currentBinding.progressSpinner;
               Intrinsics.checkNotNullExpressionValue(spinner, "progressSpinner");
               // 0 is View.VISIBLE.
               spinner.setVisibility(0);
               PhoneVerificationViewModel currentViewModel = OnboardingCreatePinFragment.getPhoneVerificationViewModel(this.fragment);
               FragmentActivity currentActivity = this.fragment.requireActivity();
               Intrinsics.checkNotNullExpressionValue(currentActivity, "requireActivity(...)");
               currentViewModel.startSmsVerification(currentActivity);
            }
            break;
         }
         case 1:
            // The job belongs to the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PinDialogLaunchBlock(this.fragment, null));
            break;
         case 2:
            AppHelpers.findNavController(this.fragment).navigate(2131361896, null, null);
            break;
         case 3:
            AppHelpers.findNavController(this.fragment).navigate(2131361896, null, null);
            break;
         default: {
            // getActivity returns null once the fragment is detached, and then the press does
            // nothing.
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
               activity.finish();
            }
         }
      }

   }
}

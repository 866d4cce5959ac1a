/*
 * Keeps the processing animation of a TransferTicketFragment looping over its current segment. On
 * every repeat, when the transaction's touchpoint has location type "Slot", it narrows the Lottie
 * frame range to the 30 frames ending at the fragment's stored progress. The start, end and cancel
 * callbacks only check their argument.
 */
package com.jaldeno.vip.flows.touchpointtransaction;

import android.animation.Animator;

import com.jaldeno.vip.dao.touchpoint.Touchpoint;

import app.binding3.LottieTwoTextBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessingAnimatorListener implements Animator.AnimatorListener {
   final TransferTicketFragment fragment;

   ProcessingAnimatorListener(TransferTicketFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onAnimationRepeat(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      TransferTicketFragment fragment = this.fragment;
      Touchpoint touchpoint = TransferTicketFragment.ticketViewModelOf(fragment).getTouchpoint();
      if (Intrinsics.areEqual(touchpoint != null ? touchpoint.getLocationType() : null, "Slot")) {
         LottieTwoTextBinding binding = TransferTicketFragment.getBinding(fragment);
         if (binding != null) {
            // progress is the end frame that showState last set; after a segment of 30 to 79 it is
            // 79, so the loop replays frames 49 to 79.
            binding.lottieAnim.setMinAndMaxFrame(TransferTicketFragment.getProgress(fragment) - 30, TransferTicketFragment.getProgress(fragment));

         } else {
            // Reached only if the binding is still unset, which throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      }

   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
   }
}

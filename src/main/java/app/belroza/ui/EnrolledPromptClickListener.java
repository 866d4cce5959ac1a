/*
 * Handles a click on the enrolled prompt screen by navigating the fragment's nav controller to one
 * of two destinations: tag 0 goes to one action, and every other tag goes to the other.
 */
package app.belroza.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.binding2.AppHelpers;

import com.jaldeno.vip.flows.belroza.EnrolledPromptFragment;

public final class EnrolledPromptClickListener implements View.OnClickListener {
    public final int tag;

    public final EnrolledPromptFragment fragment;

    @Override
    public void onClick(View view) {
       // The clicked view is ignored, and only tag and fragment decide the outcome.
       onClickListener(this.fragment);
    }

    /**
     * Any tag other than 0, negatives included, takes the second destination.
     */
    private void onClickListener(EnrolledPromptFragment fragment){
        switch (tag) {
            case 0:
                this.setUpButton(fragment);
                break;
            default:
                this.getEnrolledEmail(fragment);
                break;
        }
    }
    private void setUpButton(EnrolledPromptFragment fragment) {
        // Only this branch null-checks the fragment before navigating.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppHelpers.findNavController(fragment).navigate(2131361865, null, null);
    }

    private void getEnrolledEmail(EnrolledPromptFragment fragment){

        AppHelpers.findNavController(fragment).navigate(2131361863, null, null);
    }
    public EnrolledPromptClickListener(EnrolledPromptFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }
}

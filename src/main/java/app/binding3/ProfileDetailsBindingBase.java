/*
 * Declares the profile screen's view fields, its PatronViewModel variable and an inflate entry
 * point; ProfileDetailsBinding maps the views into these fields and fills the email and zip views
 * from the view model's LiveData.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ProfileDetailsBindingBase extends ViewDataBinding {
    public final TextView emailView;

    public final TextView city;

    public final TextView email;

    public final ActionButton doneButton;

    public final ConstraintLayout footerLayout;

    public final LinearLayout selectionArea;

    public final TextView noFundsToTransfer;

    public final LottieAnimationView lottieAnimation;

    public final TextView name;

    public final TextView titleView;

    public final TabLayout tabLayout;

    public final TextView cityView;

    public final ConstraintLayout contentLayout;

    public final TextView zip;

    /**
     * Set through setViewModel; when it is null, both bound texts are set to null.
     */
    protected PatronViewModel viewModel;

    protected ProfileDetailsBindingBase(Object bindingComponent, View root, TextView name, TextView address, TextView city, TextView email, TextView phone, TextView zip, ActionButton exitButton, TabLayout tabs, TextView infoLabel, LottieAnimationView lottieAnimation, ConstraintLayout footer, ConstraintLayout topSection, LinearLayout header, TextView title) {
        // Two local fields, one for each LiveData the subclass observes.
        super(bindingComponent, root, 2);
        // Several constructor arguments land in fields with other names: address goes to
        // emailView, phone to titleView, exitButton to doneButton, infoLabel to noFundsToTransfer,
        // header to selectionArea, topSection to contentLayout, footer to footerLayout and title
        // to cityView.
        this.emailView = address;
        this.city = city;
        this.email = email;
        this.doneButton = exitButton;
        this.footerLayout = footer;
        this.selectionArea = header;
        this.noFundsToTransfer = infoLabel;
        this.lottieAnimation = lottieAnimation;
        this.name = name;
        this.titleView = phone;
        this.tabLayout = tabs;
        this.cityView = title;
        this.contentLayout = topSection;
        this.zip = zip;
    }

    public static ProfileDetailsBindingBase inflate(LayoutInflater inflater, ViewGroup parent) {
        Object componentFlag = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates by layout resource id without attaching to parent.
        return (ProfileDetailsBindingBase) ViewDataBinding.inflateInternal(inflater, 2131558470, parent, false, null);
    }

    public abstract void setViewModel(PatronViewModel viewModel);
}

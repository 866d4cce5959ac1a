/*
 * Creates or fetches a Koin-managed ViewModel lazily for a fragment and keeps it in the
 * ViewModelStore of the owner the producer returns. Because the producer is a
 * LazyActivityResolver, that owner is the host activity, so the instance is shared with other
 * fragments of the same activity and outlives this fragment. The fragment supplies the default
 * creation extras and the Koin scope. classId picks the class: 0 and any unlisted value give
 * PhoneNumberViewModel, 1 gives PatronViewModel, 2 gives PhoneVerificationViewModel.
 */
package onboarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import phoneverify.PhoneVerificationViewModel;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;

public final class LazyViewModelResolver extends Lambda implements Function0 {
   public final int classId;
   final Fragment fragment;
   /**
    * Typed as Function0 although the constructor accepts only LazyActivityResolver; its result is
    * cast to ViewModelStoreOwner, which FragmentActivity implements.
    */
   final Function0 producer;

   public LazyViewModelResolver(Fragment fragment, LazyActivityResolver producer, int classId) {
      super(0);
      this.classId = classId;
      this.fragment = fragment;
      this.producer = producer;
   }

   /**
    * Every call runs the producer, so the fragment must be attached. The nulls leave key,
    * qualifier and parameters unset, so the store keeps one instance per class: an existing one is
    * returned, otherwise it is built from the Koin definition.
    */
   public final ViewModel createViewModel() {
      switch (this.classId) {
         case 0: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
            CreationExtras extras = this.fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
            return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PhoneNumberViewModel.class), viewModelStore, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
         }
         case 1: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
            CreationExtras extras = this.fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
            return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PatronViewModel.class), viewModelStore, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
         }
         case 2: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
            CreationExtras extras = this.fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
            return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PhoneVerificationViewModel.class), viewModelStore, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
         }
         default: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
            CreationExtras extras = this.fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
            return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PhoneNumberViewModel.class), viewModelStore, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
         }
      }
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         case 0:
            return this.createViewModel();
         case 1:
            return this.createViewModel();
         case 2:
            return this.createViewModel();
         default:
            return this.createViewModel();
      }
   }
}

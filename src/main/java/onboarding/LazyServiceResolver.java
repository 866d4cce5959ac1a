/*
 * Looks up one dependency from the Koin scope of an Android component each time it is invoked,
 * serving as the initializer for a lazily fetched value. The classId chosen at construction
 * decides the requested class: 0, 1, 6 and 7 give BrandingViewModel, 2 gives AppPreferences, 3
 * gives AuthManager, 4 gives VipRepository, 5 and 8 give ServiceMessageManager, and 9 gives
 * PatronViewModel. Any other id, negative ones included, falls to the default branch and also
 * gives AuthManager.
 */
package onboarding;

import android.content.ComponentCallbacks;

import app.settings.AppPreferences;
import app.theme.BrandingViewModel;
import com.jaldeno.vip.repositories.VipRepository;
import com.jaldeno.vip.viewmodels.AuthManager;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LazyServiceResolver extends Lambda implements Function0 {
   public final int classId;
   /**
    * Component whose Koin scope is fetched afresh by getKoinScope on every invoke rather than
    * cached here.
    */
   final ComponentCallbacks callbacks;

   public LazyServiceResolver(ComponentCallbacks callbacks, int classId) {
      super(0);
      this.classId = classId;
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke() {
      // In each branch the two null arguments mean no qualifier and no parameters; Koin throws if
      // the scope holds no definition for the requested class.
      switch (this.classId) {
         case 0:
            return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null, null);
         case 1:
            return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null, null);
         case 2:
            return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
         case 3:
            return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(AuthManager.class), null, null);
         case 4:
            return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(VipRepository.class), null, null);
         case 5:
            return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null, null);
         case 6:
            return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null, null);
         case 7:
            return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null, null);
         case 8:
            return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null, null);
         case 9:
            return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(PatronViewModel.class), null, null);
         // An id not listed above resolves AuthManager rather than throwing.
         default:
            return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(AuthManager.class), null, null);
      }
   }
}

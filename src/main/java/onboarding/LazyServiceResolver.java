package onboarding;

import android.content.ComponentCallbacks;

import app.settings.AppPreferences;
import app.theme.BrandingViewModel;
import com.jaldeno.vip.repositories.VipRepository;
import com.jaldeno.vip.viewmodels.AuthManager;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import s2.b_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Zero-argument function that resolves a class through b_2.g(callbacks); classId chooses the class
 * and the result comes back untyped, so callers must cast to the matching type.
 */
public final class LazyServiceResolver extends Lambda implements Function0 {
   public final int classId;
   final ComponentCallbacks callbacks;

   public LazyServiceResolver(ComponentCallbacks callbacks, int classId) {
      super(0);
      this.classId = classId;
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke() {
      // Ids and classes are not one-to-one: 0, 1, 6 and 7 give BrandingViewModel, 5 and 8 give
      // ServiceMessageManager, 3 and the default give AuthManager. Keep this table in step with
      // callers.
      switch (this.classId) {
         case 0:
            return b_2.g(this.callbacks).c(null, Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null);
         case 1:
            return b_2.g(this.callbacks).c(null, Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null);
         case 2:
            return b_2.g(this.callbacks).c(null, Reflection.getOrCreateKotlinClass(AppPreferences.class), null);
         case 3:
            return b_2.g(this.callbacks).c(null, Reflection.getOrCreateKotlinClass(AuthManager.class), null);
         case 4:
            return b_2.g(this.callbacks).c(null, Reflection.getOrCreateKotlinClass(VipRepository.class), null);
         case 5:
            return b_2.g(this.callbacks).c(null, Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null);
         case 6:
            return b_2.g(this.callbacks).c(null, Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null);
         case 7:
            return b_2.g(this.callbacks).c(null, Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null);
         case 8:
            return b_2.g(this.callbacks).c(null, Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null);
         case 9:
            return b_2.g(this.callbacks).c(null, Reflection.getOrCreateKotlinClass(PatronViewModel.class), null);
         // Any id above 9 falls back to AuthManager.
         default:
            return b_2.g(this.callbacks).c(null, Reflection.getOrCreateKotlinClass(AuthManager.class), null);
      }
   }
}

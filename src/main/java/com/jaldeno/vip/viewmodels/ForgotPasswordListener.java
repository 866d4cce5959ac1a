/*
 * Runs the forgot-password sign-in once a new single-account MSAL client exists, requesting one
 * scope taken from the stored environment. The outcome goes to a new InteractiveAuthCallback built
 * with the same activity, owner and callback. If the client can't be created, the failure is
 * logged and reported as false.
 */
package com.jaldeno.vip.viewmodels;

import android.app.Activity;
import android.util.Log;

import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import kotlin.jvm.functions.Function1;

public final class ForgotPasswordListener implements IPublicClientApplication.ISingleAccountApplicationCreatedListener {
   final Activity activity;
   final AuthManager owner;
   final Function1 callback;

   ForgotPasswordListener(Activity activity, AuthManager owner, Function1 callback) {
      this.activity = activity;
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final void onCreated(ISingleAccountPublicClientApplication application) {
      String[] scopes = new String[1];
      AuthManager owner = this.owner;
      scopes[0] = owner.getConfig().getStoredEnvironment().getScope();
      Activity activity = this.activity;
      Function1 callback = this.callback;
      // Reusing InteractiveAuthCallback means success applies the result and reports true, and
      // another forgot-password error starts this flow again.
      application.signIn(activity, "", scopes, new InteractiveAuthCallback(activity, owner, callback));
   }

   @Override
   public final void onError(MsalException exception) {
      Log.e(this.owner.getTAG(), "Exception in forgot password:", exception);
      this.callback.invoke(Boolean.FALSE);
   }
}

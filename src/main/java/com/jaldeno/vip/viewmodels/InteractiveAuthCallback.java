/*
 * Turns the outcome of an interactive MSAL sign-in into a Boolean for callback: true after
 * success, false on cancel or on most errors. A service error whose message contains the given
 * code, in any letter case, instead builds a new single-account client from the environment's
 * config resource. That path continues in ForgotPasswordListener, which reports through the same
 * callback.
 */
package com.jaldeno.vip.viewmodels;

import android.app.Activity;
import android.util.Log;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class InteractiveAuthCallback implements AuthenticationCallback {
   final AuthManager owner;
   final Function1 callback;
   final Activity activity;

   InteractiveAuthCallback(Activity activity, AuthManager owner, Function1 callback) {
      this.owner = owner;
      this.callback = callback;
      this.activity = activity;
   }

   @Override
   public final void onCancel() {
      Log.d(this.owner.getTAG(), "User cancelled login.");
      this.callback.invoke(Boolean.FALSE);
   }

   @Override
   public final void onError(MsalException exception) {
      MsalServiceException serviceException;
      // Only an MsalServiceException is checked for the code; any other exception type goes
      // straight to the log-and-false branch.
      if (exception instanceof MsalServiceException) {
         serviceException = (MsalServiceException)exception;
      } else {
         serviceException = null;
      }

      // This service error starts the forgot-password flow.
      boolean forgotPassword = false;
      boolean hasMessage;
      if (serviceException != null) {
         String message = serviceException.getLocalizedMessage();
         if (message != null) {
            hasMessage = true;
         } else {
            hasMessage = false;
         }

         // A null message leaves forgotPassword false, so contains is never called on null.
         forgotPassword = hasMessage;
         if (hasMessage) {
            forgotPassword = StringsKt.contains(message, "AADB2C90118", true);
         }
      }

      Function1 callback = this.callback;
      AuthManager owner = this.owner;
      if (forgotPassword) {
         int configResourceId = owner.getConfig().getStoredEnvironment().getConfigResId();
         Activity activity = this.activity;
         PublicClientApplication.createSingleAccountPublicClientApplication(activity, configResourceId, new ForgotPasswordListener(activity, owner, callback));
      } else {
         Log.e(owner.getTAG(), "Exception: getAuthInteractiveCallback", exception);
         callback.invoke(Boolean.FALSE);
      }
   }

   @Override
   public final void onSuccess(IAuthenticationResult authenticationResult) {
      AuthManager owner = this.owner;
      Log.d(owner.getTAG(), "Successfully Interactive authentication");
      // The result is applied to the owner before callback(true), so whatever the owner keeps from
      // it is in place when the caller runs.
      owner.applyAuthenticationResult(authenticationResult);
      this.callback.invoke(Boolean.TRUE);
   }
}

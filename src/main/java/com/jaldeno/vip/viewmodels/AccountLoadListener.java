package com.jaldeno.vip.viewmodels;

import android.util.Log;

import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import kotlin.jvm.functions.Function0;

/**
 * Stores the newly created single-account client on the owner, then runs the callback; a failure
 * runs onFailure instead.
 */
public final class AccountLoadListener implements IPublicClientApplication.ISingleAccountApplicationCreatedListener {
   final AuthManager owner;
   final Function0 callback;
   final Function0 onFailure;

   AccountLoadListener(AuthManager owner, Function0 callback, Function0 onFailure) {
      this.owner = owner;
      this.callback = callback;
      this.onFailure = onFailure;
   }

   @Override
   public final void onCreated(ISingleAccountPublicClientApplication application) {
      // Stored before the callback runs so the callback can use the client.
      this.owner.setAccountClient(application);
      this.callback.invoke();
   }

   @Override
   public final void onError(MsalException exception) {
      // Failure is logged and onFailure resumes the waiting caller; the callback would only try
      // to create the client again.
      Log.e(this.owner.getTAG(), "Exception: loadAccount " + exception);
      this.onFailure.invoke();
   }
}

package com.jaldeno.vip.viewmodels;

import android.util.Log;

import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import kotlin.jvm.functions.Function0;

/**
 * Stores the newly created single-account client on the owner, then runs the callback.
 */
public final class AccountLoadListener implements IPublicClientApplication.ISingleAccountApplicationCreatedListener {
   final AuthManager owner;
   final Function0 callback;

   AccountLoadListener(AuthManager owner, Function0 callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final void onCreated(ISingleAccountPublicClientApplication application) {
      // Stored before the callback runs so the callback can use the client.
      this.owner.setAccountClient(application);
      this.callback.invoke();
   }

   @Override
   public final void onError(MsalException exception) {
      // Failure is only logged; the callback never runs in this case.
      Log.e(this.owner.getTAG(), "Exception: loadAccount " + exception);
   }
}

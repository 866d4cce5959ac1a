/*
 * Turns HTTP statuses and service error codes into text for the user, looked up in a list of
 * ServiceMessage entries that starts empty. loadServerMessages launches a load on a coroutine
 * scope that runs on the IO dispatcher, unless isUsingLiveMessages is set. resetErrorList empties
 * the list and clears that flag so a later load can run again. While the list is empty,
 * errorMessageForCodes falls back to built-in text and messageForKey returns null.
 */
package com.jaldeno.vip.viewmodels;

import android.content.res.Resources;

import androidx.annotation.Keep;

import kotlin.collections.EmptyList;

import com.jaldeno.vip.logging.AppInsightsLogger;
import com.jaldeno.vip.repositories.ValueRange;
import com.jaldeno.vip.repositories.VipRepository;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.util.List;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@Keep
public final class ServiceMessageManager {
   private final kotlinx.coroutines.CoroutineScope coroutineScope;
   boolean isUsingLiveMessages;
   final AppInsightsLogger appInsightsLogger;
   final VipRepository repository;
   List<ServiceMessage> serviceMessages;

   public ServiceMessageManager(VipRepository repository, AppInsightsLogger appInsightsLogger) {
      this.repository = repository;
      this.appInsightsLogger = appInsightsLogger;
      this.coroutineScope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.JobKt.Job(null).plus(Dispatchers.getIO()));
      this.serviceMessages = EmptyList.INSTANCE;
   }

   public final String errorMessageForCodes(int httpStatus, int errorCode) {
      String fallbackMessage = "Please contact casino staff for assistance. Error code " + errorCode + " / HTTP " + httpStatus;
      // Only 0 and 422 consult the list; status 500 with code 7, for example, yields the fallback
      // ending in Error code 7 / HTTP 500.
      if (httpStatus != 0) {
         if (httpStatus != 422) {
            return fallbackMessage;
         } else {
            ServiceMessage match = null;
            // The first entry with a matching errorCode wins; a match whose message is null still
            // yields the fallback.
            for (ServiceMessage candidate : this.serviceMessages) {
               if (candidate.getErrorCode() == errorCode) {
                  match = candidate;
                  break;
               }
            }

            if (match != null) {
               String text = match.getMessage();
               if (text != null) {
                  return text;
               }
            }

            return fallbackMessage;
         }
      } else {
         // A zero status means the request never reached the server.
         ServiceMessage match = null;
         for (ServiceMessage candidate : this.serviceMessages) {
            // Objects.equals lets entries with a null key be compared without failing.
            if (Objects.equals(candidate.getMessageKey(), "AppNetworkError")) {
               match = candidate;
               break;
            }
         }

         if (match != null) {
            String text = match.getMessage();
            if (text != null) {
               return text;
            }
         }

         return "Oops, something went wrong!";
      }
   }

   public final String errorMessageForResult(ValueRange result) {
      return this.errorMessageForCodes(result.getStatusCode(), result.getErrorCode());
   }

   public final void loadServerMessages(Resources resources) {
      // Once isUsingLiveMessages is true, calls do nothing until resetErrorList clears it.
      if (!this.isUsingLiveMessages) {
         BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> LoadServiceMessagesContinuationKt.loadServiceMessages(this, resources, (kotlin.coroutines.Continuation) completion));
      }

   }

   public final String messageForKey(String key) {
      ServiceMessage match = null;
      for (ServiceMessage candidate : this.serviceMessages) {
         // Lookup is by exact key and the first match wins; an unknown key or a null message gives
         // null.
         if (Objects.equals(candidate.getMessageKey(), key)) {
            match = candidate;
            break;
         }
      }

      String text;
      if (match != null) {
         text = match.getMessage();
      } else {
         text = null;
      }

      return text;
   }

   public final void resetErrorList() {
      this.serviceMessages = EmptyList.INSTANCE;
      this.isUsingLiveMessages = false;
   }
}

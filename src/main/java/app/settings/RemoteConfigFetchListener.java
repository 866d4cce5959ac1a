/*
 * Completion callback for Remote Config fetches that also implements several other Firebase
 * callback interfaces. Only onComplete acts, logging an error under the tag "RemoteConfig" when
 * the task failed. processRegistrar returns the registrar's components unchanged, and onFailure
 * and handle do nothing.
 */
package app.settings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import android.util.Log;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigFetchListener implements OnCompleteListener, OnFailureListener, Deferred.DeferredHandler, ComponentRegistrarProcessor {
  @Override
  public void onFailure(Exception exception) {
  }

  @Override
  public void onComplete(Task task) {
    Intrinsics.checkNotNullParameter(task, "task");
    // A successful task logs nothing, and the exception of a failed task is not read.
    if (!task.isSuccessful()) {
      Log.e("RemoteConfig", "Exception loading remote configs");
    }
  }

  @Override
  public void handle(Provider value) {
  }

  @Override
  public List processRegistrar(ComponentRegistrar registrar) {
    return registrar.getComponents();
  }
}

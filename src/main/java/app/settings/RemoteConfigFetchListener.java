package app.settings;

import E1.CompletionListener;
import E1.TaskResult;

import U2.ValueHandler;
import U2.ValueSource;

import V0.LoadTicketPageContinuation;

import android.util.Log;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

import app.component.RegistrarSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * One object serving several callback interfaces. onFailure and handle ignore their input.
 */
public final class RemoteConfigFetchListener implements CompletionListener, LoadTicketPageContinuation, ValueHandler, RegistrarSource {
  @Override
  public void onFailure(Exception exception) {
  }

  @Override
  public void onComplete(TaskResult task) {
    Intrinsics.checkNotNullParameter(task, "task");
    // A failed task is only logged, never rethrown or retried.
    if (!task.isSuccessful()) {
      Log.e("RemoteConfig", "Exception loading remote configs");
    }
  }

  @Override
  public void handle(ValueSource value) {
  }

  @Override
  public List getRegistrars(ComponentRegistrar registrar) {
    return registrar.getComponents();
  }
}

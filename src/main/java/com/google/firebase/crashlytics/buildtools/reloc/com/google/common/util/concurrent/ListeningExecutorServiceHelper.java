package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Static overloads that route each submit form to the same form on the given service.
 */
public final class ListeningExecutorServiceHelper {

  public static Future submit(ListeningExecutorService service, Runnable runnable) {
    return service.submit(runnable);
  }

  public static Future submit(ListeningExecutorService service, Callable callable) {
    return service.submit(callable);
  }

  /**
   * Selected over the two-argument Runnable form only when a third argument is supplied.
   */
  public static Future submit(ListeningExecutorService service, Runnable runnable, Object object) {
    return service.submit(runnable, object);
  }
}

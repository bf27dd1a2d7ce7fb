package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Static overloads that route each submit form to a separately named method on the given service.
 */
public final class ListeningExecutorServiceHelper {

  public static Future submit(ListeningExecutorService service, Runnable runnable) {
    return service.submit_3(runnable);
  }

  public static Future submit(ListeningExecutorService service, Callable callable) {
    return service.submit_2(callable);
  }

  /**
   * Selected over the two-argument Runnable form only when a third argument is supplied.
   */
  public static Future submit(ListeningExecutorService service, Runnable runnable, Object object) {
    return service.submit_4(runnable, object);
  }
}

/*
 * Stand-in for Guava's ListeningExecutorService as the crash reporter's build tools relocate it:
 * the submit forms that ListeningExecutorServiceHelper calls, under their relocated names.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public interface ListeningExecutorService {

    Future submit_2(Callable callable);

    Future submit_3(Runnable runnable);

    Future submit_4(Runnable runnable, Object result);
}

/*
 * Supplies the RxJava schedulers callers use, so they can be swapped behind one interface.
 */
package com.velvivia.consumervpn.presentation.util

import io.reactivex.Scheduler

interface SchedulerProvider {

    fun io(): Scheduler

    fun computation(): Scheduler

    fun trampoline(): Scheduler

    fun newThread(): Scheduler

    fun ui(): Scheduler

}

/*
 * Offers Completable, Maybe and Observable the same scheduler pair as Single. Because observeOn is
 * applied last, every subscriber callback runs on the ui scheduler, while subscribeOn takes effect
 * wherever it sits in the chain.
 */
package com.velvivia.consumervpn.presentation.util

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Works on the I/O scheduler and answers on the UI one.
 */
fun <T> Single<T>.defaultSchedulers(schedulerProvider: SchedulerProvider): Single<T> =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())

fun Completable.defaultSchedulers(schedulerProvider: SchedulerProvider): Completable =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())

fun <T> Maybe<T>.defaultSchedulers(schedulerProvider: SchedulerProvider): Maybe<T> =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())

fun <T> Observable<T>.defaultSchedulers(schedulerProvider: SchedulerProvider): Observable<T> =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())

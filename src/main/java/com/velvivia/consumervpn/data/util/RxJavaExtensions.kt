/*
 * Adds onErrorMapThrowable to each RxJava type, swapping any upstream error for the mapper's
 * result while values and completion pass through unchanged.
 */
package com.velvivia.consumervpn.data.util

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Example: a mapper from IOException to a domain error means subscribers see only the domain
 * error; the IOException survives only if the mapper keeps it as the cause.
 */
fun Completable.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Completable {
    return onErrorResumeNext { throwable -> Completable.error(mapper(throwable)) }
}

fun <T> Flowable<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Flowable<T> {
    return onErrorResumeNext { throwable: Throwable -> Flowable.error(mapper(throwable)) }
}

fun <T> Maybe<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Maybe<T> {
    return onErrorResumeNext { throwable: Throwable -> Maybe.error(mapper(throwable)) }
}

fun <T> Observable<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Observable<T> {
    return onErrorResumeNext { throwable: Throwable -> Observable.error(mapper(throwable)) }
}

fun <T> Single<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Single<T> {
    return onErrorResumeNext { throwable -> Single.error(mapper(throwable)) }
}

/*
 * Wraps the SDK's ICallback as an Observable or Single; each subscriber runs blockCurrentThread
 * and then subscribe, and disposal calls unsubscribe.
 */
package com.velvivia.consumervpn.data.util

import com.cyvano.vpn.sdk.callback.ICallback
import io.reactivex.Observable
import io.reactivex.Single

fun <T : Any> ICallback<T>.toObservable(): Observable<T> {
    return Observable.create<T> { emitter ->
        blockCurrentThread()
        // tryOnError drops an error that comes after disposal rather than passing it to the global
        // RxJava error handler.
        subscribe(emitter::onNext, { throwable -> emitter.tryOnError(throwable) })
    }.doOnDispose { unsubscribe() }
}

fun <T : Any> ICallback<T>.toSingle(): Single<T> {
    return Single.create<T> { emitter ->
        blockCurrentThread()
        subscribe(emitter::onSuccess, { throwable -> emitter.tryOnError(throwable) })
    }.doOnDispose { unsubscribe() }
}

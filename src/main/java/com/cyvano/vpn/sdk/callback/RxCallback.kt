package com.cyvano.vpn.sdk.callback

import java.util.concurrent.CountDownLatch
import rx.Observable
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * An ICallback over an RxJava 1 Observable. It runs on the I/O scheduler, or, after
 * blockCurrentThread, on the calling thread, which subscribe then holds until the Observable ends
 * or unsubscribe is called.
 */
class RxCallback<T>(private val observable: Observable<T>) : ICallback<T> {

    private var blocking = false
    private val ended = CountDownLatch(1)
    private var subscriber: Subscriber<T>? = null

    override fun blockCurrentThread(): ICallback<T> = apply { blocking = true }

    override fun subscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit) {
        val subscriber = object : Subscriber<T>() {
            override fun onNext(value: T) = onNext(value)

            override fun onError(error: Throwable) {
                onError(error)
                ended.countDown()
            }

            override fun onCompleted() = ended.countDown()
        }
        this.subscriber = subscriber
        if (blocking) {
            observable.subscribe(subscriber)
            ended.await()
        } else {
            observable.subscribeOn(Schedulers.io()).subscribe(subscriber)
        }
    }

    override fun unsubscribe() {
        subscriber?.unsubscribe()
        ended.countDown()
    }
}

package com.cyvano.vpn.sdk.callback

/**
 * The result of an SDK call. subscribe delivers each value and then completes silently, or
 * delivers the error; after blockCurrentThread it does so on the calling thread before returning.
 */
interface ICallback<T> {
    fun blockCurrentThread(): ICallback<T>
    fun subscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit)
    fun unsubscribe()
}

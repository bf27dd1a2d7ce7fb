package com.velvivia.consumervpn.presentation.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * One app-wide stream of events of one kind.
 */
class SinglePipelineBus<T : Any> {

    private val subject = PublishSubject.create<T>()

    fun post(event: T) = subject.onNext(event)

    fun observe(): Observable<T> = subject
}

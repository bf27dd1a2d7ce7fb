/*
 * Turns a request into an RxJava Observable holding its response, for use as a Func1 such as in a
 * flatMap. call() copies the request with a JSON Content-Type header and logs it. When the network
 * state provider reports state 2 it returns an error Observable with NetworkUnavailableException.
 * Otherwise it empties the client's connection pool, runs the call synchronously inside call()
 * itself, and emits the response. Call failures are thrown through Exceptions.propagate rather
 * than emitted as errors.
 */
package com.cyvano.http.api

import com.cyvano.http.connectivity.INetworkStateProvider
import com.cyvano.log.TimberBreeze
import java.io.IOException
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import rx.Observable
import rx.exceptions.Exceptions
import rx.functions.Func1

class RequestExecutorFunction @Inject constructor(
        private val okHttpClient: OkHttpClient,
        private val networkStateProvider: INetworkStateProvider) : Func1<Request, Observable<Response>> {

    /**
     * Logs the request line, then the body's toString() rather than its content; a request with no
     * body logs a fixed placeholder.
     */
    private fun logRequest(request: Request) {
        val requestBodyLog: String

        val requestBodyDebug = request.body()?.toString()

        if (requestBodyDebug != null) {
            requestBodyLog = requestBodyDebug
        } else {
            requestBodyLog = "Empty request body"
        }

        TimberBreeze.d(request.toString())
        TimberBreeze.d(requestBodyLog)
    }

    /**
     * addHeader appends, so a Content-Type the caller already set stays on the new request next to
     * this one.
     */
    private fun setContentTypeHeader(request: Request): Request {
        return request.newBuilder()
                .addHeader("Content-Type", RequestMediaType.JSON.toString())
                .build()
    }

    override fun call(request: Request): Observable<Response> {
        val newRequest = setContentTypeHeader(request)

        logRequest(newRequest)

        // 2 is the simplified state for no network
        return if (networkStateProvider.simplifiedNetworkState == 2) {
            Observable.error(NetworkUnavailableException())
        } else {
            // clear connections
            okHttpClient.connectionPool().evictAll()

            // execute() blocks the thread running call() until the response arrives or an
            // IOException is thrown.
            val call = okHttpClient.newCall(newRequest)

            val response: Response?

            try {
                response = call.execute()
            } catch (e: IOException) {
                throw Exceptions.propagate(CallFailedException(
                        "Exception thrown during call: " + newRequest.url(), e))
            }

            if (response == null) {
                throw Exceptions.propagate(CallFailedException(
                        "Response was null for: " + newRequest.url()))
            }

            Observable.just(response)
        }
    }
}

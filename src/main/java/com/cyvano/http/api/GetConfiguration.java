/*
 * Wraps one injected Configuration and emits it, once per subscription, from execute.
 */
package com.cyvano.http.api;

import javax.inject.Inject;

import rx.Observable;

public class GetConfiguration<T extends Configuration> {

    private final T configuration;

    @Inject
    public GetConfiguration(T configuration) {
        this.configuration = configuration;
    }

    public Observable<T> execute() {
        return Observable.just(configuration);
    }
}

/*
 * Turns a JSON string into an instance of the given class with LoganSquare and emits it; if
 * parsing throws an IOException, it emits a CallFailedException naming the class instead.
 */
package com.cyvano.http.api;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import rx.Observable;
import rx.functions.Func1;

/**
 * Parses a JSON body into the given LoganSquare type.
 */
public class LoganSquareParseFunction<T> implements Func1<String, Observable<T>> {

    private final Class<T> type;

    public LoganSquareParseFunction(Class<T> type) {
        this.type = type;
    }

    @Override
    public Observable<T> call(String body) {
        try {
            return Observable.just(LoganSquare.parse(body, type));
        } catch (IOException e) {
            return Observable.error(new CallFailedException("Could not parse " + type.getSimpleName(), e));
        }
    }
}

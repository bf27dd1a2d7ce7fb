/*
 * Runs a block on a view's clicks, dropping further clicks for 500 ms after each accepted one;
 * disposing the result stops it.
 */
package com.velvivia.consumervpn.presentation.util

import android.view.View

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

private const val CLICK_DELAY_MILLISECONDS: Long = 500

fun View.clicksThrottleFirst(clickBlock: View.() -> Unit): Disposable =
    clicks().throttleFirst(CLICK_DELAY_MILLISECONDS, TimeUnit.MILLISECONDS).subscribe {
        clickBlock()
    }

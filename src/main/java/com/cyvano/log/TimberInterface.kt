package com.cyvano.log

import timber.log.Timber
import java.util.regex.Pattern

/**
 * Prefix of every tag that TimberBreeze writes; setTag replaces it.
 */
val TAG = StringBuilder()

/**
 * The "$1" style suffix that the compiler gives an anonymous class, removed from tags.
 */
val ANONYMOUS_CLASS: Pattern = Pattern.compile("(\\$\\d+)+$")

/**
 * The SDK's logging surface, as Timber offers it.
 */
interface TimberInterface {
    fun d(message: String, vararg args: Any?)
    fun d(throwable: Throwable)
    fun d(throwable: Throwable, message: String, vararg args: Any?)
    fun e(message: String, vararg args: Any?)
    fun e(throwable: Throwable)
    fun e(throwable: Throwable, message: String, vararg args: Any?)
    fun i(message: String, vararg args: Any?)
    fun i(throwable: Throwable)
    fun i(throwable: Throwable, message: String, vararg args: Any?)
    fun log(priority: Int, message: String, vararg args: Any?)
    fun log(priority: Int, throwable: Throwable)
    fun log(priority: Int, throwable: Throwable, message: String, vararg args: Any?)
    fun plant(vararg trees: Timber.Tree)
    fun setTag(tag: String)
    fun v(message: String, vararg args: Any?)
    fun v(throwable: Throwable)
    fun v(throwable: Throwable, message: String, vararg args: Any?)
    fun w(message: String, vararg args: Any?)
    fun w(throwable: Throwable)
    fun w(throwable: Throwable, message: String, vararg args: Any?)
    fun wtf(message: String, vararg args: Any?)
    fun wtf(throwable: Throwable)
    fun wtf(throwable: Throwable, message: String, vararg args: Any?)
}

/*
 * Forwards each logging call to Timber, tagged per call with the shared TAG prefix followed by the
 * simple name of the class that called the logger. The caller is found by creating a Throwable and
 * reading a fixed stack frame, so every log method must read tagClass directly from its own body.
 * createStackElementTag removes whatever ANONYMOUS_CLASS matches from that name and applies the
 * pre-API-24 tag length limit. setTag rewrites the shared prefix for all later calls, and plant
 * hands trees to Timber, which prints nothing until a tree is planted.
 */
package com.cyvano.log

import android.os.Build
import org.jetbrains.annotations.NonNls
import timber.log.Timber

object TimberBreeze : TimberInterface {
    /**
     * For the class name "com.example.ui.MainActivity", substringAfterLast('.') gives
     * "MainActivity"; every match of ANONYMOUS_CLASS is then removed from it.
     */
    private fun createStackElementTag(element: StackTraceElement): String {
        var tag = element.className.substringAfterLast('.')
        val m = ANONYMOUS_CLASS.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }
        // Tags are truncated to 23 characters below API 24.
        return if (tag.length <= 23 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tag
        } else tag.substring(0, 23)
    }

    private val callingClassName: String
        get() {
            val stackTrace = Throwable().stackTrace
            // Frame 0 is this getter, 1 tagClass and 2 the log method, so frame 3 is the caller.
            // Adding or removing a method between a logging call and this getter shifts which
            // frame is picked.
            val callerFrame = 3
            if (stackTrace.size > callerFrame) {
                val element = stackTrace[callerFrame]
                return createStackElementTag(element)
            } else if (stackTrace.size > 1) {
                val element = stackTrace[stackTrace.size - 1]
                if (element.className == Thread::class.java.name) {
                    // last one is thread
                    val innerElement = stackTrace[stackTrace.size - 2]
                    return createStackElementTag(innerElement)
                }
            }

            throw IllegalStateException("Synthetic stacktrace didn't have enough elements?")
        }

    /**
     * Built again on every logging call, so each call walks the stack, and a prefix changed by
     * setTag shows up from the next call on.
     */
    private val tagClass: String
        get() = TAG.toString() + callingClassName

    /**
     * Timber.tag sets the tag only for the next log call on the same thread, so the tag is set
     * again right before each call.
     */
    override fun d(@NonNls message: String, vararg args: Any?) {
        Timber.tag(tagClass).d(message, *args)
    }

    override fun d(throwable: Throwable) {
        Timber.tag(tagClass).d(throwable)
    }

    override fun d(throwable: Throwable, @NonNls message: String, vararg args: Any?) {
        Timber.tag(tagClass).d(throwable, message, *args)
    }

    override fun e(@NonNls message: String, vararg args: Any?) {
        Timber.tag(tagClass).e(message, *args)
    }

    override fun e(throwable: Throwable) {
        Timber.tag(tagClass).e(throwable)
    }

    override fun e(throwable: Throwable, @NonNls message: String, vararg args: Any?) {
        Timber.tag(tagClass).e(throwable, message, *args)
    }

    override fun i(@NonNls message: String, vararg args: Any?) {
        Timber.tag(tagClass).i(message, *args)
    }

    override fun i(throwable: Throwable) {
        Timber.tag(tagClass).i(throwable)
    }

    override fun i(throwable: Throwable, @NonNls message: String, vararg args: Any?) {
        Timber.tag(tagClass).i(throwable, message, *args)
    }

    /**
     * priority takes the same levels as android.util.Log, as Timber's log methods expect.
     */
    override fun log(priority: Int, message: String, vararg args: Any?) {
        Timber.tag(tagClass).log(priority, message, *args)
    }

    override fun log(priority: Int, throwable: Throwable) {
        Timber.tag(tagClass).log(priority, throwable)
    }

    override fun log(priority: Int, throwable: Throwable, message: String, vararg args: Any?) {
        Timber.tag(tagClass).log(priority, throwable, message, *args)
    }

    override fun plant(vararg trees: Timber.Tree) {
        Timber.plant(*trees)
    }

    /**
     * Empties the shared TAG buffer and refills it with the new prefix, so the old prefix is
     * replaced rather than extended.
     */
    override fun setTag(tag: String) {
        TAG.clear().append(tag)
    }

    override fun v(@NonNls message: String, vararg args: Any?) {
        Timber.tag(tagClass).v(message, *args)
    }

    override fun v(throwable: Throwable) {
        Timber.tag(tagClass).v(throwable)
    }

    override fun v(throwable: Throwable, @NonNls message: String, vararg args: Any?) {
        Timber.tag(tagClass).v(throwable, message, *args)
    }

    override fun w(@NonNls message: String, vararg args: Any?) {
        Timber.tag(tagClass).w(message, *args)
    }

    override fun w(throwable: Throwable) {
        Timber.tag(tagClass).w(throwable)
    }

    override fun w(throwable: Throwable, @NonNls message: String, vararg args: Any?) {
        Timber.tag(tagClass).w(throwable, message, *args)
    }

    override fun wtf(@NonNls message: String, vararg args: Any?) {
        Timber.tag(tagClass).wtf(message, *args)
    }

    override fun wtf(throwable: Throwable) {
        Timber.tag(tagClass).wtf(throwable)
    }

    override fun wtf(throwable: Throwable, @NonNls message: String, vararg args: Any?) {
        Timber.tag(tagClass).wtf(throwable, message, *args)
    }
}

/*
 * Tints a whole SpannableString with a color resource, changing and returning the same instance so
 * calls can be chained.
 */
package com.velvivia.consumervpn.presentation.util

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun SpannableString.setTextSpanColor(@ColorRes colorRes: Int, context: Context): SpannableString {
    val stringColor: ForegroundColorSpan =
        ForegroundColorSpan(ContextCompat.getColor(context, colorRes))
    // The range 0 to length with flags 0 covers every character.
    setSpan(stringColor, 0, length, 0)
    return this
}

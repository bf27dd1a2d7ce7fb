/*
 * Builds styled CharSequences from plain strings: it puts spanned values into %s placeholders,
 * bolds or colors a whole string, and makes a clickable colored link with an optional prefix. Each
 * helper copies the text into a SpannableStringBuilder and sets spans over the needed range.
 * formatWithSpan calls isFormatted to check its template before it splits it.
 */
package com.velvivia.consumervpn.presentation.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

import com.velvivia.consumervpn.R

fun String.formatWithSpan(vararg data: CharSequence): CharSequence {
    // Only the literal %s is recognized, and any other format specifier is copied as plain text.
    if (!isFormatted()) throw IllegalArgumentException("String should be formatted with '%s'")
    // Splitting on %s yields one more piece than there are placeholders, so "a %s b %s" gives
    // three pieces for two values.
    if (data.size != split("%s").size - 1) throw IllegalArgumentException("Count placeholders in string and strings not the same")

    val builder = SpannableStringBuilder()

    // Pieces and values alternate: "Hi %s!" with "Bob" appends "Hi ", then "Bob", then "!", and
    // any spans already on each value are kept.
    this.split("%s").forEachIndexed { index, s ->
        if (index == this.split("%s").size - 1) {
            builder.append(s)
        } else {
            when (s) {
                "" -> builder.append(data[index])
                else -> {
                    builder.append(s)
                    builder.append(data[index])
                }
            }
        }
    }
    return builder
}

fun String.getBold(): SpannableStringBuilder {
    val styledText = SpannableStringBuilder(this)
    val boldSpan = StyleSpan(Typeface.BOLD)
    styledText.setSpan(boldSpan, 0, styledText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return styledText
}

fun String.getColoredSpan(color: Int): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    val foregroundColorSpan = ForegroundColorSpan(color)
    builder.setSpan(
        foregroundColorSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return builder
}

fun String.getLinkSpan(
    context: Context,
    listener: (view: View) -> Unit,
    @ColorRes colorRes: Int = R.color.color_accent,
    prefixStr: String = "",
    isUnderline: Boolean = false,
    isBold: Boolean = false,
    @ColorInt colorRaw: Int? = null
): CharSequence {
    // With prefix "See" and text "terms", the result is "See terms" and the span starts at index
    // 4.
    val builder = SpannableStringBuilder(prefixStr)
    if (prefixStr.isNotEmpty()) builder.append(" ")
    builder.append(this)
    // An explicit colorRaw overrides colorRes, so the resource default applies only when colorRaw
    // is null.
    val color = if (colorRaw == null) {
        context.getColorCompat(colorRes)
    } else colorRaw
    // The span covers only the link text, skipping the prefix and its separating space
    builder.setSpan(ColorClickSpan(
        color,
        isUnderline,
        isBold
    ) { view ->
        listener.invoke(view)
        // Redraws the clicked view after the listener runs, so any change to its text shows.
        view.invalidate()
    }, if (prefixStr.isNotEmpty()) prefixStr.length + 1 else prefixStr.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return builder
}

fun String.isFormatted(): Boolean = this.contains("%s")

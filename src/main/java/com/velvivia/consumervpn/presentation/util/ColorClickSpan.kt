/*
 * Styles a stretch of text with a fixed color, optional underline and optional bold, and passes
 * clicks on it to a callback.
 */
package com.velvivia.consumervpn.presentation.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class ColorClickSpan : ClickableSpan {

    private val color: Int

    /**
     * Defaults to a no-op, so a span built with the color-only constructor ignores clicks and
     * draws without underline or bold.
     */
    private var onClickListener: ((View) -> Unit) = {}

    private var isUnderline = false

    private var isBold = false

    constructor(color: Int) {
        this.color = color
    }

    constructor(color: Int, isUnderline: Boolean, isBold: Boolean, onClickListener: ((View) -> Unit)) {
        this.color = color
        this.onClickListener = onClickListener
        this.isUnderline = isUnderline
        this.isBold = isBold
    }

    override fun onClick(widget: View) {
        onClickListener.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Runs first so that the color and underline set below override the defaults it applies.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = isUnderline
        if (isBold) {
            ds.typeface = Typeface.DEFAULT_BOLD
        }
    }
}

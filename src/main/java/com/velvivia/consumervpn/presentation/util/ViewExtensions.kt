/*
 * Reads display facts for a view, such as aspect ratio, density and screen size, and uses the
 * screen size to decide whether the view shows on screen. It also picks a way to resolve a color
 * resource by API level.
 */
package com.velvivia.consumervpn.presentation.util

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun View.calculateScreenRatio(screenWidth: Float, screenHeight: Float): Float {
    // A 1080 by 1920 screen gives about 1.78.
    return (screenHeight / screenWidth)
}

fun View.getDensity(): Int {
    return context.resources.displayMetrics.densityDpi
}

fun View.getScreenSize(): Point? {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val size = Point()
    wm.defaultDisplay.getSize(size)
    return size
}

fun View.isVisible(): Boolean {
    return if (!this.isShown) {
        false
    } else {
        val actualPosition = Rect()
        this.getGlobalVisibleRect(actualPosition)
        val screen = this.getScreenSize() ?: return false
        val screenWidth = screen.x
        val screenHeight = screen.y
        val screenRect = Rect(0, 0, screenWidth, screenHeight)
        // Rect.intersect returns true when the visible rect overlaps the screen, and it also clips
        // actualPosition to that overlap.
        actualPosition.intersect(screenRect)
    }
}

fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    // From API 23 the theme-aware Resources.getColor is used, and older versions go through
    // ContextCompat.
    return if (SDK_INT >= Build.VERSION_CODES.M) {
        this.resources.getColor(colorRes, this.theme)
    } else {
        ContextCompat.getColor(this, colorRes)
    }
}

package com.velvivia.consumervpn.presentation.util

/**
 * Provides initial transition animation data and indication of fresh start.
 */
interface StartupStatus {

    var isFreshStart: Boolean

    /**
     * Play time of the start animation.
     */
    var showAnimationTime: Long

    fun reset()

}

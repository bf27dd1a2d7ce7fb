/*
 * Maps three flag sizes to path prefixes, 60x60 through 120x120.
 */
package com.velvivia.consumervpn.presentation.util

/**
 * Available small flags resources
 */
enum class FlagResDensity(val densityText: String) {
    LOW("60x60/_flag_"), MEDIUM("80x80/_flag_"), HIGH("120x120/_flag_");
}

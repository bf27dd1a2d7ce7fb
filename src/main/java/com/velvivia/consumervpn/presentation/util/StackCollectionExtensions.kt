/*
 * Peeks a Stack without throwing, giving null when it is empty.
 */
package com.velvivia.consumervpn.presentation.util

import java.util.Stack

fun <T> Stack<T>.peekOrNull(): T? = if (isEmpty()) null else peek()

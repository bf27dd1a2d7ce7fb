/*
 * Keeps rolling windows of download and upload samples with their timestamps, and measures how
 * long the connection has been timed. add appends samples to the end of the graph lists and drops
 * the oldest from the front, but puts timestamps at the front. startTimer, or add on an empty
 * timestamp list, resets all three lists to maxListSize zeros and records the start time.
 * stopTimer zero-fills the lists again and makes time report 0. Each list is synchronized on its
 * own, so the three lists are not updated together atomically.
 */
package com.cyvano.vpn.core.connection

import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class ConnectionData(private val maxListSize: Int = 20) {

    @Suppress("MemberVisibilityCanBePrivate", "unused")
    val graphListDown: MutableList<Long> = Collections.synchronizedList(LinkedList<Long>())

    @Suppress("MemberVisibilityCanBePrivate", "unused")
    val graphListUp: MutableList<Long> = Collections.synchronizedList(LinkedList<Long>())

    @Suppress("MemberVisibilityCanBePrivate", "unused")
    val timeStampList: MutableList<Long> = Collections.synchronizedList(LinkedList<Long>())

    var startTime: Long = 0
        private set

    private var timerStarted = false

    private fun addValueAndTrim(value: Long, list: MutableList<Long>) {

        list.add(value)

        // Once a list is full, each add removes exactly one head element: with maxListSize 20,
        // size 21 becomes 20.
        while (list.size > maxListSize) {
            list.removeAt(0)
        }
    }

    private fun addValueToFrontAndTrim(value: Long, list: MutableList<Long>) {

        list.add(0, value)

        // Removing a single element keeps the size bounded only because clear and this method
        // never let the list grow past maxListSize.
        if (list.size > maxListSize) {
            list.removeAt(list.size - 1)
        }
    }

    private fun clear() {
        graphListDown.clear()
        graphListUp.clear()
        timeStampList.clear()

        // Padding with zeros gives each list exactly maxListSize entries right after a reset.
        for (i in 0 until maxListSize) {
            graphListDown.add(0)
            graphListUp.add(0)
        }

        while (timeStampList.size < maxListSize) {
            addValueAndTrim(0, timeStampList)
        }
    }

    // Adds a down/up sample and stamps it with the current time
    fun add(down: Long, up: Long) {
        // After clear the list is full of zeros, so for a positive maxListSize this fires only
        // before any startTimer or stopTimer call.
        if (timeStampList.isEmpty()) {
            startTimer()
        }

        addValueAndTrim(down, graphListDown)
        addValueAndTrim(up, graphListUp)
        // With maxListSize 20, the newest down value sits at index 19 and its timestamp at index
        // 0.
        addValueToFrontAndTrim(System.currentTimeMillis(), timeStampList)
    }

    val time: Long
        get() {
            // With startTime 1000 and now 4500, this returns 3500.
            return if (timerStarted) {
                System.currentTimeMillis() - startTime
            } else {
                0
            }
        }

    val timeInMilliseconds: Long
        get() {
            return time
        }

    val timeInSeconds: Long
        get() {
            // Truncates, so 3500 ms gives 3.
            return TimeUnit.MILLISECONDS.toSeconds(time)
        }

    // Start timer function
    fun startTimer() {
        // Repeated calls keep the original start time and samples.
        if (!timerStarted) {
            clear()

            startTime = System.currentTimeMillis()
            timerStarted = true
        }
    }

    // Stop timer function
    fun stopTimer() {
        // Clears even when no timer is running; startTime keeps its old value, but time ignores
        // it.
        clear()

        timerStarted = false
    }
}

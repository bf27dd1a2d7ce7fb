package com.velvivia.consumervpn.presentation.util

import android.app.Activity
import android.view.View

import androidx.annotation.IdRes

import kotlin.properties.ReadOnlyProperty

/**
 * A view of the activity's layout, looked up on first use.
 */
fun <V : View> Activity.bindView(@IdRes id: Int): ReadOnlyProperty<Activity, V> {
    var view: V? = null
    return ReadOnlyProperty { activity, _ -> view ?: activity.findViewById<V>(id).also { view = it } }
}

package com.velvivia.consumervpn.presentation.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * This class is used to annotate classes that have only one instance per screen (typically views
 * or presenters)
 */
@Scope @Retention(AnnotationRetention.RUNTIME) annotation class PerView

package com.velvivia.consumervpn.presentation.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Annotates a class with presentation elements to have one instance per presentation or profile
 */
@Scope @Retention(AnnotationRetention.RUNTIME) annotation class PerPresentation

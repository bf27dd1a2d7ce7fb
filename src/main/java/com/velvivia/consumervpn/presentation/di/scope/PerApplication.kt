package com.velvivia.consumervpn.presentation.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Annotates a class with only one instance per application
 */
@Scope @Retention(AnnotationRetention.RUNTIME) annotation class PerApplication

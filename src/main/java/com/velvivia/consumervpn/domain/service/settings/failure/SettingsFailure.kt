/*
 * Open base for settings failures; each subclass passes its message up to DomainFailure.
 */
package com.velvivia.consumervpn.domain.service.settings.failure

import com.velvivia.consumervpn.domain.failure.DomainFailure

open class SettingsFailure(message: String) : DomainFailure(message)

/*
 * Base DomainFailure type for authentication errors, carrying a caller-supplied message.
 */
package com.velvivia.consumervpn.domain.service.authentication.failure

import com.velvivia.consumervpn.domain.failure.DomainFailure

open class AuthenticationFailure(message: String) : DomainFailure(message)

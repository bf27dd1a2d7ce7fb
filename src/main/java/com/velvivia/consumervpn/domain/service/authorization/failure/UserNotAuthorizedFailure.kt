package com.velvivia.consumervpn.domain.service.authorization.failure

import com.velvivia.consumervpn.domain.failure.DomainFailure

/**
 * No signed-in user, or no token for one.
 */
class UserNotAuthorizedFailure : DomainFailure("User not authorized")

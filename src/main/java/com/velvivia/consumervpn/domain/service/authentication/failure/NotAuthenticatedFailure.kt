/*
 * Authentication failure whose fixed message says the feature needs prior authentication.
 */
package com.velvivia.consumervpn.domain.service.authentication.failure

class NotAuthenticatedFailure : AuthenticationFailure(
        "Requested feature requires user to be authenticated first")

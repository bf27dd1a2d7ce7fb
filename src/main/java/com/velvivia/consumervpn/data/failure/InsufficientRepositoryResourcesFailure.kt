/*
 * Data failure with a fixed message and no constructor parameters.
 */
package com.velvivia.consumervpn.data.failure

class InsufficientRepositoryResourcesFailure : DataFailure("A Context is required to perform operation")

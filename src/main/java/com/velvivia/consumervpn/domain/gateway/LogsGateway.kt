package com.velvivia.consumervpn.domain.gateway

import com.velvivia.consumervpn.domain.delegate.log.LogDelegate

/**
 * The application's logs, as the log delegate reads them.
 */
interface LogsGateway : LogDelegate

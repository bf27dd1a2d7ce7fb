package com.velvivia.consumervpn.presentation.di.module

import dagger.Module

/**
 * The gateway bindings under their earlier name; UDIGatewayModule holds them.
 */
@Module
class GatewayModule : UDIGatewayModule()

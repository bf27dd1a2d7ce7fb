package com.vallazo.licenses.presentation.di.component

import dagger.Subcomponent

/**
 * What the module hands back to the app; nothing yet.
 */
@Subcomponent
interface OutputComponent

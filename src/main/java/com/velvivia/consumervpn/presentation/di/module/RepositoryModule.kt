package com.velvivia.consumervpn.presentation.di.module

private const val CREDENTIALS_REPOSITORY_SHARED_PREFERENCES_NAMESPACE =
    "CREDENTIALS_REPOSITORY_SHARED_PREFERENCES"
/**
 * Public, unlike the two private names, so other files can reference it.
 */
const val DEFAULT_GSON = "DEFAULT_GSON"
private const val GSON_CONNECTION_REQUEST_SERIALIZER =
    "GSON_CONNECTION_REQUEST_SERIALIZER"

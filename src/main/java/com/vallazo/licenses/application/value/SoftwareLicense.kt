package com.vallazo.licenses.application.value

/**
 * One licensed component; it can be covered by several licenses.
 */
data class SoftwareLicense(val name: String, val copyrightNotice: String, val licenses: List<String>, val websiteUrl: String)

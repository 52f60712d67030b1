package app.network

/** The base of the REST data sources. */
abstract class BaseSource(@Suppress("UNUSED_PARAMETER") kind: Int)

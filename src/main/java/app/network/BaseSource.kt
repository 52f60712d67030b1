package app.network

/** The base of the REST data sources. */
abstract class BaseSource(@Suppress("UNUSED_PARAMETER") kind: Int) {
    /** Runs [block]; an error it throws comes back as a failed result. */
    protected suspend fun <T> safeCall(block: suspend () -> Result<T>): Result<T> =
        try { block() } catch (e: Throwable) { Result.failure(e) }
}

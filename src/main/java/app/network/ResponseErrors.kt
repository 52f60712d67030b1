package app.network

/** The error a failed REST answer stands for, as the app's error mapper reads it. */
fun retrofit2.Response<*>.toException(): ApiException = ErrorMappers.toException(this)

/** The body of a successful answer; a failed or empty one throws its mapped error. */
fun <T> retrofit2.Call<T>.bodyOrThrow(): T = execute().let { it.body() ?: throw it.toException() }

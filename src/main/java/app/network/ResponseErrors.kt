package app.network

/** The error a failed REST answer stands for, as the app's error mapper reads it. */
fun retrofit2.Response<*>.toException(): ApiException = ErrorMappers.toException(this)

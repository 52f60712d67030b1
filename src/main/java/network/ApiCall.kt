package network

/** A Retrofit call of one request. */
typealias ApiCall<T> = retrofit2.Call<T>

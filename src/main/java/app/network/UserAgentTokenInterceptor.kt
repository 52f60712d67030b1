package app.network

import app.repository.TokenRepository
import okhttp3.Interceptor
import okhttp3.Response

/** Names the app in User-Agent and signs each request with the stored access token, when there is one. */
class UserAgentTokenInterceptor(private val tokenRepository: TokenRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("User-Agent", "DailyAnime")
        tokenRepository.accessToken()?.let { request.header("Authorization", "Bearer $it") }
        return chain.proceed(request.build())
    }
}

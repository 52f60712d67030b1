package app.network

import app.repository.AuthRepository
import app.repository.TokenRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app in User-Agent and signs each request with the stored access token, when there is
 * one. A 401 answer to a signed request refreshes the token once and sends the request again.
 */
class UserAgentTokenInterceptor(
    private val tokenRepository: TokenRepository,
    private val authRepository: AuthRepository,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenRepository.accessToken()
        val response = chain.proceed(signed(chain, token))
        if (response.code != 401 || token == null) return response
        // One refresh for all requests that failed with the same token.
        val fresh = synchronized(this) {
            tokenRepository.accessToken().takeIf { it != token } ?: authRepository.refresh()?.accessToken
        } ?: return response
        response.close()
        return chain.proceed(signed(chain, fresh))
    }

    private fun signed(chain: Interceptor.Chain, token: String?) = chain.request().newBuilder()
        .header("User-Agent", "DailyAnime")
        .apply { token?.let { header("Authorization", "Bearer $it") } }
        .build()
}

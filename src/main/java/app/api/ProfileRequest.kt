package app.api

import app.repository.AccountRepository
import com.nortevik.data.model.UserRemote
import retrofit2.HttpException

/** A profile request as a suspend lambda; [kind] 1 fetches the signed-in user. */
class ProfileRequest(private val accountRepository: AccountRepository, private val kind: Int) : suspend () -> UserRemote {
    override suspend fun invoke(): UserRemote {
        val response = accountRepository.profileApi.whoami().execute()
        return response.body() ?: throw HttpException(response)
    }
}

/*
 * Runs one blocking remote call chosen by index and returns the mapped entity wrapped in a Result.
 * Index 0 goes through the view model's update use case and caches the rate on success. Index 1
 * loads a profile, 2 loads a character, and any other index increments a rate directly through
 * UserRatesSource.
 */
package app.personallist

import app.anime.entity.AccountEntity
import app.anime.entity.UserRateEntity
import app.network.toException
import app.remote.AccountSource
import app.remote.CharacterSource
import app.remote.UserRatesSource

// Remote call selected by index; responses that fail or have no body are thrown as errors.
class RemoteFetcher(private val source: Any, private val index: Int, private val targetId: Long) :
    () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> doIncrement(source as PersonalListViewModel, targetId)
        1 -> doFetch(source as AccountSource, targetId)
        // The fetch lives in CharacterSource.getCharacter().
        2 -> (source as CharacterSource).getCharacter(targetId)
        else -> doUpdate(source as UserRatesSource, targetId)
    }

    /**
     * The cached store is updated only when the repository call yields a success; a failure Result
     * is returned untouched.
     */
    private fun doIncrement(vm: PersonalListViewModel, id: Long): Result<UserRateEntity> {
        val useCase = vm.updateUserRateUseCase
        val repository = useCase.userRatesRepository
        val result = repository.tryWithCatch { doUpdate(repository, id) }
        result.onSuccess { useCase.userRatesStore.update(it) }
        return result
    }

    private fun doFetch(source: AccountSource, id: Long): Result<AccountEntity> {
        // execute() blocks the calling thread until the response arrives.
        val response = source.client.get().getProfileDetails(id).execute()
        val body = response.body()
        if (!response.raw().isSuccessful || body == null) {
            throw response.toException()
        }
        return Result.success(source.accountMapper.toEntity(body))
    }

    private fun doUpdate(source: UserRatesSource, id: Long): Result<UserRateEntity> {
        // Uses the same check-then-map pattern as doFetch, but for a rate increment.
        val response = source.client.get().incrementUserRate(id).execute()
        val body = response.body()
        if (!response.raw().isSuccessful || body == null) {
            throw response.toException()
        }
        return Result.success(source.userRatesMapper.toEntity(body))
    }
}

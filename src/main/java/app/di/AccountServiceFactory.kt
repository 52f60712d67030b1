/*
 * Builds a new account object on each get call and chooses its type by id: 0 to 3 give the loader,
 * use case, sync and use-case factory. The repository is fetched from repositoryProvider and cast
 * to AccountRepository every time, so the cast throws on any other type.
 */
package app.di

import app.account.AccountMapper
import app.repository.AccountRepository
import app.usecase.AccountLoader
import app.usecase.AccountSync
import app.usecase.AccountUseCase
import app.usecase.AccountUseCaseFactory
import app.usecase.RepositoryService
import dagger.internal.Factory

/** Builds one of several account use cases; [id] selects which. */
class AccountServiceFactory(
    val repositoryProvider: AccountMapper,
    val id: Int,
) : Factory<Any> {
    override fun get(): Any {
        return when (id) {
            0 -> {
                val repo = repositoryProvider.get() as AccountRepository
                AccountLoader(repo)
            }

            1 -> {
                val repo = repositoryProvider.get() as AccountRepository
                AccountUseCase(repo)
            }

            2 -> {
                val repo = repositoryProvider.get() as AccountRepository
                AccountSync(repo)
            }

            3 -> {
                val repo = repositoryProvider.get() as AccountRepository
                AccountUseCaseFactory(repo)
            }

            else -> {
                // Any other id, negatives included, builds a RepositoryService.
                val repo = repositoryProvider.get() as AccountRepository
                RepositoryService(repo)
            }
        }
    }
}

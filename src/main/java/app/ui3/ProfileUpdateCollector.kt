/*
 * For each account received, replaces the view state with a copy marked Authorized that carries
 * the account's avatar and nickname.
 */
package app.ui3

import app.anime.entity.AccountEntity
import app.notifications.AuthorizedState
import profile.ProfileViewModel

class ProfileUpdateCollector(
    val viewModel: ProfileViewModel,
) : suspend (AccountEntity) -> Unit {

    override suspend fun invoke(account: AccountEntity) {
        val state = viewModel.viewState

        state.value = state.value.copy(
            authorizedState = AuthorizedState.Authorized,
            avatar = account.avatar,
            nickname = account.nickname,
        )
    }
}

package app.ui3

import app.anime.entity.AccountEntity
import app.notifications.AuthorizedState
import profile.ProfileViewModel

class ProfileUpdateCollector(
    val viewModel: ProfileViewModel,
) : suspend (AccountEntity) -> Unit {

    override suspend fun invoke(userInfo: AccountEntity) {
        val state = viewModel.viewState
        val description = userInfo.nickname
        val description2 = userInfo.avatar
        val description3 = AuthorizedState.Authorized

        // Every field is replaced: the state becomes Authorized with the account's nickname and
        // avatar.
        state.value = state.value.copy(
            authorizedState = description3,
            avatar = description2,
            nickname = description,
        )
    }
}

package personalhost

import androidx.lifecycle.ViewModel
import app.messages.MessageConsumer
import app.repository.AccountRepository
import com.nortevik.presentation.features.personallist.host.PersonalHostEffect
import kotlinx.coroutines.flow.map

/** The personal lists' host: signed out it shows the sign-in prompt; the lists' messages come out as its snackbar. */
class PersonalHostViewModel(accountRepository: AccountRepository, messageConsumer: MessageConsumer) : ViewModel() {
    val isAuthorized = accountRepository.isLoggedIn()
    val effect = messageConsumer.messages.map { PersonalHostEffect.Error(it) }
}

package app.details

import com.nortevik.presentation.features.details.AnimeDetailsFragment

/**
 * What the anime page shows when the rate editor returns: index 0 the create message, index 1 the
 * error, any other index the update message.
 */
internal class ErrorMessageLoader(
    private val messageIndex: Int,
    private val viewModel: AnimeDetailsFragment,
) {
    suspend fun load() {
        when (messageIndex) {
            0 -> viewModel.apply {
                messageConsumer.showError(
                    messageProvider
                        .getString(2131951763)

                )
            }

            1 -> viewModel.apply {
                messageConsumer.showMessage(
                    messageProvider.getString(
                        2131951767

                    )
                )
            }

            else -> viewModel.apply {
                messageConsumer.showError(
                    messageProvider.getString(
                        2131951780

                    )
                )
            }
        }
    }
}

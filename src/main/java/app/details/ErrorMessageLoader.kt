package app.details

import com.nortevik.presentation.features.details.AnimeDetailsFragment

/**
 * What the anime page shows when the rate editor returns: index 0 the create message, index 1 the
 * error, any other index the update message.
 */
internal class ErrorMessageLoader(
    private val messageIndex: Int,
    private val fragment: AnimeDetailsFragment,
) {
    suspend fun load() {
        when (messageIndex) {
            0 -> fragment.apply {
                messageConsumer.showError(
                    messageProvider
                        .getString(2131951763)

                )
            }

            1 -> fragment.apply {
                messageConsumer.showMessage(
                    messageProvider.getString(
                        2131951767

                    )
                )
            }

            else -> fragment.apply {
                messageConsumer.showError(
                    messageProvider.getString(
                        2131951780

                    )
                )
            }
        }
    }
}

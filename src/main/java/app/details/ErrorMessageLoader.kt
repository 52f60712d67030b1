package app.details

/**
 * Index 0 shows an error, index 1 shows a plain message, and any other index shows a third error
 * string.
 */
internal class ErrorMessageLoader(
    private val messageIndex: Int,
    private val viewModel: AnimeDetailsViewModel,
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

/*
 * Builds the details screen for either a character or an anime, chosen by the runtime type of the
 * target. load marks the state Loading and issues the matching network request through the base
 * class. On success it turns the entity into an ordered list of item models and writes that list
 * into uiState. Construction registers the view model as the action consumer's target and starts
 * the first load, and onCleared removes that registration. The last loaded entity is also kept in
 * stats or details.
 */
package app.details

import app.adapter.CallbackAdapter
import app.anime.entity.AnimeDetailsFullEntity
import app.anime.entity.CharacterDetailsEntity
import app.items.DividerItem
import app.items.ImageItem
import app.items.RoleItem
import app.items.RoleListItem
import app.items.StatusItem
import app.items.TagListItem
import app.items.TitleItem
import app.callbacks.MessageConsumer
import app.net.NetworkRequest
import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider
import app.notifications.MessageProvider
import app.notifications.ScreenCallbacks
import app.notifications.StatefulViewModel
import app.repository.AccountRepository
import app.repository.CharacterRepository
import app.ui4.SearchUiHelpers
import app.usecase.CreateOrUpdateUserRateUseCase
import app.usecase.GetAnimeDetailsUseCase
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class AnimeDetailsViewModel(
    private val target: SearchUiHelpers,
    private val getAnimeDetailsUseCase: GetAnimeDetailsUseCase,
    private val characterRepository: CharacterRepository,
    private val animeDetailsComposer: AnimeDetailsComposer,
    private val createOrUpdateUserRateUseCase: CreateOrUpdateUserRateUseCase,
    private val accountRepository: AccountRepository,

    private val actionConsumer: CallbackAdapter,
    val messageConsumer: MessageConsumer,
    val messageProvider: MessageProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    appLogger: AppLogger,
) : StatefulViewModel(coroutineDispatcherProvider, appLogger), ScreenCallbacks {

    /**
     * Starts with an empty title, no items, the flag false and LoadState.Initial until the first
     * load result arrives.
     */
    private val uiState = MutableStateFlow(DetailsUiState("", ImmutableList.of(), false, LoadState.Initial))

    /**
     * Set only by the anime success path, while details below is set only by the character path.
     */
    private var stats: AnimeDetailsFullEntity? = null
    private var details: CharacterDetailsEntity? = null

    /**
     * Runs at construction, so every new instance begins loading immediately.
     */
    init {
        actionConsumer.target = this
        load()
    }

    // Assigned only after the initial load() above has been started.
    override val logTag: String = "AnimeDetailsViewModel"

    override fun onVisibilityChanged(isVisible: Boolean) {
        // Nothing to react to on this screen.
    }

    /**
     * Drops the reference set in init so the consumer no longer holds this view model.
     */
    override fun onCleared() {
        actionConsumer.target = null
    }

    fun load() {
        // Loading is set before the request is issued, so it shows while the call is in flight.
        uiState.update {
            it.copy(loadState = LoadState.Loading)
        }

        // A target of any other type matches no branch, which leaves the state at Loading with no
        // request made.
        when (target) {
            is CharacterTarget -> request(
                request = NetworkRequest {
                    // Fetches the character by the target id. The success handler stores it in
                    // details and then builds the items in a fixed order: header, status,
                    // description, voice roles, related anime, divider.
                    characterRepository.getById(id = target.id)
                },
                onSuccess = { character ->
                    details = character

                    val items: MutableList<Any> = mutableListOf()

                    val title = character.russianName
                    items.add(
                        TitleItem(
                            image = animeDetailsComposer.localizer.localize(character.image.preview),
                            title = null,
                        ),
                    )
                    items.add(StatusItem(status = title))

                    val description = character.description
                    val descriptionHTML = character.descriptionHTML
                    if (description != null) {
                        // The check uses the plain description but the item carries the HTML form,
                        // so a null description hides the HTML even when the HTML is present.
                        items.add(ImageItem(imageText = descriptionHTML))
                    }

                    val roleCharacterList = character.seyuList
                    val listOfLists = roleCharacterList
                        .map {
                            var title1 = it.russianName
                            // Falls back to name when russianName is empty. For example,
                            // russianName "" and name "Alpha" give "Alpha".
                            if (title1.isEmpty()) {
                                title1 = it.name
                            }
                            RoleItem(
                                title = title1,
                                image = animeDetailsComposer.localizer.localize(it.image.original),
                                id = it.id,
                            )
                        }

                    if (listOfLists.isNotEmpty()) {
                        // The role row is added only when there is at least one entry, so an empty
                        // seyuList adds nothing.
                        items.add(
                            RoleListItem(
                                items = ImmutableList.copyOf(listOfLists),
                            ),
                        )
                    }

                    val animeList = character.animeList
                    val mappedAnimeList = animeDetailsComposer.animeMapper.map(animeList)
                    if (mappedAnimeList.isNotEmpty()) {
                        // The related list goes through animeMapper first and is added only if the
                        // mapped result is non-empty.
                        items.add(
                            TagListItem(
                                items = ImmutableList.copyOf(mappedAnimeList),
                            ),
                        )
                    }

                    items.add(
                        DividerItem,
                    )


                    uiState.value = uiState.value.copy(
                        title = title,
                        items = ImmutableList.copyOf(items),
                        false,
                        loadState = LoadState.Loaded,
                    )
                },
                onError = errorCallback(messageIndex = 1),
            )

            is AnimeTarget -> request(
                request = NetworkRequest {
                    // The anime branch builds the same item layout, but its header also carries
                    // the title and its errors use message index 0 instead of 1. It writes state
                    // through the atomic update, which keeps the current boolean flag, while the
                    // character path sets that flag to false by direct assignment.
                    getAnimeDetailsUseCase(animeId = target.id)
                },
                onSuccess = { anime ->
                    stats = anime

                    val items: MutableList<Any> = mutableListOf()

                    val title = anime.russianName
                    items.add(
                        TitleItem(
                            title = title,
                            image = animeDetailsComposer.localizer.localize(anime.image.preview),
                        ),
                    )
                    items.add(StatusItem(status = title))

                    val description = anime.description
                    val descriptionHTML = anime.descriptionHTML
                    if (description != null) {
                        // Same rule as the character path: the item appears only when the plain
                        // description is non-null, and it is rendered from descriptionHTML.
                        items.add(ImageItem(imageText = descriptionHTML))
                    }

                    val roleCharacterList = anime.seyuList
                    val listOfLists = roleCharacterList
                        .map {
                            var title1 = it.russianName
                            // Same fallback as above: an empty russianName is replaced by name.
                            if (title1.isEmpty()) {
                                title1 = it.name
                            }
                            RoleItem(
                                title = title1,
                                image = animeDetailsComposer.localizer.localize(it.image.original),
                                id = it.id,
                            )
                        }

                    if (listOfLists.isNotEmpty()) {
                        items.add(
                            RoleListItem(
                                items = ImmutableList.copyOf(listOfLists),
                            ),
                        )
                    }

                    val animeList = anime.animeList
                    val mappedAnimeList = animeDetailsComposer.animeMapper.map(animeList)
                    if (mappedAnimeList.isNotEmpty()) {
                        items.add(
                            TagListItem(
                                items = ImmutableList.copyOf(mappedAnimeList),
                            ),
                        )
                    }

                    items.add(
                        DividerItem,
                    )


                    uiState.update {
                        it.copy(
                            title = title,
                            items = ImmutableList.copyOf(items),
                            loadState = LoadState.Loaded,
                        )
                    }
                },
                onError = errorCallback(messageIndex = 0),
            )
        }
    }

}

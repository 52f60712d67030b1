package actions

/** What the user does on the result list. */
sealed interface ListAction {
    data object LoadMore : ListAction
    data object ShowFilter : ListAction
    data class Open(val id: Long, val title: String) : ListAction
}

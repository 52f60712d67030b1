package app.animelist.ui

import actions.ListAction

/** The anime a list hands on when it is picked (its id and name): the result list's Open action. */
typealias AnimeListEntry = ListAction.Open

/*
 * Names AnimeListCallback FragmentHolder for the anime list's code.
 */
package app.animelist.ui

typealias FragmentHolder = app.presentation.animelist.AnimeListCallback

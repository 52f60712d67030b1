/*
 * Gives AnimeListCallback a second name in app.functions; both denote one type.
 */
package app.functions

typealias ActionCallback = app.presentation.animelist.AnimeListCallback

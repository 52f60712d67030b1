/*
 * Gives the view-model factory the name Presenter for code importing it.
 */
package di

typealias Presenter = ViewModelFactory

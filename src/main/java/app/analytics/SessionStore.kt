/*
 * Lets analytics code name session.SessionStore from the app.analytics package.
 */
package app.analytics

typealias SessionStore = session.SessionStore

/*
 * Holds a clock time as separate hour and minute values.
 */
package app.anime.entity

data class NotificationTime(val hour: Int, val minute: Int)

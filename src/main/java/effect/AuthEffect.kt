package effect

/** A one-off effect that a view model hands to its screen. */
interface AuthEffect

/** Shows the "error observing events" dialog. */
object ShowErrorDialog : AuthEffect

/** Switches the bottom navigation to the calendar tab. */
object SelectMenuItem : AuthEffect

package effect

/** The dark-theme setting was switched: the night mode follows [enabled] at once. */
class ToggleEffect(@JvmField val enabled: Boolean) : AuthEffect

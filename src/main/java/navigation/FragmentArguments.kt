package navigation

/** A destination's arguments, as navArgs() reads them. */
interface FragmentArguments : androidx.navigation.NavArgs

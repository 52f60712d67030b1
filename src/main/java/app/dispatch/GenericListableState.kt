/*
 * An immutable list of any element type paired with its load status.
 */
package app.dispatch

import app.details.LoadState
import com.google.common.collect.ImmutableList

data class GenericListableState(val list: ImmutableList<*>, val status: LoadState)

package app.dispatch

/**
 * Equality compares both list and status, so a change in status alone gives an unequal state.
 */
data class GenericListableState(val list: com.google.common.collect.h, val status: ListableStatus)

package v5

/** The base of the personal list's screen states (NoneState, LoadState, ResultState). */
abstract class f

package app.remote

import app.mapper.CharacterMapper
import app.network.BaseSource

/**
 * Built by SourceFactory kind 1, which assigns sourceMapper right after construction.
 */
class CharacterSource(
    private val client: v6.a_2<*>,
    private val characterMapper: CharacterMapper
) : BaseSource(0)

package app.remote

import app.mapper.UserRatesMapper
import app.network.BaseSource

class UserRatesSource(
    private val client: v6.a_2<*>,
    private val userRatesMapper: UserRatesMapper
) : BaseSource(0)

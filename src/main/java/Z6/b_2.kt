package Z6

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** kotlinx.coroutines' flow of a channel's elements, each to one collector (`receiveAsFlow`). */
fun <T> b_2(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()

package module

import javax.inject.Provider

/** The rate editor's arguments: the anime's title and id, and its rate's id (null when it has none). */
class UserRateModule(val title: String, val contentId: Long, val rateId: Long?)

/** Provides one value of [module]: kind 0 the title, 1 the anime id, 2 the rate id. */
class UserRateModuleFactory(private val module: UserRateModule, private val kind: Int) : Provider<Any?> {
    override fun get(): Any? = when (kind) {
        0 -> module.title
        1 -> module.contentId
        else -> module.rateId
    }
}

/*
 * Builds one object per get() call, chosen by an integer kind, from three stored dependencies
 * whose get() results are cast to the types that kind needs. Kind 0 yields an AnimeSource whose
 * sourceMapper is set after construction, kind 1 assembles a g7.v_2 from three g7.q_2 values, and
 * any other kind builds from a g7.v_2, a t6.G_2 and the ConfigManager.
 */
package app.remote

import app.config.ConfigKey
import app.config.ConfigManager
import app.di.NetworkModule
import app.mapper.AnimeMapper
import app.mapper.SourceMapper
import java.util.concurrent.TimeUnit

class ClientModule : w6.b_2<Any> {

    private val kind: Int
    private val primary: x6.a_2<*>
    private val secondary: x6.a_2<*>
    private val tertiary: x6.a_2<*>

    constructor(
        module: NetworkModule,
        primary: x6.a_2<*>,
        secondary: x6.a_2<*>,
        tertiary: x6.a_2<*>,
        kind: Int
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * This constructor fixes kind to 0, so get() always builds an AnimeSource.
     */
    constructor(primary: x6.a_2<*>, secondary: x6.a_2<*>, tertiary: x6.a_2<*>) {
        this.kind = 0
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Dependencies are resolved only inside the chosen branch, so a value of the wrong type fails
     * with ClassCastException when get() runs, not at construction.
     */
    override fun get(): Any = when (kind) {
        0 -> {
            AnimeSource(
                apolloClient = primary.get() as com.apollographql.apollo.ApolloClient,
                animeMapper = secondary.get() as AnimeMapper
            ).also { source ->
                source.sourceMapper = tertiary.get() as SourceMapper
            }
        }
        1 -> {
            val userAgentTokenInterceptor = primary.get() as g7.q_2
            val loggingInterceptor = secondary.get() as g7.q_2
            val chuckerInterceptor = tertiary.get() as g7.q_2
            // Build OkHttp client
            val builder = g7.u_2().apply {
                // The three values go to a() in primary, secondary, tertiary order, so swapping
                // constructor arguments changes that order.
                a(userAgentTokenInterceptor)
                a(loggingInterceptor)
                a(chuckerInterceptor)
                c(15L, TimeUnit.SECONDS)
                b(15L, TimeUnit.SECONDS)
            }
            g7.v_2(builder)
        }
        else -> {
            val okHttpClient = primary.get() as g7.v_2
            val moshi = secondary.get() as t6.G_2
            val configManager = tertiary.get() as ConfigManager
            // Build Retrofit
            val builder = D.B0_2(18)
            // The base URL is joined to "api/" as is, with no slash inserted, so the configured
            // value must end with one to keep api/ as a separate segment.
            builder.d(configManager.get<String>(ConfigKey.BASE_URL) + "api/")
            val converterFactories = builder.s as ArrayList<Any?>
            converterFactories.add(y7.a_2(moshi))
            converterFactories.add(x7.b_2(2))
            builder.q = okHttpClient
            builder.g()
        }
    }
}

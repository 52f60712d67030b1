package app.strings

import android.content.Context

/** Looks up the app's strings by resource id or by resource name. */
class StringProvider(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)

    fun getString(name: String): String =
        context.getString(context.resources.getIdentifier(name, "string", context.packageName))
}

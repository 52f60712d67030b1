package session

import android.content.Context

/** The signed-in user's session data. */
class SessionStore(val context: Context)

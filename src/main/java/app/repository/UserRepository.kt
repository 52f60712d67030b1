/*
 * Only holds the session store, which keeps the signed-in user's id.
 */
package app.repository

import session.SessionStore

class UserRepository(val sessionStore: SessionStore)

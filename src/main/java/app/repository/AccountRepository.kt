package app.repository

import session.SessionStore

class AccountRepository(val sessionStore: SessionStore)

package app.repository

import preferences.Preferences

class TokenRepository(val preferences: Preferences)

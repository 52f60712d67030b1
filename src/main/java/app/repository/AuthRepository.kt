package app.repository

class AuthRepository

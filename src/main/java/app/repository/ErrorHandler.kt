package app.repository

class ErrorHandler

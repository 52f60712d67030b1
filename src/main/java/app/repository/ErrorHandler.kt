/*
 * An AppLogger under another name that adds nothing to it.
 */
package app.repository

import app.network.AppLogger

class ErrorHandler : AppLogger()

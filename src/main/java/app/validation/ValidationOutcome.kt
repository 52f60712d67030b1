package app.validation

import androidx.room.RoomOpenDelegate

// Room's schema check result, built message first as the open delegate does.
typealias ValidationOutcome = RoomOpenDelegate.ValidationResult

fun ValidationOutcome(message: String?, valid: Boolean) = RoomOpenDelegate.ValidationResult(valid, message)

package app.schema

import androidx.room.util.TableInfo

// Room's table description, as the open delegate validates the schema with it.
typealias TableSchema = TableInfo
typealias ColumnSchema = TableInfo.Column

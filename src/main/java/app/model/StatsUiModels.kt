package app.model

/** A block's title on the statistics screen. */
data class StatsHeaderUiModel(val title: String)

/** One named count of a block, with its count as shown. */
data class StatsItemUiModel(val name: String, val count: Int, val countText: String)

/** The counts by status (or by type) and their total. */
data class StatusStatsUiModel(val total: Int, val items: List<StatsItemUiModel>)

/** The counts by score and their total. */
data class ScoreStatsUiModel(val total: Int, val items: List<StatsItemUiModel>)

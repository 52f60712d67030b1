/*
 * Gives the filter UI's group, cell item and group type the filtermodels names.
 */
package filtermodels

typealias FilterSection = app.filterui.FilterGroup
typealias FilterValue = app.filterui.FilterCellItem
typealias FilterViewType = app.filterui.FilterGroupType

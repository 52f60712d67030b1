/*
 * Renders one row of a Compose lazy list. type 0 draws a home section, type 1 a personal list
 * entry, and any other type a calendar card. Each branch reads the composer and the caller's
 * change bits from the last two arguments, works out dirty bits, and skips the body when nothing
 * it depends on changed. data and handler are cast separately in each branch, so each type needs
 * the matching objects at construction.
 */
package app.home

import androidx.compose.runtime.Composer
import app.action.Action
import app.calendar.CalendarUiModel
import app.calendar.CalendarUiModelList
import app.home.model.SectionUiModel
import app.home.ui.HomeSectionItem
import app.list.ListHolder
import app.model.PersonalListItem
import app.pager.ItemSelectCallback
import app.personallist.SheetContentLambda
import app.reorder.DragHandleDefaults
import app.theme2.ThemeColors
import app.theme2.ThemeColorsLocal
import app.ui4.HomeCalendarItemCard
import S.Q1_2

class HomeItemRenderer2(
  val type: Int,
  val data: Any?,
  val handler: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
    p4: Any?,
  ): Any? {
    when (type) {
      0 -> {
        p1 as B.c_2
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Bits 0x30 describe the index. When the caller left them at zero, the composer compares
        // the index and sets 32 if it changed or 16 if it did not.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        // A worked case: changed 0x80 with the same index gives 0x90, which is 144, so the body is
        // skipped if the composer allows it. changed 0 gives 16, so the body always renders.
        if ((dirty and 0x91) == 144 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val section = (data as List<SectionUiModel>)[index]
          val title = section.title
          composer.startReplaceGroup(-20669789)
          val actionReceiver = handler as ResultChecker
          // The bound onActionReceived reference is rebuilt only when the handler instance differs
          // by identity or the slot is still empty, so HomeSectionItem keeps the same lambda
          // across recompositions.
          val invalid = composer.changedInstance(actionReceiver)
          var onAction = composer.rememberedValue()
          if (invalid || onAction === Composer.Empty) {
            onAction = actionReceiver::onActionReceived
            composer.updateRememberedValue(onAction)
          }
          composer.endReplaceGroup()
          HomeSectionItem(null, title, section.items, section.status, onAction as (Action) -> Unit, composer, 0)
        }
      }
      1 -> {
        val itemScope = p1 as B7.q_2
        p2 as Boolean
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(itemScope)) 4 else 2) else changed
        // Bits 6 describe the item scope: 4 means it changed and 2 means it did not. Skipping
        // needs the caller's 0x80 bit plus an unchanged scope, and the Boolean argument plays no
        // part.
        if ((dirty and 0x83) == 130 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          composer.startReplaceGroup(131449468)
          // The slot is read once. If it is empty, the value comes from a_2.p with this composer,
          // and that same object is used by both the outer call and the sheet content.
          val remembered = composer.rememberedValue()
          val interactionSource = (
            if (remembered === Composer.Empty) {
              com.google.android.gms.measurement.internal.a_2.p(composer)
            } else {
              remembered
            }
          ) as x.j_2
          composer.endReplaceGroup()
          composer.startReplaceGroup(1693237891)
          val themeColors: ThemeColors = composer.consume(ThemeColorsLocal)
          composer.endReplaceGroup()
          val colors = Q1_2.k(themeColors.primary, composer)
          composer.startReplaceGroup(131453175)
          // No key guards this slot, so the first DragHandleDefaults.onClick stored here stays for
          // the life of the group.
          var onClick = composer.rememberedValue()
          if (onClick === Composer.Empty) {
            onClick = DragHandleDefaults.onClick
            composer.updateRememberedValue(onClick)
          }
          composer.endReplaceGroup()
          Q1_2.b(
            onClick as () -> Unit, null, false, null, colors, null, interactionSource,
            d0.i.d(
              -1818821871,
              SheetContentLambda(data as PersonalListItem, itemScope, interactionSource, handler as ListHolder, 3),
              composer
            ), composer, 113246214
          )
        }
      }
      else -> {
        val itemScope = p1 as B.c_2
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        val scopeDirty = if ((changed and 6) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
        val dirty = if ((changed and 0x30) == 0) scopeDirty or (if (composer.changed(index)) 32 else 16) else scopeDirty
        // 146 is 0x80, 0x10 and 0x02 together, so skipping needs the caller bit with both the
        // scope and the index unchanged. A changed index adds 32 and forces rendering.
        if ((dirty and 0x93) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val calendarItem = (data as CalendarUiModelList).items[index]
          val modifier = androidx.compose.foundation.layout.a_2.j(B.c_2.a(itemScope), 16, 4)
          composer.startReplaceGroup(-1353475927)
          val function1 = handler as Function1<CalendarUiModel, Unit>
          // Unlike the section branch, this check compares by equality. ItemSelectCallback is
          // rebuilt only when the handler is unequal to the stored one or the slot is empty.
          val invalid = composer.changed(function1)
          var onSelect = composer.rememberedValue()
          if (invalid || onSelect === Composer.Empty) {
            onSelect = ItemSelectCallback(function1, 1)
            composer.updateRememberedValue(onSelect)
          }
          composer.endReplaceGroup()
          HomeCalendarItemCard(modifier, calendarItem, onSelect as Function2<String?, String, Unit>, composer, 0)
        }
      }
    }
    return Unit
  }
}

/*
 * Draws one of three text chips chosen by kind. Each chip has its own string resource and a click
 * handler built as a SectionCallback from the shared callback and the same kind. ActionCallbacks
 * kind 0 creates one instance each for kinds 0, 1 and 2. A chip skips its body when the composer
 * is skipping and the flags show no change. Its handler is remembered and rebuilt only when
 * callback changes.
 */
package app.feed.lazylist

import app.functions.Function0
import app.functions.Function3
import buttons.TextButtons
import lazyscope.ItemScope
import runtime.Slots
import runtime.UiComposer
import ui.UiUtils

class SectionHeaders(
    val callback: app.functions.Function1<Any?, Any?>,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ItemScope
        val composer = p2 as UiComposer
        val changedFlags = p3 as Int
        when (kind) {
            0 -> {
                // Masking with 0x11 and requiring exactly 16 means bit 0x10 is set and bit 0x01 is
                // clear. Flags 16 with a skipping composer jump to the group end, while flags 17
                // or 0 compose the chip.
                if ((changedFlags and 0x11) != 16 || !composer.isSkipping()) {
                    val text = UiUtils.localizedString(2131951705, composer)
                    composer.startReplaceGroup(1245862212)
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    // Slots.EMPTY means no handler has been stored yet. A changed callback
                    // replaces the stored SectionCallback, so a click does not go to an older
                    // callback.
                    if (changed || remembered === Slots.EMPTY) {
                        remembered = SectionCallback(callback, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    // The nulls, 0L and 61 are passed unchanged to textChip. Only the text and the
                    // click handler differ between the three kinds.
                    TextButtons.textChip(null, text, null, 0L, null, null, onClick, composer, 0, 61)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((changedFlags and 0x11) != 16 || !composer.isSkipping()) {
                    val text = UiUtils.localizedString(2131951704, composer)
                    composer.startReplaceGroup(1245869703)
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Slots.EMPTY) {
                        remembered = SectionCallback(callback, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    TextButtons.textChip(null, text, null, 0L, null, null, onClick, composer, 0, 61)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changedFlags and 0x11) != 16 || !composer.isSkipping()) {
                    val text = UiUtils.localizedString(2131951706, composer)
                    composer.startReplaceGroup(1245877122)
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Slots.EMPTY) {
                        remembered = SectionCallback(callback, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.end(false)
                    TextButtons.textChip(null, text, null, 0L, null, null, onClick, composer, 0, 61)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}

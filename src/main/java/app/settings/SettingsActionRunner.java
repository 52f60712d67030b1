package app.settings;

import com.nortevik.presentation.features.settings.SettingsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Runs one of five updates of the settings state, chosen by {@code caseIndex}.
 */
public final class SettingsActionRunner implements Function0<Unit> {

    public final int caseIndex;
    public final SettingsStateUpdater owner;

    public SettingsActionRunner(SettingsStateUpdater owner, int caseIndex) {
        this.caseIndex  = caseIndex;
        this.owner      = owner;
    }

    @Override
    public final Unit invoke() {
        // Indexes 0 to 3 each pick a fixed update. Any other value, negatives included, runs
        // showTimePickerIn.
        switch (caseIndex) {
            case 0:
                owner.hideReorderDialog();
                // Case 0 leaves the switch and returns unit, like every other branch.
                break;

            case 1:  return hideTimePickerIn(owner.fragment);
            case 2:  return showSectionDialogIn(owner.fragment);
            case 3:  return showReorderDialogIn(owner.fragment);
            default: return showTimePickerIn(owner.fragment);
        }
        return Unit.INSTANCE;
    }

    // In each copy the last argument is a bit mask; a set bit keeps that field's current value.
    private static Unit showTimePickerIn(SettingsFragment fragment) {
        // 767 is 1023 minus 256, so only bit 8 is clear and only the ninth field takes the passed
        // true.
        Object old;
        MutableStateFlow flow = SettingsFragment.getViewModel(fragment).state;
        do {
            old = flow.getValue();
        } while (!flow.compareAndSet(old, SettingsState.copy((SettingsState) old,
                false, null, null, false, false, false, false, false,
                true, null, 767)));
        return Unit.INSTANCE;
    }

    /**
     * Same mask as showTimePickerIn but passes false, so it clears the field that
     * showTimePickerIn sets.
     */
    private static Unit hideTimePickerIn(SettingsFragment fragment) {
        Object old;
        MutableStateFlow flow = SettingsFragment.getViewModel(fragment).state;
        do {
            old = flow.getValue();
        } while (!flow.compareAndSet(old, SettingsState.copy((SettingsState) old,
                false, null, null, false, false, false, false, false, false, null, 767)));
        return Unit.INSTANCE;
    }

    /**
     * 1015 is 1023 minus 8, so only bit 3 is clear and the fourth field becomes true.
     */
    private static Unit showSectionDialogIn(SettingsFragment fragment) {
        Object old;
        MutableStateFlow flow = SettingsFragment.getViewModel(fragment).state;
        do {
            old = flow.getValue();
        } while (!flow.compareAndSet(old, SettingsState.copy((SettingsState) old,
                false, null, null, true, false, false, false, false, false, null, 1015)));
        return Unit.INSTANCE;
    }

    /**
     * 1007 is 1023 minus 16, so the fifth field becomes true; hideReorderDialog sets that same field
     * false.
     */
    private static Unit showReorderDialogIn(SettingsFragment fragment) {
        Object old;
        MutableStateFlow flow = SettingsFragment.getViewModel(fragment).state;
        do {
            old = flow.getValue();
        } while (!flow.compareAndSet(old, SettingsState.copy((SettingsState) old,
                false, null, null, false, true, false, false, false, false, null, 1007)));
        return Unit.INSTANCE;
    }
}

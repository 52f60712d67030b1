package app.settings;

import com.nortevik.presentation.features.settings.SettingsFragment;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Hides the status reorder dialog: clears that flag of the settings state in a compare-and-set
 * loop.
 */
public final class SettingsStateUpdater {

    public final SettingsFragment fragment;

    public SettingsStateUpdater(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final void hideReorderDialog() {
        Object old;
        MutableStateFlow flow = SettingsFragment.getViewModel(fragment).state;
        // Each retry rebuilds the copy from a fresh read. Mask 1007 is 1023 minus 16, so only the
        // fifth field is set false.
        do {
            old = flow.getValue();
        } while (!flow.compareAndSet(old, SettingsState.copy((SettingsState) old, false, null,
                null, false, false, false, false, false, false, null, 1007)));
    }
}

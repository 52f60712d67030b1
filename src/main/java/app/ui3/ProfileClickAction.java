/*
 * Runs one of three actions, chosen by kind, against the view model of the held fragment: kind 0
 * sends ProfileIntent.INSTANCE, kind 1 sends ProfileCommand.INSTANCE, and any other kind launches
 * a ViewModelBlock on it.
 */
package app.ui3;

import app.functions.Function0;
import app.net.ViewModelBlock;
import app.notifications.StatefulViewModel;
import app.profile.ProfileCommand;
import app.profile.ProfileIntent;

import com.nortevik.presentation.features.profile.ProfileFragment;

import y6.Unit;

public final class ProfileClickAction implements Function0 {
    public final ProfileFragmentHolder holder;
    public final int kind;

    public ProfileClickAction(ProfileFragmentHolder profileFragmentHolder, int kind) {
        this.kind = kind;
        this.holder = profileFragmentHolder;
    }

    @Override
    public final Object invoke() {
        // The view model is looked up through ProfileFragment.getViewModel on every invoke rather
        // than stored.
        switch (this.kind) {
            case 0:
                ProfileFragment.getViewModel(this.holder.fragment).onAction(ProfileIntent.INSTANCE);
                return Unit.a;
            case 1:
                ProfileFragment.getViewModel(this.holder.fragment).onAction(ProfileCommand.INSTANCE);
                return Unit.a;
            default:
                StatefulViewModel viewModel = ProfileFragment.getViewModel(this.holder.fragment);
                // The same view model instance is passed into the block and used to launch it.
                viewModel.launch(new ViewModelBlock(viewModel, null, 1));
                return Unit.a;
        }
    }
}

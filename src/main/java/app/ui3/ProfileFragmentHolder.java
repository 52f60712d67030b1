/*
 * Wraps one ProfileFragment so ProfileClickAction can look up its view model on each invoke.
 */
package app.ui3;

import com.nortevik.presentation.features.profile.ProfileFragment;

public final class ProfileFragmentHolder {

    public final ProfileFragment fragment;

    public ProfileFragmentHolder(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}

/*
 * A no-argument callback bound to a PersonalListFragment. Kind 0 wraps the fragment's f0 result in
 * a new n4.i, and any other kind returns the fragment's view model factory.
 */
package app.personallist;

import com.nortevik.presentation.features.personallist.PersonalListFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentLambda implements Function0 {
   public final int kind;
   public final PersonalListFragment fragment;

   public FragmentLambda(PersonalListFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return new n4.i(this.fragment.f0());
         default:
            return this.fragment.getViewModelFactory();
      }
   }
}

/*
 * A no-argument callback over one MutableState, with kind picking the action: 0 and 1 set the
 * state to false and to true, 2 and 3 read it as a ListUiState, and 4 and any other kind flip a
 * boolean.
 */
package app.personallist;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateLambda implements Function0 {
   public final int kind;
   public final MutableState state;

   public StateLambda(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            Boolean value = Boolean.FALSE;
            this.state.setValue(value);
            return Unit.INSTANCE;
         }
         case 1: {
            Boolean value = Boolean.TRUE;
            this.state.setValue(value);
            return Unit.INSTANCE;
         }
         case 2: {
            // Example: three items with status EmptyState gives false, since EmptyState is a
            // LoadState; three items with NoneState gives true.
            State current = this.state;
            // True only when items exist and the status is not a LoadState.
            return !((ListUiState)current.getValue()).getItems().isEmpty() && !(((ListUiState)current.getValue()).getStatus() instanceof LoadState);
         }
         case 3:
            // Returns the current item count, boxed as an Integer.
            return ((ListUiState)this.state.getValue()).getItems().size();
         // Case 4 and the default do the same thing: read the boolean and store its negation, so a
         // value that is not a Boolean fails the cast.
         case 4: {
            MutableState current = this.state;
            current.setValue(!(Boolean)current.getValue());
            return Unit.INSTANCE;
         }
         default: {
            MutableState current = this.state;
            current.setValue(!(Boolean)current.getValue());
            return Unit.INSTANCE;
         }
      }
   }
}

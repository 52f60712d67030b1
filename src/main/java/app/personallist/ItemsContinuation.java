/*
 * Resumption state for owner.groupItems: it stores the resumed value in input, sets the top bit of
 * stateBits and calls groupItems again with itself, so the method carries on from where it
 * suspended.
 */
package app.personallist;

import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsContinuation extends ContinuationImpl {
   public PersonalListComposer source;
   public final PersonalListComposer owner;
   public Object input;
   public LinkedHashMap grouped;
   public int stateBits;

   public ItemsContinuation(PersonalListComposer owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.input = value;
      // Flags the continuation as resumed.
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.groupItems(null, this);
   }
}

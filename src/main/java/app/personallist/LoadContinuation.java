/*
 * Resumes Dispatcher.load after it suspends: the resumed value goes into result, stateBits gains
 * its top bit, and load is re-entered with this continuation, its return passed straight back.
 */
package app.personallist;

import app.dispatch.Dispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public Dispatcher source;
   public final Dispatcher owner;
   public Object result;
   public int stateBits;

   public LoadContinuation(Dispatcher owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Flags the continuation as resumed.
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.load(this);
   }
}

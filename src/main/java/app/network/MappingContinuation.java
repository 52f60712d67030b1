package app.network;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import y6.l_2;

/**
 * Resumes body.execute after it suspends, keeping the resumed value in result for execute to read.
 */
public final class MappingContinuation extends ContinuationImpl {
   public BaseSource callee;
   public final BaseSource body;
   public Object result;
   public int stateBits;

   public MappingContinuation(BaseSource body, ContinuationImpl completion) {
      super(completion);
      this.body = body;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Flags the continuation as resumed.
      this.stateBits |= Integer.MIN_VALUE;
      // Execute is re-entered with this continuation so it can pick up its saved state; a fresh
      // suspension marker is returned as is, and any other value is wrapped in an l_2.
      value = this.body.execute(null, this);
      if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      } else {
         return new l_2(value);
      }
   }
}

/*
 * A coroutine body that fetches the view model of the fragment held in holder.payload and calls
 * refresh on it. invoke makes a fresh copy bound to the given continuation through create and runs
 * it with Unit. invokeSuspend rethrows a failed incoming result before refreshing.
 */
package app.personallist;

import app.support.TaggedDelegate;

import com.nortevik.presentation.features.personallist.PersonalListFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshCoroutine extends SuspendLambda implements Function2 {
   public final TaggedDelegate holder;

   public RefreshCoroutine(TaggedDelegate holder, Continuation completion) {
      super(2, completion);
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      CoroutineScope scope = (CoroutineScope)first;
      RefreshCoroutine coroutine = (RefreshCoroutine)create(scope, (Continuation)second);
      Unit unit = Unit.INSTANCE;
      // The body has no suspension point, so its return is not checked and invoke returns Unit
      // directly.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RefreshCoroutine(this.holder, completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      // Rethrows when the coroutine is resumed with a failure, so refresh runs only after a
      // successful resume.
      ResultKt.throwOnFailure(value);
      ((PersonalListFragment)this.holder.payload).getViewModel().refresh();
      return Unit.INSTANCE;
   }
}

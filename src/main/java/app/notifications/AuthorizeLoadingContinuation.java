/*
 * Runs one request as a coroutine body and mirrors its progress into three state holders: a
 * loading flag, the result and the error. A failure is also logged under the view model's tag
 * together with the given message tag. invoke builds a fresh copy bound to the given completion
 * and runs its body directly.
 */
package app.notifications;

import kotlin.Result;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import app.network.AppLogger;
import app.personallist.RemoteFetcher;
import app.personallist.StateCallbacks;

public final class AuthorizeLoadingContinuation extends SuspendLambda implements Function1 {
    public AuthorizeLoadingContinuation(StateCallbacks loadingState, RemoteFetcher request, StateCallbacks resultState, StateCallbacks errorState, StatefulViewModel manager, String tag, Continuation completion) {
        super(1, completion);
        this.loadingState = loadingState;
        this.request = request;
        this.resultState = resultState;
        this.errorState = errorState;
        this.manager = manager;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object object) {
        Continuation completion = (Continuation)object;
        AuthorizeLoadingContinuation continuation = new AuthorizeLoadingContinuation(this.loadingState, this.request, this.resultState, this.errorState, this.manager, this.tag, completion);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The flag is raised before the call, so observers see loading while the request runs.
        this.loadingState.set(Boolean.TRUE);
        // The field holds either the success value or a Failure wrapper.
        Object value = ((Result)this.request.invoke()).value;
        if (!(value instanceof Failure)) {
            this.loadingState.set(Boolean.FALSE);
            this.resultState.set(value);
        }
        // exceptionOrNull is non-null only for a Failure, so exactly one of the two branches runs.
        Throwable error = Result.exceptionOrNull(value);
        if (error != null) {
            this.loadingState.set(Boolean.FALSE);
            this.errorState.set(error);
            String logTag = this.manager.tag();
            // This throws NullPointerException if the view model has no logger, before anything is
            // logged.
            this.manager.getAppLogger().getClass();
            AppLogger.log(logTag, this.tag, error);
        }
        return Unit.INSTANCE;
    }

    public final StateCallbacks loadingState;
    public final RemoteFetcher request;
    public final StateCallbacks resultState;
    public final StateCallbacks errorState;
    public final StatefulViewModel manager;
    public final String tag;
}

/*
 * Runs the connected-call work as a resumable state machine. invoke builds a fresh copy through
 * create that carries the activity and call SID, then starts invokeSuspend. At label 0 it calls
 * trackConnectedCall with itself as the continuation. If that suspends, the marker is returned,
 * and a later resume re-enters at label 1, which only rethrows a failure and finishes with Unit.
 */
package app.dialer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.obvezo.salesdialer.ui.dialer.DialerActivity;

/**
 * Coroutine body launched when a call connects: keeps its SID and polls the call until it is
 * answered (CallStatusPollerKt.trackConnectedCall).
 */
public final class CallConnectedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DialerActivity activity;
    public final String callSid;
    /**
     * Resume point: 0 before the call to trackConnectedCall, 1 after it.
     */
    private int label;

    public CallConnectedContinuation(DialerActivity dialerActivity, String callSid, Continuation continuation) {
        super(2, continuation);
        this.activity = dialerActivity;
        this.callSid = callSid;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallConnectedContinuation(this.activity, this.callSid, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallConnectedContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resume after suspension enters case 1 instead of
                // starting the tracking again.
                this.label = 1;
                if (CallStatusPollerKt.trackConnectedCall(this.activity, this.callSid, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}

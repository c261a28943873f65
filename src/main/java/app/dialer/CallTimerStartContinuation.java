/*
 * Coroutine body that hides the status text, shows a call timer restarted from zero, marks the
 * timer as running and sets the in-call status. It has no suspension points, so each run completes
 * inside a single invokeSuspend call. create returns a new instance for the same activity for each
 * launch, and invoke runs create followed by invokeSuspend. It modifies views, so it has to be
 * launched on the main thread.
 */
package app.dialer;

import android.view.View;

import com.obvezo.salesdialer.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.os.SystemClock;

import com.obvezo.salesdialer.ui.dialer.DialerActivity;

import app.binding.CallControlsBinding;

public final class CallTimerStartContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity whose bindings, timer flag and status text are changed; every instance produced
     * by create refers to the same one.
     */
    public final DialerActivity activity;

    public CallTimerStartContinuation(DialerActivity dialerActivity, Continuation continuation) {
        // Arity 2 corresponds to the scope and continuation that invoke is given.
        super(2, continuation);
        this.activity = dialerActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallTimerStartContinuation(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Only the continuation matters here; the scope is cast but ignored, and Unit is the
        // starting result, so throwOnFailure has no failure to rethrow.
        return ((CallTimerStartContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure rather than started normally.
        ResultKt.throwOnFailure(result);
        DialerActivity dialerActivity = this.activity;
        CallControlsBinding callControlsBinding = dialerActivity.contentDialerScreenBinding;
        if (callControlsBinding != null) {
            callControlsBinding.statusText.setVisibility(View.INVISIBLE);
            CallControlsBinding callControlsBinding2 = dialerActivity.contentDialerScreenBinding;
            if (callControlsBinding2 != null) {
                callControlsBinding2.dialerChronometer.setVisibility(View.VISIBLE);
                CallControlsBinding callControlsBinding3 = dialerActivity.contentDialerScreenBinding;
                if (callControlsBinding3 != null) {
                    // Basing the timer on the current elapsedRealtime makes it read 00:00 when
                    // started, dropping any earlier count; this clock keeps running in deep sleep
                    // and is not moved by wall-clock changes.
                    callControlsBinding3.dialerChronometer.setBase(SystemClock.elapsedRealtime());
                    CallControlsBinding callControlsBinding4 = dialerActivity.contentDialerScreenBinding;
                    if (callControlsBinding4 != null) {
                        callControlsBinding4.dialerChronometer.start();
                        // Reached only after the timer has started; an unset binding throws
                        // earlier, leaving the flag and status text unchanged.
                        dialerActivity.setTimerRunning(true);
                        dialerActivity.setStatusText(dialerActivity.getString(R.string.call_status_in_call));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contentDialerScreenBinding");
            throw null;
        }
        return Unit.INSTANCE;
    }
}

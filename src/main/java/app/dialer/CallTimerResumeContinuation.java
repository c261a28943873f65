/*
 * Coroutine body that switches the call screen from status text to a call timer counting from
 * zero, marks the timer as running and sets the in-call status. It never suspends, so each run
 * finishes within one invokeSuspend call. create builds a fresh instance bound to the same
 * activity for every launch, and invoke chains create and invokeSuspend. Because it changes views,
 * it must be launched on the main thread.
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

public final class CallTimerResumeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity whose bindings, timer flag and status text this body updates; each instance
     * from create shares it.
     */
    public final DialerActivity activity;

    public CallTimerResumeContinuation(DialerActivity dialerActivity, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.activity = dialerActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallTimerResumeContinuation(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast, never used, and Unit is passed as the starting result,
        // so throwOnFailure finds nothing to rethrow.
        return ((CallTimerResumeContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine machinery delivers a failed result instead of a normal start.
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
                    // Setting the base to the current elapsedRealtime just before start makes the
                    // display begin at 00:00 instead of continuing any earlier count;
                    // elapsedRealtime also keeps counting through deep sleep and ignores
                    // wall-clock changes.
                    callControlsBinding3.dialerChronometer.setBase(SystemClock.elapsedRealtime());
                    CallControlsBinding callControlsBinding4 = dialerActivity.contentDialerScreenBinding;
                    if (callControlsBinding4 != null) {
                        callControlsBinding4.dialerChronometer.start();
                        // The running flag and status text change only after the timer has
                        // started; a missing binding throws before either is touched.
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

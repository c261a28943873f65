package app.dialer;

import kotlin.jvm.internal.Intrinsics;

import L6.v_2;

import android.os.SystemClock;

import com.obvezo.salesdialer.ui.dialer.DialerActivity;

import app.binding.CallControlsBinding;

/**
 * Coroutine body that swaps the status text for the call timer and starts it from zero.
 */
public final class CallTimerStartContinuation extends p5.i_2 implements v5.c_2 {
    public final DialerActivity activity;

    public CallTimerStartContinuation(DialerActivity dialerActivity, n5.d_2 continuation) {
        super(2, continuation);
        this.activity = dialerActivity;
    }

    @Override
    public final n5.d_2 b(Object value, n5.d_2 continuation) {
        // Each run gets a fresh instance that carries only the activity.
        return new CallTimerStartContinuation(this.activity, continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((CallTimerStartContinuation) b((v_2) scope, (n5.d_2) continuation)).o(j5.n_2.a);
    }

    @Override
    public final Object o(Object result) {
        E2.a_2.I(result);
        DialerActivity dialerActivity = this.activity;
        CallControlsBinding callControlsBinding = dialerActivity.contentDialerScreenBinding;
        if (callControlsBinding != null) {
            callControlsBinding.statusText.setVisibility(4);
            CallControlsBinding callControlsBinding2 = dialerActivity.contentDialerScreenBinding;
            if (callControlsBinding2 != null) {
                callControlsBinding2.timer.setVisibility(0);
                CallControlsBinding callControlsBinding3 = dialerActivity.contentDialerScreenBinding;
                if (callControlsBinding3 != null) {
                    // Setting the base to the current elapsedRealtime makes the timer read 0:00.
                    // That clock keeps counting through deep sleep and ignores wall-clock changes.
                    callControlsBinding3.timer.setBase(SystemClock.elapsedRealtime());
                    CallControlsBinding callControlsBinding4 = dialerActivity.contentDialerScreenBinding;
                    if (callControlsBinding4 != null) {
                        callControlsBinding4.timer.start();
                        // The running flag and status text change only after the timer has
                        // started.
                        dialerActivity.setTimerRunning(true);
                        dialerActivity.setStatusText(dialerActivity.getString(2131820667));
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
        return j5.n_2.a;
    }
}

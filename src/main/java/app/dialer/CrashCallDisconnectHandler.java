/*
 * Installed as a thread's uncaught-exception handler, it reads the activity's activeCall at the
 * moment of the crash, disconnects that call if there is one, and then passes the same thread and
 * throwable to the handler it wrapped, if that handler is not null.
 */
package app.dialer;

import kotlin.jvm.internal.Intrinsics;

import com.obvezo.salesdialer.ui.dialer.DialerActivity;
import com.twilio.voice.Call;

/**
 * Hangs up the active call before handing an uncaught exception on to the previous handler.
 */
public final class CrashCallDisconnectHandler implements Thread.UncaughtExceptionHandler {

    public final DialerActivity activity;

    /**
     * May be null; the exception then goes no further once the call is dropped.
     */
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashCallDisconnectHandler(DialerActivity dialerActivity, Thread.UncaughtExceptionHandler previousHandler) {
        this.activity = dialerActivity;
        this.previousHandler = previousHandler;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        DialerActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Call call = this$0.activeCall;
        if (call != null) {
            call.disconnect();
        }
        // The call is dropped before delegating, because the wrapped handler may end the process
        // and leave no chance to disconnect.
        Thread.UncaughtExceptionHandler exceptionHandler = this.previousHandler;
        if (exceptionHandler != null) {
            exceptionHandler.uncaughtException(thread, throwable);
        }
    }
}

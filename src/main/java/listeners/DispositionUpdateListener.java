package listeners;

import com.android.volley.Response;

/**
 * Listener of the reply to a call's disposition update; responses.ActionResponseListener is the
 * one the call details screen uses.
 */
public interface DispositionUpdateListener extends Response.Listener<String> {
}

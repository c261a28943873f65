package network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Base of the app's backend requests: a form POST whose fields come from the subclass's
 * getParams(), with the reply body handed to the listener as text.
 */
public class BaseRequest extends StringRequest {
    public BaseRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
    }
}

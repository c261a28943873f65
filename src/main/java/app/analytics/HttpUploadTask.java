/*
 * Sends one HTTP request for an analytics report and reports the outcome to that report's tracker.
 * run returns early with no URL and sends nothing without connectivity; otherwise it calls
 * sendRequest, which opens the connection, writes payload through payloadWriter, records the
 * status code and response headers, and reads the body through responseParser. Whatever happens,
 * run then calls dispatchResult, which picks the tracker tasks to post from responseCode and
 * response. Fields such as url, method, payload, the serializers and report must be set before
 * run.
 */
package app.analytics;

import android.net.TrafficStats;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import binding.HandlerHolder;
import flags.BitFlags;
import headers.HeaderMap;
import flurry.FlurryLog;
import flurry.UnboxedEnums;
import report.ReportData;
import streams.FeatureFlags;
import timing.Stopwatch;

public final class HttpUploadTask extends TaskBase {
    public HttpURLConnection connection;
    public boolean disconnected;
    /**
     * Method code tested with BitFlags.matches: a match for 3 enables output and sends the
     * payload, and a match for 2 or 3 reads the response body.
     */
    public int method;
    public HandlerHolder holder;
    public ReportData report;
    public int state;
    public String url;

    public byte[] payload;
    public boolean useTls;

    /**
     * Stays -1 until a status line arrives, so a skipped or failed request reaches dispatchResult
     * as -1 and takes its error path.
     */
    public int responseCode;
    public Object response;

    public final int connectTimeoutMs;
    public final boolean followRedirects = true;

    public final int readTimeoutMs;
    public final HeaderMap requestHeaders;
    public final HeaderMap responseHeaders;
    public final Stopwatch stopwatch;

    public Serializer payloadWriter;
    public Serializer responseParser;

    public final Object lock;

    public HttpUploadTask() {
        // Ten seconds to connect and fifteen to read; either timeout raises an exception that
        // sendRequest catches.
        this.connectTimeoutMs = 10000;
        this.readTimeoutMs = 15000;
        this.requestHeaders = new HeaderMap();
        this.responseHeaders = new HeaderMap();
        this.lock = new Object();
        this.useTls = false;
        this.responseCode = -1;
        this.stopwatch = new Stopwatch(8, false);
    }

    @Override
    public final void run() {
        // The holder gives the upload and response steps access to this task
        this.holder = new HandlerHolder(this);

        try {
            // Returning here still runs the finally block, so dispatchResult is called even
            // without a URL.
            if (this.url == null) {
                return;
            }

            if (NetworkState.getInstance().monitor.connected) {
                // A method of 0, or one matching flag 1, is sent as method 2.
                if (this.method == 0 || BitFlags.matches(1, this.method)) {
                    this.method = 2;
                }

                sendRequest();
            }

        } catch (Exception e) {
            // Failures end here, including a malformed URL thrown from sendRequest, so the finally
            // block can still report.
            Log.getStackTraceString(e);
            if (this.connection != null) {
                this.connection.getReadTimeout();
                this.connection.getConnectTimeout();

            }
        } finally {
            // Runs on every exit path, so the tracker is told about every attempt, even one that
            // sent nothing.
            this.stopwatch.mark();
            this.dispatchResult();
        }

    }

    public final void dispatchResult() {
        // Hands the response to the report's tracker
        if (this.holder == null) {
            return;
        }

        if (!this.isCancelled()) {
            // The owner read from holder is this task, so these fields are the ones sendRequest
            // filled in.
            HttpUploadTask task = (HttpUploadTask) this.holder.owner;
            if (task.report != null && !task.isCancelled()) {
                ReportData data = task.report;
                Object responseValue = task.response;
                // The parsed response must be a String or null, or this cast throws
                // ClassCastException.
                String responseText = (String) responseValue;
                int responseCode = task.responseCode;
                Tracker tracker = (Tracker) data.tracker;
                // Any status other than exactly 200 posts a ResponseCodeTask, so a 204 or 400
                // posts it next to the success tasks.
                if (responseCode != 200) {
                    tracker.post(new ResponseCodeTask(data, responseCode, responseText));
                }

                String reportKey = (String) data.reportKey;
                String reportUrl = (String) data.url;
                String reportName = (String) data.reportName;
                // Success means 2xx or 400; for example 404 or -1 posts a TrackerKeyTask with code
                // 7 and the report key, while 400 posts ReportSentTask and TrackerTask code 2.
                if ((responseCode < 200 || responseCode >= 300) && responseCode != 400) {
                    FlurryLog.log(5, "Analytics report sent with error ".concat(reportUrl));
                    tracker.post(new TrackerKeyTask(tracker, 7, reportKey));
                }
                else {
                    FlurryLog.log(5, "Analytics report sent to ".concat(reportUrl));
                    Tracker.handleResponse(responseText);
                    if (responseText != null) {
                        // The response text is built but not logged
                        "HTTP response: ".concat(responseText);
                    }
                    tracker.post(new ReportSentTask(tracker, responseCode, reportKey, reportName));
                    tracker.post(new TrackerTask(tracker, 2));
                }

            }
        }
    }


    public final boolean isCancelled() {
        boolean cancelled = false;
        synchronized (this.lock) {
        }
        return cancelled;
    }

    public final void sendRequest() throws MalformedURLException {
        InputStream inputStream;
        BufferedInputStream bufferedInput;
        URL url;
        String requestUrl = this.url;
        if (!TextUtils.isEmpty(requestUrl) && Uri.parse(requestUrl).getScheme() == null) {
            requestUrl = "http://" + requestUrl;
        }
        this.url = requestUrl;

        // This sits outside the try, so a malformed URL propagates to run instead of being
        // swallowed below.
        url = new URL(this.url);
        try {
            this.connection = (HttpURLConnection) url.openConnection();
            this.connection.setConnectTimeout(this.connectTimeoutMs);
            this.connection.setReadTimeout(this.readTimeoutMs);
            this.connection.setRequestMethod(UnboxedEnums.methodName(this.method));
            this.connection.setInstanceFollowRedirects(this.followRedirects);
            // Output is enabled by the same flag-3 test that later decides whether the payload is
            // written.
            this.connection.setDoOutput(BitFlags.matches(3, this.method));
            this.connection.setDoInput(true);

            // Tags socket traffic from this thread with 1234 in TrafficStats.
            TrafficStats.setThreadStatsTag(1234);

            for (Map.Entry entry: (ArrayList<Map.Entry>) this.requestHeaders.entries()) {
                this.connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }

            // This runs after the header loop, so for methods matching neither 2 nor 3 it
            // overrides any Accept-Encoding supplied in requestHeaders with an empty value.
            if (!BitFlags.matches(2, this.method) && !BitFlags.matches(3, this.method)) {
                this.connection.setRequestProperty("Accept-Encoding", "");
            }

            // Connecting first lets HttpsVerifier check the live HTTPS connection before any body
            // is written; without useTls, or for plain HTTP, the connection opens implicitly
            // later.
            if (this.useTls && (this.connection instanceof HttpsURLConnection)) {
                this.connection.connect();
                HttpsVerifier.verify((HttpsURLConnection) this.connection);
            }

            if (BitFlags.matches(3, this.method)) {
                OutputStream outputStream = null;
                BufferedOutputStream bufferedOutput = null;
                try {
                    outputStream = this.connection.getOutputStream();
                    bufferedOutput = new BufferedOutputStream(outputStream);
                    if (this.holder != null && !this.isCancelled()) {
                        HttpUploadTask task = (HttpUploadTask) this.holder.owner;
                        // The body is written only when both payload and payloadWriter are set;
                        // otherwise an empty body is sent.
                        if (task.payload != null && task.payloadWriter != null) {
                            task.payloadWriter.writeTo(bufferedOutput, task.payload);
                        }
                    }
                } finally {
                    FeatureFlags.closeQuietly(bufferedOutput);
                    FeatureFlags.closeQuietly(outputStream);
                }
            }

            // Blocks until the status line is read, and the stopwatch marks that moment.
            this.responseCode = this.connection.getResponseCode();
            this.stopwatch.mark();
            // Each header value is appended to a per-name list in responseHeaders, so repeated
            // headers keep all values in arrival order.
            for (Map.Entry<String, List<String>> entry: this.connection.getHeaderFields().entrySet()) {
                List<String> values = entry.getValue();
                for (String value: values) {
                    String key = entry.getKey();
                    // The status line has no header name and is skipped
                    if (key == null) {
                        continue;
                    }
                    HashMap headerMap = this.responseHeaders.map;
                    List list = (List) headerMap.get(key);
                    if (list == null) {
                        list = new ArrayList<>();
                        headerMap.put(key, list);
                    }
                    list.add(value);
                }
            }

            if (BitFlags.matches(2, this.method) || BitFlags.matches(3, this.method)) {
                inputStream = null;
                bufferedInput = null;
                try {
                    // Only 200 reads the normal stream; any other code, 201 included, reads the
                    // error stream.
                    if (this.responseCode == 200) {
                        inputStream = this.connection.getInputStream();
                    } else {
                        inputStream = this.connection.getErrorStream();
                    }

                    bufferedInput = new BufferedInputStream(inputStream);
                    if (this.holder != null && !this.isCancelled()) {
                        HttpUploadTask task = (HttpUploadTask) this.holder.owner;
                        // Without a responseParser the body is not read and response keeps its
                        // earlier value.
                        if (task.responseParser != null) {
                            task.response = task.responseParser.readFrom(bufferedInput);
                        }
                    }
                } finally {
                    FeatureFlags.closeQuietly(bufferedInput);
                    FeatureFlags.closeQuietly(inputStream);
                }
            }
        } catch (Exception e) {
            // Errors during the exchange end it quietly, leaving responseCode and response as far
            // as they were set.
            e.getLocalizedMessage();
            return;
        } finally {
            // Runs after every exchange, success or failure, releasing the connection.
            this.disconnect();
        }
    }

    /**
     * The disconnected flag makes a second call do nothing, and a null connection is skipped.
     */
    public final void disconnect() {
        if (this.disconnected) {
            return;
        }

        this.disconnected = true;
        if (this.connection != null) {
            this.connection.disconnect();
        }
    }
}

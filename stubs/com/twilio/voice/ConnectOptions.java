// Stand-in for Twilio Voice's ConnectOptions: the access token and the params of an outgoing call, kept as given.
package com.twilio.voice;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the token and a read-only copy of the params taken at build(); unlike Twilio's, this
 * builder offers no other options, such as codecs.
 */
public final class ConnectOptions {
    private final String accessToken;
    private final Map<String, String> params;

    private ConnectOptions(Builder builder) {
        this.accessToken = builder.accessToken;
        this.params = Collections.unmodifiableMap(new HashMap<>(builder.params));
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public static final class Builder {
        private final String accessToken;
        private final Map<String, String> params = new HashMap<>();

        public Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        public Builder params(Map<String, String> params) {
            this.params.putAll(params);
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}

// Stand-in for OneSignal's API client (R8 named it m_2, and typed the outcome repository's logger with the same name).
package com.onesignal;

public final class m_2 {
}

// Stand-in for gms' Codecs (renamed ProxyConstants): the marker read before a parcel is written.
package ipc;

public final class ProxyConstants {
    public static int marker = 0;

    private ProxyConstants() {
    }
}

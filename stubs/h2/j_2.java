// Stand-in for Firebase datatransport's TransportContext (renamed j_2): the backend an upload is for.
package h2;

public final class j_2 {
}

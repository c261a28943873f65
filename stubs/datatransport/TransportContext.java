// Stand-in for Firebase datatransport's TransportContext: the backend an upload is for.
package datatransport;

public final class TransportContext {
}

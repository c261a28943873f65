// Stand-in for gms' AnyClient (renamed RequestBuilder): the client a task call runs on.
package requests;

public interface RequestBuilder {
}

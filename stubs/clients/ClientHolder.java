// Stand-in for gms' ApiCall holder (renamed ClientHolder): the arguments of the call.
package clients;

public class ClientHolder {
    public Object binding;
}

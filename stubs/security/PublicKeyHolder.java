// Stand-in for kotlin-reflect's ClassifierDescriptor (renamed PublicKeyHolder): the declaration a type constructor stands for.
package security;

public class PublicKeyHolder {
}

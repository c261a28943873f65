// Stand-in for kotlin-reflect's TypeParameterDescriptor (renamed PublicKeyInfo): a type parameter, by its owner and position.
package security;

public class PublicKeyInfo extends PublicKeyHolder {
    public final Signature owner;
    public final int index;

    public PublicKeyInfo(Signature owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}

// Stand-in for kotlin-reflect's DescriptorEquivalenceForOverrides (renamed CertificateMatcher): two type parameters match when they sit at the same place in matching callables.
package matching;

import security.PublicKeyInfo;

public final class CertificateMatcher {
    public static final CertificateMatcher INSTANCE = new CertificateMatcher();

    private CertificateMatcher() {
    }

    public boolean areEquivalent(PublicKeyInfo a, PublicKeyInfo b, boolean allowCopiesFromSameDeclaration, MatchContext context) {
        if (a == b) {
            return true;
        }
        if (a.owner == b.owner && !allowCopiesFromSameDeclaration) {
            return false;
        }
        return a.index == b.index && context.matches(a.owner, b.owner);
    }
}

// Stand-in for kotlin-reflect's KotlinTypeChecker.TypeConstructorEquality (renamed Comparator): whether two type constructors are the same.
package compare;

import certificates.Certificate;

public interface Comparator {
    boolean isEquivalent(Certificate a, Certificate b);
}

// Stand-in for kotlin-reflect's equivalence callback (renamed MatchContext): the two callables being compared count as one.
package matching;

import security.Signature;

public final class MatchContext {
    public final Signature first;
    public final Signature second;

    public MatchContext(Signature first, Signature second) {
        this.first = first;
        this.second = second;
    }

    public boolean matches(Signature a, Signature b) {
        return a == b || (a == first && b == second) || (a == second && b == first);
    }
}

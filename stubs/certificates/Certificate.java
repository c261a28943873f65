// Stand-in for kotlin-reflect's TypeConstructor (renamed Certificate): a type's constructor and the declaration behind it.
package certificates;

import security.PublicKeyHolder;

public class Certificate {
    private final PublicKeyHolder keyHolder;

    public Certificate(PublicKeyHolder keyHolder) {
        this.keyHolder = keyHolder;
    }

    public PublicKeyHolder getKeyHolder() {
        return keyHolder;
    }
}

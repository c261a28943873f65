// Stand-in for kotlin-reflect's CallableDescriptor (renamed Signature): a function or property being compared for overriding.
package security;

public class Signature {
}

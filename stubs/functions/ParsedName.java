// Stand-in for kotlin-reflect's KindWithArity (renamed internal): a function class family and its number of parameters.
package functions;

public final class ParsedName {
    public final FunctionKind kind;
    public final int arity;

    public ParsedName(FunctionKind kind, int arity) {
        this.kind = kind;
        this.arity = arity;
    }
}

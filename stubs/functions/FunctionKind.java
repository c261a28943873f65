// Stand-in for kotlin-reflect's FunctionClassKind (renamed internal): the function class families, each a package and a class-name prefix.
package functions;

import app.names.QualifiedName;

public enum FunctionKind {
    FUNCTION("kotlin", "Function"),
    SUSPEND_FUNCTION("kotlin.coroutines", "SuspendFunction"),
    K_FUNCTION("kotlin.reflect", "KFunction"),
    K_SUSPEND_FUNCTION("kotlin.reflect", "KSuspendFunction");

    public final QualifiedName packageName;
    public final String prefix;

    FunctionKind(String packageName, String prefix) {
        this.packageName = new QualifiedName(packageName);
        this.prefix = prefix;
    }
}

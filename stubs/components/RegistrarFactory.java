// Stand-in for Firebase components' ComponentFactory (renamed RegistrarFactory): builds a component from the others.
package components;

public interface RegistrarFactory {
    Object create(ComponentLookup lookup);
}

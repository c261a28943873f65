// Stand-in for a Firebase measurement component (renamed internal) that the controllers synchronize with before their work.
package app.model;

public interface Synchronizer {
    void synchronize();
}

// Another name for javax.inject.Provider.
package inject;

public interface Provider extends javax.inject.Provider {
}

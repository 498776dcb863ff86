// Another name for javax.inject.Provider.
package u9;

public interface Provider extends javax.inject.Provider {
}

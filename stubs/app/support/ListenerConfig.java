// Stand-in for the unidentified library configuration that UpdateDispatcher hands its first listener (nothing reads a member of it).
package app.support;

public final class ListenerConfig {
}

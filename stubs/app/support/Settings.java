// Stand-in for the ML Kit options value held by app.support.ConfigHolder (R8 copy; the real class is not known).
package app.support;

public class Settings {
}

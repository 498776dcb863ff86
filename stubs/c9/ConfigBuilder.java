// Stand-in for the ML Kit options builder that app.support.ConfigHolder reads (R8 copy; not served under this name).
package c9;

import app.support.Settings;

public class ConfigBuilder {
    public Settings settings;
}

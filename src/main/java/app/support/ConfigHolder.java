/*
 * Holds the settings taken from a ConfigBuilder at construction.
 */
package app.support;

import c9.ConfigBuilder;

public final class ConfigHolder {
   public final Settings settings;

   public ConfigHolder(ConfigBuilder builder) {
      this.settings = builder.settings;
   }
}

/*
 * Unpacks the five slots of an InventoryPickerBinding into typed final fields, casting each one.
 */
package app.support;

import app.tasks.InventoryPickerBinding;

public final class SessionState {
   public final AmountFormFragment primary;
   public final AmountFormFragment secondary;
   public final RequestConfig config;
   public final RequestSource source;
   public final CompositeKey key;

   public SessionState(InventoryPickerBinding binding) {
      // Slot order differs from field order: primary and secondary fill config and source, while
      // tertiary and quaternary fill the two AmountFormFragment fields. A slot of another type
      // throws ClassCastException.
      this.config = (RequestConfig)binding.primary;
      this.source = (RequestSource)binding.secondary;
      this.primary = (AmountFormFragment)binding.tertiary;
      this.secondary = (AmountFormFragment)binding.quaternary;
      this.key = (CompositeKey)binding.quinary;
   }
}

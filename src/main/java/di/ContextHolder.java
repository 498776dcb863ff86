/*
 * Fetches a ThemeSnapshot by casting the owner's X field to a ThemeContainer and calling its b
 * method, passing both values through NullChecks.a.
 */
package di;

import e0.ThemeSnapshot;

import u7.ProductsBinding;

import app.support.NullChecks;

import z.ThemeContainer;

public final class ContextHolder {
    /**
     * self always points back at this same instance.
     */
    public final ContextHolder self = this;
    public final ProductsBinding owner;

    public ContextHolder(ProductsBinding productsBinding) {
        this.owner = productsBinding;
    }

    public final ThemeSnapshot resolveTheme() {
        ThemeContainer themeContainer = (ThemeContainer) this.owner.X;
        NullChecks.a(themeContainer);
        ThemeSnapshot themeSnapshotB = themeContainer.b();
        NullChecks.a(themeSnapshotB);
        return themeSnapshotB;
    }
}

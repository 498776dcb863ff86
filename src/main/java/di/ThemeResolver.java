/*
 * Resolves a theme and the styles it defines from two injected providers, computing each once
 * through SafeLazy on first use. resolveStyles turns a list of resource keys into Dimensions by
 * looking each one up in the cached style map.
 */
package di;

import camera.config.CameraGraphSessionRequest;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import ka.Intrinsics;

import m0.ResourceKey;

import r.StateRegistry;
import r.ThemeSource;

import v9.SafeLazy;

import z.Dimension;

public final class ThemeResolver {

    public final DependencyProvider themeProvider;
    public final StateRegistry registry;
    public final ThemeSource source;
    public final DependencyProvider stylesProvider;
    public final SafeLazy themeLazy;
    public final SafeLazy styleMapLazy;

    public ThemeResolver(DependencyProvider themeProvider, StateRegistry registry, ThemeSource source, DependencyProvider stylesProvider) {
        this.themeProvider = themeProvider;
        this.registry = registry;
        this.source = source;
        this.stylesProvider = stylesProvider;
        // The two providers are assigned before these lines because the ConfigProviders created
        // here receive this and read those fields later.
        this.themeLazy = new SafeLazy(new ConfigProvider(this, 0));
        this.styleMapLazy = new SafeLazy(new ConfigProvider(this, 1));
    }

    public final CameraGraphSessionRequest theme() {
        Object value = this.themeLazy.getValue();
        Intrinsics.d("getValue(...)", value);
        return (CameraGraphSessionRequest) value;
    }

    public final LinkedHashSet resolveStyles(List list) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Keys with no entry in the style map are skipped, and the set keeps the list's order
            // of first insertion.
            Dimension dimension = (Dimension) ((Map) this.styleMapLazy.getValue()).get((ResourceKey) it.next());
            if (dimension != null) {
                linkedHashSet.add(new Dimension(dimension.a));
            }
        }
        return linkedHashSet;
    }
}

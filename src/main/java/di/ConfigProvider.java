/*
 * Supplies the two lazily computed values of a ThemeResolver: kind 0 returns the theme from
 * themeProvider, any other kind builds a map from resource keys to Dimensions. ThemeResolver wraps
 * one of each in SafeLazy, so each runs only on first demand.
 */
package di;

import camera.config.CameraGraphSessionRequest;
import camera.config.ConfigLists;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ka.Intrinsics;

import m0.ResourceKey;

import w9.MapUtils;

import z.ConfigGroup;
import z.ConfigKey;
import z.Dimension;

public final class ConfigProvider implements Function0 {
    // selects which value invoke() computes
    public final int kind;
    public final ThemeResolver resolver;

    public ConfigProvider(ThemeResolver themeResolver, int i) {
        this.kind = i;
        this.resolver = themeResolver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (CameraGraphSessionRequest) this.resolver.themeProvider.get();
            default:
                ThemeResolver themeResolver = this.resolver;
                Map map = (Map) themeResolver.stylesProvider.get();
                Intrinsics.d("get(...)", map);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Each style entry maps a ConfigKey to a ResourceKey; the key is looked up among
                // the theme's config groups, and entries with no group are dropped.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    ConfigKey configKey = (ConfigKey) entry.getKey();
                    ResourceKey resourceKey = (ResourceKey) entry.getValue();
                    // theme() goes through the resolver's lazy theme, so it is not recomputed for
                    // each entry.
                    ConfigLists configLists = themeResolver.theme().X;
                    configLists.getClass();
                    Intrinsics.e("config", configKey);
                    ConfigGroup configGroup = (ConfigGroup) configLists.W.get(configKey);
                    if (configGroup != null) {
                        linkedHashMap.put(resourceKey, new Dimension(configGroup.a));
                    }
                }
                return MapUtils.g(linkedHashMap);
        }
    }
}

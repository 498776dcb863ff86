/*
 * Finds Initializer classes listed in a Bundle and creates each one once, building its
 * dependencies first. discoverComponents keeps every key whose value equals the androidx_startup
 * string, loads that key as a class and hands it to initializeComponent. That method recurses
 * depth-first through dependencies(). A set of classes still being built catches cycles, and every
 * created result is stored in initializedComponents so later requests reuse it. getInstance hands
 * out one shared instance.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;
import androidx.core.os.TraceCompat;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import ir.tortaren.savinhesab.R;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AppInitializer {
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully built instance.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context context;
    public final HashSet discoveredComponents;
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        // Only the application context is kept, so the shared instance does not hold on to
        // whatever shorter-lived context the first caller passed.
        this.context = context.getApplicationContext();
        this.discoveredComponents = new HashSet();
        this.initializedComponents = new HashMap();
    }

    /**
     * Double-checked: the unlocked test keeps later calls cheap, and the second test inside the
     * lock stops two racing first callers from each building an instance. Only the first call's
     * context is used.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        Context context = this.context;
        String string = context.getString(R.string.androidx_startup);
        if (bundle == null) {
            return;
        }
        try {
            HashSet hashSet = new HashSet();
            HashSet set = this.discoveredComponents;
            // Keys are class names. An entry counts only when its value equals the resource
            // string, so other entries in the bundle are ignored. A loaded class that does not
            // implement Initializer is skipped without error.
            for (String str : bundle.keySet()) {
                if (string.equals(bundle.getString(str, null))) {
                    Class<?> cls = Class.forName(str);
                    if (Initializer.class.isAssignableFrom(cls)) {
                        set.add(cls);
                    }
                }
            }
            // Walks every class discovered so far, including ones added by earlier calls; classes
            // already built come back from the cache without being created again.
            Iterator it = set.iterator();
            while (it.hasNext()) {
                initializeComponent((Class) it.next(), hashSet);
            }
        } catch (ClassNotFoundException e2) {
            throw new StartupException(e2);
        }
    }

    public final Object initializeComponent(Class cls, HashSet hashSet) {
        Map<Class<?>, Object> map = initializedComponents;
        boolean isEnabled = TraceCompat.isEnabled();
        try {
            if (isEnabled) {
                String simpleName = cls.getSimpleName();
                TraceCompat.beginSection(simpleName);
            }
            // hashSet holds the classes whose create has not finished on the current path.
            // Example: A lists B and B lists A. Building A adds A, building B adds B, then B asks
            // for A, A is in the set, and this throws. Because it is raised inside the recursive
            // call, the catch below turns it into a StartupException.
            if (hashSet.contains(cls)) {
                StringBuilder sb = new StringBuilder("Cannot initialize ");
                sb.append(cls.getName());
                sb.append(".");
                sb.append(" Cycle detected.");
                throw new IllegalStateException(sb.toString());
            }
            if (!map.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    // Needs a no-argument constructor. Any reflection failure, any exception from
                    // create, and any cycle found deeper down is wrapped in StartupException by
                    // the catch below.
                    Initializer<?> initializer = (Initializer) cls.getDeclaredConstructor(null).newInstance(null);
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> cls2 : dependencies) {
                            if (!map.containsKey(cls2)) {
                                initializeComponent(cls2, hashSet);
                            }
                        }
                    }
                    Object create = initializer.create(this.context);
                    // A class leaves the in-progress set only after create succeeds and just
                    // before its result is cached.
                    hashSet.remove(cls);
                    map.put(cls, create);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            }
            return map.get(cls);
        } finally {
            Trace.endSection();
        }
    }
}

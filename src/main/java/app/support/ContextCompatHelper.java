/*
 * Static Context helpers: a permission check that special-cases the notification permission on
 * older releases, color state list loading through a shared cache, and a main-thread executor. The
 * color path checks the cache under its lock, inflates from XML on a miss, and stores only lists
 * it inflated itself, so later calls with the same resources, theme and id can skip parsing.
 */
package app.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public abstract class ContextCompatHelper {
   /**
    * Returns 0 for granted and -1 for denied, as in PackageManager; a null permission throws
    * before any lookup.
    */
   public static int getPermissionStatus(Context context, String str) {
      if (str == null) {
         throw new NullPointerException("permission must be non-null");
      } else if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) {
         return (new v1.m_2(context)).a.areNotificationsEnabled() ? 0 : -1;
      } else {
         return context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid());
      }
   }

   public static ColorStateList loadColorStateList(Context context, int resId) {
      Resources resources = context.getResources();
      Resources.Theme theme = context.getTheme();
      y1.i cacheKey = new y1.i(resources, theme);
      Object lock = y1.k_2.c;
      ColorStateList list = null;
      ColorStateList cached;
      lookup: {
         synchronized (lock) {
            SparseArray entries = (SparseArray) y1.k_2.b.get(cacheKey);
            if (entries != null && entries.size() > 0) {
               y1.h entry = (y1.h) entries.get(resId);
               if (entry != null) {
                  // A cached list is reused only if it was stored under an equal Configuration and
                  // the same theme hash, with 0 standing for no theme. Otherwise the stale entry
                  // is removed so that the reload below replaces it.
                  if (entry.b.equals(resources.getConfiguration())
                        && (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())) {
                     cached = entry.a;
                     break lookup;
                  }
                  entries.remove(resId);
               }
            }
            cached = null;
         }
      }

      if (cached != null) {
         return cached;
      }

      // A per-thread TypedValue is reused instead of allocating one per call; the true flag below
      // resolves references to the final value.
      ThreadLocal tempValue = y1.k_2.a;
      TypedValue value = (TypedValue) tempValue.get();
      if (value == null) {
         value = new TypedValue();
         tempValue.set(value);
      }

      resources.getValue(resId, value, true);
      // Types 28 to 31 are TypedValue's color-int range, TYPE_FIRST_COLOR_INT to
      // TYPE_LAST_COLOR_INT.
      int type = value.type;
      // Color int values are left to the framework; everything else is inflated from XML.
      if (type < 28 || type > 31) {
         XmlResourceParser xml = resources.getXml(resId);
         try {
            // A parse failure is logged and leaves list null, so the framework loader below takes
            // over.
            list = y1.c_2.a(resources, xml, theme);
         } catch (Exception e) {
            Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
         }
      }

      if (list != null) {
         Object cacheLock = y1.k_2.c;
         synchronized (cacheLock) {
            WeakHashMap caches = y1.k_2.b;
            SparseArray entries = (SparseArray) caches.get(cacheKey);
            if (entries == null) {
               entries = new SparseArray<>();
               caches.put(cacheKey, entries);
            }
            // The entry records the current configuration and theme, so the check above rejects it
            // after either one changes.
            entries.append(resId, new y1.h(list, cacheKey.a.getConfiguration(), theme));
         }
      } else {
         // Lists loaded by the framework, color ints included, are not put into this cache.
         list = resources.getColorStateList(resId, theme);
      }
      return list;
   }

   public static Executor getMainExecutor(Context context) {
      // API 28 and later delegate to a helper; older releases wrap a Handler on the context's main
      // looper.
      if (Build.VERSION.SDK_INT >= 28) {
         return a2.b_2.d(context);
      } else {
         Handler handler = new Handler(context.getMainLooper());
         return new d2.e_2(handler, 0);
      }
   }
}

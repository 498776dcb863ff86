/*
 * Gives a map wrapper lazily built, cached views. getMapView and getEntrySetView each build their
 * view on first call from the backingMap of this object cast to BackedMapView, then return the
 * stored instance. Equality compares the two map views, while hashCode and toString read the
 * backing map through the map view.
 */
package app.support;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMapView {
   public transient EntrySetView entrySetView;
   public transient MapView mapView;

   public AbstractMapView() {
   }

   /**
    * On a subclass that is not a BackedMapView, the first call fails with ClassCastException, and
    * so do equals, hashCode and toString, which all go through here.
    */
   public final Map getMapView() {
      MapView view = this.mapView;
      if (this.mapView == null) {
         BackedMapView backed = (BackedMapView)this;
         view = new MapView(backed, backed.backingMap);
         this.mapView = view;
      }

      return view;
   }

   public final Set getEntrySetView() {
      EntrySetView view = this.entrySetView;
      if (this.entrySetView == null) {
         BackedMapView backed = (BackedMapView)this;
         view = new EntrySetView(backed, backed.backingMap);
         this.entrySetView = view;
      }

      return view;
   }

   public final boolean equals(Object obj) {
      return obj == this
         || obj instanceof AbstractMapView && this.getMapView().equals(((AbstractMapView)obj).getMapView());
   }

   public final int hashCode() {
      return (((MapView) this.getMapView()).backingMap.hashCode());
   }

   public final String toString() {
      return (((MapView) this.getMapView()).backingMap.toString());
   }

   public AbstractMapView(int i) {
   }
}

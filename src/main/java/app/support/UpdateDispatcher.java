/*
 * Sends each update to every listener in list order, starting with one ContextUpdateListener built
 * from the context and config.
 */
package app.support;

import android.content.Context;

import java.util.ArrayList;

public final class UpdateDispatcher implements UpdateListener {
  public final ArrayList listeners = new ArrayList();

  public UpdateDispatcher(Context context, ListenerConfig config) {
    this.listeners.add(new ContextUpdateListener(context, config));
  }

  @Override
  public final void onUpdate(b0.c_2 update) {
    ArrayList listeners = this.listeners;
    // The size is read once, so listeners appended during dispatch are not reached until the next
    // update.
    int size = listeners.size();
    int i = 0;
    while (i < size) {
      Object listener = listeners.get(i);
      i++;
      ((UpdateListener) listener).onUpdate(update);
    }
  }
}

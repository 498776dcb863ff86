// Stand-in for the unidentified library listener that UpdateDispatcher builds from a context and a ListenerConfig: it keeps the last update it is handed.
package app.support;

import android.content.Context;

public final class ContextUpdateListener implements UpdateListener {
    public final Context context;
    public final ListenerConfig config;
    public b0.c_2 lastUpdate;

    public ContextUpdateListener(Context context, ListenerConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void onUpdate(b0.c_2 update) {
        this.lastUpdate = update;
    }
}

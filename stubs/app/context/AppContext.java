// Stand-in for the context holder that app.support.ResourceNames reads (a copy of navigation's NavDestination display-name code).
package app.context;

import android.content.Context;

public class AppContext {
    public Context context;
}

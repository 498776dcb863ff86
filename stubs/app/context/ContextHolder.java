// Stand-in for the unidentified library holder of a Context that ScreenController.getContext reads (R8-merged library half of ScreenController).
package app.context;

import android.content.Context;

public class ContextHolder {
    public Context context;
}

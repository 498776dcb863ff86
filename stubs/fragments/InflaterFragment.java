// Another name for v2.v_2 (androidx.fragment.app.Fragment) whose overrides keep the real names but lost the Bundle.
package fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import v2.v_2;

public class InflaterFragment extends v_2 {
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.v(inflater, container);
    }

    public void onViewCreated(View view) {
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    @Override
    public final void D(View view) {
        onViewCreated(view);
    }
}

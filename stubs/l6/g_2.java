// Stands for com.google.android.material.bottomsheet.BottomSheetDialogFragment under R8's names: the real callbacks hand on to u (onCreate), v (onCreateView), D (onViewCreated), w (onDestroyView) and Q (getTheme).
package l6;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class g_2 extends BottomSheetDialogFragment {
    public void u(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View v(LayoutInflater inflater, ViewGroup container) {
        // v gets no saved bundle, and super.onCreateView is always handed null where the framework
        // passes the fragment's saved state.
        return super.onCreateView(inflater, container, null);
    }

    public void D(View view) {
    }

    public void w() {
        super.onDestroyView();
    }

    public int Q() {
        return super.getTheme();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        u(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        D(view);
    }

    @Override
    public final void onDestroyView() {
        w();
    }

    @Override
    public final int getTheme() {
        return Q();
    }

    public final Context I() {
        return requireContext();
    }

    public final LifecycleOwner l() {
        return getViewLifecycleOwner();
    }

    public final void O() {
        dismiss();
    }
}

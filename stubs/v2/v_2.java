// Stands for androidx.fragment.app.Fragment under R8's names: the real callbacks hand on to v (onCreateView), D (onViewCreated) and w (onDestroyView), whose overrides lost the Bundle.
package v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

public class v_2 extends Fragment {
    public View v(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    public void D(View view) {
    }

    // R8 inlined super.onDestroyView() in the overrides; they call super.w() for it.
    public void w() {
        super.onDestroyView();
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
    public void onDestroyView() {
        w();
    }

    public final Context I() {
        return requireContext();
    }

    public final FragmentActivity H() {
        return requireActivity();
    }

    public final View J() {
        return requireView();
    }

    public final LifecycleOwner l() {
        return getViewLifecycleOwner();
    }

    public final void N(Intent intent) {
        startActivity(intent);
    }

    public final o_2 G(ActivityResultCallback callback, ActivityResultContract contract) {
        return new o_2(registerForActivityResult(contract, callback));
    }
}

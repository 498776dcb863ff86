/*
 * Holds the profile form's four text fields with their layouts, plus the submit button and a
 * progress bar, all found by id under a LinearLayout root when constructed.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.R;

/**
 * View binding of activity_complete_profile (CompleteProfileActivity).
 */
public final class CompleteProfileBinding {
    public final LinearLayout root;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText firstNameInput;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText lastNameInput;
    public final TextInputLayout storeNameLayout;
    public final TextInputEditText storeNameInput;
    public final TextInputLayout shopTypeLayout;
    public final TextInputEditText shopTypeInput;
    public final MaterialButton submitButton;
    public final ProgressBar progress;

    /**
     * No view is checked: a missing id leaves its field null, and a view of another type makes the
     * generic findViewById assignment throw ClassCastException. The button and progress fields
     * read btnCompleteProfile and profileProgress.
     */
    public CompleteProfileBinding(LinearLayout root) {
        this.root = root;
        firstNameLayout = root.findViewById(R.id.firstNameLayout);
        firstNameInput = root.findViewById(R.id.firstNameInput);
        lastNameLayout = root.findViewById(R.id.lastNameLayout);
        lastNameInput = root.findViewById(R.id.lastNameInput);
        storeNameLayout = root.findViewById(R.id.storeNameLayout);
        storeNameInput = root.findViewById(R.id.storeNameInput);
        shopTypeLayout = root.findViewById(R.id.shopTypeLayout);
        shopTypeInput = root.findViewById(R.id.shopTypeInput);
        submitButton = root.findViewById(R.id.btnCompleteProfile);
        progress = root.findViewById(R.id.profileProgress);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CompleteProfileBinding inflate(LayoutInflater inflater) {
        // Throws ClassCastException if the layout's root is not a LinearLayout; no parent is
        // given, so the root is returned unattached.
        return new CompleteProfileBinding((LinearLayout) inflater.inflate(R.layout.activity_complete_profile, null, false));
    }
}

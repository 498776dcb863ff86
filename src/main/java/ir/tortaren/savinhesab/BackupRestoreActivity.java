package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.handlers.CallbackDispatcher;
import app.tasks.ActionHandler;
import app.ui.BackupRestoreClickListener;
import app.ui.CheckedChangeListener;
import app.ui2.CashFundBinding;
import ir.tortaren.savinhesab.data.AppDatabase;

/**
 * Backs the database up to a zip (optional password) in Downloads, shares a backup and restores
 * the database from a picked zip.
 */
public final class BackupRestoreActivity extends AppCompatActivity {

    public CashFundBinding binding;
    public AppDatabase database;
    public v2.o_2 documentPicker;
    // the password that the next backup is encrypted with (null = no password)
    public String backupPassword;
    public String password;
    public String backupPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CashFundBinding.inflateBackupRestore(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        // Registered in onCreate, since registerForActivityResult must run before the activity
        // starts. Results go to CallbackDispatcher 12.
        documentPicker = new v2.o_2(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new CallbackDispatcher(12, this)));
        ((MaterialCheckBox) binding.passwordCheckBox).setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        ActionHandler backup = new ActionHandler(18, this);
        binding.root.findViewById(R.id.btnBackup).setOnClickListener(backup::invoke);
        binding.root.findViewById(R.id.btnShareBackup).setOnClickListener(new BackupRestoreClickListener(this, 0));
        binding.root.findViewById(R.id.btnRestore).setOnClickListener(new BackupRestoreClickListener(this, 1));
    }

    /**
     * The backup password: null when the box is clear, and null with a message when the box is
     * ticked but the password is empty.
     */
    public final String readPassword() {
        // backupPassword is reset on every read, so a password typed earlier is not reused once
        // the box is cleared.
        if (!((MaterialCheckBox) binding.passwordCheckBox).isChecked()) {
            backupPassword = null;
            return null;
        }
        // Trimmed first, so a password of only spaces counts as empty.
        String text = ((EditText) binding.root.findViewById(R.id.etBackupPassword)).getText().toString().trim();
        if (text.isEmpty()) {
            showMessage("رمز بکاپ را وارد کنید");
            // The same null as an unticked box; only the message marks this case.
            backupPassword = null;
            return null;
        }
        backupPassword = text;
        return text;
    }

    /** The share path reads the same password as the backup. */
    public final String resolveBackupPath() {
        // The same rules as readPassword, including the message when the password is empty.
        return readPassword();
    }

    public final void showMessage(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("باشه", null).show();
    }
}

/*
 * Runs one of three backup and restore steps as a coroutine body, chosen by kind. Kind 0 zips the
 * database file and any -wal and -shm files beside it into a new timestamped archive in the cache
 * directory, encrypted when the activity holds a backup password, and returns that File. Kind 1
 * shows a dialog whose confirm button gets a handler over the activity. Any other kind shows a
 * dialog and stores the backup time. invoke goes through create, so each run uses a new instance
 * with the same kind and activity.
 */
package app.ui;

import android.content.SharedPreferences;

import ir.tortaren.savinhesab.BackupRestoreActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ba.SuspendLambda;
import fb.ZipFile;
import i5.TableQuery;
import kotlin.jvm.functions.Function2;
import ka.Intrinsics;
import androidx.room.RoomDatabase;
import net.lingala.zip4j.model.ZipParameters;
import unnamed.ConfirmDialogBuilder;
import v2.ErrorFormatter;
import kotlinx.coroutines.CoroutineScope;
import v9.Unit;
import y5.bf;
import kotlin.coroutines.Continuation;

public final class BackupRestoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Field to distinguish between different behaviors
    public final int kind;

    // Activity the backup and restore steps work on
    public final BackupRestoreActivity activity;

    public BackupRestoreCoroutine(BackupRestoreActivity activity, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Only kind 0 passes on what invokeSuspend returns, which is the zip File; the other kinds run
     * their step and return Unit.a.
     */
    @Override
    public final Object invoke(Object var1, Object var2) {
        CoroutineScope coroutineScope = (CoroutineScope) var1;
        Continuation continuation = (Continuation) var2;
        switch (kind) {
            case 0:
                return ((BackupRestoreCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            case 1:
                ((BackupRestoreCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
                return Unit.a;
            default:
                ((BackupRestoreCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
                return Unit.a;
        }
    }

    /**
     * The three cases differ only in the kind literal, so a kind outside 0 and 1 becomes 2, which
     * still takes the default branch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: return new BackupRestoreCoroutine(activity, continuation, 0);
            case 1: return new BackupRestoreCoroutine(activity, continuation, 1);
            default: return new BackupRestoreCoroutine(activity, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0: {
                // Builds the backup zip of the database files in the cache directory
                bf.b(obj);
                RoomDatabase database = this.activity.database;
                // Without a database the backup stops here, before any file is touched, since
                // throw null raises a NullPointerException if Intrinsics.k returns.
                if (database == null) {
                    Intrinsics.k("database");
                    throw null;
                }
                TableQuery tableQuery = new TableQuery(17);
                // The query runs and its cursor moves to the first row before any file is read, so
                // whatever it does to the database happens ahead of zipping.
                database.query(tableQuery).moveToFirst();
                Locale locale = Locale.getDefault();
                // The stamp has 15 characters: eight date digits, an underscore and six 24-hour
                // time digits, so two backups in the same second get the same name.
                String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", locale).format(new Date());
                File cacheDir = this.activity.getCacheDir();
                String zipFileName = ErrorFormatter.e("SavinBackup_", timestamp, ".zip");
                File zipFile = new File(cacheDir, zipFileName);
                // A file left by a backup in the same second is removed, so this archive does not
                // start from an older file of the same name.
                if (zipFile.exists()) {
                    zipFile.delete();
                }
                ZipFile zip4jZipFile;
                String password = this.activity.backupPassword;
                if (password != null) {
                    char[] passwordCharsArray = password.toCharArray();
                    Intrinsics.d("toCharArray(...)", passwordCharsArray);
                    zip4jZipFile = new ZipFile(zipFile, passwordCharsArray);
                } else {
                    zip4jZipFile = new ZipFile(zipFile, (char[]) null);
                }
                ZipParameters zipParameters = new ZipParameters();
                // With a password each entry is encrypted with AES and a 256-bit key; without one
                // the parameters keep their defaults and entries are not encrypted.
                if (this.activity.backupPassword != null) {
                    zipParameters.setEncryptFiles(true);
                    zipParameters.setEncryptionMethod(net.lingala.zip4j.model.enums.EncryptionMethod.AES);
                    zipParameters.setAesKeyStrength(net.lingala.zip4j.model.enums.AesKeyStrength.KEY_STRENGTH_256);
                }
                RoomDatabase database2 = this.activity.database;
                if (database2 == null) {
                    Intrinsics.k("database");
                    throw null;
                }
                String str = this.activity.getDatabasePath(database2.getOpenHelper().getDatabaseName()).getAbsolutePath();
                File databaseFile = new File(str);
                zip4jZipFile.d(databaseFile, zipParameters);
                // SQLite keeps write-ahead-log and shared-memory files beside the database under
                // these suffixes; each is added only if it exists, so without them the archive
                // holds just the main file.
                String[] walShmSuffixes = {"-wal", "-shm"};
                for (int i = 0; i < 2; i++) {
                    String actualPath = ErrorFormatter.concat(databaseFile.getAbsolutePath(), walShmSuffixes[i]);
                    File stateFile = new File(actualPath);
                    if (stateFile.exists()) {
                        zip4jZipFile.d(stateFile, zipParameters);
                    }
                }
                return zipFile;
            }
            case 1: {
                // Restore finished: tell the user the app will close
                bf.b(obj);
                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(this.activity);
                dialog.title = "\u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0645\u0648\u0641\u0642";
                dialog.message = "\u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f. \u0628\u0631\u0646\u0627\u0645\u0647 \u062c\u0647\u062a \u0644\u0648\u062f \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062c\u062f\u06cc\u062f \u0628\u0633\u062a\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f. \u0644\u0637\u0641\u0627\u064b \u0645\u062c\u062f\u062f\u0627\u064b \u0648\u0627\u0631\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u0634\u0648\u06cc\u062f.";
                // The confirm button is wired to a HandlerHolder of kind 0 over this activity.
                HandlerHolder listener = new HandlerHolder(0, this.activity);
                dialog.positiveText = "\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647";
                dialog.positiveListener = listener;
                dialog.show();
                return Unit.a;
            }
            default: {
                // Backup saved: inform the user and remember when it happened
                bf.b(obj);
                this.activity.getClass();
                String title = "\u0628\u06a9\u0627\u067e \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f";
                String message = "\u0641\u0627\u06cc\u0644 \u0628\u06a9\u0627\u067e \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062f\u0631 \u0645\u0633\u06cc\u0631:\nDownload/AcmeLedgerBackup \n \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f.";
                String actionText = "\u0628\u0627\u0634\u0647";
                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(this.activity);
                dialog.title = title;
                dialog.message = message;
                dialog.positiveText = actionText;
                // Unlike the restore dialog, the confirm button here gets no listener.
                dialog.positiveListener = null;
                dialog.show();
                // Mode 0 is MODE_PRIVATE, and the time is milliseconds since the epoch; apply
                // writes in the background after the dialog is already showing.
                SharedPreferences sp = this.activity.getSharedPreferences("app_settings", 0);
                SharedPreferences.Editor editor = sp.edit();
                long lastBackupTimestamp = System.currentTimeMillis();
                editor.putLong("last_backup_timestamp", lastBackupTimestamp);
                editor.apply();
                return Unit.a;
            }
        }
    }
}

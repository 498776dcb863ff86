/*
 * Reports a backup-related failure on BackupRestoreActivity from a coroutine body, with one class
 * covering three messages picked by type. b() builds a fresh copy through create() with the given
 * continuation and runs invokeSuspend on it with Unit. create() keeps the activity and exception
 * and carries the type over, turning any value other than 0 or 1 into 2. invokeSuspend puts a
 * Persian label in front of the exception's message and passes the text to showMessage: type 0
 * says a file could not be processed, 1 says restore failed, and any other type says saving the
 * backup failed.
 */
package app.ui;

import ir.tortaren.savinhesab.BackupRestoreActivity;

public final class BackupErrorCoroutine extends ba.i implements ja.p_2<Object, Object, Object> {
    public final int type;
    public final BackupRestoreActivity activity;
    public final Exception exception;

    /**
     * type selects the message. Values other than 0 and 1 behave like 2.
     */
    public BackupErrorCoroutine(BackupRestoreActivity backupRestoreActivity, Exception exc, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.type = i;
        this.activity = backupRestoreActivity;
        this.exception = exc;
    }

    @Override // ja.p_2
    public final Object b(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return ((BackupErrorCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(v9.m_2.a);
            case 1:
                return ((BackupErrorCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(v9.m_2.a);
            default:
                return ((BackupErrorCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(v9.m_2.a);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.type) {
            case 0:
                BackupErrorCoroutine backupErrorCoroutine = new BackupErrorCoroutine(this.activity, this.exception, continuation, 0);
                return backupErrorCoroutine;
            case 1:
                BackupErrorCoroutine backupErrorCoroutine2 = new BackupErrorCoroutine(this.activity, this.exception, continuation, 1);
                return backupErrorCoroutine2;
            default:
                BackupErrorCoroutine backupErrorCoroutine3 = new BackupErrorCoroutine(this.activity, this.exception, continuation, 2);
                return backupErrorCoroutine3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.type;
        kotlin.Unit unit = v9.m_2.a;
        Throwable th = this.exception;
        BackupRestoreActivity backupRestoreActivity = this.activity;
        switch (i) {
            case 0:
                y5.bf.b(obj);
                String processingError = v2.ErrorFormatter.concat("خطا در پردازش فایل: ", th.getMessage());
                backupRestoreActivity.showMessage(processingError);
                return unit;
            case 1:
                y5.bf.b(obj);
                String restoreError = v2.ErrorFormatter.concat("خطا در بازیابی: ", th.getMessage());
                backupRestoreActivity.showMessage(restoreError);
                return unit;
            default:
                y5.bf.b(obj);
                String saveError = v2.ErrorFormatter.concat("خطا در ذخیره بکاپ: ", th.getMessage());
                backupRestoreActivity.showMessage(saveError);
                return unit;
        }
    }
}

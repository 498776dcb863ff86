// Stands for androidx.sqlite.SQLiteStatement: W/h/f/e bind text/long/double/null, p0 = step, t = getText, b0 = getBoolean(0).
package t3;

import androidx.sqlite.SQLiteStatement;

public class c_2 implements SQLiteStatement {
    public final SQLiteStatement raw;

    protected c_2(SQLiteStatement raw) {
        this.raw = raw;
    }

    public final void W(int index, String value) {
        raw.bindText(index, value);
    }

    public final void h(int index, long value) {
        raw.bindLong(index, value);
    }

    public final void f(int index, double value) {
        raw.bindDouble(index, value);
    }

    public final void e(int index) {
        raw.bindNull(index);
    }

    public final boolean p0() {
        return raw.step();
    }

    public final String t(int index) {
        return raw.getText(index);
    }

    public final boolean b0() {
        return raw.getBoolean(0);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        raw.bindBlob(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        raw.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        raw.bindLong(index, value);
    }

    @Override
    public void bindText(int index, String value) {
        raw.bindText(index, value);
    }

    @Override
    public void bindNull(int index) {
        raw.bindNull(index);
    }

    @Override
    public byte[] getBlob(int index) {
        return raw.getBlob(index);
    }

    @Override
    public double getDouble(int index) {
        return raw.getDouble(index);
    }

    @Override
    public long getLong(int index) {
        return raw.getLong(index);
    }

    @Override
    public String getText(int index) {
        return raw.getText(index);
    }

    @Override
    public boolean isNull(int index) {
        return raw.isNull(index);
    }

    @Override
    public int getColumnCount() {
        return raw.getColumnCount();
    }

    @Override
    public String getColumnName(int index) {
        return raw.getColumnName(index);
    }

    @Override
    public int getColumnType(int index) {
        return raw.getColumnType(index);
    }

    @Override
    public boolean step() {
        return raw.step();
    }

    @Override
    public void reset() {
        raw.reset();
    }

    @Override
    public void clearBindings() {
        raw.clearBindings();
    }

    @Override
    public void close() {
        raw.close();
    }
}

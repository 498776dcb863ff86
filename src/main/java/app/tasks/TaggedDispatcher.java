/*
 * Keeps a type code and two untyped slots whose contents depend on the constructor used, and
 * several unrelated behaviours read those slots. The password constructor keys a byte-stream
 * cipher engine, builds a 12-byte header, and e then XORs data in place with the engine's key
 * bytes. A name-based layout opens and locks a file whose channel is kept in the second slot. An
 * int-array layout keeps -1-filled slots that can be grown, shifted or cleared. Date-picker
 * callbacks write the picked time back to a model object and a text input.
 */
package app.tasks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Trace;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import app.ui2.CashFundBinding;
import y5.oe;

public final class TaggedDispatcher implements gb.d_2, ir.hamsaa.persiandatepicker.a_2 {
    /**
     * Chooses which layout the two slots hold and which branch j takes; calling a method meant for
     * another layout can fail with ClassCastException.
     */
    public final int type;
    public Object primary;
    public Object secondary;

    public TaggedDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * The first slot stays null here.
     */
    public TaggedDispatcher(int type, Object value) {
        this.type = type;
        this.secondary = value;
    }

    @Override
    public int e(byte[] data, int start, int length) throws jb.a_2 {
        // Only a negative length is checked; a start plus length past the array end fails inside
        // the loop with ArrayIndexOutOfBoundsException.
        if (length < 0) {
            throw new jb.a_2("invalid length specified to decrpyt data");
        }
        int end = start + length;
        for (int index = start; index < end; index++) {
            byte plain = data[index];
            // The key byte is read before the engine is fed the input byte (the value before XOR),
            // so each key byte depends on the bytes already processed and the order of these two
            // calls matters.
            int keyByte = ((ib.b_2) this.primary).a();
            ((ib.b_2) this.primary).c(plain);
            data[index] = (byte) (plain ^ keyByte);
        }
        // The data is changed in place and the given length is returned unchanged.
        return length;
    }

    public TaggedDispatcher(char[] password, long checkValue, boolean useUtf8) throws jb.a_2 {
        this.type = 10;
        ib.b_2 engine = new ib.b_2();
        this.primary = engine;
        boolean hasPassword = true;
        if (password == null || password.length <= 0) {
            hasPassword = false;
        }
        // A null or zero-length password skips this block and ends in the exception below.
        if (hasPassword) {
            engine.b(password, useUtf8);
            this.secondary = new byte[12];
            Random random = new SecureRandom();
            for (int index = 0; index < 12; index++) {
                byte randomByte = (byte) random.nextInt(256);
                // As in e, each random byte is XORed with the next key byte and also fed to the
                // engine.
                int keyByte = ((ib.b_2) this.primary).a();
                ((ib.b_2) this.primary).c(randomByte);
                ((byte[]) this.secondary)[index] = (byte) (keyByte ^ randomByte);
            }
            // Keying again resets the engine, so the pass over the header below starts from the
            // password state and not from where the loop left off.
            engine.b(password, useUtf8);
            byte[] header = (byte[]) this.secondary;
            // the last two header bytes carry the check value
            header[11] = (byte) (checkValue >>> 24);
            // For checkValue 0x12345678, header[11] becomes 0x12 and header[10] becomes 0x34.
            header[10] = (byte) (checkValue >>> 16);
            // The whole header, check bytes included, goes through e in place; the engine state it
            // leaves behind carries on into later e calls.
            e(header, 0, header.length);
            return;
        }
        throw new jb.a_2("input password is null or empty, cannot initialize standard encrypter");
    }

    public TaggedDispatcher(String name, int kind) {
        this.type = kind;
        switch (kind) {
            case 28:
                // The lock path gets a .lck suffix; the channel slot stays null until lockFile
                // opens one.
                this.primary = name.concat(".lck");
                return;
            default:
                this.secondary = null;
                this.primary = name;
                return;
        }
    }

    public TaggedDispatcher(String tag, String prefix) {
        this.type = 25;
        // A 24-character tag throws; 23 characters is the most allowed.
        if (tag.length() > 23) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", Arrays.copyOf(new Object[]{tag, 23}, 2)));
        }
        this.primary = tag;
        // An empty prefix is stored as null, so appendText then returns the text unchanged.
        this.secondary = (prefix == null || prefix.length() <= 0) ? null : prefix;
    }

    public final void lockFile() throws IOException {
        String path = (String) this.primary;
        // With a channel already held this does nothing, so repeated calls do not lock twice.
        if (((FileChannel) this.secondary) == null) {
            try {
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(file).getChannel();
                this.secondary = channel;
                if (channel != null) {
                    // lock() blocks until an exclusive lock on the whole file is held; the lock
                    // lasts while the channel in the second slot stays open.
                    channel.lock();
                }
            } catch (Throwable th) {
                // On any failure a half-opened channel is closed and the slot cleared, so a later
                // call starts over.
                FileChannel fileChannel = (FileChannel) this.secondary;
                if (fileChannel != null) {
                    fileChannel.close();
                }
                this.secondary = null;
                throw new IllegalStateException(v2.ErrorFormatter.e("Unable to lock file: '", path, "'."), th);
            }
        }
    }

    public TaggedDispatcher(androidx.viewpager2.adapter.FragmentStateAdapter adapter, v2.v_2 fragment, FrameLayout container) {
        this.type = 8;
        this.primary = fragment;
        this.secondary = container;
    }

    public TaggedDispatcher(int type) {
        this.type = type;
        switch (type) {
            case 17:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            // Both slots are left null.
            case 18:
                return;
            case 22:
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                return;
            default:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
        }
    }

    /**
     * The second value comes first in the argument list.
     */
    public TaggedDispatcher(Object second, Object first, int type, boolean flag) {
        this.type = type;
        this.secondary = second;
        this.primary = first;
    }

    @Override
    public void j(i9.PersianDate date) {
        switch (this.type) {
            case 14:
                ((ka.m_2) this.primary).V = date.getTimeInMillis();
                ((TextInputEditText) ((CashFundBinding) this.secondary).dateInput).setText(date.V + "/" + (date.W + 1) + "/" + date.X);
                return;
            default:
                ka.m_2 selectedTime = (ka.m_2) this.primary;
                long millis = selectedTime.V = date.getTimeInMillis();
                TextView dateInput = (TextInputEditText) ((InstallmentDialogBinding) this.secondary).dateInput;
                // The stored millis are turned back into a date and written zero-padded with the
                // fa locale, so 1402, 0, 5 gives 1402/01/05.
                i9.PersianDate persianDate = TextFieldUtils.toPersianDate(millis);
                dateInput.setText(String.format(new Locale("fa"), "%04d/%02d/%02d", Arrays.copyOf(new Object[]{persianDate.V, persianDate.W + 1, persianDate.X}, 3)));
                return;
        }
    }

    /**
     * Counts complete blocks: count 5 with blockSize 2 fills a block at the second and fourth item
     * and leaves used at 1, giving 2.
     */
    public static int countBlocks(int count, int blockSize) {
        int used = 0;
        int blocks = 0;
        for (int index = 0; index < count; index++) {
            used++;
            if (used == blockSize) {
                blocks++;
                used = 0;
            } else if (used > blockSize) {
                blocks++;
                used = 1;
            }
        }
        // For blockSize of 1 or more, used always ends below blockSize, so this only adds one when
        // blockSize is zero or negative.
        return used + 1 > blockSize ? blocks + 1 : blocks;
    }

    public String appendText(String text) {
        String prefix = (String) this.secondary;
        return prefix == null ? text : prefix.concat(text);
    }

    /**
     * Clears only the first SparseIntArray of the type-17 layout.
     */
    public void clearValues() {
        ((SparseIntArray) this.primary).clear();
    }

    public void ensureCapacity(int position) {
        int[] data = (int[]) this.primary;
        if (data == null) {
            // A missing array is created with at least 11 slots, all -1; position 3 gives 11,
            // position 20 gives 21.
            int[] created = new int[Math.max(position, 10) + 1];
            this.primary = created;
            Arrays.fill(created, -1);
            return;
        }
        int length = data.length;
        if (position >= length) {
            // Doubling until position fits: length 11 and position 30 grow to 22, then 44; the new
            // tail is set to -1.
            while (length <= position) {
                length *= 2;
            }
            int[] grown = new int[length];
            this.primary = grown;
            System.arraycopy(data, 0, grown, 0, data.length);
            int[] current = (int[]) this.primary;
            Arrays.fill(current, data.length, current.length, -1);
        }
    }

    public void removeSpace(int start, int count) {
        int[] data = (int[]) this.primary;
        if (data == null || start >= data.length) {
            return;
        }
        int end = start + count;
        // Growing makes end a valid index, so the copy length, array length minus end, is never
        // negative.
        ensureCapacity(end);
        int[] current = (int[]) this.primary;
        // Shifts the tail left by count: start 1 and count 2 turn [a,b,c,d,...] into [a,d,...].
        System.arraycopy(current, end, current, start, (current.length - start) - count);
        int[] shifted = (int[]) this.primary;
        // The count slots left free at the end are reset to -1.
        Arrays.fill(shifted, shifted.length - count, shifted.length, -1);
    }

    public void reset() {
        int[] data = (int[]) this.primary;
        if (data != null) {
            Arrays.fill(data, -1);
        }
        // Clears the second slot as well as marking every array slot empty.
        this.secondary = null;
    }

    public void insertSpace(int start, int count) {
        int[] data = (int[]) this.primary;
        if (data == null || start >= data.length) {
            return;
        }
        int end = start + count;
        ensureCapacity(end);
        int[] current = (int[]) this.primary;
        // Shifts right by count, so the last count entries fall off the end; the opened gap is
        // filled with -1.
        System.arraycopy(current, start, current, end, (current.length - start) - count);
        Arrays.fill((int[]) this.primary, start, end, -1);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so any Throwable passes through, and the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}

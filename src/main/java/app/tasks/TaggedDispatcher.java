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
    public final int type;
    public Object primary;
    public Object secondary;

    public TaggedDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.primary = first;
        this.secondary = second;
    }

    public TaggedDispatcher(int type, Object value) {
        this.type = type;
        this.secondary = value;
    }

    @Override
    public int e(byte[] data, int start, int length) throws jb.a_2 {
        // A negative length is rejected, but a start or end outside the array is not checked here
        // and surfaces as an ArrayIndexOutOfBoundsException partway through, leaving earlier bytes
        // already transformed.
        if (length < 0) {
            throw new jb.a_2("invalid length specified to decrpyt data");
        }
        int end = start + length;
        // Each byte is XORed with the key byte taken before the engine is updated with the
        // plaintext byte, so the key stream depends on the data already processed; bytes must be
        // handled strictly in order, and calling this twice on the same range does not undo it.
        for (int index = start; index < end; index++) {
            byte plain = data[index];
            int keyByte = ((ib.b_2) this.primary).a();
            ((ib.b_2) this.primary).c(plain);
            data[index] = (byte) (plain ^ keyByte);
        }
        return length;
    }

    /**
     * Builds a 12-byte header in secondary and leaves the engine in primary positioned just after
     * that header, ready for the data that follows.
     */
    public TaggedDispatcher(char[] password, long checkValue, boolean useUtf8) throws jb.a_2 {
        this.type = 10;
        ib.b_2 engine = new ib.b_2();
        this.primary = engine;
        boolean hasPassword = true;
        if (password == null || password.length <= 0) {
            hasPassword = false;
        }
        // A null or zero-length password skips all setup and ends in the exception below.
        if (hasPassword) {
            engine.b(password, useUtf8);
            this.secondary = new byte[12];
            Random random = new SecureRandom();
            // The random bytes are run through the engine first only to advance its key state; the
            // bytes stored here are overwritten by the pass at the end.
            for (int index = 0; index < 12; index++) {
                byte randomByte = (byte) random.nextInt(256);
                int keyByte = ((ib.b_2) this.primary).a();
                ((ib.b_2) this.primary).c(randomByte);
                ((byte[]) this.secondary)[index] = (byte) (keyByte ^ randomByte);
            }
            // Re-keying with the same password resets the engine, so the final pass over the
            // header starts from the initial key state.
            engine.b(password, useUtf8);
            byte[] header = (byte[]) this.secondary;
            // the last two header bytes carry the check value
            header[11] = (byte) (checkValue >>> 24);
            // Bytes 10 and 11 take bits 16 to 23 and 24 to 31 of the check value; for 0x12345678
            // that is 0x34 at index 10 and 0x12 at index 11.
            header[10] = (byte) (checkValue >>> 16);
            // The whole header, including the check bytes, is transformed in place, which also
            // leaves the engine state right after the 12th byte.
            e(header, 0, header.length);
            return;
        }
        throw new jb.a_2("input password is null or empty, cannot initialize standard encrypter");
    }

    public void setPostCallback(k3.s1_2 holder, c3.a0_2 info) {
        k3.b2_2 record = (k3.b2_2) ((j1.j_2) this.primary).get(holder);
        if (record == null) {
            record = k3.b2_2.a();
            ((j1.j_2) this.primary).put(holder, record);
        }
        record.c = info;
        // Bit 8 marks the post info as present, matching the flag consumeCallback expects.
        record.a |= 8;
    }

    public void clearPreDispatch(k3.s1_2 holder) {
        k3.b2_2 record = (k3.b2_2) ((j1.j_2) this.primary).get(holder);
        if (record == null) {
            return;
        }
        // Clears only bit 1 and keeps the record even if no bits remain.
        record.a &= -2;
    }

    /**
     * Clears the given flag and returns the matching info: 4 yields the pre info and 8 the post
     * info. Returns null if the holder is unknown or the flag is not set.
     */
    public c3.a0_2 consumeCallback(k3.s1_2 holder, int flag) {
        c3.a0_2 info;
        int index = ((j1.j_2) this.primary).d(holder);
        if (index < 0) {
            return null;
        }
        k3.b2_2 record = (k3.b2_2) ((j1.j_2) this.primary).i(index);
        if (record == null || (record.a & flag) == 0) {
            return null;
        }
        int remaining = (~flag) & record.a;
        record.a = remaining;
        if (flag == 4) {
            info = record.b;
        } else if (flag == 8) {
            info = record.c;
        } else {
            // Any flag other than 4 or 8 throws, but only after its bits were already cleared from
            // the record.
            throw new IllegalArgumentException("Must provide flag PRE or POST");
        }
        // recycle the record once neither the pre nor the post flag is left
        if ((remaining & 12) == 0) {
            ((j1.j_2) this.primary).g(index);
            record.a = 0;
            record.b = null;
            record.c = null;
            k3.b2_2.d.c(record);
        }
        return info;
    }

    /**
     * The id map is searched from the end and only the first match is marked deleted; the record
     * is then removed and returned to the pool.
     */
    public void removeCallbacks2(k3.s1_2 holder) {
        j1.g_2 holdersById = (j1.g_2) this.secondary;
        int index = holdersById.g() - 1;
        while (true) {
            if (index < 0) {
                break;
            } else if (holder == holdersById.h(index)) {
                Object[] values = holdersById.X;
                Object current = values[index];
                Object deleted = j1.h.a;
                if (current != deleted) {
                    values[index] = deleted;
                    holdersById.V = true;
                }
                break;
            } else {
                index--;
            }
        }
        k3.b2_2 record = (k3.b2_2) ((j1.j_2) this.primary).remove(holder);
        if (record != null) {
            record.a = 0;
            record.b = null;
            record.c = null;
            k3.b2_2.d.c(record);
        }
    }

    /**
     * Kind 28 keeps a lock path made by adding ".lck" to the name, for use by lockFile; any other
     * kind stores the name as is.
     */
    public TaggedDispatcher(String name, int kind) {
        this.type = kind;
        switch (kind) {
            case 28:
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
        // A tag longer than 23 characters is rejected, for example a 24-character tag throws; an
        // empty or null prefix is stored as null so appendText returns the text unchanged.
        if (tag.length() > 23) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", Arrays.copyOf(new Object[]{tag, 23}, 2)));
        }
        this.primary = tag;
        this.secondary = (prefix == null || prefix.length() <= 0) ? null : prefix;
    }

    /**
     * Does nothing if a channel is already held. The channel must be set before locking so that a
     * failure in lock() still finds and closes it in the catch block.
     */
    public final void lockFile() throws IOException {
        String path = (String) this.primary;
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
                    channel.lock();
                }
            } catch (Throwable th) {
                // On any failure the channel is closed and cleared, so a later call starts over
                // instead of reusing a half-opened state.
                FileChannel fileChannel = (FileChannel) this.secondary;
                if (fileChannel != null) {
                    fileChannel.close();
                }
                this.secondary = null;
                throw new IllegalStateException(v2.ErrorFormatter.e("Unable to lock file: '", path, "'."), th);
            }
        }
    }

    public TaggedDispatcher(WindowInsetsAnimation.Bounds bounds) {
        this.type = 11;
        this.primary = z1.b_2.d(bounds.getLowerBound());
        this.secondary = z1.b_2.d(bounds.getUpperBound());
    }

    public TaggedDispatcher(j9.g1_2 adapter, v2.v_2 fragment, FrameLayout container) {
        this.type = 8;
        this.primary = fragment;
        this.secondary = container;
    }

    public void setPaddedBounds(int left, int top, int right, int bottom) {
        ((CardView) this.secondary).b0.set(left, top, right, bottom);
        CardView cardView = (CardView) this.secondary;
        Rect rect = cardView.a0;
        CardView.a(cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }

    public TaggedDispatcher(int type) {
        this.type = type;
        switch (type) {
            case 17:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 18:
                return;
            case 20:
                this.primary = new j1.j_2(0);
                this.secondary = new j1.g_2();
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

    public TaggedDispatcher(k3.z0_2 callback) {
        this.type = 19;
        k3.a2_2 flags = new k3.a2_2();
        flags.a = 0;
        this.secondary = flags;
        this.primary = callback;
    }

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
                i9.PersianDate persianDate = TextFieldUtils.toPersianDate(millis);
                // The date is shown with Persian-locale digits, as year/month/day with the month
                // made one-based.
                dateInput.setText(String.format(new Locale("fa"), "%04d/%02d/%02d", Arrays.copyOf(new Object[]{persianDate.V, persianDate.W + 1, persianDate.X}, 3)));
                return;
        }
    }

    public void onActionModeDestroyed(j.a_2 mode) {
        a0.s0_2 wrapper = (a0.s0_2) this.primary;
        ((ActionMode.Callback) wrapper.V).onDestroyActionMode(wrapper.l(mode));
        g.b0_2 delegate = (g.b0_2) this.secondary;
        if (delegate.r0 != null) {
            delegate.g0.getDecorView().removeCallbacks(delegate.s0);
        }
        if (delegate.q0 != null) {
            h2.x0_2 running = delegate.t0;
            if (running != null) {
                running.b();
            }
            h2.x0_2 animator = h2.r0_2.a(delegate.q0);
            animator.a(0.0F);
            delegate.t0 = animator;
            animator.d(new g.r_2(2, this));
        }
        delegate.p0 = null;
        View view = delegate.w0;
        WeakHashMap insetsMap = h2.r0_2.a;
        view.requestApplyInsets();
        delegate.I();
    }

    public boolean prepareActionMode(j.a_2 mode, Menu menu) {
        View view = ((g.b0_2) this.secondary).w0;
        WeakHashMap insetsMap = h2.r0_2.a;
        view.requestApplyInsets();
        a0.s0_2 wrapper = (a0.s0_2) this.primary;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.V;
        j.e_2 wrappedMode = wrapper.l(mode);
        j1.j_2 wrappedMenus = (j1.j_2) wrapper.Y;
        Menu wrappedMenu = (Menu) wrappedMenus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new k.a0_2((Context) wrapper.W, (k.l_2) menu);
            wrappedMenus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    /**
     * Counts how many blocks of blockSize are needed for count items; for example count 5 and
     * blockSize 2 gives 3, and count 0 gives 0 unless blockSize is 0 or less.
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
        // A partly filled last block is counted only when one more item would overflow it.
        return used + 1 > blockSize ? blocks + 1 : blocks;
    }

    public String appendText(String text) {
        String prefix = (String) this.secondary;
        return prefix == null ? text : prefix.concat(text);
    }

    public void clearValues() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * A first call makes an array of at least 11 entries, all -1; growth doubles the length until
     * position fits and fills the new tail with -1. A starting length of 0 would loop forever.
     */
    public void ensureCapacity(int position) {
        int[] data = (int[]) this.primary;
        if (data == null) {
            int[] created = new int[Math.max(position, 10) + 1];
            this.primary = created;
            Arrays.fill(created, -1);
            return;
        }
        int length = data.length;
        if (position >= length) {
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

    public View findMatchingView(int from, int to, int preferredFlags, int acceptableFlags) {
        k3.a2_2 flags = (k3.a2_2) this.secondary;
        k3.z0_2 callback = (k3.z0_2) this.primary;
        int parentStart = callback.d();
        int parentEnd = callback.c();
        // Scans from from toward to, excluding to, returning the first child matching the
        // preferred flags, otherwise the last matching the acceptable flags, or null.
        int step = to > from ? 1 : -1;
        View acceptable = null;
        while (from != to) {
            View child = callback.b.u(from);
            int childStart = callback.b(child);
            int childEnd = callback.a(child);
            flags.b = parentStart;
            flags.c = parentEnd;
            flags.d = childStart;
            flags.e = childEnd;
            if (preferredFlags != 0) {
                flags.a = preferredFlags;
                if (flags.a()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                flags.a = acceptableFlags;
                if (flags.a()) {
                    acceptable = child;
                }
            }
            from += step;
        }
        return acceptable;
    }

    public boolean isEligibleView(View view) {
        k3.a2_2 flags = (k3.a2_2) this.secondary;
        k3.z0_2 callback = (k3.z0_2) this.primary;
        int parentStart = callback.d();
        int parentEnd = callback.c();
        int childStart = callback.b(view);
        int childEnd = callback.a(view);
        flags.b = parentStart;
        flags.c = parentEnd;
        flags.d = childStart;
        flags.e = childEnd;
        flags.a = 24579;
        return flags.a();
    }

    /**
     * Does nothing if there is no array or start is past its end. Entries after the range shift
     * down, the freed tail becomes -1, and items in the range are dropped while later ones move
     * down by count.
     */
    public void removeSpace(int start, int count) {
        int[] data = (int[]) this.primary;
        if (data == null || start >= data.length) {
            return;
        }
        int end = start + count;
        ensureCapacity(end);
        int[] current = (int[]) this.primary;
        System.arraycopy(current, end, current, start, (current.length - start) - count);
        int[] shifted = (int[]) this.primary;
        Arrays.fill(shifted, shifted.length - count, shifted.length, -1);
        List items = (ArrayList) this.secondary;
        if (items != null) {
            for (int index = items.size() - 1; index >= 0; index--) {
                k3.y1_2 item = (k3.y1_2) ((ArrayList) this.secondary).get(index);
                int position = item.V;
                if (position >= start) {
                    if (position < end) {
                        ((ArrayList) this.secondary).remove(index);
                    } else {
                        item.V = position - count;
                    }
                }
            }
        }
    }

    public void reset() {
        int[] data = (int[]) this.primary;
        if (data != null) {
            Arrays.fill(data, -1);
        }
        this.secondary = null;
    }

    /**
     * Entries from start shift up by count, and the opened gap is filled with -1; entries pushed
     * past the end are lost. Items at or after start move up by count.
     */
    public void insertSpace(int start, int count) {
        int[] data = (int[]) this.primary;
        if (data == null || start >= data.length) {
            return;
        }
        int end = start + count;
        ensureCapacity(end);
        int[] current = (int[]) this.primary;
        System.arraycopy(current, start, current, end, (current.length - start) - count);
        Arrays.fill((int[]) this.primary, start, end, -1);
        List items = (ArrayList) this.secondary;
        if (items != null) {
            for (int index = items.size() - 1; index >= 0; index--) {
                k3.y1_2 item = (k3.y1_2) ((ArrayList) this.secondary).get(index);
                int position = item.V;
                if (position >= start) {
                    item.V = position + count;
                }
            }
        }
    }

    @Override
    public String toString() {
        int kind = this.type;
        if (kind != 11) {
            if (kind != 27) {
                return super.toString();
            }
            String text = "[ ";
            if (this.primary != null) {
                for (int index = 0; index < 9; index++) {
                    text = text + ((m1.e_2) this.primary).c0[index] + " ";
                }
            }
            return TextFieldUtils.builderOf(text, "] ").append((m1.e_2) this.primary).toString();
        }
        return "Bounds{lower=" + ((z1.b_2) this.primary) + " upper=" + ((z1.b_2) this.secondary) + "}";
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

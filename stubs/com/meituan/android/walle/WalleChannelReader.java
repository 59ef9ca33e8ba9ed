/*
 * Stand-in for com.meituan.android.walle.WalleChannelReader (Meituan Walle). Walle was published
 * on JCenter only, which no registry here serves.
 *
 * What it does: getChannel reads the channel that a packaging step wrote into the installed
 * APK's APK Signing Block (ID 0x71777777, value a JSON object with a "channel" field). When
 * there is no APK, no signing block or no channel entry, as under Robolectric, it returns the
 * given default.
 */
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final byte[] BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null || info.sourceDir == null || !new File(info.sourceDir).isFile()) {
                return defaultChannel;
            }
            String channel = readChannel(new File(info.sourceDir));
            return channel != null ? channel : defaultChannel;
        } catch (Exception e) {
            return defaultChannel;
        }
    }

    private static String readChannel(File apk) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long cdOffset = centralDirectoryOffset(file);
            if (cdOffset < 32) {
                return null;
            }
            // The block ends with its size (uint64) and the 16-byte magic, right before the
            // central directory.
            ByteBuffer footer = read(file, cdOffset - 24, 24);
            long size = footer.getLong(0);
            byte[] magic = new byte[16];
            footer.position(8);
            footer.get(magic);
            if (!java.util.Arrays.equals(magic, BLOCK_MAGIC) || size < 24 || size > cdOffset - 8) {
                return null;
            }
            // Pairs: uint64 length, uint32 id, then length - 4 bytes of value.
            ByteBuffer pairs = read(file, cdOffset - size, (int) (size - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                byte[] value = new byte[(int) length - 4];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    JSONObject json = new JSONObject(new String(value, StandardCharsets.UTF_8));
                    String channel = json.optString("channel", "");
                    return channel.isEmpty() ? null : channel;
                }
            }
            return null;
        }
    }

    /** Finds the End of Central Directory record (it may be followed by a comment). */
    private static long centralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_MIN_SIZE) {
            return -1;
        }
        int tail = (int) Math.min(length, EOCD_MIN_SIZE + 0xFFFF);
        ByteBuffer buf = read(file, length - tail, tail);
        for (int i = tail - EOCD_MIN_SIZE; i >= 0; i--) {
            if (buf.getInt(i) == EOCD_SIGNATURE
                    && (buf.getShort(i + 20) & 0xFFFF) == tail - EOCD_MIN_SIZE - i) {
                return buf.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}

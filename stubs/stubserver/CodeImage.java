package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the local stand-in for the app's backend: the image of an image code, a small grey PNG
 * with the digits drawn as black blocks (a 3x5 cell font, each cell 4 px). Encoded here, with no
 * AWT, so it works on headless JDKs.
 */
public class CodeImage {

    private static final int SCALE = 4;
    /** Rows of each digit 0-9, three cells a row, top to bottom. */
    private static final String[] FONT = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111",
    };

    public static byte[] png(String digits) throws IOException {
        int cols = digits.length() * 4 + 1;
        int width = cols * SCALE;
        int height = 7 * SCALE;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            int row = y / SCALE - 1;
            for (int x = 0; x < width; x++) {
                int col = x / SCALE - 1;
                boolean on = false;
                if (row >= 0 && row < 5 && col >= 0 && col % 4 < 3 && col / 4 < digits.length()) {
                    on = FONT[digits.charAt(col / 4) - '0'].charAt(row * 3 + col % 4) == '1';
                }
                raw.write(on ? 0x20 : 0xe0);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(idat)) {
            deflater.write(raw.toByteArray());
        }

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(header);
        out.writeInt(width);
        out.writeInt(height);
        out.write(new byte[]{8, 0, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}

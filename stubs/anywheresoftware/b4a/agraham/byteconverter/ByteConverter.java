/*
 * Replacement for the runtime's ByteConverter: written for this project from its callers.
 * Conversions are big-endian, so that the int 0xFF112233 gives the hex digits "FF112233".
 */
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;
import java.util.HexFormat;

public class ByteConverter {
    public String HexFromBytes(byte[] data) {
        return HexFormat.of().withUpperCase().formatHex(data);
    }

    public byte[] HexToBytes(String hex) {
        return HexFormat.of().parseHex(hex);
    }

    public byte[] IntsToBytes(int[] values) {
        ByteBuffer b = ByteBuffer.allocate(values.length * 4);
        b.asIntBuffer().put(values);
        return b.array();
    }

    public int[] IntsFromBytes(byte[] data) {
        int[] values = new int[data.length / 4];
        ByteBuffer.wrap(data).asIntBuffer().get(values);
        return values;
    }

    public byte[] ShortsToBytes(short[] values) {
        ByteBuffer b = ByteBuffer.allocate(values.length * 2);
        b.asShortBuffer().put(values);
        return b.array();
    }

    public short[] ShortsFromBytes(byte[] data) {
        short[] values = new short[data.length / 2];
        ByteBuffer.wrap(data).asShortBuffer().get(values);
        return values;
    }
}

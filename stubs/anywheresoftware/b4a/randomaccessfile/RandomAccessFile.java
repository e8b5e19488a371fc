/*
 * Replacement for the runtime's RandomAccessFile: written for this project from its callers. It
 * reads and writes a real file, or the caller's own byte array, at the given positions; each read
 * or write leaves CurrentPosition just past what it touched.
 */
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.keywords.Common;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class RandomAccessFile {
    public long CurrentPosition;
    private FileChannel channel;
    private byte[] memory;
    private ByteOrder order;

    public void Initialize2(String dir, String file, boolean readOnly, boolean littleEndian) throws IOException {
        Path path = Paths.get(Common.File.Combine(dir, file));
        channel = readOnly
                ? FileChannel.open(path, StandardOpenOption.READ)
                : FileChannel.open(path, StandardOpenOption.READ, StandardOpenOption.WRITE, StandardOpenOption.CREATE);
        order = littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
        CurrentPosition = 0;
    }

    /** Reads and writes go into the given array itself. */
    public void Initialize3(byte[] buffer, boolean littleEndian) {
        memory = buffer;
        order = littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
        CurrentPosition = 0;
    }

    private ByteBuffer read(int count, long position) throws IOException {
        byte[] data = new byte[count];
        if (memory != null) {
            System.arraycopy(memory, (int) position, data, 0, count);
        } else {
            ByteBuffer target = ByteBuffer.wrap(data);
            while (target.hasRemaining()) {
                if (channel.read(target, position + target.position()) < 0) throw new EOFException();
            }
        }
        CurrentPosition = position + count;
        return ByteBuffer.wrap(data).order(order);
    }

    private void write(byte[] data, int start, int count, long position) throws IOException {
        if (memory != null) {
            System.arraycopy(data, start, memory, (int) position, count);
        } else {
            ByteBuffer source = ByteBuffer.wrap(data, start, count);
            while (source.hasRemaining()) {
                channel.write(source, position + source.position() - start);
            }
        }
        CurrentPosition = position + count;
    }

    private ByteBuffer allocate(int count) {
        return ByteBuffer.allocate(count).order(order);
    }

    public int ReadInt(long position) throws IOException {
        return read(4, position).getInt();
    }

    public float ReadFloat(long position) throws IOException {
        return read(4, position).getFloat();
    }

    public byte ReadSignedByte(long position) throws IOException {
        return read(1, position).get();
    }

    public int ReadBytes(byte[] buffer, int start, int length, long position) throws IOException {
        read(length, position).get(buffer, start, length);
        return length;
    }

    public void WriteInt(int value, long position) throws IOException {
        write(allocate(4).putInt(value).array(), 0, 4, position);
    }

    public void WriteFloat(float value, long position) throws IOException {
        write(allocate(4).putFloat(value).array(), 0, 4, position);
    }

    public void WriteByte(byte value, long position) throws IOException {
        write(new byte[]{value}, 0, 1, position);
    }

    public void WriteBytes(byte[] buffer, int start, int length, long position) throws IOException {
        write(buffer, start, length, position);
    }

    public long Size() throws IOException {
        return memory != null ? memory.length : channel.size();
    }

    public void Close() throws IOException {
        if (channel != null) channel.close();
    }
}

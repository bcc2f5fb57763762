/*
 * ProtobufWriter.writeNested uses this for a dry run that measures a nested message's size,
 * resetting and reading the public counter.
 */
package encoding.protobuf;

import java.io.OutputStream;

/**
 * 只统计写入的字节数，不保存数据
 */
public final class CountingOutputStream extends OutputStream {
    public long bytesWritten = 0;

    @Override
    public void write(int i) {
        bytesWritten += 1L;
    }

    @Override
    public void write(byte[] bytes) {
        bytesWritten += (long) bytes.length;
    }

    @Override
    public void write(byte[] bytes, int off, int len) {
        // These bounds follow the OutputStream.write contract; off + len < 0 catches int overflow,
        // for example off 1 with len Integer.MAX_VALUE.
        if (off < 0 || off > bytes.length || len < 0 || off + len > bytes.length || off + len < 0) throw new IndexOutOfBoundsException();

        bytesWritten += (long) len;
    }
}

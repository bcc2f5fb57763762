/*
 * Writes objects in protobuf wire format to a stream that can be swapped. writeValue picks an
 * encoding by runtime type: strings and byte arrays length-delimited, doubles and floats
 * fixed-width little-endian, other numbers and booleans as varints, and collections as repeated
 * fields. A map becomes one nested message per entry. Other values go to registered encoders, then
 * enums, then fallbackEncoder. writeNested runs an encoder twice, first into a
 * CountingOutputStream to learn the length and then into the real stream. valueContext is one
 * shared ValueWriter that is reset before each value-encoder call.
 */
package encoding.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufWriter implements g3.e_2 {
    public static final Charset utf8;
    public static final g3.c_2 keyDescriptor;
    public static final g3.c_2 valueDescriptor;
    public static final i3.a_2 intEncoder;
    public final HashMap valueEncoders;
    public final HashMap objectEncoders;
    public final g3.d fallbackEncoder;
    public final ValueWriter valueContext;
    /**
     * writeNested replaces out during its measuring pass and restores it afterwards, so every
     * write goes to whichever stream is current.
     */
    public OutputStream out;

    static {
        utf8 = Charset.forName("UTF-8");
        // The descriptors named key and value carry Protobuf tags 1 and 2 in their attribute maps.
        HashMap attributes1 = k.F_2.f(Protobuf.class, new ProtobufConfig(1));
        keyDescriptor = new g3.c_2("key", k.F_2.g(attributes1));
        HashMap attributes2 = k.F_2.f(Protobuf.class, new ProtobufConfig(2));
        valueDescriptor = new g3.c_2("value", k.F_2.g(attributes2));
        intEncoder = new i3.a_2(1);
    }

    public ProtobufWriter(ByteArrayOutputStream out, HashMap valueEncoders, HashMap objectEncoders, g3.d fallbackEncoder) {
        this.valueContext = new ValueWriter(this);
        this.out = out;
        this.valueEncoders = valueEncoders;
        this.objectEncoders = objectEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the ProtobufConfig from the field's b map. A field without one throws g3.b_2, and any
     * other Protobuf implementation fails the cast.
     */
    public static int tagOf(g3.c_2 field) {
        Protobuf attr = (Protobuf) field.b.get(Protobuf.class);
        if (attr == null) {
            throw new g3.b_2("Field has no @Protobuf config");
        } else {
            return ((ProtobufConfig) attr).tag;
        }
    }

    @Override
    public g3.e_2 a(g3.c_2 field, boolean value) throws IOException {
        // A boolean becomes varint 1 or 0, and false is skipped because skipDefault is true.
        writeIntField(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public g3.e_2 b(g3.c_2 field, int value) throws IOException {
        writeIntField(field, value, true);
        return this;
    }

    @Override
    public g3.e_2 c(g3.c_2 field, long value) throws IOException {
        // Zero longs are omitted. Other values write the key tag << 3 (wire type 0) and then the
        // value; for example, tag 2 with value 300 gives the bytes 0x10, 0xAC, 0x02.
        if (value == 0) return this;

        Protobuf attr = (Protobuf) field.b.get(Protobuf.class);
        if (attr == null) {
            throw new g3.b_2("Field has no @Protobuf config");
        } else {
            int tag = ((ProtobufConfig) attr).tag;
            writeVarint32(tag << 3);
            writeVarint64(value);
            return this;
        }
    }

    /**
     * 写入 varint 字段；skipDefault 为 true 时跳过 0
     */
    public void writeIntField(g3.c_2 field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) return;

        Protobuf attr = (Protobuf) field.b.get(Protobuf.class);
        if (attr == null) {
            throw new g3.b_2("Field has no @Protobuf config");
        } else {
            int tag = ((ProtobufConfig) attr).tag;
            writeVarint32(tag << 3);
            // value goes through writeVarint32, so a negative int takes five bytes: -1 becomes
            // 0xFF 0xFF 0xFF 0xFF 0x0F.
            writeVarint32(value);
        }
    }

    /**
     * 将 value 写入 field
     * @param skipDefault 为 true 时跳过零值和空值
     */
    @SuppressWarnings({"unchecked","rawtypes"})
    public void writeValue(g3.c_2 field, Object value, boolean skipDefault) throws IOException {
        if (value != null) {
            if (value instanceof CharSequence) {
                CharSequence chars = (CharSequence) value;
                if (!skipDefault || chars.length() != 0) {
                    // The key carries wire type 2, followed by the UTF-8 byte length and then the
                    // bytes; the length counts bytes, not chars.
                    writeVarint32((tagOf(field) << 3) | 2);
                    byte[] bytes = chars.toString().getBytes(utf8);
                    writeVarint32(bytes.length);
                    out.write(bytes);
                }

            } else if (value instanceof Collection) {
                // Each element is written as its own occurrence of the same field with skipDefault
                // false, so zero or empty numbers, strings and booleans are kept. Enum elements
                // still skip zero. An empty collection writes nothing.
                Iterator iterator = ((Collection) value).iterator(); // 不再检查

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    writeValue(field, element, false);
                }

            } else if (value instanceof Map) {
                Iterator iterator = ((Map) value).entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // Each entry becomes one length-delimited nested message encoded by
                    // intEncoder, and skipDefault false keeps even an entry that measures zero
                    // bytes.
                    writeNested(intEncoder, field, entry, false);
                }
            } else if (value instanceof Double) {
                double number = (double)((Double) value).doubleValue();
                if (!skipDefault || number != 0.0D) {
                    // Wire type 1 with eight little-endian bytes. -0.0 compares equal to 0.0, so
                    // it is skipped as well when skipDefault is true.
                    writeVarint32(tagOf(field) << 3 | 1);
                    out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(number).array());
                }

            } else if (value instanceof Float) {
                float number = ((Float) value).floatValue();
                if (!skipDefault || number != 0.0F) {
                    writeVarint32(tagOf(field) << 3 | 5);
                    out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(number).array());
                }

            } else if (value instanceof Number) {
                // Any other Number, such as Integer, Short or Byte, is widened to long and written
                // as a wire-type-0 varint; longValue drops any fractional part.
                long number = ((Number) value).longValue();
                if (!skipDefault || number != 0L) {
                    Protobuf attr = (Protobuf) field.b.get(Protobuf.class);
                    if (attr == null) {
                        throw new g3.b_2("Field has no @Protobuf config");
                    } else {
                        writeVarint32(((ProtobufConfig) attr).tag << 3);
                        writeVarint64(number);
                    }
                }

            } else if (value instanceof Boolean) {
                boolean bool = (Boolean)((Boolean) value).booleanValue();
                writeIntField(field, bool ? 1 : 0, skipDefault);
            } else {
                byte[] bytes;
                if (value instanceof byte[]) {
                    bytes = (byte[]) value;
                    if (!skipDefault || bytes.length != 0) {
                        writeVarint32(tagOf(field) << 3 | 2);
                        writeVarint32(bytes.length);
                        out.write(bytes);
                    }

                } else {
                    // Lookups use the exact class, so a subclass of a registered type matches
                    // neither map.
                    g3.d encoder = (g3.d) this.valueEncoders.get(value.getClass());
                    if (encoder != null) {
                        writeNested(encoder, field, value, skipDefault);

                    } else {
                        g3.a_2 valueEncoder = (g3.f_2) this.objectEncoders.get(value.getClass());
                        if (valueEncoder != null) {
                            // The shared context is reset before each use so that the value
                            // encoder can write exactly one value to this field.
                            ValueWriter ctx = this.valueContext;
                            ctx.encoded = false;
                            ctx.field = field;
                            ctx.skipDefault = skipDefault;
                            valueEncoder.a(value, ctx);

                        } else {
                            int i;
                            if (value instanceof NumberedEnum) {
                                i = ((NumberedEnum) value).getNumber();
                                // An enum writes its number, or its ordinal when it is not a
                                // NumberedEnum, and zero is always skipped whatever skipDefault
                                // is.
                                writeIntField(field, i, true);

                            } else if (value instanceof Enum) {
                                i = ((Enum) value).ordinal();
                                writeIntField(field, i, true);

                            } else {
                                writeNested(this.fallbackEncoder, field, value, skipDefault);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public g3.e_2 f(g3.c_2 field, Object value) throws IOException {
        writeValue(field, value, true);
        return this;
    }

    /**
     * 先统计嵌套消息的长度，再写入 tag、长度和消息本身
     */
    public void writeNested(g3.d encoder, g3.c_2 field, Object subject, boolean skipDefault) throws IOException {
        Throwable throwable = null;
        Object nestedOut = new CountingOutputStream();
        ((CountingOutputStream) nestedOut).bytesWritten = 0L;

        long embeddedMessageBytes;
        try {
            // out is switched to the counter for the measuring pass and restored in finally, even
            // when the encoder throws.
            OutputStream parentOutputStream = this.out;
            this.out = (OutputStream) nestedOut;

            try {
                encoder.a(subject, this);
            } finally {
                this.out = parentOutputStream;
            }

            // Example: if the encoder writes 5 bytes, the field is emitted as the key, varint 5,
            // and then the same 5 bytes from a second encoder call, so the encoder must produce
            // identical output both times.
            embeddedMessageBytes = ((CountingOutputStream) nestedOut).bytesWritten;
        } catch (Throwable t) {
            // On failure the counter is closed, and any error from close is attached as suppressed
            // before the original is rethrown.
            throwable = t;
            try {
                ((CountingOutputStream) nestedOut).close();
            } catch (Throwable t2) {
                throwable.addSuppressed(t2);
            }
            throw t;
        }

        ((CountingOutputStream) nestedOut).close();
        if (!skipDefault || embeddedMessageBytes != 0L) {
            writeVarint32(tagOf(field) << 3 | 2);
            writeVarint64(embeddedMessageBytes);
            encoder.a(subject, this);

        }
    }

    public void writeVarint32(int value) throws IOException {
        // Emits seven bits per byte, least significant group first, with the high bit set on every
        // byte but the last; >>> makes a negative value end after five bytes.
        while ((value & ~ 0x0000007F) != 0) {
            this.out.write((value & 127 | 128));
            value >>>= 7;
        }
        this.out.write(value & 127);
    }

    public void writeVarint64(long v) throws IOException {
        // Same scheme for 64 bits, so a negative long takes ten bytes.
        while ((v & ~0x7FL) != 0L) {
            out.write(((int)v & 0xFF & 127) | 128);
            v >>>= 7;
        }
        out.write((int)v & 127);
    }

}

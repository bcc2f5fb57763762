/*
 * Runtime instance of the Protobuf annotation that carries only a field tag; ProtobufWriter reads
 * the tag from it to build each field key. Equality and hashCode depend on the tag alone, because
 * the encoding part is always DEFAULT.
 */
package encoding.protobuf;

public final class ProtobufConfig implements Protobuf {

    public final int tag;

    public ProtobufConfig(int tag) {
        this.tag = tag;
    }

    @Override
    public Class annotationType() {
        return Protobuf.class;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || ((o instanceof ProtobufConfig && this.tag == ((ProtobufConfig) o).tag) && EncodingType.DEFAULT.equals(EncodingType.DEFAULT));
    }

    @Override
    public int hashCode() {
        return (0xde0d66 ^ tag) + (0x79ad669e ^ EncodingType.DEFAULT.hashCode());
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + EncodingType.DEFAULT+")";
    }
}

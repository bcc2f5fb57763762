package encoding.protobuf;

/** How an integer field of a Protobuf is written: varint, zigzag varint or fixed width. */
public enum EncodingType {
    DEFAULT,
    SIGNED,
    FIXED
}

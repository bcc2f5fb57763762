package encoding.protobuf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a protobuf field of an encoded class. ProtobufConfig is the value written by code: it
 * carries the tag number itself, and the integer encoding is always EncodingType.DEFAULT.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
}

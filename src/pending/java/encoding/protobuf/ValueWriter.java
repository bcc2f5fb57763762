/*
 * Single-use context handed to ProtobufWriter's value encoders. It writes one string or boolean to
 * the field the writer set, and a second write before the writer resets encoded throws g3.b_2.
 */
package encoding.protobuf;

import java.io.IOException;

public final class ValueWriter implements g3.g {
  public g3.c_2 field = null;
  public boolean encoded = false;
  public boolean skipDefault = false;
  public final ProtobufWriter owner;

  public ValueWriter(ProtobufWriter owner) {
    this.owner = owner;
  }

  @Override public g3.g d(String value) throws IOException {
    if (encoded) {
      throw new g3.b_2("Cannot encode a second value in the ValueEncoderContext");
    }
    encoded = true;
    owner.writeValue(field, value, skipDefault);
    return this;
  }

  @Override public g3.g e(boolean value) throws IOException {
    if (encoded) {
      throw new g3.b_2("Cannot encode a second value in the ValueEncoderContext");
    }
    encoded = true;
    // A boolean goes out as varint 1 or 0 under the caller's skipDefault, so false is dropped when
    // skipDefault is true.
    owner.writeIntField(field, value ? 1 : 0, skipDefault);
    return this;
  }
}

package qrcode.result;

import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import qrcode.encoder.EncodeNode;
import qrcode.encoder.Encoder;

/**
 * The cheapest path the encoder copy (qrcode.encoder.Encoder) found, as segments: consecutive
 * nodes of one mode and character set make one segment, an ECI segment goes before each change
 * of character set, and a GS1 input starts with FNC1 in first position.
 */
public final class EncodeResult {

    /** The Encoder that built this result (its input and character sets). */
    public final Object encoder;
    public final Version version;
    public final List<qrcode.encoder.Segment> segments;

    public EncodeResult(final Encoder encoder, final Version version, final EncodeNode last) {
        this.encoder = encoder;
        this.version = version;
        final List<qrcode.encoder.Segment> list = new ArrayList<>();
        boolean containsEci = false;
        int length = 0;
        EncodeNode current = last;
        // Walks the path backwards; a segment is closed where the previous node starts a new block.
        while (current != null) {
            length += current.length;
            final EncodeNode previous = current.previous;
            final boolean needsEci = (current.mode == Mode.BYTE && previous == null && current.eciIndex != 0)
                    || (previous != null && current.eciIndex != previous.eciIndex);
            if (needsEci) {
                containsEci = true;
            }
            if (previous == null || previous.mode != current.mode || needsEci) {
                list.add(new qrcode.encoder.Segment(this, current.mode, current.start, current.eciIndex, length));
                length = 0;
            }
            if (needsEci) {
                list.add(new qrcode.encoder.Segment(this, Mode.ECI, current.start, current.eciIndex, 0));
            }
            current = previous;
        }
        Collections.reverse(list);
        if (encoder.gs1) {
            if (!list.isEmpty() && list.get(0).mode != Mode.ECI && containsEci) {
                list.add(0, new qrcode.encoder.Segment(this, Mode.ECI, 0, 0, 0));
            }
            final int at = !list.isEmpty() && list.get(0).mode == Mode.ECI ? 1 : 0;
            list.add(at, new qrcode.encoder.Segment(this, Mode.FNC1_FIRST_POSITION, 0, 0, 0));
        }
        this.segments = Collections.unmodifiableList(list);
    }
}

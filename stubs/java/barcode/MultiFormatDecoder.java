/*
 * Stand-in for the barcode scanner view's library: decodes a camera frame with ZXing, limited to
 * the formats given in the hints.
 */
package barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.EnumMap;
import java.util.Map;

public class MultiFormatDecoder {
    private final MultiFormatReader reader = new MultiFormatReader();

    public void setHints(Map<DecodeHint, Object> hints) {
        Map<DecodeHintType, Object> zxingHints = new EnumMap<>(DecodeHintType.class);
        if (hints.containsKey(DecodeHint.POSSIBLE_FORMATS)) {
            zxingHints.put(DecodeHintType.POSSIBLE_FORMATS, hints.get(DecodeHint.POSSIBLE_FORMATS));
        }
        reader.setHints(zxingHints);
    }

    public Result decode(BinaryBitmap bitmap) throws NotFoundException {
        try {
            return reader.decodeWithState(bitmap);
        } finally {
            reader.reset();
        }
    }
}

package platereader;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the license plate reading service (optical recognition is not had here): the plate
 * is the text of the photo's JPEG comment segment, which the camera stand-in writes; a photo
 * without one has no readable plate (null).
 */
public final class PlateReader {
    private PlateReader() {
    }

    public static String read(File photo) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(photo))) {
            if (in.readUnsignedShort() != 0xFFD8) {
                throw new IOException("Not a JPEG: " + photo);
            }
            while (true) {
                int marker = in.readUnsignedShort();
                if (marker == 0xFFDA || marker == 0xFFD9) {
                    return null;
                }
                int length = in.readUnsignedShort() - 2;
                byte[] segment = new byte[length];
                in.readFully(segment);
                if (marker == 0xFFFE) {
                    String text = new String(segment, StandardCharsets.US_ASCII).trim();
                    return text.isEmpty() ? null : text;
                }
            }
        }
    }
}

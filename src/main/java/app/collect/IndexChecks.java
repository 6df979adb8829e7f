package app.collect;

import logging.LogHelper;

/**
 * Example: with size 3, element index 3 fails while position index 3 passes.
 */
public final class IndexChecks {

    // Valid element indices are 0 until size.
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(LogHelper.concat("index: ", ", size: ", index, size));
        }
    }

    // Valid positions are 0 through size, inclusive.
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(LogHelper.concat("index: ", ", size: ", index, size));
        }
    }

}

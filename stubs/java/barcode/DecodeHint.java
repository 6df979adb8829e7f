/*
 * Stand-in for the barcode scanner view's library (its camera view is a device this host lacks):
 * the decoding hints the scanner screen sets.
 */
package barcode;

public enum DecodeHint {
    POSSIBLE_FORMATS
}

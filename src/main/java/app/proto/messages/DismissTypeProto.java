/*
 * Dismiss types paired with fixed numbers 0 to 3; a() returns that stored number, not the ordinal.
 */
package app.proto.messages;

import com.google.protobuf.z_2;

public enum DismissTypeProto implements z_2 {
    UNKNOWN_DISMISS_TYPE(0),
    AUTO(1),
    CLICK(2),
    SWIPE(3);

    public final int value;

    DismissTypeProto(int i) {
        this.value = i;
    }

    @Override // com.google.protobuf.z_2
    public final int a() {
        return this.value;
    }
}

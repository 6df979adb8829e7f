/*
 * Message type with one string field, experimentId_, at field number 1, which starts as an empty
 * string. Its default instance is created and passed to x_2.o once, at class load. h maps each
 * ordinal from CaptureStateUtil.ordinalOf to the default instance, a fresh instance, a
 * MessageBuilder, or a shared parser.
 */
package app.proto.messages;

import app.camera.CaptureStateUtil;
import app.proto.lite.MessageBuilder;

import com.google.protobuf.Y_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.w_2;
import com.google.protobuf.x_2;

public final class ExperimentInfo extends x_2 {
    private static final ExperimentInfo DEFAULT_INSTANCE;
    public static final int EXPERIMENT_ID_FIELD_NUMBER = 1;
    private static volatile Y_2 PARSER;
    private String experimentId_ = "";

    static {
        ExperimentInfo experimentInfo = new ExperimentInfo();
        DEFAULT_INSTANCE = experimentInfo;
        x_2.o(ExperimentInfo.class, experimentInfo);
    }

    @Override // com.google.protobuf.x_2
    public final Object h(int i) {
        switch (CaptureStateUtil.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new c0_2(DEFAULT_INSTANCE, "", new Object[]{"experimentId_"});
            case 3:
                return new ExperimentInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading the volatile PARSER again under the class lock means racing callers
                // build a single parser and every caller receives that same object.
                Y_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ExperimentInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new w_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Unknown ordinals throw.
                throw new UnsupportedOperationException();
        }
    }
}

/*
 * Sets two flags from quirk lookups: step 1 leaves enabled false and makes available true when the
 * set returns a capture-session quirk, while any other step checks the set for an extensions quirk
 * and the global service registry for an extender.
 */
package app.camera;

import compat.CaptureSessionQuirk;
import compat.ExtenderQuirk;
import compat.ExtensionsQuirk;
import compat.ServiceRegistry;

import quirks.QuirkSet;

public final class CameraCapabilities {
    public final boolean available;
    public boolean enabled;

    // step selects which quirk lookup fills the two flags
    public CameraCapabilities(QuirkSet di, int step) {
        switch (step) {
            case 1:
                this.enabled = false;
                this.available = di.get(CaptureSessionQuirk.class) != null;
                return;
            default:
                this.available = di.contains(ExtensionsQuirk.class);
                this.enabled = ServiceRegistry.instance.get(ExtenderQuirk.class) != null;
                return;
        }
    }
}

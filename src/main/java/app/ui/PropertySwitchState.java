package app.ui;

/** What a property switch updates: the dashboard, the list dialog, the owner's data and the switch button. */
public final class PropertySwitchState {
    public final Object holder;
    public final Object device;
    public final Object config;
    public final Object outputs;

    public PropertySwitchState(Object holder, Object device, Object config, Object outputs) {
        this.holder = holder;
        this.device = device;
        this.config = config;
        this.outputs = outputs;
    }
}

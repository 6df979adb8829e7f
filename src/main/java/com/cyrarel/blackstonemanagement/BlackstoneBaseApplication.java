/*
 * A final subclass of BaseModule that declares nothing of its own.
 */
package com.cyrarel.blackstonemanagement;

import app.core.BaseModule;

public final class BlackstoneBaseApplication extends BaseModule {}

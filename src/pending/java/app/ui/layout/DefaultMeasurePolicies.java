/*
 * Holds one static v_2 instance, which wraps a new u_2 and is created when the class loads.
 */
package app.ui.layout;

import M0.u_2;
import M0.v_2;

public abstract class DefaultMeasurePolicies {
    public static final v_2 defaultPolicy = new v_2(new u_2());
}

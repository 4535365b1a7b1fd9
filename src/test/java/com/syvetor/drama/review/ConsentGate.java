package com.syvetor.drama.review;

import com.hh.pangle.center.PangleContentADHelper;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.robolectric.util.ReflectionHelpers;

/**
 * The review pages' content SDK starts only once the privacy consent is given: this opens the gates the splash
 * opens on consent, and closes them again afterwards, so that no other test finds them open.
 */
final class ConsentGate {

    private final Object gate = ComponentManager.getInstance().initGate();
    private final boolean initAllowed = ReflectionHelpers.getField(gate, "initAllowed");
    private final boolean ready = ReflectionHelpers.getField(gate, "ready");
    private final boolean contentStarted =
            ReflectionHelpers.getField(PangleContentADHelper.getInstance(), "contentInitialized");

    /** As SplashScreen.onConsentGiven does. */
    void open() {
        ComponentManager.getInstance().initGate().setInitAllowed();
        ComponentManager.getInstance().getAppProvider().markInitialized();
    }

    void restore() {
        ReflectionHelpers.setField(gate, "initAllowed", initAllowed);
        ReflectionHelpers.setField(gate, "ready", ready);
        ReflectionHelpers.setField(PangleContentADHelper.getInstance(), "contentInitialized", contentStarted);
    }
}

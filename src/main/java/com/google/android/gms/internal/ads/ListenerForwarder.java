/*
 * Adapts EventListener to AdEventDelegate by handing only each event's payload, not the event
 * itself, to the delegate given at construction.
 */
package com.google.android.gms.internal.ads;

public final class ListenerForwarder implements EventListener {
    private final AdEventDelegate delegate;

    public ListenerForwarder(AdEventDelegate adEventDelegate) {
        this.delegate = adEventDelegate;
    }

    @Override
    public final void onEvent(AdEvent adEvent) {
        AdEventDelegate adEventDelegate = this.delegate;
        adEventDelegate.handle(adEvent.payload);
    }
}

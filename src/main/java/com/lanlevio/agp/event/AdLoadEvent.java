/*
 * Immutable EventBus message carrying one int code, fixed at construction; AdManager posts the
 * codes it uses.
 */
package com.lanlevio.agp.event;

/**
 * Posted on EventBus when an ad ends: 1 once a reward video has granted its reward, 2 once the
 * splash is over.
 */
public class AdLoadEvent {
    private final int adTypeValue;

    public AdLoadEvent(int adTypeValue) {
        this.adTypeValue = adTypeValue;
    }

    public int getAdTypeValue() {
        return this.adTypeValue;
    }
}

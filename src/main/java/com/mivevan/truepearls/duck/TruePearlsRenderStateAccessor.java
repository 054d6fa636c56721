/*
 * Lets code read and set two pearl flags that are stored on a render state object.
 */
package com.mivevan.truepearls.duck;

public interface TruePearlsRenderStateAccessor {
    boolean truepearls$isPearl();
    void truepearls$setIsPearl(boolean value);

    boolean truepearls$isOwnPearl();
    void truepearls$setIsOwnPearl(boolean value);
}

package com.mivevan.truepearls.mixin;

/**
 * Has the same method set as the duck interface; the mixin implements the duck version, not this
 * one.
 */
public interface TruePearlsRenderStateAccessor {
    boolean truepearls$isPearl();
    void truepearls$setIsPearl(boolean value);
    boolean truepearls$isOwnPearl();
    void truepearls$setIsOwnPearl(boolean value);
}

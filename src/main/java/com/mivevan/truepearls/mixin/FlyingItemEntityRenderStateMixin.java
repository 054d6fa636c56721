/*
 * Adds the two flags of TruePearlsRenderStateAccessor to class_10072 as unique fields with plain
 * getters and setters, so that the renderer mixin can cast a state to the interface.
 */
package com.mivevan.truepearls.mixin;

import com.mivevan.truepearls.duck.TruePearlsRenderStateAccessor;

import net.minecraft.class_10072;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_10072.class)
public class FlyingItemEntityRenderStateMixin implements TruePearlsRenderStateAccessor {

    /**
     * Both flags start false and are written only by truepearls$updateRenderState.
     */
    @Unique
    private boolean truepearls$isPearl = false;
    @Unique
    private boolean truepearls$isOwnPearl = false;

    @Override
    public boolean truepearls$isPearl() {
        return truepearls$isPearl;
    }

    @Override
    public void truepearls$setIsPearl(boolean value) {
        this.truepearls$isPearl = value;
    }

    @Override
    public boolean truepearls$isOwnPearl() {
        return truepearls$isOwnPearl;
    }

    @Override
    public void truepearls$setIsOwnPearl(boolean value) {
        this.truepearls$isOwnPearl = value;
    }
}

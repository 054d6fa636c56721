/*
 * Hooks class_953 in three places. At the tail of method_62548 it marks states for class_1684
 * entities and works out whether the owner matches the player from
 * class_310.method_1551().field_1724. Depending on TruePearlsConfig, it may then re-run
 * method_65595 on the state with a tagged or different stack. At the head of method_62550 it may
 * call method_8406 and pushes and scales the matrix stack for marked states. At the return of
 * method_62550 it pops the stack again. Both render hooks test the same flag, so each push is
 * matched by exactly one pop.
 */
package com.mivevan.truepearls.mixin;

import com.mivevan.truepearls.TruePearlsConfig;
import com.mivevan.truepearls.duck.TruePearlsRenderStateAccessor;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_10072;
import net.minecraft.class_10442;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1297;
import net.minecraft.class_1684;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_3856;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_811;
import net.minecraft.class_9280;
import net.minecraft.class_9334;
import net.minecraft.class_953;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_953.class)
public abstract class FlyingItemEntityRendererMixin<T extends class_1297 & class_3856> {

    /**
     * Used to re-run method_65595 after the target method has already filled state.field_55320, so
     * the hooks below can rebuild it from a different stack.
     */
    @Shadow @Final private class_10442 field_55301;
    // Custom model data strings picked up by the resource pack's item model
    private static final class_9280 TRUEPEARLS_OTHER_TAG = new class_9280(
            List.of(), List.of(), List.of("truepearls_other"), List.of());

    private static final class_9280 TRUEPEARLS_VANILLA_TAG = new class_9280(
            List.of(), List.of(), List.of("truepearls_vanilla"), List.of());

    @Inject(method = "method_62548",
            at = @At(value = "TAIL"))
    private void truepearls$updateRenderState(T entity, class_10072 state, float tickDelta, CallbackInfo ci) {
        TruePearlsRenderStateAccessor access = (TruePearlsRenderStateAccessor) state;

        // The pearl flag is written on every path through this method, and both render hooks rely
        // on that.
        if (entity instanceof class_1684 pearl) {
            class_746 player = class_310.method_1551().field_1724;

            // With no player, the state is left unmarked, so no scaling, method_8406 call or
            // restyling happens for it.
            if (player == null) {
                access.truepearls$setIsPearl(false);
                return;
            }

            class_1297 owner = pearl.method_24921();
            // A null owner counts as someone else's pearl. Otherwise owners are matched by
            // comparing their method_5667 values with equals.
            boolean isOwnPearl = owner != null && owner.method_5667().equals(player.method_5667());

            access.truepearls$setIsPearl(true);
            access.truepearls$setIsOwnPearl(isOwnPearl);

            TruePearlsConfig config = TruePearlsConfig.get();

            // Hiding takes priority over pearlMode. The state is rebuilt from
            // class_1799.field_8037 and no tag is applied, but the flag stays true, so scaling
            // still runs.
            if (isOwnPearl && config.invisibleOwnPearl) {
                this.field_55301.method_65595(
                        state.field_55320,
                        class_1799.field_8037,
                        class_811.field_4318,
                        entity
                );
                return;
            }

            // A null result leaves whatever the target method produced. For example, in NORMAL
            // another player's pearl gets the other tag while the player's own pearl is unchanged.
            // SWAPPED puts the other tag on the player's own pearl and leaves others unchanged.
            // VANILLA_SELF tags only the player's own pearl.
            class_9280 tagToApply = switch (config.pearlMode) {
                case VANILLA_SELF -> isOwnPearl ? TRUEPEARLS_VANILLA_TAG : null;
                case NORMAL -> isOwnPearl ? null : TRUEPEARLS_OTHER_TAG;
                case SWAPPED -> isOwnPearl ? TRUEPEARLS_OTHER_TAG : null;
            };

            if (tagToApply != null) {
                // The tag goes on the stack returned by method_7972 rather than directly on the
                // method_7495 result, and the state is then rebuilt from that tagged stack.
                class_1799 taggedStack = pearl.method_7495().method_7972();
                taggedStack.method_57379(class_9334.field_49637, tagToApply);
                this.field_55301.method_65595(
                        state.field_55320,
                        taggedStack,
                        class_811.field_4318,
                        entity
                );
            }
        } else {
            access.truepearls$setIsPearl(false);
        }
    }
    @Inject(method = "method_62550",
            at = @At(value = "HEAD"))
    private void truepearls$renderHead(class_10072 state,
                                       class_4587 matrixStack,
                                       class_11659 orderedRenderCommandQueue,
                                       class_12075 cameraRenderState,
                                       CallbackInfo ci) {
        TruePearlsRenderStateAccessor access = (TruePearlsRenderStateAccessor) state;
        // Unmarked states get no push here; the same check in truepearls$renderReturn keeps
        // method_22909 matched to the method_22903 call below.
        if (!access.truepearls$isPearl()) {
            return;
        }

        TruePearlsConfig config = TruePearlsConfig.get();

        if (config.trailParticles) {
            class_638 world = class_310.method_1551().field_1687;
            // About 35 percent of calls reach method_8406, with zero in its last three arguments.
            // Each of the first three arguments is offset from state.field_53325, field_53326 or
            // field_53327 by (r - 0.5) * 0.05, which stays within 0.025; for example, r = 0.9
            // gives +0.02.
            if (world != null && ThreadLocalRandom.current().nextFloat() < 0.35f) {
                double jitter = 0.05;
                ThreadLocalRandom r = ThreadLocalRandom.current();
                world.method_8406(
                        class_2398.field_11214,
                        state.field_53325 + (r.nextDouble() - 0.5) * jitter,
                        state.field_53326 + (r.nextDouble() - 0.5) * jitter,
                        state.field_53327 + (r.nextDouble() - 0.5) * jitter,
                        0.0, 0.0, 0.0
                );
            }
        }

        // Popped again in truepearls$renderReturn
        matrixStack.method_22903();
        // pearlScale is passed on all three arguments even at the default 1.0. It is read fresh on
        // each call, so edits from the settings screen apply immediately.
        matrixStack.method_22905(config.pearlScale, config.pearlScale, config.pearlScale);
    }

    @Inject(method = "method_62550",
            at = @At(value = "RETURN"))
    private void truepearls$renderReturn(class_10072 state,
                                         class_4587 matrixStack,
                                         class_11659 orderedRenderCommandQueue,
                                         class_12075 cameraRenderState,
                                         CallbackInfo ci) {
        TruePearlsRenderStateAccessor access = (TruePearlsRenderStateAccessor) state;
        if (!access.truepearls$isPearl()) {
            return;
        }
        // Balances the method_22903 call in truepearls$renderHead. Skipping it for a marked state
        // would leave the stack one level deeper after the render method returns.
        matrixStack.method_22909();
    }
}

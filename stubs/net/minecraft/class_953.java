/** Stand-in for Minecraft's flying item entity renderer: fills a render state, then draws it. */
package net.minecraft;

public class class_953<T extends class_1297 & class_3856> {
    private final class_10442 field_55301 = new class_10442();

    public void method_62548(T entity, class_10072 state, float tickDelta) {
        field_55301.method_65595(state.field_55320, entity.method_7495(), class_811.field_4318, entity);
        state.field_53325 = entity.x;
        state.field_53326 = entity.y;
        state.field_53327 = entity.z;
    }

    /**
     * Draws with no scale or turn of its own, unlike Minecraft, whose renderer scales by its size
     * and faces the camera.
     */
    public void method_62550(class_10072 state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        matrices.method_22903();
        queue.draws.add(new class_11659.Draw(state.field_55320.stack, matrices.scales.peek()));
        matrices.method_22909();
    }
}

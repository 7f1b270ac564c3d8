/*
 * Three-argument composable body whose kind selects what it draws or builds. Each kind takes the
 * composer as its second argument and an int of change bits as its third. Kinds 0 to 2 either run
 * their content or call skipToGroupEnd, depending on those bits, and return Unit. The default kind
 * instead returns a UiModifier whose layer scale and alpha animate from a Timeline payload.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeBlock implements TriFunction {
    public final byte kind;

    public final Object payload;

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        int i = 2;
        Unit unit = UnitResult.INSTANCE;
        boolean z = true;
        Object obj4 = this.payload;
        switch (b) {
            case 0: {
                long jc = ((ColorValue) obj).packedValue;
                composerinterface ex = (composerinterface) obj2;
                int intValue = ((Number) obj3).intValue();
                // When bits 2 and 4 (mask 6) are both clear, the color's change state is unknown,
                // so the composer is asked: 4 marks it changed, 2 unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= ex.changed(jc) ? 4 : i;
                }
                // The second argument is false only when bits 16 and 2 are set and bit 1 is clear.
                // For example, an incoming 16 becomes 18 after an unchanged color, 18 & 19 == 18,
                // and shouldExecute may skip the body, while an incoming 0 becomes 2 and runs it.
                if (ex.shouldExecute(intValue & 1, (intValue & 19) == 18 ? false : z)) {
                    // Shifting left by 3 and masking with 112 moves the color's state bits from
                    // mask 6 to mask 48 for the callee, e.g. 4 becomes 32.
                    ActionDispatcher.render(((TextMenuItem) obj4).label, jc, ex, (intValue << 3) & 112);
                } else {
                    ex.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                composerinterface ex2 = (composerinterface) obj2;
                int intValue = ((Number) obj3).intValue();
                // Here only bits 16 and 1 decide: with 16 set and 1 clear, the body may be
                // skipped.
                if (ex2.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ((ComposableBody) obj4).invoke(ex2, 0);
                } else {
                    ex2.skipToGroupEnd();
                }
                return unit;
            }
            case 2:
                AnimatedScope animContentPanner = (AnimatedScope) obj;
                composerinterface ex3 = (composerinterface) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 6) == 0) {
                    // Bit 8 chooses the check: when it is clear the scope is compared with
                    // changed, when it is set with changedInstance.
                    intValue |= ((intValue & 8) == 0 ? ex3.changed(animContentPanner) : ex3.changedInstance(animContentPanner)) ? 4 : i;
                }
                if (ex3.shouldExecute(intValue & 1, (intValue & 19) == 18 ? false : z)) {
                    // The scope's low state bits (mask 14) are forwarded, ORed with a fixed flag
                    // word.
                    ScopedText.show(animContentPanner, null, 0.0f, null, 0L, 0L, ListOf.composableLambda(-999924215, new TextContent((String) obj4, (byte) 7), ex3), ex3, (intValue & 14) | 805306368);
                } else {
                    ex3.skipToGroupEnd();
                }
                return unit;
            default:
                UiModifier vp = (UiModifier) obj;
                composerinterface Z = (composerinterface) obj2;
                ((Number) obj3).intValue();
                // This outer replace group is closed only after the modifier is built, and every
                // start in this branch has a matching endReplaceGroup.
                Z.startReplaceGroup(-1498516085);
                MotionSpec eventCoroutine = MotionSchemes.specFor(MotionToken.FastSpatial, Z);
                MotionSpec eventCoroutine2 = MotionSchemes.specFor(MotionToken.FastEffects, Z);
                Timeline observerAdapter = (Timeline) obj4;
                TypeConverter timerAnimationSpec = CoroutineLauncher.floatConverter;
                BooleanSource booleanCombinator = observerAdapter.visible;
                PolicyState isViewed = observerAdapter.targetVisible;
                // Scale runs from the value mapped from the current visible state to the one
                // mapped from targetVisible: 1.0 when true, 0.8 when false.
                boolean booleanValue = (Boolean) booleanCombinator.current();
                Z.startReplaceGroup(-1553362193);
                float f = booleanValue ? 1.0f : 0.8f;
                Z.endReplaceGroup(false);
                Float f2 = f;
                boolean zBooleanValue = ((Boolean) isViewed.getValue()).booleanValue();
                Z.startReplaceGroup(-1553362193);
                float f3 = zBooleanValue ? 1.0f : 0.8f;
                Z.endReplaceGroup(false);
                Float f4 = f3;
                observerAdapter.refresh();
                Z.startReplaceGroup(386845748);
                Z.endReplaceGroup(false);
                // Scale uses the FastSpatial spec and alpha the FastEffects spec, both through the
                // shared float converter.
                AnimatedValue scale = SharedStatics.animateValue(observerAdapter, f2, f4, eventCoroutine, timerAnimationSpec, Z, 196608);
                boolean zBooleanValue2 = ((Boolean) observerAdapter.visible.current()).booleanValue();
                Z.startReplaceGroup(2073045083);
                // Alpha maps true to 1.0 and false to 0.0.
                float f5 = zBooleanValue2 ? 1.0f : 0.0f;
                Z.endReplaceGroup(false);
                Float f6 = f5;
                boolean zBooleanValue3 = ((Boolean) isViewed.getValue()).booleanValue();
                Z.startReplaceGroup(2073045083);
                float f7 = zBooleanValue3 ? 1.0f : 0.0f;
                Z.endReplaceGroup(false);
                Float f8 = f7;
                observerAdapter.refresh();
                Z.startReplaceGroup(-281714272);
                Z.endReplaceGroup(false);
                AnimatedValue alpha = SharedStatics.animateValue(observerAdapter, f6, f8, eventCoroutine2, timerAnimationSpec, Z, 196608);
                // The animated scale is passed as both of the first two values and alpha as the
                // third, each read from its state at this composition.
                UiModifier vpScale = CoroutineLauncher.withLayer(vp, ((Number) scale.state.getValue()).floatValue(), ((Number) scale.state.getValue()).floatValue(), ((Number) alpha.state.getValue()).floatValue(), 0.0f, null, 131064);
                Z.endReplaceGroup(false);
                return vpScale;
        }
    }

    public ComposeBlock(Object obj, byte b) {
        this.kind = b;
        this.payload = obj;
    }
}

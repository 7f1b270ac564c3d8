/*
 * Maps enum ordinals to switch case numbers; slots left at 0 match no case.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$OptionKind;

    static {
        int[] map = new int[OptionKind.values().length];
        // ordinal 2 selects switch case 1
        try {
            map[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$OptionKind = map;
    }
}

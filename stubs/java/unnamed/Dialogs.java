package unnamed;

// Stand-in for Material 3's AlertDialog: while shown, its title, text and buttons are composed into the screen; back dismisses it.
public final class Dialogs {
    public static void alertDialog(Object onDismissRequest, Object confirmButton, Object dismissButton, Object title, Object text,
            ComposerInterface composer) {
        composer.host.addBackHandler((kotlin.jvm.functions.Function0<Object>) () -> {
            UiNode.call(onDismissRequest);
            return Boolean.TRUE;
        });
        composer.startNode("Dialog", null).role = "Dialog";
        for (Object slot : new Object[]{title, text, dismissButton, confirmButton}) {
            if (slot != null) {
                UiNode.call(slot, composer, 0);
            }
        }
        composer.endGroup(true);
    }
}

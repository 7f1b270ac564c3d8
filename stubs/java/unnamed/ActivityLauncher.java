package unnamed;

// Stand-in for AndroidX's ActivityResultLauncher (rememberLauncherForActivityResult): launch starts the contract's intent for a result from the hosting activity, whose result goes to the callback.
public final class ActivityLauncher {
    public final ComponentActivityOwner activity;
    public final int requestCode;
    public ResultContracts contract;
    public Object callback;

    public ActivityLauncher(ComponentActivityOwner activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(Object input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    /** The activity's result for this launcher, as the contract parses it, goes to the callback. */
    public void onResult(int resultCode, android.content.Intent data) {
        UiNode.call(callback, contract.parseResult(resultCode, data));
    }
}

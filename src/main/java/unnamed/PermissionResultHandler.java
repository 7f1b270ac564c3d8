package unnamed;

import android.app.Activity;
import android.app.Instrumentation;

import kotlin.Unit;

/**
 * The VPN consent's result (kind 3): granted goes on to connect, refused tells the view model.
 */
public final class PermissionResultHandler implements Converter {
    public final DeviceViewModel viewModel;
    public final byte kind;

    public PermissionResultHandler(DeviceViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        if (((Instrumentation.ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            viewModel.onPermissionGranted();
        } else {
            viewModel.onPermissionDenied();
        }
        return Unit.INSTANCE;
    }
}

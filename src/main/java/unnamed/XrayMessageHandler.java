/*
 * Serves Messenger requests that drive the native Xray engine through XrayBox and answers each one
 * with a Bundle sent back to the sender. A reply carries "error" when a start fails or "result"
 * for a version query. Every log line passes through Redactor and goes to both Log and AppLogger.
 * Unknown message codes are left unhandled by returning false.
 */
package unnamed;

import kotlin.Unit;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.belnenex.vpn.xraynative.XrayBox;

public final class XrayMessageHandler implements Handler.Callback {
    // what == 1 starts the engine with the sent config, what == 2 reports the engine version
    @Override
    public final boolean handleMessage(Message msg) {
        Object outcome;
        int what = msg.what;
        Bundle bundle = null;
        if (what == 1) {
            String config = msg.getData().getString("config");
            bundle = new Bundle();
            // Without a config the engine is not started, and the reply carries only the error.
            if (config == null) {
                bundle.putString("error", "no configuration was sent");
            } else {
                String startingLine = Redactor.redact("starting xray in its own process");
                Log.i("XrayService", startingLine);
                AppLogger.log('I', "XrayService", startingLine);
                // The log is flushed so that this line is written before control enters native
                // code.
                AppLogger.flush();
                String error = null;
                try {
                    error = XrayBox.nativeStart(config);
                } catch (LinkageError e) {
                    error = "the Xray engine could not be loaded: " + e.getClass().getSimpleName();
                }
                // A null return from nativeStart means success, and the reply bundle is then
                // empty.
                if (error == null) {
                    String startedLine = Redactor.redact("xray started");
                    Log.i("XrayService", startedLine);
                    AppLogger.log('I', "XrayService", startedLine);
                } else {
                    bundle.putString("error", error);
                }
            }
        } else if (what == 2) {
            bundle = new Bundle();
            String result = null;
            try {
                String loadingLine = Redactor.redact("loading the xray engine");
                Log.i("XrayService", loadingLine);
                AppLogger.log('I', "XrayService", loadingLine);
                AppLogger.flush();
                result = XrayBox.nativeVersion();
            } catch (LinkageError e) {
                result = "the Xray engine could not be loaded: " + e.getClass().getSimpleName();
            }
            bundle.putString("result", result);
        } else {
            return false;
        }
        // The send outcome is kept as Unit on success, null when there is no replyTo, or a
        // Failure2 holding the thrown error.
        try {
            Messenger messenger = msg.replyTo;
            if (messenger != null) {
                // The reply reuses the request's what code so the sender can match it.
                Message reply = Message.obtain(null, msg.what);
                reply.setData(bundle);
                messenger.send(reply);
                outcome = Unit.INSTANCE;
            } else {
                outcome = null;
            }
        } catch (Throwable t) {
            outcome = new Failure2(t);
        }
        Throwable failure = ResultExceptions.exceptionOf(outcome);
        // Only a RemoteException is logged, and other send failures are dropped.
        if (failure != null && (failure instanceof RemoteException)) {
            String goneLine = Redactor.redact("the app went away before the reply");
            Log.w("XrayService", goneLine);
            AppLogger.log('W', "XrayService", goneLine);
        }
        // Both handled codes return true, whether or not the reply got through.
        return true;
    }
}

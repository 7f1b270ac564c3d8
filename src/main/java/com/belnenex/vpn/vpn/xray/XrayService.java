package com.belnenex.vpn.vpn.xray;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import com.belnenex.vpn.xraynative.XrayBox;


import unnamed.AppLogger;
import unnamed.Redactor;
import unnamed.XrayMessageHandler;
import unnamed.XrayServiceCompanion;

/**
 * Hosts the Xray core. Control messages arrive through a {@link Messenger} and are
 * handled on a dedicated thread. When the service is destroyed, the core is
 * stopped and the process ends.
 */
public final class XrayService extends Service {
    public static final XrayServiceCompanion Companion = new XrayServiceCompanion();
    public final HandlerThread controlThread;
    public final Messenger messenger;

    public XrayService() {
        // The thread is started before its looper is read. Control messages are then handled on
        // this thread, not on the main thread.
        HandlerThread thread = new HandlerThread("xray-control");
        thread.start();
        this.controlThread = thread;
        this.messenger = new Messenger(new Handler(this.controlThread.getLooper(), new XrayMessageHandler()));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.messenger.getBinder();
    }

    @Override
    public final void onDestroy() {
        // A native failure is ignored so that logging, flushing and process exit still happen.
        try {
            XrayBox.nativeStop();
        } catch (Throwable ignored) {
        }
        String xrayLogMsg = Redactor.redact("xray process ending");
        Log.i("XrayService", xrayLogMsg);
        AppLogger.log('I', "XrayService", xrayLogMsg);
        // Flushed before the process is killed so buffered log lines are written.
        AppLogger.flush();
        this.controlThread.quitSafely();
        super.onDestroy();
        // Ends the hosting process. Nothing after this line runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

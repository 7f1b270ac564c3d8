/*
 * Checks that the application started from its manifest runs onCreate to the end. The generated
 * component must be the app graph, and the app scope must still be active after the start-up jobs.
 * With no stored session the account stays signed out, and the start line must reach the
 * diagnostics log. The backend and keystore provider are installed before the application is
 * built.
 */
package com.belnenex.vpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlinx.coroutines.Job;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.keystore.AndroidKeyStoreProvider;
import stubs.server.BackendStandIn;
import unnamed.AccountSessionManager;
import unnamed.AccountState;
import unnamed.AppGraph;
import unnamed.AppLogger;

/** The app started from its manifest runs onCreate whole. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void standIns() throws Exception {
        backend = BackendStandIn.start().pointAppHere();
        AndroidKeyStoreProvider.install();
    }

    @AfterClass
    public static void stop() throws Exception {
        backend.stop();
    }

    @Test
    public void startBuildsTheGraphWritesTheLogAndRunsTheStartupTasksOnTheAppScope() throws Exception {
        BelnenexApp app = (BelnenexApp) RuntimeEnvironment.getApplication();
        assertTrue(app.generatedComponent() instanceof AppGraph);

        // The start-up tasks run on background threads; a second's sleep and a main looper idle
        // let them settle before the checks.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // The startup jobs run on the app scope: a failed one would have cancelled its job. With
        // no stored session, the account job's body leaves the account signed out.
        Job scopeJob = (Job) app.getScope().getCoroutineContext().get(Job.Key);
        assertTrue(scopeJob.isActive());
        assertTrue(((AccountSessionManager) app.accounts.get()).getState().getValue() instanceof AccountState.SignedOut);

        // Flushed first, so the file holds the start line when it is read.
        AppLogger.flush();
        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "diagnostics/session.log").toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("I/BelnenexApp: app started in process " + app.getPackageName()));
    }
}

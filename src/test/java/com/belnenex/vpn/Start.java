package com.belnenex.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.keystore.AndroidKeyStoreProvider;
import stubs.server.BackendStandIn;
import unnamed.ComposeHost;
import unnamed.UiNode;

/**
 * The program's start: the app under Robolectric from its manifest (BelnenexApp, then the launcher
 * activity) against the backend stand-in. It prints the screen, then reads commands from standard
 * input and prints the screen after each: {@code tap LABEL}, {@code type LABEL = TEXT} (or
 * {@code type TEXT} for the first field), {@code back}, {@code screen}, {@code quit}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private static BackendStandIn backend;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs before Robolectric builds the application, so its HTTP client and keystore meet the stand-ins. */
    @BeforeClass
    public static void standIns() throws Exception {
        backend = BackendStandIn.start().pointAppHere();
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NativeStandIns.install(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Activity activity = controller.get();
        settle();
        print(activity);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String command = line.trim();
            String argument = command.contains(" ") ? command.substring(command.indexOf(' ') + 1).trim() : "";
            ComposeHost host = ComposeHost.of(activity);
            if (command.equals("quit")) {
                break;
            } else if (command.startsWith("tap ")) {
                if (host == null || !host.screen().click(argument)) {
                    System.out.println("nothing to tap labelled \"" + argument + "\"");
                }
            } else if (command.startsWith("type ")) {
                int split = argument.indexOf(" = ");
                String label = split < 0 ? "" : argument.substring(0, split);
                String text = split < 0 ? argument : argument.substring(split + 3);
                if (host == null || !host.screen().type(label, text)) {
                    System.out.println("no field to type into");
                }
            } else if (command.equals("back")) {
                if (host == null || !host.back()) {
                    activity.onBackPressed();
                }
            } else if (!command.equals("screen")) {
                System.out.println("commands: tap LABEL | type LABEL = TEXT | type TEXT | back | screen | quit");
                continue;
            }
            settle();
            if (activity.isFinishing()) {
                System.out.println("(the app's last screen closed)");
                break;
            }
            print(activity);
        }
        controller.pause().stop().destroy();
        backend.stop();
    }

    /** Lets the app's work run: the main looper's tasks, and the background work that posts to it, until quiet. */
    private static void settle() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 700) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
    }

    private static void print(Activity activity) {
        ComposeHost host = ComposeHost.of(activity);
        UiNode screen = host == null ? null : host.screen();
        System.out.println("---- " + activity.getClass().getSimpleName());
        System.out.print(screen == null ? "(no composed content)\n" : screen.print());
        System.out.flush();
    }
}

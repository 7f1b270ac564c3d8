package com.belnenex.vpn;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.keystore.AndroidKeyStoreProvider;
import stubs.server.BackendStandIn;
import unnamed.ComposeHost;
import unnamed.UiNode;

/**
 * The program's start: the app under Robolectric from its manifest (BelnenexApp, then the launcher
 * activity) against the backend stand-in, on a device that does the host's part as Android would
 * (Wi-Fi, the VPN consent dialog, the services the app starts and binds, a TUN device, a clock that
 * follows real time while it waits for a command). It prints the screen, then reads commands from
 * standard input and prints the screen after each (see {@link #HELP}).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = {TunStandIn.class, TunStandIn.Protect.class, TunStandIn.Detach.class})
public class Start {
    private static final String HELP = "commands: tap LABEL | type LABEL = TEXT | type TEXT | back | screen | allow | deny | home | open | quit";
    private static BackendStandIn backend;
    private static HttpServer probe;
    private ServiceHost services;
    private long clockSynced = System.nanoTime();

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
        probe = DeviceHost.probeServedHere();
    }

    @Test
    public void run() throws Exception {
        // The device as it stands before the app starts.
        DeviceHost.onWifi();
        DeviceHost.vpnNotAllowed();
        Application app = RuntimeEnvironment.getApplication();
        NativeStandIns.install(app);
        services = new ServiceHost(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Activity activity = controller.get();
        boolean shown = true;
        settle();
        print(activity, shown);
        BlockingQueue<String> input = readInput();
        while (true) {
            String command = next(input).trim();
            String argument = command.contains(" ") ? command.substring(command.indexOf(' ') + 1).trim() : "";
            ComposeHost host = shown ? ComposeHost.of(activity) : null;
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
                if (shown && (host == null || !host.back())) {
                    activity.onBackPressed();
                }
            } else if (command.equals("allow") || command.equals("deny")) {
                if (!DeviceHost.answerConsent(activity, command.equals("allow"))) {
                    System.out.println("the system asks nothing");
                }
            } else if (command.equals("home")) {
                if (shown) controller.pause().stop();
                shown = false;
            } else if (command.equals("open")) {
                if (!shown) controller.restart().resume();
                shown = true;
            } else if (!command.equals("screen")) {
                System.out.println(HELP);
                continue;
            }
            settle();
            if (activity.isFinishing()) {
                System.out.println("(the app's last screen closed)");
                break;
            }
            print(activity, shown);
        }
        if (shown) controller.pause().stop();
        controller.destroy();
        backend.stop();
        probe.stop(0);
    }

    /** Standard input's lines as they come (a read blocks, so it runs on a thread of its own); its end is a quit. */
    private static BlockingQueue<String> readInput() {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } finally {
                lines.add("quit");
            }
        }, "start-input");
        reader.setDaemon(true);
        reader.start();
        return lines;
    }

    /** Waits for the next command while the app runs: its clock follows real time, and what is due runs. */
    private String next(BlockingQueue<String> input) throws InterruptedException {
        for (String line; ; ) {
            if ((line = input.poll(20, TimeUnit.MILLISECONDS)) != null) return line;
            tick();
        }
    }

    /** The main looper's clock catches up with real time; the work due by then runs, with the services' intents. */
    private boolean tick() {
        long now = System.nanoTime();
        ShadowSystemClock.advanceBy(Duration.ofNanos(now - clockSynced));
        clockSynced = now;
        return services.idle();
    }

    /** Lets the app's work run: the main looper's tasks, and the background work that posts to it, until quiet. */
    private void settle() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 700) {
            if (tick()) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
    }

    /** The screen as the user sees it: the app's content while it is shown, the system's consent dialog, the notifications. */
    private static void print(Activity activity, boolean shown) {
        ComposeHost host = ComposeHost.of(activity);
        UiNode screen = host == null ? null : host.screen();
        System.out.println("---- " + (shown ? activity.getClass().getSimpleName() : "(the app is in the background)"));
        if (shown) System.out.print(screen == null ? "(no composed content)\n" : screen.print());
        if (shown && DeviceHost.asksConsent(activity)) {
            System.out.println("System dialog: Connection request. The app wants to set up a VPN connection. (allow | deny)");
        }
        for (StatusBarNotification posted : activity.getSystemService(NotificationManager.class).getActiveNotifications()) {
            System.out.println("Notification \"" + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \""
                    + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
        }
        System.out.flush();
    }
}

package com.sytetor.financing.host;

import static org.junit.Assert.assertNotNull;

import com.sytetor.financing.stubserver.State;
import com.sytetor.financing.stubserver.StubServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: under Robolectric, with the server stand-in up on the app's port, launches the
 * manifest's launcher activity as a launcher does, then follows the steps file named by the system
 * property {@code steps}, one step a line ({@code #} starts a comment):
 * <pre>
 * tap &lt;view-id-name or visible text&gt;
 * type &lt;view-id-name&gt; &lt;text&gt;     ({@code sms:<mobile>} as text: the last SMS code the phone number got)
 * swipe &lt;view-id-name or visible text&gt; [right]
 * scroll &lt;view-id-name or visible text&gt;  (brings a view below the screen into sight)
 * draw &lt;view-id-name&gt; &lt;dots&gt;     (a finger through the dots 0-8 of a nine-dot pad, e.g. 01258)
 * back
 * home                             (the app goes to the background)
 * launch                           (the launcher starts the app again)
 * wait &lt;ms&gt;
 * shot &lt;name&gt;
 * server stop on|off               (the stand-in's switches)
 * server min &lt;version&gt;            (lowest version served, e.g. 1.2.0: forced update)
 * server latest &lt;code&gt; &lt;version&gt;  (newest version served, e.g. 120 1.2.0: offered update)
 * server skin &lt;flag&gt; [&lt;file&gt;]      (splash skin flag 1/0, file under files/, e.g. jm_year.skin)
 * server clock &lt;ms&gt;               (moves the stand-in's clock on: codes and tickets expire)
 * </pre>
 * After the start and each step it prints the resumed activity and the texts on screen and saves a PNG
 * under target/screens/ (while the app is in the background, only that).
 * {@code mvn -B -q test -pl 001_com -am -Dtest=StartHost -Dsurefire.failIfNoSpecifiedTests=false -Dsteps=/abs/path/steps.txt}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostWebView.class)
public class StartHost {

    @Test
    public void start() throws Exception {
        File screens = new File("target/screens").getAbsoluteFile();
        File[] old = screens.listFiles((dir, name) -> name.endsWith(".png"));
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        String stepsPath = System.getProperty("steps", "").trim();
        List<String> steps = stepsPath.isEmpty() ? Collections.emptyList()
                : Files.readAllLines(new File(stepsPath).toPath(), StandardCharsets.UTF_8);

        StubServer server = Phone.startServer();
        try {
            Phone phone = new Phone(screens);
            phone.launch();
            assertNotNull("the app did not start: no activity is resumed", phone.top());
            report(phone, "start", steps.isEmpty() ? "start" : "00-start");

            int n = 0;
            for (String line : steps) {
                String step = line.trim();
                if (step.isEmpty() || step.startsWith("#")) {
                    continue;
                }
                n++;
                String verb = step.split("\\s+", 2)[0];
                String rest = step.length() > verb.length() ? step.substring(verb.length()).trim() : "";
                String shot = String.format("%02d-%s", n, verb);
                switch (verb) {
                    case "tap":
                        phone.tap(rest);
                        phone.settle();
                        break;
                    case "type": {
                        String[] args = rest.split("\\s+", 2);
                        String text = args.length > 1 ? args[1] : "";
                        phone.type(args[0], text.startsWith("sms:") ? server.state().lastSmsCode(text.substring(4)) : text);
                        phone.settle();
                        break;
                    }
                    case "swipe": {
                        String[] args = rest.split("\\s+");
                        phone.swipe(args[0], args.length < 2 || !args[1].equals("right"));
                        phone.settle();
                        break;
                    }
                    case "scroll":
                        phone.scrollTo(rest);
                        break;
                    case "draw": {
                        String[] args = rest.split("\\s+");
                        phone.draw(args[0], args.length > 1 ? args[1] : "");
                        phone.settle();
                        break;
                    }
                    case "back":
                        phone.back();
                        phone.settle();
                        break;
                    case "home":
                        phone.home();
                        break;
                    case "launch":
                        phone.launch();
                        break;
                    case "server":
                        if (!server(server, rest.split("\\s+"))) {
                            System.out.println("[host] unknown server switch, skipped: " + step);
                            continue;
                        }
                        break;
                    case "wait":
                        phone.run(Long.parseLong(rest));
                        break;
                    case "shot":
                        phone.settle();
                        shot = rest.isEmpty() ? shot : rest;
                        break;
                    default:
                        System.out.println("[host] unknown step, skipped: " + step);
                        continue;
                }
                report(phone, String.format("%02d %s", n, step), shot);
            }
        } finally {
            server.stop();
        }
    }

    /** Sets one of the stand-in's switches; false for an unknown one. */
    private static boolean server(StubServer server, String[] args) {
        State state = server.state();
        String value = args.length > 1 ? args[1] : "";
        switch (args[0]) {
            case "stop":
                state.setStopService(value.equals("on"));
                return true;
            case "min":
                state.setMinVersion(value);
                return true;
            case "latest":
                state.setLatestVersion(value, args.length > 2 ? args[2] : "");
                return true;
            case "skin":
                state.setSkin(value, args.length > 2 ? args[2] : "");
                return true;
            case "clock":
                state.advanceClock(Long.parseLong(value));
                return true;
            default:
                return false;
        }
    }

    private static void report(Phone phone, String heading, String shot) throws Exception {
        if (phone.inBackground()) {
            System.out.println("[host] " + heading + " -> (the launcher: the app is in the background)");
            return;
        }
        phone.print(heading);
        File png = phone.shot(shot);
        System.out.println("[host]   screen: " + (png == null ? "(nothing on screen)" : png.getPath()));
    }
}

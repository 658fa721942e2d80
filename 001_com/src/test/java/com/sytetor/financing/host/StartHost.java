package com.sytetor.financing.host;

import static org.junit.Assert.assertNotNull;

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
 * back
 * wait &lt;ms&gt;
 * shot &lt;name&gt;
 * </pre>
 * After the start and each step it prints the resumed activity and the texts on screen and saves a PNG
 * under target/screens/.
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
                    case "back":
                        phone.back();
                        phone.settle();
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

    private static void report(Phone phone, String heading, String shot) throws Exception {
        phone.print(heading);
        File png = phone.shot(shot);
        System.out.println("[host]   screen: " + (png == null ? "(nothing on screen)" : png.getPath()));
    }
}

/*
 * Runs the launcher on the mod's entry class with standard output captured, then checks the
 * printed spawn report and that the spawn height config ends up at 60.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.alexthe666.alexsmobs.config.AMConfig;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class LauncherTest {
    @Test
    public void startWeavesTheMixinIntoBiomeConfigInit() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            Launcher.main(new String[] {"com.pelbelor.nathansmobs.NathansMobsMod"});
        } finally {
            System.setOut(console);
        }
        // (?s) lets .* span line breaks, so these pieces need only appear somewhere in the output
        // in this order.
        assertTrue(out.toString(), out.toString().matches("(?s).*Weight: 15\n.*POOLS REGISTERED: 2\n"
                + ".*\\[0].*overworld.*plains.*\\[1].*overworld.*plateau.*"));
        assertEquals(60, AMConfig.geladaMonkeySpawnHeight);
    }
}

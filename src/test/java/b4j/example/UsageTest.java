/*
 * Runs main in a separate JVM with the test classpath and too few arguments for process, then
 * checks that the usage text is printed and no exception appears. The separate process keeps the
 * test JVM running however main ends, and the stream merge catches error output too.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

class UsageTest {
    @Test
    void wrongArgumentsPrintTheUsageTextAndEnd() throws Exception {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "b4j.example.main", "process", "t.json")
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertTrue(out.contains("LayoutGenerator v0.9\nThe following tasks are supported:\n"
                + "describe <layout file> - outputs a textual description of the layout file.\n"), out);
        assertFalse(out.contains("Exception"), out);
    }
}

/*
 * Tests the describe task and the binary layout reader. runMain drives main's entry point with
 * standard output captured, and newLayout gives a fresh bllayout that reads a file or a byte
 * array. The resulting text is compared with a stored expected description.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class DescribeTest {
    static final String TEMPLATE = "src/test/resources/template.bjl";

    static String expectedDescription() throws Exception {
        return Files.readString(Paths.get("src/test/resources/template-description.txt"));
    }

    static String runMain(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Output is encoded as UTF-8 here and decoded the same way on return, and the finally
        // restores the real stream even when main throws, so later tests still print normally.
        System.setOut(new PrintStream(captured, true, "UTF-8"));
        try {
            main.main(args);
        } finally {
            System.setOut(out);
        }
        return captured.toString("UTF-8");
    }

    static bllayout newLayout() throws Exception {
        bllayout l = new bllayout();
        return l._initialize(main.ba);
    }

    @Test
    void describePrintsPathInstructionsAndDescription() throws Exception {
        String out = runMain("describe", TEMPLATE);
        assertTrue(out.contains("Layout file: " + TEMPLATE + "\n"), out);
        assertTrue(out.contains("\"templates\": [{\"file\": \"" + TEMPLATE + "\", \"alias\": \"t1\"}]"), out);
        // The leading newline requires the description to start on a line of its own after the
        // instructions, not run on from them.
        assertTrue(out.contains("\n" + expectedDescription()), out);
    }

    @Test
    void rejectsVersionBelowFive() throws Exception {
        // The reader must stop on this file with exactly this message, which the test ties to a
        // version below five.
        Exception e = assertThrows(Exception.class, () -> newLayout()._readfrombinary("src/test/resources/old.bjl", ""));
        assertEquals("Version too low", e.getMessage());
    }

    @Test
    void rejectsTruncatedInput() throws Exception {
        assertThrows(Exception.class, () -> newLayout()._readfrombinary("src/test/resources/truncated.bjl", ""));
        // Cut inside the first string of the header's string table: its length runs past the end.
        byte[] cut = Arrays.copyOf(Files.readAllBytes(Paths.get(TEMPLATE)), 22);
        // The bytes come from the same template that reads cleanly below, so only the truncation
        // explains this failure.
        Exception e = assertThrows(Exception.class, () -> newLayout()._readfrombinarymemory(cut));
        assertEquals("Invalid length", e.getMessage());
    }

    @Test
    void memoryReadGivesTheSameDescription() throws Exception {
        bllayout l = newLayout();
        l._readfrombinarymemory(Files.readAllBytes(Paths.get(TEMPLATE)));
        assertEquals(expectedDescription(), l._describe());
    }
}

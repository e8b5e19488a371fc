/*
 * Runs the process task once before all tests, turning layout.json into a .bjl file under
 * target/test-out. It then reads that file back and keeps main's printed output, the layout and
 * its description in static fields that most tests check. Other tests call process on further JSON
 * inputs that write into the same folder. They check that a written layout can serve as a
 * template, that header fields come from the template file, and that bad input fails with exact
 * messages.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProcessTest {
    static final String OUT = "target/test-out/";
    static String output;
    static bllayout written;
    static String description;

    @BeforeAll
    static void processLayout() throws Exception {
        // The folder must exist before main writes into it; createDirectories does nothing when it
        // is already there.
        Files.createDirectories(Paths.get(OUT));
        output = DescribeTest.runMain("process", "src/test/resources/layout.json", OUT + "layout.bjl");
        written = read(OUT + "layout.bjl");
        description = written._describe();
    }

    static bllayout read(String path) throws Exception {
        bllayout l = DescribeTest.newLayout();
        l._readfrombinary(path, "");
        return l;
    }

    static void process(String json, String out) throws Exception {
        // Unlike runMain, this calls _appstart directly and leaves output uncaptured, so a failure
        // reaches the caller as the thrown exception the tests assert on.
        main._appstart(new String[]{"process", "src/test/resources/" + json, out});
    }

    @Test
    void processWritesLayoutThatLoadsAndServesAsTemplate() throws Exception {
        assertTrue(output.contains("Layout generated: 5 views\nSaving: " + OUT + "layout.bjl\n"), output);
        assertTrue(description.contains("\t*** Children ***\n\tlblTitle (LabelWrapper)\n\t\tEventName: lblTitle\n"), description);
        process("reuse.json", OUT + "reuse.bjl");
        blview copy = read(OUT + "reuse.bjl")._getview("copy");
        assertEquals("Main", copy._parent._name);
        assertEquals("Welcome", copy._getextra("text", ""));
    }

    @Test
    void headerAndRootComeFromTheirSources() throws Exception {
        bllayout template = read(DescribeTest.TEMPLATE);
        bllayout._bllayoutheader h = written._header;
        // Grid size, file list and the third designer script must match the template, while script
        // 0 is checked elsewhere because the view scripts are appended to it.
        assertEquals(template._header.GridSize, h.GridSize);
        assertEquals(template._header.Files.getObject(), h.Files.getObject());
        assertEquals(template._header.DesignerScripts.Get(2), h.DesignerScripts.Get(2));
        assertFalse(h.FontAwesome);
        assertTrue(h.MaterialIcons);
        assertTrue(description.contains("Variant 1: 800 x 480 (scale=2)\n"), description);
        assertTrue(description.contains(" *** Views ***\nMain (PaneWrapper)\n\tEventName: Main\n"), description);
        assertTrue(description.contains("\tcolor: 0xFF405060\n"), description);
    }

    @Test
    void anchorsSetVariantZeroAndOmittedOnesKeepTheSource() {
        // Each string must appear whole: the first pairs a changed variant 0 with a variant 1 kept
        // from the source, and the last shows btn keeping its CustomButton type with variant 0
        // set.
        for (String line : new String[]{
                "\t\tVariant 0: HAnchor: BOTH - left=16, right=12 | VAnchor: TOP - top=20, height=40\n"
                        + "\t\tVariant 1: HAnchor: LEFT - left=10, width=200 | VAnchor: TOP - top=10, height=30\n",
                "\t\tVariant 0: HAnchor: RIGHT - right=5, width=100 | VAnchor: BOTTOM - bottom=7, height=50\n",
                "\t\t\tVariant 0: HAnchor: LEFT - left=1, width=2 | VAnchor: BOTH - top=3, bottom=4\n",
                "\tbtn (CustomButton)\n\t\tEventName: btn\n"
                        + "\t\tVariant 0: HAnchor: LEFT - left=220, width=100 | VAnchor: TOP - top=10, height=40\n"}) {
            // The message gives the missing text first and then the full description, so a failure
            // shows expected and actual together.
            assertTrue(description.contains(line), line + " not in\n" + description);
        }
    }

    @Test
    void modificationsKeepTypesAndColoursAreNormalised() throws Exception {
        // textColor keeps its 0x80 alpha in front of the colour, and fontSize sits one tab deeper
        // than the empty font line.
        assertTrue(description.contains("\t\ttext: Welcome\n\t\ttextColor: 0x80112233\n\t\tfont: \n\t\t\tfontSize: 20.0\n"), description);
        // lbl2 is a copy of lblTitle, made earlier in the list, so it carries the modifications.
        assertEquals("Welcome", written._getview("lbl2")._getextra("text", ""));
        // lblTitle sits directly under Main, so pnl here shows that a copy takes its own parent
        // rather than its source's place in the tree.
        assertEquals("pnl", written._getview("lbl2")._parent._name);
        // assertEquals boxes the expected value as an Integer, so the stored colour must be an
        // Integer of that value; a Long or Double would not compare equal.
        assertEquals(0xFF405060, written._getmainview()._getextra("color", ""));
    }

    @Test
    void rejectsUnknownPropertyAndRepeatedName() {
        // Each bad file must throw with a message naming the offending property or view; both runs
        // use x.bjl as the output path.
        Exception e = assertThrows(Exception.class, () -> process("unknown-property.json", OUT + "x.bjl"));
        assertEquals("Invalid property: nope", e.getMessage());
        e = assertThrows(Exception.class, () -> process("duplicate-name.json", OUT + "x.bjl"));
        assertEquals("Name already exist: a", e.getMessage());
    }

    @Test
    void viewScriptsAreAppendedToTheGeneralScript() throws Exception {
        // Script 0 keeps the general script, then a blank line, then the view scripts in order,
        // lblTitle before lbl2, each ending with a newline.
        assertEquals("'general script\nAutoScaleAll\n\nlblTitle.Text = 1\nlbl2.Text = 2\n", written._header.DesignerScripts.Get(0));
    }

    @Test
    void bilOutputLeavesOutNullAndRectProperties() throws Exception {
        // Only the .bil extension differs from the setup run, yet lblTitle there lacks padding and
        // contentDescription, which the .bjl keeps.
        process("layout.json", OUT + "layout.bil");
        anywheresoftware.b4a.objects.collections.Map bil = read(OUT + "layout.bil")._getview("lblTitle")._extraproperties;
        anywheresoftware.b4a.objects.collections.Map bjl = written._getview("lblTitle")._extraproperties;
        for (String key : new String[]{"padding", "contentDescription"}) {
            assertFalse(bil.ContainsKey(key), key);
            assertTrue(bjl.ContainsKey(key), key);
        }
        // textColor survives in the .bil file, so that output drops only some properties, not all
        // of them.
        assertTrue(bil.ContainsKey("textColor"));
    }
}

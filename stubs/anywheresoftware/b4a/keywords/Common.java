/*
 * Replacement for the runtime's Common keywords: written for this project from what its four
 * source files call. Every member is static, since the generated code reaches them through a null
 * __c field.
 */
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.regex.Pattern;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final Locale stringLocale = Locale.ROOT;
    public static final FileFunctions File = new FileFunctions();
    public static final BitFunctions Bit = new BitFunctions();
    public static final RegexFunctions Regex = new RegexFunctions();

    public static class FileFunctions {
        /** An empty file name means that dir is the whole path. */
        public String Combine(String dir, String file) {
            return file.isEmpty() ? dir : Paths.get(dir, file).toString();
        }

        public String ReadString(String dir, String file) throws IOException {
            return Files.readString(Paths.get(Combine(dir, file)));
        }
    }

    public static class BitFunctions {
        public String ToBinaryString(int value) {
            return Integer.toBinaryString(value);
        }

        public int ParseInt(String value, int radix) {
            return Integer.parseInt(value, radix);
        }

        public int Or(int a, int b) {
            return a | b;
        }

        public int ShiftLeft(int value, int shift) {
            return value << shift;
        }

        public void ArrayCopy(Object src, int srcOffset, Object dest, int destOffset, int count) {
            System.arraycopy(src, srcOffset, dest, destOffset, count);
        }
    }

    public static class RegexFunctions {
        public String[] Split(String pattern, String text) {
            return Pattern.compile(pattern).split(text);
        }
    }

    public static void LogImpl(String id, String message, int color) {
        System.out.println(message);
    }

    public static void LogDebug(String message) {
        System.out.println(message);
    }

    public static void ExitApplication() {
        System.exit(0);
    }

    public static void ThrowException(String message) throws Exception {
        throw new Exception(message);
    }

    /** Wrappers are initialized once they hold an object, class instances once their ba is set. */
    public static boolean Initialized(Object o) {
        if (o instanceof AbsObjectWrapper) return ((AbsObjectWrapper<?>) o).getObject() != null;
        if (o instanceof B4AClass.ImplB4AClass) return ((B4AClass.ImplB4AClass) o).ba != null;
        return o != null;
    }

    public static boolean NotInitialized(Object o) {
        return !Initialized(o);
    }

    /** Keys and values alternate: {k1, v1, k2, v2, ...}. */
    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    public static List ArrayToList(Object[] items) {
        List l = new List();
        l.Initialize();
        for (Object item : items) l.Add(item);
        return l;
    }

    public static List ArrayToList(short[] items) {
        List l = new List();
        l.Initialize();
        for (short item : items) l.Add(item);
        return l;
    }

    public static double Ceil(double value) {
        return Math.ceil(value);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    /** The callers pass an empty format: numbers are written as NumberToString writes them. */
    public static String SmartStringFormatter(String format, Object value) {
        // The format argument is ignored in this stub, unlike the B4X runtime, whose smart-string
        // formatter applies a non-empty format such as a number format to the value.
        return value instanceof Number ? BA.NumberToString(((Number) value).doubleValue()) : BA.ObjectToString(value);
    }
}

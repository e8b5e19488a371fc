/*
 * Runs the command-line tool. The static block creates ba, and main sets up the process globals
 * and raises appstart with the arguments. _appstart checks the arguments and then takes one of two
 * paths. "process" reads a JSON file, builds a layout through jsontemplate, logs the view count
 * and writes the output file. "describe" loads a layout file and logs its description together
 * with instructions for writing a matching JSON template.
 */
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.collections.JSONParser;

public class main {
public static main mostCurrent = new main();
public static BA ba;
private static boolean processGlobalsRun;
static {
		
        ba = new StandardBA("b4j.example", "b4j.example.main", null);
        ba.loadHtSubs(main.class);
        // Only under a ShellBA are the SHELL and CREATE events raised here.
        if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.main", ba);
		}

}
public static Class<?> getObject() {
    return main.class;
}
public static void main(String[] args) throws Exception {
    try {
        Common.LogDebug("Program started.");
        // Process globals are set up before appstart, so b4xcollections is ready when the app
        // logic runs.
        initializeProcessGlobals();
        ba.raiseEvent(null, "appstart", new Object[]{args});
    } catch (Throwable e) {
        BA.printException(e, true);
        return;
    } finally {
        Common.LogDebug("Program terminated (StartMessageLoop was not called).");
    }
}
public static anywheresoftware.b4a.keywords.Common __c = null;
public static b4j.example.b4xcollections _b4xcollections = null;
public static String _appstart(String[] _args) throws Exception{
boolean _validargcount = false;
boolean _argsvalid = false;
String _filepath = "";
String _outpath = "";
anywheresoftware.b4a.objects.collections.Map _data = null;
JSONParser.JSONConverter _jc = null;
b4j.example.jsontemplate _jt = null;
b4j.example.bllayout _l = null;
anywheresoftware.b4a.keywords.Common.LogImpl("065537","LayoutGenerator v0.9",0);
// The length is checked first, and && short-circuits, so an empty args array never reaches
// _args[0].
_validargcount = (_args.length==2 || _args.length==3);
// Accepted forms are "describe" with 2 arguments and "process" with 3. For example,
// ["process","t.json"] fails and prints the usage text.
_argsvalid = (_validargcount && ((_args[(int) (0)]).equals("describe") && _args.length==2 || (_args[(int) (0)]).equals("process") && _args.length==3));
if (_argsvalid==__c.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("065542","The following tasks are supported:\n"+"describe <layout file> - outputs a textual description of the layout file.\n"+"process <json template> <output layout file> - generates a layout file based on the template file.",0);
// The usage message is followed by ExitApplication, because the code below reads _args[1].
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
_filepath = _args[(int) (1)];
if ((_args[(int) (0)]).equals("process")) { 
_outpath = _args[(int) (2)];
_data = new anywheresoftware.b4a.objects.collections.Map();
_jc = new JSONParser.JSONConverter();
// The whole file is read and converted with ToMap, so the JSON top level must be an object.
_data = ((JSONParser.JSONConverter)(AbsObjectWrapper.ConvertToWrapper(_jc, anywheresoftware.b4a.keywords.Common.File.ReadString(_filepath,"")))).ToMap();
_jt = new b4j.example.jsontemplate();
_jt._initialize(ba);
_l = _jt._process(_data);
// The reported count is the size of the layout's _viewsmap.
anywheresoftware.b4a.keywords.Common.LogImpl("065554","Layout generated: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_l._viewsmap._getsize()))+" views\n"+"Saving: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_outpath)),0);
_l._writetobinary(_outpath,"");
 }else if((_args[(int) (0)]).equals("describe")) { 
_l = new b4j.example.bllayout();
_l._initialize(ba)._readfrombinary(_filepath,"");
anywheresoftware.b4a.keywords.Common.LogImpl("065560","Layout file: "+_filepath,0);
// The instructions embed the path given on the command line, so the sample template points at that
// file.
anywheresoftware.b4a.keywords.Common.LogImpl("065561",_describeinstruction(_filepath),0);
anywheresoftware.b4a.keywords.Common.LogImpl("065562",_l._describe(),0);
 };
return "";
}
public static String  _describeinstruction(String _filepath) throws Exception{
 // Instructions for writing a JSON template based on the given layout file.
return "\nTo generate a new layout, return JSON with this structure:\n{\n  \"templates\": [{\"file\": "
+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("","\""+_filepath)
+"\", \"alias\": \"t1\"}],\n"
+"  \"header\": {\"source\": \"t1\"},\n"
+"  \"root\": {\"source\": \"t1\", \"name\": \"root\"},\n"
+"  \"views\": [\n"
+"    {\n"
+"      \"name\": \"lblTitle\",\n"
+"      \"source\": \"t1.<view name from description>\",\n"
+"      \"parent\": \"root\",\n"
+"      \"horizontal\": {\"anchor\": \"BOTH\", \"left\": 16, \"right\": 16},\n"
+"      \"vertical\": {\"anchor\": \"TOP\", \"top\": 20, \"height\": 40},\n"
+"      \"modifications\": {\"text\": \"Welcome\"}\n"
+"    }\n"
+"  ]\n"
+"}\n"
+"\n"
+"Rules:\n"
+"- Use only source views And property paths present in the template description.\n"
+"- Each view duplicates its source without children. Names must be unique.\n"
+"- To duplicate a previously created view, use its name without \"t1.\".\n"
+"- Parents And source views from the new layout must appear earlier in views.\n"
+"- Omitted properties And positioning inherit their source values.\n"
+"- horizontal: LEFT (left, width), RIGHT (right, width), BOTH (left, right).\n"
+"- vertical: TOP (top, height), BOTTOM (bottom, height), BOTH (top, bottom).\n"
+"- Right And bottom values are offsets from the parent's corresponding edges.\n"
+"- Positioning values are numbers in designer units; Do Not append \"dip\".\n"
+"- modifications uses dot-separated property paths And preserves property types.\n"
+"- Colors accept \"#RRGGBB\" Or \"#AARRGGBB\".\n"
+"- An optional \"script\" string on a view appends general designer script code.\n"
+"- Use positioning objects Or scripts, Not modifications, To set view geometry.\n"
+"- Return valid JSON without comments.\n";
}
public static void initializeProcessGlobals() {
    // The flag makes repeated calls a no-op, so the globals are set up at most once.
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            b4xcollections._process_globals();
        } catch (Exception e) {
            // Checked exceptions are wrapped in a RuntimeException, because the method declares
            // none.
            throw new RuntimeException(e);
        }
    }
}
public static String _process_globals() throws Exception{
return "";
}
}

/*
 * Builds a new layout from a parsed JSON template map and returns it. It loads each listed
 * template layout file under its alias, then copies the header and the main view of named
 * templates into a fresh layout. After that it duplicates template views one at a time, attaches
 * each to a parent already in the new layout, anchors it and applies property overrides.
 * _templates and _layout are instance state shared by all methods, so _initialize must run before
 * _process. Script text from views is appended to the first designer script.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class jsontemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded on the first instance's initialization and every later
     * instance reuses it.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is null only on this instance's first initialization, so a repeated call skips
        // creating the StandardBA.
        if (ba == null) {
            ba = new StandardBA("b4j.example", "b4j.example.jsontemplate", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
			
        }
        // Both branches run class_globals, which creates _templates and _layout; the first runs it
        // by reflection and the second raises it as an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", b4j.example.jsontemplate.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Template alias mapped to the bllayout loaded from that template's file.
 */
public anywheresoftware.b4a.objects.collections.Map _templates = null;
/**
 * The layout being built by _process; it is also the object that _process returns.
 */
public b4j.example.bllayout _layout = null;
public b4j.example.main _main = null;
public b4j.example.b4xcollections _b4xcollections = null;
/**
 * Walks every key of the map and hands the path and its value to _setextra on the view, so an
 * empty map changes nothing.
 */
public String  _applymodifications(b4j.example.blview _view,anywheresoftware.b4a.objects.collections.Map _modifications) throws Exception{
String _path = "";
Object _val = null;
 // Each key is a property path on the view, each value the new property value.
{
final anywheresoftware.b4a.BA.IterableList group1 = _modifications.Keys();
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_path = BA.ObjectToString(group1.Get(index1));
_val = _modifications.Get((Object)(_path));
// The -1 and True arguments are passed through unchanged for every path.
_view._setextra(_path,_val,(int) (-1),__c.True);
 }
};
return "";
}
public String  _class_globals() throws Exception{
_templates = new anywheresoftware.b4a.objects.collections.Map();
_layout = new b4j.example.bllayout();
return "";
}
/**
 * An unknown alias makes Map.Get return null, so callers that chain a call on the result fail with
 * an exception.
 */
public b4j.example.bllayout  _gettemplate(String _alias) throws Exception{
return (b4j.example.bllayout)(_templates.Get((Object)(_alias)));
}
public b4j.example.blview  _gettemplateview(String _path) throws Exception{
b4j.example.blview _view = null;
String[] _parts = null;
_view = null;
 // "alias.viewName" refers to a template view, a plain name to a view of the new layout.
_parts = __c.Regex.Split("\\.",_path);
if (_parts.length==1) { 
_view = _layout._getview(_path);
 }else {
_view = _gettemplate(_parts[(int) (0)])._getview(_parts[(int) (1)]);
 };
return _view;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * The steps must run in this order. Templates must be loaded before the header, the root and the
 * views can refer to them. Each view's parent must already exist in _layout.
 */
public b4j.example.bllayout  _process(anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _view = null;
b4j.example.blview _b = null;
anywheresoftware.b4a.objects.collections.Map _horizontal = null;
anywheresoftware.b4a.objects.collections.Map _vertical = null;
anywheresoftware.b4a.objects.collections.List _templatelist = null;
anywheresoftware.b4a.objects.collections.List _views = null;
anywheresoftware.b4a.objects.collections.Map _template = null;
b4j.example.bllayout _l = null;
StringBuilderWrapper _sb = null;
 // template alias -> BLLayout
_templates.Initialize();
_template = new anywheresoftware.b4a.objects.collections.Map();
_templatelist = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), ((java.util.List)(_data.Get((Object)("templates"))))));
{
final int groupLen24 = _templatelist.getSize()
;int index24 = 0;
;
for (; index24 < groupLen24;index24++){
_template = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), ((java.util.Map)(_templatelist.Get(index24)))));
_l = new b4j.example.bllayout();
_l._initialize(ba)._readfrombinary(BA.ObjectToString(_template.Get((Object)("file"))),"");
// If two templates share an alias, the later one overwrites the earlier one.
_templates.Put(_template.Get((Object)("alias")),(Object)(_l));
 }
};
 // Collects the additional designer script code of all views.
_sb = new StringBuilderWrapper();
_sb.Initialize();
// _layout is re-initialized on every call, so each run starts from an empty layout.
_layout._initialize(ba);
// The header is copied from the template named by header.source and passed through
// _duplicateobject before it is assigned.
_layout._header = (b4j.example.bllayout._bllayoutheader)(_layout._duplicateobject(_gettemplate(BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), ((java.util.Map)(_data.Get((Object)("header"))))))).Get((Object)("source"))))._header));
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), ((java.util.Map)(_data.Get((Object)("root"))))));
// The new main view is a duplicate of the root.source template's main view, created with an empty
// name.
_layout._setmainview(_gettemplate(BA.ObjectToString(_root.Get((Object)("source"))))._getmainview()._duplicate(""));
if (_root.ContainsKey((Object)("modifications"))) { 
_applymodifications(_layout._getmainview(),(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), ((java.util.Map)(_root.Get((Object)("modifications")))))));
 };
_view = new anywheresoftware.b4a.objects.collections.Map();
_views = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), ((java.util.List)(_data.Get((Object)("views"))))));
{
final int groupLen42 = _views.getSize()
;int index42 = 0;
;
for (; index42 < groupLen42;index42++){
_view = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), ((java.util.Map)(_views.Get(index42)))));
// The source may be a template view ("t1.x") or a view created earlier in this loop. The parent is
// looked up only in _layout, so it must appear earlier in the views list.
_b = _gettemplateview(BA.ObjectToString(_view.Get((Object)("source"))))._duplicate(BA.ObjectToString(_view.Get((Object)("name"))));
_layout._getview(BA.ObjectToString(_view.Get((Object)("parent"))))._addview(_b);
_horizontal = new anywheresoftware.b4a.objects.collections.Map();
_horizontal = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), ((java.util.Map)(_view.Get((Object)("horizontal"))))));
// When "horizontal" is absent the wrapper holds null and is not initialized, so the view keeps its
// duplicated positioning.
if (__c.Initialized(_horizontal)) { 
// switchObjectToInt gives the index of the matching string. "RIGHT" gives 1, which calls
// _sethright(right, width, 0), and an unlisted anchor matches no case and changes nothing.
switch (BA.switchObjectToInt(_horizontal.Get((Object)("anchor")),BA.ObjectToString("LEFT"),BA.ObjectToString("RIGHT"),BA.ObjectToString("BOTH"))) {
case 0: {
// ObjectToNumber followed by an int cast truncates, so 16.7 becomes 16.
_b._sethleft((int)(BA.ObjectToNumber(_horizontal.Get((Object)("left")))),(int)(BA.ObjectToNumber(_horizontal.Get((Object)("width")))),(int) (0));
 break; }
case 1: {
_b._sethright((int)(BA.ObjectToNumber(_horizontal.Get((Object)("right")))),(int)(BA.ObjectToNumber(_horizontal.Get((Object)("width")))),(int) (0));
 break; }
case 2: {
_b._sethboth((int)(BA.ObjectToNumber(_horizontal.Get((Object)("left")))),(int)(BA.ObjectToNumber(_horizontal.Get((Object)("right")))),(int) (0));
 break; }
}
;
 };
_vertical = new anywheresoftware.b4a.objects.collections.Map();
_vertical = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), ((java.util.Map)(_view.Get((Object)("vertical"))))));
if (__c.Initialized(_vertical)) { 
// Same scheme as the horizontal anchor: TOP is 0, BOTTOM is 1 and BOTH is 2.
switch (BA.switchObjectToInt(_vertical.Get((Object)("anchor")),BA.ObjectToString("TOP"),BA.ObjectToString("BOTTOM"),BA.ObjectToString("BOTH"))) {
case 0: {
_b._setvtop((int)(BA.ObjectToNumber(_vertical.Get((Object)("top")))),(int)(BA.ObjectToNumber(_vertical.Get((Object)("height")))),(int) (0));
 break; }
case 1: {
_b._setvbottom((int)(BA.ObjectToNumber(_vertical.Get((Object)("bottom")))),(int)(BA.ObjectToNumber(_vertical.Get((Object)("height")))),(int) (0));
 break; }
case 2: {
_b._setvboth((int)(BA.ObjectToNumber(_vertical.Get((Object)("top")))),(int)(BA.ObjectToNumber(_vertical.Get((Object)("bottom")))),(int) (0));
 break; }
}
;
 };
if (_view.ContainsKey((Object)("modifications"))) { 
_applymodifications(_b,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), ((java.util.Map)(_view.Get((Object)("modifications")))))));
 };
// Each script is followed by CRLF. With scripts "A" and "B", _sb holds "A" CRLF "B" CRLF.
if (_view.ContainsKey((Object)("script"))) { 
_sb.Append(BA.ObjectToString(_view.Get((Object)("script"))));
_sb.Append(__c.CRLF);
 };
 }
};
 // The collected script code is appended to the first designer script.
if (_sb.getLength()>0) { 
// Assumes DesignerScripts has at least one entry. The result is the original script, then CRLF,
// then the collected text.
_layout._header.DesignerScripts.Set((int) (0),(Object)(BA.ObjectToString(_layout._header.DesignerScripts.Get((int) (0)))+__c.CRLF+_sb.ToString()));
 };
return _layout;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Models one node of a view tree in a layout: its type names, name, event name, per-variant anchor
 * values, a nested map of extra properties and a list of child nodes. A node must be initialized
 * with its owning layout before use; addview then links children, registering each by name in that
 * layout's views map. Describe walks the tree depth first into a text report, using
 * describepropsmap for properties and describevariantvalues for anchors. Extra properties are read
 * and written through dotted names that getpropsmap resolves into nested maps, with colors held as
 * "0x" hex strings.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;

public class blview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance: the first instance fills it by reflection and
     * later ones reuse it.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new StandardBA("b4j.example", "b4j.example.blview", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // Runs class_globals so every field gets its default before initialize assigns the layout.
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", b4j.example.blview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _designertype = "";
public String _displaytype = "";
public String _javatype = "";
public String _name = "";
public blview _parent = null;
public String _eventname = "";
public boolean _visible = false;
public anywheresoftware.b4a.objects.collections.List _children = null;
public anywheresoftware.b4a.objects.collections.List _variantvalues = null;
public anywheresoftware.b4a.objects.collections.Map _extraproperties = null;
public b4j.example.bllayout _layout = null;
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _byteconv = null;
public b4j.example.main _main = null;
public b4j.example.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
_designertype = "";
_displaytype = "";
_javatype = "";
_name = "";
// This parent object is never initialized here, so addview's Initialized check treats a fresh node
// as having no parent.
_parent = new blview();
_eventname = "";
_visible = false;
_children = new anywheresoftware.b4a.objects.collections.List();
_variantvalues = new anywheresoftware.b4a.objects.collections.List();
_extraproperties = new anywheresoftware.b4a.objects.collections.Map();
_layout = new b4j.example.bllayout();
_byteconv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
return "";
}
/**
 * Must be called before any other method, since most of them read _layout.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,b4j.example.bllayout _l) throws Exception{
innerInitialize(_ba);
_layout = _l;
return "";
}
/**
 * Precondition: the child has no parent yet and its name is not already in the layout's views map;
 * either case throws. The child takes this node's layout, is registered under its name, and is
 * appended to the children list, which is created on first use.
 */
public b4j.example.blview  _addview(b4j.example.blview _c) throws Exception{
if (__c.Initialized(_c._parent)) { 
__c.ThrowException("Parent already set. Make sure to call Duplicate.");
 };
_c._layout = _layout;
if (_layout._viewsmap._containskey(_c._name)) { 
__c.ThrowException("Name already exist: "+_c._name);};
_layout._viewsmap._put(_c._name,_c);
_c._parent = this;
if (__c.NotInitialized(_children)) { 
_children.Initialize();};
_children.Add((Object)(_c));
return _c;
}
public String  _colortohex(int _c) throws Exception{
// The int becomes 4 bytes and then 8 hex digits, with no "0x" prefix; callers add that.
return _byteconv.HexFromBytes(_byteconv.IntsToBytes(new int[]{_c}));
}
/**
 * Appends this node and then each child recursively, with one more tab of indent per level. A new
 * builder is made when none is passed, so the top call can pass an uninitialized one and use the
 * returned string.
 */
public String  _describe(anywheresoftware.b4a.keywords.StringBuilderWrapper _sb,String _prefix,boolean _forringer) throws Exception{
String _customtype = "";
int _i = 0;
int _j = 0;
b4j.example.blview _c = null;
if (__c.NotInitialized(_sb)) { 
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
 };
// The "customType" extra, when set, overrides the Java type in the heading; an empty value falls
// back to _javatype.
_customtype = BA.ObjectToString(_getextra("customType",(Object)("")));
if ((_customtype).equals("")) { 
_customtype = _javatype;};
_sb.Append(_prefix).Append(_name).Append(" (").Append(_customtype+")").Append(__c.CRLF);
_prefix = _prefix+"\t";
_sb.Append(_prefix).Append("EventName: ").Append(_eventname).Append(__c.CRLF);
{
final int step5 = 1;
// One line per variant listed in the layout header, looked up by index in this node's variant
// values.
final int limit5 = (int) (_layout._header.Variants.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_sb.Append(_prefix).Append("Variant ").Append(BA.NumberToString(_i)).Append(": ");
_describevariantvalues(_sb,(b4j.example.bllayout._blvariantvalues)(_variantvalues.Get(_i)));
_sb.Append(__c.CRLF);
 }
};
_describepropsmap(_sb,_extraproperties,_prefix,_forringer);
if (__c.Initialized(_children)) { 
_sb.Append(_prefix).Append("*** Children ***").Append(__c.CRLF);
{
final int step14 = 1;
final int limit14 = (int) (_children.getSize()-1);
for (_j = (int) (0) ; (step14 > 0 && _j <= limit14) || (step14 < 0 && _j >= limit14); _j = ((int)(0 + _j + step14)) ) {
_c = (b4j.example.blview)(_children.Get(_j));
_c._describe(_sb,_prefix,_forringer);
 }
};
 };
return _sb.ToString();
}
/**
 * Writes one line per property of _m. When _forringer is true, keys in the layout's ignore list
 * are skipped. Properties with the null type or a null value are left out entirely.
 */
public String  _describepropsmap(anywheresoftware.b4a.keywords.StringBuilderWrapper _sb,anywheresoftware.b4a.objects.collections.Map _m,String _prefix,boolean _forringer) throws Exception{
String _key = "";
b4j.example.bllayout._blproperty _p = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
Object _v = null;
byte[] _b = null;
{
final anywheresoftware.b4a.BA.IterableList group5 = _m.Keys();
final int groupLen5 = group5.getSize();
for (int index5 = 0;index5 < groupLen5 ;index5++){
_key = BA.ObjectToString(group5.Get(index5));
if (_forringer==__c.False || _layout._ignorekeysduringdescribe._contains((Object)(_key))==__c.False) { 
_p = (b4j.example.bllayout._blproperty)(_m.Get((Object)(_key)));
if (_p.PropType!=_layout._prop_null && _p.Value!= null) { 
// Map properties print only their key and recurse one tab deeper, so nested maps show as indented
// blocks.
if (_p.PropType==_layout._prop_map) { 
_sb.Append(_prefix).Append(_key).Append(": ").Append(__c.CRLF);
_mm = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_p.Value));
_describepropsmap(_sb,_mm,_prefix+"\t",_forringer);
 }else {
// when describing for comparison, skip values equal to their ignored default
if (_forringer==__c.False || _layout._defaultvaluesignored.Get((Object)(_key))==null || (_layout._defaultvaluesignored.Get((Object)(_key))).equals(_p.Value)==__c.False) { 
_v = _p.Value;
// Icon glyph values are shown as hex of their UTF-8 bytes rather than raw characters; an empty
// string stays empty because no bytes are produced.
if ((_key).equals("fontAwesome") || (_key).equals("materialIcons")) { 
_b = BA.ObjectToString(_v).getBytes("UTF-8");
if (_b.length>0) { 
_v = (Object)("0x"+_byteconv.HexFromBytes(_b)+" (UTF-8)");};
 };
_sb.Append(_prefix).Append(_key).Append(": ").Append(BA.ObjectToString(_v)).Append(__c.CRLF);
 };
 };
 };
 };
 }
};
return "";
}
/**
 * The meaning of X1/X2 and Y1/Y2 depends on the anchor. For example, HAnchor LEFT with X1=10 and
 * X2=50 prints "left=10, width=50", while BOTH with the same values prints "left=10, right=50". An
 * anchor matching none of the three cases adds nothing after the label.
 */
public String  _describevariantvalues(anywheresoftware.b4a.keywords.StringBuilderWrapper _sb,b4j.example.bllayout._blvariantvalues _p) throws Exception{
_sb.Append("HAnchor: ");
switch (BA.switchObjectToInt(_p.HAnchor,_layout._anchor_left,_layout._anchor_right,_layout._anchor_both)) {
case 0:
_sb.Append("LEFT - left=").Append(BA.NumberToString(_p.X1)).Append(", width=").Append(BA.NumberToString(_p.X2));
 break;
case 1:
_sb.Append("RIGHT - right=").Append(BA.NumberToString(_p.X1)).Append(", width=").Append(BA.NumberToString(_p.X2));
 break;
case 2:
_sb.Append("BOTH - left=").Append(BA.NumberToString(_p.X1)).Append(", right=").Append(BA.NumberToString(_p.X2));
 break;
}
;
_sb.Append(" | VAnchor: ");
switch (BA.switchObjectToInt(_p.VAnchor,_layout._anchor_top,_layout._anchor_bottom,_layout._anchor_both)) {
case 0:
_sb.Append("TOP - top=").Append(BA.NumberToString(_p.Y1)).Append(", height=").Append(BA.NumberToString(_p.Y2));
 break;
case 1:
_sb.Append("BOTTOM - bottom=").Append(BA.NumberToString(_p.Y1)).Append(", height=").Append(BA.NumberToString(_p.Y2));
 break;
case 2:
_sb.Append("BOTH - top=").Append(BA.NumberToString(_p.Y1)).Append(", bottom=").Append(BA.NumberToString(_p.Y2));
 break;
}
;
return "";
}
/**
 * The copy shares the layout and gets deep copies of the variant values and extra properties from
 * the layout's duplicateobject. It has no parent and an empty child list, so it can be passed to
 * addview. An empty new name keeps the current name, and the event name always follows the
 * resulting name.
 */
public b4j.example.blview  _duplicate(String _newname) throws Exception{
anywheresoftware.b4a.objects.collections.List _newvv = null;
anywheresoftware.b4a.objects.collections.Map _newmap = null;
b4j.example.blview _b = null;
_b = new b4j.example.blview();
_b._initialize(ba,_layout);
_b._designertype = _designertype;
_b._displaytype = _displaytype;
_b._javatype = _javatype;
_b._name = ((_newname).equals("") ? _name : _newname);
_b._eventname = _b._name;
_b._visible = _visible;
_newvv = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_layout._duplicateobject(_variantvalues.getObject())));
_b._variantvalues = _newvv;
_newmap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_layout._duplicateobject(_extraproperties.getObject())));
_b._extraproperties = _newmap;
// Children are not copied; an initialized list is given only when this node has one.
if (__c.Initialized(_children)) { 
_b._children.Initialize();};
return _b;
}
/**
 * Returns _default when the property is absent or its value is null.
 */
public Object  _getextra(String _propertyname,Object _default) throws Exception{
Object[] _parts = null;
b4j.example.bllayout._blproperty _p = null;
Object _v = null;
_parts = _getpropsmap(_propertyname);
_p = (b4j.example.bllayout._blproperty)((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_parts[(int) (0)]))).Get(_parts[(int) (1)]);
if (_p== null) { 
return _default;};
_v = _p.Value;
if (_v== null) { 
_v = _default;};
// colors are stored as "0x" prefixed hex strings
if (_p.PropType==_layout._prop_color && (_v instanceof String)) { 
// Color strings drop their "0x" prefix and are decoded back to an int through the byte converter,
// reversing colortohex.
return (Object)(_hextocolor(BA.ObjectToString(_v).substring((int) (2))));
 }else {
return _v;
 }
}
/**
 * Resolves a dotted name to the map that holds its last segment. For "a.b.c" it steps into the
 * Value of "a" in _extraproperties, then into "b" in that map, and returns that inner map with
 * "c". Each leading segment must name a property whose Value is a map.
 */
public Object[]  _getpropsmap(String _propertyname) throws Exception{
String _r = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = _extraproperties;
// walk a dotted property name down into the nested property maps
while (_propertyname.contains(".")) {
_r = _propertyname.substring(0, _propertyname.indexOf("."));
_propertyname = _propertyname.substring((int) (_r.length()+1));
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)((b4j.example.bllayout._blproperty)(_m.Get((Object)(_r)))).Value);
 }
;
// The raw Java map is returned rather than a wrapper, so writes into it by setextra change the
// nested property in place.
return new Object[]{(Object)(_m.getObject()),(Object)(_propertyname)};
}
public b4j.example.bllayout._blvariantvalues  _getvariantvalues(int _variant) throws Exception{
return (b4j.example.bllayout._blvariantvalues)(_variantvalues.Get(_variant));
}
public int  _hextocolor(String _s) throws Exception{
return _byteconv.IntsFromBytes(_byteconv.HexToBytes(_s))[(int) (0)];
}
/**
 * A _proptype of -1 means keep the type of the existing property. With _throwerr false, an unknown
 * name is created instead of rejected.
 */
public String  _setextra(String _propertyname,Object _value,int _proptype,boolean _throwerr) throws Exception{
Object[] _parts = null;
b4j.example.bllayout._blproperty _p = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _hex = "";
_parts = _getpropsmap(_propertyname);
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_parts[(int) (0)]));
_p = (b4j.example.bllayout._blproperty)(_m.Get(_parts[(int) (1)]));
if (_throwerr && _p== null) { 
__c.ThrowException("Invalid property: "+_propertyname);};
if (_proptype==-1 && _p!= null) { 
_proptype = _p.PropType;};
// Colors are normalized to "0x" hex strings. An int goes through colortohex. "#RRGGBB" gains an
// opaque alpha, so "#112233" becomes "0xFF112233". An 8-digit "#AARRGGBB" is kept as written, and
// other forms are stored unchanged.
if (_proptype==_layout._prop_color) { 
if (_value instanceof Integer) { 
_value = (Object)("0x"+_colortohex((int) (BA.ObjectToNumber(_value))));
 }else if(_value instanceof String && (BA.ObjectToString(_value)).startsWith("#")) { 
_hex = BA.ObjectToString(_value).substring((int) (1));
if (_hex.length()==8) { 
_value = (Object)("0x"+_hex);
 }else if(_hex.length()==6) { 
_value = (Object)("0xFF"+_hex);
 };
 };
 };
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_parts[(int) (0)]));
// Replaces any existing entry with a new property built by the layout from the final value and
// type.
_m.Put(_parts[(int) (1)],_layout._createproperty(_value,_proptype));
return "";
}
/**
 * Each of these setters edits the variant record in place, so the change is seen by anything else
 * holding that record. _variant indexes _variantvalues, and X1/X2 or Y1/Y2 take the meaning shown
 * in describevariantvalues for the anchor set here.
 */
public String  _sethboth(int _x1,int _x2,int _variant) throws Exception{
b4j.example.bllayout._blvariantvalues _vv = null;
_vv = (b4j.example.bllayout._blvariantvalues)(_variantvalues.Get(_variant));
_vv.X1 = _x1;
_vv.X2 = _x2;
_vv.HAnchor = _layout._anchor_both;
return "";
}
public String  _sethleft(int _x1,int _x2,int _variant) throws Exception{
b4j.example.bllayout._blvariantvalues _vv = null;
_vv = (b4j.example.bllayout._blvariantvalues)(_variantvalues.Get(_variant));
_vv.X1 = _x1;
_vv.X2 = _x2;
_vv.HAnchor = _layout._anchor_left;
return "";
}
public String  _sethright(int _x1,int _x2,int _variant) throws Exception{
b4j.example.bllayout._blvariantvalues _vv = null;
_vv = (b4j.example.bllayout._blvariantvalues)(_variantvalues.Get(_variant));
_vv.X1 = _x1;
_vv.X2 = _x2;
_vv.HAnchor = _layout._anchor_right;
return "";
}
public String  _setvboth(int _y1,int _y2,int _variant) throws Exception{
b4j.example.bllayout._blvariantvalues _vv = null;
_vv = (b4j.example.bllayout._blvariantvalues)(_variantvalues.Get(_variant));
_vv.Y1 = _y1;
_vv.Y2 = _y2;
_vv.VAnchor = _layout._anchor_both;
return "";
}
public String  _setvbottom(int _y1,int _y2,int _variant) throws Exception{
b4j.example.bllayout._blvariantvalues _vv = null;
_vv = (b4j.example.bllayout._blvariantvalues)(_variantvalues.Get(_variant));
_vv.Y1 = _y1;
_vv.Y2 = _y2;
_vv.VAnchor = _layout._anchor_bottom;
return "";
}
public String  _setvtop(int _y1,int _y2,int _variant) throws Exception{
b4j.example.bllayout._blvariantvalues _vv = null;
_vv = (b4j.example.bllayout._blvariantvalues)(_variantvalues.Get(_variant));
_vv.Y1 = _y1;
_vv.Y2 = _y2;
_vv.VAnchor = _layout._anchor_top;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, but no sub is ever dispatched here; SubNotFound is always returned.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

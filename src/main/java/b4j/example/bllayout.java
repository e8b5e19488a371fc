/*
 * Loads and saves a binary designer layout. The file holds a header with the grid size, the file
 * list and gzip-compressed designer scripts, followed by a tree of views stored as nested, typed
 * property maps. Reading runs _readfrombinary or _readfrombinarymemory into _readbinaryraf, which
 * parses the header, a string table, the variant list and the root map; _processrawmap then turns
 * each raw map into a blview, registers it by name in _viewsmap and recurses into its children.
 * Writing mirrors this: _writelayoutheader and _writealllayout are fed by _viewtorawmap and
 * encoded by _writemap. Both directions share _header and the type tags set in _class_globals, so
 * _initialize must run first.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;

/**
 * One instance holds one layout: its header, its root view and a name index of every view. Methods
 * are called directly; callSub never dispatches to them.
 */
public class bllayout extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub table is loaded from the class once and then shared by every instance through
     * innerInitialize.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the StandardBA only on the first call, so calling it again keeps the same ba. Every
     * call still reruns _class_globals, which resets all fields below to their defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new StandardBA("b4j.example", "b4j.example.bllayout", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is invoked by reflection. Otherwise it is raised as the
        // "class_globals" event, and both paths reach the same method.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4j.example.bllayout.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Property type tags. Each is the byte written before a property value and chooses how _readmap
 * and _writemap encode it. The real values are assigned in _class_globals, so they are all 0 until
 * it runs.
 */
public byte _prop_int = (byte)0;
public byte _prop_string = (byte)0;
public byte _prop_map = (byte)0;
public byte _prop_endofmap = (byte)0;
public byte _prop_bool = (byte)0;
public byte _prop_color = (byte)0;
public byte _prop_float = (byte)0;
public byte _prop_cached_string = (byte)0;
public byte _prop_rect32 = (byte)0;
public byte _prop_null = (byte)0;
/**
 * Horizontal and vertical anchors reuse the same numbers: left and top are 0, right and bottom are
 * 1. A value is only meaningful together with whether it sits in HAnchor or VAnchor.
 */
public int _anchor_left = 0;
public int _anchor_right = 0;
public int _anchor_both = 0;
public int _anchor_top = 0;
public int _anchor_bottom = 0;
public int _default_color = 0;
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _byteconv = null;
public b4j.example.bllayout._bllayoutheader _header = null;
public b4j.example.blview _mmainview = null;
public b4j.example.b4xorderedmap _viewsmap = null;
/**
 * String table used by _readcachedstring. While it is empty, strings in the stream are read inline
 * instead of by index.
 */
public String[] _readingcache = null;
/**
 * Fixed sizes of the in-memory buffers that _writescripts and _writealllayout fill before copying.
 * The encoded scripts and the encoded views block must fit in them.
 */
public int _script_buffer_size = 0;
public int _views_buffer_size = 0;
public b4j.example.b4xset _ignorekeysduringdescribe = null;
public anywheresoftware.b4a.objects.collections.Map _defaultvaluesignored = null;
public anywheresoftware.b4a.randomaccessfile.B4XSerializator _ser = null;
public b4j.example.main _main = null;
public b4j.example.b4xcollections _b4xcollections = null;
/**
 * Layout-wide data. DesignerScripts holds the general script at index 0, followed by one script
 * per entry of Variants in the same order.
 */
public static class _bllayoutheader{
public boolean IsInitialized;
public int Version;
public int GridSize;
public anywheresoftware.b4a.objects.collections.List Files;
public anywheresoftware.b4a.objects.collections.List DesignerScripts;
public boolean FontAwesome;
public boolean MaterialIcons;
public anywheresoftware.b4a.objects.collections.List Variants;
public void Initialize() {
IsInitialized = true;
Version = 0;
GridSize = 0;
Files = new anywheresoftware.b4a.objects.collections.List();
DesignerScripts = new anywheresoftware.b4a.objects.collections.List();
FontAwesome = false;
MaterialIcons = false;
Variants = new anywheresoftware.b4a.objects.collections.List();
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * One screen variant: a scale plus a width and a height.
 */
public static class _blvariant{
public boolean IsInitialized;
public float Scale;
public int Width;
public int Height;
public void Initialize() {
IsInitialized = true;
Scale = 0f;
Width = 0;
Height = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * A typed value as stored in a raw map. PropType is one of the _prop_ tags and decides how Value
 * is written.
 */
public static class _blproperty{
public boolean IsInitialized;
public byte PropType;
public Object Value;
public void Initialize() {
IsInitialized = true;
PropType = (byte)0;
Value = new Object();
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Position of a view in one variant. _processrawmap fills X1 from "left", X2 from "width", Y1 from
 * "top" and Y2 from "height", so X2 and Y2 hold sizes, not far edges.
 */
public static class _blvariantvalues{
public boolean IsInitialized;
public int X1;
public int X2;
public int Y1;
public int Y2;
public int HAnchor;
public int VAnchor;
public void Initialize() {
IsInitialized = true;
X1 = 0;
X2 = 0;
Y1 = 0;
Y2 = 0;
HAnchor = 0;
VAnchor = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Returns the index of _s in the string table, adding it first if it is absent. A new string gets
 * the table size before the insert. For example, on an empty cache "a" returns 0, then "b" returns
 * 1, then "a" again returns 0. These indexes match the order in which _writestringscache writes
 * Keys(), because the B4X Map keeps insertion order.
 */
public int  _addcachedstringifneeded(anywheresoftware.b4a.objects.collections.Map _cache,String _s) throws Exception{
int _index = 0;
_index = (int) (BA.ObjectToNumber(_cache.GetDefault((Object)(_s),(Object)(-1))));
if (_index==-1) { 
_cache.Put((Object)(_s),(Object)(_cache.getSize()));
if (true) return (int) (_cache.getSize()-1);
 }else {
if (true) return _index;
 };
return 0;
}
/**
 * Sets the tag and anchor constants and creates fresh empty containers. It runs on every
 * innerInitialize, so it must come before any read or write that compares tags.
 */
public String  _class_globals() throws Exception{
_prop_int = (byte) (1);
_prop_string = (byte) (2);
_prop_map = (byte) (3);
_prop_endofmap = (byte) (4);
_prop_bool = (byte) (5);
_prop_color = (byte) (6);
_prop_float = (byte) (7);
_prop_cached_string = (byte) (9);
_prop_rect32 = (byte) (11);
_prop_null = (byte) (12);
_anchor_left = (int) (0);
_anchor_right = (int) (1);
_anchor_both = (int) (2);
_anchor_top = (int) (0);
_anchor_bottom = (int) (1);
_default_color = (int) (0xfff0f8ff);
_byteconv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_header = new b4j.example.bllayout._bllayoutheader();
_mmainview = new b4j.example.blview();
_viewsmap = new b4j.example.b4xorderedmap();
_readingcache = new String[(int) (0)];
java.util.Arrays.fill(_readingcache,"");
_script_buffer_size = (int) (100000);
_views_buffer_size = (int) (1000000);
_ignorekeysduringdescribe = new b4j.example.b4xset();
_defaultvaluesignored = new anywheresoftware.b4a.objects.collections.Map();
_ser = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
return "";
}
/**
 * Wraps a value in a _blproperty. A _typeforced of -1 means the tag is inferred from the runtime
 * type; any other number is used as the tag unchecked. The value itself is stored unchanged. For
 * example, an Integer 5 with -1 gets _prop_int, while the same value with _prop_color forced is
 * tagged as a color.
 */
public b4j.example.bllayout._blproperty  _createproperty(Object _val,int _typeforced) throws Exception{
b4j.example.bllayout._blproperty _pp = null;
byte _ptype = (byte)0;
_ptype = (byte)0;
// An explicit type wins even when it does not match the value. _writemap then converts the value
// for the forced tag.
if (_typeforced!=-1) { 
_ptype = (byte) (_typeforced);
 }else {
if (_val== null) { 
_ptype = _prop_null;
 }else 
{ if (_val instanceof String) { 
_ptype = _prop_string;
 }else 
{ if (_val instanceof Boolean) { 
_ptype = _prop_bool;
 }else 
{ if (_val instanceof Integer) { 
_ptype = _prop_int;
 }else 
{ if (_val instanceof Float || _val instanceof Double) { 
_ptype = _prop_float;
 }else 
{ if (_val instanceof java.util.Map) { 
_ptype = _prop_map;
 }else {
// Any type not listed here, such as Long, a List or a blview, cannot be inferred and throws.
anywheresoftware.b4a.keywords.Common.ThrowException("Can't set type automatically. Set it explicitly");
 }}}}}}};
_pp = new b4j.example.bllayout._blproperty();
_pp.Initialize();
_pp.PropType = _ptype;
_pp.Value /*Object*/  = _val;
if (true) return _pp;
return null;
}
public b4j.example.bllayout._blvariant  _createvariant(float _scale,int _width,int _height) throws Exception{
b4j.example.bllayout._blvariant _v = null;
_v = new b4j.example.bllayout._blvariant();
_v.Initialize();
_v.Scale /*float*/  = _scale;
_v.Width /*int*/  = _width;
_v.Height /*int*/  = _height;
if (true) return _v;
return null;
}
/**
 * Builds a text report of the variants and their scripts, then appends the view tree. It expects
 * DesignerScripts to hold at least one entry more than Variants, or Get fails on the missing
 * index.
 */
public String  _describe() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
b4j.example.bllayout._blvariant _v = null;
int _i = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("*** Variants ***").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("General script: ").Append(BA.ObjectToString(_header.DesignerScripts.Get((int) (0))));
{
final int step5 = 1;
final int limit5 = (int) (_header.Variants.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_v = new b4j.example.bllayout._blvariant();
_v = (b4j.example.bllayout._blvariant)(_header.Variants.Get(_i));
_sb.Append("Variant ").Append(BA.NumberToString(_i)).Append(": ").Append(BA.NumberToString(_v.Width /*int*/ )).Append(" x ").Append(BA.NumberToString(_v.Height /*int*/ )).Append(" (scale=").Append(BA.NumberToString(_v.Scale /*float*/ )).Append(")").Append(anywheresoftware.b4a.keywords.Common.CRLF);
// The script for variant i sits at i+1, because index 0 is the general script.
_sb.Append("Variant script: ").Append(BA.ObjectToString(_header.DesignerScripts.Get((int) (1+_i)))).Append(anywheresoftware.b4a.keywords.Common.CRLF);
 }
};
_sb.Append(" *** Views ***").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_mmainview._describe /*String*/ (_sb,"",anywheresoftware.b4a.keywords.Common.True);
if (true) return _sb.ToString();
return "";
}
/**
 * Returns an independent copy by serializing to bytes and back. Only types that B4XSerializator
 * can handle pass through.
 */
public Object  _duplicateobject(Object _obj) throws Exception{
if (true) return _ser.ConvertBytesToObject(_ser.ConvertObjectToBytes(_obj));
return null;
}
/**
 * Removes the key so that only unhandled properties remain in the map. It returns the wrapped
 * Value, or Null if the key is absent. The map entries must be _blproperty objects, or the cast
 * fails.
 */
public Object  _getandremove(anywheresoftware.b4a.objects.collections.Map _m,String _key) throws Exception{
Object _o = null;
_o = _m.Get((Object)(_key));
_m.Remove((Object)(_key));
if (_o== null) { 
if (true) return anywheresoftware.b4a.keywords.Common.Null;}
else {
if (true) return ((b4j.example.bllayout._blproperty)(_o)).Value /*Object*/ ;};
return null;
}
public b4j.example.blview  _getmainview() throws Exception{
if (true) return _mmainview;
return null;
}
/**
 * "root" and "main" match in any case and always return the root view. Other names are looked up
 * exactly as given and may return null when no view has that name.
 */
public b4j.example.blview  _getview(String _name) throws Exception{
if ((_name.toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).equals("root")) || (_name.toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).equals("main"))) { 
if (true) return _mmainview;}
else {
if (true) return (b4j.example.blview)(_viewsmap._get((Object)(_name)));};
return null;
}
/**
 * Runs innerInitialize first, because that resets every field. Only then does it fill the
 * describe-related set and map and initialize the name index.
 */
public b4j.example.bllayout  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_ignorekeysduringdescribe = b4j.example.b4xcollections._createset2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("hanchor"),(Object)("vanchor"),(Object)("height"),(Object)("width"),(Object)("left"),(Object)("top"),(Object)("csType"),(Object)("shadow"),(Object)("customType")}));
_defaultvaluesignored = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("enabled"),(Object)(anywheresoftware.b4a.keywords.Common.True),(Object)("alpha"),(Object)(1.0f),(Object)("visible"),(Object)(anywheresoftware.b4a.keywords.Common.True),(Object)("borderWidth"),(Object)(0f),(Object)("cornerRadius"),(Object)(0f),(Object)("orientation"),(Object)("INHERIT"),(Object)("duration"),(Object)(0),(Object)("bold"),(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)("italic"),(Object)(anywheresoftware.b4a.keywords.Common.False)});
_viewsmap._initialize(ba);
return this;
}
/**
 * Reads a count followed by that many length-prefixed strings. A count that is negative or larger
 * than the remaining bytes throws in _checkedlength before anything is allocated.
 */
public String[]  _loadstringscache(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf) throws Exception{
int _cachesize = 0;
String[] _cache = null;
int _i = 0;
_cachesize = _checkedlength(_raf,(int) (_raf.ReadInt(_raf.CurrentPosition)));
_cache = new String[(int) (_cachesize)];
java.util.Arrays.fill(_cache,"");
{
final int step3 = 1;
final int limit3 = (int) (_cache.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_cache[_i] = _readstring(_raf);
 }
};
if (true) return _cache;
return null;
}
/**
 * Converts one raw property map into a blview and, recursively, its subtree. Known keys are
 * consumed with _getandremove, so the map left over becomes the view's extra properties.
 * _header.Variants must already be filled, because it decides how many variant entries are
 * expected.
 */
public b4j.example.blview  _processrawmap(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
b4j.example.blview _v = null;
b4j.example.bllayout._blvariantvalues _vv = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _variantmap = null;
anywheresoftware.b4a.objects.collections.Map _kidsm = null;
int _i2 = 0;
_v = new b4j.example.blview();
_v._initialize /*String*/ (ba,this);
_v._name /*String*/  = BA.ObjectToString(_getandremove(_m,"name"));
// The view is registered before its children are processed. A child's "parent" lookup below
// therefore finds it.
_viewsmap._put((Object)(_v._name /*String*/ ),(Object)(_v));
_v._designertype /*String*/  = BA.ObjectToString(_getandremove(_m,"csType"));
_v._displaytype /*String*/  = BA.ObjectToString(_getandremove(_m,"type"));
_v._javatype /*String*/  = BA.ObjectToString(_getandremove(_m,"javaType"));
_v._eventname /*String*/  = BA.ObjectToString(_getandremove(_m,"eventName"));
// The parent is found by name in _viewsmap. This works because a parent is always processed before
// its kids; the root's parent name matches no view.
_v._parent /*b4j.example.blview*/  = (b4j.example.blview)(_viewsmap._get(_getandremove(_m,"parent")));
_v._visible /*boolean*/  = BA.ObjectToBoolean(_getandremove(_m,"visible"));
_getandremove(_m,"javaType");
_v._variantvalues.Initialize();
{
final int step21 = 1;
// Expects keys "variant0" to "variantN-1". Each holds the nested map produced by _readmap for a
// _prop_map property.
final int limit21 = (int) (_header.Variants.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
_variantmap = new anywheresoftware.b4a.objects.collections.Map();
_variantmap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_getandremove(_m,"variant"+BA.NumberToString(_i))));
_vv = new b4j.example.bllayout._blvariantvalues();
_vv.Initialize();
_vv.X1 /*int*/  = (int) (BA.ObjectToNumber(_getandremove(_variantmap,"left")));
_vv.X2 /*int*/  = (int) (BA.ObjectToNumber(_getandremove(_variantmap,"width")));
_vv.Y1 /*int*/  = (int) (BA.ObjectToNumber(_getandremove(_variantmap,"top")));
_vv.Y2 /*int*/  = (int) (BA.ObjectToNumber(_getandremove(_variantmap,"height")));
_vv.HAnchor /*int*/  = (int) (BA.ObjectToNumber(_getandremove(_variantmap,"hanchor")));
_vv.VAnchor /*int*/  = (int) (BA.ObjectToNumber(_getandremove(_variantmap,"vanchor")));
_v._variantvalues.Add((Object)(_vv));
 }
};
_kidsm = new anywheresoftware.b4a.objects.collections.Map();
_kidsm = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_getandremove(_m,":kids")));
// Kids exist only when ":kids" was present. Otherwise _children is left as it was.
if (anywheresoftware.b4a.keywords.Common.Initialized(_kidsm)) { 
_v._children.Initialize();
{
final int step29 = 1;
final int limit29 = (int) (_kidsm.getSize()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit29 ;_i2 = _i2 + step29 ) {
// Children are stored under the keys "0", "1" and so on, and are added in that numeric order, not
// in map order.
_v._children.Add((Object)(_processrawmap((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(((b4j.example.bllayout._blproperty)(_kidsm.Get((Object)(BA.NumberToString(_i2))))).Value /*Object*/ )))));
 }
};
 };
// Whatever was not consumed above, including unknown keys and other variant-free properties, is
// kept so that _viewtorawmap can write it back.
_v._extraproperties /*anywheresoftware.b4a.objects.collections.Map*/  = _m;
if (true) return _v;
return null;
}
/**
 * The read order must mirror _writetobinary: header, string table, variant count, variants, root
 * map, trailing int, then two flag bytes.
 */
public String  _readbinaryraf(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf) throws Exception{
int _size = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _rawmap = null;
_header = _readlayoutheader(_raf);
// The views block has its own string table, which replaces the one _readlayoutheader loaded for
// the header.
_readingcache = _loadstringscache(_raf);
_viewsmap._clear();
// Number of variants stored before the root map. It rebuilds _header.Variants from scratch.
_size = (int) (_raf.ReadInt(_raf.CurrentPosition));
_header.Variants.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_size-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_header.Variants.Add((Object)(_readvariantfromstream(_raf)));
 }
};
_rawmap = new anywheresoftware.b4a.objects.collections.Map();
// _readmap reads up to and including the root map's end marker. The variants must be in place
// first because _processrawmap loops over them.
_rawmap = _readmap(_raf);
_mmainview = _processrawmap(_rawmap);
// int that follows the views block; not used
_size = (int) (_raf.ReadInt(_raf.CurrentPosition));
// Each flag is a single byte, and only the value 1 counts as true.
_header.FontAwesome /*boolean*/  = _raf.ReadSignedByte(_raf.CurrentPosition)==1;
_header.MaterialIcons /*boolean*/  = _raf.ReadSignedByte(_raf.CurrentPosition)==1;
return "";
}
/**
 * Reads a string whose byte length is stored in 7-bit groups. For example, bytes 0xAC, 0x02: 0xAC
 * gives bits 44, size 44 and the high bit set, so shift becomes 7; 0x02 gives bits 2, size 44 +
 * 2·128 = 300 with no high bit, so reading stops and 300 UTF-8 bytes follow.
 */
public String  _readbinarystring(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf) throws Exception{
int _shift = 0;
int _size = 0;
byte _b = (byte)0;
int _bits = 0;
byte[] _buffer = null;
_shift = (int) (0);
_size = (int) (0);
// length prefix in 7-bit groups, low group first; a byte without the high bit ends it
while (true) {
_b = _raf.ReadSignedByte(_raf.CurrentPosition);
_bits = (int) (_b&0x7f);
_size = (int) (_size+anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft(_bits,_shift));
// The byte is signed. With the high bit set it is negative and cannot equal its masked low bits,
// so equality means this was the last group.
if (_b==_bits) { 
if (true) break;};
_shift = (int) (_shift+7);
 }
;
_size = _checkedlength(_raf,_size);
_buffer = new byte[(int) (_size)];
;
_raf.ReadBytes(_buffer,(int) (0),_buffer.length,_raf.CurrentPosition);
if (true) return anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_size,"utf8");
return "";
}
/**
 * Reads a 4-byte index into _readingcache. For example, with the table ["Button1","Label1"] an
 * index of 1 gives "Label1". An index outside the table throws ArrayIndexOutOfBoundsException.
 */
public String  _readcachedstring(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf) throws Exception{
int _index = 0;
// An empty table means no strings were shared, so the string is expected inline with an int length
// prefix.
if (_readingcache.length==0) { 
if (true) return _readstring(_raf);};
_index = (int) (_raf.ReadInt(_raf.CurrentPosition));
if (true) return _readingcache[_index];
return "";
}
/**
 * Opens the file read-only, in little-endian order to match the writer, and parses it into this
 * instance.
 */
public String  _readfrombinary(String _dir,String _file) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize2(_dir,_file,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
try {
_readbinaryraf(_raf);
} finally {
_raf.Close();
}
return "";
}
/**
 * Same parse as _readfrombinary, but over a byte array.
 */
public String  _readfrombinarymemory(byte[] _buffer) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize3(_buffer,anywheresoftware.b4a.keywords.Common.True);
_readbinaryraf(_raf);
_raf.Close();
return "";
}
/**
 * Parses the header in the order _writelayoutheader writes it. Note that it also sets
 * _readingcache to the header's own string table.
 */
public b4j.example.bllayout._bllayoutheader  _readlayoutheader(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf) throws Exception{
int _version = 0;
b4j.example.bllayout._bllayoutheader _h = null;
int _size = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _files = null;
_version = (int) (_raf.ReadInt(_raf.CurrentPosition));
// Files older than version 5 are rejected before any other field is read.
if (_version<5) { 
anywheresoftware.b4a.keywords.Common.ThrowException("Version too low");};
// skip the header size
_raf.CurrentPosition = _raf.CurrentPosition+4;
_h = new b4j.example.bllayout._bllayoutheader();
_h.Initialize();
_h.Version /*int*/  = _version;
if (_version>=4) { 
_h.GridSize /*int*/  = (int) (_raf.ReadInt(_raf.CurrentPosition));}
else {
_h.GridSize /*int*/  = (int) (10);};
// This table serves only the per-view entries read just below.
_readingcache = _loadstringscache(_raf);
_size = (int) (_raf.ReadInt(_raf.CurrentPosition));
// per-view entries (name, java type, designer type); read and discarded
{
final int step10 = 1;
final int limit10 = (int) (_size-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_readcachedstring(_raf);
_readcachedstring(_raf);
_readcachedstring(_raf);
 }
};
_size = (int) (_raf.ReadInt(_raf.CurrentPosition));
_files = new anywheresoftware.b4a.objects.collections.List();
_files.Initialize();
{
final int step16 = 1;
final int limit16 = (int) (_size-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_files.Add((Object)(_readstring(_raf)));
 }
};
_h.Files /*anywheresoftware.b4a.objects.collections.List*/  = _files;
// The scripts block ends the header. After it, the stream is positioned at the views block's
// string table.
_h.DesignerScripts /*anywheresoftware.b4a.objects.collections.List*/  = _readscripts(_raf);
if (true) return _h;
return null;
}
/**
 * Reads key/type/payload entries until a _prop_endofmap tag. Nested maps recurse and consume their
 * own end marker. Values are stored as _blproperty objects, so the tags survive a later write.
 */
public anywheresoftware.b4a.objects.collections.Map  _readmap(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
String _prop = "";
byte _btype = (byte)0;
b4j.example.bllayout._blproperty _pp = null;
int _val = 0;
byte[] _colorbytes = null;
byte[] _bytes = null;
short[] _bytes2 = null;
anywheresoftware.b4a.objects.collections.List _l = null;
boolean _breakout = false;
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_prop = "";
_btype = (byte)0;
_pp = new b4j.example.bllayout._blproperty();
_val = 0;
_colorbytes = new byte[(int) (0)];
;
_bytes = new byte[(int) (0)];
;
_bytes2 = new short[(int) (0)];
;
_l = new anywheresoftware.b4a.objects.collections.List();
_breakout = false;
while (_breakout==anywheresoftware.b4a.keywords.Common.False) {
_prop = _readcachedstring(_raf);
_btype = _raf.ReadSignedByte(_raf.CurrentPosition);
_pp = new b4j.example.bllayout._blproperty();
// switchObjectToInt returns the position of the tag within this list, so the case numbers are list
// positions and not tag values.
switch (BA.switchObjectToInt(_btype,_prop_int,_prop_cached_string,_prop_string,_prop_float,_prop_map,_prop_bool,_prop_color,_prop_endofmap,_prop_null,_prop_rect32)) {
case 0: {
_val = (int) (_raf.ReadInt(_raf.CurrentPosition));
_pp = _createproperty((Object)(_val),(int) (_btype));
 break; }
case 1: {
_pp = _createproperty((Object)(_readcachedstring(_raf)),(int) (_btype));
 break; }
case 2: {
_pp = _createproperty((Object)(_readstring(_raf)),(int) (_btype));
 break; }
case 3: {
_pp = _createproperty((Object)(_raf.ReadFloat(_raf.CurrentPosition)),(int) (_btype));
 break; }
case 4: {
// The nested map is stored as a plain java.util.Map, which is what _processrawmap and _writemap
// cast back.
_pp = _createproperty(_readmap(_raf).getObject(),(int) (_btype));
 break; }
case 5: {
_val = (int) (_raf.ReadSignedByte(_raf.CurrentPosition));
_pp = _createproperty((Object)(_val==1),(int) (_btype));
 break; }
case 6: {
_colorbytes = new byte[(int) (4)];
;
_raf.ReadBytes(_colorbytes,(int) (0),_colorbytes.length,_raf.CurrentPosition);
// Four raw bytes become a hex string with a "0x" prefix. _writemap removes the first two
// characters before converting it back.
_pp = _createproperty((Object)("0x"+_byteconv.HexFromBytes(_colorbytes)),(int) (_btype));
 break; }
case 7: {
_breakout = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 8: {
_pp = _createproperty(anywheresoftware.b4a.keywords.Common.Null,(int) (_btype));
 break; }
case 9: {
// Eight bytes are decoded as four shorts and stored as a List of four numbers.
_bytes = new byte[(int) (8)];
;
_raf.ReadBytes(_bytes,(int) (0),_bytes.length,_raf.CurrentPosition);
_bytes2 = _byteconv.ShortsFromBytes(_bytes);
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(_bytes2));
_pp = _createproperty(_l.getObject(),(int) (_btype));
 break; }
default: {
anywheresoftware.b4a.keywords.Common.ThrowException("Invalid property type: "+BA.NumberToString(_btype));
 break; }
}
;
// The end marker's key is read but never stored. Writers emit it as an empty inline string, and
// its 4-byte length reads the same way as a 4-byte cache index.
if (_breakout==anywheresoftware.b4a.keywords.Common.False) { 
_map.Put((Object)(_prop),(Object)(_pp));};
 }
;
if (true) return _map;
return null;
}
/**
 * Reads an int length and that many gzip bytes, then decompresses them. Inside are the general
 * script, a variant count, and for each variant its scale, width and height followed by its
 * script. Scripts use the 7-bit length prefix.
 */
public anywheresoftware.b4a.objects.collections.List  _readscripts(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf) throws Exception{
anywheresoftware.b4a.objects.collections.List _scripts = null;
anywheresoftware.b4a.randomaccessfile.CompressedStreams _zip = null;
int _variantsize = 0;
int _i = 0;
byte[] _compressed = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _r = null;
_scripts = new anywheresoftware.b4a.objects.collections.List();
_zip = new anywheresoftware.b4a.randomaccessfile.CompressedStreams();
_variantsize = 0;
_compressed = new byte[(int) (_checkedlength(_raf,_raf.ReadInt(_raf.CurrentPosition)))];
;
_raf.ReadBytes(_compressed,(int) (0),_compressed.length,_raf.CurrentPosition);
_r = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_r.Initialize3(_zip.DecompressBytes(_compressed,"gzip"),anywheresoftware.b4a.keywords.Common.True);
_scripts.Initialize();
_scripts.Add((Object)(_readbinarystring(_r)));
_variantsize = (int) (_r.ReadInt(_r.CurrentPosition));
{
final int step8 = 1;
final int limit8 = (int) (_variantsize-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
// The variant fields are read only to advance the position. _header.Variants is filled later, from
// the views block.
_readvariantfromstream(_r);
_scripts.Add((Object)(_readbinarystring(_r)));
 }
};
if (true) return _scripts;
return null;
}
/**
 * Rejects a length that is negative or longer than the bytes left. For example, with Size 100 and
 * position 90, a length of 20 throws "Invalid length" while 10 passes.
 */
private int _checkedlength(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf,int _size) throws Exception{
if (_size<0 || _size>_raf.Size()-_raf.CurrentPosition) { 
anywheresoftware.b4a.keywords.Common.ThrowException("Invalid length");};
return _size;
}
/**
 * Reads a 4-byte length followed by that many UTF-8 bytes. A length of 0 gives an empty string.
 */
public String  _readstring(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf) throws Exception{
int _size = 0;
byte[] _buffer = null;
_size = _checkedlength(_raf,(int) (_raf.ReadInt(_raf.CurrentPosition)));
_buffer = new byte[(int) (_size)];
;
_raf.ReadBytes(_buffer,(int) (0),_buffer.length,_raf.CurrentPosition);
if (true) return anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
return "";
}
/**
 * Field order is scale, width, height, matching _writevariant.
 */
public b4j.example.bllayout._blvariant  _readvariantfromstream(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _r) throws Exception{
float _scale = 0f;
int _width = 0;
int _height = 0;
_scale = _r.ReadFloat(_r.CurrentPosition);
_width = (int) (_r.ReadInt(_r.CurrentPosition));
_height = (int) (_r.ReadInt(_r.CurrentPosition));
if (true) return _createvariant(_scale,_width,_height);
return null;
}
/**
 * Attaches an empty view as the root and indexes it by name. It throws if a root is already
 * initialized or if the new view has children.
 */
public String  _setmainview(b4j.example.blview _v) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Initialized(_mmainview)) { 
anywheresoftware.b4a.keywords.Common.ThrowException("Cannot replace main view. Create new BLLayout.");};
_v._layout /*b4j.example.bllayout*/  = this;
if (_v._children.getSize()!=0) { 
anywheresoftware.b4a.keywords.Common.ThrowException("MainView expected to be empty");};
_viewsmap._put((Object)(_v._name /*String*/ ),(Object)(_v));
_mmainview = _v;
return "";
}
/**
 * Inverse of _processrawmap. It starts from the view's extra properties, then sets the fixed keys,
 * the per-variant maps and the ":kids" map.
 */
public anywheresoftware.b4a.objects.collections.Map  _viewtorawmap(b4j.example.blview _v) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
b4j.example.bllayout._blvariantvalues _vv = null;
anywheresoftware.b4a.objects.collections.Map _variantmap = null;
anywheresoftware.b4a.objects.collections.Map _kidsm = null;
int _i2 = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
// The fixed keys below are written after the merge, so they override any same-named extra
// property.
_m = b4j.example.b4xcollections._mergemaps(_v._extraproperties /*anywheresoftware.b4a.objects.collections.Map*/ ,(anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(anywheresoftware.b4a.keywords.Common.Null)));
_m.Put((Object)("name"),(Object)(_createproperty((Object)(_v._name /*String*/ ),_prop_cached_string)));
_m.Put((Object)("csType"),(Object)(_createproperty((Object)(_v._designertype /*String*/ ),_prop_cached_string)));
_m.Put((Object)("javaType"),(Object)(_createproperty((Object)(_v._javatype /*String*/ ),_prop_cached_string)));
_m.Put((Object)("type"),(Object)(_createproperty((Object)(_v._displaytype /*String*/ ),_prop_cached_string)));
_m.Put((Object)("eventName"),(Object)(_createproperty((Object)(_v._eventname /*String*/ ),_prop_cached_string)));
// A view without an initialized parent stores an empty name. Reading it back then finds no parent
// in _viewsmap.
_m.Put((Object)("parent"),(Object)(_createproperty((Object)(anywheresoftware.b4a.keywords.Common.Initialized(_v._parent /*b4j.example.blview*/ ) ? _v._parent /*b4j.example.blview*/ ._name /*String*/ : ""),_prop_cached_string)));
_m.Put((Object)("visible"),(Object)(_createproperty((Object)(_v._visible /*boolean*/ ),_prop_bool)));
{
final int step10 = 1;
final int limit10 = (int) (_header.Variants.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_vv = new b4j.example.bllayout._blvariantvalues();
// Requires the view to hold at least as many variant entries as the header has variants.
_vv = (b4j.example.bllayout._blvariantvalues)(_v._variantvalues.Get(_i));
_variantmap = new anywheresoftware.b4a.objects.collections.Map();
_variantmap = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("left"),(Object)(_createproperty((Object)(_vv.X1 /*int*/ ),_prop_int)),(Object)("width"),(Object)(_createproperty((Object)(_vv.X2 /*int*/ ),_prop_int)),(Object)("top"),(Object)(_createproperty((Object)(_vv.Y1 /*int*/ ),_prop_int)),(Object)("height"),(Object)(_createproperty((Object)(_vv.Y2 /*int*/ ),_prop_int)),(Object)("hanchor"),(Object)(_createproperty((Object)(_vv.HAnchor /*int*/ ),_prop_int)),(Object)("vanchor"),(Object)(_createproperty((Object)(_vv.VAnchor /*int*/ ),_prop_int))});
_m.Put((Object)("variant"+BA.NumberToString(_i)),(Object)(_createproperty((Object)(_variantmap.getObject()),_prop_map)));
 }
};
// ":kids" is written only when _children is initialized. An initialized but empty list still
// produces an empty map.
if (anywheresoftware.b4a.keywords.Common.Initialized(_v._children)) { 
_kidsm = new anywheresoftware.b4a.objects.collections.Map();
_kidsm = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{});
{
final int step21 = 1;
final int limit21 = (int) (_v._children.getSize()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit21 ;_i2 = _i2 + step21 ) {
_kidsm.Put((Object)(BA.NumberToString(_i2)),(Object)(_createproperty((Object)(_viewtorawmap((b4j.example.blview)(_v._children.Get(_i2))).getObject()),_prop_map)));
 }
};
_m.Put((Object)(":kids"),(Object)(_createproperty((Object)(_kidsm.getObject()),_prop_map)));
 };
if (true) return _m;
return null;
}
/**
 * The views block is encoded into a memory buffer first, because its string table must precede it
 * in the file but is complete only once every key and cached value has been written. The table is
 * written first and the buffer is copied after it.
 */
public String  _writealllayout(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf,boolean _deleteprops) throws Exception{
anywheresoftware.b4a.objects.collections.Map _cache = null;
byte[] _buffer = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _r = null;
b4j.example.bllayout._blvariant _v = null;
_cache = new anywheresoftware.b4a.objects.collections.Map();
_cache = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{});
_buffer = new byte[(int) (_views_buffer_size)];
;
_r = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_r.Initialize3(_buffer,anywheresoftware.b4a.keywords.Common.True);
_r.WriteInt(_header.Variants.getSize(),_r.CurrentPosition);
_v = new b4j.example.bllayout._blvariant();
{
final BA.IterableList group7 = _header.Variants;
final int groupLen7 = group7.getSize()
;int index7 = 0;
;
for (; index7 < groupLen7;index7++){
_v = (b4j.example.bllayout._blvariant)(group7.Get(index7));
_writevariant(_r,_v);
 }
};
_writemap(_r,_viewtorawmap(_mmainview),_cache,_deleteprops);
// End marker for the root map: an empty inline string as the key, then the end tag.
_writestring(_r,"");
_r.WriteByte(_prop_endofmap,_r.CurrentPosition);
_writestringscache(_raf,_cache);
_raf.WriteBytes(_buffer,(int) (0),(int) (_r.CurrentPosition),_raf.CurrentPosition);
// Trailing int that _readbinaryraf reads and skips.
_raf.WriteInt((int) (0),_raf.CurrentPosition);
return "";
}
/**
 * Writes the UTF-8 byte length in 7-bit groups, lowest first, then the bytes. For example, 300 is
 * "100101100" (9 digits), so ceil(9/7) = 2 groups: "0101100" = 44 OR 0x80 gives 0xAC, then "10"
 * gives 0x02. A length of 0 gives the single byte 0.
 */
public String  _writebinarystring(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf,String _s) throws Exception{
String _binary = "";
int _size = 0;
int _i = 0;
byte _b = (byte)0;
byte[] _buffer = null;
_buffer = _s.getBytes("utf8");
// length prefix in 7-bit groups, low group first; the high bit marks that more follow
_binary = anywheresoftware.b4a.keywords.Common.Bit.ToBinaryString(_buffer.length);
_size = (int) (anywheresoftware.b4a.keywords.Common.Ceil(_binary.length()/(double)7));
{
final int step4 = 1;
final int limit4 = (int) (_size-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_b = 0;
// Every group except the last carries the high bit, which is what tells _readbinarystring to
// continue.
if (_i<_size-1) { 
_b = (byte) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_binary.substring(_binary.length()-7),(int) (2)));
_b = (byte) (anywheresoftware.b4a.keywords.Common.Bit.Or(0x80,_b));
_binary = _binary.substring((int) (0),(int) (_binary.length()-7));
 }else {
_b = (byte) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_binary,(int) (2)));
 };
_raf.WriteByte(_b,_raf.CurrentPosition);
 }
};
_raf.WriteBytes(_buffer,(int) (0),_buffer.length,_raf.CurrentPosition);
return "";
}
/**
 * Writes the string's 4-byte index, adding the string to the table if needed.
 */
public String  _writecachedstring(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf,anywheresoftware.b4a.objects.collections.Map _cache,String _s) throws Exception{
_raf.WriteInt(_addcachedstringifneeded(_cache,_s),_raf.CurrentPosition);
return "";
}
/**
 * Writes the version, a size placeholder, the grid size, a string table of view names and types,
 * the per-view entries, the file list and the compressed scripts. It then goes back to fill in the
 * header size and returns to the end.
 */
public String  _writelayoutheader(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf) throws Exception{
int _headerstart = 0;
anywheresoftware.b4a.objects.collections.Map _cache = null;
b4j.example.blview _v = null;
anywheresoftware.b4a.objects.collections.List _l = null;
String _file = "";
byte[] _scripts = null;
int _headerend = 0;
_raf.WriteInt(_header.Version /*int*/ ,_raf.CurrentPosition);
_headerstart = (int) (_raf.CurrentPosition);
// header size placeholder, filled in at the end
_raf.WriteInt((int) (0),_raf.CurrentPosition);
_raf.WriteInt(_header.GridSize /*int*/ ,_raf.CurrentPosition);
_cache = new anywheresoftware.b4a.objects.collections.Map();
_cache = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{});
_v = new b4j.example.blview();
{
// The first pass only fills the table, so that it can be written before the entries that refer to
// it.
final BA.IterableList group4 = _viewsmap._getvalues();
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_v = (b4j.example.blview)(group4.Get(index4));
_addcachedstringifneeded(_cache,_v._name /*String*/ );
_addcachedstringifneeded(_cache,_v._javatype /*String*/ );
_addcachedstringifneeded(_cache,_v._designertype /*String*/ );
 }
};
_writestringscache(_raf,_cache);
_raf.WriteInt(_viewsmap._getsize(),_raf.CurrentPosition);
_v = new b4j.example.blview();
{
final BA.IterableList group15 = _viewsmap._getvalues();
final int groupLen15 = group15.getSize()
;int index15 = 0;
;
for (; index15 < groupLen15;index15++){
_v = (b4j.example.blview)(group15.Get(index15));
_writecachedstring(_raf,_cache,_v._name /*String*/ );
_writecachedstring(_raf,_cache,_v._javatype /*String*/ );
_writecachedstring(_raf,_cache,_v._designertype /*String*/ );
 }
};
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l = _header.Files /*anywheresoftware.b4a.objects.collections.List*/ ;
_raf.WriteInt(_l.getSize(),_raf.CurrentPosition);
_file = "";
{
final BA.IterableList group24 = _l;
final int groupLen24 = group24.getSize()
;int index24 = 0;
;
for (; index24 < groupLen24;index24++){
_file = BA.ObjectToString(group24.Get(index24));
_writestring(_raf,_file);
 }
};
_scripts = _writescripts();
_raf.WriteInt(_scripts.length,_raf.CurrentPosition);
_raf.WriteBytes(_scripts,(int) (0),_scripts.length,_raf.CurrentPosition);
_headerend = (int) (_raf.CurrentPosition);
// The size excludes the 4-byte size field itself. For example, with the field at offset 4 and the
// header ending at 104, the value written is 96.
_raf.WriteInt(_headerend-_headerstart-4,_headerstart);
_raf.CurrentPosition = _headerend;
return "";
}
/**
 * Writes each entry as a cached key, a type byte and a payload chosen by the tag. Nested maps
 * recurse and get an empty-key end marker. Entries are visited in the map's key order.
 */
public String  _writemap(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf,anywheresoftware.b4a.objects.collections.Map _m,anywheresoftware.b4a.objects.collections.Map _cache,boolean _deleteprops) throws Exception{
int _i = 0;
String _key = "";
b4j.example.bllayout._blproperty _p = null;
anywheresoftware.b4a.objects.collections.List _l = null;
byte[] _colorbytes = null;
byte[] _bytes = null;
short[] _bytes2 = null;
int _i2 = 0;
anywheresoftware.b4a.objects.collections.Map _sm = null;
{
final int step1 = 1;
final int limit1 = (int) (_m.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_key = BA.ObjectToString(_m.Keys().Get(_i));
_p = new b4j.example.bllayout._blproperty();
_p = (b4j.example.bllayout._blproperty)(_m.Get((Object)(_key)));
// With _deleteprops, null and rect properties are left out entirely, key included.
if (_deleteprops && (_p.PropType /*byte*/ ==_prop_null || _p.PropType /*byte*/ ==_prop_rect32)) { 
 }else {
_writecachedstring(_raf,_cache,_key);
_raf.WriteByte(_p.PropType /*byte*/ ,_raf.CurrentPosition);
// As in _readmap, the case numbers are positions in this list, and this list has a different
// order.
switch (BA.switchObjectToInt(_p.PropType /*byte*/ ,_prop_string,_prop_float,_prop_color,_prop_rect32,_prop_null,_prop_map,_prop_int,_prop_cached_string,_prop_bool)) {
case 0: {
_writestring(_raf,BA.ObjectToString(_p.Value /*Object*/ ));
 break; }
case 1: {
_raf.WriteFloat((float) (BA.ObjectToNumber(_p.Value /*Object*/ )),_raf.CurrentPosition);
 break; }
case 2: {
// Drops the leading "0x" added on read, then turns the hex digits into raw bytes.
_colorbytes = _byteconv.HexToBytes(BA.ObjectToString(_p.Value /*Object*/ ).substring((int) (2)));
_raf.WriteBytes(_colorbytes,(int) (0),_colorbytes.length,_raf.CurrentPosition);
 break; }
case 3: {
_l = new anywheresoftware.b4a.objects.collections.List();
_l = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_p.Value /*Object*/ ));
// four shorts
_bytes = new byte[(int) (4*2)];
;
_bytes2 = new short[(int) (4)];
;
{
final int step10 = 1;
final int limit10 = (int) (3);
_i2 = (int) (0) ;
for (;_i2 <= limit10 ;_i2 = _i2 + step10 ) {
_bytes2[_i2] = (short) (BA.ObjectToNumber(_l.Get(_i2)));
 }
};
_bytes = _byteconv.ShortsToBytes(_bytes2);
_raf.WriteBytes(_bytes,(int) (0),_bytes.length,_raf.CurrentPosition);
 break; }
case 5: {
_sm = new anywheresoftware.b4a.objects.collections.Map();
_sm = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_p.Value /*Object*/ ));
// Recursion shares the same string table, so nested keys are indexed consistently.
_writemap(_raf,_sm,_cache,_deleteprops);
_writestring(_raf,"");
_raf.WriteByte(_prop_endofmap,_raf.CurrentPosition);
 break; }
case 6: {
_raf.WriteInt((int) (BA.ObjectToNumber(_p.Value /*Object*/ )),_raf.CurrentPosition);
 break; }
case 7: {
_writecachedstring(_raf,_cache,BA.ObjectToString(_p.Value /*Object*/ ));
 break; }
case 8: {
if (BA.ObjectToBoolean(_p.Value /*Object*/ )) { 
_raf.WriteByte((byte) (1),_raf.CurrentPosition);}
else {
_raf.WriteByte((byte) (0),_raf.CurrentPosition);};
 break; }
}
;
 };
 }
};
return "";
}
/**
 * Encodes the general script, the variant count, and each variant followed by its script. It trims
 * to the written length, then gzips, mirroring _readscripts.
 */
public byte[]  _writescripts() throws Exception{
byte[] _scripts = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
int _variantindex = 0;
int _i = 0;
b4j.example.bllayout._blvariant _v = null;
byte[] _b = null;
anywheresoftware.b4a.randomaccessfile.CompressedStreams _zip = null;
_scripts = new byte[(int) (_script_buffer_size)];
;
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize3(_scripts,anywheresoftware.b4a.keywords.Common.True);
_writebinarystring(_raf,BA.ObjectToString(_header.DesignerScripts /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (0))));
_variantindex = (int) (1);
_raf.WriteInt(_header.Variants.getSize(),_raf.CurrentPosition);
{
final int step9 = 1;
final int limit9 = (int) (_header.Variants.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_v = new b4j.example.bllayout._blvariant();
_v = (b4j.example.bllayout._blvariant)(_header.Variants.Get(_i));
_writevariant(_raf,_v);
_writebinarystring(_raf,BA.ObjectToString(_header.DesignerScripts /*anywheresoftware.b4a.objects.collections.List*/ .Get(_variantindex)));
_variantindex = (int) (_variantindex+1);
 }
};
// Only the bytes actually written are compressed, not the whole fixed buffer.
_b = new byte[(int) (_raf.CurrentPosition)];
;
anywheresoftware.b4a.keywords.Common.Bit.ArrayCopy(_scripts,(int) (0),_b,(int) (0),(int) (_raf.CurrentPosition));
_zip = new anywheresoftware.b4a.randomaccessfile.CompressedStreams();
if (true) return _zip.CompressBytes(_b,"gzip");
return null;
}
/**
 * Writes a 4-byte length followed by the UTF-8 bytes.
 */
public String  _writestring(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf,String _s) throws Exception{
byte[] _buffer = null;
_buffer = _s.getBytes("UTF8");
_raf.WriteInt(_buffer.length,_raf.CurrentPosition);
_raf.WriteBytes(_buffer,(int) (0),_buffer.length,_raf.CurrentPosition);
return "";
}
/**
 * Writes the count and then the keys in iteration order. A key's position is the index
 * _addcachedstringifneeded gave it.
 */
public String  _writestringscache(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf,anywheresoftware.b4a.objects.collections.Map _cache) throws Exception{
int _i = 0;
_raf.WriteInt(_cache.getSize(),_raf.CurrentPosition);
{
final int step2 = 1;
final int limit2 = (int) (_cache.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_writestring(_raf,BA.ObjectToString(_cache.Keys().Get(_i)));
 }
};
return "";
}
/**
 * Writes the header, the views block, then the two flag bytes, in the order _readbinaryraf
 * expects.
 */
public String  _writetobinary(String _dir,String _file) throws Exception{
boolean _deleteprops = false;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
// Only paths ending in ".bil" drop null and rect properties when written.
_deleteprops = anywheresoftware.b4a.keywords.Common.File.Combine(_dir,_file).endsWith(".bil");
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
// Opened for writing in little-endian order, matching the readers.
_raf.Initialize2(_dir,_file,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
try {
_writelayoutheader(_raf);
_writealllayout(_raf,_deleteprops);
_raf.WriteByte((byte) (_header.FontAwesome /*boolean*/  ? 1 : 0),_raf.CurrentPosition);
_raf.WriteByte((byte) (_header.MaterialIcons /*boolean*/  ? 1 : 0),_raf.CurrentPosition);
} finally {
_raf.Close();
}
return "";
}
/**
 * Field order is scale, width, height, matching _readvariantfromstream.
 */
public String  _writevariant(anywheresoftware.b4a.randomaccessfile.RandomAccessFile _r,b4j.example.bllayout._blvariant _v) throws Exception{
_r.WriteFloat(_v.Scale /*float*/ ,_r.CurrentPosition);
_r.WriteInt(_v.Width /*int*/ ,_r.CurrentPosition);
_r.WriteInt(_v.Height /*int*/ ,_r.CurrentPosition);
return "";
}

/**
 * Records the sender and then always reports that the sub was not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

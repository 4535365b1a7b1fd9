/*
 * Keeps an ordered list of JSON values with typed reads, writes and text output. Values enter
 * through the append methods, add and put, or through constructors that wrap each element of a
 * collection or array with JSONObject2.wrap or parse text with a JSONTokener. The get family
 * throws JSONException on a missing or unconvertible slot, while the opt family returns null or a
 * fallback. Conversions and error messages come from JsonValues, and output walks the list into a
 * JSONStringer.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONTokener;

public
class JSONArray2
{
/**
 * May hold null slots left by put padding, and is shared rather than copied when built from a
 * JSONTokener.
 */
private final List<Object> values;

public
JSONArray2() {
this.values =new  ArrayList();
}

@RequiresApi
(api = 19)
public
JSONArray2( Collection copyFrom) {
this();
if (copyFrom != null) {
Iterator iterator = copyFrom.iterator();
while (iterator.hasNext()) {
Object current = iterator.next();
// Each element is wrapped by JSONObject2.wrap before it is stored; a null collection yields an
// empty array.
this.appendObject(JSONObject2.wrap(current));
}
}
}

@Override
public
boolean equals(Object o) {
boolean bl = o instanceof JSONArray2;
// True only when o is a JSONArray2 whose list equals this list element by element; hashCode uses
// the same list, so the two stay consistent.
if (!(bl ? ((JSONArray2)o).values.equals(this.values) : false)) {
bl = false;
}
return bl;
}

public
JSONArray2 appendBoolean( boolean value) {
this.values.add(value);
return this;
}

public
JSONArray2 appendDouble( double value) throws JSONException {
// checkFinite runs before the add, so a value it rejects throws and leaves the list unchanged.
Double d = JsonValues.checkFinite(value);
this.values.add(d);
return this;
}

public
JSONArray2 appendInt( int value) {
Integer i = value;
this.values.add(i);
return this;
}

public
JSONArray2 appendLong( long value) {
Long l = value;
this.values.add(l);
return this;
}

public
JSONArray2 appendObject( Object value) {
this.values.add(value);
return this;
}

public
void add( Object value) throws JSONException {
// Any Number, Integer and Long included, is checked through its double value before it is
// appended.
if (value instanceof Number) {
JsonValues.checkFinite(((Number)value).doubleValue());
}
this.appendObject(value);
}

public
Object remove( int index) {
Object object = null;
// An out-of-range index returns null instead of throwing, so null may mean either a missing slot
// or a stored null.
if (index >= 0 && index < this.values.size()) {
object = this.values.remove(index);
}
return object;
}

public
Object get( int index) throws JSONException {
try {
Object value = this.values.get(index);
// A stored null counts as missing and throws, so padding slots created by put cannot be read
// through get.
if (value != null) {
return value;
}
JSONException ex = new JSONException(StringDecoder.decode(new byte[0], new byte[0]) + index + StringDecoder.decode(new byte[0], new byte[0]));
throw ex;
} catch (IndexOutOfBoundsException e) {
// The list's IndexOutOfBoundsException becomes a JSONException whose message carries the index and
// the current size.
JSONException ex = new JSONException(StringDecoder.decode(new byte[0], new byte[0]) + index + StringDecoder.decode(new byte[0], new byte[0])+this.values.size() + StringDecoder.decode(new byte[0], new byte[0]));
throw ex;
}
}

public
boolean getBoolean( int index) throws JSONException {
JSONException ex;
boolean value;
Object object = this.get(index);
// Each typed getter fetches through get, converts with a JsonValues helper, and throws
// valueMismatchException when the helper returns null.
Boolean result = JsonValues.toBoolean(object);
if (result == null) {
ex = JsonValues.valueMismatchException(index, object, StringDecoder.decode(new byte[0], new byte[0]));
throw ex;
}
value = result;
return value;
}

public
double getDouble( int index) throws JSONException {
Object object = this.get(index);
Double result = JsonValues.toDouble(object);
if (result == null) {
JSONException ex = JsonValues.valueMismatchException(index, object, StringDecoder.decode(new byte[0], new byte[0]));
throw ex;
}
return result;
}

public
int getInt( int index) throws JSONException {
Object object = this.get(index);
Integer result = JsonValues.toInteger(object);
if (result == null) {
JSONException ex = JsonValues.valueMismatchException(index, object, StringDecoder.decode(new byte[0], new byte[0]));
throw ex;
}
return result;
}

public
JSONArray2 getJSONArray( int index) throws JSONException {
Object object = this.get(index);
if (object instanceof JSONArray2) {
JSONArray2 result = (JSONArray2)object;
return result;
}
JSONException ex = JsonValues.valueMismatchException(index, object, StringDecoder.decode(new byte[0], new byte[0]));
throw ex;
}

public
JSONObject2 getJSONObject( int index) throws JSONException {
Object object = this.get(index);
if (object instanceof JSONObject2) {
JSONObject2 result = (JSONObject2)object;
return result;
}
JSONException ex = JsonValues.valueMismatchException(index, object, StringDecoder.decode(new byte[0], new byte[0]));
throw ex;
}

public
long getLong( int index) throws JSONException {
Object object = this.get(index);
Long result = JsonValues.toLong(object);
if (result == null) {
JSONException ex = JsonValues.valueMismatchException(index, object, StringDecoder.decode(new byte[0], new byte[0]));
throw ex;
}
return result;
}

public
String getString( int index) throws JSONException {
Object object = this.get(index);
String result = JsonValues.toStr(object);
if (result == null) {
JSONException ex = JsonValues.valueMismatchException(index, object, StringDecoder.decode(new byte[0], new byte[0]));
throw ex;
}
return result;
}

@Override
public
int hashCode() {
return this.values.hashCode();
}

public
boolean isNull( int index) {
Object value = this.opt(index);
// True for an out-of-range index, a null slot or the JSONObject2.NULL marker.
boolean bl = value == null || value == JSONObject2.NULL;
return bl;
}

public
String join( String separator) throws JSONException {
JSONStringer stringer = new JSONStringer();
JSONStringer.Scope openScope = JSONStringer.Scope.NULL;
String string = "";
// Opening with Scope.NULL and an empty string writes no bracket, so for three elements and
// separator ", " the text is value, ", ", value, ", ", value.
stringer.open(openScope, string);
int size = this.values.size();
int i = 0;
while (i < size) {
if (i > 0) {
// The separator goes directly into the stringer's buffer before every element except the first.
stringer.out.append(separator);
}
Object object = this.values.get(i);
stringer.value(object);
++i;
}
JSONStringer.Scope scope = JSONStringer.Scope.NULL;
JSONStringer.Scope scope2 = JSONStringer.Scope.NULL;
String str = "";
stringer.close(scope, scope2, str);
separator = stringer.out.toString();
return separator;
}

@RequiresApi
(api = 19)
public
JSONArray2( Object array) throws JSONException {
Class argumentClass = array.getClass();
boolean array2 = argumentClass.isArray();
// Only Java arrays are accepted; the message includes the rejected class.
if (!array2) {
String str = StringDecoder.decode(new byte[0], new byte[0]) + array.getClass();
JSONException ex = new JSONException(str);
throw ex;
}
int length = Array.getLength(array);
ArrayList<Object> arrayList = new ArrayList<>(length);
// The final field must be assigned before the loop, because appendObject adds to it.
this.values = arrayList;
int i = 0;
while (i < length) {
Object value = Array.get(array, i);
this.appendObject(JSONObject2.wrap(value));
++i;
}
}

public
Object opt( int index) {
Object object = null;
if (index >= 0 && index < this.values.size()) {
object = this.values.get(index);
}
return object;
}

public
boolean optBoolean( int index) {
return this.optBooleanOr(index, false);
}

public
boolean optBooleanOr( int index, boolean fallback) {
Boolean result = JsonValues.toBoolean(this.opt(index));
// A missing slot or a value the converter rejects gives the fallback; optDouble uses NaN, optInt
// and optLong 0, optString the empty string and optBoolean false.
boolean value = result == null ? fallback : result;
return value;
}

public
double optDouble( int index) {
double nan = Double.NaN;
double value = this.optDoubleOr(index, nan);
return value;
}

public
double optDoubleOr( int index, double fallback) {
Double result = JsonValues.toDouble(this.opt(index));
double value = result == null ? fallback : result;
return value;
}

public
int optInt( int index) {
return this.optIntOr(index, 0);
}

public
int optIntOr( int index, int fallback) {
Integer result = JsonValues.toInteger(this.opt(index));
int value = result == null ? fallback : result;
return value;
}

public
JSONArray2 optJSONArray( int index) {
Object object = this.opt(index);
return object instanceof JSONArray2 ? (JSONArray2)object : null;
}

public
JSONObject2 optJSONObject( int index) {
Object object = this.opt(index);
return object instanceof JSONObject2 ? (JSONObject2)object : null;
}

public
long optLong( int index) {
return this.optLongOr(index, 0);
}

public
long optLongOr( int index, long fallback) {
Long result = JsonValues.toLong(this.opt(index));
long value = result == null ? fallback : result;
return value;
}

public
String optString( int index) {
return this.optStringOr(index, "");
}

public
String optStringOr( int index, String fallback) {
Object object = this.opt(index);
String value = JsonValues.toStr(object);
value = value != null ? value : fallback;
return value;
}

public
int length() {
return this.values.size();
}

public
JSONArray2( JSONTokener readFrom) throws JSONException {
Object object = readFrom.nextValue();
// The tokener's value must be a JSONArray2; anything else throws typeMismatchException.
if (!(object instanceof JSONArray2)) {
JSONException ex = JsonValues.typeMismatchException(object, StringDecoder.decode(new byte[0], new byte[0]));
throw ex;
}
this.values = ((JSONArray2)object).values;
}

public
JSONArray2 put( int index, Object value) throws JSONException {
// Numbers are checked before any padding, so a rejected value leaves the size unchanged.
if (value instanceof Number) {
JsonValues.checkFinite(((Number)value).doubleValue());
}
int i = this.values.size();
// Pads with nulls up to index: with size 2 and index 4, nulls are added at 2, 3 and 4, the size
// becomes 5, and slot 4 is then overwritten. A negative index skips the loop and makes set throw
// IndexOutOfBoundsException.
while (i <= index) {
this.values.add(null);
++i;
}
this.values.set(index, value);
return this;
}

public
JSONArray2 putBoolean( int index, boolean value) throws JSONException {
JSONArray2 put = this.put(index, value);
return put;
}

public
JSONArray2 putDouble( int index, double value) throws JSONException {
// The boxed Double goes through put, so it meets the same checkFinite test as add.
JSONArray2 put = this.put(index, value);
return put;
}

public
JSONArray2 putInt( int index, int value) throws JSONException {
JSONArray2 put = this.put(index, value);
return put;
}

public
JSONArray2 putLong( int index, long value) throws JSONException {
JSONArray2 put = this.put(index, value);
return put;
}

public
JSONArray2( String json) throws JSONException {
this(new JSONTokener(json));
}

public
JSONObject2 toJSONObject( JSONArray2 names) throws JSONException {
int size = names.length();
int length = this.values.size();
// Pairs names and values by position up to the shorter length; with 3 names and 2 values only two
// entries are made.
int minItem = Math.min(size , length);
JSONObject2 result = null;
// If either array is empty, null is returned instead of an empty object.
if (minItem == 0) {
return result;
}
JSONObject2 jsonObject = new JSONObject2();
int i = 0;
while (i < minItem) {
Object name = names.opt(i);
String key = JsonValues.toStr(name);
Object opt = this.opt(i);
Object putResult = jsonObject.put(key, opt);
++i;
}
result = jsonObject;
return result;
}

@Override
public
String toString() {
try {
JSONStringer stringer = new JSONStringer();
this.writeTo(stringer);
return stringer.toString();
} catch (JSONException e) {
}
return null;
}

public
String toStringIndented( int indentSpaces) throws JSONException {
JSONStringer stringer = new JSONStringer(indentSpaces);
this.writeTo(stringer);
return stringer.toString();
}

public
void writeTo( JSONStringer stringer) throws JSONException {
stringer.array();
Iterator iterator = this.values.iterator();
while (iterator.hasNext()) {
Object current = iterator.next();
stringer.value(current);
}
stringer.endArray();
}
}

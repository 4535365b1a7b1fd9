/*
 * Holds a record with six String fields, two int fields, one boolean and one nested Detail, with
 * getters, setters and value-based equals, hashCode and toString for both the outer and nested
 * types. Profile.equals, hashCode and toString reach the Detail through getDetail and use Detail's
 * own methods for it. Two profiles therefore match only when their details match field by field or
 * are both null. Every method saves a start time, runs its body, then compares the elapsed
 * milliseconds with a fixed constant and prints only past it; the returned value never depends on
 * that check. No setter checks its input, so nulls and any int value are stored as given.
 */
package unnamed;

public class Profile {
  private String title;
  private String author;
  private String summary;
  private int pageCount;
  private Detail detail;
  private String isbn;
  private String publisher;
  /**
   * Read by isFirstEdition, which returns true only when this is 0, so after setEdition(1) a
   * profile reports not first.
   */
  private int edition;
  private String language;
  /**
   * Set explicitly to false, which is also the Java default, so isAvailable returns false until
   * setAvailable(true) is called.
   */
  private boolean available = false;
  /**
   * Static nested value type, so it can be created without a Profile instance; a Profile refers to
   * at most one through its detail field, and Profile's equality and hash depend on this type's
   * equals and hashCode.
   */
  public static final class Detail {
    private String key;
    private String label;
    private int rank;
    private String source;
    private String region;
    private String version;
    /**
     * Compared with Arrays.deepEquals and hashed with Arrays.deepHashCode, so array contents
     * count, not identity; the setter keeps the caller's array reference, so later changes to that
     * array change this object's equality and hash.
     */
    private String[] tags;
    private String note;

/**
 * Returns false at the first difference, checking identity, type, rank, then key, region, source,
 * label, note and version, each null-safe, and finally tags; unlike Profile it has no canEqual
 * step, and because Detail is final no subclass can make the comparison one-sided.
 */
@Override public boolean equals (final Object o) {
  // Start time for the elapsed check placed before each return; that check can only print, never
  // alter the boolean that is returned.
  final long z = System.currentTimeMillis();
// The same reference short-circuits to true before any getter is called.
if (o == this)
  {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return true;}
  // Also false for null, since instanceof is false on null.
  if (!(o instanceof Detail))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Detail other = (Detail) o;
  // The int rank is compared first, before any object comparison.
  if (this.getRank() != other.getRank())
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Object this$1 = this.getKey();
  final Object other$1 = other.getKey();
  // Null-safe pattern used for every object field: both null counts as equal, null against
  // non-null as unequal, otherwise String.equals decides.
  if (this$1 == null ? (other$1 != null) : !this$1.equals(other$1))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Object this$2 = this.getRegion();
  final Object other$2 = other.getRegion();
  if (this$2 == null ? (other$2 != null) : !this$2.equals(other$2))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Object this$3 = this.getSource();
  final Object other$3 = other.getSource();
  if (this$3 == null ? (other$3 != null) : !this$3.equals(other$3))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Object this$4 = this.getLabel();
  final Object other$4 = other.getLabel();
  if (this$4 == null ? (other$4 != null) : !this$4.equals(other$4))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Object this$5 = this.getNote();
  final Object other$5 = other.getNote();
  if (this$5 == null ? (other$5 != null) : !this$5.equals(other$5))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Object this$6 = this.getVersion();
  final Object other$6 = other.getVersion();
  if (this$6 == null ? (other$6 != null) : !this$6.equals(other$6))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  // deepEquals treats two null arrays as equal but a null array and an empty array as different,
  // and compares elements in order, so the same tags in another order do not match.
  if (!java.util.Arrays.deepEquals(this.getTags(), other.getTags()))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return true;
}

/**
 * Uses the same fields as equals, so equal Details always hash alike; each step multiplies by 59
 * and adds the next field, with 43 for a null field. For example rank 3 gives 1*59+3 = 62, then a
 * null key gives 62*59+43 = 3701. Larger values wrap around silently on int overflow.
 */
@Override public  int hashCode () {
  final long z = System.currentTimeMillis();
// 59 is the multiplier for each step; 43 is the fixed contribution of a null field in the lines
// below.
final int PRIME = 59;
  int result = 1;
  result = result * PRIME + this.getRank();
  final Object $key = this.getKey();
  result = result * PRIME + ($key == null ? 43 : $key.hashCode());
  final Object $region = this.getRegion();
  result = result * PRIME + ($region == null ? 43 : $region.hashCode());
  final Object $source = this.getSource();
  result = result * PRIME + ($source == null ? 43 : $source.hashCode());
  final Object $label = this.getLabel();
  result = result * PRIME + ($label == null ? 43 : $label.hashCode());
  final Object $note = this.getNote();
  result = result * PRIME + ($note == null ? 43 : $note.hashCode());
  final Object $version = this.getVersion();
  result = result * PRIME + ($version == null ? 43 : $version.hashCode());
  // deepHashCode returns 0 for a null array, so null tags and an empty array hash differently,
  // matching how equals separates them.
  result = result * PRIME + java.util.Arrays.deepHashCode(this.getTags());
long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return result;
}

public String getRegion () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.region;
}

/**
 * Returns the stored array itself, so a caller that writes into it changes this Detail's equals,
 * hashCode and toString results.
 */
public String[] getTags () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.tags;
}

/**
 * Stores the reference as given; null is accepted and is handled by equals, hashCode and toString.
 */
public void setTags (final String[] tags) {
  final long z = System.currentTimeMillis();
this.tags = tags;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

public void setLabel (final String label) {
  final long z = System.currentTimeMillis();
this.label = label;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

public String getLabel () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.label;
}

/**
 * Any int is accepted, including negatives; rank is the first field compared in equals and the
 * first hashed in hashCode.
 */
public void setRank (final int rank) {
  final long z = System.currentTimeMillis();
this.rank = rank;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

public  void setSource (final String source) {
  final long z = System.currentTimeMillis();
this.source = source;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

public void setKey (final String key) {
  final long z = System.currentTimeMillis();
this.key = key;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

public String getSource () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.source;
}

public void setNote (final String note) {
  final long z = System.currentTimeMillis();
this.note = note;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

public void setRegion (final String region) {
  final long z = System.currentTimeMillis();
this.region = region;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

public String getKey () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.key;
}

public void setVersion (final String version) {
  final long z = System.currentTimeMillis();
this.version = version;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

public String getNote () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.note;
}

/**
 * Builds the text by alternating pieces returned by StringDecoder.decode with field values in the
 * order key, rank, region, source, label, note, version, tags. Null fields appear as the text null
 * through string concatenation, and tags go through Arrays.deepToString, so a null array also
 * prints as null.
 */
@Override
public  String toString () {
  final long z = System.currentTimeMillis();
final String zz = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRank()
    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource()
    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getNote()
    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + java.util.Arrays.deepToString(
        this.getTags()) + StringDecoder.decode(new byte[]{}, new byte[]{});
long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return zz;
}

public int getRank () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.rank;
}

public String getVersion () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.version;
}

}

/**
 * Plain getter; the value is stored as given by setTitle and may be null.
 */
public String getTitle () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.title;
}

/**
 * Same layout as Detail.toString, with decoded pieces between edition, author, isbn, pageCount,
 * title, summary, language, publisher, detail and available. The detail part calls Detail.toString
 * through concatenation, or prints null when no detail is set.
 */
@Override
public String toString () {
  final long z = System.currentTimeMillis();
final String zz = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEdition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAuthor()
    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIsbn() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPageCount()
    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSummary()
    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPublisher()
    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isAvailable()
    + StringDecoder.decode(new byte[]{}, new byte[]{});
long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return zz;
}

public String getLanguage () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.language;
}

public boolean isAvailable () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.available;
}

public  void setPageCount (final int pageCount) {
  final long z = System.currentTimeMillis();
this.pageCount = pageCount;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

public void setTitle (final String title) {
  final long z = System.currentTimeMillis();
this.title = title;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

public int getEdition () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.edition;
}

/**
 * Checks identity, type and canEqual, then the int and boolean fields, then six Strings
 * null-safely, and finally detail, returning false at the first difference. Detail equality is
 * delegated to Detail.equals, so the nested tags array is compared by contents.
 */
@Override
public boolean equals (final Object o) {
  final long z = System.currentTimeMillis();
if (o == this)
  {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return true;}
  if (!(o instanceof Profile))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Profile other = (Profile) o;
  // Asks the other object whether it accepts this one; since Profile is not final, a subclass that
  // overrides canEqual can refuse to match a plain Profile, which keeps a.equals(b) and
  // b.equals(a) in agreement.
  if (!other.canEqual((Object) this))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  // The primitive fields edition, pageCount and available are compared before any String field.
  if (this.getEdition() != other.getEdition())
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  if (this.getPageCount() != other.getPageCount())
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  if (this.isAvailable() != other.isAvailable())
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Object this$1 = this.getAuthor();
  final Object other$1 = other.getAuthor();
  if (this$1 == null ? (other$1 != null) : !this$1.equals(other$1))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Object this$2 = this.getIsbn();
  final Object other$2 = other.getIsbn();
  if (this$2 == null ? (other$2 != null) : !this$2.equals(other$2))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Object this$3 = this.getTitle();
  final Object other$3 = other.getTitle();
  if (this$3 == null ? (other$3 != null) : !this$3.equals(other$3))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Object this$4 = this.getSummary();
  final Object other$4 = other.getSummary();
  if (this$4 == null ? (other$4 != null) : !this$4.equals(other$4))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Object this$5 = this.getLanguage();
  final Object other$5 = other.getLanguage();
  if (this$5 == null ? (other$5 != null) : !this$5.equals(other$5))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Object this$6 = this.getPublisher();
  final Object other$6 = other.getPublisher();
  if (this$6 == null ? (other$6 != null) : !this$6.equals(other$6))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
  final Object this$7 = this.getDetail();
  final Object other$7 = other.getDetail();
  // Both null counts as equal; otherwise the result of Detail.equals decides, field by field.
  if (this$7 == null ? (other$7 != null) : !this$7.equals(other$7))
    {long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return false;}
long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return true;
}

public void setIsbn (final String isbn) {
  final long z = System.currentTimeMillis();
this.isbn = isbn;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

public void setPublisher (final String publisher) {
  final long z = System.currentTimeMillis();
this.publisher = publisher;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

/**
 * Used by equals on the other operand; true for any Profile, including subclasses that do not
 * override it, and false for null.
 */
public boolean canEqual (final Object other) {
  final long z = System.currentTimeMillis();
boolean zz = other instanceof Profile;long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return zz;
}

/**
 * Derived from edition on every call rather than stored: an edition of 0 gives true, while 1 or
 * any negative value gives false.
 */
public boolean isFirstEdition () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return (this.edition == 0);
}

/**
 * Mirrors equals field for field so equal profiles hash alike. For example edition 2 gives 1*59+2
 * = 61, pageCount 300 gives 61*59+300 = 3899, and available true adds 79 for 3899*59+79 = 230120,
 * where false would add 97. Later steps may overflow, and the value wraps silently.
 */
@Override
public int hashCode () {
  final long z = System.currentTimeMillis();
final int PRIME = 59;
  int result = 1;
  result = result * PRIME + this.getEdition();
  result = result * PRIME + this.getPageCount();
  result = result * PRIME + (this.isAvailable() ? 79 : 97);
  final Object $author = this.getAuthor();
  result = result * PRIME + ($author == null ? 43 : $author.hashCode());
  final Object $isbn = this.getIsbn();
  result = result * PRIME + ($isbn == null ? 43 : $isbn.hashCode());
  final Object $title = this.getTitle();
  result = result * PRIME + ($title == null ? 43 : $title.hashCode());
  final Object $summary = this.getSummary();
  result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
  final Object $language = this.getLanguage();
  result = result * PRIME + ($language == null ? 43 : $language.hashCode());
  final Object $publisher = this.getPublisher();
  result = result * PRIME + ($publisher == null ? 43 : $publisher.hashCode());
  // The Detail's own hashCode is folded in, so changing the detail's fields after a Profile is
  // placed in a hash-based collection changes the Profile's hash too.
  final Object $detail = this.getDetail();
  result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return result;
}

public String getSummary () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return (this.summary);
}

public void setLanguage (final String language) {
  final long z = System.currentTimeMillis();
this.language = language;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

public String getIsbn () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.isbn;
}

/**
 * Returns the shared Detail instance, so calling its setters changes this Profile's equality and
 * hash as well.
 */
public Detail getDetail () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.detail;
}

public String getPublisher () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.publisher;
}

public void setSummary (final String summary) {
  final long z = System.currentTimeMillis();
this.summary = summary;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

/**
 * The only way to change available from its false default; equals compares the flag and hashCode
 * maps it to 79 or 97.
 */
public void setAvailable (final boolean available) {
  final long z = System.currentTimeMillis();
this.available = available;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

public int getPageCount () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return (this.pageCount);
}

public void setAuthor (final String author) {
  final long z = System.currentTimeMillis();
this.author = author;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

/**
 * Also changes the result of isFirstEdition, which is true only when edition is 0.
 */
public void setEdition (final int edition) {
  final long z = System.currentTimeMillis();
this.edition = edition;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

public String getAuthor () {
  final long z = System.currentTimeMillis();
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));return this.author;
}

/**
 * Stores the reference as given, so one Detail can be shared by several profiles; null is allowed
 * and makes equals, hashCode and toString treat the detail as absent.
 */
public void setDetail (final Detail detail) {
  final long z = System.currentTimeMillis();
this.detail = detail;
final long zw = System.currentTimeMillis() - z;if (zw > 1716202012768L) System.out.println(zw + StringDecoder.decode(new byte[]{},new byte[]{}));
}

}

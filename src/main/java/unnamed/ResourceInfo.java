/*
 * Holds six nullable text properties of a resource (title, url, MIME type, author, language and
 * description) behind getters and setters, and defines value equality, hashing and a text form
 * over all six. The start/end millisecond check described in the class comment wraps every public
 * method here, not only the plain getters and setters: equals, hashCode, canEqual and toString use
 * it too. equals, hashCode and toString read the fields through the getters rather than directly,
 * so each of those calls also runs the getters' own checks. Setters can replace any field at any
 * time, and the equality and hash results change with it.
 */
package unnamed;

/**
 * Each accessor times its own run and prints the elapsed time with a decoded
 * message when it exceeds a fixed threshold.
 */
public class ResourceInfo {

    /**
     * All six fields start as null and no setter rejects null, so equals, hashCode and toString
     * each treat null as an ordinary value rather than an error.
     */
    private String title;
    private String url;
    private String mimeType;
    private String author;
    private String language;
    private String description;

    public void setTitle(String title) {
        // Elapsed time comes from System.currentTimeMillis, a wall-clock reading, so a clock
        // adjustment between the two reads can make the difference zero or negative; a negative
        // difference never passes the comparison below.
        long startTime = System.currentTimeMillis();
        this.title = title;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // The print happens only when the difference is strictly greater than this constant, so an
        // equal value does not print; the same constant and comparison are copied into every
        // method, so changing the threshold means editing each copy.
        if (executionTime > 1716202012485L) {
            // The printed line is the elapsed number turned into text with the decoded string
            // appended directly after it; no separator is added here.
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares the same six fields that hashCode mixes, in the order description, url, language,
     * author, title, mimeType, and returns at the first mismatch; a field added to the class must
     * go into both methods so that equal objects keep equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        // Identity returns true before any getter or canEqual runs.
        if (o == this) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012485L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof ResourceInfo)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012485L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The cast cannot fail because the instanceof check above already passed.
        final ResourceInfo other = (ResourceInfo) o;
        // Asks the other object, not this one, whether it accepts a ResourceInfo; a subclass that
        // overrides canEqual to demand its own type makes base-versus-subclass comparisons false
        // from both sides, keeping equals symmetric.
        if (!other.canEqual(this)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012485L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Each field is read through its getter, which runs that getter's own timing check, so one
        // full equals call triggers up to twelve getter checks plus the canEqual one.
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        // Null-safe comparison: two nulls count as equal and fall through to the next field, while
        // null against a value, or two values whose String.equals is false, returns false; for
        // example description null versus "a" is unequal.
        if (this$description == null) {
            if (other$description == null) {
                // continue
            } else {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716202012485L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!this$description.equals(other$description)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012485L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same null-safe pattern as description, and the remaining fields repeat it; String.equals
        // is exact, so urls differing only in case or a trailing slash make the objects unequal.
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null) {
            if (other$url == null) {
                // continue
            } else {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716202012485L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!this$url.equals(other$url)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012485L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$language = this.getLanguage();
        final Object other$language = other.getLanguage();
        if (this$language == null) {
            if (other$language == null) {
                // continue
            } else {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716202012485L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!this$language.equals(other$language)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012485L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$author = this.getAuthor();
        final Object other$author = other.getAuthor();
        if (this$author == null) {
            if (other$author == null) {
                // continue
            } else {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716202012485L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!this$author.equals(other$author)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012485L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null) {
            if (other$title == null) {
                // continue
            } else {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716202012485L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!this$title.equals(other$title)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012485L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // mimeType is checked last, so it decides the result only once the other five fields
        // already match.
        final Object this$mimeType = this.getMimeType();
        final Object other$mimeType = other.getMimeType();
        if (this$mimeType == null) {
            if (other$mimeType == null) {
                // continue
            } else {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716202012485L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!this$mimeType.equals(other$mimeType)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012485L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when all six fields matched.
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Mixes the six fields in the same order as equals, starting from 1 and for each one
     * multiplying by 59 and adding either the field's String.hashCode or 43 for null; int overflow
     * wraps silently. With every field null the steps give 102, 6061, 357642, 21100921,
     * 1244954382, then 73452308581, which wraps to 437864549.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $language = this.getLanguage();
        result = result * PRIME + ($language == null ? 43 : $language.hashCode());
        final Object $author = this.getAuthor();
        result = result * PRIME + ($author == null ? 43 : $author.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $mimeType = this.getMimeType();
        // The result depends on mutable fields, so calling a setter on an instance already stored
        // as a key in a hash-based collection changes its hash, and lookups then search with the
        // new value.
        result = result * PRIME + ($mimeType == null ? 43 : $mimeType.hashCode());
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference as given; a null url later compares equal only to another null url.
     */
    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.url = url;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference, which is null until setUrl is called.
     */
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String result = this.url;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read by equals, hashCode and toString, so any logic added here also changes equality and the
     * text form.
     */
    public String getAuthor() { long startTime = System.currentTimeMillis();
        String result = this.author;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Description is the first field compared and mixed, so in the expanded hash it carries the
     * factor 59 to the fifth power while mimeType carries factor 1.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String result = this.description;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The string is stored unchanged with no normalisation, so "en" and "EN" produce unequal
     * objects.
     */
    public void setLanguage(String language) {
        long startTime = System.currentTimeMillis();
        this.language = language;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Title is compared fifth in equals, after author and before mimeType.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = this.title;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Setting description changes the first term compared in equals and the first value mixed into
     * hashCode.
     */
    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as plain text; nothing here checks that the value has any particular format.
     */
    public void setMimeType(String mimeType) {
        long startTime = System.currentTimeMillis();
        this.mimeType = mimeType;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

      /**
       * Returns the raw stored value, including null.
       */
      public String getMimeType() {
        long startTime = System.currentTimeMillis();
        String result = this.mimeType;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the author reference; the previous value is not kept anywhere in this class.
     */
    public void setAuthor(String author) {
        long startTime = System.currentTimeMillis();
        this.author = author;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public so subclasses can override it, and equals calls it on the other object; as written it
     * returns false for null and true for any ResourceInfo or subclass instance.
     */
    public boolean canEqual(final Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof ResourceInfo;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

       /**
        * Language is the third field in equals, hashCode and toString alike.
        */
       public String getLanguage() {
        long startTime = System.currentTimeMillis();
        String result = this.language;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the text from seven decoded pieces interleaved with the six values in the same order
     * as equals; string concatenation turns a null field into the four letters null rather than
     * throwing.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLanguage()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAuthor()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMimeType()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The measured span covers the six getter calls and seven decode calls, so it times more
        // than a field read.
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012485L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

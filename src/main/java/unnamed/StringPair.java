/*
 * Immutable pair of two nullable strings with value equality, so it can serve as a map or set key.
 */
package unnamed;

public class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StringPair)) return false;
        StringPair that = (StringPair) o;
        // Two nulls in the same slot count as equal; a null against a non-null never does.
        return (first != null ? first.equals(that.first) : that.first == null)
                && (second != null ? second.equals(that.second) : that.second == null);
    }

    @Override
    public int hashCode() {
        // Computes 31*h(first)+h(second), with 0 standing for null. Swapping the parts usually
        // changes the hash, and equal pairs always hash alike, which keeps hashCode consistent
        // with equals.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}

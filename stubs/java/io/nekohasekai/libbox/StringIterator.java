package io.nekohasekai.libbox;

/** Stand-in for the sing-box binding's StringIterator (libbox AAR): a list of strings handed across. */
public interface StringIterator {
    int len();

    boolean hasNext();

    String next();
}

package unnamed;

import java.util.Arrays;

// Stand-in for androidx.collection's MutableIntList: a growable int array.
public final class IntList {
    public int[] content;
    public int size;

    public IntList() {
        this(16);
    }

    public IntList(int capacity) {
        content = new int[capacity];
    }

    public void add(int value) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(4, size * 2));
        }
        content[size++] = value;
    }

    public int get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return content[index];
    }
}

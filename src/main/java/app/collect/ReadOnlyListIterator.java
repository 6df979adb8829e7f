/*
 * Iterates a ReadOnlyList in both directions and reports cursor positions, but add and set always
 * throw UnsupportedOperationException. The inherited index field is the cursor: it holds the
 * position that nextIndex() reports, and previous() moves it back one before reading.
 */
package app.collect;

import iterators.IndexedIterator;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends IndexedIterator implements ListIterator<Object> {
    public final ReadOnlyList list;

    public ReadOnlyListIterator(ReadOnlyList list, int i) {
        super(list);
        this.list = list;
        ReadOnlyList.Companion.getClass();
        // The start position may equal the size, which places the cursor after the last element;
        // for a list of 3, i may be 0 through 3.
        IndexChecks.checkPositionIndex(i, list.size());
        this.index = i;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrementing before the get means a cursor at 2 returns element 1 and leaves the cursor
        // at 1, so nextIndex() then reports 1.
        int newIndex = this.index - 1;
        this.index = newIndex;
        return this.list.get(newIndex);
    }

    @Override
    public final int previousIndex() {
        // At the start of the list this gives -1, as ListIterator requires.
        return this.index - 1;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

// Stand-in for AppCompat's internals: walks a WeakReferenceList.
package collection;

import java.util.Iterator;

public final class WeakReferenceIterator implements Iterator<Object> {
    private final Iterator<?> iterator;

    public WeakReferenceIterator(WeakReferenceList list) {
        this.iterator = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}

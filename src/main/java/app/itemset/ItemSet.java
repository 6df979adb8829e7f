/*
 * Holds a public HashSet of items. create builds an instance whose set starts empty, because the
 * array copied into it has no entries. clone builds a fresh instance the same way and adds every
 * element of this set to it.
 */
package app.itemset;

import app.model.ItemEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class ItemSet {
    public HashSet items;

    public static ItemSet create() {
        ItemSet instance = new ItemSet();
        instance.items = new HashSet();
        ItemEntry[] itemsEntry = {};
        List items = Arrays.asList(itemsEntry);
        instance.items.addAll(items);
        return instance;
    }

    @Override
    public final Object clone() {
        ItemSet clonedItemSet = ItemSet.create();
        List unchangedList = Collections.unmodifiableList(new ArrayList(this.items));
        ((HashSet)clonedItemSet.items).addAll(unchangedList);
        return clonedItemSet;
    }
}

/*
 * Keeps an array of per-index collections together with pending add and delete collections, so
 * callers can apply changes and then read back the net difference. The constructor replays the
 * given adds and then deletes onto the main array, changing the arrays and collections passed in
 * rather than copies. After that, add and remove keep the main collections current while recording
 * each change as a pending add or delete. clearAddAndDeleteSets empties the pending records, and a
 * missing collection at any index is created lazily from clazz.
 */
package com.calrario.common.collections;

import java.util.Collection;

/**
 * 
 * Array of collections which tracks added and deleted elements per index.
 *
 * @param <X> Elements class.
 */
public class MultiArray<X>
{
    private Collection<X>[] addCollections;
    private Collection<X>[] deleteCollections;
    private Collection<X>[] workableCollections;
    /**
     * Must have a no-argument constructor, since every lazily created collection comes from
     * newInstance.
     */
    private Class<? extends Collection<X>> clazz;

    /**
     * Initiate MultiArray.
     * 
     * @param mainCollection - main collections which the array works around.
     * @param addCollection - collections which the array added to original.
     * @param deleteCollection - collections which the array deleted from original.
     * @param clazz - class of collection in array.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public MultiArray(Collection<X>[] mainCollection, Collection<X>[] addCollection, Collection<X>[] deleteCollection,
            Class<? extends Collection> clazz)
    {
        this.addCollections = addCollection;
        this.deleteCollections = deleteCollection;
        this.workableCollections = mainCollection;
        try
        {
            // Each loop runs over the length of its own array, so the main array must be at least as
            // long as both.
            int length = addCollection.length;
            for (int i = 0; i < length; i++)
            {
                if (addCollections[i] != null)
                {
                    if (workableCollections[i] == null)
                    {
                        workableCollections[i] = clazz.newInstance();
                        
                    }
                    // Adds are applied before deletes, so an element present in both ends up
                    // removed.
                    workableCollections[i].addAll(addCollections[i]);
                }
            }
            int deleteLength = deleteCollection.length;
            for (int i = 0; i < deleteLength; i++)
            {
                if (deleteCollections[i] != null)
                {
                    if (workableCollections[i] == null)
                    {
                        workableCollections[i] = clazz.newInstance();
                        
                    }
                    workableCollections[i].removeAll(deleteCollections[i]);
                }
            }
        } catch (Exception e)
        {
            // Any failure here, including a failed newInstance or a short array, is wrapped in a
            // RuntimeException.
            throw new RuntimeException("Unable to init class.", e);
        }
        this.clazz = (Class) clazz;
    }

    /**
     * Clear add and delete collections.
     */
    public void clearAddAndDeleteSets()
    {
        // Only the pending contents are emptied. The collection objects stay in place, and the
        // main collections keep their current state.
        for (@SuppressWarnings("rawtypes")
        Collection addCollection : addCollections)
        {
            if (addCollection != null)
            {
                addCollection.clear();
            }
        }
        for (@SuppressWarnings("rawtypes")
        Collection deleteCollection : deleteCollections)
        {
            if (deleteCollection != null)
            {
                deleteCollection.clear();
            }
        }
    }

    /**
     * Add element.
     * 
     * @param element - added element.
     * @param index - index of collection.
     * @return true in case of addition.
     */
    public boolean add(X element, int index)
    {
        boolean added = false;
        try
        {
            if (workableCollections[index] == null)
            {
                workableCollections[index] = clazz.newInstance();
                
            }
            // Tracking happens only when the collection actually changed, so with a Set, adding an
            // element already present records nothing.
            added = workableCollections[index].add(element);
            if (added)
            {
                if (deleteCollections[index] == null)
                {
                    deleteCollections[index] = clazz.newInstance();
                    
                }
                // Re-adding an element that was pending deletion cancels that deletion instead of
                // recording an add. Example: with main {a} and deleted {b}, add(b) leaves deleted
                // empty and added unchanged, while add(c) puts c in added.
                boolean existsInDeleted = deleteCollections[index].remove(element);
                if (!existsInDeleted)
                {
                    if (addCollections[index] == null)
                    {
                        addCollections[index] = clazz.newInstance();
                        
                    }
                    addCollections[index].add(element);
                }
            }
        } catch (Exception e)
        {
            throw new RuntimeException("Unable to create instance of class for MultiArray. Can't happen.", e);
        }
        return added;
    }

    /**
     * Remove element.
     * 
     * @param element - removed element.
     * @param index - index of collection.
     * @return true in case removed element was in array.
     */
    public boolean remove(X element, int index)
    {
        boolean removed = false;
        try
        {
            if (workableCollections[index] == null)
            {
                workableCollections[index] = clazz.newInstance();
                
            }
            removed = workableCollections[index].remove(element);
            if (removed)
            {
                if (deleteCollections[index] == null)
                {
                    deleteCollections[index] = clazz.newInstance();
                    
                }
                if (addCollections[index] == null)
                {
                    addCollections[index] = clazz.newInstance();
                    
                }
                // Removing an element that was pending addition cancels that addition instead of
                // recording a delete.
                boolean existsInAdded = addCollections[index].remove(element);
                if (!existsInAdded)
                {
                    deleteCollections[index].add(element);
                }
            }
        } catch (Exception e)
        {
            // An out-of-range index also lands here and is rethrown as a RuntimeException.
            throw new RuntimeException("Unable to create instance of class for MultiArray. Can't happen.", e);
        }
        return removed;
    }
}

/*
 * Checks CyclicIterator's wrap-around order and its plain source order when no start element is
 * given. Also checks that a finished iterator reports no next element and throws
 * NoSuchElementException.
 */
package com.calrario.common.collections;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Assert;
import org.junit.Test;

public class CyclicIteratorTest
{

    @Test
    public void testListCycling()
    {
        List<Integer> numbers = Lists.newArrayList(4, 2, 8, 10);
        // Starting at 2 splits the list into prefix 4 and remainder 8, 10, so the expected order
        // is 2, 8, 10, 4.
        CyclicIterator<Integer> cyclicIterator = new CyclicIterator<Integer>(numbers, 2);
        Assert.assertEquals(Integer.valueOf(2), cyclicIterator.next());
        Assert.assertEquals(Integer.valueOf(8), cyclicIterator.next());
        Assert.assertEquals(Integer.valueOf(10), cyclicIterator.next());
        Assert.assertEquals(Integer.valueOf(4), cyclicIterator.next());
    }

    @Test
    public void testListCyclingWithoutStartElement()
    {
        List<Integer> numbers = Lists.newArrayList(4, 2, 8, 10);
        // A null start matches nothing, so all four numbers are buffered as the prefix and come
        // back in list order.
        CyclicIterator<Integer> cyclicIterator = new CyclicIterator<Integer>(numbers, null);
        Assert.assertEquals(Integer.valueOf(4), cyclicIterator.next());
        Assert.assertEquals(Integer.valueOf(2), cyclicIterator.next());
        Assert.assertEquals(Integer.valueOf(8), cyclicIterator.next());
        Assert.assertEquals(Integer.valueOf(10), cyclicIterator.next());
    }

    @Test
    public void testListCyclingOverflow()
    {
        List<Integer> numbers = Lists.newArrayList(4, 2, 8, 10);
        CyclicIterator<Integer> cyclicIterator = new CyclicIterator<Integer>(numbers, null);
        Assert.assertEquals(Integer.valueOf(4), cyclicIterator.next());
        Assert.assertEquals(Integer.valueOf(2), cyclicIterator.next());
        Assert.assertEquals(Integer.valueOf(8), cyclicIterator.next());
        Assert.assertEquals(Integer.valueOf(10), cyclicIterator.next());

        // Each element is returned exactly once, and the iterator does not loop a second time.
        Assert.assertFalse(cyclicIterator.hasNext());
        try
        {
            cyclicIterator.next();
            Assert.fail("Iterator should throw exception when there is no elements.");
        } catch (NoSuchElementException e)
        {
            // expected
        }
    }
}

/*
 * Checks with a Mockito mock that MemoizingSupplier calls its delegate once and returns the first
 * value on every later get.
 */
package com.calrario.common.functionalinterfaces;

import java.util.function.Supplier;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.junit.MockitoJUnitRunner;

@RunWith(MockitoJUnitRunner.class)
public class MemoizingSupplierTest {


    @Mock
    private Supplier<Object> delegate;


    @Test
    public void testGet_getIsInvokedTwoTimes_callsDelegateOnlyOnce(){
        //given
        Object value1 = new Object();
        Object value2 = new Object();
        // Two distinct stubbed values: a second delegate call would yield value2, so assertSame on
        // value1 proves caching.
        Mockito.when(delegate.get()).thenReturn(value1, value2);
        Supplier<Object> memoizingSupplier = MemoizingSupplier.of(delegate);
        //when
        Object retrievedValue1 = memoizingSupplier.get();
        //then
        Assert.assertSame(value1, retrievedValue1);

        //when
        Object retrievedValue2 = memoizingSupplier.get();
        //then
        Assert.assertSame(value1, retrievedValue2);

        // verify defaults to times(1), so this fails unless the delegate ran exactly once.
        Mockito.verify(delegate).get();
    }
}

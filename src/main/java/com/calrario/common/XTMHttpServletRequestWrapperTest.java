/*
 * Unit tests for XTMHttpServletRequestWrapper, run against a mocked request whose parameter map
 * holds "a" with one value and "b" with two. They check that the wrapper shows the underlying map
 * unchanged, returns the single value of "a" and the full array of "b", and that setParameter both
 * adds a new name and overrides an existing one when read back through getParameter.
 */
package com.calrario.common;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;
import org.mockito.junit.MockitoJUnitRunner;

@RunWith(MockitoJUnitRunner.class)
public class XTMHttpServletRequestWrapperTest {

    @Mock
    private HttpServletRequest httpServletRequest;

    @Before
    public void setup() {
        MockitoAnnotations.initMocks(this);
        final Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("a", new String[]{"a"});
        parameterMap.put("b", new String[]{"b","b"});
        // Every test's wrapper sees this map; "b" has two values so that testAllMethods can tell
        // getParameterValues apart from getParameter.
        Mockito.when(httpServletRequest.getParameterMap()).thenReturn(parameterMap);
    }

    @Test
    public void getParameterMap_parameters_map_visible() {
        final XTMHttpServletRequestWrapper wrapper = new XTMHttpServletRequestWrapper(httpServletRequest);
        final Map<String, String[]> parameterMap = wrapper.getParameterMap();
        // Expects exactly the two stubbed names, so building the wrapper must not add entries of
        // its own.
        Assert.assertEquals(2L, parameterMap.size());
        Assert.assertEquals("a", parameterMap.get("a")[0]);
    }

    @Test
    public void test_added_param_visible() {
        final XTMHttpServletRequestWrapper wrapper = new XTMHttpServletRequestWrapper(httpServletRequest);
        wrapper.setParameter("c", "cc");
        final String parameter = wrapper.getParameter("c");
        Assert.assertEquals("cc", parameter);

    }

    @Test
    public void test_updated_param_visible() {
        final XTMHttpServletRequestWrapper wrapper = new XTMHttpServletRequestWrapper(httpServletRequest);
        // "a" already exists in the request, so the set value must shadow the original one rather
        // than leave it.
        wrapper.setParameter("a", "cc");
        final String parameter = wrapper.getParameter("a");
        Assert.assertEquals("cc", parameter);

    }

    @Test
    public void testAllMethods() {
        final XTMHttpServletRequestWrapper wrapper = new XTMHttpServletRequestWrapper(httpServletRequest);
        Assert.assertEquals(2L, wrapper.getParameterMap().size());
        Assert.assertEquals("a", wrapper.getParameter("a"));
        // The whole two-element array must come back in order, not just its first value.
        Assert.assertArrayEquals(new String[]{"b","b"}, wrapper.getParameterValues("b"));
    }
}

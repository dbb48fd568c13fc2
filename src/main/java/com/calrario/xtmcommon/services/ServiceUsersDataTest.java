/*
 * Checks that a ServiceUsersData holding four users goes through a JsonUtils round trip, once on
 * the Gson path and once on the JSON path.
 */
package com.calrario.xtmcommon.services;

import com.google.common.collect.Lists;
import com.calrario.common.text.JsonUtils;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.junit.Assert;
import org.junit.Test;

public class ServiceUsersDataTest {

    private static final ServiceUsersData DEFAULT_SERVICE_USER_DATA = new ServiceUsersData();

    static {
        // Fills the shared fixture once at class load; both tests read it and neither changes it.
        List<ServiceUser> users = Lists.newArrayList();
        users.add(new ServiceUser("1L", "UsernameOf1"));
        users.add(new ServiceUser("2L", "UsernameOf2"));
        users.add(new ServiceUser("3L", "UsernameOf3"));
        users.add(new ServiceUser("4L", "UsernameOf4"));
        DEFAULT_SERVICE_USER_DATA.setServiceUsers(users);
    }

    @Test
    public void serializeWithGson() {
        ServiceUsersData deserializedObject = JsonUtils.toAndFromGson(DEFAULT_SERVICE_USER_DATA, DEFAULT_SERVICE_USER_DATA.getClass());
        // With testTransients set to true, reflectionEquals compares every field of the original
        // and the copy, transient ones included.
        Assert.assertTrue(EqualsBuilder.reflectionEquals(DEFAULT_SERVICE_USER_DATA, deserializedObject, true));
    }

    @Test
    public void serializeWithJson() {
        ServiceUsersData deserializedObject = JsonUtils.toAndFromJson(DEFAULT_SERVICE_USER_DATA,
                DEFAULT_SERVICE_USER_DATA.getClass());
        Assert.assertTrue(EqualsBuilder.reflectionEquals(DEFAULT_SERVICE_USER_DATA, deserializedObject, true));
    }
}

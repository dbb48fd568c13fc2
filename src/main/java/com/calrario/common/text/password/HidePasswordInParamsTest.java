package com.calrario.common.text.password;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HidePasswordInParamsTest {

    /** Password values are cut out of logged parameters; the other parameters stay as they were. */
    @Test
    public void hideKeepsOnlyTheNameOfPasswordParameters() {
        assertEquals("user=x,password", HidePasswordInParams.hide("user=x,password=secret"));
        assertEquals("host=h,Password,db=d", HidePasswordInParams.hide("host=h", "Password:secret;db=d"));
        assertEquals("port=1", HidePasswordInParams.hide("port=1"));
    }
}

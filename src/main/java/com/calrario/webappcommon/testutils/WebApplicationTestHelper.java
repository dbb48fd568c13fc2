/*
 * Helpers for the web application tests: startRegistry starts the registry as the container does,
 * through the ServletRegistryConfigurator listener under the application's name, with the
 * configuration shipped in conf/; outputStream gives a servlet output stream that collects the
 * bytes written to it.
 */
package com.calrario.webappcommon.testutils;

import com.calrario.common.servlet.ServletRegistryConfigurator;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;

import org.mockito.Mockito;

public class WebApplicationTestHelper {

    public static void startRegistry() {
        System.setProperty("xtm.confs.dir", new File("conf").getAbsolutePath());
        ServletContext context = Mockito.mock(ServletContext.class);
        Mockito.when(context.getServletContextName()).thenReturn("project-manager-gui");
        Mockito.when(context.getRealPath("")).thenReturn(new File("src/main/webapp").getAbsolutePath());
        new ServletRegistryConfigurator().contextInitialized(new ServletContextEvent(context));
    }

    public static ServletOutputStream outputStream(ByteArrayOutputStream bytes) {
        return new ServletOutputStream() {
            @Override
            public void write(int b) {
                bytes.write(b);
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void setWriteListener(WriteListener writeListener) {
            }
        };
    }
}

/*
 * Supplies JSON reading and writing for the REST layer. The constructor builds one ObjectMapper,
 * configures it once and installs it, so every JSON request and response body shares these
 * settings.
 */
package com.calrario.webservices.rest;

import java.text.SimpleDateFormat;

import javax.activation.DataHandler;
import javax.ws.rs.Consumes;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.ext.Provider;

import org.codehaus.jackson.Version;
import org.codehaus.jackson.jaxrs.JacksonJsonProvider;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.module.SimpleModule;
import org.codehaus.jackson.xc.DataHandlerJsonDeserializer;

@Provider
@Consumes({MediaType.APPLICATION_JSON})
@Produces({MediaType.APPLICATION_JSON})
public class XTMJacksonJsonProvider extends JacksonJsonProvider
{
    public XTMJacksonJsonProvider() {
        ObjectMapper mapper = new ObjectMapper();
        configureMapper(mapper);
        setMapper(mapper);
    }

    private void configureMapper(ObjectMapper mapper)
    {
        applyDateFormat(mapper);
        // Null fields are left out of the output, and beans with no properties are written instead
        // of failing.
        mapper.getSerializationConfig().setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        mapper.getSerializationConfig().disable(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS);
        // Input may give a lone value where a list is expected, and unknown properties are skipped
        // rather than rejected.
        mapper.getDeserializationConfig().enable(DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        mapper.getDeserializationConfig().disable(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES);
        registerModules(mapper);
    }

    private void applyDateFormat(ObjectMapper mapper)
    {
        // The pattern has no zone or milliseconds, so the JVM's default zone applies on both read
        // and write.
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        mapper.setDateFormat(df);
    }

    private void registerModules(ObjectMapper mapper)
    {
        // Lets DataHandler fields be read from JSON through the deserializer in the library's xc
        // package.
        SimpleModule module = new SimpleModule("DataHandlerDeserializer",new Version(1,1,1,"DataHandlerDeserializer"));
        module.addDeserializer(DataHandler.class,new DataHandlerJsonDeserializer());
        mapper.registerModule(module);
    }

}

/*
 * Declares the JAX-WS service endpoint interface for the translation service, with three
 * operations: batch translate, single translate and capabilities. The bare document/literal
 * parameter style means each operation sends one whole message object as the SOAP body and
 * receives one whole reply object. @XmlSeeAlso makes JAXB aware of the classes that ObjectFactory
 * creates.
 */
package com.calrario.webappcommon.machinetranslation.euroscript;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.euroscript.com/mt/definitions/TranslationService/", name = "TranslationServicePort")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface TranslationServicePort {

    // Takes and returns whole batch message objects; the reply holds the per-segment results as a
    // list of segment replies.
    @WebMethod(operationName = "BatchTranslate", action = "http://www.euroscript.com/mt/definitions/TranslationService/BatchTranslate")
    @WebResult(name = "BatchTranslateResponse", targetNamespace = "http://www.euroscript.com/mt/schemas/TranslationServiceSchema", partName = "parameters")
    public BatchTranslateResponse batchTranslate(
            @WebParam(partName = "parameters", name = "BatchTranslate", targetNamespace = "http://www.euroscript.com/mt/schemas/TranslationServiceSchema")
            BatchTranslate parameters
    );

    // Sends one Translate object as the body and returns one TranslateResponse.
    @WebMethod(operationName = "Translate", action = "http://www.euroscript.com/mt/definitions/TranslationService/Translate")
    @WebResult(name = "TranslateResponse", targetNamespace = "http://www.euroscript.com/mt/schemas/TranslationServiceSchema", partName = "parameters")
    public TranslateResponse translate(
            @WebParam(partName = "parameters", name = "Translate", targetNamespace = "http://www.euroscript.com/mt/schemas/TranslationServiceSchema")
            Translate parameters
    );

    // Exchanges a Capabilities message for a CapabilitiesResponse message, in the same schema
    // namespace used by the other two operations.
    @WebMethod(operationName = "Capabilities", action = "http://www.euroscript.com/mt/definitions/TranslationService/Capabilities")
    @WebResult(name = "CapabilitiesResponse", targetNamespace = "http://www.euroscript.com/mt/schemas/TranslationServiceSchema", partName = "parameters")
    public CapabilitiesResponse capabilities(
            @WebParam(partName = "parameters", name = "Capabilities", targetNamespace = "http://www.euroscript.com/mt/schemas/TranslationServiceSchema")
            Capabilities parameters
    );
}

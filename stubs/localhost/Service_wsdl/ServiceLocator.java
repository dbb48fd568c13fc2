/*
 * Stand-in for the generated SOAP service locator of InDesign Server, a host program that is not
 * rebuilt: an Apache Axis service with the given client configuration that gives ServiceStub
 * clients.
 */
package localhost.Service_wsdl;

import java.net.URL;
import java.rmi.Remote;

import org.apache.axis.EngineConfiguration;

public class ServiceLocator extends org.apache.axis.client.Service implements Service {
    private static final long serialVersionUID = 1L;

    public ServiceLocator(EngineConfiguration config) {
        super(config);
    }

    @Override
    public Remote getService(URL portAddress) {
        return new ServiceStub(portAddress);
    }
}

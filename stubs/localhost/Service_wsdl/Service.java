/*
 * Stand-in for the generated SOAP service interface of InDesign Server, a host program that is
 * not rebuilt and whose client no reachable registry serves: gives the client for an address.
 */
package localhost.Service_wsdl;

import java.net.URL;
import java.rmi.Remote;

import javax.xml.rpc.ServiceException;

public interface Service extends javax.xml.rpc.Service {
    Remote getService(URL portAddress) throws ServiceException;
}

/*
 * Stand-in for the generated SOAP client stub of InDesign Server, a host program that is not
 * rebuilt and whose client no reachable registry serves. Timeout and headers are kept by the
 * Apache Axis stub it extends; every server call fails as it would with the server unreachable.
 */
package localhost.Service_wsdl;

import com.adobe.ns.InDesign.soap.RunScriptParameters;
import com.adobe.ns.InDesign.soap.holders.DataHolder;

import java.net.ConnectException;
import java.net.URL;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.client.Stub;
import org.apache.axis.types.UnsignedInt;

public class ServiceStub extends Stub implements Remote {
    private final URL endpoint;

    ServiceStub(URL endpoint) {
        this.endpoint = endpoint;
    }

    public UnsignedInt beginSession() throws RemoteException {
        throw unreachable();
    }

    public void endSession(UnsignedInt sessionId) throws RemoteException {
        throw unreachable();
    }

    public void runScript(RunScriptParameters parameters, IntHolder errorNumber, StringHolder errorString,
            DataHolder results) throws RemoteException {
        throw unreachable();
    }

    private RemoteException unreachable() {
        return new RemoteException("InDesign Server at " + endpoint + " cannot be reached",
                new ConnectException("no InDesign Server client is built into this application"));
    }
}

/*
 * Starts an UnboundID in-memory directory on loopback and writes a registry with an ldap
 * configuration into a temporary confs folder. It then points xtm.confs.dir at that folder and
 * checks that alice logs in with her stored password and is refused with any other. tearDown stops
 * the server, removes the property and clears the registry, so later tests don't see this setup.
 */
package com.calrario.common.ldap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calrario.common.servlet.CommonRegistry;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * LDAP login of a client whose registry's ldap context points at an in-memory LDAP server on loopback.
 */
public class XTMLdapAuthenticatorTest {

	@Rule
	public TemporaryFolder confs = new TemporaryFolder();

	private InMemoryDirectoryServer server;

	@After
	public void tearDown() {
		// true also closes client connections that are still open, not only the listener.
		server.shutDown(true);
		System.clearProperty("xtm.confs.dir");
		CommonRegistry.clearInstance();
	}

	@Test
	public void logsInWithTheDirectoryPasswordOnly() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
		// A null schema turns off schema checking, which lets the entries below use objectClass
		// user without a schema that defines it.
		config.setSchema(null);
		// The service account from the ldap configuration binds with these extra credentials; it
		// has no entry in the tree.
		config.addAdditionalBindCredentials("cn=service", "service-secret");
		// Port 0 lets the system choose a free port, which getListenPort reads further down.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
		server = new InMemoryDirectoryServer(config);
		server.add("dn: dc=example,dc=com", "objectClass: domain", "dc: example");
		server.add("dn: ou=users,dc=example,dc=com", "objectClass: organizationalUnit", "ou: users");
		server.add("dn: uid=alice,ou=users,dc=example,dc=com", "objectClass: user", "uid: alice", "cn: Alice",
				"userPassword: alice-secret");
		server.startListening();

		File app = confs.newFolder("ldap-test");
		write(new File(app, "registry.xml"), "<registry><xml id=\"ldap\" path=\"ldap-conf.xml\"/></registry>");
		// The host carries the port chosen at start-up. base-dn together with users-sub-dn leads
		// to ou=users,dc=example,dc=com, where alice's entry is stored, and uid is the attribute a
		// login name is matched against.
		write(new File(app, "ldap-conf.xml"), "<ldap><active value=\"true\"/><host value=\"ldap://localhost:"
				+ server.getListenPort() + "\"/><keystore_path value=\"\"/><keystore_password value=\"\"/>"
				+ "<base-dn value=\"dc=example,dc=com\"/><users-sub-dn value=\"ou=users\"/>"
				+ "<user-unique-id-attribute value=\"uid\"/><user-cn-type value=\"USERNAME\"/>"
				+ "<user-login-service-account-ldap value=\"cn=service\"/>"
				+ "<password-service-account-ldap value=\"service-secret\"/></ldap>");
		System.setProperty("xtm.confs.dir", confs.getRoot().getPath());
		// The registry is created to load these files and then cleared at once, so no registry
		// instance is left when the authenticator is constructed.
		CommonRegistry.createInstance("ldap-test", app.getPath());
		CommonRegistry.clearInstance();

		XTMLdapAuthenticator authenticator = new XTMLdapAuthenticator("client");
		assertTrue(authenticator.isActiveSilently());
		assertTrue(authenticator.authenticate("alice", "Alice", "Liddell", "alice-secret"));
		// The name arguments are the same as in the call above, so only the password decides the
		// outcome.
		assertFalse(authenticator.authenticateSilenlty("alice", "Alice", "Liddell", "wrong-secret"));
	}

	/**
	 * Files.write creates the file or overwrites an existing one.
	 */
	private static void write(File file, String content) throws Exception {
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}
}

/*
 * Runs each web service client job through its factory, the CXF client from ServiceLocator and
 * the mediator's own logic, against a test implementation of the service interface that CXF
 * publishes on a local Jetty at a free loopback port. The workflow client reads its settings from
 * the registry shipped in conf/.
 */
package com.calrario.webservices.mediators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.calrario.common.exception.ErrorTO;
import com.calrario.common.webservices.WSFriendlyMap;
import com.calrario.nlpservice.webservice.INLPManager;
import com.calrario.nlpservice.webservice.api.common.NLPProgressAPI;
import com.calrario.nlpservice.webservice.api.common.NlpProcessStatusEnum;
import com.calrario.nlpservice.webservice.api.response.convert.NLPConvertResponse;
import com.calrario.nlpservice.webservice.api.response.exceptions.NLPWAuthenticationException;
import com.calrario.nlpservice.webservice.api.response.exceptions.NLPWIllegalParametersException;
import com.calrario.nlpservice.webservice.api.response.exceptions.NLPWProcessingException;
import com.calrario.statistics.webservice.Statistics;
import com.calrario.statistics.webservice.model.StatisticsLoginAPI;
import com.calrario.tm.xml.xliff.metrics.ExtendedMetrics;
import com.calrario.webservice.common.api.LoginAPI;
import com.calrario.webservice.pmxchange.IPMXchangeService;
import com.calrario.webservice.pmxchange.api.XchangeGetRegistrationDtoResponseAPI;
import com.calrario.webservice.term.TermManager;
import com.calrario.webservice.term.api.TermDecorateXliffResponseAPI;
import com.calrario.webservice.term.api.TermLoginAPI;
import com.calrario.webservice.tm.engine.ObtainedSegmentsWSDTO;
import com.calrario.webservice.tm.manager.TMLoginAPI;
import com.calrario.webservice.tm.manager.TMManager;
import com.calrario.webservice.tm.manager.apiTO.MemoryUnitsSearchDTO;
import com.calrario.webservice.xchange.IXCProjectWebService;
import com.calrario.webservice.xchange.api.XCLoginAPI;
import com.calrario.webservice.xchange.api.project.XCProjectAPI;
import com.calrario.webservice.xchange.api.project.response.XCPublishProjectResponseAPI;
import com.calrario.webservices.mediators.nlpservices.INlpServiceWebServiceMethods;
import com.calrario.webservices.mediators.nlpservices.runner.INLPProcessRunnable;
import com.calrario.webservices.mediators.nlpservices.runner.NLPProcessRunner;
import com.calrario.webservices.mediators.pmxchange.PMXchangeServiceMethodsFactory;
import com.calrario.webservices.mediators.statistics.StatisticsWsMethodsFactory;
import com.calrario.webservices.mediators.terminology.TermmanagerWebserviceMethodsFactory;
import com.calrario.webservices.mediators.termweb.ITermWebService;
import com.calrario.webservices.mediators.termweb.TermWebUnitDecorator;
import com.calrario.webservices.mediators.termweb.connector.TermWebConnectorsFactory;
import com.calrario.webservices.mediators.tmmanager.TmManagerWebserviceMediator;
import com.calrario.webservices.mediators.workflowmanager.WorkflowManagerWsMethods;
import com.calrario.webservices.mediators.xchange.XCProjectWebServiceMethodsFactory;
import com.calrario.webappcommon.testutils.WebApplicationTestHelper;
import com.calrario.workflowmanager.ws.IWorkflowManager;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowLoginAPI;
import com.calrario.xtmterm.to.TermDecorationAPI;
import com.calrario.xtmterm.to.TermWebConfigurationTO;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.transport.servlet.CXFNonSpringServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each test stubs one service interface with Mockito, publishes it through publish, and calls it
 * only through the real client code. Most stubs copy request values into the response, so each
 * assertion shows which values crossed the wire.
 */
public class WebServiceMediatorsTest {

	/**
	 * Shared by all tests in the class; startServer creates it once and stopServer stops it, so
	 * every endpoint lives on one server.
	 */
	private static Server jetty;
	/**
	 * The servlet and every endpoint created in publish use this one bus, which is how endpoints
	 * published after Jetty starts are served under /ws/.
	 */
	private static Bus bus;

	/**
	 * Gives each test a fresh directory that is deleted afterwards; the NLP test writes its output
	 * file there.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startServer() throws Exception {
		bus = BusFactory.newInstance().createBus();
		CXFNonSpringServlet servlet = new CXFNonSpringServlet();
		servlet.setBus(bus);
		ServletHolder holder = new ServletHolder(servlet);
		// A positive init order makes Jetty start the CXF servlet with the context, so it is ready
		// before the first publish or request.
		holder.setInitOrder(1);
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(holder, "/ws/*");
		// Port 0 lets the operating system pick a free port; publish reads the real port back from
		// the connector after start.
		jetty = new Server(new InetSocketAddress("localhost", 0));
		jetty.setHandler(context);
		jetty.start();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		// Jetty stops taking requests before the bus and its endpoints shut down.
		jetty.stop();
		bus.shutdown(true);
	}

	/** Publishes the service at /ws/name and returns its URL. */
	private static <T> String publish(String name, Class<T> serviceInterface, T service) {
		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setBus(bus);
		factory.setServiceClass(serviceInterface);
		factory.setServiceBean(service);
		factory.setAddress("/" + name);
		factory.create();
		return "http://localhost:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort() + "/ws/" + name;
	}

	@Test
	public void tmManagerObtainsMemoryUnitsById() throws Exception {
		TMManager service = mock(TMManager.class);
		// The stub builds its only key from the first unit id and the login's client, so "42" and
		// "acme" give "42@acme".
		when(service.obtainMemorySegmentsByIdMultipleLanguages(any(), any(), any())).thenAnswer(call ->
				new WSFriendlyMap<>(new HashMap<>(Collections.singletonMap(((List<?>) call.getArgument(1)).get(0) + "@" + call.<TMLoginAPI>getArgument(0).getClient(), new ObtainedSegmentsWSDTO()))));
		TmManagerWebserviceMediator mediator = TmManagerWebserviceMediator.createProxyTmManagerWebserviceMediator(
				publish("tm", TMManager.class, service), new WebServiceMethodConfigOption());
		TMLoginAPI login = new TMLoginAPI();
		login.setClient("acme");
		MemoryUnitsSearchDTO search = new MemoryUnitsSearchDTO();
		search.setUnitId("42");

		Map<String, ObtainedSegmentsWSDTO> units = mediator.obtainMemoryUnits(login, search);

		// The single key "42@acme" shows the mediator sent the unit id as the first list element
		// together with the login it was given.
		assertEquals(Collections.singleton("42@acme"), units.keySet());
		assertNotNull(units.get("42@acme"));
	}

	@Test
	public void termManagerDecoratesXliff() throws Exception {
		TermManager service = mock(TermManager.class);
		when(service.decorateXliff(any(), any())).thenAnswer(call -> {
			TermDecorateXliffResponseAPI response = new TermDecorateXliffResponseAPI();
			// Joins the sent text content with the client of the login the factory built, so the
			// expected value "<xliff/>@acme" proves the client "acme" passed to createInstance
			// reached the service.
			response.setXliff(call.<TermDecorationAPI>getArgument(1).getTextContent() + "@" + call.<TermLoginAPI>getArgument(0).getClient());
			return response;
		});
		TermDecorationAPI decoration = new TermDecorationAPI();
		decoration.setTextContent("<xliff/>");

		assertEquals("<xliff/>@acme", TermmanagerWebserviceMethodsFactory.createInstance("acme", null,
				publish("term", TermManager.class, service), new WebServiceMethodConfigOption()).decorateXliff(decoration));
	}

	@Test
	public void statisticsReturnsTheOnlyMetricsOfGroup() throws Exception {
		Statistics service = mock(Statistics.class);
		when(service.obtainExtendedMetricsForGroups(any(), any(), any())).thenAnswer(call -> {
			ExtendedMetrics metrics = new ExtendedMetrics();
			// The item id joins the first requested group id with the login's client, so "g7" and
			// "acme" give "g7@acme".
			metrics.setItemId(call.<List<String>>getArgument(1).get(0) + "@" + call.<StatisticsLoginAPI>getArgument(0).getClient());
			return Collections.singletonList(metrics);
		});
		StatisticsLoginAPI login = new StatisticsLoginAPI();
		login.setClient("acme");

		// Only the single group "g7" is sent; the result shows the client wraps it in a list and
		// returns the one metrics object the service sends back.
		assertEquals("g7@acme", StatisticsWsMethodsFactory.createInstance(publish("statistics", Statistics.class, service), login)
				.obtainExtendedMetricsForGroup("g7", Collections.singletonList("translate")).getItemId());
	}

	@Test
	public void nlpRunnerSavesFinishedOutput() throws Exception {
		INLPManager service = mock(INLPManager.class);
		when(service.checkConvertProgress(any(), any())).thenAnswer(call -> {
			NLPConvertResponse response = new NLPConvertResponse();
			// A FINISHED status whose time equals the process id lets the test check both the
			// saved output and the value given to onSuccess. Process id 9 gives time 9.
			response.setStatus(NlpProcessStatusEnum.FINISHED);
			response.setTime(call.<NLPProgressAPI>getArgument(1).getProcessId());
			response.setOutputFile(new DataHandler("converted", "text/plain"));
			return response;
		});
		File output = new File(folder.getRoot(), "out.txt");
		// A one-element array lets the anonymous class record the callback value, because a
		// captured local must stay effectively final.
		Long[] successTime = new Long[1];

		new NLPProcessRunner(publish("nlp", INLPManager.class, service)).process(new INLPProcessRunnable<NLPConvertResponse>() {
			public String getClient() { return "acme"; }
			public Long getProcessId() { return 9L; }
			public File getOutputFile() { return output; }
			public boolean runMainProcess(INlpServiceWebServiceMethods methods) { return false; }
			public NLPConvertResponse checkProgress(INlpServiceWebServiceMethods methods, NLPProgressAPI progress) throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException {
				// The progress check goes through the client methods the runner supplies, so the
				// call reaches the published stub.
				return methods.checkConvertProgress(progress);
			}
			public void onSuccess(Long time) { successTime[0] = time; }
			public void onFailure(ErrorTO error, Long time) { }
		});

		// The file must hold exactly the DataHandler content "converted", read back as UTF-8.
		assertEquals("converted", new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8));
		// Shows onSuccess received the response time, 9, and not some other value.
		assertEquals(Long.valueOf(9), successTime[0]);
	}

	@Test
	public void pmXchangeGetsRegistrationDto() throws Exception {
		IPMXchangeService service = mock(IPMXchangeService.class);
		// The response is empty; the assertion only checks that a non-null object made the round
		// trip.
		when(service.getRegistrationDto(any())).thenReturn(new XchangeGetRegistrationDtoResponseAPI());

		assertNotNull(PMXchangeServiceMethodsFactory.createInstance(publish("pmxchange", IPMXchangeService.class, service))
				.getRegistrationDto(new LoginAPI()));
	}

	@Test
	public void xchangePublishesProject() throws Exception {
		IXCProjectWebService service = mock(IXCProjectWebService.class);
		// As with PM-XChange, only the round trip is checked: empty request objects go out and a
		// non-null response comes back.
		when(service.publishProject(any(), any())).thenReturn(new XCPublishProjectResponseAPI());

		assertNotNull(XCProjectWebServiceMethodsFactory.createInstance(publish("xchange", IXCProjectWebService.class, service))
				.publishProject(new XCProjectAPI(), new XCLoginAPI()));
	}

	@Test
	public void workflowManagerMapsInstancesById() throws Exception {
		IWorkflowManager service = mock(IWorkflowManager.class);
		when(service.getWorkflowInstanceByIds(any(), any())).thenAnswer(call -> {
			WorkflowInstanceAPI instance = new WorkflowInstanceAPI();
			// Takes the second requested id, so the request [3, 5] returns one instance with id 5.
			instance.setId(call.<List<Long>>getArgument(1).get(1));
			return Collections.singletonList(instance);
		});
		// Must run before WorkflowManagerWsMethods.getInstance, because the client reads its
		// settings from the registry when it is built.
		WebApplicationTestHelper.startRegistry();

		Map<Long, WorkflowInstanceAPI> instances = WorkflowManagerWsMethods.getInstance(new WorkflowLoginAPI(),
				publish("workflow", IWorkflowManager.class, service)).getWorkflowInstanceMapByIds(Arrays.asList(3L, 5L));

		// A key set of {5} shows the map is keyed by each returned instance's id, not by the
		// position of ids in the request.
		assertEquals(Collections.singleton(5L), instances.keySet());
	}

	@Test
	public void termWebDecoratesSegment() throws Exception {
		ITermWebService service = mock(ITermWebService.class);
		// These stubs match only the exact arguments given; any other login or search returns null
		// from the mock.
		when(service.loginWithApiKey("key", "user")).thenReturn("session-1");
		when(service.segmentSearch("car", "en", "pl")).thenReturn("<mrk mtype=\"term\" term:id=\"688228\">car</mrk>");
		// The same mock is published at termweb/auth and termweb/stemmer, and the configured link
		// is the termweb base with "/auth" removed.
		String link = publish("termweb/auth", ITermWebService.class, service).replace("/auth", "");
		publish("termweb/stemmer", ITermWebService.class, service);
		TermWebConfigurationTO config = new TermWebConfigurationTO();
		config.setLink(link);
		config.setApiKey("key");
		config.setUsername("user");

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(TermWebConnectorsFactory.getInstance().getConnector(config));
		// The languages passed here must match the segmentSearch stub, en to pl, or the search
		// returns null.
		decorator.initialize("en", "pl");

		// The decorated text keeps the mrk element and the word "car", but the assertion expects
		// term-id="0" where the service returned a term:id attribute.
		assertEquals("<mrk mtype=\"term\" term-id=\"0\">car</mrk>", decorator.decorate("car").getDecoratedText());
	}
}

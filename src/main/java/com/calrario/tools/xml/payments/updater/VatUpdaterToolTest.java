package com.calrario.tools.xml.payments.updater;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VatUpdaterToolTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * main names a fixed path of a developer's machine, so the test calls the method main calls on a
	 * configuration file it writes. The VAT table the tool reads beside its class does not ship with
	 * the code; the test puts one there for the run.
	 */
	@Test
	public void updateVatSettingsPrintsTheConfigurationWithTheNewRates() throws Exception {
		File conf = folder.newFile("payments-conf.xml");
		Files.write(conf.toPath(), "<payments><vat value=\"20\"/><vat-PL value=\"22\"/><vat-DE value=\"16\"/></payments>"
				.getBytes(StandardCharsets.UTF_8));
		File table = new File(new File(VatUpdaterTool.class.getResource("VatUpdaterTool.class").toURI()).getParentFile(),
				"paymentsVatNow.csv");
		Files.write(table.toPath(), "|PL | Poland | 22 | 23 |\n|DE | Germany | 16 | 19 |\n".getBytes(StandardCharsets.UTF_8));

		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Method update = VatUpdaterTool.class.getDeclaredMethod("updateVatSettings", String.class);
			update.setAccessible(true);
			update.invoke(new VatUpdaterTool(), conf.getPath());
		} finally {
			System.setOut(console);
			table.delete();
		}
		String out = printed.toString("UTF-8");
		assertTrue(out, out.contains("<vat-PL value=\"23\"/>"));
		assertTrue(out, out.contains("<vat-DE value=\"19\"/>"));
		assertTrue(out, out.contains("<vat value=\"20\"/>"));
	}
}

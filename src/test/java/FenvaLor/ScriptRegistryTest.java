/*
 * Exercises ScriptRegistry against the Kintone catalog: catalog lookup in any letter case, script
 * lookup by full name ignoring case, listed names matching a fixed set, and the text of single
 * scripts. Each test opens its own registry, and the tests share only the constant name set.
 */
package FenvaLor;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

public class ScriptRegistryTest {
	/**
	 * Expected Kintone script names, mixing .RSD and .RSB names and compared as a set so listing
	 * order does not matter.
	 */
	private static final Set<String> KINTONE_SCRIPTS = new HashSet<String>(Arrays.asList(
			"APPS.RSD", "COMMENTS.RSD", "SYS_CONNECT.RSD", "SYS_DATA.RSD", "SYS_INDEXES.RSD",
			"SYS_TABLECOLUMNS.RSD", "SYS_TABLES.RSD", "SYS_EXTENSIONCOLUMNS.RSD",
			"APPSDEPLOYSTATUS.RSB", "CREATEAPP.RSB", "DEPLOYAPPS.RSB", "DOWNLOADFILE.RSB",
			"UPDATEASSIGNEES.RSB", "UPDATESTATUS.RSB", "UPLOADFILE.RSB", "SYS_ACTIVATELICENSE.RSB",
			"SYS_CLEARMETADATACACHE.RSB", "SYS_INSTALLTRIALLICENSE.RSB"));

	/**
	 * Turning the names into a set drops duplicates, so the length check in
	 * listsEachScriptOnceAndEachIsFound is what catches a name listed twice.
	 */
	private static Set<String> names(ScriptRegistry registry) {
		return new HashSet<String>(Arrays.asList(registry.listScriptNames()));
	}

	@Test
	public void opensTheRegistryOfACatalogInAnyCase() throws CatalogException {
		assertEquals(KINTONE_SCRIPTS, names(ScriptRegistry.getKintone()));
		assertEquals(KINTONE_SCRIPTS, names(ScriptRegistry.forCatalog("kintone")));
		assertEquals(KINTONE_SCRIPTS, names(ScriptRegistry.forCatalog("KINTONE")));

		// An unregistered catalog yields an empty registry rather than a CatalogException, while a
		// null name throws NullPointerException.
		ScriptRegistry unknown = ScriptRegistry.forCatalog("Nope");
		assertEquals(0, unknown.listScriptNames().length);
		assertNull(unknown.findScript("APPS.RSD"));
		assertThrows(NullPointerException.class, () -> ScriptRegistry.forCatalog(null));
	}

	@Test
	public void tellsWhetherACatalogIsRegistered() {
		assertTrue(ScriptRegistry.hasCatalog("Kintone"));
		assertTrue(ScriptRegistry.hasCatalog("kINTONE"));
		assertFalse(ScriptRegistry.hasCatalog("Nope"));
	}

	@Test
	public void readsAScriptByItsFullNameIgnoringCase() throws Exception {
		ScriptRegistry registry = ScriptRegistry.getKintone();
		String apps = registry.findScript("apps.rsd");
		assertTrue(apps.contains("title=\"Apps\""));
		assertEquals(apps, registry.findScript("Apps.Rsd"));
		assertTrue(registry.hasScript("Apps.Rsd"));

		// A name without its extension, null and the empty string all count as unknown: findScript
		// gives null and hasScript false.
		assertNull(registry.findScript("Apps"));
		assertNull(registry.findScript(null));
		assertNull(registry.findScript(""));
		assertFalse(registry.hasScript("Apps"));
		assertFalse(registry.hasScript(null));
		assertFalse(registry.hasScript(""));

		// Parsing with the default DOM builder fails the test unless this script's text is
		// well-formed XML.
		String deployApps = registry.findScript("DEPLOYAPPS.RSB");
		DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(deployApps.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void listsEachScriptOnceAndEachIsFound() throws CatalogException {
		ScriptRegistry registry = ScriptRegistry.getKintone();
		String[] listed = registry.listScriptNames();
		assertEquals(KINTONE_SCRIPTS.size(), listed.length);
		assertEquals(KINTONE_SCRIPTS, new HashSet<String>(Arrays.asList(listed)));
		for (String name : listed) {
			assertNotNull(name, registry.findScript(name));
		}
	}

	@Test
	public void extensionColumnsScriptHoldsOnlyItsOwnText() throws CatalogException {
		String text = ScriptRegistry.getKintone().findScript("SYS_EXTENSIONCOLUMNS.RSD");
		// Equal first and last positions of the opening tag mean exactly one script element, so
		// this text is not run together with another script.
		assertEquals(text.indexOf("<rsb:script"), text.lastIndexOf("<rsb:script"));
		assertTrue(text.startsWith("<rsb:script"));
		assertTrue(text.contains("sys_extensionColumns"));
		assertFalse(text.contains("SYS_INSTALLTRIALLICENSE"));
	}
}

/*
 * Validates the arguments, checks the catalog with hasCatalog before opening it, then prints every
 * script name or one script's text, reporting unknown catalogs and scripts on standard output.
 */
import FenvaLor.CatalogException;
import FenvaLor.ScriptRegistry;

/**
 * Lists a catalog's scripts, or prints one script's text.
 * Usage: java -cp target/classes examples/ShowScripts.java CATALOG [SCRIPT]
 */
public class ShowScripts {
	public static void main(String[] args) throws CatalogException {
		if (args.length < 1) {
			System.err.println("usage: ShowScripts CATALOG [SCRIPT]");
			// A missing catalog argument ends the program with status 2.
			System.exit(2);
		}
		if (!ScriptRegistry.hasCatalog(args[0])) {
			System.out.println("Catalog " + args[0] + " is not registered.");
			return;
		}
		ScriptRegistry registry = ScriptRegistry.forCatalog(args[0]);
		if (args.length < 2) {
			for (String name : registry.listScriptNames()) {
				System.out.println(name);
			}
		} else if (registry.hasScript(args[1])) {
			System.out.println(registry.findScript(args[1]));
		} else {
			System.out.println("Catalog " + args[0] + " has no script " + args[1] + ".");
		}
	}
}

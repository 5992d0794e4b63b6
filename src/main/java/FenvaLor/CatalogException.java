package FenvaLor;

/**
 * Declared by ScriptRegistry.getKintone and ScriptRegistry.forCatalog.
 */
public class CatalogException extends Exception {
	private static final long serialVersionUID = 1L;
}

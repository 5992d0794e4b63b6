/*
 * Holds a fixed, in-memory set of script documents, each an XML string, grouped by catalog and
 * looked up by file-style names such as APPS.RSD or CREATEAPP.RSB. A static initializer builds
 * every catalog once when the class loads. It stores each catalog's scripts in their own Hashtable
 * under an upper-case key in the shared static catalogs map. Callers get an instance only through
 * forCatalog or getKintone, whose scripts field is that catalog's map, and then query it with
 * findScript, hasScript or listScriptNames. Names are matched ignoring case by upper-casing them,
 * and the text is returned exactly as built, with no parsing or checking of the XML.
 */
package FenvaLor;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An instance holds no state beyond its scripts map, which forCatalog replaces with the map of the
 * requested catalog, so every registry for one catalog reads the same entries.
 */
public class ScriptRegistry {
	/**
	 * The scripts map containing details of the scripts.
	 */
	private Hashtable<String, String> scripts = new Hashtable<String, String>();
	/**
	 * A map of upper-cased catalog names to their scripts.
	 */
	private static Hashtable<String, Hashtable<String, String>> catalogs;

	static {
		// Created first in the initializer; each static method reads this map, and class
		// initialization completes before any of them runs, so callers never see it half built.
		catalogs = new Hashtable<String, Hashtable<String, String>>();
		// scripts for Kintone
		{
			// A local map that shares the instance field's name but is a separate object; it
			// becomes the value stored under the KINTONE key and is what forCatalog later hands to
			// registries.
			Hashtable<String, String> scripts= new Hashtable<String, String>();
			// The map is registered before it is filled; because catalogs keeps a reference to
			// this same object, every put below still lands in the registered catalog. The key
			// goes through toUpperCase, giving KINTONE, the same conversion forCatalog and
			// hasCatalog apply to their argument.
			catalogs.put("Kintone".toUpperCase(), scripts);
			// Every script below starts from a new builder or a cleared one, so nothing appended
			// to this first instance reaches any stored text.
			StringBuilder sb = new StringBuilder();
			// APPS.RSD
			sb = new StringBuilder();
			// The appends add no line breaks, so each stored script is one long line of XML; the
			// runs of spaces inside the literals are kept verbatim as padding between attributes.
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			// The info block lists this script's columns as attr elements, each with an xs:type
			// and, for some, other:* settings such as an internal column name, URL name, supported
			// operators or JSON type.
			sb.append("    <rsb:info title=\"Apps\" description=\"Query the available apps in kintone.\">");
			// AppId is the only attr here marked key="true"; it lists the operators = and IN with
			// an array JSON type under the name ids. Code and SpaceId follow the same array
			// pattern, while Name lists only LIKE.
			sb.append("        <attr name=\"AppId\"              xs:type=\"integer\"        other:internalcolumnname=\"ids\"               other:urlname=\"ids\"                    other:supportedoperators=\"=,IN\"    other:jsontype=\"array\"        desc=\"The App ID of the kintone application.\"     key=\"true\"    />");
			sb.append("        <attr name=\"Code\"               xs:type=\"string\"         other:internalcolumnname=\"codes\"             other:urlname=\"codes\"                  other:supportedoperators=\"=,IN\"    other:jsontype=\"array\"        desc=\"The App Code of the app. This will be blank if an App Code is not set in the settings of the App.\"            columnsize=\"64\" />");
			sb.append("        <attr name=\"Name\"               xs:type=\"string\"         other:internalcolumnname=\"name\"              other:urlname=\"name\"                   other:supportedoperators=\"LIKE\"                                  desc=\"The name of the App. If Localization settings are used, this column will return the localized name dependant on the language settings of the kintone user using this API.\"/>");
			// Description, ThreadId, CreatedAt, ModifiedAt and Alias carry only a type and desc,
			// with no other:* settings.
			sb.append("        <attr name=\"Description\"        xs:type=\"string\"                                                                                                                                                              desc=\"The description of the App. If Localization settings are used, this column will return the localized app description dependent on the language settings of the kintone user using this API.\"     />");
			sb.append("        <attr name=\"SpaceId\"            xs:type=\"string\"         other:internalcolumnname=\"spaceIds\"          other:urlname=\"spaceIds\"               other:supportedoperators=\"=,IN\"    other:jsontype=\"array\"        desc=\"If the app was created inside a space, this column will return the space Id. If not, this column returns null.\"     />");
			sb.append("        <attr name=\"ThreadId\"           xs:type=\"string\"                                                                                                                                                              desc=\"If the app was created inside a space, this column will return the thread Id of the thread of the space it belongs to. For users who have not altered their User Interface Settings to the classic design, apps will automatically belong to the first thread of the space when the app is made in the space. Users who use the classic design will find that they can create apps that are thread-specific instead of space-specific. If the app was not created in a space, null is returned.\"     />");
			sb.append("        <attr name=\"CreatedAt\"          xs:type=\"datetime\"                                                                                                                                                            desc=\"The date of when the app was created.\"     />");
			// The creator and modifier columns read their values through other:xpath paths under
			// json/apps, written without a leading slash and kept as written.
			sb.append("        <attr name=\"CreatorCode\"        xs:type=\"string\"         other:internalcolumnname=\"creator_code\"      other:xpath=\"json/apps/creator/code\"                                                                    desc=\"The log-in name of the creator. Nothing is returned for inactive users and deleted users.\"     />");
			sb.append("        <attr name=\"CreatorName\"        xs:type=\"string\"         other:internalcolumnname=\"creator_name\"      other:xpath=\"json/apps/creator/name\"                                                                    desc=\"The display name of the creator. Nothing is returned for inactive users and deleted users.\"     />");
			sb.append("        <attr name=\"ModifiedAt\"         xs:type=\"datetime\"                                                                                                                                                            desc=\"The date of when the app was last modified.\"     />");
			sb.append("        <attr name=\"ModifierCode\"       xs:type=\"string\"         other:internalcolumnname=\"modifier_code\"     other:xpath=\"json/apps/modifier/code\"                                                                   desc=\"The log-in name of the last updater. Nothing is returned for inactive users and deleted users.\"     />");
			sb.append("        <attr name=\"ModifierName\"       xs:type=\"string\"         other:internalcolumnname=\"modifier_name\"     other:xpath=\"json/apps/modifier/name\"                                                                   desc=\"The display name of the last updater. Nothing is returned for inactive users and deleted users.\"     />");
			sb.append("        <attr name=\"Alias\"              xs:type=\"string\"                                                                                                                                                              desc=\"The alias name of the App.\"     />");
			sb.append("     </rsb:info>");		
			// RepeatElementXPath is set to /json/apps, the same element the creator and modifier
			// paths sit under.
			sb.append("        <rsb:set attr=\"RepeatElementXPath\" value=\"/json/apps\" />");
			// Only a GET block is declared, naming kintoneadoSelect with its output pushed as item
			// out; this script has no POST, MERGE or DELETE block.
			sb.append("        <rsb:script method=\"GET\">");
			sb.append("        <rsb:call op=\"kintoneadoSelect\" output=\"out\">");
			sb.append("            <rsb:push item=\"out\"/>");
			sb.append("        </rsb:call>");
			sb.append("    </rsb:script>");		
			sb.append("                </rsb:script>");
			// Stored under an upper-case key because findScript upper-cases its argument before
			// the lookup, so a request for apps.rsd finds this text.
			scripts.put("APPS.RSD", sb.toString());
			// Clearing the builder after toString leaves the stored String unchanged, since
			// toString copies the characters into a new immutable String.
			sb.setLength(0);
			
			// COMMENTS.RSD
			sb = new StringBuilder();
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			sb.append("    <rsb:info title=\"Comments\" description=\"Query the available comments in kintone.\">");
			// Id, AppId and RecordId are all marked key="true", so this table declares a
			// three-part key; Id is read-only, while AppId and RecordId are required and writable.
			sb.append("        <attr name=\"Id\"                 xs:type=\"integer\"     readonly=\"true\"       required=\"false\"   other:supportedoperators=\"=\"                other:internalcolumnname=\"comment\"        other:urlname=\"comment\"     desc=\"The Comment Id.\"     key=\"true\" />");
			sb.append("        <attr name=\"AppId\"              xs:type=\"integer\"     readonly=\"false\"      required=\"true\"    other:supportedoperators=\"=\"                other:internalcolumnname=\"app\"            other:urlname=\"app\"         desc=\"The App Id.\"         key=\"true\"/>");
			sb.append("        <attr name=\"RecordId\"           xs:type=\"integer\"     readonly=\"false\"      required=\"true\"    other:supportedoperators=\"=\"                other:internalcolumnname=\"record\"         other:urlname=\"record\"      desc=\"The Record Id.\"      key=\"true\"/>");
			// Text reads from /json/comment/text, a different element from the /json/comments
			// paths the creator columns use; each path is stored as written.
			sb.append("        <attr name=\"Text\"               xs:type=\"string\"      readonly=\"false\"      required=\"true\"    other:xpath=\"/json/comment/text\"            other:urlname=\"text\"        desc=\"The comment including the line feed codes.\"/>");
			sb.append("        <attr name=\"CreatorCode\"        xs:type=\"string\"      readonly=\"true\"       required=\"false\"   other:xpath=\"/json/comments/creator/code\"   other:internalcolumnname=\"creator_code\"                               desc=\"The user code of the comment creator (log-in name).\"     />");
			sb.append("        <attr name=\"CreatorName\"        xs:type=\"string\"      readonly=\"true\"       required=\"false\"   other:xpath=\"/json/comments/creator/name\"                                            other:internalcolumnname=\"creator_name\"                               desc=\"The user name of the comment creator (display name).\"     />");
			// The two literals joined by + form one constant string that only adds padding before
			// desc; CreatedAt has no xpath, internal name or URL name.
			sb.append("        <attr name=\"CreatedAt\"          xs:type=\"datetime\"    readonly=\"true\"       required=\"false\"                                          " + "                                                                           desc=\"The created date and time of the comment.\"     />");
			// MentionsAggregate carries both other:aggregate on /json/comments/mentions and
			// other:xpath on /json/comment/mentions, plus the URL name mentions.
			sb.append("        <attr name=\"MentionsAggregate\"  xs:type=\"string\"      readonly=\"false\"      required=\"false\"   other:aggregate=\"/json/comments/mentions\"   other:xpath=\"/json/comment/mentions\"       other:urlname=\"mentions\"   desc=\"An array including information of mentioned users.\"     />");
			sb.append("    </rsb:info>");		
			// Three method blocks follow: GET names kintoneadoSelect, POST names kintoneadoInsert
			// and DELETE names kintoneadoDelete, each pushing its output as item out; no MERGE
			// block is declared.
			sb.append("        <rsb:script method=\"GET\">");
			sb.append("        <rsb:call op=\"kintoneadoSelect\" output=\"out\">");
			sb.append("            <rsb:push item=\"out\"/>");
			sb.append("        </rsb:call>");
			sb.append("    </rsb:script>");		
			sb.append("            <rsb:script method=\"POST\">");
			sb.append("        <rsb:call op=\"kintoneadoInsert\" output=\"out\">");
			sb.append("            <rsb:push item=\"out\"/>");
			sb.append("        </rsb:call>");
			sb.append("    </rsb:script>");		
			sb.append("    <rsb:script method=\"DELETE\">");
			sb.append("        <rsb:call op=\"kintoneadoDelete\" output=\"out\">");
			sb.append("            <rsb:push item=\"out\"/>");
			sb.append("        </rsb:call>");
			sb.append("    </rsb:script>");		
			sb.append("                </rsb:script>");
			scripts.put("COMMENTS.RSD", sb.toString());
			sb.setLength(0);
			
			// SYS_CONNECT.RSD
			sb = new StringBuilder();
			// Declares no columns or inputs; its single call names kintoneadoTestConnection and is
			// not inside a method block, and its push element has no item attribute.
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			  sb.append("  <rsb:info title=\"Sys_Connect\" description=\"This is a system table that allows you to test a connection.\">");
			  sb.append("  </rsb:info>");
			  // Appending an empty string adds no characters to the script.
			  sb.append("");
			  sb.append("    <rsb:call op=\"kintoneadoTestConnection\">");
			  sb.append("    <rsb:push />");
			  sb.append("  </rsb:call>");
			sb.append("</rsb:script>");
			
			// No setLength follows this put; that is harmless because the next script starts from
			// a new builder.
			scripts.put("SYS_CONNECT.RSD", sb.toString());
			
			// SYS_DATA.RSD
			sb = new StringBuilder();
			// Declares no attr columns; its inputs are the required Table and the wildcard name *,
			// and each of its four method blocks pushes a different op with input="_input".
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			  sb.append("  <rsb:info title=\"Sys_Data\" description=\"This is a system table.\">");
			  sb.append("    <input name=\"*\"         desc=\"Input varies depending on the table.\" />");
			  sb.append("    <input name=\"Table\"     desc=\"The name of the table.\" required=\"true\" />");
			  sb.append("  </rsb:info>");
			  sb.append("  ");
			  sb.append("  <rsb:script method=\"GET\">");
			  sb.append("    <rsb:push op=\"kintoneadoSelect\" input=\"_input\"/>");
			  sb.append("  </rsb:script>");
			  sb.append("  <rsb:script method=\"POST\">");
			  sb.append("    <rsb:push op=\"kintoneadoInsert\" input=\"_input\"/>");
			  sb.append("  </rsb:script>");
			  // MERGE maps to kintoneadoUpdate; this script is the only one in the catalog with a
			  // MERGE block.
			  sb.append("  <rsb:script method=\"MERGE\">");
			  sb.append("    <rsb:push op=\"kintoneadoUpdate\" input=\"_input\"/>");
			  sb.append("  </rsb:script>");
			  sb.append("  ");
			  sb.append("  <rsb:script method=\"DELETE\">");
			  sb.append("    <rsb:push op=\"kintoneadoDelete\" input=\"_input\"/>");
			  sb.append("  </rsb:script>");
			  sb.append("  </rsb:script>");
			
			scripts.put("SYS_DATA.RSD", sb.toString());
			
			// SYS_INDEXES.RSD
			sb = new StringBuilder();
			// Lists nine result columns, of which only IsUnique and IsPrimary carry an xs:type,
			// boolean; the other seven have no declared type.
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			  sb.append("  <rsb:info title=\"Sys_Indexes\" description=\"This is a system table that lists the indexes of the table.\">");
			  sb.append("    <attr name=\"IndexName\"                    desc=\"The name of the index.\" />");
			  sb.append("    <attr name=\"ColumnName\"                   desc=\"The name of the column.\" />");
			  sb.append("    <attr name=\"CatalogName\"                  desc=\"The name of the catalog.\" />");
			  sb.append("    <attr name=\"SchemaName\"                   desc=\"The name of the schema.\" />");
			  sb.append("    <attr name=\"TableName\"                    desc=\"The name of the table.\" />");
			  sb.append("    <attr name=\"IsUnique\"   xs:type=\"boolean\" desc=\"Indicates whether the index value is unique.\"/>");
			  sb.append("    <attr name=\"IsPrimary\"  xs:type=\"boolean\" desc=\"Indicates whether the column is primary key.\"  />");
			  sb.append("    <attr name=\"Type\"                         desc=\"The type of the column.\" />");
			  sb.append("    <attr name=\"SortOrder\"                    desc=\"The order used in the collation of the index.\" />");
			  sb.append("    ");
			  // TableName appears twice, once as a result attr and once as an input, which by its
			  // desc picks the table whose indexes are listed.
			  sb.append("    <input name=\"TableName\" desc=\"The name of the table to list indexes for.\" />");
			  sb.append("  </rsb:info>");
			  // This is the only .RSD script in the catalog that names a core op instead of a
			  // kintoneado one.
			  sb.append("  <rsb:push op=\"coreListIndexes\" />");
			sb.append("</rsb:script>");
			
			scripts.put("SYS_INDEXES.RSD", sb.toString());			
			
			// SYS_TABLECOLUMNS.RSD
			sb = new StringBuilder();
			// Of the seven columns, IsKey, IsReadOnly and IsNullable are typed boolean and
			// IsDBGenerated is typed string; the other three have no declared type.
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			  sb.append("  <rsb:info title=\"Sys_TableColumns\" description=\"This is a system table that lists the metadata of the table columns.\">");
			  sb.append("    <attr name=\"ColumnName\"         desc=\"The name of the column.\" />");
			  sb.append("    <attr name=\"IsKey\"              desc=\"Whether or not the column is a key.\"                                  xs:type=\"boolean\" />");
			  sb.append("    <attr name=\"SystemDataType\"     desc=\"The data type of the column.\" />");
			  sb.append("    <attr name=\"IsReadOnly\"         desc=\"Whether or not the column is read-only.\"                              xs:type=\"boolean\" />");
			  sb.append("    <attr name=\"IsNullable\"         desc=\"Whether or not the column is nullable.\"                               xs:type=\"boolean\" />");
			  sb.append("    <attr name=\"IsDBGenerated\"      desc=\"Whether or not the column will have a default value in kintone.\"      xs:type=\"string\" />");
			  sb.append("    <attr name=\"Description\"        desc=\"The description of the column.\" />");
			  sb.append("    <input name=\"TableName\" desc=\"The name of the table to describe.\" />");
			  sb.append("  </rsb:info>");
			  sb.append("");
			  // The call to kintoneadoListColumns sits outside any method block, and its push has
			  // no item attribute.
			  sb.append("    <rsb:call op=\"kintoneadoListColumns\">");
			  sb.append("    <rsb:push/>");
			  sb.append("   </rsb:call>");
			sb.append("</rsb:script>");
			
			scripts.put("SYS_TABLECOLUMNS.RSD", sb.toString());			
			
			// SYS_TABLES.RSD
			sb = new StringBuilder();
			// Six columns, none with an xs:type, and no inputs, so nothing in the info block
			// narrows the listing.
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			  sb.append("  <rsb:info title=\"Sys_Tables\" description=\"This is a system table that provides a list of tables.\">");
			  sb.append("    <attr name=\"Id\"             desc=\"The id of the table.\" />");
			  sb.append("    <attr name=\"SchemaName\"     desc=\"The name of the Schema.\" />");
			  sb.append("    <attr name=\"CatalogName\"    desc=\"The name of the Catalogue.\" />");
			  // The literal attr name is TableType#, with the # as part of it, and it is stored
			  // exactly so.
			  sb.append("    <attr name=\"TableType#\"      desc=\"Table type\"  />");
			  sb.append("    <attr name=\"TableName\"      desc=\"The name of the table.\" />");
			  sb.append("    <attr name=\"Description\"    desc=\"The description of the table.\" />");
			  sb.append("  </rsb:info>");
			  sb.append("");
			  // Like SYS_CONNECT.RSD and SYS_TABLECOLUMNS.RSD, this wraps a single kintoneado call
			  // outside any method block.
			  sb.append("    <rsb:call op=\"kintoneadoListTables\" >");
			  sb.append("    <rsb:push />");
			  sb.append("  </rsb:call>");
			sb.append("</rsb:script>");
			
			scripts.put("SYS_TABLES.RSD", sb.toString());			

			// APPSDEPLOYSTATUS.RSB
			sb = new StringBuilder();
			// This and the next six .RSB scripts declare input and output elements instead of attr
			// columns. Each sets operationname to its own title and calls
			// kintoneadoExecuteOperation with out="toout", pushing item toout.
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			  sb.append("  <rsb:info title=\"AppsDeployStatus\" description=\"Get app deployment statuses.\">");
			  // AppIds is the only required input; its desc allows a comma-separated list, for
			  // example 1,2,3 for three apps.
			  sb.append("    <input name=\"AppIds\"         required=\"true\"   desc=\"The Id of the app. This can be a list of comma-separated Ids.\" />");
			  sb.append("    <input name=\"GuestSpaceId\"                     desc=\"This parameter is used for apps that are in the guest space. Do not add this parameter if the connection property GuestSpaceId is specified in the connection string.\"/>");
			  sb.append("    <output name=\"AppId\"                           description=\"The Id of the app.\"/>");
			  sb.append("    <output name=\"Status\"                          description=\"The status of the app.\"/>");
			  sb.append("  </rsb:info>");
			  // Neither this script nor DOWNLOADFILE.RSB sets constraintType, while the other five
			  // ExecuteOperation scripts do.
			  sb.append("  <rsb:set attr=\"operationname\" value=\"AppsDeployStatus\" />");
			  sb.append("  <rsb:call op=\"kintoneadoExecuteOperation\"  out=\"toout\">");
			  sb.append("    <rsb:push item=\"toout\" />");
			  sb.append("  </rsb:call>");
			sb.append("</rsb:script>");
			
			scripts.put("APPSDEPLOYSTATUS.RSB", sb.toString());			
			
			// CREATEAPP.RSB
			sb = new StringBuilder();
			// Name is the only required input; its desc limits it to fewer than 64 characters, a
			// rule this class does not check.
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			  sb.append("    <rsb:info title=\"CreateApp\"  description=\"Creates apps.\">");
			  sb.append("    <input name=\"Name\"           required=\"true\"    desc=\"Specify the name of the application in less than 64 characters.\" />");
			  sb.append("    <input name=\"Space\"                             desc=\"The Id of the space. Do not specify this if the connection property GuestSpaceId is set in the connection string.\"/>");
			  sb.append("    <input name=\"ThreadId\"                          desc=\"The Id of the thread. This is required if the Space parameter or the connection property GuestSpaceId is specified.\"/>");
			  // IsGuestSpace is declared boolean with default false, which by its desc treats
			  // Space as a normal space when the input is left out.
			  sb.append("    <input name=\"IsGuestSpace\"                      desc=\"This is a boolean value that indicates whether the Space parameter is a normal space or a guest space. Set this value to true for guest spaces.\"        default=\"false\"     xs:type=\"boolean\"  />");
			  sb.append("    <output name=\"AppId\"                            description=\"The Id of the app.\"/>");
			  sb.append("    <output name=\"Revision\"                         description=\"The revision of the app.\"/>");
			  sb.append("    <output name=\"Success\"                          description=\"This value shows a boolean indication of whether the operation was successful or not.\"/>");
			  sb.append("    </rsb:info>");
			  sb.append("             <rsb:set attr=\"operationname\"   value=\"CreateApp\" />");
			  // The value is insert here and in UPLOADFILE.RSB, while DEPLOYAPPS, UPDATEASSIGNEES
			  // and UPDATESTATUS use update,upsert.
			  sb.append("    <rsb:set attr=\"constraintType\"  value=\"insert\" />");
			  sb.append("    ");
			  sb.append("    <rsb:call op=\"kintoneadoExecuteOperation\"  out=\"toout\">");
			  sb.append("        <rsb:push item=\"toout\" />");
			  sb.append("    </rsb:call>");
			  sb.append("        ");
			sb.append("</rsb:script>");
			
			scripts.put("CREATEAPP.RSB", sb.toString());			

			// DEPLOYAPPS.RSB
			sb = new StringBuilder();
			// The inputs AppId# and Revision# carry a trailing # in their literal names; only
			// AppId# is required.
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			  sb.append("  <rsb:info title=\"DeployApps\"  description=\"Deploys apps.\">");
			  sb.append("    <input name=\"AppId#\"           required=\"true\"   desc=\"The App Id. This can be a list of comma-separated Ids.\" />");
			  sb.append("    <input name=\"Revision#\"                          desc=\"Specify the revision of the setting that reflects the operational environment. If the specified revision is not up to date, the request will fail.\" />");
			  // Revert is declared boolean with default false.
			  sb.append("    <input name=\"Revert\"                             desc=\"If you want to cancel the change to the application settings, set this to true.\"            xs:type=\"boolean\"          default=\"false\" />");
			  sb.append("    <input name=\"GuestSpaceId\"                       desc=\"This parameter is used for apps that are in the guest space. Do not add this parameter if the connection property GuestSpaceid is specified in the connection string.\"/>");
			  sb.append("    <output name=\"Success\"                           description=\"This value shows a boolean indication of whether the operation was successful or not.\"/>");
			  sb.append("  </rsb:info>");
			  sb.append("  <rsb:set attr=\"operationname\"   value=\"DeployApps\" />");
			  // The \t escapes put literal tab characters into the stored text, where they serve
			  // only as whitespace.
			  sb.append("\t<rsb:set attr=\"constraintType\"  value=\"update,upsert\" />");
			  sb.append("\t");
			  sb.append("  <rsb:call op=\"kintoneadoExecuteOperation\"  out=\"toout\">");
			  sb.append("    <rsb:push item=\"toout\" />");
			  sb.append("  </rsb:call>");
			sb.append("</rsb:script>");
			
			scripts.put("DEPLOYAPPS.RSB", sb.toString());			

			// DOWNLOADFILE.RSB
			sb = new StringBuilder();
			// These inputs use description= rather than desc=; both spellings occur across the
			// scripts and are stored as written.
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			  sb.append("  <rsb:info title=\"DownloadFile\"  description=\"Downloads files from an attachment field in an app.\">");
			  sb.append("    <input name=\"FileKey\"        description=\"The Id of the file.\"     required=\"true\"                              />");
			  sb.append("     <input name=\"LocalPath\"      description=\"The local path to save the file to.\" />");
			  sb.append("     <input name=\"FileName\"       description=\"The file name to save the files to.\" />");
			  sb.append("     <input name=\"GuestSpaceId\"   description=\"This parameter is used for documents that are in the guest space. Do not add this parameter if the connection property GuestSpaceId is specified in the connection string.\"/>");
			  // Encoding accepts NONE or BASE64 and defaults to BASE64.
			  sb.append("    <input name=\"Encoding\"       description=\"The FileData input encoding type.\"       values=\"NONE,BASE64\"   default=\"BASE64\"   />");
			  // FileStream is flagged streamoutput="true"; by the descriptions it applies only
			  // when LocalPath is absent, and FileData is returned when LocalPath or FileStream is
			  // empty.
			  sb.append("    <input name=\"FileStream\"     description=\"An instance of an output stream where file data is written to. Only used if LocalPath is not provided.\"  streamoutput=\"true\" />");
			  sb.append("    <output name=\"FileData\"      description=\"Returns File data, if the LocalPath or FileStream input is empty.\"                  />");
			  sb.append("    <output name=\"Success\"       description=\"This value shows a boolean indication of whether the operation was successful or not.\"        />");
			  sb.append("  </rsb:info>");
			  // Only FileKey is required; LocalPath, FileName, GuestSpaceId, Encoding and
			  // FileStream are optional inputs.
			  sb.append("  <rsb:set attr=\"operationname\" value=\"DownloadFile\" />");
			  sb.append("  <rsb:call op=\"kintoneadoExecuteOperation\"  out=\"toout\">");
			  sb.append("    <rsb:push item=\"toout\" />");
			  sb.append("  </rsb:call>");
			sb.append("</rsb:script>");
			
			scripts.put("DOWNLOADFILE.RSB", sb.toString());
			
			// UPDATEASSIGNEES.RSB
			sb = new StringBuilder();
			// AppId, RecordId and Assignees are required; Revision and GuestSpaceId are optional.
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			  sb.append("  <rsb:info title=\"UpdateAssignees\"   description=\"Updates assignees.\">");
			  sb.append("    <input name=\"AppId\"         required=\"true\"     description=\"The App Id.\"/>");
			  sb.append("     <input name=\"RecordId\"      required=\"true\"     description=\"The record Id.\"/>");
			  // By its description Assignees allows at most 100 user codes and an empty value
			  // assigns nobody; nothing in this class checks either rule.
			  sb.append("     <input name=\"Assignees\"     required=\"true\"     description=\"The user codes of the assignees. If empty, no users will be assigned. The maximum number of assignees is 100.\"/>");
			  sb.append("     <input name=\"Revision\"                          description=\"The revision number of the record before updating the assignees. If the specified revision is not the latest revision, the request will result in an error.\"/>");
			  sb.append("     <input name=\"GuestSpaceId\"                      description=\"This parameter is used for apps that are in the guest space. Do not add this parameter if the connection property GuestSpaceId is specified in the connection string.\"/>");
			  sb.append("    <output name=\"Success\"                          description=\"This value shows a boolean indication of whether the operation was successful or not.\"/>");
			  sb.append("    <output name=\"Revision\"                         description=\"The revision number of the record after updating the status. The revision number will increase by 2, as two operations are performed - running the action and updating the status.\"/>");
			  sb.append("  </rsb:info>");
			  sb.append("  <rsb:set attr=\"operationname\"   value=\"UpdateAssignees\" />");
			  // The same update,upsert constraint and tab-indented lines as DEPLOYAPPS.RSB.
			  sb.append("\t<rsb:set attr=\"constraintType\"  value=\"update,upsert\" />");
			  sb.append("\t");
			  sb.append("  <rsb:call op=\"kintoneadoExecuteOperation\"  out=\"toout\">");
			  sb.append("    <rsb:push item=\"toout\" />");
			  sb.append("  </rsb:call>");
			sb.append("</rsb:script>");
			
			scripts.put("UPDATEASSIGNEES.RSB", sb.toString());			
			
			// UPDATESTATUS.RSB
			sb = new StringBuilder();
			// Outputs are Success, Id and Revision, one more than UPDATEASSIGNEES.RSB, which has
			// no Id output.
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			  sb.append("  <rsb:info title=\"UpdateStatus\"    description=\"Updates the status of an app record.\">");
			  sb.append("    <input name=\"AppId\"         required=\"true\"     description=\"The App Id.\"/>");
			  // AppId keeps a plain name, while RecordId#, Action#, Assignee# and Revision# carry
			  // the # suffix; AppId, RecordId# and Action# are required.
			  sb.append("     <input name=\"RecordId#\"     required=\"true\"     description=\"The record Id.\"/>");
			  sb.append("     <input name=\"Action#\"       required=\"true\"     description=\"The name of the action you want to run. If the localization feature has been used to apply multiple translations of the action, specify the name of the action in the language settings of the user that will run the API.\"/>");
			  sb.append("     <input name=\"Assignee#\"                         description=\"The next Assignee. Specify the log-in name of the Assignee.\"/>");
			  sb.append("     <input name=\"Revision#\"                         description=\"The revision number of the record before updating the status. If the specified revision is not the latest revision, the request will result in an error.\"/>");
			  sb.append("     <input name=\"GuestSpaceId\"                      description=\"This parameter is used for apps that are in the guest space. Do not add this parameter if the connection property GuestSpaceId is specified in the connection string.\"/>");
			  sb.append("    <output name=\"Success\"                          description=\"This value shows a boolean indication of whether the operation was successful or not.\"/>");
			  sb.append("    <output name=\"Id\"                               description=\"The record Id.\"        />");
			  sb.append("    <output name=\"Revision\"                         description=\"The revision number of the record after updating the status. The revision number will increase by 2, as two operations are preformed - running the action and updating the status.\"/>");
			  sb.append("  </rsb:info>");
			  sb.append("  <rsb:set attr=\"operationname\"   value=\"UpdateStatus\" />");
			  sb.append("  <rsb:set attr=\"constraintType\"  value=\"update,upsert\" />");
			  sb.append("  ");
			  sb.append("  <rsb:call op=\"kintoneadoExecuteOperation\"  out=\"toout\">");
			  sb.append("    <rsb:push item=\"toout\" />");
			  sb.append("  </rsb:call>");
			sb.append("</rsb:script>");
			
			scripts.put("UPDATESTATUS.RSB", sb.toString());						

			// UPLOADFILE.RSB
			sb = new StringBuilder();
			// No input is marked required; per the descriptions the content comes from FullPath,
			// from FileData as BASE64 text, or from Content.
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			  sb.append("  <rsb:info title=\"UploadFile\" description=\"Uploads a document in kintone.\">");
			  sb.append("      <input name=\"FullPath\"                           description=\"The full path to the document to upload. A value for this field is required when FileData is not specified.\" />");
			  sb.append("    <input name=\"FileData\"                           description=\"If the FullPath input is empty, Please enter BASE64 encoded FileData.\" />");
			  sb.append("    <input name=\"FileName\"                           description=\"The name you would like to give the document. If none is specified, the file name specified in the FullPath input will be used.\"/>");
			  sb.append("    ");
			  sb.append("    <input name=\"ContentType\"                        description=\"Content type of the file.\"   />");
			  sb.append("    <input name=\"GuestSpaceId\"                       description=\"This parameter is used for documents that are in the guest space. Do not add this parameter if the connection property GuestSpaceId is specified in the connection string.\"/>");
			  // Content is flagged streaminput="true" and by its description is used when FullPath
			  // is not given.
			  sb.append("    <input name=\"Content\"                            description=\"The content as InputStream to be uploaded when FullPath is not specified.\"      streaminput=\"true\"   />");
			  // AttachToApp's boolean type and false default are stated only in its description
			  // text, not as attributes; AppId and UploadedFileKey are described as needed when it
			  // is true.
			  sb.append("    <input name=\"AttachToApp\"                        description=\"This parameter is of boolean type and it default to false. It is used for attaching the file to an attachment field of an app.\" />");
			  sb.append("    <input name=\"UploadedFileKey\"                    description=\"The Id of the uploaded file. This is required when AttachToApp set to true and Content or FileData or FullPath is not given.\" />");
			  sb.append("    <input name=\"AppId\"                              description=\"The Kintone App Id. This is required when AttachToApp set to true.\"/>");
			  // The outputs here use desc= while the inputs above use description=.
			  sb.append("    <output name=\"FileKey\"                           desc=\"The Id of the uploaded file.\"/>");
			  sb.append("    <output name=\"Success\"                           desc=\"Whether or not the operation was successful.\"/>");
			  sb.append("    <output name=\"Id\"                                desc=\"The Record ID of the uploaded file. Returns when filtering the request with attach parameter.\"/>");
			  sb.append("    <output name=\"Revision\"                          desc=\"The revision number of the record after updating the status. The revision number will increase by 2, as two operations are preformed - running the action and updating the status. Returns when filtering the request with attach parameter.\"/>");
			  sb.append("  </rsb:info>");
			  sb.append("  <rsb:set attr=\"operationname\"    value=\"UploadFile\" />");
			  // The same insert constraint as CREATEAPP.RSB.
			  sb.append("  <rsb:set attr=\"constraintType\"   value=\"insert\" />");
			  sb.append("  ");
			  sb.append("  <rsb:call op=\"kintoneadoExecuteOperation\"  out=\"toout\">");
			  sb.append("    <rsb:push item=\"toout\" />");
			  sb.append("  </rsb:call>");
			sb.append("</rsb:script>");
			
			scripts.put("UPLOADFILE.RSB", sb.toString());

		  // SYS_ACTIVATELICENSE.RSB
		  sb = new StringBuilder();
		  // This and the next two SYS_ .RSB scripts are marked other:ishidden="true" and push a
		  // core op directly instead of calling kintoneadoExecuteOperation.
		  sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
		  sb.append("  <rsb:info title=\"SYS_ACTIVATELICENSE\" description=\"\" other:ishidden=\"true\">");
		  sb.append("    <input name=\"ProductKey\"   required =\"true\"     desc=\"The product key to be activated.\"/>");
		  sb.append("    <input name=\"FileLocation\" required =\"true\"     desc=\"The location to store the license file.\"/>");
		  sb.append("  </rsb:info>");
		  // The same coreInstallLicense op is pushed by SYS_INSTALLTRIALLICENSE.RSB below, which
		  // declares a different set of required inputs.
		  sb.append("  <rsb:push op=\"coreInstallLicense\"/>");
		  sb.append("</rsb:script>");
		  scripts.put("SYS_ACTIVATELICENSE.RSB", sb.toString());

		  // SYS_CLEARMETADATACACHE.RSB
		  sb = new StringBuilder();
		  sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
		  sb.append("  <rsb:info title=\"SYS_CLEARMETADATACACHE\" description=\"\" other:ishidden=\"true\">");
		  // CacheType lists All, Tables, Views, TableColumns, Procedures and ProcedureParameters
		  // as its values, with no default and no required flag; Name is optional.
		  sb.append("    <input name=\"CacheType\" desc=\"The cache type.\" values=\"All,Tables,Views,TableColumns,Procedures,ProcedureParameters\" />");
		  sb.append("    <input name=\"Name\" desc=\"The table or procedure name.\"/>");
		  sb.append("  </rsb:info>");
		  // Pushes coreClearMetadataCache with no item or input attribute.
		  sb.append("  <rsb:push op=\"coreClearMetadataCache\"/>");
		  sb.append("</rsb:script>");
		  scripts.put("SYS_CLEARMETADATACACHE.RSB", sb.toString());

		  // SYS_INSTALLTRIALLICENSE.RSB
		  sb = new StringBuilder();
		  // Requires three inputs, Name, Email and FileLocation, where SYS_ACTIVATELICENSE.RSB
		  // requires ProductKey and FileLocation.
		  sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
		  sb.append("  <rsb:info title=\"SYS_INSTALLTRIALLICENSE\" description=\"\" other:ishidden=\"true\">");
		  sb.append("    <input name=\"Name\"         required =\"true\"     desc=\"The user name.\"/>");
		  sb.append("    <input name=\"Email\"        required =\"true\"     desc=\"The user email address.\"/>");
		  sb.append("    <input name=\"FileLocation\" required =\"true\"     desc=\"The location to store the license file.\"/>");
		  sb.append("  </rsb:info>");
		  sb.append("  <rsb:push op=\"coreInstallLicense\"/>");
		  sb.append("</rsb:script>");
		  scripts.put("SYS_INSTALLTRIALLICENSE.RSB", sb.toString());
		  // This clear is needed: the next script appends to this same builder without creating a
		  // new one, so dropping it would prefix SYS_EXTENSIONCOLUMNS.RSD with the whole
		  // SYS_INSTALLTRIALLICENSE.RSB text.
		  sb.setLength(0);

			// SYS_EXTENSIONCOLUMNS.RSD
			sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
			// Marked other:isinternal="true" and declares a single NextPageToken string column of
			// size 255 with other:extension="api_call"; it has no method block and names no op.
			sb.append("  <rsb:info title=\"sys_extensionColumns\" description=\"A list of extension columns\" other:isinternal=\"true\">");
			sb.append("    <attr name=\"NextPageToken\" xs:type=\"string\" columnsize=\"255\" description=\"The token of the next page data.\" other:extension=\"api_call\" />");
			sb.append("  </rsb:info>");
			sb.append("</rsb:script>");

			// The catalog's last entry; after this block the KINTONE map holds eighteen scripts,
			// and no code in this class changes it afterwards.
			scripts.put("SYS_EXTENSIONCOLUMNS.RSD", sb.toString());

		}
	}
	
	/**
	 * Private so that registries come only from forCatalog or getKintone; a registry made here
	 * alone keeps the empty map from the field initializer.
	 */
	private ScriptRegistry() {
	}
	
	/**
	 * Looks up a script by file-style name ignoring case: "comments.rsd" becomes COMMENTS.RSD and
	 * returns that script's text, while an unknown name, null or an empty string gives null.
	 */
	public String findScript(String name) {
		// Null and empty names are turned away before toUpperCase, which would throw on null.
		if (name == null || name.length() == 0) return null;
		// toUpperCase uses the JVM default locale; the stored keys are already upper-case ASCII,
		// so a name given in upper case matches as it stands.
		name = name.toUpperCase();
		// Hashtable rejects null values, so a present key always maps to text and a null result
		// means only that the name is absent.
		return scripts.containsKey(name) ? scripts.get(name) : null;
	}
	
	/**
	 * True exactly when findScript returns text, so it shares that method's case folding and
	 * reports false for null or empty names.
	 */
	public boolean hasScript(String name) {
		return findScript(name) != null;
	}
	
	/**
	 * Returns the stored keys in their upper-case form, in Hashtable enumeration order, which is
	 * neither sorted nor tied to insertion order; a registry for an unknown catalog gives an empty
	 * array.
	 */
	public String[] listScriptNames() {
		Enumeration<String> e = this.scripts.keys();
		// The array is sized from size() before enumerating; that matches the key count because no
		// code in this class changes the map once class initialization ends.
		String[] names = new String[this.scripts.size()];
		int i = 0;
		while (e.hasMoreElements()) {
			// Post-increment fills slots 0 through size()-1 in enumeration order.
			names[i++] = e.nextElement();
		}
		// A new array is built on each call, so callers may change it without affecting the
		// registry or the shared map.
		return names;
	}
	
	/**
	 * Same as forCatalog("Kintone"), which upper-cases to the KINTONE key built in the static
	 * block and so yields the registry with its eighteen scripts.
	 */
	public static ScriptRegistry getKintone() throws CatalogException {
		return forCatalog("Kintone");
	}
	
	/**
	 * Case-insensitive: "kintone" and "KINTONE" both report true, and any other name reports
	 * false; a null argument throws NullPointerException from toUpperCase.
	 */
	public static boolean hasCatalog(String catalog) {
		catalog = catalog.toUpperCase();
		return catalogs.containsKey(catalog);
	}
	
	/**
	 * Never returns null: a known catalog gives a registry over its scripts, and an unknown one
	 * gives a registry whose lookups all return null and whose name list is empty.
	 */
	public static ScriptRegistry forCatalog(String catalog) throws CatalogException {
		// A null catalog throws NullPointerException here, before any registry is created.
		catalog = catalog.toUpperCase();
		// Each call creates a new registry object, but registries for the same catalog share one
		// scripts map.
		ScriptRegistry sr = new ScriptRegistry();
		
		// an unknown catalog yields a registry with no scripts
		if(catalogs.containsKey(catalog)) {
			// The catalog's map is assigned by reference, not copied, which is why every registry
			// of a catalog sees the same entries.
			sr.scripts = catalogs.get(catalog);
		}
		// For an unknown catalog, this registry still holds the empty Hashtable from its field
		// initializer.
		return sr;
	}	
}

/*
 * Tests the client API end to end through RAMSession, against the repository server that
 * StandInTest runs at url. Tests open sessions per user with as, or with olderServer for a lower
 * services version, and most read results back through a fresh session so that only server-side
 * data is checked. newAsset builds an uncommitted asset with the fields later assertions expect,
 * and commitFullAsset extends it with categories, attributes, a relationship and artifacts before
 * committing. Some tests edit the server's Repository records directly and restore them. The
 * helpers names, content and file come from StandInTest; names maps an array to a list of strings.
 */
package com.ibm.ram.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.ram.client.status.RAMStatus;
import com.ibm.ram.client.status.RAMStatusCodes;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.Relationship;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.ArtifactConstraint;
import com.ibm.ram.common.emf.ArtifactConstraintType;
import com.ibm.ram.common.emf.ArtifactGrouping;
import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.AssetTypeConfigurationTest;
import com.ibm.ram.common.emf.ConstraintMatch;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.internal.client.AbstractRESTClient;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;

import stub.repository.Repository;

/**
 * The jobs of the client API through a RAMSession, against the stand-in repository server
 * (stubs/) started on a free port: reading, searching, creating, changing and committing assets.
 */
public class RAMSessionTest extends StandInTest {

	@Test
	public void opensWithUserIdAndPassword() throws Exception {
		assertEquals("Alice Archer", as("alice").getUser().getName());
		// Besides as, a session can be opened with the RAMSession constructor and
		// RAMBasicCredentials.
		assertEquals("bob", new RAMSession(url, new RAMBasicCredentials("bob", "bob-pw")).getUser().getUid());
	}

	@Test
	public void opensWithPasswordFile() throws Exception {
		File file = folder.newFile("password.xml");
		// The password file is made in the temporary folder and then used to open a session for
		// bob.
		RAMPassword.createPasswordFile("bob-pw", file);
		assertEquals("Bob Baker", new RAMSession(url, "bob", new RAMPassword(file)).getUser().getName());
	}

	@Test
	public void wrongPasswordOpensNoSession() {
		try {
			new RAMSession(url, "alice", "wrong");
			fail();
		}
		catch (RAMServiceException e) {
			// The server's refusal comes back as a RAMServiceException, and its message names the
			// user.
			assertTrue(e.getMessage(), e.getMessage().contains("alice or its password is wrong"));
		}
	}

	@Test
	public void readsUsers() throws Exception {
		RAMSession session = as("alice");
		assertEquals("alice", session.getUser().getUid());
		assertEquals("bob@example.com", session.getUser("bob").getEmail());
		// An unknown user id gives null rather than an exception.
		assertNull(session.getUser("nobody"));
	}

	@Test
	public void readsAssetTypes() throws Exception {
		RAMSession session = as("alice");
		assertEquals(2, session.getAllAssetTypes().length);
		assertEquals("A reusable software component", session.getAssetType("Component").getDescription());
		assertNull(session.getAssetType("Nothing"));
		RAMAttributeConstraint[] component = session.getAssetType("Component").getAttributeConstraints();
		// Constraint order follows the server's data: License first, then Cost.
		assertEquals(Arrays.asList("License", "Cost"), names(component, c -> c.getAssetAttribute().getName()));
		// License is optional on Component, but the first constraint of Specification is required.
		assertFalse(component[0].isRequired());
		assertTrue(session.getAssetType("Specification").getAttributeConstraints()[0].isRequired());
	}

	@Test
	public void readsCommunities() throws Exception {
		RAMSession session = as("bob");
		assertEquals(2, session.getAllCommunities().length);
		assertEquals(2, session.getCommunity("Finance Team").getId());
		assertNull(session.getCommunity("Nobody's Team"));
		// bob sees two communities but may submit only to one.
		RAMCommunity[] submit = session.getCommunitiesUserCanSubmitTo();
		assertEquals(1, submit.length);
		assertEquals("Sample Community", submit[0].getName());
	}

	@Test
	public void readsCategorySchemas() throws Exception {
		RAMSession session = as("alice");
		assertEquals(1, session.getAllCategorySchemas().length);
		RAMCategorySchema schema = session.getCategorySchema("Domains");
		assertNotNull(schema.getCategory("Technology"));
		assertNull(session.getCategorySchema("Nothing"));
	}

	@Test
	public void readsAttributesAndRelationshipTypes() throws Exception {
		RAMSession session = as("alice");
		// Attribute URIs are the server url plus the schema path and a fragment; an unknown
		// fragment yields null.
		assertEquals("License", session.getAssetAttributeByURI(url + "/classif/assetTypesSchema.xmi#license").getName());
		assertNull(session.getAssetAttributeByURI(url + "/classif/assetTypesSchema.xmi#nothing"));
		assertEquals("Used by", session.getRelationshipType("dependency").getReverseName());
		assertNull(session.getRelationshipType("nothing"));
	}

	@Test
	public void fetchesAsset() throws Exception {
		RAMAsset asset = as("alice").getAsset(LOGGING, "1.0");
		assertEquals("Logging Library", asset.getName());
		assertEquals("1.0", asset.getVersion());
		assertTrue(asset.getDescription().startsWith("A small library"));
		assertEquals("Component", asset.getAssetType().getName());
		assertEquals("Sample Community", asset.getCommunity().getName());
		CategorySchema[] schemas = asset.getCategorySchemas();
		assertEquals("Domains", schemas[0].getName());
		assertEquals("Technology", schemas[0].getCategories()[0].getName());
		AssetAttribute license = asset.getAssetAttribute("License");
		assertArrayEquals(new String[] { "Apache-2.0" }, license.getValues());
		Relationship[] relationships = asset.getRelationships();
		// The first relationship points to PAYMENT as its child, through the dependency type.
		assertEquals(PAYMENT, relationships[0].getChildAssetGUID());
		assertEquals("dependency", relationships[0].getRelationshipTypeName());
		// Top-level artifacts come back in server order.
		assertEquals(Arrays.asList("readme.txt", "src"), names(asset.getArtifactsRoot().getChildren(), Artifact::getName));
		assertEquals("Approved", asset.getState().getName());
		// The manifest text includes the asset's GUID.
		assertTrue(asset.getManifestAsString().contains(LOGGING));
	}

	@Test
	public void readsAnAssetAgainInTheSameSession() throws Exception {
		RAMSession session = as("alice");
		// The first call loads the artifacts; a second getAsset in the same session must still
		// give two children, not duplicates.
		session.getAsset(LOGGING, "1.0").getArtifactsRoot();
		assertEquals(2, session.getAsset(LOGGING, "1.0").getArtifactsRoot().getChildren().length);
	}

	@Test(expected = RCAssetNotFoundException.class)
	public void unknownAssetIsNotFound() throws Exception {
		as("alice").getAsset("{NOT-THERE}", "1.0");
	}

	@Test
	public void downloadsAssetAndArtifact() throws Exception {
		RAMAsset asset = as("alice").getAsset(PAYMENT, "2.1");
		Map<String, String> entries = new HashMap<String, String>();
		// getContents streams the whole asset as a zip; each entry is read fully into a map keyed
		// by its path.
		ZipInputStream zip = new ZipInputStream(asset.getContents());
		for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
			entries.put(entry.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
		}
		zip.close();
		assertTrue(entries.get("manifest.rmd").contains(PAYMENT));
		assertEquals("E100 unknown account\nE200 amount above the limit\n", entries.get("docs/errors.txt"));

		assertTrue(content(((RAMFolderArtifact) asset.getArtifactsRoot()).getChild("payment.txt")).startsWith("Payment Service 2.1"));
		// 49 is the byte size of the errors file: "E100 unknown account\n" is 21 bytes and "E200
		// amount above the limit\n" is 28.
		assertEquals(49, ((RAMFolderArtifact) asset.getArtifactsRoot()).getChild("docs/errors.txt").getSize());
	}

	@Test
	public void servicesVersionDrivesTheGates() throws Exception {
		RAMSession session = as("alice");
		assertTrue(session.compareServicesVersion(RAMSession.RAM_7_5_1_0_SERVICES_VERSION) > 0);
		assertTrue(session.isServerSupportLocking());
		RAMAction[] actions = session.getAsset(PAYMENT, "2.1").getAvailableActions();
		assertEquals(Arrays.asList("Approve", "Reject"), Arrays.asList(actions[0].getName(), actions[1].getName()));

		RAMSession old = olderServer(RAMSession.RAM_7_1_1_0_SERVICES_VERSION);
		assertTrue(old.compareServicesVersion(RAMSession.RAM_7_2_0_0_SERVICES_VERSION) < 0);
		assertFalse(old.isServerSupportLocking());
		// On the older server, getAvailableActions returns null rather than an empty array.
		assertNull(old.getAsset(PAYMENT, "2.1").getAvailableActions());
	}

	@Test
	public void cachesMetadataAndRestReads() throws Exception {
		RAMSession session = as("alice");
		// Metadata arrays are cached: a second call returns the same instance.
		assertSame(session.getAllAssetTypes(), session.getAllAssetTypes());
		User wanted = new User();
		wanted.setIdentifier("bob");
		Link<User> link = JAXBLinksUtil.getLink(wanted);
		AbstractRESTClient rest = session.getRESTClient();
		// The REST client caches reads by link or identification, so repeated reads return the
		// same object.
		assertSame(rest.getUser(link), rest.getUser(link));
		AssetIdentification id = new AssetIdentification(PAYMENT, "2.1");
		assertSame(rest.getLifecycle(id).getValue(), rest.getLifecycle(id).getValue());
		// With true, getLifecycle returns a different object than the cached read.
		assertNotSame(rest.getLifecycle(id, true).getValue(), rest.getLifecycle(id).getValue());
	}

	@Test
	public void refreshReadsChangeOnServer() throws Exception {
		RAMAsset asset = as("alice").getAsset(LOGGING, "1.0");
		assertEquals("Logging Library", asset.getName());
		// The server record is renamed directly; the finally block restores it, since other tests
		// read this shared asset.
		Repository.Asset held = server.getRepository().asset(LOGGING, "1.0");
		String name = held.name;
		held.name = "Logging Library Renamed";
		try {
			// refresh reads the asset again from the server, replacing the name held in the
			// session.
			asset.refresh();
			assertEquals("Logging Library Renamed", asset.getName());
		}
		finally {
			held.name = name;
		}
	}

	@Test
	public void searchesByKeyword() throws Exception {
		RAMSession session = as("alice");
		RAMAssetQueryBuilder query = new RAMAssetQueryBuilder(session);
		query.addQueryTextField("logging");
		SearchResult result = session.getAssets(query);
		assertEquals(Arrays.asList("Logging Library"), names(result.getAssets(), AssetInformation::getName));
		// Search results carry facets as well as assets; the first facet here is Classification.
		assertEquals("Classification", result.getFacets()[0].getName());

		query = new RAMAssetQueryBuilder(session);
		query.addQueryTextField("nothing-is-called-so");
		// A search with no matches gives an empty array, not null.
		assertEquals(0, session.getAssets(query).getAssets().length);
	}

	@Test
	public void searchesWithAFilterOfTheServer() throws Exception {
		RAMSession session = as("alice");
		RAMAssetQueryBuilder query = new RAMAssetQueryBuilder(session);
		// The server's filters are offered by name, including fGroup.
		assertTrue(names(query.getAllSearchFilters(), RAMSearchFilter::getName).contains("fGroup"));
		// A community can be passed as a search filter; only the Finance Team's asset comes back.
		query.addSearchFilter(session.getCommunity("Finance Team"));
		assertEquals(Arrays.asList("Payment Service Interface"), names(session.getAssets(query).getAssets(), AssetInformation::getName));
	}

	@Test
	public void searchesThroughOSLC() throws Exception {
		RAMSession session = as("alice");
		OSLCAssetQueryBuilder query = new OSLCAssetQueryBuilder(session);
		query.addQueryTextField(query.createQueryFieldText(RAMAssetQueryBuilder.QUERY_FIELD_NAME, "Payment Service Interface"));
		AssetInformation[] assets = session.getAssets(query).getAssets();
		assertEquals(Arrays.asList("Payment Service Interface"), names(assets, AssetInformation::getName));
		// OSLC results are RAMAsset objects with version and description already filled in.
		assertEquals("2.1", ((RAMAsset) assets[0]).getVersion());
		assertTrue(((RAMAsset) assets[0]).getDescription().startsWith("Operations, messages"));
	}

	@Test
	public void queryBuildersWriteTheQueryText() throws Exception {
		RAMSession session = as("alice");
		RAMAssetQueryBuilder query = new RAMAssetQueryBuilder(session);
		query.addQueryTextField("logging");
		query.addSearchFilter(session.getCategorySchema("Domains").getCategory("Technology"), "Java");
		// The text field and the Technology category with its Java subpath end up in one ramSearch
		// clause, lower-cased.
		assertEquals("ramSearch:(1txt,logging$Classification,domains$technology,technology.java)", query.getQueryString());
		OSLCAssetQueryBuilder oslc = new OSLCAssetQueryBuilder(session);
		oslc.addQueryTextField("Logging Library");
		oslc.setSortByField(RAMAssetQueryBuilder.SORT_BY_FIELD_NAME);
		// Sorting by name becomes a descending dc:title sort clause.
		assertEquals("query=oslc_asset:searchTerms=\"Logging Library\"//sort=-dc:title", oslc.toAssetQueryString());
		// relevance has no OSLC field, so the sort clause is left out
		oslc.setSortByField(RAMAssetQueryBuilder.SORT_BY_FIELD_RELEVANCE);
		assertEquals("query=oslc_asset:searchTerms=\"Logging Library\"", oslc.toAssetQueryString());
		// a title filter alone makes the query
		oslc = new OSLCAssetQueryBuilder(session);
		oslc.addSearchFilter(RAMAssetQueryBuilder.QUERY_FIELD_NAME, "Payment Service Interface");
		assertEquals("dc:title=\"Payment Service Interface\"", oslc.toAssetQueryString());
	}

	@Test
	public void commitsNewAsset() throws Exception {
		// The asset is committed with everything commitFullAsset adds, then read in a fresh
		// session.
		String guid = commitFullAsset(as("alice")).getGUID();

		RAMAsset read = as("alice").getAsset(guid, "1.0");
		assertEquals("Report Writer", read.getName());
		assertEquals("Writes the monthly reports.", read.getDescription());
		assertEquals("Component", read.getAssetType().getName());
		assertEquals("Sample Community", read.getCommunity().getName());
		assertEquals("Technology", read.getCategorySchema("Domains").getCategories()[0].getName());
		assertArrayEquals(new String[] { "MIT" }, read.getAssetAttribute("License").getValues());
		assertEquals(PAYMENT, read.getRelationships()[0].getChildAssetGUID());
		RAMFolderArtifact root = (RAMFolderArtifact) read.getArtifactsRoot();
		// Children keep the order in which commitFullAsset added them: file, folder, URL.
		assertEquals(Arrays.asList("notes.txt", "docs", "home"), names(root.getChildren(), Artifact::getName));
		assertEquals("Guide", content(root.getChild("docs/guide.txt")));
		assertEquals("http://example.com/report", ((RAMURLArtifact) root.getChild("home")).getURL());
	}

	@Test
	public void commitsChangeAsDelta() throws Exception {
		String guid = commitFullAsset(as("alice")).getGUID();
		RAMSession session = as("alice");
		RAMAsset asset = session.getAsset(guid, "1.0");
		asset.setDescription("Writes the yearly reports.");
		((RAMFolderArtifact) asset.getArtifactsRoot()).removeArtifact("notes.txt");
		commit(session);
		// After the commit, isDelta shows the change was sent as a delta and not as a full
		// archive.
		assertTrue(asset.isDelta());

		RAMAsset read = as("alice").getAsset(guid, "1.0");
		assertEquals("Writes the yearly reports.", read.getDescription());
		RAMFolderArtifact root = (RAMFolderArtifact) read.getArtifactsRoot();
		assertEquals(Arrays.asList("docs", "home"), names(root.getChildren(), Artifact::getName));
		// The untouched docs folder and its file survive the delta commit.
		assertEquals("Guide", content(root.getChild("docs/guide.txt")));
	}

	@Test
	public void commitsNewVersionBesideTheFirst() throws Exception {
		RAMSession session = as("alice");
		// A null GUID gives the first version a new GUID; the second version reuses it.
		RAMAsset first = newAsset(session, null, "1.0", "Component");
		commit(session);
		newAsset(session, first.getGUID(), "2.0", "Component");
		commit(session);

		// Versions are listed newest first, both by default and with the arguments true, false.
		assertEquals(Arrays.asList("2.0", "1.0"), Arrays.asList(as("alice").getAsset(first.getGUID(), "1.0").getVersions()));
		assertEquals(Arrays.asList("2.0", "1.0"), Arrays.asList(as("alice").getAsset(first.getGUID(), "1.0").getVersions(true, false)));
	}

	@Test
	public void commitsTheLifecycleActionSet() throws Exception {
		RAMSession session = as("alice");
		String guid = newAsset(session, null, "1.0", "Component").getGUID();
		commit(session);
		session = as("alice");
		RAMAsset asset = session.getAsset(guid, "1.0");
		// A new asset starts in the Draft state.
		assertEquals("Draft", asset.getState().getName());
		assertEquals("draft", asset.getCurrentStateHistory().getInternalStateHistory().getStateConfiguration().getIdentifier());
		// Here the first available action moves the asset to review.
		asset.setAction(asset.getAvailableActions()[0]);
		commit(session);
		assertEquals("Under Review", as("alice").getAsset(guid, "1.0").getState().getName());
		// The asset object from the committing session also shows the new state history after the
		// commit.
		assertEquals("review", asset.getCurrentStateHistory().getInternalStateHistory().getStateConfiguration().getIdentifier());
	}

	@Test
	public void removesArtifactsByObjectFromTheirFolder() throws Exception {
		RAMSession session = as("alice");
		RAMAsset asset = newAsset(session, null, "1.0", "Component");
		File docs = folder.newFolder("docs");
		Files.write(new File(docs, "guide.txt").toPath(), "Guide".getBytes(StandardCharsets.UTF_8));
		// docs holds a file and a nested sub folder, so removal is tested one level deeper too.
		new File(docs, "sub").mkdir();
		Files.write(new File(docs, "sub/deep.txt").toPath(), "Deep".getBytes(StandardCharsets.UTF_8));
		((RAMFolderArtifact) asset.getArtifactsRoot()).addArtifact(new LocalFileArtifact(file("guide.txt", "Root guide")));
		((RAMFolderArtifact) asset.getArtifactsRoot()).addArtifact(new LocalFolderArtifact(docs));
		commit(session);

		RAMFolderArtifact root = (RAMFolderArtifact) as("alice").getAsset(asset.getGUID(), "1.0").getArtifactsRoot();
		// removeArtifact finds the artifact by object in its own folder and returns true.
		assertTrue(root.removeArtifact(root.getChild("docs/guide.txt")));
		assertNull(root.getChild("docs/guide.txt"));
		assertNotNull(root.getChild("guide.txt"));
		RAMFolderArtifact sub = (RAMFolderArtifact) root.getChild("docs/sub");
		assertTrue(sub.removeArtifact(sub.getChild("deep.txt")));
		// Removing the only file of a nested folder leaves it empty.
		assertEquals(0, sub.getChildren().length);
	}

	@Test
	public void validatesAgainstTheType() throws Exception {
		RAMSession session = as("alice");
		// a Specification requires the License
		RAMAsset asset = newAsset(session, null, "1.0", "Specification");
		// The file is added and then deleted, so validation reports it missing.
		File gone = folder.newFile("gone.txt");
		((RAMFolderArtifact) asset.getArtifactsRoot()).addArtifact(new LocalFileArtifact(gone));
		gone.delete();

		List<String> errors = names(asset.validate(), RAMAssetValidation::getMessage);
		// Two messages come back, in order: the missing License, then the missing file.
		assertEquals(errors.toString(), 2, errors.size());
		assertTrue(errors.toString(), errors.get(0).contains("License"));
		assertTrue(errors.toString(), errors.get(1).contains("gone.txt"));
		// neither error blocks the commit
		commit(session);
		assertEquals("Report Writer", as("alice").getAsset(asset.getGUID(), "1.0").getName());
	}

	@Test
	public void cancelledMonitorCommitsNothing() throws Exception {
		RAMSession session = as("alice");
		RAMAsset asset = newAsset(session, null, "1.0", "Component");
		RAMStatusMonitor monitor = new RAMStatusMonitor();
		// Cancelled before the commit starts, so nothing is sent and the asset stays dirty.
		monitor.setCanceled(true);
		session.commit(monitor);
		assertTrue(asset.isDirty());
	}

	@Test
	public void manifestThatDoesNotParseIsRefusedAndTheOldOneStays() throws Exception {
		RAMAsset asset = as("alice").getAsset(LOGGING, "1.0");
		try {
			asset.setManifest("<asset");
			fail();
		}
		catch (RAMRuntimeException expected) {
		}
		// The failed setManifest leaves the asset as read, name included.
		assertEquals("Logging Library", asset.getName());
	}

	@Test
	public void categorySchemaOfAnAssetIsChangedInTheSession() throws Exception {
		RAMCategorySchema schema = (RAMCategorySchema) as("alice").getAsset(LOGGING, "1.0").getCategorySchemas()[0];
		schema.setName("Areas");
		// Renaming a schema taken from an asset marks it dirty in the session.
		assertTrue(schema.isDirty());
	}

	/**
	 * The timeout fails the test rather than stalling the run if validation never returns.
	 */
	@Test(timeout = 30000)
	public void fileNameRuleGoesPastAFolderWithoutName() throws Exception {
		RAMSession session = as("alice");
		// The rule asks for at least one artifact named src/Logger.java, within a grouping of an
		// asset type configuration.
		ArtifactConstraint rule = EMFFactory.eINSTANCE.createArtifactConstraint();
		rule.setCountType(ConstraintMatch.SAME_OR_MORE_LITERAL);
		rule.setCount(1);
		rule.setMatchType(ArtifactConstraintType.FILENAME_LITERAL);
		rule.setType("src/Logger.java");
		ArtifactGrouping artifacts = EMFFactory.eINSTANCE.createArtifactGrouping();
		artifacts.getConstraints().add(rule);
		AssetTypeConfiguration config = EMFFactory.eINSTANCE.createAssetTypeConfiguration();
		config.getConstraints().add(artifacts);
		// The saved configuration is set on the Component type in this session, which LOGGING then
		// validates against.
		session.getAssetType("Component").setConfiguration(AssetTypeConfigurationTest.save(config));
		RAMAsset asset = session.getAsset(LOGGING, "1.0");
		// LOGGING's src folder satisfies the rule, so validation reports no errors.
		assertEquals(0, asset.validate().length);

		((RAMFolderArtifact) ((RAMFolderArtifact) asset.getArtifactsRoot()).getChild("src")).setName(null);
		assertEquals(Arrays.asList("At least 1 artifacts named src/Logger.java are required."),
				names(asset.validate(), RAMAssetValidation::getMessage));
	}

	@Test
	public void blockingErrorStopsTheAsset() throws Exception {
		RAMSession session = as("alice");
		RAMAsset asset = newAsset(session, null, "1.0", "Component");
		asset.setName(null);
		RAMStatus status = session.commit(new RAMStatusMonitor());
		// A null name is a blocking error: the asset's status is VALIDATION_FAILED, and it stays
		// dirty.
		assertEquals(RAMStatusCodes.VALIDATION_FAILED, status.getChildren()[0].getCode());
		assertTrue(asset.isDirty());
	}

	@Test
	public void oldServerGetsTheFullArchive() throws Exception {
		RAMSession old = olderServer("11.0.0.0");
		RAMAsset asset = newAsset(old, null, "1.0", "Component");
		((RAMFolderArtifact) asset.getArtifactsRoot()).addArtifact(new LocalFileArtifact(file("notes.txt", "Notes")));
		commit(old);
		assertFalse(asset.isDelta());
		// The artifact's content reaches the server intact through the full archive.
		assertEquals("Notes", content(((RAMFolderArtifact) as("alice").getAsset(asset.getGUID(), "1.0").getArtifactsRoot()).getChild("notes.txt")));
	}

	@Test
	public void newIdentityMovesTheAssetInTheSession() throws Exception {
		RAMSession session = as("alice");
		RAMAsset asset = newAsset(session, null, "1.0", "Component");
		String guid = asset.getGUID();
		// a new version keeps its session key with its identity
		asset.setAsCreateNewVersion(guid, "1.0");
		// Changing the version moves the asset's key in the session, so lookup by the new identity
		// finds the same object.
		asset.internalSetVersion("1.1");
		assertSame(asset, session.getAsset(guid, "1.1"));
		asset.internalSetGUID("{NEW-GUID}");
		// A new GUID moves the key the same way.
		assertSame(asset, session.getAsset("{NEW-GUID}", "1.1"));
	}

	/**
	 * @return a new asset of the session with a name, type, community and description; a new GUID
	 *         for a null one
	 */
	private static RAMAsset newAsset(RAMSession session, String guid, String version, String typeName) {
		// The fields set here are the ones later tests read back, such as the name Report Writer.
		RAMAsset ret = session.createAsset(guid, version);
		ret.setName("Report Writer");
		ret.setShortDescription("Writes reports");
		ret.setCommunity(session.getCommunity("Sample Community"));
		ret.setAssetType(session.getAssetType(typeName));
		ret.setDescription("Writes the monthly reports.");
		return ret;
	}

	/**
	 * @return a new committed asset with a category, an attribute value, a related asset, a local
	 *         file, a local folder and a URL artifact
	 */
	private RAMAsset commitFullAsset(RAMSession session) throws Exception {
		RAMAsset asset = newAsset(session, null, "1.0", "Component");
		// The asset is put in the Technology category, with Web as the subpath.
		asset.categorize(session.getCategorySchema("Domains").getCategory("Technology"), "Web");
		asset.getAssetAttribute("License").setValues(new String[] { "MIT" });
		// The relationship points to PAYMENT 2.1 through the dependency type.
		asset.addRelatedAsset(session.getAsset(PAYMENT, "2.1"), session.getRelationshipType("dependency"));
		File docs = folder.newFolder("docs");
		Files.write(new File(docs, "guide.txt").toPath(), "Guide".getBytes(StandardCharsets.UTF_8));
		RAMURLArtifact link = new RAMURLArtifact("http://example.com/report");
		// The URL artifact is named home, which later tests look up.
		link.setName("home");
		RAMFolderArtifact root = (RAMFolderArtifact) asset.getArtifactsRoot();
		root.addArtifact(new LocalFileArtifact(file("notes.txt", "Notes")));
		root.addArtifact(new LocalFolderArtifact(docs));
		root.addArtifact(link);
		// The commit happens before the return, so callers can read the asset back by its GUID.
		commit(session);
		return asset;
	}
}

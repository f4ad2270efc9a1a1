/*
 * Saves an asset type configuration as XMI text and loads it back, checks that older enum literals
 * load as their replacements, and converts an attribute grouping to the newer layout and back.
 * Each save and load creates its own resource set from ManifestAccessor and its own config: URI.
 * The loaded copy therefore shares no objects with the saved one, and EcoreUtil.equals compares
 * structure only. The grouping test depends on the order of its steps: migrating empties the old
 * grouping, and regressing empties the migrated one.
 */
package com.ibm.ram.common.emf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.util.Utilities;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.junit.Test;

/**
 * An asset type configuration saved and reloaded, and the conversion between the old and the
 * 7.5.1 attribute layouts.
 */
public class AssetTypeConfigurationTest {

	/**
	 * The shared factory instance; every model object in these tests comes from it.
	 */
	private static final EMFFactory F = EMFFactory.eINSTANCE;

	/**
	 * Attribute URI of the color attribute. It is used both as a defined attribute and as the
	 * attribute name of a constraint, so the two refer to each other.
	 */
	private static final String COLOR = "classif/attrs.xmi#color";

	private static AttributeConstraint constraint(String uri) {
		AttributeConstraint c = F.createAttributeConstraint();
		c.setAttributeName(uri);
		return c;
	}

	/**
	 * Writes to a StringWriter, not a file. The config: URI only gives the resource an identity.
	 */
	public static String save(AssetTypeConfiguration config) throws Exception {
		ResourceSet rset = ManifestAccessor.createResourceSet("http://server/");
		XMIResource res = (XMIResource) rset.createResource(URI.createURI("config:/config/1"));
		res.getContents().add(config);
		StringWriter sw = new StringWriter();
		res.save(sw, null);
		return sw.toString();
	}

	/**
	 * Loads the XMI text through Utilities.createEMFInputSource into a resource with a different
	 * config: URI from the one save uses. The configuration is the first root object of that
	 * resource.
	 */
	private static AssetTypeConfiguration load(String xml) throws Exception {
		ResourceSet rset = ManifestAccessor.createResourceSet("http://server/");
		XMIResource res = (XMIResource) rset.createResource(URI.createURI("config:/config/2"));
		res.load(Utilities.createEMFInputSource(res, new StringReader(xml)), null);
		return (AssetTypeConfiguration) res.getContents().get(0);
	}

	@Test
	public void configurationSavesAndReloads() throws Exception {
		AssetTypeConfiguration config = F.createAssetTypeConfiguration();
		// A new configuration is clean. The attributes, constraints and package type added below
		// must make isClean return false.
		assertTrue(config.isClean());
		config.getAttributes().add(F.createAttributeUnrestricted(COLOR, "Color", "Its color"));
		// The restricted attribute gets one setting and the number type. After reloading, the type
		// must be the same enum constant.
		AttributeRestricted size = F.createAttributeRestricted("classif/attrs.xmi#size", "Size", "Its size", true);
		size.getSettings().add(F.createAttributeSetting("classif/attrs.xmi#small", "Small", ""));
		size.setAttributeType(com.ibm.ram.common.util.AttributeConstants.Type.number);
		config.getAttributes().add(size);

		// The default 751 grouping is created, and a section holding the color constraint is added
		// to column 2. The constraint is required and has one authorized updater.
		Attribute751Grouping attributes = F.createDefaultAttribute751Grouping();
		AttributeSection section = F.createAttributeSection();
		section.setName("Looks");
		AttributeConstraint color = constraint(COLOR);
		color.setRequired(true);
		color.getAuthorizedUpdateUserIds().add("jdoe");
		section.getConstraints().add(color);
		attributes.getColumn2().add(section);
		config.getConstraints().add(attributes);
		ArtifactGrouping artifacts = F.createArtifactGrouping();
		ArtifactConstraint xml = F.createArtifactConstraint();
		// The artifact constraint asks for one or more files whose extension is xml.
		xml.setCountType(ConstraintMatch.SAME_OR_MORE_LITERAL);
		xml.setCount(1);
		xml.setMatchType(ArtifactConstraintType.FILE_EXTENSION_LITERAL);
		xml.setType("xml");
		artifacts.getConstraints().add(xml);
		config.getConstraints().add(artifacts);
		config.setPackageType(PackageType.BINARY_LITERAL);
		assertFalse(config.isClean());

		String text = save(config);
		// BINARY_LITERAL must be written as the literal Binary. The saved text is the assertion
		// message, so a failure shows the whole XMI.
		assertTrue(text, text.contains("packageType=\"Binary\""));
		AssetTypeConfiguration loaded = load(text);
		// The whole tree must compare equal, followed by spot checks. The restricted attribute
		// keeps its number type by identity. The unrestricted one reports the type id text even
		// though no type was set. The package type counts as set.
		assertTrue(EcoreUtil.equals(config, loaded));
		AttributeRestricted loadedSize = (AttributeRestricted) loaded.getAttributes().get(1);
		assertSame(com.ibm.ram.common.util.AttributeConstants.Type.number, loadedSize.getAttributeType());
		assertEquals("text", ((Attribute) loaded.getAttributes().get(0)).getAttributeTypeId());
		assertTrue(loaded.isSetPackageType());
	}

	@Test
	public void oldLiteralsLoadAsTheirReplacements() throws Exception {
		// Hand-written XMI using the older package type literal Implementation.
		AssetTypeConfiguration loaded = load("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<com.ibm.ram.common.emf:AssetTypeConfiguration xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
				+ " xmlns:com.ibm.ram.common.emf=\"http:///com/ibm/ram/common/emf.ecore\" packageType=\"Implementation\"/>");
		// Implementation must load as BINARY_LITERAL. The relationship kind text Search maps to
		// SEARCH_OBSOLETE_LITERAL through the factory's createFromString.
		assertSame(PackageType.BINARY_LITERAL, loaded.getPackageType());
		assertSame(AssetRelationshipKind.SEARCH_OBSOLETE_LITERAL,
				F.createFromString(EMFPackage.Literals.ASSET_RELATIONSHIP_KIND, "Search"));
	}

	@Test
	public void attributeGroupingMigratesAndRegresses() {
		AttributeGrouping old = F.createAttributeGrouping();
		old.getConstraints().add(constraint(COLOR));

		// Migration puts four other entries in column 1 before the one old constraint, so column 1
		// has 5 entries and color sits at index 4. The old grouping is left empty.
		Attribute751Grouping migrated = F.migrateAttributeGrouping(old);
		List column1 = migrated.getColumn1();
		assertEquals(5, column1.size());
		assertEquals(COLOR, ((AttributeConstraint) column1.get(4)).getAttributeName());
		assertTrue(old.getConstraints().isEmpty());
		assertFalse(migrated.isEmpty());

		// Regressing moves back only the color constraint, so there is one entry.
		AttributeGrouping regressed = F.regressAttributeGrouping(migrated);
		assertEquals(1, regressed.getConstraints().size());
		assertEquals(COLOR, ((AttributeConstraint) regressed.getConstraints().get(0)).getAttributeName());
		// only the defined constraints stay behind, which is the empty grouping
		assertTrue(migrated.isEmpty());

		// Both conversions return null when there is nothing to carry over: an empty old grouping,
		// or a 751 grouping already emptied by the regression above.
		assertNull(F.migrateAttributeGrouping(F.createAttributeGrouping()));
		assertNull(F.regressAttributeGrouping(migrated));
	}
}

/*
 * Builds an AssetSO with a type, a community, one category schema and an action. It marshals the
 * object with JAXB into a DOM under the RAM_URI namespace, checks the shape of that XML, then
 * unmarshals from the same DOM and checks every value. The DOM is checked first, so a failing
 * assertion shows whether marshalling or unmarshalling lost a value.
 */
package com.ibm.ram.common.data;

import static org.junit.Assert.assertEquals;

import com.ibm.ram.internal.common.data.AssetSO;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMResult;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An AssetSO with its type, community, category schema and action goes to XML and back.
 */
public class AssetSOJaxbTest {

	@Test
	public void assetSORoundTripsInTheRamNamespace() throws Exception {
		AssetType type = new AssetType();
		type.setId(7);
		type.setName("Service");
		type.setURI("urn:type:service");
		CommunityInformation community = new CommunityInformation();
		community.setId(3);
		community.setName("Sample community");
		Category category = new Category();
		category.setName("Domain");
		CategorySchema schema = new CategorySchema();
		schema.setName("Schema");
		schema.setURI("urn:schema");
		schema.setCategories(new Category[] { category });
		Action action = new Action();
		action.setName("Update");

		AssetSO asset = new AssetSO();
		asset.setName("Sample");
		asset.setVersion("1.0");
		asset.setAssetType(type);
		asset.setCommunity(community);
		asset.setCategorySchemas(new CategorySchema[] { schema });
		asset.setAction(action);

		JAXBContext context = JAXBContext.newInstance(AssetSO.class);
		Marshaller marshaller = context.createMarshaller();
		DOMResult result = new DOMResult();
		// The asset is wrapped in a JAXBElement with an explicit QName, so the root element name
		// does not depend on a root-element annotation on the class. The output goes to a
		// DOMResult so the tree can be searched by namespace.
		marshaller.marshal(new JAXBElement<AssetSO>(new QName(CommonConstants.RAM_URI, "asset"), AssetSO.class, asset), result);

		Document doc = (Document) result.getNode();
		// getAttributeNS with RAM_URI only finds an attribute qualified by that namespace. Reading
		// "7" therefore proves the id is marshalled as a qualified attribute of type, not as a
		// child element.
		Element typeElement = (Element) doc.getElementsByTagNameNS(CommonConstants.RAM_URI, "type").item(0);
		assertEquals("7", typeElement.getAttributeNS(CommonConstants.RAM_URI, "id"));
		assertEquals("Sample community", ((Element) doc.getElementsByTagNameNS(CommonConstants.RAM_URI, "community").item(0))
				.getElementsByTagNameNS(CommonConstants.RAM_URI, "name").item(0).getTextContent());
		// The single-element schema array and the single action must each produce exactly one
		// element.
		assertEquals(1, doc.getElementsByTagNameNS(CommonConstants.RAM_URI, "categorySchema").getLength());
		assertEquals(1, doc.getElementsByTagNameNS(CommonConstants.RAM_URI, "action").getLength());

		// Unmarshals from the Document node itself, with the declared type, so no root-element
		// mapping is needed on the way back either.
		AssetSO back = context.createUnmarshaller().unmarshal(doc, AssetSO.class).getValue();
		assertEquals("Sample", back.getName());
		assertEquals("1.0", back.getVersion());
		assertEquals(7, back.getAssetType().getId());
		// The convenience getters are expected to give the names of the nested type and community.
		// getCategorySchema looks a schema up by its name.
		assertEquals("Service", back.getTypeName());
		assertEquals("urn:type:service", back.getAssetType().getURI());
		assertEquals(3, back.getCommunity().getId());
		assertEquals("Sample community", back.getCommunityName());
		assertEquals("urn:schema", back.getCategorySchema("Schema").getURI());
		assertEquals("Domain", back.getCategorySchema("Schema").getCategories()[0].getName());
		assertEquals("Update", back.getAction().getName());
	}
}

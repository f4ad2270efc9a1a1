/*
 * Reads and writes links to related resources that an asset stores as JSON inside its
 * resource-typed attribute values. Readers narrow the asset's attribute values to the RESOURCE
 * type, parse the first string of each into a ResourceAttributeValue, and keep links whose type
 * equals the requested constant (or every link for TYPE_ANY), tagging each with the href of the
 * attribute it came from. Writers use that href to route each link back: setRelatedResources
 * checks every link's attribute URI, clears the attributes the list names, then appends each link
 * to its attribute's JSON. The typed setters all delegate unchanged, so a write is not filtered by
 * type.
 */
package org.melmezo.asset.internal.v2;

import com.ibm.ram.internal.jaxb.AssetAttribute;
import com.ibm.ram.internal.jaxb.AttributeType;
import com.ibm.ram.internal.jaxb.AttributeValue;
import com.ibm.ram.internal.json.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.melmezo.asset.internal.Asset;

public class RelationshipUtil
{
	/**
	 * Type URIs are compared for exact string equality with each parsed link's getType() when
	 * filtering reads.
	 */
	public static final String TYPE_CHANGE_REQUEST = "http://open-services.net/ns/cm#ChangeRequest"; //$NON-NLS-1$
	public static final String TYPE_REQUIREMENT = "http://open-services.net/ns/rm#Requirement"; //$NON-NLS-1$
	public static final String TYPE_AUTOMATION_PLAN = "http://open-services.net/ns/auto#AutomationPlan"; //$NON-NLS-1$
	public static final String TYPE_AUTOMATION_RESULT = "http://open-services.net/ns/auto#AutomationResult"; //$NON-NLS-1$
	public static final String TYPE_AUTOMATION_REQUEST = "http://open-services.net/ns/auto#AutomationRequest"; //$NON-NLS-1$
	public static final String TYPE_TEST_PLAN = "http://open-services.net/ns/qm#TestPlan"; //$NON-NLS-1$
	public static final String TYPE_TEST_CASE = "http://open-services.net/ns/qm#TestCase"; //$NON-NLS-1$
	public static final String TYPE_TEST_RESULT = "http://open-services.net/ns/qm#TestResult"; //$NON-NLS-1$
	public static final String TYPE_TEST_EXECUTION_RECORD = "http://open-services.net/ns/qm#TestExecutionRecord"; //$NON-NLS-1$
	public static final String TYPE_TEST_SCRIPT = "http://open-services.net/ns/qm#TestScript"; //$NON-NLS-1$
	public static final String TYPE_ARCHITECTURE_MANAGEMENT_RESOURCE = "http://open-services.net/ns/am#Resource"; //$NON-NLS-1$
	
	/**
	 * Sentinel, not a type URI: passing it disables the type filter so every link is returned.
	 */
	public static final String TYPE_ANY = "any"; //$NON-NLS-1$

	public static List<RelatedResource> getRelatedResources(Asset asset)
	{
		return getRelatedResources(getResourceAttributes(asset), TYPE_ANY);
	}

	public static List<RelatedResource> getRelatedChangeRequests(Asset asset)
	{
		return getRelatedResources(getResourceAttributes(asset), TYPE_CHANGE_REQUEST);
	}

	public static List<RelatedResource> getRelatedRequirements(Asset asset)
	{
		return getRelatedResources(getResourceAttributes(asset), TYPE_REQUIREMENT);
	}

	public static List<RelatedResource> getRelatedAutomationPlans(Asset asset)
	{
		return getRelatedResources(getResourceAttributes(asset), TYPE_AUTOMATION_PLAN);
	}

	public static List<RelatedResource> getRelatedAutomationResults(Asset asset)
	{
		return getRelatedResources(getResourceAttributes(asset), TYPE_AUTOMATION_RESULT);
	}

	public static List<RelatedResource> getRelatedAutomationRequests(Asset asset)
	{
		return getRelatedResources(getResourceAttributes(asset), TYPE_AUTOMATION_REQUEST);
	}

	public static List<RelatedResource> getRelatedTestPlans(Asset asset)
	{
		return getRelatedResources(getResourceAttributes(asset), TYPE_TEST_PLAN);
	}

	public static List<RelatedResource> getRelatedTestCases(Asset asset)
	{
		return getRelatedResources(getResourceAttributes(asset), TYPE_TEST_CASE);
	}

	public static List<RelatedResource> getRelatedTestResults(Asset asset)
	{
		return getRelatedResources(getResourceAttributes(asset), TYPE_TEST_RESULT);
	}

	public static List<RelatedResource> getRelatedTestExecutionRecords(Asset asset)
	{
		return getRelatedResources(getResourceAttributes(asset), TYPE_TEST_EXECUTION_RECORD);
	}

	public static List<RelatedResource> getRelatedTestScripts(Asset asset)
	{
		return getRelatedResources(getResourceAttributes(asset), TYPE_TEST_SCRIPT);
	}
	
	public static List<RelatedResource> getRelatedArchitectureManagementResources(Asset asset)
	{
		return getRelatedResources(getResourceAttributes(asset), TYPE_ARCHITECTURE_MANAGEMENT_RESOURCE);
	}

	/**
	 * Only the first string of each attribute value is parsed; an attribute with no strings adds
	 * nothing. Results follow attribute order, and within one attribute the iteration order of the
	 * parsed link set.
	 */
	private static List<RelatedResource> getRelatedResources(List<AttributeValue> attributes, String type)
	{
		List<RelatedResource> resources = new ArrayList<RelatedResource>();

		for (AttributeValue attrValue : attributes)
		{
			List<String> values = attrValue.getValues();

			if (!values.isEmpty())
			{
				String value = values.get(0);

				ResourceAttributeValue resourceValue = JsonUtil.getGson().fromJson(value, ResourceAttributeValue.class);
				
				Set<RelatedResource> res = resourceValue.getLinks();

				// With TYPE_ANY every link passes, whatever its getType() returns.
				boolean any = type.equals(TYPE_ANY);

				for (RelatedResource r : res)
				{
					if (any || type.equals(r.getType()))
					{
						// Recording the source attribute's href on the link is what lets
						// setRelatedResources later write the link back to that same attribute.
						r.setAttributeUri(attrValue.getAttribute().getHref());

						resources.add(r);
					}
				}
			}
		}

		return resources;
	}

	/**
	 * Keeps only values whose attribute definition is present and of type RESOURCE, so values of
	 * other types are never parsed as link JSON; order is preserved.
	 */
	private static List<AttributeValue> getResourceAttributes(Asset asset)
	{
		List<AttributeValue> resourceAttributes = new ArrayList<AttributeValue>();

		List<AttributeValue> attrValues = asset.getRAMAttributeValues();

		for (AttributeValue attrValue : attrValues)
		{
			AssetAttribute attribute = attrValue.getAttribute().getValue();

			if (attribute != null && AttributeType.RESOURCE.equals(attribute.getType()))
			{
				resourceAttributes.add(attrValue);
			}
		}

		return resourceAttributes;
	}

	// Falls back to the first attribute value when the URI is empty or matches none
	private static AttributeValue getAttribute(Asset asset, String uri)
	{
		List<AttributeValue> attrValues = asset.getRAMAttributeValues();

		// Null is returned only when the asset has no attribute values at all; the caller turns
		// that into an exception.
		if (attrValues.isEmpty())
		{
			return null;
		}

		if (uri == null || uri.length() == 0)
		{
			return attrValues.get(0);
		}

		for (AttributeValue attrValue : attrValues)
		{
			// The first value whose href equals the URI wins.
			if (attrValue.getAttribute().getHref().equals(uri))
			{
				return attrValue;
			}
		}

		return attrValues.get(0);
	}

	/**
	 * Every typed setter passes its list to setRelatedResources unchanged; the type in the name
	 * does not filter or check the links.
	 */
	public static void setRelatedChangeRequests(Asset asset, List<RelatedResource> changeRequests)
	{
		setRelatedResources(asset, changeRequests);
	}

	public static void setRelatedRequirements(Asset asset, List<RelatedResource> requirements)
	{
		setRelatedResources(asset, requirements);
	}

	public static void setRelatedAutomationPlans(Asset asset, List<RelatedResource> automationPlans)
	{
		setRelatedResources(asset, automationPlans);
	}

	public static void setRelatedAutomationRequests(Asset asset, List<RelatedResource> automationRequests)
	{
		setRelatedResources(asset, automationRequests);
	}

	public static void setRelatedAutomationResults(Asset asset, List<RelatedResource> automationResults)
	{
		setRelatedResources(asset, automationResults);
	}

	public static void setRelatedTestPlans(Asset asset, List<RelatedResource> testPlans)
	{
		setRelatedResources(asset, testPlans);
	}

	public static void setRelatedTestCases(Asset asset, List<RelatedResource> testCases)
	{
		setRelatedResources(asset, testCases);
	}

	public static void setRelatedTestResults(Asset asset, List<RelatedResource> testResults)
	{
		setRelatedResources(asset, testResults);
	}

	public static void setRelatedTestScripts(Asset asset, List<RelatedResource> testScripts)
	{
		setRelatedResources(asset, testScripts);
	}

	public static void setRelatedTestExecutionRecords(Asset asset, List<RelatedResource> testExecutionRecords)
	{
		setRelatedResources(asset, testExecutionRecords);
	}

	public static void setRelatedArchitectureManagementResources(Asset asset, List<RelatedResource> architectureManagementResources)
	{
		setRelatedResources(asset, architectureManagementResources);
	}
	
	/**
	 * Maps each link's attribute URI to the first asset value with that href. Links without a URI
	 * are skipped here and rejected by the caller; a URI with no match is left out of the map,
	 * which is how the caller detects it.
	 */
	private static Map<String, AttributeValue> getAttributes(Asset asset, List<RelatedResource> resources)
	{
		Map<String, AttributeValue> map = new HashMap<String, AttributeValue>();

		List<AttributeValue> attributes = asset.getRAMAttributeValues();

		for (RelatedResource resource : resources)
		{
			if (resource.getAttributeUri() == null)
			{
				continue;
			}

			for (AttributeValue attribute : attributes)
			{
				if (attribute.getAttribute().getHref().equals(resource.getAttributeUri()))
				{
					map.put(resource.getAttributeUri(), attribute);

					break;
				}
			}
		}

		return map;
	}

	/**
	 * A null list does nothing, and an empty list changes nothing. All links are checked before
	 * anything is cleared, so an exception from the checks leaves the asset untouched.
	 */
	public static void setRelatedResources(Asset asset, List<RelatedResource> resources)
	{
		if (resources == null)
		{
			return;
		}

		Map<String, AttributeValue> attributes = getAttributes(asset, resources);

		for (RelatedResource resource : resources)
		{
			String uri = resource.getAttributeUri();

			if (uri == null)
			{
				throw new IllegalArgumentException("Attribute URI is null for related resource: " + resource.getUrl()); //$NON-NLS-1$
			}

			// An empty URI passes the check and later takes the fallback in getAttribute.
			if (uri.length() != 0 && !attributes.containsKey(uri))
			{
				throw new IllegalArgumentException("Attribute not found: " + uri); //$NON-NLS-1$
			}
		}

		// Clearing once, before any link is added, makes the list replace the named attributes'
		// old links while letting several links to one attribute build up. Example: two links with
		// URI A clear A, the first writes a set of one, and the second parses that and writes a
		// set of two.
		for (AttributeValue attribute : attributes.values())
		{
			attribute.getValues().clear();
		}

		for (RelatedResource resource : resources)
		{
			// An empty URI falls back to the first attribute value. That value is cleared only
			// if it is also named in the list, so otherwise the link joins its existing links.
			AttributeValue attribute = getAttribute(asset, resource.getAttributeUri());
			
			if (attribute == null)
			{
				throw new IllegalArgumentException("Attribute not found: " + resource.getAttributeUri()); //$NON-NLS-1$
			}

			List<String> values = attribute.getValues();

			ResourceAttributeValue resourceValue = null;

			// Reads the JSON written by an earlier link in this loop, or the existing value for an
			// attribute that was not cleared.
			if (values != null && !values.isEmpty())
			{
				resourceValue = JsonUtil.getGson().fromJson(values.get(0), ResourceAttributeValue.class);
			}
			else
			{
				resourceValue = new ResourceAttributeValue();
			}

			// Because links sit in a set, a link equal to one already present is not stored twice,
			// by RelatedResource's equality.
			resourceValue.getLinks().add(resource);
			
			// Each attribute is left holding exactly one JSON string; any further strings it had
			// are dropped here.
			attribute.getValues().clear();

			attribute.getValues().add(JsonUtil.getGson().toJson(resourceValue));
		}
	}
}

/*
 * Holds RDF vocabulary terms as static constants so the rest of the program can build and read
 * Jena models with fixed URIs. Each nested class covers one namespace and holds its base string, a
 * suggested prefix, and Resource or Property objects whose URIs are that base followed by a local
 * name. All of those objects are produced by the single shared static Model below, which the
 * nested classes only call as a factory. ACC2 adds plain string keys for a JSON-LD context, and
 * AssetCustomProperties holds a namespace template rather than a fixed one.
 */
package org.melmezo.asset.internal.v2;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

public class OSLCVocabulary {
	
	/**
	 * Shared factory for every term below; nothing in this code reads statements back from it.
	 * Nested classes initialise on first use, and each one's initialiser reads this field, which
	 * first triggers initialisation of the outer class, so the field is already set when they run.
	 */
	private static Model model = ModelFactory.createDefaultModel();

	/**
	 * Type names start with a capital letter and are Resources, while predicates start lower-case
	 * and are Properties. So Core.Property (the shape-property type) and Core.property (the
	 * predicate linking a shape to its properties) are distinct URIs that differ only in case.
	 */
	public static class Core {
		
		public static final String NS = "http://open-services.net/ns/core#";
		public static final String NS_PREFIX = "oslc";
		/**
		 * Kept outside NS, so this shape URI is not derived from the core namespace and does not
		 * move if NS changes.
		 */
		public static final String SHAPE_FOAF_PERSON = "http://example.com/oslc/shapes/Person";
		/**
		 * A full URI string made from the core namespace followed by default, not a Resource
		 * object.
		 */
		public static final String VALUE_DEFAULT = NS + "default";
		
		//ResourceType
		public static final Resource ServiceProviderCatalog = model.createResource(NS + "ServiceProviderCatalog");	
		/**
		 * Resource constants concatenate NS and the local name, while Property constants pass both
		 * to createProperty; either way the URI is the base plus the local name, so this one ends
		 * in core#ServiceProvider.
		 */
		public static final Resource ServiceProvider = model.createResource(NS + "ServiceProvider");
		public static final Resource Service = model.createResource(NS + "Service");
		public static final Resource Publisher = model.createResource(NS + "Publisher");
		public static final Resource CreationFactory = model.createResource(NS + "CreationFactory");
		public static final Resource QueryCapability = model.createResource(NS + "QueryCapability");
		public static final Resource Dialog = model.createResource(NS + "Dialog");
		public static final Resource PrefixDefinition = model.createResource(NS + "PrefixDefinition");
		public static final Resource ResponseInfo = model.createResource(NS + "ResponseInfo");
		
		//ResourceShape
		public static final Resource ResourceShape = model.createResource(NS + "ResourceShape");
		/**
		 * This field shares its name with the Jena Property type. Java reads the name as the type
		 * in declarations and as this field in expressions, so later declarations still get the
		 * Jena type, while an unqualified Property in an expression inside Core means this
		 * Resource.
		 */
		public static final Resource Property = model.createResource(NS + "Property");
		
		/**
		 * Occurrence values, used as objects of occurs. The local names keep the hyphen, so
		 * matching must use the exact spelling Exactly-one, not ExactlyOne.
		 */
		public static final Resource ExactlyOne = model.createResource(NS + "Exactly-one");
		public static final Resource ZeroOrOne = model.createResource(NS + "Zero-or-one");
		public static final Resource ZeroOrMany = model.createResource(NS + "Zero-or-many");
		public static final Resource OneOrMany = model.createResource(NS + "One-or-many");
		
		/**
		 * Objects for the valueType and representation predicates declared further down.
		 */
		public static final Resource AnyResource = model.createResource(NS + "AnyResource");
		public static final Resource LocalResource = model.createResource(NS + "LocalResource");
		/**
		 * Like Property above, this field name equals a Jena type name and resolves to this field
		 * only in expression position within Core.
		 */
		public static final Resource Resource = model.createResource(NS + "Resource");
		public static final Resource Reference = model.createResource(NS + "Reference");
		public static final Resource Inline = model.createResource(NS + "Inline");
		public static final Resource Either = model.createResource(NS + "Either");
		
		//PropertyUsage  
		public static final Resource Compact = model.createResource(NS + "Compact");
		
		public static final Resource Preview = model.createResource(NS + "Preview");
		
		
	
	    //ServiceProviderCatalog
		public static final Property serviceProvider = model.createProperty(NS, "serviceProvider");
		
	    //ServiceProvider
		public static final Property service = model.createProperty(NS, "service");
		public static final Property icon = model.createProperty(NS, "icon"); 
		public static final Property label = model.createProperty(NS, "label");
		public static final Property dialog = model.createProperty(NS, "dialog"); 

	    //Service
		public static final Property domain = model.createProperty(NS, "domain");
		public static final Property creationFactory = model.createProperty(NS, "creationFactory");
		public static final Property queryCapability = model.createProperty(NS, "queryCapability");
		public static final Property selectionDialog = model.createProperty(NS, "selectionDialog");
		public static final Property creationDialog = model.createProperty(NS, "creationDialog");
		
	    //CreationFactory
		public static final Property creation = model.createProperty(NS, "creation");
		public static final Property resourceShape = model.createProperty(NS, "resourceShape");
		
	    //QueryCapability
		public static final Property instanceShape = model.createProperty(NS, "instanceShape");
		public static final Property queryBase = model.createProperty(NS, "queryBase");
	    public static final Property resourceType = model.createProperty(NS,"resourceType"); 
		
	    //Dialog
		public static final Property usage = model.createProperty(NS, "usage"); 
			
		public static final Property hintWidth = model.createProperty(NS, "hintWidth"); 
		
		public static final Property hintHeight = model.createProperty(NS, "hintHeight"); 
		
		public static final Property prefixDefinition = model.createProperty(NS, "prefixDefinition");
		public static final Property prefix = model.createProperty(NS, "prefix"); 
		public static final Property prefixBase = model.createProperty(NS, "prefixBase"); 
		
	    //ResponseInfo
		public static final Property totalCount = model.createProperty(NS, "totalCount");
		/**
		 * Same local name as TRS.nextPage but in the core namespace, so the two constants have
		 * different URIs and are not interchangeable.
		 */
		public static final Property nextPage = model.createProperty(NS, "nextPage"); 
		public static final Property describes = model.createProperty(NS, "describes"); 
		
	    //ResourceShape
		public static final Property property = model.createProperty(NS, "property");

	    //Property
		public static final Property name = model.createProperty(NS, "name");
		public static final Property propertyDefinition = model.createProperty(NS, "propertyDefinition");
		public static final Property valueType = model.createProperty(NS, "valueType");
		public static final Property occurs = model.createProperty(NS, "occurs");
		public static final Property range = model.createProperty(NS, "range");
		public static final Property valueShape = model.createProperty(NS, "valueShape");
		public static final Property representation = model.createProperty(NS, "representation");
		public static final Property readOnly = model.createProperty(NS, "readOnly");
		
		
	    //Service Provider Resource 
    	public final static Property shortTitle = model.createProperty(NS, "shortTitle");
    	public final static Property smallPreview = model.createProperty(NS, "smallPreview");
		
	    //Dialog Resource
		public final static Property document = model.createProperty(NS, "document");
		public final static Property initialHeight = model.createProperty(NS, "initialHeight");
		
		
	}
	
	/**
	 * Unlike the OSLC namespaces, this base ends in a slash, so local names follow 1.0/ directly.
	 */
	public static class JazzDiscovery { 
		public static final String NS = "http://jazz.net/xmlns/prod/jazz/discovery/1.0/";
		public static final String NS_PREFIX = "jd"; 

		public static final Resource Application = model.createResource(NS + "Application");

		public static final Property contextRoot = model.createProperty(NS, "contextRoot");
		public static final Property rootServices = model.createProperty(NS, "rootServices"); 
	}

	/**
	 * This namespace and the one in ACC2 both carry the prefix acc, but the URIs differ, so
	 * properties from ACC and ACC2 are different terms.
	 */
	public static class ACC {
		
		public static final String NS = "http://jazz.net/ns/acp#";  
		public static final String NS_PREFIX = "acc";
		
		public static final Property accessControl = model.createProperty(NS, "accessControl");
		
	}
	
	public static class ACC2 {
				
		public static final String ACC_NS = "http://open-services.net/ns/core/acc#";
		/**
		 * Same prefix string as ACC.NS_PREFIX over a different namespace, so a single prefix map
		 * can bind acc to only one of the two at a time.
		 */
		public static final String ACC_NS_PREFIX = "acc";
		/**
		 * Prefix string only; no namespace constant is paired with it in this class.
		 */
		public static final String ACC_LIST_NS_PREFIX = "acclist";
		
		
		public static final String JSON_LD_CONTEXT      = "@context";
		public static final String JSON_LD_GRAPH        = "@graph";
		public static final String JSON_LD_ACC          = "acc";
		/**
		 * Equals ACC_NS, so the acc term expands to the same namespace that accessContext below is
		 * built from.
		 */
		public static final String JSON_LD_ACC_VALUE    = ACC_NS;
		public static final String JSON_LD_ID           = "id";
		public static final String JSON_LD_ID_VALUE     = "@id";
		public static final String JSON_LD_TYPE         = "type";
		public static final String JSON_LD_TYPE_VALUE   = "@type";
		public static final String JSON_LD_TITLE        = "title";
		public static final String JSON_LD_TITLE_VALUE  = "http://purl.org/dc/terms/title";
		public static final String JSON_LD_DESCRIPTION  = "description";
		public static final String JSON_LD_DESCRIPTION_VALUE = "http://purl.org/dc/terms/description";

		
		/**
		 * Built from ACC_NS, not ACC.NS, so it is not the same URI family as ACC.accessControl.
		 */
		public static final Property accessContext = model.createProperty(ACC_NS, "accessContext");
		
	}
	
	/**
	 * Creation, Modification and Deletion are resource types for change events, while the
	 * lower-case members are the predicates linking a provider, its set, base, change log and
	 * individual changes.
	 */
	public static class TRS {
		
		public static final String NS = "http://jazz.net/ns/trs#";
		public static final String NS_PREFIX = "trs"; 
		
		public static final Resource TrackedResourceSetProvider = model.createResource(NS + "TrackedResourceSetProvider");
		public static final Resource TrackedResourceSet = model.createResource(NS + "TrackedResourceSet");
		public static final Resource Base = model.createResource(NS + "Base");
		public static final Resource ChangeLog = model.createResource(NS + "ChangeLog");
		public static final Resource Creation = model.createResource(NS + "Creation");
		public static final Resource Modification = model.createResource(NS + "Modification");
		public static final Resource Deletion = model.createResource(NS + "Deletion");
		
		public static final Property trackedResourceSet = model.createProperty(NS, "trackedResourceSet");
		public static final Property base = model.createProperty(NS, "base");
		public static final Property changeLog = model.createProperty(NS, "changeLog");
		public static final Property cutoffEvent = model.createProperty(NS, "cutoffEvent");
		public static final Property changes = model.createProperty(NS, "changes");
		public static final Property previous = model.createProperty(NS, "previous");
		public static final Property changed = model.createProperty(NS, "changed");		
		public static final Property order = model.createProperty(NS, "order");
		public static final Property nextPage = model.createProperty(NS, "nextPage");
		
	}

	/**
	 * The base ends in 2.0/. The tag property here and Asset.tag share a local name but sit in
	 * different namespaces, so they are different properties.
	 */
	public static class RAMAsset {
		public static final String NS = "http://jazz.net/xmlns/prod/ram/2.0/";
		public static final String NS_PREFIX = "ram_asset";

		public static final Property revisionCount = model.createProperty(NS, "revisionCount");
		
	    public static final Property community = model.createProperty(NS, "community");
	    public static final Property tag = model.createProperty(NS, "tag"); 
	    
	    public static final Property isExist = model.createProperty(NS, "isExist");
	}
	
	/**
	 * Every initialiser here qualifies OSLCVocabulary.model because the field named model declared
	 * below hides the outer field throughout this class body. An unqualified model would refer to
	 * that Property instead and fail to compile as an illegal forward reference.
	 */
	public static class Asset { 
		public static final String NS = "http://open-services.net/ns/asset#";
		public static final String NS_PREFIX = "oslc_asset";
		
	    //ResourceType
	    public static final Resource Asset = OSLCVocabulary.model.createResource(NS + "Asset");
	    public static final Resource Artifact = OSLCVocabulary.model.createResource(NS + "Artifact");
	    public static final Resource ArtifactFactory = OSLCVocabulary.model.createResource(NS + "ArtifactFactory");
	    
	    //Property
	    public static final Property guid = OSLCVocabulary.model.createProperty(NS, "guid");
	    public static final Property version = OSLCVocabulary.model.createProperty(NS, "version");
	    public static final Property state = OSLCVocabulary.model.createProperty(NS, "state");
	    public static final Property categorization = OSLCVocabulary.model.createProperty(NS, "categorization");
	    public static final Property artifact = OSLCVocabulary.model.createProperty(NS, "artifact");
	    public static final Property artifactFactory = OSLCVocabulary.model.createProperty(NS, "artifactFactory");
	    public static final Property content = OSLCVocabulary.model.createProperty(NS, "content");
	    public static final Property size = OSLCVocabulary.model.createProperty(NS, "size");
	    
	    public static final Property relatedAsset = OSLCVocabulary.model.createProperty(NS, "relatedAsset");
	    public static final Property relatedChangeRequest = OSLCVocabulary.model.createProperty(NS, "relatedChangeRequest");
	    public static final Property relatedRequirement = OSLCVocabulary.model.createProperty(NS, "relatedRequirement");
	    public static final Property relatedAutomationPlan = OSLCVocabulary.model.createProperty(NS, "relatedAutomationPlan");
	    public static final Property relatedAutomationRequest = OSLCVocabulary.model.createProperty(NS, "relatedAutomationRequest");
	    public static final Property relatedAutomationResult = OSLCVocabulary.model.createProperty(NS, "relatedAutomationResult");
	    public static final Property relatedTestPlan = OSLCVocabulary.model.createProperty(NS, "relatedTestPlan");
	    public static final Property relatedTestCase = OSLCVocabulary.model.createProperty(NS, "relatedTestCase");
	    public static final Property relatedTestResult = OSLCVocabulary.model.createProperty(NS, "relatedTestResult");
	    public static final Property relatedTestExecutionRecord = OSLCVocabulary.model.createProperty(NS, "relatedTestExecutionRecord");
	    public static final Property relatedTestScript = OSLCVocabulary.model.createProperty(NS, "relatedTestScript");
	    public static final Property relatedArchitectureManagement = OSLCVocabulary.model.createProperty(NS, "relatedArchitectureManagement");
	    public static final Property relationshipType = OSLCVocabulary.model.createProperty(NS, "relationshipType");
	    
	    public static final Property manufacturer = OSLCVocabulary.model.createProperty(NS, "manufacturer");
	    /**
	     * Property for the local name model; this field name is what forces the qualified factory
	     * calls throughout Asset.
	     */
	    public static final Property model = OSLCVocabulary.model.createProperty(NS, "model");
	    public static final Property serialNumber = OSLCVocabulary.model.createProperty(NS, "serialNumber");	
	    public static final Property tag = OSLCVocabulary.model.createProperty(NS, "tag");	
	    
	}
	
	/**
	 * Holds no Resource or Property constants, because the namespace is known only once the
	 * template below is filled in.
	 */
	public static class AssetCustomProperties { 
		/**
		 * In MessageFormat style: with {0} replaced by a base URI ending in a slash, the result is
		 * that base followed by custom_properties#. The raw text is not a usable namespace until
		 * substituted.
		 */
		public static final String NS = "{0}custom_properties#";                 // {0} is a placeholder
		public static final String NS_PREFIX = "ram_asset_custom_properties";
	}

	public static class RDFSyntax {
		
		public static final String NS = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
		
		public static final Resource XMLLiteral = model.createResource(NS + "XMLLiteral");
		/**
		 * Declared as Resource even though it is built with createProperty, so callers needing a
		 * Property must cast it. The type of resource below still resolves to the Jena Property
		 * type, because declarations read the name as a type.
		 */
		public static final Resource Property = model.createProperty(NS, "Property");
		
		public static final Property resource = model.createProperty(NS, "resource");
		
	}

	/**
	 * Datatype URIs as Resources, suitable as objects of Core.valueType.
	 */
	public static class XMLSchema {
		
		public static final String NS = "http://www.w3.org/2001/XMLSchema#";
		
		/**
		 * Boolean, Double, Float, Integer and String match java.lang class names. Inside this
		 * class, an unqualified one of these names in an expression means the Resource field,
		 * while NS above still has the java.lang String type.
		 */
		public static final Resource Boolean = model.createResource(NS + "boolean");
		public static final Resource DateTime = model.createResource(NS + "dateTime");
		public static final Resource Decimal = model.createResource(NS + "decimal");
		public static final Resource Double = model.createResource(NS + "double");
		public static final Resource Float = model.createResource(NS + "float");
		public static final Resource Integer = model.createResource(NS + "integer");
		public static final Resource String = model.createResource(NS + "string");
	}
	
}

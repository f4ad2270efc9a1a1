package com.ibm.ram.internal.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.ArtifactReference;
import com.ibm.ram.internal.jaxb.AssetAttribute;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.AssetType;
import com.ibm.ram.internal.jaxb.Attachment;
import com.ibm.ram.internal.jaxb.AttributeValue;
import com.ibm.ram.internal.jaxb.Authorization;
import com.ibm.ram.internal.jaxb.Category;
import com.ibm.ram.internal.jaxb.CategorySchema;
import com.ibm.ram.internal.jaxb.Comment;
import com.ibm.ram.internal.jaxb.Community;
import com.ibm.ram.internal.jaxb.ConfigurationDetail;
import com.ibm.ram.internal.jaxb.Coordinates;
import com.ibm.ram.internal.jaxb.CustomReturnCode;
import com.ibm.ram.internal.jaxb.EventConfiguration;
import com.ibm.ram.internal.jaxb.ExitCondition;
import com.ibm.ram.internal.jaxb.Forum;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.Option;
import com.ibm.ram.internal.jaxb.Permissions;
import com.ibm.ram.internal.jaxb.Policy;
import com.ibm.ram.internal.jaxb.PolicyConfiguration;
import com.ibm.ram.internal.jaxb.PolicyGovernor;
import com.ibm.ram.internal.jaxb.PolicyResult;
import com.ibm.ram.internal.jaxb.PolicyResultDetail;
import com.ibm.ram.internal.jaxb.Post;
import com.ibm.ram.internal.jaxb.RelatedAsset;
import com.ibm.ram.internal.jaxb.RelationshipLink;
import com.ibm.ram.internal.jaxb.Repository;
import com.ibm.ram.internal.jaxb.ReviewConfiguration;
import com.ibm.ram.internal.jaxb.Reviewer;
import com.ibm.ram.internal.jaxb.Rule;
import com.ibm.ram.internal.jaxb.SearchFilter;
import com.ibm.ram.internal.jaxb.SearchFilterItem;
import com.ibm.ram.internal.jaxb.SearchResult;
import com.ibm.ram.internal.jaxb.SearchResultEntry;
import com.ibm.ram.internal.jaxb.SimpleLiteral;
import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.StateConfiguration;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.Topic;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.UserGroup;
import com.ibm.ram.internal.jaxb.Vote;
import com.ibm.ram.internal.jaxb.VoteChoice;
import com.ibm.ram.internal.jaxb.Workflow;
import com.ibm.ram.internal.jaxb.atom.CategoryType;
import com.ibm.ram.internal.jaxb.atom.ContentType;
import com.ibm.ram.internal.jaxb.atom.DateTimeType;
import com.ibm.ram.internal.jaxb.atom.EntryType;
import com.ibm.ram.internal.jaxb.atom.FeedType;
import com.ibm.ram.internal.jaxb.atom.GeneratorType;
import com.ibm.ram.internal.jaxb.atom.IconType;
import com.ibm.ram.internal.jaxb.atom.IdType;
import com.ibm.ram.internal.jaxb.atom.LinkType;
import com.ibm.ram.internal.jaxb.atom.LogoType;
import com.ibm.ram.internal.jaxb.atom.PersonType;
import com.ibm.ram.internal.jaxb.atom.SourceType;
import com.ibm.ram.internal.jaxb.atom.TextType;
import com.ibm.ram.internal.jaxb.atom.UriType;
import com.ibm.ram.internal.jaxb.util.RAMJaxbNameSpaceMapper;
import com.ibm.ram.internal.json.pojo.RangeRelationshipEntry;
import com.ibm.ram.internal.json.pojo.RelationshipEntry;
import com.ibm.ram.internal.rest.OSLCVersion;
import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

import org.melmezo.asset.internal.Artifact;
import org.melmezo.asset.internal.Asset;
import org.melmezo.asset.internal.ServiceDescriptor;

/**
 * Utility class to facilitate marshaling and unmarshaling to/from Json
 * using Google's Gson library.
 */
public class JsonUtil {
	
	/**
	 * Created lazily by getDateTypeFactory and shared by every
	 * XMLGregorianCalendarInstanceCreator; read or write it only through that synchronized method.
	 */
	private static DatatypeFactory DATE_TYPE_FACTORY;
	/**
	 * Assigned exactly once, in the finally block below, so it is set whenever the class
	 * initializes. This block must stay before the one that builds the shared builders, because
	 * initializeExtensions reads this field.
	 */
	private static final JsonUtil EMF_EXTENSION;
	static {
		JsonUtil inst = null;
		try {
			// Loaded by name so this class still works when the EMF class is absent. A missing
			// class or a failed instantiation falls back to a plain JsonUtil, whose hook does
			// nothing.
			Class<? extends JsonUtil> emfcls = (Class<? extends JsonUtil>) Class.forName("com.ibm.ram.internal.json.emf.EMFJsonUtil");
			inst = emfcls.newInstance();
		} catch (ClassNotFoundException e) {
			// EMF extension not available, fall back to the default
		} catch (InstantiationException e) {
			// fall back to the default
		} catch (IllegalAccessException e) {
			// fall back to the default
		} finally {
			// Covers every path that leaves inst unset, including the caught exceptions.
			if (inst == null) {
				inst = new JsonUtil();
			}
			EMF_EXTENSION = inst;
		}
	}
	
	/**
	 * Shared gsonBuilder used when no NamespacePrefixMapper instance is provided.
	 */
	private static GsonBuilder gsonBuilder;
	private static GsonBuilder gsonBuilderDefaultPrefixMapperOSLC1;
	private static GsonBuilder gsonBuilderDefaultPrefixMapperOSLC2;

	/**
	 * Creates new XMLGregorianCalendar instances for Gson.
	 */
	public static class XMLGregorianCalendarInstanceCreator implements InstanceCreator<XMLGregorianCalendar>  {
		/**
		 * Returns null when no DatatypeFactory can be created; the stack trace is printed but not
		 * rethrown.
		 */
		@Override
		public XMLGregorianCalendar createInstance(Type type) {
			XMLGregorianCalendar xmlGregorianCalendar = null;
			try {
				xmlGregorianCalendar = getDateTypeFactory().newXMLGregorianCalendar();
			} catch (DatatypeConfigurationException e) {
				e.printStackTrace();
			}
			return xmlGregorianCalendar;
		}
	}
	
	static {
		
		// This shared builder has no prefix mapper and is always OSLC 2. It backs getGson() and
		// every read made without a Gson.
		gsonBuilder = initializeGsonBuilder(null,OSLCVersion.OSLC_VERSION_2);
		// Separate builders, each with its own RAMJaxbNameSpaceMapper instance, for OSLC 1 and OSLC 2
		gsonBuilderDefaultPrefixMapperOSLC1 = initializeGsonBuilder(new RAMJaxbNameSpaceMapper(),OSLCVersion.OSLC_VERSION_1);
		
		gsonBuilderDefaultPrefixMapperOSLC2 = initializeGsonBuilder(new RAMJaxbNameSpaceMapper(),OSLCVersion.OSLC_VERSION_2);
	}
	
	/**
	 * Synchronized so concurrent callers create at most one factory.
	 */
	private static synchronized DatatypeFactory getDateTypeFactory() throws DatatypeConfigurationException {
		if (DATE_TYPE_FACTORY == null) {
			DATE_TYPE_FACTORY = DatatypeFactory.newInstance();
		}
		return DATE_TYPE_FACTORY;
	}

	public static Gson getGson() {
		return getGson(null,OSLCVersion.OSLC_VERSION_2);
	}
	
	/**
	 * Returns a Gson object using the default RAM namespace prefix mapper for the given OSLC version.
	 * @param oslcVersion - OSLC version; OSLC 2 is used unless OSLC 1 is given
	 * @return Gson created from the matching shared builder
	 */
	public static Gson getGsonWithDefaultNamespacePrefixMapper(OSLCVersion oslcVersion) {
		// Any value other than OSLC 1, including null, selects the OSLC 2 builder.
		if (OSLCVersion.OSLC_VERSION_1.equals(oslcVersion)) 
			return gsonBuilderDefaultPrefixMapperOSLC1.create();
		else 
			return gsonBuilderDefaultPrefixMapperOSLC2.create();	
	}
	
	/**
	 * Returns the Gson with a specified name space prefix mapping, required for serialization and deserialization 
	 * of RAM jaxb POJOs.
	 * 
	 * @param namespacePrefixMapper - may be null, in which case the shared builder is used
	 * @param oslcVersion
	 * @return
	 */
	public static Gson getGson(NamespacePrefixMapper namespacePrefixMapper, OSLCVersion oslcVersion) {
		GsonBuilder builder = null;
		// The version is honoured only when a mapper is given. With a null mapper the shared OSLC
		// 2 builder is used whatever oslcVersion says.
		if (namespacePrefixMapper != null) {
			// Builds a new builder on every call, rebuilding the adapter set and rerunning the
			// extension hook each time.
			builder = initializeGsonBuilder(namespacePrefixMapper,oslcVersion);
		} else {
			builder = gsonBuilder;
		}
		// Each call creates a new Gson from the builder.
		return builder.create();
	}
	
	/**
	 * @param in - must not be null
	 * @param pojoClass - must not be null
	 * @param closeInput - whether or not to close InputStream
	 * @return POJO object as defined by pojoClass
	 * @throws IOException 
	 * @throws InstantiationException 
	 * @throws IllegalAccessException 
	 */
	public static <T> T readJsonObjectFromStream(InputStream in, 
			Class<T> pojoClass, final boolean closeInput) throws IOException, IllegalAccessException, InstantiationException  
	{
		return readJsonObjectFromStream(in, pojoClass, closeInput, null);
	}
	
	/**
	 * @param in - must not be null
	 * @param pojoClass - must not be null
	 * @param closeInput - whether or not to close InputStream
	 * @param gson - may be null, otherwise should be the static Gson instance of JsonUtil
	 * @return POJO object as defined by pojoClass
	 * @throws IOException 
	 * @throws InstantiationException 
	 * @throws IllegalAccessException 
	 */
	public static <T> T readJsonObjectFromStream(InputStream in, 
			Class<T> pojoClass, final boolean closeInput, Gson gson) throws IOException, IllegalAccessException, InstantiationException  
	{
		try {
			// close() is a no-op unless closeInput is true, so readJsonObjectFromReader can always
			// close this wrapper without closing a stream the caller still owns.
			InputStreamReader rdr = new InputStreamReader(in, Charset.forName("UTF-8")) {
				public void close() throws IOException {
					if (closeInput) {
						super.close();
					}
				}
			};
			in = null;
			// closeInput is passed on as closeRdr, so the wrapper, and with it the stream, is
			// closed only when the caller asked for it.
			return readJsonObjectFromReader(rdr, pojoClass, closeInput, gson);
		} finally {
			// in is cleared once the wrapper exists, so this only closes the stream if building
			// the reader failed. After that point, closing is left to the reader.
			if (closeInput && in != null) {
				try { in.close(); } catch (IOException ignore) {}
			}
		}
	}
	
	/**
	 * Deserializes an object of class pojoClass from the provided Reader using the provided Gson
	 * @param rdr - must not be null
	 * @param pojoClass - type of object to deserialize, must not be null
	 * @param closeRdr - whether or not to close the provided Reader
	 * @param gson - may be null, otherwise should be the static Gson instance of JsonUtil
	 * @return deserialized POJO instance of type pojoClass
	 */
	public static <T> T readJsonObjectFromReader(Reader rdr, Class<T> pojoClass, final boolean closeRdr, Gson gson) {
		try {
			if (gson == null) {
				// A null gson means the shared OSLC 2 Gson with no prefix mapper.
				return getGson().fromJson(rdr, pojoClass);
			} else {
				return gson.fromJson(rdr, pojoClass);
			}
		} finally {
			if (closeRdr) {
				// Errors from close are discarded so they do not hide the result or an exception
				// from fromJson.
				try { rdr.close(); } catch (IOException ignore) {}
			}
		}
	}
	
	/**
	 * Initializes a GsonBuilder with the RAM type adapters.
	 * 
	 * Please note that after the adapters are registered, env specific gson extensions are
	 * registered
	 *             
	 * @param namespacePrefixMapper - whether or not to auto-prefix with a NamespacePrefixMapper
	 * which should contain the RAM schema jaxb non-oslc attributes.
	 * @param oslcVersion - whether or not this gsonBuilder will be used with or without 
	 * oslc content. 
	 */
	private static GsonBuilder initializeGsonBuilder(NamespacePrefixMapper namespacePrefixMapper, OSLCVersion oslcVersion) {
		// A fresh set is built for every builder.
		Set<Class<?>> jaxbTypeAdapterSet = initializeJaxbTypeAdapterSet();
		final GsonBuilder gsonBuilder = new GsonBuilder();
		//Add Instance Creators
		gsonBuilder.registerTypeAdapter(XMLGregorianCalendar.class, new XMLGregorianCalendarInstanceCreator());
		
		// Serializers //
		for(final Class<?> clazz: jaxbTypeAdapterSet) {
			// Link is not in the set; it gets its own LinkSerializer below.
			gsonBuilder.registerTypeAdapter(clazz, new JaxbSerializer(namespacePrefixMapper));
		}
		gsonBuilder.registerTypeAdapter(Link.class, new LinkSerializer());
		gsonBuilder.registerTypeAdapter(XMLGregorianCalendar.class, new XMLGregorianCalendarDeserializer());
		// QName keys, such as those of FeedType.otherAttributes, are written as "{namespace}local".
		gsonBuilder.registerTypeAdapter(QName.class, new JsonDeserializer<QName>() {
			public QName deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
				return QName.valueOf(json.getAsString());
			}
		});
		
		// OSLC
		if(!OSLCVersion.OSLC_VERSION_1.equals(oslcVersion)){
			gsonBuilder.registerTypeAdapter(Asset.class, new OSLCJsonEncoder<Asset>());
			gsonBuilder.registerTypeAdapter(Asset.class, new JsonOSLCAssetDeserializier());
			gsonBuilder.registerTypeAdapter(ServiceDescriptor.class, new OSLCJsonEncoder<ServiceDescriptor>());
			gsonBuilder.registerTypeAdapter(Artifact.class, new OSLCJsonEncoder<Artifact>());
		}
		
		// Deserializers //
		for(final Class<?> clazz: jaxbTypeAdapterSet) {
			gsonBuilder.registerTypeAdapter(clazz, new JaxbDeserializer(namespacePrefixMapper));
		}
		// One serializer class handles both entry types.
		gsonBuilder.registerTypeAdapter(RelationshipEntry.class, new RelationshipEntrySerializer());
		gsonBuilder.registerTypeAdapter(RangeRelationshipEntry.class, new RelationshipEntrySerializer());

		// Runs last, so extension adapters are registered after every built-in one.
		initializeExtensions(gsonBuilder);
		return gsonBuilder;
	}
	
	/**
	 * Hook for extensions to register additional adapters on a newly created builder
	 * before gsonBuilder.create() is called.
	 * 
	 */
	protected void initializeGsonBuilderInstance(final GsonBuilder gsonBuilder) {
	}
	
	private static void initializeExtensions(final GsonBuilder gsonBuilder) {
		// Uses the instance chosen in the static initializer. It runs for the shared builders and
		// for each per-call builder.
		EMF_EXTENSION.initializeGsonBuilderInstance(gsonBuilder);
	}
	
	private static Set<Class<?>> initializeJaxbTypeAdapterSet() {
		// Iteration order of a HashSet is unspecified. That is harmless here because each class is
		// registered on its own.
		Set<Class<?>> set = new HashSet<Class<?>>();
		set.add(Action.class);
		// Qualified because the simple names Artifact and Asset refer to the
		// org.melmezo.asset.internal types used in the OSLC block.
		set.add(com.ibm.ram.internal.jaxb.Artifact.class);
		set.add(ArtifactReference.class);
		set.add(com.ibm.ram.internal.jaxb.Asset.class);
		set.add(AssetAttribute.class);
		set.add(AssetID.class);
		set.add(AssetType.class);
		set.add(Attachment.class);
		set.add(AttributeValue.class);
		set.add(Authorization.class);
		set.add(Category.class);
		set.add(CategorySchema.class);
		set.add(Comment.class);
		set.add(Community.class);
		set.add(ConfigurationDetail.class);
		set.add(Coordinates.class);
		set.add(CustomReturnCode.class);
		// Qualified so it is not resolved as java.lang.Error.
		set.add(com.ibm.ram.internal.jaxb.Error.class);
		set.add(EventConfiguration.class);
		set.add(ExitCondition.class);
		set.add(Forum.class);
		set.add(Lifecycle.class);
		set.add(Option.class);
		set.add(Permissions.class);
		set.add(Policy.class);
		set.add(PolicyConfiguration.class);
		set.add(PolicyGovernor.class);
		set.add(PolicyResult.class);
		set.add(PolicyResultDetail.class);
		set.add(Post.class);
		set.add(RelatedAsset.class);
		set.add(RelationshipLink.class);
		set.add(Repository.class);
		set.add(ReviewConfiguration.class);
		set.add(Reviewer.class);
		set.add(Rule.class);
		set.add(SearchFilter.class);
		set.add(SearchFilterItem.class);
		set.add(SearchResult.class);
		set.add(SearchResultEntry.class);
		set.add(SimpleLiteral.class);
		set.add(State.class);
		set.add(StateConfiguration.class);
		set.add(StateHistory.class);
		set.add(Topic.class);
		set.add(User.class);
		set.add(UserGroup.class);
		set.add(Vote.class);
		set.add(VoteChoice.class);
		set.add(Workflow.class);
		
		// Atom objects
		set.add(CategoryType.class);
		set.add(ContentType.class);
		set.add(DateTimeType.class);
		set.add(EntryType.class);
		set.add(FeedType.class);
		set.add(GeneratorType.class);
		set.add(IconType.class);
		set.add(IdType.class);
		set.add(LinkType.class);
		set.add(LogoType.class);
		set.add(PersonType.class);
		set.add(SourceType.class);
		set.add(TextType.class);
		set.add(UriType.class);

		
		return set;
	}
	
	/**
	 * Parses the given InputStream into a JsonElement.
	 * @param is
	 * @return parsed JsonElement
	 */
		public static JsonElement parseJson(InputStream is) {
			JsonParser parser = new JsonParser();
			// Decodes as UTF-8, as readJsonObjectFromStream does. The
			// stream is never closed here; the caller keeps ownership.
			return parser.parse(new InputStreamReader(is, Charset.forName("UTF-8")));
		}

	
	
}

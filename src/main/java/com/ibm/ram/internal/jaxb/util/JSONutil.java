package com.ibm.ram.internal.jaxb.util;

import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.Artifact;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.AssetType;
import com.ibm.ram.internal.jaxb.AttributeValue;
import com.ibm.ram.internal.jaxb.Category;
import com.ibm.ram.internal.jaxb.Community;
import com.ibm.ram.internal.jaxb.ConfigurationDetail;
import com.ibm.ram.internal.jaxb.ConfigurationDetailType;
import com.ibm.ram.internal.jaxb.EventType;
import com.ibm.ram.internal.jaxb.Forum;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.Policy;
import com.ibm.ram.internal.jaxb.PolicyConfiguration;
import com.ibm.ram.internal.jaxb.PolicyGovernor;
import com.ibm.ram.internal.jaxb.PolicyReturnCode;
import com.ibm.ram.internal.jaxb.Post;
import com.ibm.ram.internal.jaxb.RuleOperator;
import com.ibm.ram.internal.jaxb.RuleType;
import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.StateConfiguration;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.TimerUnit;
import com.ibm.ram.internal.jaxb.Topic;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.UserGroup;
import com.ibm.ram.internal.jaxb.Workflow;

import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import net.sf.json.JSONArray;
import net.sf.json.JSONException;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonBeanProcessor;
import net.sf.json.processors.JsonBeanProcessorMatcher;
import net.sf.json.util.CycleDetectionStrategy;
import net.sf.json.util.EnumMorpher;
import net.sf.json.util.JSONUtils;
import net.sf.json.util.JavaIdentifierTransformer;
import net.sf.json.util.NewBeanInstanceStrategy;
import net.sf.json.util.PropertyFilter;
import net.sf.json.util.PropertySetStrategy;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Uses the json-lib library to serialize and deserialize JAXB POJOs to and from JSON.
 * 
 * Provides also support for XMLGregorianCalendar serializing.
 */
@SuppressWarnings("unchecked")
public class JSONutil {

	/**
	 * Implementation class of XMLGregorianCalendar handled by the bean processor and property set strategy
	 */
	public static final String XML_GREGORIAN_CALDENDAR_IMPL_CLASS = "org.apache.xerces.jaxp.datatype.XMLGregorianCalendarImpl";

	/**
	 * Prefix of the JSON keys that hold link values
	 */
	public static final String JSON_VALUE_VARIABLE_NAME = "value_"; 

	private final static Set<String> XML_GREGORIAN_CALENDAR_NON_SERIALIZABLE_METHOD_ACCESSOR_NAMES = Collections.singleton("getXMLSchemaType");
	private final static String LINK_VALUE_ATTRIBUTE_NAME = "value";
	private final static Map<Class<?>, String> linkClassMap = new HashMap<Class<?>, String>();
	private final static Map<String,Class<?>> linkStringMap = new HashMap<String,Class<?>>();

	private static final EnumMorpher CONFIGURATION_DETAIL_TYPE_ENUM_MORPHER = new EnumMorpher(ConfigurationDetailType.class);
	private static final EnumMorpher EVENT_TYPE_ENUM_MORPHER = new EnumMorpher(EventType.class);
	private static final EnumMorpher POLICY_RETURN_CODE_ENUM_MORPHER = new EnumMorpher(PolicyReturnCode.class);
	private static final EnumMorpher RULE_TYPE_ENUM_MORPHER = new EnumMorpher(RuleType.class);
	private static final EnumMorpher RULE_OPERATOR_ENUM_MORPHER = new EnumMorpher(RuleOperator.class);
	private static final EnumMorpher TIME_UNIT_ENUM_MORPHER = new EnumMorpher(TimerUnit.class);

	//Enum handling
	static{
		// Morphers go into json-lib's shared registry once, when the class loads, so they affect
		// every json-lib conversion in the JVM.
		JSONUtils.getMorpherRegistry().registerMorpher( CONFIGURATION_DETAIL_TYPE_ENUM_MORPHER );
		JSONUtils.getMorpherRegistry().registerMorpher( EVENT_TYPE_ENUM_MORPHER );
		JSONUtils.getMorpherRegistry().registerMorpher( POLICY_RETURN_CODE_ENUM_MORPHER );
		JSONUtils.getMorpherRegistry().registerMorpher( RULE_TYPE_ENUM_MORPHER );
		JSONUtils.getMorpherRegistry().registerMorpher( RULE_OPERATOR_ENUM_MORPHER );
		JSONUtils.getMorpherRegistry().registerMorpher( TIME_UNIT_ENUM_MORPHER );


		// Each key is "value_" plus the simple class name. These keys are written on serialization
		// and mapped back to classes on deserialization.
		linkClassMap.put(Action.class, "value_Action");
		linkClassMap.put(Artifact.class, "value_Artifact");
		linkClassMap.put(Asset.class,"value_Asset");
		linkClassMap.put(AssetType.class,"value_AssetType");
		linkClassMap.put(AttributeValue.class,"value_AttributeValue");
		linkClassMap.put(Category.class,"value_Category");
		linkClassMap.put(Community.class,"value_Community");
		linkClassMap.put(Forum.class,"value_Forum");
		linkClassMap.put(Lifecycle.class,"value_Lifecycle");
		linkClassMap.put(Policy.class,"value_Policy");
		linkClassMap.put(PolicyGovernor.class,"value_PolicyGovernor");
		linkClassMap.put(Post.class,"value_Post");
		linkClassMap.put(State.class,"value_State");
		linkClassMap.put(StateHistory.class,"value_StateHistory");
		linkClassMap.put(Topic.class,"value_Topic");
		linkClassMap.put(User.class,"value_User");
		linkClassMap.put(UserGroup.class,"value_UserGroup");
		linkClassMap.put(Workflow.class,"value_Workflow");

		// Inverse of linkClassMap, used on deserialization. Each value_ key must stay unique for
		// this to be one-to-one.
		for (Map.Entry<Class<?>, String> cmapEntry : linkClassMap.entrySet() ){
			linkStringMap.put(cmapEntry.getValue(), cmapEntry.getKey());
		}
	}
	

	///////////////////////////////////////////////////////////////////////////////
	//
	// DE-SERIALIZATION
	//
	///////////////////////////////////////////////////////////////////////////////

	/**
	 * Creates a new JsonConfig that ignores transient fields, maps link value keys to their classes
	 * and handles XMLGregorianCalendar, EventType, list and BigInteger properties.
	 * 
	 * @return the configuration
	 */
	public static JsonConfig getConfig(){
		final JsonConfig jsonConfig = new JsonConfig();
		jsonConfig.setIgnoreTransientFields(true);
		// Copied so changes through this configuration cannot alter the shared static map.
		jsonConfig.setClassMap(new HashMap<String,Class<?>>(linkStringMap));
		// With LENIENT, cycles in the object graph are cut instead of throwing.
		jsonConfig.setCycleDetectionStrategy(CycleDetectionStrategy.LENIENT);


		/*
		 * Special handling for eventType	
		 */
		jsonConfig.setNewBeanInstanceStrategy(new NewBeanInstanceStrategy(){
			@Override
			public Object newInstance( Class target, JSONObject source ) throws InstantiationException, IllegalAccessException, SecurityException,
			NoSuchMethodException, InvocationTargetException {
				// Handle all Gregorian hacks!
				if( target == XMLGregorianCalendar.class ) {
					try {
						return DatatypeFactory.newInstance().newXMLGregorianCalendar();
					} catch( DatatypeConfigurationException e ) {
						e.printStackTrace();
					}
				}
				if( target == EventType.class ) {
					// Enums have no public constructor, so a fixed constant is returned in place
					// of a new instance.
					return Enum.valueOf( target, "ASSET_SAVE" );
				}
				return NewBeanInstanceStrategy.DEFAULT.newInstance( target, source );
			}
		});

		//Adds JSON array values to read-only list properties and converts BigInteger properties.
		jsonConfig.setJavaPropertyFilter( new PropertyFilter() {
			public boolean apply(Object source, String name, Object value) {
				try {
					// A true result makes json-lib skip its own setting of this property because
					// it was already handled here. Reflection failures return false and leave the
					// property to the default handling.
					return addListProperty(source, name, value, jsonConfig);
				} catch (IllegalAccessException e) {
					return false;
				} catch (InvocationTargetException e) {
					return false;
				} catch (NoSuchMethodException e) {
					return false;
				}
			} 
		});


		// Link value keys (value_Xxx) are mapped back to the link's value property.
		jsonConfig.setJavaIdentifierTransformer(new JavaIdentifierTransformer() {
			@SuppressWarnings("rawtypes")
			public String transformToJavaIdentifier(String propertyName) {
				// Link value keys such as "value_Asset" become the Link's "value" property. The
				// class map built from the same keys picks the concrete class for that value.
				if (linkStringMap.containsKey(propertyName)) {
					return LINK_VALUE_ATTRIBUTE_NAME;
				} else {
					return propertyName;
				}
			}
		});
		jsonConfig.setJsonBeanProcessorMatcher(new JsonBeanProcessorMatcher() {
			@SuppressWarnings("rawtypes")
			@Override
			public Object getMatch(Class target, Set set) {
				// Processors are registered under the abstract XMLGregorianCalendar type. The
				// concrete Xerces class is redirected to that registration here.
				if (target.getName().equals(
						XML_GREGORIAN_CALDENDAR_IMPL_CLASS)) {
					return XMLGregorianCalendar.class;
				}
				return JsonBeanProcessorMatcher.DEFAULT.getMatch(target,
						set);
			}
		});
		jsonConfig.registerJsonBeanProcessor(XMLGregorianCalendar.class,
				new JsonBeanProcessor() {
					@SuppressWarnings({ "unchecked", "rawtypes" })
					@Override
					public JSONObject processBean(Object bean,
							JsonConfig jsonConfig) {
						XMLGregorianCalendar xmlCal = (XMLGregorianCalendar) bean;
						JSONObject jsonObject = new JSONObject();
						// skipping "getXMLSchemaType()" which cannot be
						// serialized.
						Method[] methods = xmlCal.getClass()
								.getDeclaredMethods();
						for (final Method method : methods) {
							method.setAccessible(true);
							String methodName = method.getName();
							// Only no-argument get/is accessors become JSON keys, minus
							// getXMLSchemaType.
							if (method.getParameterTypes().length == 0
									&& !XML_GREGORIAN_CALENDAR_NON_SERIALIZABLE_METHOD_ACCESSOR_NAMES
									.contains(methodName)) {
								if (methodName.startsWith("get")
										|| methodName.startsWith("is")) {
									Object val = null;
									try {
										val = method.invoke(xmlCal);

										// Create a transformed key - in
										// particular, remove "get" or "is" from
										// the beginning,
										// then lowerCase
										String key = methodName.substring(methodName.startsWith("get") ? 3 : 2);
										int i = 0;

										StringBuffer sb = new StringBuffer();
										do {
											sb.append(Character.toLowerCase(key.charAt(i)));
											i++;
										} while (Character.isUpperCase(key.charAt(i + 1)));
										sb.append(key.substring(i));
										key = sb.toString();

										// Nested values are written with a new configuration each
										// time.
										jsonObject.element(key, val, JSONutil.getConfig());

									} catch (IllegalArgumentException e) {
										e.printStackTrace();
									} catch (IllegalAccessException e) {
										e.printStackTrace();
									} catch (InvocationTargetException e) {
										e.printStackTrace();
									}
								}
							}
						}
						return jsonObject;

					}
				});
		jsonConfig.setPropertySetStrategy(new PropertySetStrategy() {
			public void setProperty(Object bean, String key, Object value)
					throws JSONException {
				// When reading the Xerces calendar, Integer values go to set<Key>(int) and
				// BigDecimal values to set<Key>(BigDecimal). For example, key "month" with 7 calls
				// setMonth(7). Any other value, or a failed call, falls back to the default
				// strategy.
				if (bean
						.getClass()
						.getName()
						.equals(JSONutil.XML_GREGORIAN_CALDENDAR_IMPL_CLASS)) {
					// Used to flag if the property on
					// deserialization has been set.
					boolean propertySet = false;
					if (value instanceof Integer) {
						XMLGregorianCalendar cal = (XMLGregorianCalendar) bean;
						// The setter name comes from the key, so "timezone" gives "setTimezone".
						String method = "set"
								+ Character.toUpperCase(key.charAt(0))
								+ key.substring(1);
						try {
							Method m = cal.getClass().getMethod(method,
									int.class);
							m.setAccessible(true);
							m.invoke(bean, ((Integer) value).intValue());
							propertySet = true;
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (NoSuchMethodException e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
					} else if (value instanceof BigDecimal) {
						XMLGregorianCalendar cal = (XMLGregorianCalendar) bean;
						String method = "set"
								+ Character.toUpperCase(key.charAt(0))
								+ key.substring(1);
						try {
							Method m = cal.getClass().getMethod(method,
									BigDecimal.class);
							m.setAccessible(true);
							m.invoke(bean, (BigDecimal) value);
							propertySet = true;
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (NoSuchMethodException e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
					}
					if (!propertySet) {
						try {
							PropertySetStrategy.DEFAULT.setProperty(bean,
									key, value);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					try {
						PropertySetStrategy.DEFAULT.setProperty(bean, key,
								value);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		return jsonConfig;
	}

	/**
	 * Adds a JSON array to a List property that has no setter, or sets a BigInteger property.
	 * @param o
	 * @param property
	 * @param value
	 * @param cfg
	 * @return true if the property has been handled
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 */
	@SuppressWarnings("rawtypes")
	private static boolean addListProperty( Object o, String property, Object value,
			JsonConfig cfg )
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		PropertyDescriptor pd = PropertyUtils.getPropertyDescriptor( o, property );
		if( pd != null ) {
			// Only List properties without a setter are filled through their getter. Other
			// properties without a setter are left to json-lib.
			if( pd.getWriteMethod() == null && List.class.isAssignableFrom( pd.getPropertyType() ) ) {
				if( value instanceof JSONArray ) {
					// The class map is keyed by property name first. Otherwise the element type
					// comes from the getter's generic return type, so List<Asset> gives Asset.
					Class clazz = (Class) cfg.getClassMap().get( property );
					if( clazz == null ) {
						Method read = pd.getReadMethod();
						Type genericType = read.getGenericReturnType();
						ParameterizedType type = (ParameterizedType) genericType;
						if( type.getActualTypeArguments().length > 0 && type.getActualTypeArguments()[ 0 ] instanceof Class ) {
							clazz = (Class) type.getActualTypeArguments()[ 0 ]; //cross fingers
						}
					}
					if( clazz != null ) {
						// convert to actual type
						JsonConfig c = cfg.copy();
						c.setRootClass( clazz );
						Collection toAdd = JSONArray.toCollection( (JSONArray) value, c );
						Method read = pd.getReadMethod();
						List target = (List) read.invoke( o );
						// Appends to the live list returned by the getter, keeping any entries
						// already present.
						target.addAll( toAdd );
						return true;
					} else {
						System.err.println( "No ClassMap Defined for: " + o.getClass().getName() + "." + property );
						return false;
					}
				}
			} else if( pd.getWriteMethod() != null && pd.getPropertyType() == BigInteger.class ) {
				// The BigInteger is built from the value's text, so a JSON number 42 becomes new
				// BigInteger("42"). Non-numeric text throws NumberFormatException out of the
				// filter.
				BigInteger bi = JSONUtils.isNull( value ) ? null : new BigInteger( value.toString() );
				pd.getWriteMethod().invoke( o, bi );
				return true;
			}
		}
		return false;
	}

	/**
	 * JAXB Facilitating De-serialize to Java Objects from JSON ENCODED STRING
	 * @param in
	 * @param pojoClass
	 * @param closeInput 
	 * @return
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 * @throws IOException 
	 */
	@SuppressWarnings("hiding")
	public static <T> T readJSONObjectFromStream( InputStream in, Class<T> pojoClass, boolean closeInput ) throws IOException, IllegalAccessException, InstantiationException {
		try{
			StringBuffer buf = new StringBuffer();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// All bytes are read before they are decoded as UTF-8, so no character is split. An
			// empty stream leaves buf empty.
			UtilitiesCommon.copyStreams(in, bytes, null, false, false);
			buf.append(bytes.toString("UTF-8"));
			// JavaScript undefined values are replaced before parsing:
			final JSONObject object = JSONObject.fromObject(convertJavascriptJsonToJavaJson(buf.toString()), getConfig() );
			// Each getConfig call builds a new configuration, so settings never carry over between
			// parsing and binding.
			Object obj=JSONObject.toBean(object, pojoClass.newInstance(),getConfig());
			// Brace-wrapped configuration detail values come back with extra quotes, which are
			// stripped after binding.
			if(obj instanceof Lifecycle){
				obj=fixInvalidJSONDeserialization((Lifecycle) obj);
			}else if(obj instanceof StateConfiguration){
				obj=fixInvalidJSONDeserialization((StateConfiguration) obj);
			}
			return (T)obj;

		}finally{
			if(closeInput){
				try{
					in.close();
				}catch(IOException ignore){}
			}
		}
	}
	

	/**
	 * Replaces "undefined" values of client JSON with the string "null" - this avoids parsing issues to unmarshal model.
	 * @param json
	 * @return
	 */
	public static String convertJavascriptJsonToJavaJson(final String json) {
		// Only "undefined" outside string literals and directly before a comma or '}' is replaced, and it becomes the string
		// "null", not JSON null. For example, {"a":undefined} becomes {"a":"null"}, while
		// undefined before ']' or whitespace is left as is.
		final String nullPattern = "undefined(?=,|})"; //undefined values followed by a comma or a closing '}' bracket
		final StringBuilder result = new StringBuilder(json.length());
		boolean inString = false;
		int segStart = 0;
		for (int i = 0; i < json.length(); i++) {
			char c = json.charAt(i);
			if (inString && c == '\\') {
				i++;
			} else if (c == '"' && inString) {
				result.append(json, segStart, i + 1);
				segStart = i + 1;
				inString = false;
			} else if (c == '"') {
				result.append(json.substring(segStart, i).replaceAll(nullPattern, "\"null\""));
				segStart = i;
				inString = true;
			}
		}
		String rest = json.substring(segStart);
		result.append(inString ? rest : rest.replaceAll(nullPattern, "\"null\""));
		return result.toString();
	}

	///////////////////////////////////////////////////////////////////////////////
	//
	// SERIALIZATION
	//
	///////////////////////////////////////////////////////////////////////////////
	/**
	 * Custom behaviour for State entity (workflow and actions serialized as links)
	 * @param state
	 * @return
	 */
	public static String toJSONString(State state) {

		JSONObject jsonObject = new JSONObject();

		// Get the fields of this class and set an accessible flag on them
		Field[] fields = state.getClass().getDeclaredFields();
		Field.setAccessible( fields, true );

		// Get the name, value, and type of each field
		for( Field field : fields ) {

			String fieldName = field.getName();
			try {
				// The workflow is written as a link without its value, so the state does not
				// expand the whole workflow.
				if( "workflow".equals( field.getName() ) && state.getWorkflow() != null ) {
					jsonObject.element(fieldName, toJSONString(state.getWorkflow(), false) , JSONutil.getConfig());
				} else if( "actions".equals( field.getName() ) ) {
					// A null or empty action list is left out of the output.
					if( state.getActions() != null && state.getActions().size() > 0 ) {
						JSONArray jsonArray = new JSONArray();
						for( int i = 0; i < state.getActions().size(); i++ ) {
							String jsonString = toJSONString( state.getActions().get(i), false);
							jsonArray.add(jsonString);
						}
						jsonObject.element(fieldName, jsonArray, JSONutil.getConfig());
					}
				} 
				else {
					Object fieldValue = field.get( state );
					if( fieldValue != null ) {
						jsonObject.element( fieldName, fieldValue, JSONutil.getConfig() );
					}
				}
			} catch( IllegalArgumentException  e ) {
				e.printStackTrace();
			} catch( IllegalAccessException e ) {
				e.printStackTrace();
			}
		}

		return jsonObject.toString();
	}

	/**
	 * Serialize to JSON a JAXBELEMENT Link which has been marshalled into an object value.
	 * @param link
	 * @param preserveValue - whether the link value is written under its value_ key
	 * @return
	 */
	public static String toJSONString(Link link, boolean preserveValue) {
		JSONObject jsonObject = new JSONObject();

		// Get the fields of this class
		Field[] fields = link.getClass().getDeclaredFields();

		for( Field field : fields ) {

			String fieldName = field.getName();

			// Use null-safe comparison in case value is null
			try {
				// The value is written only under its value_ key below. Only fields declared on
				// the runtime class itself are read here, not inherited ones.
				if( !LINK_VALUE_ATTRIBUTE_NAME.equals( field.getName() ) ) { // ignore value field.
					field.setAccessible( true );
					Object fieldValue = field.get( link );
					if( fieldValue != null ) {
						jsonObject.element( fieldName, fieldValue, JSONutil.getConfig() );
					}
				}
			} catch( IllegalArgumentException e ) {
				e.printStackTrace();
			} catch( IllegalAccessException e ) {
				e.printStackTrace();
			}

		}

		if( preserveValue && link.getValue() != null ) {
			Class<?> linkType = link.getValue().getClass();
			// Walks up the superclasses, so a value whose class is not registered still uses the
			// key of its nearest registered superclass.
			while( linkType != null ) {
				String keyName = linkClassMap.get( linkType );
				if( keyName != null ) {
					jsonObject.element(keyName, link.getValue(), getConfig());
					break;
				}
				linkType = linkType.getSuperclass();
			}
			// linkType is null only when no class in the hierarchy is registered, and in that case
			// the value is dropped from the output.
			if( linkType == null ) {
				System.err.println( DateFormat.getDateTimeInstance().format(new Date()) + " " + JSONutil.class.getName());
				System.err.println( "WARNING: Link value was not preserved : unregistered class " + link.getValue().getClass() );
			}
		}

		return jsonObject.toString();
	}
	
	/**
	 * Converts JSON text into a bean of the given type. 
	 * @param jsontext
	 * @param type
	 * @return the bean
	 */
	public static <H> H toBean(String jsontext, Class<?> type){ // H type will be on the left side in case internally assigned in declarative block.
		final JsonConfig config = JSONutil.getConfig();
		final JSONObject jsonObj = JSONObject.fromObject(jsontext, config);
		// The root class is set after parsing because only toBean uses it.
		config.setRootClass(type);
		return (H)JSONObject.toBean(jsonObj, config);
	}
	

	/**
	 * Custom behaviour for Workflow entity (initial state serialized as a link)
	 * @param workflow
	 * @return
	 */
	public static String toJSONString(Workflow workflow) {

		JSONObject jsonObject = new JSONObject();

		// Get the fields of this class and set an accessible flag on them
		Field[] fields = workflow.getClass().getDeclaredFields();
		Field.setAccessible( fields, true );

		// Get the name, value, and type of each field
		for( Field field : fields ) {

			String fieldName = field.getName();

			// Use null-safe comparison in case value is null
			try {
				// The initial state is written as a link without its value, so the workflow does
				// not expand the whole state.
				if( "initialState".equals( field.getName() ) && workflow.getInitialState() != null ) {
					jsonObject.element(fieldName, toJSONString(workflow.getInitialState(), false) , JSONutil.getConfig());
				} else {
					Object fieldValue = field.get( workflow );
					if( fieldValue != null ) {
						jsonObject.element( fieldName, fieldValue, JSONutil.getConfig() );
					}
				}
			} catch( IllegalArgumentException e ) {
				e.printStackTrace();
			} catch( IllegalAccessException e ) {
				e.printStackTrace();
			}

		}

		return jsonObject.toString();
	}

	/**
	 * Custom behaviour for Action entity (workflow and targetState serialized as links)
	 * @param action
	 * @return
	 */
	public static String toJSONString(Action action) {

		JSONObject jsonObject = new JSONObject();

		// Get the fields of this class and set an accessible flag on them
		Field[] fields = action.getClass().getDeclaredFields();
		Field.setAccessible( fields, true );

		// Get the name, value, and type of each field
		for( Field field : fields ) {

			String fieldName = field.getName();

			// Use null-safe comparison in case value is null
			try {
				// The workflow and target state are written as links without their values.
				if( "workflow".equals( field.getName() ) && action.getWorkflow() != null ) {
					jsonObject.element(fieldName, toJSONString(action.getWorkflow(), false) , JSONutil.getConfig());
				} else if( "targetState".equals(field.getName()) && action.getTargetState() != null )
				{
					jsonObject.element(fieldName, toJSONString(action.getTargetState(), false), JSONutil.getConfig());
				}
				else{
					Object fieldValue = field.get( action );
					if( fieldValue != null ) {
						jsonObject.element( fieldName, fieldValue, JSONutil.getConfig() );
					}
				}
			} catch( IllegalArgumentException e ) {
				e.printStackTrace();
			} catch( IllegalAccessException e ) {
				e.printStackTrace();
			}

		}

		return jsonObject.toString();
	}

	/**
	 * Fixes the quoted configuration detail values of all state configurations of the lifecycle.
	 * @param lifecycle
	 * @return
	 */
	public static Lifecycle fixInvalidJSONDeserialization(Lifecycle lifecycle){
		if(lifecycle!=null && lifecycle.getStateConfigurations()!=null){
			for(StateConfiguration stateConf:lifecycle.getStateConfigurations()){
				// Values are edited in place, so the lifecycle returned is the same object that
				// was passed in.
				stateConf=fixInvalidJSONDeserialization(stateConf);
			}
		}
		return lifecycle;
	}

	/**
	 * Removes the extra quotes around brace-wrapped configuration detail values
	 * (e.g. "\"{AAA}\"" becomes "{AAA}").
	 * @param stateConfiguration StateConfiguration
	 * @return the processed state configuration
	 */
	public static StateConfiguration fixInvalidJSONDeserialization(StateConfiguration stateConfiguration){
		if(stateConfiguration!=null && stateConfiguration.getPolicyConfigurations()!=null){
			for(PolicyConfiguration policyConfiguration:stateConfiguration.getPolicyConfigurations()){
				if(policyConfiguration!=null && policyConfiguration.getConfigurationDetails()!=null){
					for(ConfigurationDetail configurationDetail:policyConfiguration.getConfigurationDetails()){
						if(configurationDetail!=null && configurationDetail.getValues()!=null){
							final ListIterator<String> iter=configurationDetail.getValues().listIterator();
							while(iter.hasNext()){
								String value=iter.next();
								// Each end is stripped only where it matches, so "\"{AAA" becomes
								// "{AAA" and "{AAA}" is left unchanged.
								if(value!=null && (value.startsWith("\"{") || value.endsWith("}\"") )){ //Invalid values pattern
									value=value.replaceAll("^\"\\{", "{"); //Opening braket
									value=value.replaceAll("\\}\"$", "}"); //Closing braket
									iter.set(value);
								}
							}
						}
					}
				}
			}
		}
		return stateConfiguration;
	}









}

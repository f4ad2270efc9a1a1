package com.ibm.ram.internal.common.util;

import com.ibm.ram.internal.common.bundles.StoredMessage;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Helper class to serialize / de-serialize objects.
 * This class uses Document to serialize object to XML string and uses SAX handler for DeSerializing.
 * Since the expected object types are known, their specific types can be cast correctly.
 */
public class SerializationHelper {
	
	
	// following constants are Element tag names defined in serialized XML string
	// These constants are also used in de-serializing object
	
	private static final String ELEMENT_MAP_TAGNAME = "map";
	
	private static final String ELEMENT_MAPENTRY_TAGNAME = "mapentry";
	
	private static final String ELEMENT_ARRAY_MAP_TAGNAME = "maparray";
	
	private static final String ELEMENT_LIST_TAGNAME = "list";
	
	private static final String ELEMENT_LISTENTRY_TAGNAME = "listentry";
	
	private static final String ELEMENT_STRING_TAGNAME = "string";
	
	private static final String ELEMENT_INTEGER_TAGNAME = "int";

	private static final String ELEMENT_LONG_TAGNAME = "long";
	
	private static final String ELEMENT_BOOLEAN_TAGNAME = "boolean";
	
	private static final String ELEMENT_NULL_TAGNAME = "null";
	
	private static final String ELEMENT_ARRAY_STRING_TAGNAME = "stringarray";
	
	private static final String ELEMENT_ARRAY_INT_TAGNAME = "intarray";
	
	private static final String ELEMENT_ARRAY_BOOLEAN_TAGNAME = "booleanarray";

	private static final String ELEMENT_ARRAY_LONG_TAGNAME = "longarray";
	
	private static final String ELEMENT_ARRAY_ATTR_LENGTH = "length";
	
	/**
	 * Transformers returned for reuse by returnTransformer
	 */
	private static final List<Transformer> transformerPool = new LinkedList<Transformer>();
	
	/**
	 * SAX parsers returned for reuse by returnSAXParser
	 */
	private static final List<SAXParser> saxParserPool = new LinkedList<SAXParser>();
	

	/**
     * DOM Document object for creating Elements.   // used to serialize object to XML
     */
    private DocumentBuilderFactory documentBuilderFactory = null;
    
    private DocumentBuilder documentBuilder = null;
    
    private Document document = null;
    
    /**
     * Object which is to be serialized
     */
    private Object toSerializeObject = null;
	
    /**
     * XML string from which object have to be de-serialized
     */
    private String toDeserializeXML = null;
    
	/**
	 * Constructor to create an instance of this class for serialization.
	 * 
	 * @param object
	 * @throws ParserConfigurationException
	 */
	public SerializationHelper(Object object) throws ParserConfigurationException {
		this.toSerializeObject = object;
		this.documentBuilderFactory = DocumentBuilderFactory.newInstance();
		this.documentBuilder = documentBuilderFactory.newDocumentBuilder();
		this.document = documentBuilder.newDocument();
	}

	/**
	 * Constructor to create an instance of this class for de-serialization.
	 * 
	 * @param toDeserializeXML
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public SerializationHelper(String toDeserializeXML) throws ParserConfigurationException, SAXException, IOException {
		this.toDeserializeXML = toDeserializeXML;
	}
	
	/**
	 * Serialize the <code>Object</code> specified in the constructor and returns the serialized string
	 * 
	 * @return the serialized XML string
	 * @throws TransformerConfigurationException
	 * @throws TransformerException
	 */
	public String serialize() throws TransformerConfigurationException, TransformerException {
		
		// Builds the whole element tree under the document before it is transformed. Each call
		// starts from a new, empty document.
		document = documentBuilder.newDocument();
		encode(toSerializeObject , document);

		// write the document to the string
		StringWriter out  = new StringWriter();
		StreamResult result  = new StreamResult( out );
		TransformerFactory transFactory = TransformerFactory.newInstance();
		Transformer transformer = transFactory.newTransformer();
		// The transformer is used with default output settings, so no indentation or whitespace
		// text is added between elements.
		transformer.transform ( new DOMSource( document ) , result );
		return out.toString();
	}
	
	/**
	 * 
	 * @param object - Object to be serialized
	 * @param parent - The DOM element to which this object is to be added as child
	 */
	private void encode(Object object, Node parent) {
		// The order of the checks decides the tag for an object that matches several types; a
		// class implementing both Map and List is written as a map. Anything not listed here,
		// including null and other types such as Double or Character, is written as an empty null
		// element.
		if ( object instanceof Map ) {
			Map hashmap = (Map ) object;
			this.encode( hashmap , parent);
		}
		else if ( object instanceof String ) {
			String string = (String) object;
			this.encode( string, parent);
		}
		else if ( object instanceof Integer ) {
			Integer integer = (Integer) object;
			this.encode( integer, parent);
		}
		else if ( object instanceof Long ) {
			Long loong = (Long) object;
			this.encode( loong, parent);
		}
		else if ( object instanceof Boolean ) {
			Boolean bool = (Boolean) object;
			this.encode( bool, parent);
		}
		else if ( object instanceof List ) {
			List list = (List) object;
			this.encode( list, parent);
		}
		else if ( object instanceof String[]) {
			String[] strings = (String[]) object;
			this.encode( strings, parent);
		}
		else if ( object instanceof Map[]) {
			Map[] maps = (Map[]) object;
			this.encode( maps, parent);
		}
		else if ( object instanceof int[]) {
			int[] ints = (int[]) object;
			this.encode( ints, parent);
		}
		else if ( object instanceof long[]) {
			long[] longs = (long[]) object;
			this.encode( longs, parent);
		}
		else if ( object instanceof boolean[]) {
			boolean[] booleans = (boolean[]) object;
			this.encode( booleans, parent);
		}
		else {
			encodeNull(parent);
		}
	}

	private void encodeNull(Node parent) {
		Element nullElement = document.createElement( ELEMENT_NULL_TAGNAME );
		parent.appendChild( nullElement );
	}
	
	/**
	 * Each mapentry holds exactly two children, key first and value second. The deserializer pops
	 * the value before the key, so this order must not change.
	 */
	private void encode(Map map, Node parent) {
		Element mapElement = document.createElement( ELEMENT_MAP_TAGNAME );
		parent.appendChild( mapElement );
		Set keySet = map.keySet();
		if ( keySet != null ) {
			Iterator keyItr = keySet.iterator();
			while (keyItr.hasNext()) {
				Element entryElement = document.createElement( ELEMENT_MAPENTRY_TAGNAME );
				mapElement.appendChild( entryElement );
				// set the child element depending on the key value
				Object key = keyItr.next();
				// set the child element depending on the value of map object
				Object value = map.get(key);
				encode( key , entryElement );
				encode( value , entryElement);
			}
		}
	}
	
	/**
	 * The length attribute lets the deserializer allocate the array before its items are read; it
	 * must equal the number of child elements. A null item falls through the generic encode to a
	 * null element.
	 */
	private void encode(Map[] maps, Node parent) {
		Element arrayElement = document.createElement( ELEMENT_ARRAY_MAP_TAGNAME );
		arrayElement.setAttribute( ELEMENT_ARRAY_ATTR_LENGTH , new Integer( maps.length ).toString() );
		for (int c = 0; c < maps.length ; c++) {
			encode( maps[c] , arrayElement);
		}
		parent.appendChild( arrayElement );
	}
	
	private void encode(String[] strings, Node parent) {
		Element arrayElement = document.createElement( ELEMENT_ARRAY_STRING_TAGNAME );
		arrayElement.setAttribute( ELEMENT_ARRAY_ATTR_LENGTH , new Integer( strings.length ).toString() );
		for (int c = 0; c < strings.length ; c++) {
			encode( strings[c] , arrayElement);
		}
		parent.appendChild( arrayElement );
	}
	
	private void encode(int[] ints, Node parent) {
		Element arrayElement = document.createElement( ELEMENT_ARRAY_INT_TAGNAME );
		arrayElement.setAttribute( ELEMENT_ARRAY_ATTR_LENGTH , new Integer( ints.length ).toString() );
		for (int c = 0; c < ints.length ; c++) {
			encode( new Integer(ints[c]) , arrayElement);
		}
		parent.appendChild( arrayElement );
	}
	
	private void encode(boolean[] bools, Node parent) {
		Element arrayElement = document.createElement( ELEMENT_ARRAY_BOOLEAN_TAGNAME );
		arrayElement.setAttribute( ELEMENT_ARRAY_ATTR_LENGTH , new Integer( bools.length ).toString() );
		for (int c = 0; c < bools.length ; c++) {
			encode( new Boolean(bools[c]) , arrayElement);
		}
		parent.appendChild( arrayElement );
	}
	
	private void encode(long[] longs, Node parent) {
		Element arrayElement = document.createElement( ELEMENT_ARRAY_LONG_TAGNAME );
		arrayElement.setAttribute( ELEMENT_ARRAY_ATTR_LENGTH , new Integer( longs.length ).toString() );
		for (int c = 0; c < longs.length ; c++) {
			encode( new Long(longs[c]) , arrayElement);
		}
		parent.appendChild( arrayElement );
	}
	
	/**
	 * Each item is wrapped in a listentry so that an item which is itself a list or map can be
	 * told apart from the container while the stack is unwound.
	 */
	private void encode(List list, Node parent) {
		Element listElement = document.createElement( ELEMENT_LIST_TAGNAME );
		parent.appendChild( listElement );
		Iterator itr = list.iterator();
		while (itr.hasNext()) {
			Element entryElement = document.createElement( ELEMENT_LISTENTRY_TAGNAME );
			// set the child element depending on the value of the list item
			Object item = itr.next();
			encode( item , entryElement);
			listElement.appendChild( entryElement) ;
		}
	}
	
	/**
	 * A null string becomes a null element rather than an empty string element, because an empty
	 * string element reads back as "". For example, "" round-trips as "" and null round-trips as
	 * null.
	 */
	private void encode(String string, Node parent) {
		Element stringElement = document.createElement( ELEMENT_STRING_TAGNAME );
		if ( string != null ) {
			Text content = document.createTextNode( string );
			stringElement.appendChild( content );
		}
		else { 
			encodeNull(parent); 
			return;
		}
		parent.appendChild( stringElement );
	}
	
	/**
	 * The generic encode never passes null here. An int element without text would read back as
	 * null.
	 */
	private void encode(Integer integer, Node parent) {
		Element integerElement = document.createElement( ELEMENT_INTEGER_TAGNAME );
		if ( integer != null ) {
			Text content = document.createTextNode( integer.toString() );
			integerElement.appendChild( content );
		}
		parent.appendChild( integerElement );
	}
	
	private void encode(Long loong, Node parent) {
		Element longElement = document.createElement( ELEMENT_LONG_TAGNAME );
		if ( loong != null ) {
			Text content = document.createTextNode( loong.toString() );
			longElement.appendChild( content );
		}
		parent.appendChild( longElement );
	}
	
	private void encode(Boolean bool, Node parent) {
		Element booleanElement = document.createElement( ELEMENT_BOOLEAN_TAGNAME );
		if ( bool != null ) {
			Text content = document.createTextNode( bool.toString() );
			booleanElement.appendChild( content );
		}
		parent.appendChild( booleanElement );
	}
	
	/**
	 * De-serialize the XML string specified in the constructor.
	 * 
	 * @return the de-serialized object
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public Object deserialize() throws ParserConfigurationException, SAXException, IOException {
	
		// Use SAXParser for de-serialization
        SAXParser parser = getSAXParser();
        try {
            // create an instance of the handler for de-serializing
            ObjectDeSerializationHandler handler = new ObjectDeSerializationHandler();
            // an array cannot hold more items than there are characters in the XML string
            handler.maxArrayLength = toDeserializeXML.length();
            // the wrapper lets a nested handler read a stored message inside the object
            parser.parse(new InputSource(new StringReader(toDeserializeXML)), new DeserializationHandlerWrapper(handler));
            // Returns the top of the stack, or null if nothing was pushed.
            return handler.getObject();
        } finally {
            returnSAXParser(parser);
        }
	}
	
	/**
	 * Tells whether the string can be given to de-serialization: it must hold
	 * XML, that is start with '<' apart from leading whitespace.
	 * 
	 * @param xml
	 * @return true if xml is not empty and starts with '<'
	 */
	public static boolean isValidXMLToDecode(String xml) {
		return xml != null && xml.trim().startsWith("<"); //$NON-NLS-1$
	}
	
	/**
	 * Get a SAX parser from the pool, or a new one if the pool is empty. 
	 * External entities are not resolved. Give it back with returnSAXParser.
	 * 
	 * @return the parser
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 */
	public static SAXParser getSAXParser() throws ParserConfigurationException, SAXException {
		synchronized (saxParserPool) {
			if (!saxParserPool.isEmpty())
				return saxParserPool.remove(0);
		}
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// do not resolve external entities
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// limit entity expansion
		factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		return factory.newSAXParser();
	}
	
	/**
	 * Give a parser from getSAXParser back to the pool.
	 * 
	 * @param parser the parser, or null for none
	 */
	public static void returnSAXParser(SAXParser parser) {
		if (parser == null)
			return;
		parser.reset();
		synchronized (saxParserPool) {
			saxParserPool.add(parser);
		}
	}
	
	/**
	 * Get a transformer from the pool, or a new one if the pool is empty. It
	 * writes UTF-8 with an XML declaration. Give it back with returnTransformer.
	 * 
	 * @param indent the indent amount, or null for no indentation
	 * @return the transformer
	 * @throws TransformerConfigurationException
	 */
	public static Transformer getTransformer(String indent) throws TransformerConfigurationException {
		Transformer transformer = null;
		synchronized (transformerPool) {
			if (!transformerPool.isEmpty())
				transformer = transformerPool.remove(0);
		}
		if (transformer == null)
			transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
		if (indent != null) {
			transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", indent); //$NON-NLS-1$
		} else {
			transformer.setOutputProperty(OutputKeys.INDENT, "no"); //$NON-NLS-1$
		}
		return transformer;
	}
	
	/**
	 * Give a transformer from getTransformer back to the pool.
	 * 
	 * @param transformer the transformer, or null for none
	 */
	public static void returnTransformer(Transformer transformer) {
		if (transformer == null)
			return;
		transformer.reset();
		synchronized (transformerPool) {
			transformerPool.add(transformer);
		}
	}
	
	/**
	 * Base of the SAX handlers that de-serialize one kind of object. A handler
	 * runs inside a DeserializationHandlerWrapper, which may hand the events
	 * to a nested handler for a part of the document.
	 * 
	 * @param <T> type of the de-serialized object
	 */
	public static abstract class DeSerializationHandler<T> extends DefaultHandler {
		
		/* The wrapper this handler runs in */
		private DeserializationHandlerWrapper wrapper = null;
		
		/* Whether characters() content is collected */
		private boolean retrievingCharacters = false;
		
		/* Collected characters() content */
		private StringBuilder charactersContent = null;
		
		/**
		 * @return the de-serialized object
		 */
		public abstract T getResult();
		
		/**
		 * Switch the collecting of characters on or off.
		 * 
		 * @param retrieve collect the characters passed to charactersHandler
		 * @param clear drop the characters collected so far
		 */
		public void setRetrievingCharacters(boolean retrieve, boolean clear) {
			retrievingCharacters = retrieve;
			if (clear)
				charactersContent = null;
		}
		
		/**
		 * @param clear drop the characters collected so far
		 * @return the characters collected, "" if none
		 */
		public String getCharactersContent(boolean clear) {
			String content = charactersContent != null ? charactersContent.toString() : ""; //$NON-NLS-1$
			if (clear)
				charactersContent = null;
			return content;
		}
		
		/**
		 * Collect the characters if collecting is on. Subclasses call it from characters().
		 */
		public void charactersHandler(char[] ch, int start, int length) {
			if (retrievingCharacters) {
				if (charactersContent == null)
					charactersContent = new StringBuilder();
				charactersContent.append(ch, start, length);
			}
		}
		
		/**
		 * @return the wrapper this handler runs in, null if none
		 */
		public DeserializationHandlerWrapper getWrapper() {
			return wrapper;
		}
	}
	
	/**
	 * SAX handler that passes the events to the handler on top of its stack.
	 * The first handler is given to the constructor; a handler pushes a nested
	 * handler for an element it leaves to another one, and the nested handler
	 * pops itself when that element ends. Events that come when the stack is
	 * empty are ignored.
	 */
	public static class DeserializationHandlerWrapper extends DefaultHandler {
		
		/**
		 * Called when a nested handler is popped, so that its result can be taken.
		 * 
		 * @param <H> the handler type
		 */
		public interface NestedCallback<H> {
			void popped(H handler);
		}
		
		private final Stack<DeSerializationHandler<?>> handlers = new Stack<DeSerializationHandler<?>>();
		
		private final Stack<NestedCallback<?>> callbacks = new Stack<NestedCallback<?>>();
		
		public DeserializationHandlerWrapper(DeSerializationHandler<?> handler) {
			pushNestedHandler(handler, null);
		}
		
		/**
		 * Pass the following events to the handler until it is popped.
		 * 
		 * @param handler
		 * @param callback called when the handler is popped, may be null
		 */
		public <H extends DeSerializationHandler<?>> void pushNestedHandler(H handler, NestedCallback<? super H> callback) {
			((DeSerializationHandler<?>) handler).wrapper = this;
			handlers.push(handler);
			callbacks.push(callback);
		}
		
		/**
		 * Pop the handler on top of the stack and call its callback.
		 * 
		 * @return the popped handler
		 */
		@SuppressWarnings("unchecked")
		public DeSerializationHandler<?> popNestedHandler() {
			DeSerializationHandler<?> handler = handlers.pop();
			NestedCallback<DeSerializationHandler<?>> callback = (NestedCallback<DeSerializationHandler<?>>) callbacks.pop();
			if (callback != null)
				callback.popped(handler);
			return handler;
		}
		
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			if (!handlers.isEmpty())
				handlers.peek().startElement(uri, localName, qName, attributes);
		}
		
		public void endElement(String uri, String localName, String qName) throws SAXException {
			if (!handlers.isEmpty())
				handlers.peek().endElement(uri, localName, qName);
		}
		
		public void characters(char[] ch, int start, int length) throws SAXException {
			if (!handlers.isEmpty())
				handlers.peek().characters(ch, start, length);
		}
	}
	
	/**
	 * Input source of a SerializeXMLReader: it holds the object to serialize.
	 * 
	 * @param <T> type of the object
	 */
	public static abstract class SerializeSource<T> extends InputSource {
		
		/**
		 * @return the object to serialize
		 */
		public abstract T getSource();
	}
	
	/**
	 * Writes an object as SAX events to the content handler of an XMLReader.
	 * 
	 * @param <T> type of the object
	 */
	public static abstract class SerializeXMLEncoder<T> {
		
		private XMLReader xmlReader = null;
		
		public SerializeXMLEncoder() {
			super();
		}
		
		public void setXMLReader(XMLReader xmlReader) {
			this.xmlReader = xmlReader;
		}
		
		/**
		 * @return the content handler of the XMLReader
		 */
		public ContentHandler getContentHandler() {
			return xmlReader.getContentHandler();
		}
		
		/**
		 * Send the string as characters to the content handler.
		 */
		public void characters(String s) throws SAXException {
			getContentHandler().characters(s.toCharArray(), 0, s.length());
		}
		
		/**
		 * Send the SAX events of the object's elements.
		 */
		public abstract void encode(T object) throws SAXException;
	}
	
	/**
	 * XMLReader that gives the SAX events of a SerializeXMLEncoder, for use in a
	 * SAXSource with a SerializeSource. Parsing sends the document events around
	 * the encoder's events.
	 */
	public static class SerializeXMLReader implements XMLReader {
		
		private final SerializeXMLEncoder encoder;
		
		private ContentHandler contentHandler = null;
		
		private DTDHandler dtdHandler = null;
		
		private EntityResolver entityResolver = null;
		
		private ErrorHandler errorHandler = null;
		
		private final Map<String, Boolean> features = new HashMap<String, Boolean>();
		
		private final Map<String, Object> properties = new HashMap<String, Object>();
		
		public SerializeXMLReader(SerializeXMLEncoder encoder) {
			this.encoder = encoder;
			encoder.setXMLReader(this);
		}
		
		@SuppressWarnings("unchecked")
		public void parse(InputSource input) throws IOException, SAXException {
			contentHandler.startDocument();
			encoder.encode(((SerializeSource) input).getSource());
			contentHandler.endDocument();
		}
		
		/**
		 * Only a SerializeSource can be parsed, so a system ID is refused.
		 */
		public void parse(String systemId) throws IOException, SAXException {
			throw new SAXException("Only a SerializeSource can be parsed: " + systemId); //$NON-NLS-1$
		}
		
		public boolean getFeature(String name) {
			Boolean value = features.get(name);
			return value != null && value.booleanValue();
		}
		
		public void setFeature(String name, boolean value) {
			features.put(name, Boolean.valueOf(value));
		}
		
		public Object getProperty(String name) {
			return properties.get(name);
		}
		
		public void setProperty(String name, Object value) {
			properties.put(name, value);
		}
		
		public ContentHandler getContentHandler() {
			return contentHandler;
		}
		
		public void setContentHandler(ContentHandler handler) {
			contentHandler = handler;
		}
		
		public DTDHandler getDTDHandler() {
			return dtdHandler;
		}
		
		public void setDTDHandler(DTDHandler handler) {
			dtdHandler = handler;
		}
		
		public EntityResolver getEntityResolver() {
			return entityResolver;
		}
		
		public void setEntityResolver(EntityResolver resolver) {
			entityResolver = resolver;
		}
		
		public ErrorHandler getErrorHandler() {
			return errorHandler;
		}
		
		public void setErrorHandler(ErrorHandler handler) {
			errorHandler = handler;
		}
	}
	
	/**
	 * SAX Handler for de-serialization.
	 * This handles the XML event notifications from SAXParser
	 */
	private static class ObjectDeSerializationHandler extends DeSerializationHandler<Object> {
		
		/* Object, which gets de-serialized	 */
		private Object deSerializedObject = null;
		/**
		 * Once set, every later start and end event is ignored, so the result is whatever was on
		 * top of the stack when the unknown tag appeared.
		 */
		private boolean unknownElementFound = false;
		
		/* An internal stack which is used in the de-serializing process. 
		   For example, when a start element event (for example, of a Map) is received,
		   appropriate object is pushed onto the stack, and all the key-value related to it are also pushed.
		   When the corresponding End Element is received, all keys and values are added 
		   to the top of the stack.  
		 */
		private Stack deSerializedStack = null;
		
		/* String content of key or value in a Map is serialized within an Element.
		 * This instance variable is used to hold the characters() received by DefaultHandler until End Element event is received which decides how the content is interpreted
		 *
		 */
		private StringBuffer stringContent = null;
		
		/* Upper bound for the length attribute of array elements */
		private int maxArrayLength = Integer.MAX_VALUE;
		
		/**
		 * A missing or non-numeric length attribute makes parseInt throw NumberFormatException,
		 * not SAXException. The bound keeps the allocation no larger than the input size, and
		 * negative sizes are refused before allocation.
		 */
		private int arrayLength(Attributes attributes) throws SAXException {
			int length = Integer.parseInt( attributes.getValue(ELEMENT_ARRAY_ATTR_LENGTH) );
			if ( length < 0 || length > maxArrayLength )
				throw new SAXException( "Invalid array length: " + length );
			return length;
		}
	
		
		/**
		 * Constructor to create the handler required for de-serializing object
		 */
		public ObjectDeSerializationHandler() {
			super();
			// create the stack for holding the objects temporarily during de-serialization process
			deSerializedStack = new Stack();
		}
		
		/**
		 * Receive notification of the start of an element.
		 */
		public void startElement(String uri, String localName,
				String qName, Attributes attributes) throws SAXException {
			
			if ( unknownElementFound ) return; // do nothing if unknown element is found already
			
			// elements such as map, list are serialized; hence they are representative
			// of Object instances in the application context
			if ( ELEMENT_MAP_TAGNAME.equals( qName ) ) {
				// push a reference to newly created Map instance to the stack
				deSerializedStack.push( new HashMap() );
			}
			else if ( ELEMENT_LIST_TAGNAME.equals( qName ) ) {
				// push a reference to newly created List instance to the stack
				deSerializedStack.push( new ArrayList() );
			}
			else if ( ELEMENT_ARRAY_STRING_TAGNAME.equals( qName ) ) {
				int length = arrayLength( attributes );
				deSerializedStack.push( new String[length]);
			}
			else if ( ELEMENT_ARRAY_MAP_TAGNAME.equals( qName ) ) {
				int length = arrayLength( attributes );
				deSerializedStack.push( new Map[length]);
			}
			else if ( ELEMENT_ARRAY_INT_TAGNAME.equals( qName ) ) {
				int length = arrayLength( attributes );
				deSerializedStack.push( new int[length]);
			}
			else if ( ELEMENT_ARRAY_LONG_TAGNAME.equals( qName ) ) {
				int length = arrayLength( attributes );
				deSerializedStack.push( new long[length]);
			}
			else if ( ELEMENT_ARRAY_BOOLEAN_TAGNAME.equals( qName ) ) {
				int length = arrayLength( attributes );
				deSerializedStack.push( new boolean[length]);
			}
			// following are leaf elements
			// hence no need to push onto the stack
			else if ( ELEMENT_BOOLEAN_TAGNAME.equals( qName ) ) {
				// do nothing
			}
			else if ( ELEMENT_INTEGER_TAGNAME.equals( qName ) ) {
				// do nothing
			}
			else if ( ELEMENT_LISTENTRY_TAGNAME.equals( qName ) ) {
				// do nothing
			}
			else if ( ELEMENT_LONG_TAGNAME.equals( qName ) ) {
				// do nothing
			}
			else if ( ELEMENT_MAPENTRY_TAGNAME.equals( qName ) ) {
				// do nothing
			}
			else if ( ELEMENT_NULL_TAGNAME.equals( qName ) ) {
				// do nothing
			}
			
			else if ( ELEMENT_STRING_TAGNAME.equals( qName ) ) {
				// do nothing
			}
			else if ( StoredMessage.STORED_MESSAGE_TAGNAME.equals( qName ) ) {
				// a stored message is read by its own handler, which pops itself at its end
				// element; its result is then pushed onto the stack
				DeSerializationHandler<StoredMessage> handler = StoredMessage.getDefaultHandler();
				getWrapper().pushNestedHandler(handler, 
						new DeserializationHandlerWrapper.NestedCallback<DeSerializationHandler<StoredMessage>>() {
					public void popped(DeSerializationHandler<StoredMessage> handler) {
						deSerializedStack.push(handler.getResult());
					}
				});
				handler.startElement(uri, localName, qName, attributes);
			}
			else {
				unknownElementFound = true; // Prevent adding erroneous elements to stack
			}
		}

		/**
		 * Receive notification of the end of an element.
		 */
		public void endElement(String uri, String localName, String qName) throws SAXException {
			
			if ( unknownElementFound ) return; // do nothing if unknown element is found already
			
			// leaf elements
			// since they do not have any child element, the tagname itself
			// would specify the type of content
			if ( ELEMENT_STRING_TAGNAME.equals( qName ) ) {
				if ( stringContent == null )
					deSerializedStack.push( "" );
				else
					deSerializedStack.push( stringContent.toString() );
				stringContent = null;
			}
			else if ( ELEMENT_LONG_TAGNAME.equals( qName ) ) {
				if ( stringContent == null )
					deSerializedStack.push( null );
				else
					deSerializedStack.push( Long.decode( stringContent.toString() ) );
				stringContent = null;
			}
			else if ( ELEMENT_INTEGER_TAGNAME.equals( qName ) ) {
				if ( stringContent == null )
					deSerializedStack.push( null );
				else
					deSerializedStack.push( Integer.decode( stringContent.toString() ) );
				stringContent = null;
			}
			else if ( ELEMENT_BOOLEAN_TAGNAME.equals( qName ) ) {
				if ( stringContent == null )
					deSerializedStack.push( null );
				else
					deSerializedStack.push( Boolean.valueOf( stringContent.toString() ) );
				stringContent = null;
			}
			else if ( ELEMENT_NULL_TAGNAME.equals( qName ) ) {
				deSerializedStack.push( null );
				stringContent = null;
			}
			// for keys and values of map, there is no way 
			// of specifying start of key and end of key
			// Hence each key and value will be represented by a child
			// with tag "mapentry"
			else if ( ELEMENT_MAPENTRY_TAGNAME.equals( qName ) ) {
				// create a new Entry out of key-value and push it on to
				// the stack
				Object value = deSerializedStack.pop();
				// The key was pushed before the value, so it lies under the value on the stack.
				Object key = deSerializedStack.pop();
				Entry entry = new Entry( key , value );
				deSerializedStack.push( entry );
			}
			else if ( ELEMENT_LISTENTRY_TAGNAME.equals( qName ) ) {
				// create a new Entry out of the value and push it on to
				// the stack
				Object value = deSerializedStack.pop();
				// Wrapping the item in an Entry keeps an item that is itself a List from stopping
				// the unwinding loop below early.
				Entry entry = new Entry( value );
				deSerializedStack.push( entry );
			}
			else if ( ELEMENT_LIST_TAGNAME.equals( qName ) ) {
				// search for the List object in the stack and add the items to it
				for ( int c = deSerializedStack.size() - 1; c >= 0 ; c-- ) {
					// pick the Object entry from the stack
					// and check its type.
					Object o = deSerializedStack.elementAt(c);
					if ( o instanceof List ) {
						List list = (List) o;
						// pop the temporary elements on the stack added, but
						// not added to the List
						Object topObject = deSerializedStack.peek();
						// Entries come off the stack in reverse order, so each one is inserted at
						// index 0. For example, items a, b, c pushed in that order are popped as
						// c, b, a, and the list ends up [a, b, c].
						while(!(topObject instanceof List)) {
							Entry entry = (Entry) deSerializedStack.pop();
							list.add(0 ,entry.value);
							topObject = deSerializedStack.peek();
						}
						break;
					}
				}
			}
			else if ( ELEMENT_MAP_TAGNAME.equals( qName ) ) {
				// search for the HashMap object in the stack and add the items to it
				for ( int c = deSerializedStack.size() - 1; c >= 0 ; c-- ) {
					Object o = deSerializedStack.elementAt(c);
					if ( o instanceof Map ) {
						Map map = (Map) o;
						// pop the temporary elements on the stack added, but
						// not added to the Map
						Object topObject = deSerializedStack.peek();
						while(!(topObject instanceof Map)) {
							Entry entry = (Entry) deSerializedStack.pop();
							// Entries are popped last-first, so if a key repeats in the XML, its
							// first occurrence is put last and wins.
							map.put( entry.key , entry.value);
							topObject = deSerializedStack.peek();
						}
						break;
					}
				}
			}
			else if ( ELEMENT_ARRAY_STRING_TAGNAME.equals( qName ) ) {
				// search for the array object in the stack and add the items to it
				for ( int c = deSerializedStack.size() - 1; c >= 0 ; c-- ) {
					// pick the Object entry from the stack
					// and check its type.
					Object o = deSerializedStack.elementAt(c);
					if ( o instanceof String[] ) {
						String[] list = (String[]) o;
						// The array is filled from the end backwards. Fewer children than the
						// length leave the leading slots null. More children than the length throw
						// ArrayIndexOutOfBoundsException.
						int count = list.length - 1;
						// pop the temporary elements on the stack added, but
						// not added to the array
						Object topObject = deSerializedStack.peek();
						while(!(topObject instanceof String[])) {
							String entry = (String) deSerializedStack.pop();
							list[count--] = entry;
							topObject = deSerializedStack.peek();
							if (topObject == null ) topObject = ""; // null entries are array items too
						}
						break;
					}
				}
			}
			else if ( ELEMENT_ARRAY_MAP_TAGNAME.equals( qName ) ) {
				// search for the array object in the stack and add the items to it
				for ( int c = deSerializedStack.size() - 1; c >= 0 ; c-- ) {
					// pick the Object entry from the stack
					// and check its type.
					Object o = deSerializedStack.elementAt(c);
					if ( o instanceof Map[] ) {
						Map[] list = (Map[]) o;
						int count = list.length - 1;
						// pop the temporary elements on the stack added, but
						// not added to the array
						Object topObject = deSerializedStack.peek();
						while(!(topObject instanceof Map[])) {
							Map entry = (Map) deSerializedStack.pop();
							list[count--] = entry;
							topObject = deSerializedStack.peek();
							if (topObject == null ) topObject = ""; // null entries are array items too
						}
						break;
					}
				}
			}
			else if ( ELEMENT_ARRAY_INT_TAGNAME.equals( qName ) ) {
				// search for the array object in the stack and add the items to it
				for ( int c = deSerializedStack.size() - 1; c >= 0 ; c-- ) {
					// pick the Object entry from the stack
					// and check its type.
					Object o = deSerializedStack.elementAt(c);
					if ( o instanceof int[] ) {
						int[] list = (int[]) o;
						int count = list.length - 1;
						// pop the temporary elements on the stack added, but
						// not added to the array
						Object topObject = deSerializedStack.peek();
						while(!(topObject instanceof int[])) {
							// Items are the Integers pushed by int leaf elements; the array is
							// filled from the last slot down.
							int entry = ((Integer) deSerializedStack.pop()).intValue();
							list[count--] = entry;
							topObject = deSerializedStack.peek();
						}
						break;
					}
				}
			}
			else if ( ELEMENT_ARRAY_LONG_TAGNAME.equals( qName ) ) {
				// search for the array object in the stack and add the items to it
				for ( int c = deSerializedStack.size() - 1; c >= 0 ; c-- ) {
					// pick the Object entry from the stack
					// and check its type.
					Object o = deSerializedStack.elementAt(c);
					if ( o instanceof long[] ) {
						long[] list = (long[]) o;
						int count = list.length - 1;
						// pop the temporary elements on the stack added, but
						// not added to the array
						Object topObject = deSerializedStack.peek();
						while(!(topObject instanceof long[])) {
							long entry = ((Long) deSerializedStack.pop()).longValue();
							list[count--] = entry;
							topObject = deSerializedStack.peek();
						}
						break;
					}
				}
			}
			else if ( ELEMENT_ARRAY_BOOLEAN_TAGNAME.equals( qName ) ) {
				// search for the array object in the stack and add the items to it
				for ( int c = deSerializedStack.size() - 1; c >= 0 ; c-- ) {
					// pick the Object entry from the stack
					// and check its type.
					Object o = deSerializedStack.elementAt(c);
					if ( o instanceof boolean[] ) {
						boolean[] list = (boolean[]) o;
						int count = list.length - 1;
						// pop the temporary elements on the stack added, but
						// not added to the array
						Object topObject = deSerializedStack.peek();
						while(!(topObject instanceof boolean[])) {
							boolean entry = ((Boolean) deSerializedStack.pop()).booleanValue();
							list[count--] = entry;
							topObject = deSerializedStack.peek();
						}
						break;
					}
				}
			}
		}
		
		
		/**
		 * A SAX parser may deliver one text node in several chunks, so the chunks are appended
		 * rather than replaced.
		 */
		public void characters(char[] ch, int start, int length) throws SAXException {
			
			// for every startElement(string), characters() will be notified 
			// in chunks of char arrays multiple times
			if ( stringContent == null ) 
				stringContent = new StringBuffer();
			stringContent.append(ch, start, length);
		}
		

		public Object getResult() {
			return getObject();
		}

		/**
		 * If the stack is already empty, a later call returns the object taken by the earlier
		 * call.
		 */
		public Object getObject() {
			// the de-serialized object should now be on the top of the stack
			if ( !deSerializedStack.isEmpty() )
				deSerializedObject = deSerializedStack.pop();
			return deSerializedObject;
		}
	}
	
	/**
	 * Helper structure for holding Map Entries during de-serialization process
	 */
	private static class Entry {
		
		Entry (Object key, Object value) {
			this.key = key;
			this.value = value;
		}
		
		Entry(Object value) {
			this(null, value);
		}
		
		public Object key;
		public Object value;
	}
}

package com.ibm.ram.internal.common.bundles;

import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.internal.common.util.ParallelWriterReader;
import com.ibm.ram.internal.common.util.SerializationHelper;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;

public class StoredMessage implements Serializable {

	private class MessageSource extends SerializationHelper.SerializeSource<StoredMessage> {
		@Override
		public StoredMessage getSource() {
			return StoredMessage.this;
		}
	}

	private static class MessageXMLEncoder extends SerializationHelper.SerializeXMLEncoder<StoredMessage> {

		public MessageXMLEncoder() {
			super();
		}

		public MessageXMLEncoder(XMLReader xmlReader) {
			setXMLReader(xmlReader);
		}

		@Override
		public void encode(StoredMessage v) throws SAXException {
			AttributesImpl attrs = new AttributesImpl();
			if (!UtilitiesCommon.isEmptyString(v.getBundleName()))
				attrs.addAttribute("", CLASS_NAME_ATTR, CLASS_NAME_ATTR, "CDATA", v
						.getBundleName()); //$NON-NLS-1$
			getContentHandler().startElement("", STORED_MESSAGE_TAGNAME, STORED_MESSAGE_TAGNAME, attrs); //$NON-NLS-1$
			for (Iterator<Message> i = v.messages.iterator(); i.hasNext();) {
				encode(i.next(), v);
			}
			getContentHandler().endElement("", STORED_MESSAGE_TAGNAME, STORED_MESSAGE_TAGNAME); //$NON-NLS-1$
		}

		private void encode(Message m, StoredMessage currentSTM) throws SAXException {
			AttributesImpl attrs = new AttributesImpl();
			// The class attribute is written only when it differs from the enclosing
			// StoredMessage's bundle. On read, an absent attribute means the Message falls back to
			// its owner's bundle.
			if (!UtilitiesCommon.objectsEqual(currentSTM.getBundleName(), m
					.getRealizedBundleName()) && !UtilitiesCommon.isEmptyString(m.getRealizedBundleName()))
				attrs.addAttribute("", CLASS_NAME_ATTR, CLASS_NAME_ATTR, "CDATA", m.getRealizedBundleName()); //$NON-NLS-1$
			if (m.getDefaultValue() != null)
				attrs.addAttribute("", DEFAULT_VALUE, DEFAULT_VALUE, "CDATA", m.getDefaultValue()); //$NON-NLS-1$
			if (!UtilitiesCommon.isEmptyString(m.getNlsKey()))
				attrs.addAttribute("", NLS_KEY_ATTR, NLS_KEY_ATTR, "CDATA", m.getNlsKey()); //$NON-NLS-1$
			getContentHandler().startElement("", MESSAGE_TAGNAME, MESSAGE_TAGNAME, attrs); //$NON-NLS-1$
			for (Iterator<Object> i = m.getValues().iterator(); i.hasNext();) {
				encodeVariable(i.next(), currentSTM);
			}
			getContentHandler().endElement("", MESSAGE_TAGNAME, MESSAGE_TAGNAME); //$NON-NLS-1$
		}

		private void encodeVariable(Object v, StoredMessage currentSTM) throws SAXException {
			AttributesImpl attrs = new AttributesImpl();
			getContentHandler().startElement("", VARIABLE_TAGNAME, VARIABLE_TAGNAME, attrs); //$NON-NLS-1$
			if (v instanceof Message) {
				encode((Message)v, currentSTM);
			} else if (v instanceof StoredMessage) {
				encode((StoredMessage)v);
			} else if (v instanceof Date) {
				encode((Date) v);
			} else {
				// Any other value is written as its text, so it deserializes as a String. An
				// Integer 5 comes back as "5".
				characters(String.valueOf(v));
			}
			getContentHandler().endElement("", VARIABLE_TAGNAME, VARIABLE_TAGNAME); //$NON-NLS-1$
		}

		private void encode(Date v) throws SAXException {
			AttributesImpl attrs = new AttributesImpl();
			// Stored as epoch milliseconds. It is read back as a java.sql.Timestamp, not the
			// original Date subclass.
			attrs.addAttribute("", DATE_ATTR, DATE_ATTR, "CDATA", Long.toString(v.getTime())); //$NON-NLS-1$
			getContentHandler().startElement("", DATE_TAGNAME, DATE_TAGNAME, attrs); //$NON-NLS-1$
			getContentHandler().endElement("", DATE_TAGNAME, DATE_TAGNAME); //$NON-NLS-1$
		}

	}

	;

	private static final Logger logger = Logger.getLogger(StoredMessage.class);

	private static final long serialVersionUID = -6586130065187540953L;

	private String bundleName;

	private List<Message> messages = new ArrayList<Message>(1);

	public static final String STORED_MESSAGE_TAGNAME = "messages"; //$NON-NLS-1$

	private static final String MESSAGE_TAGNAME = "message"; //$NON-NLS-1$

	private static final String VARIABLE_TAGNAME = "variable"; //$NON-NLS-1$

	private static final String DATE_TAGNAME = "date"; //$NON-NLS-1$

	private static final String CLASS_NAME_ATTR = "class"; //$NON-NLS-1$

	private static final String NLS_KEY_ATTR = "key"; //$NON-NLS-1$

	private static final String DEFAULT_VALUE = "default"; //$NON-NLS-1$

	private static final String DATE_ATTR = "date"; //$NON-NLS-1$

	public StoredMessage(Class<? extends AbstractMessages> messageClass) {
		this.bundleName = messageClass.getName();
	}

	public StoredMessage() {
	}

	/**
	 * Parse state lives on two stacks. The objects stack holds StoredMessages, Messages, the
	 * variable marker and Timestamps. The sms stack tracks StoredMessage nesting. The outermost
	 * StoredMessage is never popped from sms, so getResult can still peek it after parsing.
	 */
	public static SerializationHelper.DeSerializationHandler<StoredMessage> getDefaultHandler() {
		return new SerializationHelper.DeSerializationHandler<StoredMessage>() {
			@Override
			public StoredMessage getResult() {
				return sms.peek();
			}

			private Stack<Object> objects = new Stack<Object>();
			private Stack<StoredMessage> sms = new Stack<StoredMessage>();

			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes) {
				// Text collection is switched off at every start tag. Only a variable holding
				// plain text collects characters, and nested elements start clean.
				setRetrievingCharacters(false, true);
				if (STORED_MESSAGE_TAGNAME.equals(qName)) {
					StoredMessage currentSM = new StoredMessage();
					String bundle = attributes.getValue(CLASS_NAME_ATTR);
					if (!UtilitiesCommon.isEmptyString(bundle))
						currentSM.bundleName = bundle;
					sms.push(currentSM);
					objects.push(currentSM);
				} else if (MESSAGE_TAGNAME.equals(qName)) {
					String key = attributes.getValue(NLS_KEY_ATTR);
					String bundle = attributes.getValue(CLASS_NAME_ATTR);
					String defValue = attributes.getValue(DEFAULT_VALUE);
					// The Message is created as an inner instance of the innermost StoredMessage,
					// so a bundle equal to that owner's name is stored as null.
					objects.push(sms.peek().new Message(key, (List)null, bundle, defValue));
				} else if (VARIABLE_TAGNAME.equals(qName)) {
					// Compared by identity (==) in endElement. Character content is never pushed
					// on this stack, so text reading "variable" cannot be mistaken for the marker.
					objects.push(VARIABLE_TAGNAME); // placeholder on stack
					setRetrievingCharacters(true, true);
				} else if (DATE_TAGNAME.equals(qName)) {
					// A missing or unparsable date attribute becomes Timestamp(0) instead of
					// failing the parse.
					String time = attributes.getValue(DATE_ATTR);
					if (UtilitiesCommon.isEmptyString(time))
						time = "0"; //$NON-NLS-1$
					Long tsl = 0l;
					try {
						tsl = Long.parseLong(time);
					} catch (NumberFormatException e) {
						tsl = 0l;
					}
					objects.push(new Timestamp(tsl));
				}
			}

			@Override
			public void endElement(String uri, String localName, String qName) throws SAXException {
				if (STORED_MESSAGE_TAGNAME.equals(qName)) {
					// When the outermost messages element closes, this handler removes itself and
					// passes the end event to the wrapper. A nested one is popped from sms only.
					// It stays on the objects stack until its enclosing variable element ends.
					if (sms.size() == 1) {
						SerializationHelper.DeserializationHandlerWrapper wrapper = getWrapper();
						wrapper.popNestedHandler();
						wrapper.endElement(uri, localName, qName);
					} else {
						sms.pop();
					}
				} else if (MESSAGE_TAGNAME.equals(qName)) {
					Message msg = (Message)objects.pop();
					Object next = objects.peek();
					// A Message that closes directly inside a variable is pushed back, so the
					// variable's end handler picks it up as that variable's value.
					if (next == VARIABLE_TAGNAME)
						objects.push(msg); // If we're nested as a value of
											// another message
					else if (next instanceof StoredMessage)
						((StoredMessage)next).addMessage(msg);
				} else if (VARIABLE_TAGNAME.equals(qName)) {
					Object value = objects.pop();
					if (value == VARIABLE_TAGNAME) {
						value = getCharactersContent(true);
						setRetrievingCharacters(false, true);
					} else {
						// The value was a nested Message, StoredMessage or Timestamp, so the
						// variable marker is still underneath it and must be removed before the
						// owning Message is reached.
						objects.pop(); // if not special marker pop message.
										// Must be nested message/stored message
					}
					Message msg = (Message)objects.peek();
					msg.addValue(value);
				} else if (DATE_TAGNAME.equals(qName)) {
					// do nothing
				} else {
					// this is an element we don't recognize.
					// This should not happen now. So the best we
					// can do, is just 'gobble' it up for now.
				}
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				charactersHandler(ch, start, length);
			}

		};
	}
	
	/**
	 * Adds a Message for retrieval from resource bundle of the StoredMessage's messageClass.
	 * @param key
	 * @param values - the parms for the message.  They may include other Messages from other
	 * 					stored message classes, StoredMessages and other objects.
	 * @return
	 */
	public Message addMessage(String key, Object ... values) {
		// A null class makes the Message use this StoredMessage's bundle.
		return addMessage(null, key, values);
	}

	/**
	 * Adds a Message for retrieval from resource bundle of messageClass.
	 * @param messageClass - message class parm or StoredMessage.getBundleName() if null.
	 * @param key
	 * @param values - the parms for the message.  They may include other Messages from other
	 * 					stored message classes, StoredMessages and other objects.
	 * @return
	 */
	public Message addMessage(Class<? extends AbstractMessages> messageClass, String key, Object ... values) {
		return addMessage(new Message(messageClass, key, null, values));
	}

	/**
	 * Adds the passed in String as a message with no parameters. When retrieved, 
	 * will return msg.
	 * @param msg
	 * @return
	 */
	public Message addMessageString(String msg) {
		return addMessage(new Message(null, new Object[] {msg}));
	}
	
	public Message addMessage(Message message) {
		messages.add(message);
		return message;
	}

	/**
	 * Adds all messages of the given StoredMessage to this one.
	 * @param storedMessage
	 * @return this StoredMessage
	 */
	public StoredMessage addStoredMessage(StoredMessage storedMessage) {
		// The Message instances are shared, not copied. They remain inner instances of the other
		// StoredMessage, so their realized bundle still falls back to that one's name.
		messages.addAll(storedMessage.getMessages() );
		return this;
	}

	@Override
	public String toString() {
		// Returns null if the transform fails.
		try {
			StringWriter w = new StringWriter();
			serialize(w);
			return w.toString();
		} catch (TransformerConfigurationException e) {
		} catch (TransformerException e) {
		}
		return null;
	}

	private String indent = "2"; //$NON-NLS-1$

	/**
	 * Sets indentation for the StoredMessage. Defaults to indent-level = 2. Set
	 * to null to remove indentation.
	 * 
	 * @param indent
	 *            the indentation level to use, or -1 for default
	 */
	public void setIndent(Integer indent) {
		// The value is kept as a string and handed to the transformer; null means no indentation.
		if (indent == null)
			this.indent = null;
		else if (indent.intValue() == -1)
			this.indent = "2"; //$NON-NLS-1$
		else
			this.indent = indent.toString();
	}

	/**
	 * Returns a WriterRunnable for this StoredMessage to run in a ParallelWriterReader.
	 * Serializes the StoredMessage to the passed Writer.
	 * @return
	 * @see com.ibm.ram.internal.common.util.ParallelWriterReader.WriterRunnable
	 */
	public ParallelWriterReader.WriterRunnable getSerializeRunnable() {
		return new ParallelWriterReader.WriterRunnable() {
			@Override
			public void run(Writer writer) throws IOException {
				// Transform errors are swallowed. The writer is still closed by serialize.
				try {
					StoredMessage.this.serialize(writer);
				} catch (TransformerConfigurationException e) {
				} catch (TransformerException e) {
				}
			}
			@Override
			public String getThreadName() {
				return "Serializing stored message";  //$NON-NLS-1$
			}
		};
	}
	
	/**
	 * The writer is always closed, even on success, so it cannot be written to afterwards.
	 */
	public void serialize(Writer writer) throws TransformerConfigurationException, TransformerException {
		Transformer transformer = null;
		try {
			transformer = SerializationHelper.getTransformer(indent);
			transformer
					.transform(
							new SAXSource(new SerializationHelper.SerializeXMLReader(
									new MessageXMLEncoder()), new MessageSource()), new StreamResult(writer));
		} finally {
			SerializationHelper.returnTransformer(transformer);
			try {
				writer.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Only the element events are sent to the outer reader's handler, so the output can be
	 * embedded in a larger document.
	 */
	public void serialize(XMLReader outerXMLReader) throws SAXException {
		new MessageXMLEncoder(outerXMLReader).encode(this);
	}

	public String getBundleName() {
		return bundleName;
	}

	public List<Message> getMessages() {
		return messages;
	}
	
	private static final String LEADING_XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"; //$NON-NLS-1$
	private static final String LEADING_MESSAGES = "<"+STORED_MESSAGE_TAGNAME;  //$NON-NLS-1$

	/**
	 * Returns true if the leading characters, ignoring whitespace, of String s
	 * is a correct leading characters for a serialized StoredMessage.
	 * @param s
	 */
	public static boolean isStoredMessage(String s) {
		// The string must start with exactly this XML declaration, with no leading whitespace.
		// Only whitespace may follow before "<messages", which must be followed by whitespace, '>'
		// or "/>". The declaration is 38 chars and PUSHBACK_SIZE is 147. With the rule that 2
		// chars remain after the tag, at most 98 whitespace chars may come before it. A string
		// ending right after "<messages>" fails that rule.
		if (s == null || !s.startsWith(LEADING_XML) || s.length() <= LEADING_XML.length())
			return false;
		int endNdx = Math.min(s.length(), PUSHBACK_SIZE);
		for (int ndx = LEADING_XML.length(); ndx < endNdx; ++ndx) {
			if (!Character.isWhitespace(s.charAt(ndx))) {
				return s.regionMatches(ndx, LEADING_MESSAGES, 0, LEADING_MESSAGES.length())
						&& ((ndx += LEADING_MESSAGES.length()) + 2 <= endNdx
						&& (Character.isWhitespace(s.charAt(ndx)) || s.charAt(ndx) == '>' ||
								s.regionMatches(ndx, "/>", 0, "/>".length())));  //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return false;
	}
	
	/**
	 * 38 + 9 + 100 = 147. A PushbackReader passed to isStoredMessage must have at least this much
	 * pushback capacity.
	 */
	public static final int PUSHBACK_SIZE = LEADING_XML.length() + LEADING_MESSAGES.length() + 100;
	/**
	 * Determines if the the leading characters, ignoring whitespace, of the Reader 
	 * is a correct leading characters for a serialized StoredMessage.
	 *
	 * @param pbr
	 * @return
	 * @throws IOException 
	 */
	public static boolean isStoredMessage(PushbackReader pbr) throws IOException {
		char[] buffer = new char[PUSHBACK_SIZE];
		// Only one read is made, so detection sees only what this call returns. The chars are
		// pushed back so the caller can parse the stream from the start.
		int read = pbr.read(buffer);
		try {
			return (read != -1) ? isStoredMessage(new String(buffer, 0, read)) : false;
		} finally {
			if (read != -1)
				pbr.unread(buffer, 0, read);
		}
	}
	
	public class Message {
		private String nlsKey;
		private List<Object> values;
		private String bundleName;
		private String defaultValue;

		public Message(String nlsKey, List<?> values, String bundleName, String defaultValue) {
			this.nlsKey = nlsKey;
			// An empty bundle, or one equal to the owner's bundle, is kept as null so that
			// getRealizedBundleName inherits the owner's name.
			this.bundleName = UtilitiesCommon.isEmptyString(bundleName) ? null : UtilitiesCommon.objectsEqual(
					bundleName, StoredMessage.this.getBundleName()) ? null : bundleName;
			this.defaultValue = defaultValue;
			if (values != null) {
				this.values = new ArrayList<Object>(values.size());
				for (Object value : values) {
					this.values.add(getValue(value));
				}
			} else {
				this.values = new ArrayList<Object>(0);
			}
		}

		/**
		 * Constructor for when the Message is itself a StoredMessage.
		 * The StoredMessage is kept as the single value of this Message.
		 * @param stm
		 */
		public Message(StoredMessage stm) {
			this(null, Collections.singletonList(stm), null, null);
		}

		private Object getValue(Object value) {
			// Throwables are reduced to text: the localized message, then the message, then the
			// class name.
			if (value instanceof Throwable) {
				Throwable e = (Throwable) value;
				String msg = e.getLocalizedMessage();
				if (UtilitiesCommon.isEmptyString(msg)) {
					msg = e.getMessage();
					if (UtilitiesCommon.isEmptyString(msg)) {
						msg = e.getClass().getName();
					}
				}
				return msg;
			} else if (value != null) {
				return value;
			} else {
				// so that messages format properly.
				return ""; //$NON-NLS-1$
			}
		}
		
		public Message(String nlsKey, List<?> values) {
			this(nlsKey, values, null, null);
		}

		public Message(String nlsKey, Object[] values, String bundleName, String defaultValue) {
			this(nlsKey, values != null ? Arrays.asList(values) : null, bundleName, defaultValue);
		}

		public Message(Class<? extends AbstractMessages> bundle, String nlsKey, String defaultValue, Object ... values) {
			this(nlsKey, values, bundle != null ? bundle.getName() : null, defaultValue);
		}

		public Message(String nlsKey, Object ... values) {
			this(nlsKey, values, null, null);
		}

		/**
		 * The boolean only selects this overload, so msg becomes the single value and there is no
		 * key. Message(String, Object...) would instead take the string as the key.
		 */
		public Message(String msg, boolean dummy) {
			this(null, Collections.singletonList(msg), null, null);
		}

		public String getNlsKey() {
			return nlsKey;
		}

		public String getBundleName() {
			return bundleName;
		}

		/** 
		 * Package protected.
		 */
		String getRealizedBundleName() {
			if (UtilitiesCommon.isEmptyString(bundleName))
				return StoredMessage.this.getBundleName();
			return bundleName;
		}

		public String getDefaultValue() {
			return defaultValue;
		}

		public List<Object> getValues() {
			return values;
		}

		public void addValue(Object value) {
			values.add(getValue(value));
		}
		
		public Object setValue(int index, Object value) {
			return values.set(index, getValue(value));
		}
		
		public String setNlsKey(String newKey) {
			String originalKey = nlsKey;
			nlsKey = newKey;
			return originalKey;
		}
		
		public StoredMessage getStoredMessage() {
			return StoredMessage.this;
		}
	}

	/**
	 * Replaces all occurrences of one NLS key with another value for the stored
	 * message object and all nested messages as well
	 * 
	 * @param originalKey
	 *            NLS key to search for
	 * @param newKey
	 *            replacement NLS key
	 * @return true
	 */
	public boolean replaceNLSKey(String originalKey, String newKey) {
		// Always returns true.
		for (Message message : messages) {
			replaceNLSKey(message, originalKey, newKey);
		}
		return true;
	}

	/**
	 * Performs NLS key replacement for a single Message and its values
	 * 
	 * @param m
	 * @param originalKey
	 * @param newKey
	 */
	private void replaceNLSKey(Message m, String originalKey, String newKey) {
		// A null originalKey matches nothing. Only Message values are searched recursively;
		// StoredMessages nested as values are not.
		if (m.getNlsKey() != null && m.getNlsKey().equals(originalKey)) {
			m.setNlsKey(newKey);
		}
		List<Object> values = m.getValues();
		for (Object v: values) {
			if (v instanceof Message) {
				replaceNLSKey((Message)v, originalKey, newKey);
			}
		}
	}

	/**
	 * Checks if a String is serialized StoredMessage. If it is, it parses the
	 * String to a StoredMessage. If not, or parsing fails, creates a new
	 * StoredMessage with databaseString as the initial message.
	 * @param databaseString
	 * @return
	 */
	public static StoredMessage createFromSerializedStoredMessage(String databaseString) {
		Exception t = null;
		if (UtilitiesCommon.isEmptyString(databaseString))
			return new StoredMessage();
		
		// Empty input gives an empty StoredMessage without logging. Non-XML or unparsable input is
		// logged and kept as a single plain message holding the whole string.
		if (isStoredMessage(databaseString)) {
			try {
				return createFromSerializedStoredMessage(new StringReader(databaseString));
			} catch (ParserConfigurationException e) {
				t = e;
			} catch (SAXException e) {
				t = e;
			} catch (IOException e) {
				t = e;
			}
		}
		
		handleCreateError(databaseString, t);
		return new StoredMessage().addMessageString(databaseString).getStoredMessage();
	}
	
	private static void handleCreateError(String databaseString, Throwable t) {
		// With no exception, a warning is always logged. With one, it is logged with its stack
		// trace at info level if enabled, otherwise as a warning with its message.
		if (logger.isInfoEnabled() && t != null) {
			logger.info("Error creating a StoredMessage from String: " + databaseString +". Creating default StoredMessage.", t);  //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			logger.warn("Error creating a StoredMessage from String: " + databaseString +". Creating default StoredMessage." + (t != null ? t.getMessage() : "")); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	/**
	 * Checks if a Reader contains a serialized StoredMessage. If it is, it parses the
	 * Reader to a StoredMessage. If not, or parsing fails, creates a new
	 * empty StoredMessage.
	 * @param rdr
	 * @return
	 */
	public static StoredMessage createFromSerializedReader(Reader rdr) {
		if (rdr == null)
			return new StoredMessage();
		
		PushbackReader pbrdr = null;
		Exception t = null;
		try {
			pbrdr = new PushbackReader(rdr, PUSHBACK_SIZE);
			// One char is read first to tell empty input apart from content, then pushed back.
			int c = pbrdr.read();
			if (c != -1) {
				pbrdr.unread(c);
				// Unlike the String variant, content that is not a stored message is discarded and
				// an empty StoredMessage is returned.
				if (isStoredMessage(pbrdr)) {
					return createFromSerializedStoredMessage(pbrdr);
				}
			} else {
				return new StoredMessage();
			}
		} catch (IOException e) {
			t = e;
		} catch (ParserConfigurationException e) {
			t = e;
		} catch (SAXException e) {
			t = e;
		} finally {
			// The supplied reader is closed in every case; closing the PushbackReader closes it
			// too.
			if (pbrdr != null) {
				try {
					pbrdr.close();
				} catch (IOException e) {
				}
			} else {
				try {
					rdr.close();
				} catch (IOException e) {
				}
			}
		}
	
		handleCreateError("? from rdr ?", t); //$NON-NLS-1$
		return new StoredMessage();
	}

	/**
	 * Closes the reader and returns the parser even when parsing fails. The result is the
	 * outermost StoredMessage.
	 */
	private static StoredMessage createFromSerializedStoredMessage(Reader rdr)
			throws ParserConfigurationException, SAXException, IOException {
		SAXParser p = null;
		try {
			p = SerializationHelper.getSAXParser();
			SerializationHelper.DeSerializationHandler<StoredMessage> handler = getDefaultHandler();
			p.parse(new InputSource(rdr), new SerializationHelper.DeserializationHandlerWrapper(handler));
			return handler.getResult();
		} finally {
			rdr.close();
			SerializationHelper.returnSAXParser(p);
		}
	}
	
	
	/**
	 * Java serialization carries only the XML text, and readResolve parses it again. The same type
	 * losses as XML encoding therefore apply: values become Strings and Dates become Timestamps.
	 */
	private static class SerializationProxy implements Serializable {
		private static final long serialVersionUID = 194186022198849427L;
		private final String serializedSM;
		
		private SerializationProxy(StoredMessage sm) {
			serializedSM = sm.toString();
		}
		@SuppressWarnings("unused")
		private Object readResolve() {
			return createFromSerializedStoredMessage(serializedSM);
		}
	}
	
	Object writeReplace() {
        return new SerializationProxy(this);
    }
}

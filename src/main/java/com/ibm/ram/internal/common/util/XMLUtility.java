package com.ibm.ram.internal.common.util;

import com.ibm.ram.common.emf.ArtifactConstraintType;
import com.ibm.ram.common.emf.ArtifactMatch;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.NamespaceMapping;
import com.ibm.ram.common.emf.XMLArtifactCategoryConstraint;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.internal.common.data.XMLArtifactAttributeConstraint;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jaxen.SimpleNamespaceContext;
import org.jaxen.jdom.JDOMXPath;
import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.w3c.dom.Text;

/**
 * <p>
 * This class contains static utility methods that are used to evaluate XPaths and parse XML content.
 * </p>
 * 
 *
 */
public class XMLUtility {

	/**
	 * This inner message bean class holds an element name, its attribute name/value pairs and a plain string
	 * value.
	 * 
	 *
	 */
	public static class XMLResult {

		public String fElement;
		public String[][] fAttributes;
		public String fStringValue;

		/**
		 * Get element
		 * 
		 * @return string representation of element.
		 */
		public String getElement() {
			return fElement;
		}

		/**
		 * Set element
		 * @param element string representation of element
		 */
		public void setElement(String element) {
			this.fElement = element;
		}

		/**
		 * Get attribute(s)
		 * 
		 * @return a two-dimensional array of string(s).
		 */
		public String[][] getAttributes() {
			return fAttributes;
		}

		/**
		 * Set attribute(s)
		 * @param attributes a two-dimensional array of string(s).
		 */
		public void setAttributes(String[][] attributes) {
			this.fAttributes = attributes;
		}

		/**
		 * Get string value of this XmlResult
		 * 
		 * @return string value.
		 */
		public String getStringValue() {
			return fStringValue;
		}

		/**
		 * Set string value of this object
		 * 
		 * @param stringValue string value to set.
		 */
		public void setStringValue(String stringValue) {
			this.fStringValue = stringValue;
		}
	}

	/**
	 * Regular expression for parsing element name and element value from the encoded list.
	 */
	private static final String ELEMENT_REG_EX = "(.+)\\[(.*)\\]"; //$NON-NLS-1$

	/**
	 * Pattern for ELEMENT_REG_EX.
	 * 
	 * ELEMENT_REG_EX = (.+)\\[(.*)\\]
	 */
	private static final Pattern ELEMENT_PATTERN = Pattern.compile(ELEMENT_REG_EX);

	/**
	 * List of reserved characters.
	 */
	private static final char[] RESERVED_CHARS = new char[] { '[', ']', '\'' };	

	/**
	 * Regular expression for parsing namespace prefix and namespace uri from the xml content.
	 */
	private static final String NAME_SPACE_EX = "xmlns:?(\\S*)?=\"(\\S*)\""; //$NON-NLS-1$

	/**
	 * Pattern for NAME_SPACE_EX.
	 * 
	 * NAME_SPACE_EX = xmlns:?(\\S*)?=\"(\\S*)\"
	 */
	private static final Pattern NAME_SPACE_PATTERN = Pattern.compile(NAME_SPACE_EX);

	/**
	 * Extracts all the namespace keywords (xmlns) from the XML document - using string parsing.
	 * 
	 * @param content
	 *            XML String.
	 * 
	 * @return array of all the namespace keywords found in the String.
	 */
	public static NamespaceMapping[] getNamespaceMappings(CharSequence content) {

		List ret = new ArrayList();
		String prefix;
		String uri;
		NamespaceMapping mapping;

		// check for valid namespace
		Matcher m = NAME_SPACE_PATTERN.matcher(content);

		while (m.find()) {
			prefix = m.group(1);
			uri = m.group(2);
			if (prefix == null || "".equals(prefix)) //$NON-NLS-1$
				prefix = "default";  //$NON-NLS-1$
			mapping = EMFFactory.eINSTANCE.createNamespaceMapping();
			mapping.setPrefix(prefix);
			mapping.setURI(uri);
			ret.add(mapping);
		}

		return (NamespaceMapping[]) ret.toArray(new NamespaceMapping[ret.size()]);
	}

	/**
	 * Returns the file extension of a file
	 * 
	 * @param filename
	 *            String containing the filename
	 * 
	 * @return String containing the file extension
	 */
	public static String getFileExtension(String filename) {
		String extension = ""; //$NON-NLS-1$
		if (filename.indexOf(".") != -1) { //$NON-NLS-1$
			extension = filename.substring(filename.lastIndexOf(".") + 1); //$NON-NLS-1$
			if (extension.endsWith("\"")) //$NON-NLS-1$
				extension = extension.substring(0, extension.length() - 1);
		}

		return extension;
	}

	/**
	 * Evaluates an XPath expression against the XML content in the InputStream.
	 * 
	 * @param xmlContent
	 *            InputStream with XML content in it.
	 * @param XPathExpression
	 *            XPath expression to be evaluated.
	 * @param namespaces
	 *            object containing the NamespaceMappings.
	 * 
	 * @return collection representing the result of the XPath evaluation. Could be a string, element, or array
	 *         list of elements.
	 * @throws Exception
	 *               thrown when an error occurs.
	 */
	public static Object evaluateXPathExpression(InputStream xmlContent, String XPathExpression, NamespaceMapping[] namespaces) throws Exception {
		SAXBuilder builder = new SAXBuilder(false);
		// do not resolve external entities or DTDs
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		Document document;
		JDOMXPath path;

		NamespaceMapping[] namespaceMappings;
		SimpleNamespaceContext context;
		NamespaceMapping mapping;

		document = builder.build(xmlContent);

		path = new JDOMXPath(XPathExpression);

		// add namespaceMappings to the XPath evaluation
		namespaceMappings = namespaces;

		if (namespaceMappings != null && namespaceMappings.length > 0) {
			context = new SimpleNamespaceContext();

			for (int j = 0; j < namespaceMappings.length; j++) {
				mapping = namespaceMappings[j];

				context.addNamespace(mapping.getPrefix(), mapping.getURI());
			}

			path.setNamespaceContext(context);
		}

		return path.evaluate(document);
	}

	/**
	 * Checks whether a file matches any of the XMLArtifactCategoryConstraint objects. Basically it checks against all
	 * the file extentions in the ArtifactMatch objects. This will be used to determine if a file can be classified to a
	 * particular category.
	 * 
	 * @param constraint
	 *            XMLArtifactCategoryConstraint to be matched.
	 * 
	 * @param artifact
	 *            to be matched.
	 * 
	 * @return true if the file matches the filter.
	 */
	public static boolean matchesFileTypes(XMLArtifactCategoryConstraint constaint, Artifact artifact) {
		String fileName = artifact.getName();
		return match(constaint, fileName);
	}

	/**
	 * Checks a file name against the file extensions of a constraint.
	 * 
	 * @param constaint
	 *            constraint whose file extension matches are checked
	 * @param fileName
	 *            name of the file
	 * @return true if a match is found
	 */
	private static boolean match(XMLArtifactCategoryConstraint constaint, String fileName) {
		boolean match = false;

		List matches = constaint.getArtifactMatches();
		ArtifactMatch aMatch;
		for (int i = 0; i < matches.size(); i++) {
			aMatch = (ArtifactMatch) matches.get(i);
			if (aMatch.getMatchType() == ArtifactConstraintType.FILE_EXTENSION_LITERAL && fileName.endsWith(aMatch.getMatchPattern())) {
				match = true;
				break;
			}
		}
		return match;
	}

	/**
	 * Checks whether a file matches any of the XMLArtifactCategoryConstraint objects. Basically it checks against all
	 * the file extentions in the ArtifactMatch objects. This will be used to determine if a file can be classified to a
	 * particular category.
	 * 
	 * @param constraint
	 *            XMLArtifactCategoryConstraint to be matched.
	 * 
	 * @param file
	 *            to be matched.
	 * 
	 * @return true if the file matches the filter.
	 */
	public static boolean matchesFileTypes(XMLArtifactCategoryConstraint constaint, File file) {
		String fileName = file.getName();
		return match(constaint, fileName);
	}

	/**
	 * Checks whether a file matches any of the XMLArtifactAttributeConstraint objects. Basically it checks against all
	 * the file extentions in the ArtifactAttributeMatch objects. This will be used to determine if a file can be
	 * classified to a particular category.
	 * 
	 * @param constraint
	 *            XMLArtifactAttributeConstraint to be matched.
	 * 
	 * @param artifact
	 *            to be matched.
	 * 
	 * @return true if the file matches the filter.
	 */
	public static boolean matchesFileTypes(XMLArtifactAttributeConstraint constaint, Artifact artifact) {
		String fileName = artifact.getName();
		return match(constaint, fileName);
	}

	/**
	 * Checks whether a file matches any of the XMLArtifactAttributeConstraint objects. Basically it checks against all
	 * the file extentions in the ArtifactAttributeMatch objects. This will be used to determine if a file can be
	 * classified to a particular category.
	 * 
	 * @param constraint
	 *            XMLArtifactAttributeConstraint to be matched.
	 * 
	 * @param file
	 *            to be matched.
	 * 
	 * @return true if the file matches the filter.
	 */
	public static boolean matchesFileTypes(XMLArtifactAttributeConstraint constaint, File file) {
		String fileName = file.getName();
		return match(constaint, fileName);
	}

	/**
	 * Checks a file name against the file types of a constraint.
	 * 
	 * @param constraint
	 *            constraint whose file types are checked
	 * @param fileName
	 *            name of the file
	 * @return true if a match is found
	 */
	private static boolean match(XMLArtifactAttributeConstraint constaint, String fileName) {
		boolean match = false;

		String[] matches = constaint.getFileTypesArray();
		for (int i = 0; i < matches.length; i++) {
			if (fileName.endsWith(matches[i])) {
				match = true;
				break;
			}
		}
		return match;
	}

	/**
	 * Returns a string value of a particular JDOMXpath result.
	 * 
	 * @param xpathResult
	 *            to be parsed and converted to a string.
	 * 
	 * @return a string value of the result.
	 */
	// this handles the case where the result is a Collection or a single value
	public static String getStringValue(Object xpathResult) {
		StringBuilder value = new StringBuilder();

		List results;

		if (xpathResult instanceof List) {
			results = (List) xpathResult;
		} else {
			results = new ArrayList();
			results.add(xpathResult);
		}

		// encode each result
		for (int i = 0; i < results.size(); i++) {
			boolean skipResult = false;
			Object curResult = results.get(i);

			if (curResult instanceof Attribute) {
				value.append(cleanResult(((Attribute) curResult).getName()));
				value.append("="); //$NON-NLS-1$
				value.append("'" + cleanResult(((Attribute) curResult).getValue()) + "'"); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (curResult instanceof Element) {
				Element el = (Element) curResult;
				value.append(cleanResult(el.getName()));

				List atts = el.getAttributes();

				value.append("["); //$NON-NLS-1$

				if (atts != null) {
					for (int j = 0; j < atts.size(); j++) {
						value.append(cleanResult(((Attribute) atts.get(j)).getName()));
						value.append("="); //$NON-NLS-1$
						value.append("'" + cleanResult(((Attribute) atts.get(j)).getValue()) + "'"); //$NON-NLS-1$ //$NON-NLS-2$
						if (j < (atts.size() - 1)) {
							value.append(" and "); //$NON-NLS-1$
						}
					}
				}

				value.append("]"); //$NON-NLS-1$
			} else if (curResult instanceof Text) {
				String val = cleanResult(((Text) curResult).getNodeValue());
				if (!UtilitiesCommon.isEmptyString(val)) {
					value.append("'" + val + "'"); //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					skipResult = true;
				}

			} else if (curResult instanceof org.jdom.Text) {
				String val = cleanResult(((org.jdom.Text) curResult).getTextTrim());
				if (!UtilitiesCommon.isEmptyString(val)) {
					value.append("'" + val + "'"); //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					skipResult = true;
				}

			} else {
				if (curResult != null) {
					// curResult is a Primitive
					String val = cleanResult(curResult);
					if (!UtilitiesCommon.isEmptyString(val)) {
						value.append("'" + val + "'"); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						skipResult = true;
					}
				} else {
					value.append("null"); //$NON-NLS-1$
				}
			}
			if (!skipResult) {
				if (i < (results.size() - 1)) {
					// add the semi-colon
					value.append(";"); //$NON-NLS-1$
				}

			}
		}

		// drop a separator left behind by skipped trailing results
		if (value.length() > 0 && value.charAt(value.length() - 1) == ';') {
			value.setLength(value.length() - 1);
		}

		return value.toString();
	}

	/**
	 * Returns a cleaned result by trimming the result and checking for the presence of any reserved characters.
	 * 
	 * @param curResult
	 *            object to be cleaned.
	 * 
	 * @return a trimmed and reserved character free object.
	 */
	private static String cleanResult(Object curResult) {
		if (curResult == null) {
			curResult = ""; //$NON-NLS-1$
		}

		String ret = curResult.toString().trim();

		// since we are encoding a list of values, and we are using the "[]" to enclose the values
		// we can't include "[]'" in the XPath result values
		for (int i = 0; i < RESERVED_CHARS.length; i++) {
			if (ret.indexOf(RESERVED_CHARS[i]) != -1) {
				ret = ret.replace(RESERVED_CHARS[i], ' ');
			}
		}

		return ret;
	}

	/**
	 * Creates and returns an XmlResult that is a tuple of element and attribute.
	 * 
	 * @param val
	 *            string value produced by XPath evaluation.
	 * 
	 * @return an XmlResult that is a tuple of element and attribute.
	 */
	public static XMLResult hydrateResult(String val) {
		Matcher m = ELEMENT_PATTERN.matcher(val);
		boolean match = false;
		XMLResult ret = new XMLResult();

		while (m.find()) {
			match = true;

			if (m.groupCount() == 2) {
				String element = m.group(1);

				// set the element
				ret.setElement(element);

				// collect the attribute name/value pairs
				String[] attributes = m.group(2).split(" and "); //$NON-NLS-1$
				String[] nameValue;
				List attributePairs = new ArrayList();
				String[] pair;

				for (int j = 0; j < attributes.length; j++) {
					nameValue = attributes[j].split("=", 2); //$NON-NLS-1$
					if (nameValue != null && nameValue.length == 2) {
						pair = new String[2];
						pair[0] = nameValue[0].trim();
						pair[1] = removeQuotes(nameValue[1]);
						attributePairs.add(pair);
					}
				}

				// put the 2D array into the result object
				String[][] retPairs = new String[attributePairs.size()][];
				retPairs = (String[][]) attributePairs.toArray(retPairs);
				ret.setAttributes(retPairs);
			}
		}

		if (!match && val.indexOf("=") != -1 && !val.trim().startsWith("'")) { //$NON-NLS-1$ //$NON-NLS-2$
			String[] attributes = val.split("=", 2); //$NON-NLS-1$

			ret.setAttributes(new String[1][2]);
			ret.getAttributes()[0][0] = attributes[0].trim();
			ret.getAttributes()[0][1] = removeQuotes(attributes[1]);
		} else if (!match) {
			ret.setStringValue(removeQuotes(val));
		}

		return ret;
	}

	/**
	 * If string starts or ends with quotes, the function removes them.
	 * 
	 * @param toTrim
	 *            string that may contain quotes.
	 * 
	 * @return string without quotes.
	 */
	private static String removeQuotes(String toTrim) {
		toTrim = toTrim.trim();

		if (toTrim.startsWith("'")) { //$NON-NLS-1$
			toTrim = toTrim.substring(1);
		}

		if (toTrim.endsWith("'")) { //$NON-NLS-1$
			toTrim = toTrim.substring(0, toTrim.length() - 1);
		}

		return toTrim;
	}
}

/**
 * Atom 1.0 syndication format. Elements of these types are qualified by the Atom namespace.
 */
@XmlSchema(namespace = "http://www.w3.org/2005/Atom", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.ram.internal.jaxb.atom;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

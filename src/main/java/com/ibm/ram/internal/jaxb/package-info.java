/**
 * Gives this package's JAXB-mapped types one default XML namespace, which a class or field may
 * override.
 */
@XmlSchema(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlSchema;

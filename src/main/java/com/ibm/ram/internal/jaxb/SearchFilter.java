package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One facet of a SearchResult, written as a repeated facet element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchFilter")
public class SearchFilter {

}

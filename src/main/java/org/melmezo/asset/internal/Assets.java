/*
 * Holds the four repeated child lists of an asset service element: creation factories, simple
 * queries, selection dialogs and creation dialogs, all in the asset namespace. With field access,
 * JAXB fills the fields directly when it reads a document. There are no setters: callers change
 * the content only by editing the lists that the getters return.
 */
package org.melmezo.asset.internal;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The asset service of a service descriptor: its creation factories, simple queries and dialogs.
 * Each list is created empty on first access.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Assets", 
         namespace = "http://open-services.net/xmlns/asset/1.0/")
public class Assets {

    /**
     * Holds each factory element in document order; it stays null when the document had none and
     * no getter has run.
     */
    @XmlElement(name="factory", namespace="http://open-services.net/xmlns/asset/1.0/")
    protected List<Factory> factory;

    @XmlElement(name="simpleQuery", namespace="http://open-services.net/xmlns/asset/1.0/")
    protected List<SimpleQuery> simpleQuery;

    @XmlElement(name="selectionDialog", namespace="http://open-services.net/xmlns/asset/1.0/")
    protected List<Dialog> selectionDialog;

    @XmlElement(name="creationDialog", namespace="http://open-services.net/xmlns/asset/1.0/")
    protected List<Dialog> creationDialog;

    /**
     * Later calls return the same list object, so changes made through it stay in this instance
     * and are written out on marshalling.
     */
    public List<Factory> getFactory() {
        if (this.factory == null) {
            this.factory = new ArrayList<Factory>();
        }
        return this.factory;
    }

    public List<SimpleQuery> getSimpleQuery() {
        if (this.simpleQuery == null) {
            this.simpleQuery = new ArrayList<SimpleQuery>();
        }
        return this.simpleQuery;
    }

    public List<Dialog> getSelectionDialog() {
        if (this.selectionDialog == null) {
            this.selectionDialog = new ArrayList<Dialog>();
        }
        return this.selectionDialog;
    }

    public List<Dialog> getCreationDialog() {
        if (this.creationDialog == null) {
            this.creationDialog = new ArrayList<Dialog>();
        }
        return this.creationDialog;
    }

}

/*
 * Maps a dashboard widget catalog to XML by binding fields directly. The catalog extends Resource
 * and holds repeated catalog-entry elements in the jazz UI namespace, each read into a nested
 * CatalogEntry. Entries carry Dublin Core title, description and type elements, UI-namespace
 * references and strings, and an xml:id attribute. Callers read and add entries through the lazily
 * created list, since no setter exists for it.
 */
package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import org.melmezo.asset.internal.Resource;
import org.melmezo.asset.internal.ResourceRef;

/**
 * 
 * A dashboard widget catalog
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WidgetCatalog extends Resource {

    /**
     * Each repeated catalog-entry element becomes one CatalogEntry in this list. With no setter,
     * JAXB fills it through field access.
     */
    @XmlElement(name = "catalog-entry", namespace = "http://jazz.net/ns/ui#", type = CatalogEntry.class)
    protected List<CatalogEntry> catalogEntries;
    
    public List<CatalogEntry> getCatalogEntries() {
		// The list is created on first call, so callers never get null and can add entries to the
		// returned live list. A catalog with no entries and one never given entries both yield an
		// empty list here.
		if (catalogEntries == null) {
			catalogEntries = new ArrayList<CatalogEntry>();
		}
        return catalogEntries;
    }

    /**
     * Dashboard widget catalog entry object
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class CatalogEntry {

        /**
         * The standard xml:id attribute, bound in the XML namespace.
         */
        @XmlAttribute(name = "id", namespace = "http://www.w3.org/XML/1998/namespace")
        protected String xmlId;
        
        /**
         * Title, description and type sit in the Dublin Core terms namespace, unlike the
         * UI-namespace elements below.
         */
        @XmlElement(namespace = "http://purl.org/dc/terms/")
        protected String title;
        @XmlElement(namespace = "http://purl.org/dc/terms/")
        protected String description;
        @XmlElement(namespace = "http://purl.org/dc/terms/")
        protected String type;
        
        @XmlElement(namespace = "http://jazz.net/ns/ui#")
        protected ResourceRef icon;
        @XmlElement(namespace = "http://jazz.net/ns/ui#")
        protected ResourceRef preview;
        @XmlElement(namespace = "http://jazz.net/ns/ui#")
        protected ResourceRef thumbnail;
        
        @XmlElement(namespace = "http://jazz.net/ns/ui#")
        protected String widgetUri;
        
        /**
         * This field is primitive, so a missing gadgetable element unmarshals as false rather than
         * null, and marshalling always writes the element.
         */
        @XmlElement(namespace = "http://jazz.net/ns/ui#")
        protected boolean gadgetable;
        @XmlElement(namespace = "http://jazz.net/ns/ui#")
        protected String category;
        
        public String getXmlId() {
        	return xmlId;
        }

        public void setXmlId(String xmlId) {
        	this.xmlId = xmlId;
        }

        public String getTitle() {
        	return title;
        }

        public void setTitle(String title) {
        	this.title = title;
        }

        public String getDescription() {
        	return description;
        }

        public void setDescription(String description) {
        	this.description = description;
        }

		public ResourceRef getIcon() {
        	return icon;
        }

        public void setIcon(ResourceRef icon) {
        	this.icon = icon;
        }

        public ResourceRef getPreview() {
        	return preview;
        }

        public void setPreview(ResourceRef preview) {
        	this.preview = preview;
        }

        public ResourceRef getThumbnail() {
        	return thumbnail;
        }

        public void setThumbnail(ResourceRef thumbnail) {
        	this.thumbnail = thumbnail;
        }

        public String getType() {
        	return type;
        }

        public void setType(String type) {
        	this.type = type;
        }

        public String getWidgetUri() {
        	return widgetUri;
        }

        public void setWidgetUri(String widgetUri) {
        	this.widgetUri = widgetUri;
        }

        public boolean isGadgetable() {
        	return gadgetable;
        }

        public void setGadgetable(boolean gadgetable) {
        	this.gadgetable = gadgetable;
        }

        public String getCategory() {
        	return category;
        }

        public void setCategory(String category) {
        	this.category = category;
        }
    }
}

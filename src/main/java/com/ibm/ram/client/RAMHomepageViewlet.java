/*
 * Holds one homepage viewlet of a community: title, content text, id, colspan and column, either
 * set through setters or read from a DOM element. Setters for column, title and content mark both
 * the viewlet and the owning community's homepage asset dirty, so the community sees the change.
 * The DOM constructor leaves the viewlet clean.
 */
package com.ibm.ram.client;

import org.w3c.dom.Node;

/**
 * The homepage viewlet
 */
public class RAMHomepageViewlet {

	/**
	 * Column used unless setColumn changes it; the DOM constructor reads no column attribute, so
	 * parsed viewlets also start at 2.
	 */
	private int column = 2;
	private String colspan;
	private String id;
	private String title;
	private String content;
	private RAMCommunity community;
	private boolean isDirty;

	/**
	 * Constructor
	 * @param community
	 */
	RAMHomepageViewlet(RAMCommunity community) {
		this.community = community;
		this.setDirty(true);
	}

	/**
	 * Constructor
	 * @param viewletElement
	 * @param community
	 */
	RAMHomepageViewlet(Node viewletElement, RAMCommunity community) {
		this.community = community;

		Node titleatt = viewletElement.getAttributes().getNamedItem("title");
		if (titleatt != null) {
			this.title = titleatt.getNodeValue();
		}
		// Content is the value of the first child node; under DOM rules that is the text for a
		// text node but null for an element child.
		Node contentNode = viewletElement.getFirstChild();
		if (contentNode != null) {
			this.content = contentNode.getNodeValue();
		}
		Node id = viewletElement.getAttributes().getNamedItem("id");
		if(id != null){
			this.id = id.getNodeValue();
		}
		Node colspanNode = viewletElement.getAttributes().getNamedItem("colspan");
		if(colspanNode != null){
			this.colspan = colspanNode.getNodeValue();
		}
	}

	public String getColspan() {
		return this.colspan;
	}

	public void setColspan(String colspan) {
		this.colspan = colspan;
	}

	public int getColumn() {
		return this.column;
	}

	/**
	 * set the column number
	 * @param column
	 */
	public void setColumn(int column) {
		this.column = column;
		this.setDirty(true);
	}

	public String getId() {
		return this.id;
	}

	void setId(String id) {
		this.id = id;
	}

	private void setDirty(boolean dirty) {
		this.isDirty = dirty;
		this.community.setHomepageAssetDirty(true);
	}

	boolean isDirty() {
		return this.isDirty;
	}

	public String getTitle() {
		return this.title;
	}

	/**
	 * Set the title
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
		this.setDirty(true);
	}

	public String getContent() {
		return this.content;
	}

	/**
	 * Set the content
	 * @param content
	 */
	public void setContent(String content) {
		this.content = content;
		this.setDirty(true);
	}

}

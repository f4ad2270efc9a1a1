package com.ibm.ram.internal.common.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the elements shown on a canvas, the viewport position and a type-to-Integer map. Apart
 * from merging the element arrays, it does no checking.
 */
public class VisualBrowseCanvasSO {
	private VisualBrowseAssetElementSO[] assetElement;
	private VisualBrowseUserElementSO[] userElement;
	private int viewportX;
	private int viewportY;
	private Map<String, Integer> typeColorMap;
	

	/**
	 * @return Returns the assetElement.
	 */
	public VisualBrowseAssetElementSO[] getAssetElement() {
		return this.assetElement;
	}

	/**
	 * @param assetElement The assetElement to set.
	 */
	public void setAssetElement(VisualBrowseAssetElementSO[] assetElement) {
		this.assetElement = assetElement;
	}


	/**
	 * @return Returns the userElement.
	 */
	public VisualBrowseUserElementSO[] getUserElement() {
		return this.userElement;
	}

	/**
	 * @param userElement The userElement to set.
	 */
	public void setUserElement(VisualBrowseUserElementSO[] userElement) {
		this.userElement = userElement;
	}

	/**
	 * @return Returns the viewportX.
	 */
	public int getViewportX() {
		return this.viewportX;
	}

	/**
	 * @param viewportX The viewportX to set.
	 */
	public void setViewportX(int viewportX) {
		this.viewportX = viewportX;
	}

	/**
	 * @return Returns the viewportY.
	 */
	public int getViewportY() {
		return this.viewportY;
	}

	/**
	 * @param viewportY The viewportY to set.
	 */
	public void setViewportY(int viewportY) {
		this.viewportY = viewportY;
	}
	
	/**
	 * Returns the asset elements followed by the user elements, each in array order. Both arrays
	 * must be set, because a null array throws NullPointerException. Two empty arrays give an
	 * empty result.
	 */
	public VisualBrowseAbstractElement[] doGetAbstractElements(){
		List<VisualBrowseAbstractElement> canvasElementList = new ArrayList<VisualBrowseAbstractElement>();
		VisualBrowseAssetElementSO[] assets = getAssetElement();
		VisualBrowseUserElementSO[] users = getUserElement();

		for(int i=0; i<assets.length; i++){
			canvasElementList.add(assets[i]);
		}
		
		for(int i=0; i<users.length; i++){
			canvasElementList.add(users[i]);
		}
		
		return canvasElementList.toArray(new VisualBrowseAbstractElement[canvasElementList.size()]);
	}

	public Map<String, Integer> getTypeColorMap() {
		return typeColorMap;
	}

	public void setTypeColorMap(Map<String, Integer> typeColorMap) {
		this.typeColorMap = typeColorMap;		
	}
}
